package com.syvivio.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import com.syvivio.home.activity.HomeActivity;
import com.syvivio.index.activity.LoginActivity;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.testsupport.AppTest;
import com.syvivio.update.dialog.UpdateDialogMust;
import com.syvivio.update.dialog.UpdateDialogOption;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen fetches the version file and the update service prompts as it says. */
public class UpdatePromptTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Requests run where they are made, so that once the home screen is up its answers are in. */
    @Before
    public void loginWithInlineRequests() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(com.syvivio.index.R.id.ed_user_name)).setText("alice");
        ((EditText) login.findViewById(com.syvivio.index.R.id.ed_password)).setText("alice123");
        click(login.findViewById(com.syvivio.index.R.id.tv_login));
        assertTrue(SpUtils.isLogin());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void forcedVersionCannotBeDismissedAndOpensTheDownload() {
        backend.setVersion(2, "1.1.0", "修复问题", true);
        Dialog dialog = openHome();
        assertTrue(dialog instanceof UpdateDialogMust);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_update));
        assertEquals(backend.url() + "download/app-1.1.0.apk", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionalVersionUpdatesOrIsSkippedUntilANewerOne() {
        backend.setVersion(2, "1.1.0", "修复问题", false);
        Dialog dialog = openHome();
        assertTrue(dialog instanceof UpdateDialogOption);
        click(dialog.findViewById(R.id.tv_update));
        assertEquals(backend.url() + "download/app-1.1.0.apk", shadowOf(app).getNextStartedActivity().getDataString());
        click(dialog.findViewById(R.id.tv_skip));
        assertFalse(dialog.isShowing());

        assertNull(openHome());
        backend.setVersion(3, "1.2.0", "", false);
        assertTrue(openHome() instanceof UpdateDialogOption);
    }

    @Test
    public void sameVersionShowsNothingEvenWhenForced() {
        backend.setVersion(1, "1.0.0", "", true);
        assertNull(openHome());
    }

    /** Opens the home screen; answers the dialog it shows (null if none). */
    private Dialog openHome() {
        ShadowDialog.reset();
        Robolectric.setupActivity(HomeActivity.class);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far are not what is asserted
        }
        return ShadowDialog.getLatestDialog();
    }
}
