/*
 * Turns the JSON payload of a custom group notification message into one line of text, both for
 * the centered item in the message list and for the conversation summary. Both the bind method and
 * the summary method first parse the payload with jsonToBean. They then work out the acting
 * member's display name and a joined list of the affected users' names, writing 你 for the current
 * user, and pick a sentence by the event type. The two paths build text the same way but fall back
 * differently: binding returns early on missing input and shows a fixed text on any exception,
 * while the summary keeps a generic tag.
 */
package com.syvivio.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.syvivio.im.R;
import com.syvivio.im.message.CustomGroupNotificationMessage;
import com.syvivio.im.model.CustomGroupNotificaitonMessageData;
import com.syvivio.im.model.CustomGroupNotificaitonMessageData.Member;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description: 自定义群组通知消息类型
 */
public class CustomGroupNotificationMessageProvider extends BaseMessageItemProvider<CustomGroupNotificationMessage> {
    /**
     * Tag for the RLog errors from binding, summary building and JSON parsing.
     */
    private static final String TAG = "CustomGroupInfoProvider";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // These inherited config flags make the item a centered line of text with no bubble,
        // portrait, read state, warning or progress; binding fills its tv_msg view.
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.im_message_system);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CustomGroupNotificationMessage groupNotificationMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // All of binding runs inside one try, so a null field anywhere below falls to the catch,
        // which logs it and shows the fixed fallback text.
        try {
            // Each early return skips setText, so tv_msg keeps whatever text it already had.
            if (groupNotificationMessage == null) {
                return;
            }
            if (uiMessage == null) {
                return;
            }
            if (groupNotificationMessage.getData() == null) {
                return;
            }
            // jsonToBean never returns null; for unparsable JSON it returns an empty bean, whose
            // null type later triggers the empty-type return.
            CustomGroupNotificaitonMessageData data = jsonToBean(groupNotificationMessage.getData());
            String type = data.getType();
            // name and id start as empty strings, so a payload without a member leaves both empty
            // rather than null; the empty id later selects the sentences with no acting member.
            String name = "";
            String id = "";
            List<Member> users = null;
            String joinname = null;
            if (data.getMember() != null) {
                name = data.getMember().getName();
                id = data.getMember().getId();
            }
            String currentUserId = RongIM.getInstance().getCurrentUserId();

            // name is null here only when member exists but its JSON had no name, because
            // jsonToBean reads that name with a null default. So id is that member's id, and the
            // cached user info is asked for a display name.
            if (name == null) {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                if (userInfo != null) {
                    name = userInfo.getName();
                    if (name == null) {
                        name = data.getMember().getName();
                    }
                }
            }

            users = data.getUsers();

            // joinname comes from the users list. One entry gives that name alone, several give
            // the names joined with '， ', and the current user is written as 你 in both cases. With
            // no list or an empty list it stays null.
            if (users!=null){
                if (users!=null && users.size() == 1) {
                    // The single entry is compared to the current user id to choose between its
                    // name and 你.
                    if (users.get(0) == null || !users.get(0).getId().equals(currentUserId)) {
                        joinname = users.get(0).getName();
                    } else {
                        joinname = "你";
                    }
                } else if (users != null && users.size() > 1) {
                    StringBuilder joinNames = new StringBuilder();
                    for (Member item : users) {
                        if (item != null && item.getId().equals(currentUserId)) {
                            joinNames.append("你");
                        } else {
                            joinNames.append(item.getName());
                        }
                        joinNames.append("， ");
                    }
                    // The loop appends a separator after every name, so cutting at the last '，'
                    // drops the trailing one. Users Ann and the current user give 'Ann， 你， ' and
                    // then 'Ann， 你'.
                    joinname = joinNames.toString().substring(0, joinNames.lastIndexOf("，"));
                }
            }

            // This check comes after the name work, so an empty or null type still resolves names
            // but leaves the text unchanged.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "invite": //邀请
                case "addMembers": // 邀请
                    // An empty id means the payload had no member, so no inviter is named and only
                    // the added users appear.
                    if (TextUtils.isEmpty(id)) {
                        holder.setText(R.id.tv_msg, joinname + "加入了群组");
                    } else {
                        // When the current user is the inviter, 你 replaces the inviter's name.
                        if (!data.getMember().getId().equals(RongIM.getInstance().getCurrentUserId())) {
                            holder.setText(R.id.tv_msg, name + "邀请 " + joinname + " 加入群组");
                        } else {
                            holder.setText(R.id.tv_msg, "你 邀请 " + joinname + " 加入群组");
                        }
                    }
                    break;
                case "join": //加入群组
                    // Unlike invite, join builds its text from name, not joinname; with an empty
                    // id name is also empty, so the text is the bare phrase.
                    if (TextUtils.isEmpty(id)) {
                        holder.setText(R.id.tv_msg, name + "加入了群组");
                    } else {
                        if (RongIM.getInstance().getCurrentUserId().equals(data.getMember().getId())) {
                            holder.setText(R.id.tv_msg, "你 加入群组");
                        } else {
                            holder.setText(R.id.tv_msg, name + " 加入群组");
                        }
                    }
                    break;
                case "quit": //退出群组
                    // quit has no current-user check, so the member's name is shown even when that
                    // member is the current user.
                    holder.setText(R.id.tv_msg, name + " 退出了群组");
                    break;
                case "remMembers": //移出群组
                    // remMembers calls getMember() without a null check; a payload without a
                    // member throws here, and the catch shows the fallback text.
                    if (!data.getMember().getId().equals(RongIM.getInstance().getCurrentUserId())) {
                        holder.setText(R.id.tv_msg, name + "将 " + joinname + " 移出群组");
                    } else {
                        holder.setText(R.id.tv_msg, "你 将 " + joinname + " 移出群组");
                    }
                    break;
                case "changeAdmin": //群管理员变更
                    // changeAdmin reads the separate user object rather than member, and uses a
                    // generic sentence when that object is absent.
                    if (data.getUser() != null) {
                        String userId = data.getUser().getId();
                        if (userId != null && userId.equals(currentUserId)) {
                            holder.setText(R.id.tv_msg, "你 " + " 已成为新的群管理员");
                        } else {
                            holder.setText(R.id.tv_msg, data.getUser().getName() + " 已成为新的群管理员");
                        }
                    } else {
                        holder.setText(R.id.tv_msg, "群管理员已变更");
                    }
                    break;
                case "unbind": //解除社区关联
                    // The community name fills the %s slot; without a dac object, a sentence with
                    // no name is used.
                    if (data.getDac() != null) {
                        holder.setText(R.id.tv_msg, String.format("当前群聊已移除与%s的社区关联", data.getDac().getName()));
                    } else {
                        holder.setText(R.id.tv_msg, String.format("当前群聊已移除社区关联"));
                    }
                    break;
                case "bind": //关联社区
                    if (data.getDac() != null) {
                        holder.setText(R.id.tv_msg, String.format("当前群聊添加%s为关联社区", data.getDac().getName()));
                    } else {
                        holder.setText(R.id.tv_msg, String.format("当前群聊添加了关联社区"));
                    }
                    break;
                // updateProfile shows a fixed sentence and uses none of the parsed names.
                case "updateProfile": //群信息更改
                    holder.setText(R.id.tv_msg, "当前群介绍已更新");
                    break;
                default:
                    // Any type not listed gets the same fixed text that the catch uses.
                    holder.setText(R.id.tv_msg, "暂不支持显示此类消息");
                    break;
            }
        } catch (Exception e) {
            RLog.e(TAG, "bindView", e);
            // The fallback text is written here so the item never keeps stale or empty content
            // after an error.
            holder.setText(R.id.tv_msg, "暂不支持显示此类消息");
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matching by runtime class is how the message list picks this provider for a given
        // message content.
        return messageContent instanceof CustomGroupNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomGroupNotificationMessage message) {
        if (message == null) {
            return null;
        }
        // The generic tag is returned whenever nothing below replaces it: an unknown type, or any
        // exception while parsing or formatting.
        SpannableString spannableString = new SpannableString("[群组通知]");

        try {
            // Unlike binding, there is no check for null data here; jsonToBean's own catch turns
            // bad input into an empty bean.
            CustomGroupNotificaitonMessageData data = jsonToBean(message.getData());
            String type = data.getType();
            String name = "";
            String id = "";
            List<Member> users = null;
            String joinname = null;
            String currentUserId = RongIM.getInstance().getCurrentUserId();
            if (data.getMember() != null) {
                name = data.getMember().getName();
                id = data.getMember().getId();
            }
            // This is the same lookup as in binding, but a name that is still missing falls back
            // to the member id, so the summary still has some label.
            if (name == null) {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                if (userInfo != null) {
                    name = userInfo.getName();
                }
                if (name == null) {
                    name = data.getMember().getId();
                }
            }
            users = data.getUsers();

            // joinname is built exactly as in binding, with 你 for the current user and '， '
            // between names.
            if (users!=null){
                if (users!=null && users.size() == 1) {
                    if (users.get(0) == null || !users.get(0).getId().equals(currentUserId)) {
                        joinname = users.get(0).getName();
                    } else {
                        joinname = "你";
                    }
                } else if (users != null && users.size() > 1) {
                    StringBuilder joinNames = new StringBuilder();
                    for (Member item : users) {
                        if (item != null && item.getId().equals(currentUserId)) {
                            joinNames.append("你");
                        } else {
                            joinNames.append(item.getName());
                        }
                        joinNames.append("， ");
                    }
                    joinname = joinNames.toString().substring(0, joinNames.lastIndexOf("，"));
                }
            }
            // A null type makes this switch throw, and the catch turns that into the generic tag.
            switch (type) {
                case "invite": //邀请
                case "addMembers": // 邀请
                    // This empty-id branch builds from name, where binding uses joinname, so the
                    // two texts can differ for a payload without a member.
                    if (TextUtils.isEmpty(id)) {
                        spannableString = new SpannableString(name + "加入了群组");
                    } else {
                        // id came from the member above, so this is the same comparison binding
                        // makes against getMember().getId().
                        if (!id.equals(currentUserId)) {
                            spannableString = new SpannableString(name + "邀请 " + joinname + " 加入群组");
                        } else {
                            spannableString = new SpannableString("你 邀请 " + joinname + " 加入群组");
                        }
                    }
                    break;
                case "join": //加入群组
                    if (TextUtils.isEmpty(id)) {
                        spannableString = new SpannableString(name + "加入了群组");
                    } else {
                        if (RongIM.getInstance().getCurrentUserId().equals(data.getMember().getId())) {
                            spannableString = new SpannableString("你 加入群组");
                        } else {
                            spannableString = new SpannableString(name + " 加入群组");
                        }
                    }
                    break;
                case "quit": //退出群组
                    spannableString = new SpannableString(name + " 退出了群组");
                    break;
                case "remMembers": //移出群组
                    // As in binding, a missing member throws here and the summary stays the
                    // generic tag.
                    if (!data.getMember().getId().equals(RongIM.getInstance().getCurrentUserId())) {
                        spannableString = new SpannableString(name + "将 " + joinname + " 移出群组");
                    } else {
                        spannableString = new SpannableString("你 将 " + joinname + " 移出群组");
                    }
                    break;
                case "changeAdmin": //群管理员变更
                    if (data.getUser() != null) {
                        String userId = data.getUser().getId();
                        if (userId != null && userId.equals(currentUserId)) {
                            spannableString = new SpannableString("你 " + "已成为新的群管理员");
                        } else {
                            spannableString = new SpannableString(data.getUser().getName() + "已成为新的群管理员");
                        }
                    } else {
                        spannableString = new SpannableString("群管理员已变更");
                    }
                    break;
                case "unbind": //解除社区关联
                    if (data.getDac() != null) {
                        spannableString = new SpannableString(String.format("当前群聊已移除与%s的社区关联", data.getDac().getName()));
                    } else {
                        spannableString = new SpannableString(String.format("当前群聊已移除社区关联"));
                    }
                    break;
                case "bind": //关联社区
                    if (data.getDac() != null) {
                        spannableString = new SpannableString(String.format("当前群聊添加%s为关联社区", data.getDac().getName()));
                    } else {
                        spannableString = new SpannableString(String.format("当前群聊添加了关联社区"));
                    }
                    break;
                case "updateProfile": //群信息更改
                    spannableString = new SpannableString("当前群介绍已更新");
                    // There is no default case, so other types keep the generic tag.
                    break;
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a summary is always returned for a non-null
            // message.
            RLog.e(TAG, "getContentSummary", e);
        }
        return spannableString;
    }

    /**
     * Each top-level key is optional through has(). Inside user and dac, both "id" and "name" are
     * read with getString, while member and each users entry read only "id" with getString and
     * "name" is optional. A missing one that is required throws, and parsing stops with
     * the fields set so far kept. For example, a bad "dac" keeps the type, member and user but
     * loses comName and users.
     */
    private CustomGroupNotificaitonMessageData jsonToBean(String customGroupNotificaitonMessageData) {
        // The bean is created before parsing and returned even when parsing fails, so callers
        // never get null; fields that are not reached stay at the bean's defaults.
        CustomGroupNotificaitonMessageData customGroupNotificaitonMessageData1 = new CustomGroupNotificaitonMessageData();

        try {
            JSONObject jsonObject = new JSONObject(customGroupNotificaitonMessageData);
            if (jsonObject.has("type")) {
                customGroupNotificaitonMessageData1.setType(jsonObject.getString("type"));
            }
            if (jsonObject.has("member")) {
                JSONObject member = jsonObject.getJSONObject("member");
                // The member name has a null default, which lets the callers detect a missing name
                // and look one up. Each users entry uses optString without a default, which yields
                // an empty string instead.
                customGroupNotificaitonMessageData1.setMember(CustomGroupNotificaitonMessageData.Member.builder().id(member.getString("id")).name(member.optString("name", null)).build());
            }
            if (jsonObject.has("user")) {
                JSONObject user = jsonObject.getJSONObject("user");
                customGroupNotificaitonMessageData1.setUser(CustomGroupNotificaitonMessageData.Member.builder().id(user.getString("id")).name(user.getString("name")).build());
            }
            if (jsonObject.has("dac")) {
                JSONObject dac = jsonObject.getJSONObject("dac");
                customGroupNotificaitonMessageData1.setDac(CustomGroupNotificaitonMessageData.Dac.builder().id(dac.getString("id")).name(dac.getString("name")).build());
            }
            if (jsonObject.has("comName")) {
                customGroupNotificaitonMessageData1.setComName(jsonObject.getString("comName"));
            }

            if (jsonObject.has("users")) {
                JSONArray users = jsonObject.getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    JSONObject user = users.getJSONObject(i);
                    customGroupNotificaitonMessageData1.getUsers().add(CustomGroupNotificaitonMessageData.Member.builder().id(user.getString("id")).name(user.optString("name")).build());
                }
            }
        } catch (Exception e) {
            RLog.e(TAG, "jsonToBean", e);
        }

        return customGroupNotificaitonMessageData1;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CustomGroupNotificationMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false for every click; this provider adds no click action.
        return false;
    }
}
