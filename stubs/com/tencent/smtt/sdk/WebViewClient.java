// Stand-in for the X5 browser kit's WebViewClient (Tencent TBS), which no registry serves: the
// page callbacks of an X5 WebView; the stand-in WebView calls them from the system client.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * @return true when the app handled the link itself
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
