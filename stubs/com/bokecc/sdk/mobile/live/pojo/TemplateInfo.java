// Stand-in for the live-streaming SDK's TemplateInfo, which no registry serves: the app reads none of its
// content, it only receives it in a callback.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The room's page template, handed to the login listeners.
 */
public class TemplateInfo {
}
