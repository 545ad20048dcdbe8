package com.galtaria.eloan.html.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtaria.eloan.R;

/**
 * 等待对话框：布局 loading_process_dialog 中的转圈动画加上标题（progress_title）和消息（progress_message）。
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

		public CustomProgressBarDialog_1 createGif() {
			CustomProgressBarDialog_1 dialog = new CustomProgressBarDialog_1(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.loading_process_dialog, null);
			setText((TextView) layout.findViewById(R.id.progress_title), title);
			View messageView = layout.findViewById(R.id.progress_message);
			// 布局没有 progress_message 时消息显示在 loading_tv
			setText((TextView) (messageView != null ? messageView : layout.findViewById(R.id.loading_tv)), message);
			dialog.setContentView(layout);
			return dialog;
		}

		private static void setText(TextView view, String text) {
			if (view != null) {
				view.setText(text);
				view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
			}
		}
	}
}
