/*
 * A Dialog subclass that only passes its context and theme id to Dialog.
 */
package com.galtaria.eloan.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 应用对话框的基类，主题由调用者给出（如R.style.CustDialog）
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
