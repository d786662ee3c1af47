/*
 * Builds the network chain from the bottom up: the logging interceptor goes into the OkHttpClient,
 * which together with Gson feeds Retrofit, which creates the ApiService. The Application passed to
 * the constructor is handed out unchanged.
 */
package com.pelrorex.rainbow.di;

import android.app.Application;

import com.google.gson.Gson;
import com.pelrorex.rainbow.api.ApiService;
import com.yuanyuan.commons.interceptor.HttpLoggingInterceptorM;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module supplying the HTTP stack (logging interceptor, OkHttpClient, Gson, Retrofit) and
 * the ApiService built on it. Every binding is a singleton of the component.
 */
@Module
public class CommonModule {
    private final Application application;

    public CommonModule(Application application) {
        this.application = application;
    }

    /**
     * The server address, ending in "/". It is the system property "api.baseUrl" when set, read
     * each time it is asked for.
     */
    public static String baseUrl() {
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so a value set through
        // the property must keep that ending.
        return System.getProperty("api.baseUrl", "http://127.0.0.1:8080/");
    }

    @Provides
    @Singleton
    HttpLoggingInterceptorM provideHttpLoggingInterceptorM() {
        return new HttpLoggingInterceptorM();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptorM interceptor) {
        // The logging interceptor is the only one added, so timeouts and other settings stay at
        // OkHttp's defaults.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    Gson pGSon() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // baseUrl is read each time this method runs; under the @Singleton binding that is when
        // Retrofit is built, so later property changes do not reach that instance.
        // RxJavaCallAdapterFactory lets ApiService methods return the Observables that
        // FollowFragment subscribes to.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    Application provideAppApplication() {
        return application;
    }
}
