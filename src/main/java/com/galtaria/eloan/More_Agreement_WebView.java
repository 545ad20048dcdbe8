/*
 * Shows a web page in a WebView, taking its address and title from the "web_url" and "title"
 * extras. When the intent has no extras, it shows a bundled help page under a fixed title. A
 * nested WebViewClient shows a loading dialog while a page loads, and on a load or SSL error it
 * hides the WebView behind a failure layout. The isErrorUrl flag stops onPageFinished, which may
 * still fire after an error, from showing the failed page again; the refresh button clears the
 * flag and reloads.
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.ui.menu.LoadH5FailLayout;
import com.galtaria.eloan.widget.TopBarView;

@ModelPanel(needLogin =false )
public class More_Agreement_WebView extends BaseActivity {
    private LoadH5FailLayout failLayout;
    private WebView webview;
    private String webURL;
    private String title;
    private boolean  isErrorUrl=false;
    private TopBarView topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_agreement_webview);
        Declare.isToggleMenu = false;
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            webURL = intent.getStringExtra("web_url");
            showLogError("url->" + webURL);
            title = intent.getStringExtra("title");
        } else {
            webURL = "file:///android_asset/agreement_html/help.html";
            title = "服务协议";
        }
        failLayout=(LoadH5FailLayout) findViewById(R.id.failLayout);
        topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setTitle(title);
        webview = (WebView)findViewById(R.id.more_agreement);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new webViewClient());
        webview.loadUrl(webURL);
    }

    @Override
    protected void initData() {
    }

    class webViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Calling super here cancels the load, as WebViewClient does by default.
            isErrorUrl=true;
            dismissLoadingDialog();
            webview.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            super.onReceivedSslError(view, handler, error);
        }
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description,
                                    String failingUrl) {
            dismissLoadingDialog();
            isErrorUrl=true;
            webview.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            // The listener is set again on each error. Pressing refresh clears isErrorUrl first,
            // so the next onPageFinished shows the WebView again.
            failLayout.setOnRefreshClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isErrorUrl=false;
                    webview.reload();
                }
            });
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Skipped after an error so the failure layout stays on screen; the loading dialog is
            // dismissed in both cases.
            if(!isErrorUrl){
                webview.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
            }
            dismissLoadingDialog();
            super.onPageFinished(view, url);
        }
    }
}
