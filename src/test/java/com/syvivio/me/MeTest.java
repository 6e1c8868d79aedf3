package com.syvivio.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.api.MeClient;
import com.syvivio.testsupport.AppTest;

import io.reactivex.disposables.Disposable;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The me screens as their callers reach them: by ARouter path, signed in through the app's client. */
abstract class MeTest extends AppTest {

    /** Signs in and keeps the session as the login screen does. */
    protected void login(String name, String password) {
        LoginResp[] answer = new LoginResp[1];
        MeClient.getInstance().login(LoginRes.builder().userName(name).password(password).build(), new BaseObserver<LoginResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginResp loginResp) {
                answer[0] = loginResp;
            }
        });
        await(() -> answer[0] != null);
        SpUtils.putToken(answer[0].getAccessToken());
        SpUtils.putName(answer[0].getName());
        SpUtils.putImToken(answer[0].getImToken());
        SpUtils.setLogin(true);
    }

    /** Navigates like the callers do and starts the screen that arrives. */
    protected static <T extends Activity> T open(Postcard postcard) {
        postcard.navigation();
        return next();
    }

    /** The intent of the screen started last. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the last navigation asked for (once the answer it waits for arrives). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = started()) != null);
        Intent intent = started[0];
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // the refresh layouts start loading after their animation: let that time pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
