/*
 * Uploads files with one multipart POST each through a Retrofit service and counts successes in
 * static fields shared by every in-flight request. uploadList builds the service and resets the
 * count. The listener given to setLoadImgManager gets onSuccess once successes reach the url
 * list's size, or onFailure on a network error or after repeated unsuccessful responses. Callbacks
 * run on the main thread.
 */
package com.pelrorex.rainbow.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.bean.CommonBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpLoadImageUtils {
    private static final String TAG = "UpLoadImageUtils";
    /**
     * These counters are static and shared by all uploads, so a new uploadList call resets the
     * success count for requests still in flight.
     */
    private static int imgSum;
    private static int uploadSuccessNum;
    private static TestService apiService;
    private static UpLoadImgManager loadImgManager;
    private static int errorNum;
    private static String enRttId;


    public interface TestService {

        @POST("core/user/updateImgUrl")
        Observable<CommonBean> imgUpload(@Body MultipartBody body);

    }

    /**
     * Each call builds a fresh Retrofit client, and uploadImage uses the apiService left here, so
     * this must run before any upload.
     */
    public static void getService() {
        // 1.创建 Retrofit 对象
        Retrofit retrofit = new Retrofit.Builder()
                // 设置网络请求的主机地址（即是网络请求的服务器地址或公共部分）
                .baseUrl(com.pelrorex.rainbow.di.CommonModule.baseUrl())
                // 添加Retrofit到RxJava的转换器(为了让Retrofit同时支持RxJava平台)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // 最终调用build（）方法 构建Retrofit实例
                .build();

        // 2.创建 访问API的请求对象
        apiService = retrofit.create(TestService.class);
    }

    @SuppressLint("CheckResult")
    public static void uploadImage(String imgUrl, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        HashMap<String, String> params = new HashMap<>();

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // getCurrentUser() must be non-null here; unlike ParamUtils.getComParams, this method does
        // not check it.
        builder.addFormDataPart("clientUserSession", AppApplication.getInstance().getCurrentUser().clientUserSession);
        builder.addFormDataPart("requestType", "2");
        builder.addFormDataPart("name", file.getName());
        builder.addFormDataPart("size", file.length() + "");
        builder.addFormDataPart("file", file.getName(), requestFile);
        MultipartBody multipartBody = builder.build();
        // The request runs on a new thread and results come back on the main thread, so listener
        // callbacks may touch views.
        apiService.imgUpload(multipartBody)
                .subscribeOn(Schedulers.newThread()) /*在新的子线程中进行 请求网络*/
                .unsubscribeOn(Schedulers.newThread()) /*在新的子线程中取消观察*/
                .observeOn(AndroidSchedulers.mainThread()) /*回调在主线程中更新 ui*/
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.isSuccess()) {
                            Log.i(TAG, "onComplete: ---" + uploadSuccessNum);
                            Log.i(TAG, "onComplete: ---" + bean.url);
                            errorNum = 0;
                            uploadSuccessNum++;
                            // Success is reported once per batch, with the url of the response
                            // that completed it; for example, with three images onSuccess fires on
                            // the third success with that upload's url only, then the count
                            // resets.
                            if (imgSum == uploadSuccessNum) {
                                if (loadImgManager != null) {
                                    loadImgManager.onSuccess(bean.url);
                                }
                                uploadSuccessNum = 0;
                            }

                        } else {
                            // An unsuccessful response resends the same file. The shared errorNum
                            // allows four resends (values 0 to 3), and at 4 the failure is
                            // reported; any success resets it to zero.
                            if (errorNum < 4) {
                                uploadImage(imgUrl, file);
                                errorNum++;
                            } else {
                                if (loadImgManager != null) {
                                    loadImgManager.onFailure("error size > 4, need fix");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.i(TAG, "onComplete: ---" + throwable.getMessage());
                        if (loadImgManager != null) {
                            loadImgManager.onFailure(throwable.getMessage());
                        }

                    }
                });
    }

    public static void uploadList(List<String> list, List<File> files) {
        getService();

        // list and files are paired by index, so list must hold at least as many entries as files.
        imgSum = list.size();
        uploadSuccessNum = 0;
        for (int i = 0; i < files.size(); i++) {
            String url = list.get(i);
            File file = files.get(i);
            uploadImage(url, file);
        }

    }

    public static void setLoadImgManager(UpLoadImgManager loadImgManager) {
        UpLoadImageUtils.loadImgManager = loadImgManager;
    }

}
