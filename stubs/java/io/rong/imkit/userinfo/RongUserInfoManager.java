// Stand-in for the RongCloud IM SDK (user info manager), which can't be had (native code, no server):
// caches of users, groups and group members. A miss asks the app's provider once; a provider that
// answers null fills the cache later through a refresh call, and every refresh tells the kit's
// screens (on the main thread) to redraw.
package io.rong.imkit.userinfo;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.userinfo.db.model.GroupMember;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the user, group and member caches only in memory, so they are empty again after each
 * start; the SDK keeps them in a database.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private UserDataProvider.UserInfoProvider mUserInfoProvider;
    private UserDataProvider.GroupInfoProvider mGroupInfoProvider;
    private UserDataProvider.GroupUserInfoProvider mGroupUserInfoProvider;
    private boolean mCacheUserInfo = true;
    private boolean mCacheGroupInfo = true;
    private boolean mCacheGroupUserInfo = true;
    private final Map<String, UserInfo> mUsers = new HashMap<>();
    private final Map<String, Group> mGroups = new HashMap<>();
    private final Map<String, GroupUserInfo> mGroupUsers = new HashMap<>();
    /** Keys already asked of a provider that answered null; they wait for a refresh. */
    private final Set<String> mPending = new HashSet<>();
    private UserInfo mCurrentUserInfo;
    private final List<Runnable> mObservers = new CopyOnWriteArrayList<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        mUserInfoProvider = provider;
        forgetPending("u:");
        mCacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        mGroupInfoProvider = provider;
        forgetPending("g:");
        mCacheGroupInfo = isCacheGroupInfo;
    }

    public void setGroupUserInfoProvider(UserDataProvider.GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        mGroupUserInfoProvider = provider;
        forgetPending("m:");
        mCacheGroupUserInfo = isCacheGroupUserInfo;
    }

    public UserInfo getUserInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        UserInfo userInfo;
        synchronized (this) {
            userInfo = mUsers.get(userId);
            if (userInfo != null || mUserInfoProvider == null || !mPending.add("u:" + userId)) {
                return userInfo;
            }
        }
        userInfo = mUserInfoProvider.getUserInfo(userId);
        if (userInfo != null) {
            synchronized (this) {
                mPending.remove("u:" + userId);
                if (mCacheUserInfo) {
                    mUsers.put(userId, userInfo);
                }
            }
        }
        return userInfo;
    }

    public Group getGroupInfo(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        synchronized (this) {
            Group group = mGroups.get(groupId);
            if (group != null || mGroupInfoProvider == null || !mPending.add("g:" + groupId)) {
                return group;
            }
        }
        io.rong.imkit.userinfo.db.model.Group answer = mGroupInfoProvider.getGroupInfo(groupId);
        if (answer == null) {
            return null;
        }
        Group group = new Group(groupId, answer.name, TextUtils.isEmpty(answer.portraitUrl) ? null : Uri.parse(answer.portraitUrl));
        synchronized (this) {
            mPending.remove("g:" + groupId);
            if (mCacheGroupInfo) {
                mGroups.put(groupId, group);
            }
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        String key = groupId + "|" + userId;
        synchronized (this) {
            GroupUserInfo info = mGroupUsers.get(key);
            if (info != null || mGroupUserInfoProvider == null || !mPending.add("m:" + key)) {
                return info;
            }
        }
        GroupMember member = mGroupUserInfoProvider.getGroupUserInfo(groupId, userId);
        if (member == null) {
            return null;
        }
        GroupUserInfo info = new GroupUserInfo(groupId, userId, member.memberName);
        synchronized (this) {
            mPending.remove("m:" + key);
            if (mCacheGroupUserInfo) {
                mGroupUsers.put(key, info);
            }
        }
        return info;
    }

    /** The user set by RongIM.setCurrentUserInfo, unless another user has connected since. */
    public UserInfo getCurrentUserInfo() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (mCurrentUserInfo != null && (userId == null || userId.equals(mCurrentUserInfo.getUserId()))) {
            return mCurrentUserInfo;
        }
        return getUserInfo(userId);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            mUsers.put(userInfo.getUserId(), userInfo);
            mPending.remove("u:" + userInfo.getUserId());
        }
        changed();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            mGroups.put(group.getId(), group);
            mPending.remove("g:" + group.getId());
        }
        changed();
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        if (groupUserInfo == null) {
            return;
        }
        String key = groupUserInfo.getGroupId() + "|" + groupUserInfo.getUserId();
        synchronized (this) {
            mGroupUsers.put(key, groupUserInfo);
            mPending.remove("m:" + key);
        }
        changed();
    }

    /** A new provider is asked again about what the old one left unanswered. */
    private synchronized void forgetPending(String prefix) {
        for (Iterator<String> it = mPending.iterator(); it.hasNext(); ) {
            if (it.next().startsWith(prefix)) {
                it.remove();
            }
        }
    }

    /** The kit's screens listen here to redraw names and portraits. */
    public void addUserDataObserver(Runnable observer) {
        mObservers.add(observer);
    }

    public void removeUserDataObserver(Runnable observer) {
        mObservers.remove(observer);
    }

    private void changed() {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable observer : mObservers) {
            handler.post(observer);
        }
    }
}
