/*
 * Displays one question's title and content, read from the "questionTitle" and "questionContent"
 * extras that the question list puts in the bundle when a question is tapped.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;

@ModelPanel(needLogin = false)
public class CommonQuestionDetailActivity extends BaseActivity {

    private TextView questionTitle;
    private TextView questionContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_question_detail_activity);
        initView();
        initData();
    }
    private void initView(){
        questionTitle = (TextView)findViewById(R.id.question_title);
        questionContent = (TextView)findViewById(R.id.question_content);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, which TextView shows as empty text.
        if(intent!=null){
            String questionTitleStr = intent.getStringExtra("questionTitle");
            String questionContentStr = intent.getStringExtra("questionContent");
            questionTitle.setText(questionTitleStr);
            questionContent.setText(questionContentStr);
        }
    }
}
