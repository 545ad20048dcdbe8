/*
 * Builds a waiting dialog from the loading_process_dialog layout that shows only the Builder's
 * message text; a null or empty message hides the text view and leaves the layout's animation
 * alone.
 */
package com.galtaria.eloan.html.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtaria.eloan.R;

/**
 * 等待对话框：布局 loading_process_dialog 中的转圈动画加上消息（loading_tv）；布局没有标题栏，标题不显示。
 */
public class CustomProgressBarDialog_1 extends Dialog {

	public CustomProgressBarDialog_1(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final Context context;
		private String title;
		private String message;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Each call inflates and returns a new dialog with R.style.Dialog; the caller shows and
		 * dismisses it.
		 */
		public CustomProgressBarDialog_1 createGif() {
			CustomProgressBarDialog_1 dialog = new CustomProgressBarDialog_1(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.loading_process_dialog, null);
			TextView messageView = (TextView) layout.findViewById(R.id.loading_tv);
			messageView.setText(message);
			messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
