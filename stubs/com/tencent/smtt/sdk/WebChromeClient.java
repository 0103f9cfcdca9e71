// Stand-in for the X5 browser kit's WebChromeClient (Tencent TBS), which no registry serves: the
// progress callback of an X5 WebView; the stand-in WebView calls it from the system
// client.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
