/*
 * Shows one message that MessageCenterActivity passes under the messageModel extra. initView must
 * run before initData, because initData fills the views it looks up. When the intent or the extra
 * is missing, the views are left empty.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.model.MessageModel;

@ModelPanel(needLogin = false)
public class MessageCenterDetailActivity extends BaseActivity {
    private TextView headerTitle, messageContent, messageTitle,messageDate;
    private LinearLayout content;
    private View scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_detail_activity);
        initView();
        initData();
    }

    private void initView() {
        headerTitle = (TextView) findViewById(R.id.tv_header_title);
        messageContent = (TextView) findViewById(R.id.message_content_tv);
        messageTitle = (TextView) findViewById(R.id.message_title_tv);
        messageDate = (TextView) findViewById(R.id.message_date_tv);
        content = (LinearLayout) findViewById(R.id.content);
        scrollView = findViewById(R.id.scrollView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        MessageModel messageModel = intent == null ? null : (MessageModel) intent.getSerializableExtra("messageModel");
        if (messageModel != null) {
            // A title exactly equal to 感谢信： switches to the alternate layout: the content block is
            // hidden, the scroll view shown and the title placed in the header. Any other message
            // gets title, date and body, with every full-width colon removed from the title, so
            // A：B becomes AB.
            if(!"感谢信：".equals(messageModel.getMessagetitle())) { // 感谢信单独展示
                messageTitle.setText(messageModel.getMessagetitle().replaceAll("：",""));
                messageDate.setText(messageModel.getMessagetime());
                messageContent.setText(messageModel.getMessagecontext());
            }else{
                content.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                headerTitle.setText(messageModel.getMessagetitle().replaceAll("：",""));
            }
        }
    }
}
