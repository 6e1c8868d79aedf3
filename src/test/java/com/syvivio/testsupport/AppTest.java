package com.syvivio.testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.constant.SPConstants;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Field;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app as the program runs it: the manifest's Application, ARouter with the generated routes,
 * and the backend replacement (one per test JVM, its state loaded again from the seed file for each
 * test) that the app's setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static BackendServer server;

    protected BackendServer backend;

    interface LoginApi {
        @POST("/v1/account/login")
        Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);
    }

    @Before
    public void startApp() {
        synchronized (AppTest.class) {
            if (server == null) {
                server = BackendServer.start(0);
                System.setProperty("app.server", server.url());
            }
        }
        backend = server;
        backend.reset();
        ARouterReset.reinit();
        // blankj keeps its SharedPreferences instance across Applications: start each test logged out
        SPUtils.getInstance(SPConstants.PREFERENCE_NAME).clear();
    }

    /**
     * Ends the test as a process end would: requests still under way answer here, not into the
     * next test (this also runs the main looper, where ButterKnife re-enables clicks), and the
     * static default EventBus, which would keep this test's screens subscribed, is dropped so that
     * the next Application start installs a new one; DialogX's static list of shown dialogs is emptied too.
     */
    @After
    public void settle() throws ReflectiveOperationException {
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
        long quiet = System.currentTimeMillis() + 50;
        await(() -> calls.runningCallsCount() > 0 ? false : System.currentTimeMillis() > quiet);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BaseDialog.cleanAll();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: answers arrive from the network threads, and
     * the looper's clock moves on with them (delayed posts and animations, e.g. a list's autoRefresh).
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in a custom view). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** A seed account logged in through the server, its session kept as index's LoginPresenter keeps it. */
    protected static void login(String user) {
        LoginResp login = RetrofitClient.getInstance().createApiClient(LoginApi.class)
                .login(LoginRes.builder().userName(user).password(user + "123").build()).blockingFirst().getData();
        SpUtils.putToken(login.getAccessToken());
        SpUtils.putName(login.getName());
        SpUtils.setLogin(true);
    }

    /** A call to the backend as this user, the way another screen of the app would make it; answers its data. */
    protected JsonObject call(String user, String method, String path, String json) {
        Request.Builder request = new Request.Builder().url(backend.url() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (user != null) {
            request.header("Authorization", "Bearer " + call(null, "POST", "v1/account/login",
                    "{\"userName\":\"" + user + "\",\"password\":\"" + user + "123\"}").get("accessToken").getAsString());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("ret").getAsInt());
            return answer.getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's balance of the token, as the server holds it. */
    protected String balance(String user, String symbol) {
        return call(user, "GET", "v1/exchange/tokenBalance?userId=" + user + "&tokenSymbol=" + symbol, null)
                .get("quantity").getAsString().split(" ")[0];
    }

    /** The DialogX dialog (a bottom menu, a message) shown last, or null: DialogX puts it in the activity's window, not in a Dialog. */
    protected static BaseDialog dialogX() {
        List<BaseDialog> shown = BaseDialog.getRunningDialogList();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The entries of the bottom menu shown last. */
    protected static ListView bottomMenu() {
        return (ListView) ((BottomMenu) dialogX()).getDialogImpl().boxList.getChildAt(0);
    }

    /**
     * Taps the entry at index of the bottom menu shown last: the finger goes down on its list (the
     * menu takes a tap only where it has not moved since) and the list clicks the entry.
     */
    protected static void tapMenuEntry(int index) {
        ListView menu = bottomMenu();
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        menu.performItemClick(menu.getAdapter().getView(index, null, menu), index, index);
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView under view that shows exactly this text. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
