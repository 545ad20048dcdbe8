/*
 * Shows a clear icon at the right end of the text field only while it has focus and holds text,
 * and empties the field when that icon is tapped. Text changes and focus changes both go through
 * updateDelIcon, which recomputes whether to show the icon; onTouchEvent checks that the icon is
 * shown before treating a tap as a clear.
 */
package com.galtaria.eloan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galtaria.eloan.R;

/**
 * 带删除按钮的输入框：获得焦点且有内容时右侧显示删除图标，点击图标清空内容。
 */
public class EditTextWithDel extends EditText {

	private Drawable delIcon;

	public EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		delIcon = getResources().getDrawable(R.drawable.edittext_del_icon);
		// The icon is a square 1.2 times the text size, so a 40 px text size gives a 48 px icon;
		// these bounds are what setCompoundDrawables uses later.
		int size = (int) (getTextSize() * 1.2f);
		delIcon.setBounds(0, 0, size, size);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDelIcon();
			}
		});
		// Sets the starting state; a field that starts with text but no focus shows no icon.
		updateDelIcon();
	}

	private void updateDelIcon() {
		if (delIcon == null) {
			return; // 父类构造过程中
		}
		// Only the right slot is replaced; the left, top and bottom drawables are passed back as
		// they were.
		Drawable[] d = getCompoundDrawables();
		boolean show = isFocused() && length() > 0;
		setCompoundDrawables(d[0], d[1], show ? delIcon : null, d[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateDelIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A tap counts only on release, only while the right drawable is this icon, and only at x
		// inside the total right padding, which covers the drawable and its padding.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delIcon
				&& event.getX() >= getWidth() - getTotalPaddingRight()) {
			// Clearing the text runs afterTextChanged, which hides the icon again; returning true
			// keeps the release from reaching EditText.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
