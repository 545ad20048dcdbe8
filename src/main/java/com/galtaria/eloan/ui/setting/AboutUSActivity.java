/*
 * Shows the about screen, with the installed app version from VersionUpgradeUtil written as
 * "当前版本：" plus the version text, and a service-agreement link that opens More_Agreement_WebView.
 */
package com.galtaria.eloan.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtaria.eloan.More_Agreement_WebView;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.util.VersionUpgradeUtil;

@ModelPanel(needLogin = false)
public class AboutUSActivity extends BaseActivity implements View.OnClickListener {

    private TextView serviceAgreement; //服务协议
    private TextView versionDesc; //版本描述
    private Button share; //分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_us_activity);

        // initView must run first, because initData writes into versionDesc and that view is only
        // looked up in initView.
        initView();
        initData();
    }

    private void initView() {

        serviceAgreement = (TextView) findViewById(R.id.service_agreement);
        versionDesc = (TextView) findViewById(R.id.versionDesc);
        share = (Button) findViewById(R.id.share_btn);

        // Only the agreement text gets this listener, so onClick handles just that one id.
        serviceAgreement.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String versionStr = VersionUpgradeUtil.getLocalAppVersion(mContext);
        //版本描述
        versionDesc.setText("当前版本：" + versionStr);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.service_agreement:  //服务协议
                startActivity(More_Agreement_WebView.class);
                break;
        }
    }

}
