package com.syvivio.dac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.syvivio.dac.activity.DacActivity;
import com.syvivio.dac.activity.DacDetailsActivity;
import com.syvivio.dac.fragment.DacPostFragment;
import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.testsupport.AppTest;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The DAC hub and a DAC's home page open as their callers open them, against the backend's seed
 * (DAC d1001 "一岛社区"), logged in as alice.
 */
public class DacSmokeTest extends AppTest {

    interface LoginApi {
        @POST("/v1/account/login")
        Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);
    }

    /** Logs in through the server's login path and keeps the session as index's LoginPresenter does. */
    @Before
    public void login() {
        LoginResp login = RetrofitClient.getInstance().createApiClient(LoginApi.class)
                .login(LoginRes.builder().userName("alice").password("alice123").build()).blockingFirst().getData();
        SpUtils.putToken(login.getAccessToken());
        SpUtils.putImToken(login.getImToken());
        SpUtils.putName(login.getName());
        SpUtils.setLogin(true);
    }

    /** J1: the hub opens at its path with the market and token tabs. */
    @Test
    public void hubOpensWithItsTabs() {
        ARouter.getInstance().build("/moduleDac/DacActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity hub = Robolectric.buildActivity(DacActivity.class, intent).setup().get();

        assertEquals(2, ((SlidingTabLayout) hub.findViewById(R.id.sliding_tab)).getTabCount());
        assertNotNull(find(hub.getWindow().getDecorView(), "代币"));
    }

    /** J5: the home page shows the DAC, its members and the post feed. */
    @Test
    public void homePageShowsTheDac() {
        ARouter.getInstance().build("/moduleDac/DacDetailsActivity").withInt("type", 0).withString("dacId", "d1001").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DacDetailsActivity activity = Robolectric.buildActivity(DacDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_dac_name);
        await(() -> "一岛社区".equals(name.getText().toString()));

        assertEquals("ONE", ((TextView) activity.findViewById(R.id.tv_token_name)).getText().toString());
        RecyclerView members = activity.findViewById(R.id.recycler_view);
        assertEquals(3, members.getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_post) instanceof DacPostFragment);
    }

    private static TextView find(View view, String text) {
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
