/*
 * Vertical wheel view for layouts. Each constructor chains to the three-argument one, which lets
 * AbstractWheel do its setup and then reads selectionDividerHeight into mSelectionDividerHeight in
 * pixels, with 0 when the attribute is absent.
 */
package com.galtaria.eloan.spinnerwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galtaria.eloan.R;

/**
 * 布局中使用的竖直滚轮；属性 selectionDividerHeight 为选中框上下分隔线的高度。
 */
public class WheelVerticalView extends AbstractWheel {

	public WheelVerticalView(Context context) {
		this(context, null);
	}

	public WheelVerticalView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.abstractWheelViewStyle);
	}

	public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelVerticalView, defStyle, 0);
		mSelectionDividerHeight = a.getDimensionPixelSize(R.styleable.WheelVerticalView_selectionDividerHeight, 0);
		// Recycling hands the TypedArray back to the framework, so it must not be read after this.
		a.recycle();
	}
}
