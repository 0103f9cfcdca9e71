// Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp), which no registry serves: runs the
// okhttp3 call and tells the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RequestCall {

    private final Call call;

    public RequestCall(Call call) {
        this.call = call;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(c, e, 0);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call c, Response response) {
                final int code = response.code();
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                final String body = text;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (code >= 200 && code < 300) {
                            callback.onResponse(body, 0);
                        } else {
                            callback.onError(c, new IOException("HTTP " + code), 0);
                        }
                    }
                });
            }
        });
    }
}
