package com.syvivio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.home.activity.HomeActivity;
import com.syvivio.im.activity.ConversationActivity;
import com.syvivio.im.provider.CustomConversationProvider;
import com.syvivio.index.activity.LoginActivity;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.testsupport.AppTest;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The IM stand-in and the kit keep their state in statics, as in one app process: each test starts
 * with no IM user, stored messages, cached infos or listeners of earlier tests (whose screens are
 * never destroyed), so that the app's start (XRongIM.init through the IM service) registers its own.
 */
public abstract class ImAppTest extends AppTest {

    @Before
    public void resetIm() throws ReflectiveOperationException {
        clear(RongIMClient.getInstance(), "mAccounts", "mReceiveListeners", "mChangeListeners");
        set(RongIMClient.getInstance(), RongIMClient.class, "mCurrent");
        clear(RongUserInfoManager.getInstance(), "mUsers", "mGroups", "mGroupUsers", "mPending", "mObservers");
        for (String name : new String[]{"mCurrentUserInfo", "mUserInfoProvider", "mGroupInfoProvider", "mGroupUserInfoProvider"}) {
            set(RongUserInfoManager.getInstance(), RongUserInfoManager.class, name);
        }
        set(null, RongCloudEvent.class, "mRongCloudInstance");
        RongConfigCenter.conversationListConfig().getProviderManager()
                .replaceProvider(CustomConversationProvider.class, new PrivateConversationProvider());
    }

    /** Logs in on the launcher's login screen; answers the intent of the screen it opens. */
    protected Intent login(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(com.syvivio.index.R.id.ed_user_name)).setText(user);
        ((EditText) login.findViewById(com.syvivio.index.R.id.ed_password)).setText(password);
        click(login.findViewById(com.syvivio.index.R.id.tv_login));
        await(SpUtils::isLogin);
        return started();
    }

    /** Logs in and opens the home screen it leads to, which connects to IM. */
    protected HomeActivity home(String user, String password) {
        return Robolectric.buildActivity(HomeActivity.class, login(user, password)).setup().get();
    }

    /** Opens a chat as the other modules do, through the IM service. */
    protected ConversationActivity chat(Conversation.ConversationType type, String targetId, String title) {
        ARouter.getInstance().navigation(IMService.class).startConversation(RuntimeEnvironment.getApplication(), type, targetId, title);
        return Robolectric.buildActivity(ConversationActivity.class, started()).setup().get();
    }

    /** The texts that the screen shows, laid out on a phone-sized screen (lists bind their rows then). */
    protected static List<String> texts(Activity activity) {
        await(() -> true);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The shown view of the given type with the given text (the kit builds its input in code). */
    protected static <T extends TextView> T find(Activity activity, Class<T> type, String text) {
        texts(activity);
        return find(activity.getWindow().getDecorView(), type, text);
    }

    private static <T extends TextView> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest started screen that names its class (other intents, such as settings pages, are skipped). */
    protected static Intent started() {
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                intent = next;
            }
        }
        return intent;
    }

    /**
     * Taps the view and checks that it opened the screen of the route path, or, where that screen's
     * module is not in the build yet, that ARouter was asked for that path.
     */
    protected static void assertOpens(String path, View view) {
        assertOpensAfter(path, () -> click(view));
    }

    protected static void assertOpensAfter(String path, Runnable action) {
        started();
        ShadowToast.reset();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = started();
        if (intent != null) {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            assertEquals(postcard.getDestination().getName(), intent.getComponent().getClassName());
        } else {
            assertTrue(latestToast(), latestToast().contains("Path = [" + path + "]"));
        }
    }

    private static void clear(Object owner, String... fields) throws ReflectiveOperationException {
        for (String name : fields) {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(owner);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((Collection<?>) value).clear();
            }
        }
    }

    private static void set(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }
}
