package com.syvivio.dac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A DAC screen opened at its path, as its caller opens it, by a user logged in through the server. */
public abstract class DacFlowTest extends DacUserTest {

    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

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
}
