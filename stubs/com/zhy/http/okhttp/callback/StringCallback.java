// Stand-in for okhttputils' StringCallback (com.zhy.http.okhttp), which no registry serves: told on
// the main thread of the response body as text, or of the failure.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /** The request failed, or the server answered with a status other than 2xx. */
    public abstract void onError(Call call, Exception e, int id);

    /** The body of a 2xx response. */
    public abstract void onResponse(String response, int id);
}
