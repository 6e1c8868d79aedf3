/*
 * Supplies the IM kit's lookups for user, group and group-member info on demand. Each provider
 * registered through XRongIM answers null at once and starts a network request, and the response
 * is later pushed back with setUserInfo, setGroupInfo or setGroupUserInfo. Every fetch
 * subscription is collected with addDisposable. getCurrentUserInfo works from the profile stored
 * in SpUtils and makes no request.
 */
package com.syvivio.im.presenter;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.im.XRongIM;
import com.syvivio.im.api.IMClient;
import com.syvivio.im.contacts.CustomConversationContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.userinfo.db.model.Group;
import io.rong.imkit.userinfo.db.model.GroupMember;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.UserInfo;

public class CustomConversationPresenter extends BasePresenter<CustomConversationContacts.View> implements CustomConversationContacts.ICustomConversationPre {

    public CustomConversationPresenter(CustomConversationContacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    /**
     * 本地数据库用户信息 Provider
     */
    @Override
    public void getUserInfoProvider() {
        // The synchronous answer is always null, and the real data arrives later when
        // getUserInfo's request succeeds and calls XRongIM.setUserInfo.
        XRongIM.setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                CustomConversationPresenter.this.getUserInfo(userId);
                return null;
            }
        }, true);
    }

    /**
     * 本地数据库群信息 Provider
     */
    @Override
    public void getGroupInfoProvider() {
        // This follows the same pattern for groups: the provider answers null now, and
        // getGroupInfo later stores the community name and icon through XRongIM.setGroupInfo.
        XRongIM.setGroupInfoProvider(new UserDataProvider.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                CustomConversationPresenter.this.getGroupInfo(groupId);
                return null;
            }
        }, true);
    }

    /**
     * 本地数据库群成员信息Provider
     */
    @Override
    public void getGroupUserInfoProvider() {
        // This follows the same pattern for members, but the user is looked up by user id alone,
        // because getGroupUserInfo fetches the plain account profile and nothing group-specific.
        XRongIM.setGroupUserInfoProvider(new UserDataProvider.GroupUserInfoProvider() {
            @Override
            public GroupMember getGroupUserInfo(String groupId, String userId) {
                CustomConversationPresenter.this.getGroupUserInfo(groupId, userId);
                return null;
            }
        }, true);
    }

    @Override
    public void getCurrentUserInfo() {
        AccountProfileResp userInfo = SpUtils.getUserInfo();
        // If no profile is stored (SpUtils then answers an empty one, without avatar), the current
        // user info is not set at all. The id always comes from SpUtils.getName(), not from the
        // stored profile.
        if (ObjectUtils.isNotEmpty(userInfo.getAvatar())){
            XRongIM.setCurrentUserInfo(new UserInfo(SpUtils.getName(), userInfo.getNickName(), Uri.parse(userInfo.getAvatar())));
        }
    }


    private void getUserInfo(final String userId) {
        IMClient.getInstance().accountProfile(userId, new BaseObserver<AccountProfileResp>(false, false) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AccountProfileResp accountProfileResp) {
                // The avatar is checked for null because Uri.parse rejects null, so a missing
                // avatar yields a UserInfo with a null portrait, while the nickname is used as
                // returned.
                XRongIM.setUserInfo(new UserInfo(userId, accountProfileResp.getNickName(), accountProfileResp.getAvatar() == null ? null : Uri.parse(accountProfileResp.getAvatar())));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getGroupInfo(final String groupId) {
        // The community profile is requested with an empty string in place of a user name, whereas
        // ConversationPresenter.getGroupDetails passes SpUtils.getName().
        IMClient.getInstance().profile(groupId, "", new BaseObserver<CommunityProfileResp>(false, false) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommunityProfileResp communityProfileResp) {
                // The fully qualified io.rong.imlib.model.Group is needed because the imported
                // Group is the kit's database model returned by the provider, and the icon gets
                // the same null guard as the user avatar.
                XRongIM.setGroupInfo(new io.rong.imlib.model.Group(groupId, communityProfileResp.getName(), communityProfileResp.getIcon() == null ? null : Uri.parse(communityProfileResp.getIcon())));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getGroupUserInfo(final String groupId, final String userId) {
        IMClient.getInstance().accountProfile(userId, new BaseObserver<AccountProfileResp>(false, false) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AccountProfileResp accountProfileResp) {
                // GroupUserInfo is built from the group id, the user id and the nickname only, so
                // the avatar in the response is not used here.
                XRongIM.setGroupUserInfo(new GroupUserInfo(groupId,userId,accountProfileResp.getNickName()));
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
