// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: the calls the app makes,
// handed on to okhttp3 from Maven Central.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** A multipart form POST: parameters and files. */
    public static PostFormBuilder post() {
        return new PostFormBuilder(CLIENT);
    }
}
