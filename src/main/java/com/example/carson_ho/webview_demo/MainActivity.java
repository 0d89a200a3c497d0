package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixlelor.Jsni;
import com.ixlelor.TopOn;

/**
 * The launcher: shows the bundled game page in a WebView and joins it to Jsni through the
 * JavaScript interface "jsni".
 */
public class MainActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK must be started before Jsni.init builds TopOn.
        TopOn.initOnApplication(getApplicationContext());

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches this activity as window.jsni; only methods marked @JavascriptInterface
        // can be called from its scripts.
        webView.addJavascriptInterface(this, "jsni");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);

        // TopOn adds its ad containers on top of the content view, so this comes after it.
        Jsni.init(this, null);
    }

    @JavascriptInterface
    public void js2JavaEvent(String strJson) {
        Jsni.js2JavaEvent(strJson);
    }

    /**
     * This method is not annotated, so the page can't call it. The script's result is dropped, and
     * WebView expects calls on the thread that created it.
     */
    public void evalueString(String script) {
        webView.evaluateJavascript(script, null);
    }

    @Override
    protected void onDestroy() {
        Jsni.onDestroy();
        super.onDestroy();
    }
}
