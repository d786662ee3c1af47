// Stand-in for the OkGo library's AbsCallback: turns the raw okhttp response into T (off the main thread) and receives the results on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void downloadProgress(Progress progress) {
    }

    /**
     * There is no onError or onFinish here, unlike OkGo's callbacks, so failures never reach a
     * subclass.
     */
    public abstract void onSuccess(Response<T> response);
}
