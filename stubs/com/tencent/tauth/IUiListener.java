// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which no registry serves: the
// callback that a QQ share or sign-in reports its outcome to. Only the members the app calls.
package com.tencent.tauth;

public interface IUiListener {

    /** The share or sign-in went through; response is what the QQ side returned. */
    void onComplete(Object response);

    /** The share or sign-in failed. */
    void onError(UiError error);

    /** The user backed out. */
    void onCancel();
}
