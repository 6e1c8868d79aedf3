package com.syvivio.dac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.syvivio.dac.api.DacApi;
import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.testsupport.AppTest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** A DAC screen opened at its path, as its caller opens it, by a user logged in through the server. */
public abstract class DacFlowTest extends AppTest {

    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    interface LoginApi {
        @POST("/v1/account/login")
        Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);
    }

    /** Logs in and keeps the session as index's LoginPresenter does. */
    protected static void login(String user) {
        LoginResp login = RetrofitClient.getInstance().createApiClient(LoginApi.class)
                .login(LoginRes.builder().userName(user).password(user + "123").build()).blockingFirst().getData();
        SpUtils.putToken(login.getAccessToken());
        SpUtils.putName(login.getName());
        SpUtils.setLogin(true);
    }

    /** The app's own client, to read back what the server stored. */
    protected static DacApi api() {
        return RetrofitClient.getInstance().createApiClient(DacApi.class);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Postcard postcard) {
        postcard.navigation();
        return (T) start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            SCREENS.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
            return SCREENS.get(SCREENS.size() - 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screens go away with the test, and with them their EventBus subscriptions. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : SCREENS) {
            screen.pause().stop().destroy();
        }
        SCREENS.clear();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row with this text in the dialog on top (a BottomMenu). */
    protected static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(find(dialog.getWindow().getDecorView(), text));
    }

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
