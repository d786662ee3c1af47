// Stand-in for the Alipay SDK's PayTask: no payment can be made here, so pay answers "6001" (not paid) unless a test has called answerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes pay answer "9000" (paid) instead of "6001". */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * isShowPayLoading is ignored here; the Alipay SDK shows a loading view when it is true.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={用户取消};result={}";
    }
}
