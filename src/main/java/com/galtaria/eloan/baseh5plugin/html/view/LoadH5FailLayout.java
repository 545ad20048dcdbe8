/*
 * A full-size LinearLayout that inflates the load_result_failed layout into itself and keeps its
 * refresh button, so callers can attach a click handler to it. Both constructors run init, which
 * sets match-parent size if no params exist yet, inflates the children and looks up the button.
 * setOnRefreshClickListener only forwards the listener when that lookup found a button.
 */
package com.galtaria.eloan.baseh5plugin.html.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galtaria.eloan.baseh5plugin.R;

/**
 *	H5页面的加载失败界面
 *
 */
public class LoadH5FailLayout extends LinearLayout {

    private Button refreshBtn;

    public LoadH5FailLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public LoadH5FailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    // 初始化布局方法
    private void init() {
        // 确保将此布局填充到屏幕内容中
        LayoutParams lp = (LayoutParams) getLayoutParams();
        // While the constructor runs, no parent has assigned params yet, so this normally installs
        // match-parent params; a parent that adds the view with its own params can replace them
        // later.
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            setLayoutParams(lp);
        }

        // 初始化界面
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly under this layout.
        inflater.inflate(R.layout.load_result_failed, this);

        refreshBtn = (Button) findViewById(R.id.refreshBtn);
    }

    /**
     * 设置刷新按钮的点击事件
     * 
     * @param li
     */
    public void setOnRefreshClickListener(View.OnClickListener li) {
        // If the inflated layout has no refreshBtn id, findViewById returned null and the listener
        // is silently dropped instead of throwing.
        if (refreshBtn != null) {
            refreshBtn.setOnClickListener(li);
        }
    }

}
