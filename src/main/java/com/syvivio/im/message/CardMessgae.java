/*
 * Chat message that carries a person's card: avatar, nickname, user id and recommender name, plus
 * content and extra. It has two wire forms. encode and the byte[] constructor share the JSON keys,
 * and writeToParcel and the Parcel constructor must write and read fields in the same order.
 * Encoding and parsing errors are logged, not thrown, so a failed parse leaves a partly filled
 * message.
 */
package com.syvivio.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this message type when sending and receiving. The flags mark it as
 * stored and counted as unread.
 */
@MessageTag(value = "UTU:CardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CardMessgae extends MessageContent {

    private static final String TAG = "自定义个人名片消息";

    private String extra;
    private String content;
    private String avatar;
    private String nickName;
    private String userId;

    /**
     * Optional in JSON, and written last in both the JSON and the Parcel form.
     */
    private String recommendName ;

    public CardMessgae() {
    }

    /**
     * Same as the no-argument constructor, so every field starts as null or false.
     */
    public static CardMessgae obtain() {
        return new CardMessgae();
    }

    /**
     * Android uses this to rebuild the message from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CardMessgae> CREATOR = new Parcelable.Creator<CardMessgae>() {

        @Override
        public CardMessgae createFromParcel(Parcel source) {
            return new CardMessgae(source);
        }

        @Override
        public CardMessgae[] newArray(int size) {
            return new CardMessgae[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write order is avatar, nickname, userId, extra, content, user info, mention info,
        // destruct flag, destruct time, recommend name. The Parcel constructor reads in this exact
        // order, so a new field must be appended in the same position in both.
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getNickName());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        // The boolean is stored as an int, 1 for true and 0 for false, and is read back by
        // comparing with 1.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
        ParcelUtils.writeToParcel(dest, getRecommendName());
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reading one field out of place shifts every
     * field after it.
     */
    protected CardMessgae(Parcel in) {
        setAvatar(ParcelUtils.readFromParcel(in));
        setNickName(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
        setRecommendName(ParcelUtils.readFromParcel(in));
    }


    /**
     * Decodes the JSON that encode produces. A null array only logs and leaves every field unset.
     * Each key is applied only when present. For example, {"nickName":"A","isBurnAfterRead":true}
     * sets nickName to "A" and the destruct flag to true, while avatar and userId stay null.
     */
    public CardMessgae(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data id null");
            return;
        }
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java runtime must support, so this catch is not expected to
            // run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }


        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // getJSONObject throws when "user" or "mentionedInfo" is not an object. The throw
            // jumps to the catch and skips every key after it.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            // isBurnAfterRead maps to the destruct flag and burnDuration to the destruct time,
            // matching the keys encode writes.
            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.optBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.optLong("burnDuration"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("avatar")) {
                setAvatar(jsonObj.optString("avatar"));
            }
            if (jsonObj.has("nickName")) {
                setNickName(jsonObj.optString("nickName"));
            }
            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }
            if(jsonObj.has("recommendName")) {
                setRecommendName(jsonObj.optString("recommendName"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    @Override
    public byte[] encode() {
        // String fields are written only when non-empty, so an empty string does not survive a
        // round trip. For example, nickName "" gives no "nickName" key, and decoding leaves
        // nickName null.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            // The user and mention objects are nested whole under "user" and "mentionedInfo",
            // which the byte[] constructor parses back.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());

            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());

            }
            if (!TextUtils.isEmpty(getAvatar())) {
                jsonObj.put("avatar", getAvatar());
            }
            if (!TextUtils.isEmpty(getNickName())) {
                jsonObj.put("nickName", getNickName());
            }
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", getUserId());
            }
            if (!TextUtils.isEmpty(getRecommendName())) {
                jsonObj.put("recommendName", getRecommendName());
            }
            // The burn flag and duration are always written, even as false and 0, so decoding
            // always finds both keys.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // A JSONException above still reaches this line and returns whatever keys were added
            // before the error. null is returned only if the UTF-8 encoding fails.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }
}
