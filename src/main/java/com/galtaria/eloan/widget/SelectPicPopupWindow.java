/*
 * Builds a full-screen popup from the popupview layout and sends the take-photo and pick-photo
 * clicks to the caller's listener. The cancel button dismisses it, and so does a release above the
 * pop_layout panel.
 */
package com.galtaria.eloan.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galtaria.eloan.R;

/**
 * 底部弹出的选图菜单：拍照（btn_take_photo）、从相册选择（btn_pick_photo）交给调用者的监听；取消或点菜单外关闭。
 */
public class SelectPicPopupWindow extends PopupWindow {

	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		final View menuView = LayoutInflater.from(context).inflate(R.layout.popupview, null);
		menuView.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The content fills the screen, so touches above the panel land here; all touches are
		// consumed, and only a release above the panel's top dismisses.
		menuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getTop is relative to menuView, which is the same frame as event.getY() here.
				int top = menuView.findViewById(R.id.pop_layout).getTop();
				if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
					dismiss();
				}
				return true;
			}
		});
		setContentView(menuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Focusable lets the popup take key input, such as back, instead of the window below.
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// 半透明背景
		setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
