/*
 * Defines an IM message carrying a group's id, QR content, name, avatar and recommender name.
 * encode and the byte[] constructor map these fields to and from a UTF-8 JSON object.
 * writeToParcel and the Parcel constructor copy them, plus the sender UserInfo, in one fixed
 * order. The MessageTag flags mark it as counted toward unread and stored.
 */
package com.syvivio.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义群二维码名片消息：群id、二维码内容、群名称、群头像和推荐人
 */
@MessageTag(value = "UTU:GroupQRMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GroupQRMessgae extends MessageContent {

    private static final String TAG = "自定义群二维码消息";

    private String groupId;
    private String qrCode;
    private String groupName;
    private String avatar;
    private String recommendName;

    /**
     * Empty message to be filled through setters; obtain returns the same.
     */
    public GroupQRMessgae() {
    }

    public static GroupQRMessgae obtain() {
        return new GroupQRMessgae();
    }

    /**
     * Rebuilds messages from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<GroupQRMessgae> CREATOR = new Parcelable.Creator<GroupQRMessgae>() {

        @Override
        public GroupQRMessgae createFromParcel(Parcel source) {
            return new GroupQRMessgae(source);
        }

        @Override
        public GroupQRMessgae[] newArray(int size) {
            return new GroupQRMessgae[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The Parcel constructor reads values back by position, so this order must match it
        // exactly.
        ParcelUtils.writeToParcel(dest, getGroupId());
        ParcelUtils.writeToParcel(dest, getQrCode());
        ParcelUtils.writeToParcel(dest, getGroupName());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getRecommendName());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected GroupQRMessgae(Parcel in) {
        setGroupId(ParcelUtils.readFromParcel(in));
        setQrCode(ParcelUtils.readFromParcel(in));
        setGroupName(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setRecommendName(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public GroupQRMessgae(byte[] data) {
        if (data == null) {
            // Null data leaves every field null instead of throwing.
            RLog.e(TAG, "data id null");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // The user key is optional; without it the message carries no sender info.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            // The null fallback keeps missing keys as null rather than empty strings.
            setGroupId(jsonObj.optString("groupId", null));
            setQrCode(jsonObj.optString("qrCode", null));
            setGroupName(jsonObj.optString("groupName", null));
            setAvatar(jsonObj.optString("avatar", null));
            setRecommendName(jsonObj.optString("recommendName", null));
        } catch (JSONException | UnsupportedEncodingException e) {
            // On invalid JSON, or a user value that is not an object, parsing stops at the failing
            // call, so the fields set after it stay null.
            RLog.e(TAG, "decode " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips null values, so unset fields and a missing user are left out of the
            // JSON rather than written as null.
            jsonObj.putOpt("user", getJSONUserInfo());
            jsonObj.putOpt("groupId", getGroupId());
            jsonObj.putOpt("qrCode", getQrCode());
            jsonObj.putOpt("groupName", getGroupName());
            jsonObj.putOpt("avatar", getAvatar());
            jsonObj.putOpt("recommendName", getRecommendName());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e(TAG, "encode " + e.getMessage());
        }
        // Reached only when encoding throws.
        return null;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }
}
