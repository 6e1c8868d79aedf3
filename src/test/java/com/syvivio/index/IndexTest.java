/*
 * Exercises the login module's screens under Robolectric against the test backend: password,
 * SMS-code, phone binding, face binding and profile editing. Each test fills EditTexts through
 * type, clicks views, then reads the next started intent or result from the activity's shadow.
 * Robolectric only records started intents, so the test builds each following screen itself from
 * that intent. The session lives in SpUtils and carries across the steps of one test, which is why
 * later steps can assume the login done earlier. Server replies arrive asynchronously, so
 * assertions on them follow an await on a condition the reply changes.
 */
package com.syvivio.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.index.activity.AccountSecurityActivity;
import com.syvivio.index.activity.BindingPhoneCodeActivity;
import com.syvivio.index.activity.EditingMaterialsActivity;
import com.syvivio.index.activity.LoginActivity;
import com.syvivio.index.activity.PhoneLoginActivity;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.testsupport.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class IndexTest extends AppTest {

    /**
     * Matched against getComponent().getClassName() of started intents, so it must be the exact
     * fully qualified class name.
     */
    private static final String HOME = "com.syvivio.home.activity.HomeActivity";

    /** Start: the launcher is the login screen; logged in, it goes straight to the home screen. */
    @Test
    public void launcherIsLoginScreenOrHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest, so this checks which activity the
        // manifest declares as the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        // With no session stored, the login screen stays open after setup runs create, start and
        // resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertFalse(login.isFinishing());

        // The same launcher intent is replayed after a successful login; this time the screen
        // forwards to home and finishes itself.
        login("alice", "alice123");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // getNextStartedActivity removes the intent it returns, so each call reads a different
        // recorded start.
        assertEquals(HOME, shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** User name and password, phone bound: the session is stored and the home screen opens. */
    @Test
    public void passwordLogin() {
        // The helper returns once a token is stored; the login flag, name and home start are
        // asserted separately.
        LoginActivity login = login("alice", "alice123");
        assertTrue(SpUtils.isLogin());
        assertEquals("alice", SpUtils.getName());
        assertEquals(HOME, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** A wrong password shows the server's message and stores nothing. */
    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.ed_user_name, "alice");
        type(login, R.id.ed_password, "nope");
        click(login.findViewById(R.id.tv_login));
        // The toast only appears after the server's reply, so the test waits for any toast before
        // comparing its text.
        await(() -> latestToast() != null);
        assertEquals("账号或密码错误", latestToast());
        // An empty token shows that the failed login wrote no session.
        assertEquals("", SpUtils.getToken());
    }

    /** One-key login unavailable, then SMS-code login replaces the login screen. */
    @Test
    public void oneKeyFallsBackToSmsLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_phone_login));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent keeps any extras the login screen attached.
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get();
        type(phone, R.id.ed_phone_number, "13800000001");
        TextView tvCode = phone.findViewById(R.id.tv_code);
        click(tvCode);
        // The code button's text switches to a countdown once sending succeeded, which marks that
        // the backend has issued a code.
        await(() -> tvCode.getText().toString().endsWith("秒后重试"));
        // The code is read from the test backend for this number, so it is the one the server will
        // accept.
        type(phone, R.id.ed_code, backend.lastSmsCode("13800000001"));
        click(phone.findViewById(R.id.tv_login));
        await(SpUtils::isLogin);
        assertEquals("alice", SpUtils.getName());
        // Finishing SMS login also closes the original login screen, not only the phone screen.
        assertTrue(login.isFinishing());
        assertEquals(HOME, shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        assertTrue(phone.isFinishing());
    }

    /** No phone number, no code is sent. */
    @Test
    public void emptyPhoneIsRefused() {
        PhoneLoginActivity phone = Robolectric.setupActivity(PhoneLoginActivity.class);
        click(phone.findViewById(R.id.tv_code));
        // No await here: the refusal happens on the click itself, before any request.
        assertEquals("请输入正确的手机号", latestToast());
        // The button keeps its initial label, so no countdown was started.
        assertEquals("获取验证码", ((TextView) phone.findViewById(R.id.tv_code)).getText().toString());
    }

    /** A code the server did not issue is refused. */
    @Test
    public void wrongSmsCodeIsRefused() {
        PhoneLoginActivity phone = Robolectric.setupActivity(PhoneLoginActivity.class);
        type(phone, R.id.ed_phone_number, "13800000001");
        click(phone.findViewById(R.id.tv_code));
        await(() -> backend.lastSmsCode("13800000001") != null);
        // Chooses a code that is certain to differ from the issued one: if the backend issued
        // "000000", the test types "111111", otherwise "000000".
        type(phone, R.id.ed_code, backend.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000");
        click(phone.findViewById(R.id.tv_login));
        await(() -> "验证码错误".equals(latestToast()));
        assertFalse(SpUtils.isLogin());
    }

    /** Login without a bound phone, then binding the phone returns it and completes the login. */
    @Test
    public void unboundAccountBindsPhone() {
        // The helper waits only for a token, so it returns even though this account's login is not
        // complete.
        LoginActivity login = login("dave", "dave123");
        // A stored token alone does not set the login flag; the phone must be bound first.
        assertFalse(SpUtils.isLogin());
        // The binding screen is started for a result, so its answer returns to the login screen.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindingPhoneCodeActivity.class.getName(), request.intent.getComponent().getClassName());

        BindingPhoneCodeActivity bind = Robolectric.buildActivity(BindingPhoneCodeActivity.class, request.intent).setup().get();
        type(bind, R.id.ed_phone_number, "13900000009");
        click(bind.findViewById(R.id.tv_code));
        await(() -> backend.lastSmsCode("13900000009") != null);
        type(bind, R.id.ed_code, backend.lastSmsCode("13900000009"));
        click(bind.findViewById(R.id.tv_login));
        // The binding screen finishes once the server has accepted the code.
        await(bind::isFinishing);
        assertEquals("手机号绑定成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        Intent result = shadowOf(bind).getResultIntent();
        // The result intent carries the newly bound number under "phoneNumber".
        assertEquals("13900000009", result.getStringExtra("phoneNumber"));

        // Robolectric does not route results by itself; receiveResult hands the binding screen's
        // result to the login screen, which then completes the session and opens home.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(SpUtils.isLogin());
        assertEquals(HOME, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the Me menu, binding a face raises the level; that face then logs in. */
    @Test
    public void accountSecurityBindsFaceThatLogsIn() {
        login("alice", "alice123");
        // Navigation without an activity context starts from the application, so the intent is
        // read from the application's shadow.
        ARouter.getInstance().build("/moduleIndex/AccountSecurityActivity").withInt("type", 1).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, intent).setup().get();
        TextView level = security.findViewById(R.id.tv_level);
        TextView face = security.findViewById(R.id.tv_bind_face);
        // The level text only reads "1" after the security info has loaded, so it marks that the
        // screen's data arrived.
        await(() -> "1".equals(level.getText().toString()));
        assertEquals("13800000001", ((TextView) security.findViewById(R.id.tv_bind_phone)).getText().toString());

        // One solid-red 8×8 bitmap serves for both binding and face login, so the face service
        // receives identical pictures.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        click(face);
        // The face button starts the camera request that takePicture answers.
        takePicture(security, picture);
        // Binding the face raises the level to 2, and the face button is then marked bound and
        // disabled.
        await(() -> "2".equals(level.getText().toString()));
        assertEquals("已绑定", face.getText().toString());
        assertFalse(face.isEnabled());

        // Clearing the session keeps the login screen from forwarding straight to home.
        SpUtils.clearSession();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_face_login));
        // Face login sends the same picture, which identifies the account without a user name.
        takePicture(login, picture);
        await(SpUtils::isLogin);
        assertEquals("alice", SpUtils.getName());
    }

    /** The profile loads, and the edited nick name is stored. */
    @Test
    public void editProfileSavesNickName() {
        login("alice", "alice123");
        EditingMaterialsActivity edit = Robolectric.setupActivity(EditingMaterialsActivity.class);
        EditText nick = edit.findViewById(R.id.ed_nick_name);
        // The nick name field is filled from the server, so the test waits for the stored value
        // first.
        await(() -> "Alice".equals(nick.getText().toString()));
        assertEquals("@alice", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        nick.setText("Alicia");
        click(edit.findViewById(R.id.tv_save));
        // The screen finishes only after the save went through.
        await(edit::isFinishing);

        // A fresh instance loads the profile again, so the new nick name proves it was stored, not
        // just shown.
        EditText again = Robolectric.setupActivity(EditingMaterialsActivity.class).findViewById(R.id.ed_nick_name);
        await(() -> "Alicia".equals(again.getText().toString()));
    }

    /**
     * Returns as soon as a token is stored, before any later steps such as phone binding; callers
     * that need a full session assert isLogin themselves.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.ed_user_name, user);
        type(login, R.id.ed_password, password);
        click(login.findViewById(R.id.tv_login));
        await(() -> !SpUtils.getToken().isEmpty());
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The system camera answers the face service's request with a picture. */
    private static void takePicture(Activity activity, Bitmap picture) {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The request must be an image-capture intent; the bitmap is returned under the "data"
        // extra, where a thumbnail capture result carries it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }
}
