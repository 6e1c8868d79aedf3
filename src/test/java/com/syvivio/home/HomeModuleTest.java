/*
 * Checks the home screen after login and where its entries lead: the IM connection, the stored
 * profile, the task count and the embedded conversation list, then the routes that each row, the
 * avatar and the menu open, and the avatar's refresh on a profile change event.
 */
package com.syvivio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvivio.home.activity.HomeActivity;
import com.syvivio.im.ImAppTest;
import com.syvivio.im.fragment.CustomConversationListFragment;
import com.syvivio.libcommon.model.event.UpdateUserProfileEvent;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.SpUtils;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeModuleTest extends ImAppTest {

    /** After login the home screen connects to IM, loads the profile and the task count, and embeds the chats. */
    @Test
    public void homeScreenAfterLogin() {
        // login returns the intent it started; it must target HomeActivity, which is then built
        // from that same intent.
        Intent home = login("bob", "bob123");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TextView taskCount = activity.findViewById(R.id.tv_task_count);
        // Waits for both the task count from the server and the nickname saved by the profile
        // load.
        await(() -> "1".equals(taskCount.getText().toString()) && "Bob".equals(SpUtils.getUserInfo().getNickName()));
        assertEquals("bob", RongIM.getInstance().getCurrentUserId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_conversation) instanceof CustomConversationListFragment);
    }

    /** The rows and the menu open their screens; the avatar follows a profile change. */
    @Test
    public void homeRowsOpenTheirScreens() {
        login("alice", "alice123");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertOpens("/moduleWallet/WalletActivity", home.findViewById(R.id.rl_wallet));
        assertOpens("/moduleDac/DacActivity", home.findViewById(R.id.rl_dac));
        assertOpens("/moduleHome/HomeUserTaskActivity", home.findViewById(R.id.rl_task));
        assertOpens("/moduleHome/SearchActivity", home.findViewById(R.id.ll_search));
        assertOpens("/moduleMe/MeActivity", home.findViewById(R.id.iv_avatar));
        // The more button opens a menu whose first entry opens the contact picker.
        click(home.findViewById(R.id.iv_more));
        assertOpensAfter("/moduleHome/SelectContactActivity", () -> tapMenuEntry(0));

        ImageView avatar = home.findViewById(R.id.iv_avatar);
        await(() -> avatar.getDrawable() != null);
        // The current drawable is kept so the wait below ends only when a new image replaces it
        // after the profile event.
        Drawable before = avatar.getDrawable();
        EventBusManager.postEvent(UpdateUserProfileEvent.builder().avatar(backend.url() + "oss/files/seed/bob.png").build());
        await(() -> avatar.getDrawable() != before);
    }
}
