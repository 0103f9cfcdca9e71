// Stand-in for the WeChat SDK's WXWebpageObject, which no registry serves: the web page that a
// shared message links to.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
