// Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp), which no registry serves: builds a
// multipart form POST with okhttp3, sent where the app's network layer sends its requests.
package com.zhy.http.okhttp.builder;

import com.BRIMELOR.net.NetworkUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final OkHttpClient client;
    private final List<String[]> fileNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public PostFormBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        fileNames.add(new String[]{name, filename});
        files.add(file);
        return this;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (int i = 0; i < files.size(); i++) {
            body.addFormDataPart(fileNames.get(i)[0], fileNames.get(i)[1], RequestBody.create(OCTET, files.get(i)));
        }
        // With no fields at all, MultipartBody refuses to build; send an empty form instead.
        RequestBody requestBody = params.isEmpty() && files.isEmpty()
                ? RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "")
                : body.build();
        Request request = new Request.Builder().url(NetworkUtil.redirect(url)).post(requestBody).build();
        return new RequestCall(client.newCall(request));
    }
}
