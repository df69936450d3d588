// Stand-in for the Alipay SDK's PayTask: not the real library. No payment is made: every call
// answers as if the user cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
