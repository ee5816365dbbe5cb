/*
 * A NestedWebView for reading that turns on JavaScript, sends page console output to the Android
 * log, and starts with a plain WebViewClient. getScriptoWebViewClient builds a separate Scripto
 * client that keeps link navigation inside this view; callers must install it themselves, since
 * init does not.
 */
package com.evlerel.core.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ralvalix.scripto.ScriptoWebViewClient;

public class ReadWebView extends NestedWebView {

    private ScriptoWebViewClient mWebViewClient;

    public ReadWebView(Context context) {
        this(context, null);
    }

    public ReadWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns a fresh client on every call; its shouldOverrideUrlLoading loads the URL in this
     * view and returns true so the system does not open it elsewhere.
     */
    public ScriptoWebViewClient getScriptoWebViewClient() {
        return new ScriptoWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Returning true marks each console message as handled after logging its text, line number
        // and source.
        setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("Evlerel", "JS Log: \"" + cm.message() + "\" : " + cm.lineNumber() + " : " + cm.sourceId());
                return true;
            }
        });
        setWebViewClient(new WebViewClient());
    }
}
