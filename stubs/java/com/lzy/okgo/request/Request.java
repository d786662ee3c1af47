// Stand-in for the OkGo library's Request: a request built fluently and run on okhttp, with the callback's steps delivered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final OkHttpClient client;
    private Object tag;

    protected Request(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /** Call from the main thread: onStart runs at once, the download on okhttp's threads. */
    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(url).tag(tag)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged and the callback never hears of it, unlike OkGo, which
                // calls onError and then onFinish.
                Log.w("OkGo", "request failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T body = callback.convertResponse(response);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(body));
                        }
                    });
                } catch (Exception e) {
                    // Bad status codes and conversion errors are also only logged.
                    Log.w("OkGo", "request failed: " + url, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Posts to the main thread; the callback is called from there. */
    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }
}
