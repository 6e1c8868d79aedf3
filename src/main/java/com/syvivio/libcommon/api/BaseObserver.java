/*
 * Base RxJava observer for API calls that turns failures into user-facing toasts and, on HTTP 403,
 * logs the user out and reopens the login screen. Subclasses implement onNext and may override
 * onError(int, String) to react to server error codes. Two flags set at construction decide
 * whether toasts appear and whether onError handles errors at all. After handling an error,
 * onError calls onComplete, so subclasses that clear loading state there also see it after
 * failures.
 */
package com.syvivio.libcommon.api;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;
import com.syvivio.libcommon.BaseApplication;
import com.syvivio.libcommon.api.transform.ErrorMessage;
import com.syvivio.libcommon.utils.CustomToast;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * When false, showFail drops every message, but the 403 logout and the onError(int, String)
     * hook still run.
     */
    private boolean showErrMsg; //是否显示error的嗽叭
    /**
     * When false, onError returns at once: no toast, no logout, no hook call, and onComplete is
     * not called.
     */
    private boolean dealErr; //是否统一处理错误

    /**
     * By default toasts are shown and errors are handled.
     */
    public BaseObserver() {
        this(true, true);
    }

    public BaseObserver(boolean showErrMsg) {
        this(showErrMsg, true);
    }

    public BaseObserver(boolean showErrMsg, boolean dealErr) {
        this.showErrMsg = showErrMsg;
        this.dealErr = dealErr;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (!dealErr)
            return;
        if (e instanceof SocketTimeoutException) {//请求超时
            showFail("网络请求超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {//网络连接错误
            showFail("网络错误,请检查网络！");
        } else if (e instanceof IllegalStateException) {
            showFail("网络错误,请检查网络！");
        } else if (e instanceof APIException) {//服务器返回的错误
            APIException exception = (APIException) e;
            // A positive code with an entry in ErrorMessage shows the local text; for example,
            // 10000201 shows the wrong account-or-password message. Code 0 or an unlisted code
            // falls back to the server's own message.
            if (exception.getCode() > 0 && ErrorMessage.get(exception.getCode()) != null) {
                showFail(ErrorMessage.get(exception.getCode()));
            } else {
                showFail(exception.getMessage());
            }

            // Runs after the toast for any code, so subclasses get it even when showErrMsg is
            // false.
            onError(exception.getCode(), exception.getMessage());

        } else if (e instanceof JsonSyntaxException) {
            showFail("网络解析错误");
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            httpStatusCode(code);
        } else {
            showFail("服务器错误");
        }
        onComplete();
    }

    private void httpStatusCode(int code) {
        switch (code) {
            // A 403 logs out without a toast and returns to the login screen; every other status
            // shows the generic one.
            case 403:
                BaseApplication.getInstances().logout();
                ARouter.getInstance().build("/moduleIndex/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                break;
            default:
                showFail("服务器错误");
        }
    }

    /**
     * Hook called only for APIException, with the server's code and message; it is empty by
     * default.
     */
    public void onError(int code, String message) {
    }

    private void showFail(String msg) {
        if (showErrMsg)
            CustomToast.showFail(msg);
    }
}
