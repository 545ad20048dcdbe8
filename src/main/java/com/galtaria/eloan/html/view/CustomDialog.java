/*
 * Builds a dialog from the custemdialog layout. The Builder collects a title, a message, an
 * optional replacement content view, two button labels with their listeners, and the cancel
 * settings. create() then inflates the layout, fills each view, and hides the title, the message
 * or any button that has no text. Settings only take effect when create() runs, so Builder changes
 * made afterwards do not reach a dialog that already exists.
 */
package com.galtaria.eloan.html.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.R;

/**
 * 自定义对话框（布局 custemdialog）：标题、消息或自定义内容、确定/取消按钮。没有文字的部分不显示。
 */
public class CustomDialog extends Dialog {

	/**
	 * The theme is passed through to Dialog; create() always uses R.style.Dialog.
	 */
	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final Context context;
		private String title;
		private String message;
		private View contentView;
		private String positiveButtonText;
		private String negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		/**
		 * Defaults to true, so the back key cancels the dialog unless setCancel(false) is called.
		 */
		private boolean cancelable = true;
		private DialogInterface.OnCancelListener cancelListener;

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

		/** 替换消息区域的内容 */
		public Builder setContentView(View v) {
			// Only the last view set is kept; create() adds it with match-parent width and
			// wrap-content height.
			this.contentView = v;
			return this;
		}

		public Builder setCancel(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
			this.cancelListener = listener;
			return this;
		}

		/**
		 * Resolves the string resource at once through the Builder's context, then behaves like
		 * the String overload.
		 */
		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			return setPositiveButton(context.getString(textId), listener);
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			return setNegativeButton(context.getString(textId), listener);
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			// Inflated without a parent, so the layout params passed to setContentView decide the
			// dialog size, which is wrap content in both directions.
			View layout = LayoutInflater.from(context).inflate(R.layout.custemdialog, null);
			dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			dialog.setCancelable(cancelable);
			dialog.setOnCancelListener(cancelListener);

			TextView titleView = (TextView) layout.findViewById(R.id.title);
			titleView.setText(title);
			// TextUtils.isEmpty treats null and "" alike, so a missing or empty title hides the
			// view instead of leaving a blank row.
			titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

			TextView messageView = (TextView) layout.findViewById(R.id.message);
			messageView.setText(message);
			messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
			if (contentView != null) {
				LinearLayout content = (LinearLayout) layout.findViewById(R.id.content);
				// Any children already in content are removed before the custom view is added.
				content.removeAllViews();
				content.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}

			bindButton(dialog, (Button) layout.findViewById(R.id.positiveButton), positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, (Button) layout.findViewById(R.id.negativeButton), negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		private void bindButton(final CustomDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// Only null hides the button; an empty string still shows a blank button.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When a listener is given, it receives the dialog and BUTTON_POSITIVE or
					// BUTTON_NEGATIVE and must dismiss the dialog itself; without a listener a tap
					// just dismisses it.
					if (listener != null) {
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}
	}
}
