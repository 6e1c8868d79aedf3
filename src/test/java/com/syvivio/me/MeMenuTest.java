/*
 * Covers the Me menu: header and rows with and without a session, navigation from each row, the
 * privacy page, logout, the version page, and changing the avatar under a face check. The avatar
 * test binds faces with direct HTTP calls to the backend, then picks a photo through the album
 * intent, continues in the confirm dialog, and watches for the verify-fail dialog or the upload.
 * The session set up by login supplies the bearer token that those direct calls use.
 */
package com.syvivio.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.syvivio.libcommon.activity.H5Activity;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.utils.Base64Utils;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.utils.StorageUtils;
import com.syvivio.index.activity.LoginActivity;
import com.syvivio.me.activity.FeedbackActivity;
import com.syvivio.me.activity.InviteActivity;
import com.syvivio.me.activity.MeActivity;
import com.syvivio.me.activity.PostActivity;
import com.syvivio.me.activity.ProfileActivity;
import com.syvivio.me.activity.ShareBusinessCardActivity;
import com.syvivio.me.activity.VersionActivity;
import com.syvivio.me.dialog.ModifyAvatarConfirmDialog;
import com.syvivio.me.dialog.ModifyAvatarLoadingDialog;
import com.syvivio.me.dialog.ModifyAvatarVerifyFailDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MeMenuTest extends MeTest {

    /**
     * The views whose enabled state follows the login state; both menu tests check all of them.
     */
    private static final int[] ROWS = {R.id.ll_profile, R.id.ll_my_post, R.id.ll_feedback, R.id.ll_login_out, R.id.ll_account_security,
            R.id.iv_invite, R.id.iv_share};

    /** The header shows the profile; each row opens its screen, the header's buttons the invite and card screens; logout ends the session. */
    @Test
    public void menuShowsTheProfileOpensItsRowsAndLogsOut() {
        login("alice", "alice123");
        MeActivity me = open(ARouter.getInstance().build("/moduleMe/MeActivity"));
        await(() -> "Alice".contentEquals(text(me, R.id.tv_nick_name)));
        assertEquals("@alice", text(me, R.id.tv_name));
        assertEquals("Alice", SpUtils.getUserInfo().getNickName());
        // The version label is the app version with a "V" prefix.
        assertEquals("V1.0.0", text(me, R.id.tv_version));
        for (int row : ROWS) {
            assertTrue(me.findViewById(row).isEnabled());
        }

        click(me.findViewById(R.id.ll_profile));
        // Each click is followed by reading the intent it started, so exactly one start is
        // expected per click.
        Intent profile = started();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("alice", profile.getStringExtra("userId"));
        // Pairs of view id and expected screen class; the version row is clicked here although it
        // is not in ROWS.
        Object[][] targets = {{R.id.ll_my_post, PostActivity.class}, {R.id.ll_feedback, FeedbackActivity.class},
                {R.id.ll_version_number, VersionActivity.class}, {R.id.iv_invite, InviteActivity.class}};
        for (Object[] target : targets) {
            click(me.findViewById((Integer) target[0]));
            assertEquals(((Class<?>) target[1]).getName(), started().getComponent().getClassName());
        }

        click(me.findViewById(R.id.iv_share));
        Intent card = started();
        assertEquals(ShareBusinessCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("alice", card.getStringExtra("userId"));
        assertEquals("alice", card.getStringExtra("userName"));
        assertEquals("Alice", card.getStringExtra("nickName"));
        // The avatar passed on is the seeded picture's URL.
        assertTrue(card.getStringExtra("avatar").endsWith("seed/alice.png"));

        click(me.findViewById(R.id.tv_privacy_notice));
        // The privacy link opens H5Activity; its title and the URL its WebView loaded are checked
        // through the WebView shadow.
        H5Activity page = next();
        assertEquals("隐私政策", text(page, R.id.tv_title));
        assertEquals("https://www.app.example/privacy-policy", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Logout takes effect on the click: flag and token are cleared, the login screen starts
        // and the menu finishes.
        click(me.findViewById(R.id.ll_login_out));
        assertFalse(SpUtils.isLogin());
        assertEquals("", SpUtils.getToken());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(me.isFinishing());
    }

    /** Logged out, the rows are disabled and greyed, and the avatar asks for face protection first. */
    @Test
    public void loggedOutMenuRowsAreDisabled() {
        MeActivity me = open(ARouter.getInstance().build("/moduleMe/MeActivity"));
        for (int row : ROWS) {
            assertFalse(me.findViewById(row).isEnabled());
        }
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_no_login).getVisibility());
        // Without a session, tapping the avatar shows a toast asking for face protection instead
        // of opening a picker.
        click(me.findViewById(R.id.rl_avatar));
        assertEquals("请先完成人脸认证保护", latestToast());
    }

    /**
     * A picture whose face does not match the bound face shows the retry dialog; once that face
     * is bound, the same picture is uploaded and becomes the avatar, also in the chats' user info. The
     * loading dialog shows and closes.
     */
    @Test
    public void avatarChangeIsCheckedAgainstTheBoundFace() throws IOException {
        login("alice", "alice123");
        // A green picture is bound as the face, unlike the red photo chosen later, so the first
        // check must fail.
        bindFace(Base64Utils.fileToBase64(picture("other.png", 0xFF00AA00).getPath()));
        File photo = picture("photo.png", 0xFFAA0000);
        MeActivity me = open(ARouter.getInstance().build("/moduleMe/MeActivity"));
        // the avatar opens the menu once the security center has answered that a face is bound
        await(() -> {
            // The tap is repeated inside await because taps made before the security answer
            // arrived open nothing.
            click(me.findViewById(R.id.rl_avatar));
            return dialogX() != null;
        });
        pickAndContinue(me, photo);
        await(() -> ShadowDialog.getLatestDialog() instanceof ModifyAvatarVerifyFailDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The loading dialog was shown during the check and is closed once it failed.
        assertTrue(loadingShownAndClosed());

        // The first file in the image folder is the picture the app sent; binding exactly that
        // file makes the next check match.
        File sent = new File(StorageUtils.getImgPath()).listFiles()[0];
        bindFace(Base64Utils.fileToBase64(sent.getPath()));
        // Retry from the failure dialog, then pick the same photo again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_try_again));
        pickAndContinue(me, photo);
        // The seeded avatar name disappearing marks that the upload finished; the new URL is the
        // backend's file path, and the chats' user info holds the same URL.
        await(() -> !SpUtils.getUserInfo().getAvatar().endsWith("alice.png"));
        assertTrue(SpUtils.getUserInfo().getAvatar().startsWith(backend.url() + "oss/files/"));
        assertEquals(SpUtils.getUserInfo().getAvatar(),
                ARouter.getInstance().navigation(IMService.class).getUserInfo("alice").getPortraitUri().toString());
        assertTrue(loadingShownAndClosed());
    }

    /** The version row's page shows the app's version. */
    @Test
    public void versionPageShowsTheAppVersion() {
        VersionActivity page = open(ARouter.getInstance().build("/moduleMe/VersionActivity"));
        assertEquals("V1.0.0", text(page, R.id.tv_version));
    }

    /** The album entry of the menu, its answer, and the confirm dialog's continue. */
    private static void pickAndContinue(Activity me, File photo) {
        // Menu entry 1 starts the album pick, answered with the photo's file URI.
        tapMenuEntry(1);
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> ShadowDialog.getLatestDialog() instanceof ModifyAvatarConfirmDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue));
    }

    /**
     * Looks at the first loading dialog ever shown; true only if one was shown and has been
     * closed, false if none appeared.
     */
    private static boolean loadingShownAndClosed() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ModifyAvatarLoadingDialog) {
                return !dialog.isShowing();
            }
        }
        return false;
    }

    /**
     * Writes a solid-color 64×64 PNG into the cache directory, replacing any file of the same
     * name.
     */
    private static File picture(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the account security screen does: register the face picture, then bind its id. */
    private void bindFace(String facePic) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String faceUid;
        try (Response reg = http.newCall(post("v1/account/face/reg", new Gson().toJson(Collections.singletonMap("facePic", facePic)))).execute()) {
            // Pulls faceUid out of the JSON body with a regex; if the field is absent, replaceAll
            // leaves the whole body as the id.
            faceUid = reg.body().string().replaceAll(".*\"faceUid\":\"([^\"]+)\".*", "$1");
        }
        // The binding response is closed without being checked.
        http.newCall(post("v1/account/bindFaceId", "{\"faceId\":\"" + faceUid + "\"}")).execute().close();
    }

    private Request post(String path, String json) {
        // Requests carry the stored session token as a bearer token, so a login has to come first.
        return new Request.Builder().url(backend.url() + path).header("Authorization", "Bearer " + SpUtils.getToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
