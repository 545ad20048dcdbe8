package com.galtaria.eloan.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galtaria.eloan.R;

/**
 * Inflates the load-failure layout into itself and exposes its refresh button's click hook to the
 * hosting screen.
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

    private void init() {
        // During construction no layout params are set yet, so the view defaults to filling its
        // parent in both directions.
        LinearLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            setLayoutParams(lp);
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.load_result_failed, this);
        refreshBtn = (Button) findViewById(R.id.refreshBtn);
    }

    /**
     * If the inflated layout has no refreshBtn, the listener is silently dropped.
     */
    public void setOnRefreshClickListener(OnClickListener listener) {
        if (refreshBtn != null) {
            refreshBtn.setOnClickListener(listener);
        }
    }
}
