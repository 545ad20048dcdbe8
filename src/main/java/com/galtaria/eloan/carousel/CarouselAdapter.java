/*
 * Base ViewGroup that stores the selected position and the click and selection listeners.
 * Subclasses supply the adapter and call setSelection and performItemClick from their own touch
 * handling.
 */
package com.galtaria.eloan.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 转盘的基类：像 AdapterView 一样由适配器给出子视图，记住选中项并通知点击与选中的监听。
 */
public abstract class CarouselAdapter<T extends Adapter> extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(CarouselAdapter<?> parent, View view, int position, long id);
	}

	public interface OnItemSelectedListener {
		void onItemSelected(CarouselAdapter<?> parent, View view, int position, long id);

		void onNothingSelected(CarouselAdapter<?> parent);
	}

	public static final int INVALID_POSITION = -1;

	private OnItemClickListener mOnItemClickListener;
	private OnItemSelectedListener mOnItemSelectedListener;
	/**
	 * Stays INVALID_POSITION until a subclass selects an item.
	 */
	protected int mSelectedPosition = INVALID_POSITION;

	public CarouselAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}

	public int getSelectedItemPosition() {
		return mSelectedPosition;
	}

	public Object getItemAtPosition(int position) {
		T adapter = getAdapter();
		// Gives null for a missing adapter or an out-of-range position instead of throwing.
		return adapter == null || position < 0 || position >= adapter.getCount() ? null : adapter.getItem(position);
	}

	protected boolean performItemClick(View view, int position) {
		// The return value tells whether a listener received the click; the id passed to it comes
		// from the adapter.
		if (mOnItemClickListener == null) {
			return false;
		}
		mOnItemClickListener.onItemClick(this, view, position, getAdapter().getItemId(position));
		return true;
	}

	/** 选中项改变时调用 */
	protected void setSelection(int position) {
		// Setting the current position again notifies no one; the new position is stored even when
		// no listener is set.
		if (position == mSelectedPosition) {
			return;
		}
		mSelectedPosition = position;
		if (mOnItemSelectedListener == null) {
			return;
		}
		if (position == INVALID_POSITION) {
			mOnItemSelectedListener.onNothingSelected(this);
		} else {
			// Assumes that a child's index equals its adapter position when looking up the view.
			mOnItemSelectedListener.onItemSelected(this, getChildAt(position), position,
					getAdapter().getItemId(position));
		}
	}
}
