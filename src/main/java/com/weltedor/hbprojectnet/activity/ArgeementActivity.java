/*
 * Shows the user agreement page by loading Contants.MINE_REGISTER_AGREEMENT into a WebView with
 * JavaScript enabled, created in code and used as the whole content view instead of a layout.
 */
package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.weltedor.hbprojectnet.utils.Contants;

/**
 * @类名: ArgeementActivity
 * @功能描述: 用户协议页面
 */

public class ArgeementActivity extends AppCompatActivity {

    private WebView webViewAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewAgreement = new WebView(this);
        //支持js
        webViewAgreement.getSettings().setJavaScriptEnabled(true);
        //加载链接
        webViewAgreement.loadUrl(Contants.MINE_REGISTER_AGREEMENT);
        setContentView(webViewAgreement);
    }
}
