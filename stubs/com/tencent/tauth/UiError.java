// Stand-in for the QQ open SDK's UiError (com.tencent.tauth), which no registry serves: the error
// handed to IUiListener.onError. The app reads none of its members, so it has none here.
package com.tencent.tauth;

public class UiError {
}
