/*
 * Builds an ApiService by chaining CommonModule's providers by hand: the logging interceptor goes
 * into the OkHttp client, and that client plus pGSon's Gson go into Retrofit.
 */
package com.pelrorex.rainbow.di;

import android.app.Application;

import com.pelrorex.rainbow.api.ApiService;

/** The app's ApiService as CommonModule builds it, for tests that set up state at the stand-in. */
public final class TestApi {
    private TestApi() {
    }

    public static ApiService create(Application app) {
        CommonModule m = new CommonModule(app);
        return m.provideApiService(m.provideRetrofit(m.provideOkHttpClient(m.provideHttpLoggingInterceptorM()), m.pGSon()));
    }
}
