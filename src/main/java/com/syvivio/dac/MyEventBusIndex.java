/*
 * Gives EventBus a prebuilt table of which classes in this module receive which events, so
 * registration can look up handlers in the table instead of scanning each class. The static block
 * fills one shared map, from subscriber class to its handler list, once when the class loads.
 * After that, getSubscriberInfo only reads the map. Every listed handler runs on the Android main
 * thread.
 */
package com.syvivio.dac;

import com.syvivio.dac.activity.CustomiseDacActivity;
import com.syvivio.dac.activity.DacDetailsActivity;
import com.syvivio.dac.activity.DacTaskActivity;
import com.syvivio.dac.activity.PublicDacActivity;
import com.syvivio.dac.activity.proposal.DacProposalActivity;
import com.syvivio.dac.fragment.DacPostFragment;
import com.syvivio.dac.fragment.TaskCommunityFragment;
import com.syvivio.libcommon.model.event.ActiveEvent;
import com.syvivio.libcommon.model.event.ConfigTaskEvent;
import com.syvivio.libcommon.model.event.CreateTaskEvent;
import com.syvivio.libcommon.model.event.DacCreateConfirmEvent;
import com.syvivio.libcommon.model.event.PostCommentEvent;
import com.syvivio.libcommon.model.event.PublishPostEvent;
import com.syvivio.libcommon.model.event.RefreshProposalListEvent;
import com.syvivio.libcommon.model.event.SwapEvent;
import com.syvivio.libcommon.model.event.UpdateDacEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; written only during static initialisation and read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets EventBus also consult superclass entries of the subscriber. Handler
        // names are matched as strings against the subscriber's methods, so renaming a handler
        // means changing its string here too.
        putIndex(new SimpleSubscriberInfo(DacProposalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshProposalListEvent", RefreshProposalListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DacTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigTaskEvent", ConfigTaskEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DacDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateDacEvent", UpdateDacEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSwapEvent", SwapEvent.class, ThreadMode.MAIN),
        }));

        // CustomiseDacActivity and PublicDacActivity both take DacCreateConfirmEvent, so one
        // posted event reaches each of them that is registered at the time.
        putIndex(new SimpleSubscriberInfo(CustomiseDacActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDacCreateConfirmEvent", DacCreateConfirmEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PublicDacActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDacCreateConfirmEvent", DacCreateConfirmEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TaskCommunityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CreateTaskEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DacPostFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishPostEvent", PublishPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActiveEvent", ActiveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPostCommentEvent", PostCommentEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces an earlier entry for the same class, so a class listed twice would
        // keep only its last handler list.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class absent from the map, such as a subclass not listed here, yields null, which
        // tells EventBus this index has nothing for it.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
