/*
 * Builds and sends one POST request through a shared OkHttpClient. Callers chain addParam and
 * addFile, then call clicent. With no files the params go as a urlencoded form, otherwise as a
 * multipart form. Success and failure both reach the subclass on the main thread through the
 * shared Handler, with id always 0.
 */
package com.weltedor.hbprojectnet.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One POST request to the server: form params, multipart once a file is added. The answer is
 * handed to onResponse (or onError) on the main thread.
 */
public abstract class HttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Posts callbacks to the main thread, because OkHttp runs its Callback on its own worker
     * threads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final String url;
    /**
     * Keeps insertion order for the request body; a repeated key replaces the earlier value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Each entry is {part name, file name, File}, in that order, as clicent casts it.
     */
    private final List<Object[]> files = new ArrayList<>();

    public HttpUtils(String url) {
        this.url = url;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    //null values are left out
    public HttpUtils addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public HttpUtils addParams(String key, String value) {
        return addParam(key, value);
    }

    public HttpUtils addFile(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
        return this;
    }

    /**
     * Each call sends a new request from the current params and files, so the same object can send
     * again.
     */
    public void clicent() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] f : files) {
                // Only the last path segment of the given file name reaches the server, so
                // "/sdcard/a/b.jpg" is sent as "b.jpg".
                multi.addFormDataPart((String) f[0], new File((String) f[1]).getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            body = multi.build();
        }
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                //an HTTP error (no such endpoint, server fault) goes to onError
                if (!response.isSuccessful()) {
                    // Closes the unread body before this response is dropped.
                    response.close();
                    // Reuses onFailure so that HTTP errors also reach onError on the main thread,
                    // for example as "HTTP 404".
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read here on the worker thread; only the finished String is handed
                // to the main thread.
                final String text = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        HttpUtils.this.onResponse(text, 0);
                    }
                });
            }
        });
    }
}
