/*
 * Shows a message on/off switch and saves its state under the preference key "isOpenMessage",
 * which is off when nothing is saved. The ToggleButton's change listener and the row's click
 * handler each update the toggle, the isopenMessage field and the preference, so either control
 * keeps all three in step. initView must run before initData, because initData reads the
 * preference and sets the toggle from it; setting it on there fires the listener, which writes the
 * same value back.
 */
package com.galtaria.eloan.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.util.PreferenceUtil;

/**
 * 消息管理
 */
@ModelPanel(needLogin = false)
public class MessageManagerActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout messageIsOpen; // 消息是否打开
    private ToggleButton isOpenMessageTB; // 消息是否打开

    /**
     * Holds the toggle's checked state so onClick can tell which way to flip it without asking the
     * view.
     */
    private boolean isopenMessage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_messagemanager_activity);

        initView();
        initData();
    }

    private void initView() {

        messageIsOpen = (LinearLayout) findViewById(R.id.messageIsOpen_ll);
        isOpenMessageTB = (ToggleButton) findViewById(R.id.isOpenMessage_tb);

        // 监听
        messageIsOpen.setOnClickListener(this);

        isOpenMessageTB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Calling setChecked with the value the button already has does not fire the
                    // listener again, so this branch does not loop.
                    isOpenMessageTB.setChecked(true);
                    isopenMessage = true;
                    PreferenceUtil.putBoolean("isOpenMessage", true);
                } else {
                    // 关闭
                    PreferenceUtil.putBoolean("isOpenMessage", false);
                    isOpenMessageTB.setChecked(false);
                    isopenMessage = false;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // 消息是否打开
        if (PreferenceUtil.getBoolean("isOpenMessage", false)) {
            isOpenMessageTB.setChecked(true);
            isopenMessage = true;
        } else {
            isopenMessage = false;
            isOpenMessageTB.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.messageIsOpen_ll:
                // Tapping the row flips the state; the setChecked call here also fires the change
                // listener, which writes the same preference value a second time.
                if (isopenMessage) {
                    isopenMessage = false;
                    isOpenMessageTB.setChecked(false);
                    PreferenceUtil.putBoolean("isOpenMessage", false);
                } else {
                    isOpenMessageTB.setChecked(true);
                    PreferenceUtil.putBoolean("isOpenMessage", true);
                    isopenMessage = true;
                }
                break;
        }
    }

}
