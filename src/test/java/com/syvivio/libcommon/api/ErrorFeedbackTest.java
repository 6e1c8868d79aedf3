/*
 * Checks the shared network layer: how DefaultTransformer unwraps BaseModel replies and how
 * BaseObserver turns each kind of failure into a toast and an onError call, plus that a forbidden
 * reply clears the stored session. The observers record every callback as a string in arrival
 * order, so the sequence of onNext, onError and onComplete can be compared as one list.
 */
package com.syvivio.libcommon.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonSyntaxException;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.testsupport.AppTest;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorFeedbackTest extends AppTest {

    /** HTTP 403 ends the session. */
    @Test
    public void forbiddenLogsOut() {
        // A stale token, name and login flag are stored first so that their clearing is visible.
        SpUtils.putToken("stale");
        SpUtils.putName("alice");
        SpUtils.setLogin(true);
        // Quiet ignores the data; only the session side effect is checked.
        CommonClient.getInstance().accountProfile("alice", new Quiet<>());
        await(() -> !SpUtils.isLogin());
        assertEquals("", SpUtils.getToken());
        assertEquals("", SpUtils.getName());
    }

    /** The rules every request rests on: unwrap, local texts for known codes, each failure kind. */
    @Test
    public void transformerAndObserverErrorPaths() {
        List<String> seen = new ArrayList<>();
        // Errors are recorded as "code:message", next to data items and the word "complete".
        BaseObserver<String> observer = new Quiet<String>() {
            @Override
            public void onNext(String s) {
                seen.add(s);
            }

            @Override
            public void onComplete() {
                seen.add("complete");
            }

            @Override
            public void onError(int code, String message) {
                seen.add(code + ":" + message);
            }
        };
        // ret 1 with data passes the data through, then completes.
        Observable.just(model(1, "ok")).compose(new DefaultTransformer<>()).subscribe(observer);
        await(() -> seen.size() == 2);
        assertEquals("[ok, complete]", seen.toString());

        seen.clear();
        // ret 1 with null data emits no item, only completion.
        Observable.just(model(1, null)).compose(new DefaultTransformer<>()).subscribe(observer);
        await(() -> seen.size() == 1);
        assertEquals("[complete]", seen.toString());

        seen.clear();
        // 10000201 is a known code: the toast shows the local text instead of the server's errmsg
        // "wrong", while onError still gets the server's code and message, and completion follows.
        Observable.just(model(10000201, "wrong")).compose(new DefaultTransformer<>()).subscribe(observer);
        await(() -> seen.size() == 2);
        assertEquals("账号或密码错误", latestToast());
        assertEquals("[10000201:wrong, complete]", seen.toString());

        // These errors skip the transformer and are asserted without await, so each kind's toast
        // is shown at once: parse error, timeout, connect failure, then HTTP 500.
        Observable.<String>error(new JsonSyntaxException("x")).subscribe(observer);
        assertEquals("网络解析错误", latestToast());
        Observable.<String>error(new SocketTimeoutException()).subscribe(observer);
        assertEquals("网络请求超时", latestToast());
        Observable.<String>error(new ConnectException()).subscribe(observer);
        assertEquals("网络错误,请检查网络！", latestToast());
        Observable.<String>error(new HttpException(Response.error(500,
                ResponseBody.create(MediaType.get("text/plain"), "")))).subscribe(observer);
        assertEquals("服务器错误", latestToast());

        // an observer made with showErrMsg false shows nothing
        int shown = ShadowToast.shownToastCount();
        seen.clear();
        Observable.just(model(10000201, "wrong")).compose(new DefaultTransformer<>())
                .subscribe(new BaseObserver<String>(false) {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onComplete() {
                        seen.add("complete");
                    }
                });
        await(() -> !seen.isEmpty());
        // The count was taken before subscribing, so an unchanged count proves the known code
        // showed no toast here.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /**
     * Builds a reply envelope; errmsg is "success" only for ret 1 and "wrong" for any other code.
     */
    private static BaseModel<String> model(int ret, String data) {
        BaseModel<String> model = new BaseModel<>();
        model.setRet(ret);
        model.setErrmsg(ret == 1 ? "success" : "wrong");
        model.setData(data);
        return model;
    }

    /**
     * Overrides only the subscription and data callbacks, so errors and completion reach
     * BaseObserver's own handling.
     */
    private static class Quiet<T> extends BaseObserver<T> {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
        }

        @Override
        public void onNext(T t) {
        }
    }
}
