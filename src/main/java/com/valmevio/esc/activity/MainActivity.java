/*
 * Shows a web page inside a pull-to-refresh container: onCreate takes the WebView wrapped by the
 * layout's refresh view, enables JavaScript, installs a client that keeps link navigation inside
 * this WebView, and loads the start page.
 */
package com.valmevio.esc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class MainActivity extends Activity {
    private PullToRefreshWebView pullRefreshWebView;
    private WebView webView;
    boolean pageLoading;
    Context context;
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        pageLoading = false;
        pullRefreshWebView = findViewById(R.id.pull_refresh_webview);
        webView = pullRefreshWebView.getRefreshableView();
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning true after loadUrl keeps each clicked link in this WebView instead of handing
        // it to another app; pageLoading stays true until onPageFinished resets it.
        webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				pageLoading = true;
				return true;
			}
			
			public void onPageFinished(WebView view, String url) {
				pageLoading = false;
			}
			
        });
        webView.loadUrl("http://m.carsite.example/usedcar/?v=1103");
    }
}
