// Stand-in for the OkGo library's OkGo: starts HTTP requests on one shared okhttp client.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    /**
     * A default client, whereas OkGo lets the app supply its own configured client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url, CLIENT);
    }
}
