/*
 * Group notice message that carries data, content and extra strings plus the sender's user info.
 * It has a JSON byte form and a Parcel form. In JSON, content travels under the key "message". In
 * the Parcel form the order is data, content, extra, user info. It has no mention or
 * burn-after-read fields.
 */
package com.syvivio.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre/>
 * 描述：CustomGroupNotificationMessage 自定义群公告消息
 * </pre>
 */
@MessageTag(value = "IM:GroupMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomGroupNotificationMessage extends MessageContent {

    /**
     * Sent and read under the JSON key "data".
     */
    private String data;
    /**
     * Sent and read under the JSON key "message", not "content".
     */
    private String content;
    private String extra;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * GroupNotificationMessage的自定义对象的解析类。
     */
    public static final Parcelable.Creator<CustomGroupNotificationMessage> CREATOR = new Parcelable.Creator<CustomGroupNotificationMessage>() {
        @Override
        public CustomGroupNotificationMessage createFromParcel(Parcel source) {
            return new CustomGroupNotificationMessage(source);
        }

        @Override
        public CustomGroupNotificationMessage[] newArray(int size) {
            return new CustomGroupNotificationMessage[size];
        }
    };

    /**
     * Private, so instances come only from obtain, the Parcel constructor or the byte[]
     * constructor.
     */
    private CustomGroupNotificationMessage() {
    }

    /**
     * Reads in the same order writeToParcel writes. Changing the order on either side shifts every
     * later field.
     */
    public CustomGroupNotificationMessage(Parcel in) {
        setData(ParcelUtils.readFromParcel(in));//data
        setContent(ParcelUtils.readFromParcel(in));//content
        setExtra(ParcelUtils.readFromParcel(in));//extra
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * GroupNotificationMessage 类的构造方法，只使用 data 和 message。
     *
     * @param data    消息内容中的额外信息。
     * @param message 消息内容。
     * @return CustomGroupNotificationMessage
     */
    public static CustomGroupNotificationMessage obtain(String member, String type, List<String> userNames, String data, String message) {
        // Extra and user info start as null and are left out of encode until they are set.
        CustomGroupNotificationMessage customGroupNotificationMessage = new CustomGroupNotificationMessage();
        customGroupNotificationMessage.data = data;
        customGroupNotificationMessage.content = message;
        return customGroupNotificationMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Empty or null strings get no key. Because decoding uses optString, a missing key
            // comes back as "" rather than null. For example, content "" gives no "message" key
            // and decodes to content "".
            if (!TextUtils.isEmpty(data)) {
                jsonObj.put("data", data);
            }
            if (!TextUtils.isEmpty(content)) {
                jsonObj.put("message", content);
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            // User info is nested under "user", the only key the byte[] constructor checks with
            // has before reading.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e( "GroupNotificationMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e( "GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }

        return null;
    }

    /**
     * 构造函数。
     *
     * @param data data为传入的JSON数据
     */
    public CustomGroupNotificationMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e( "GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }
        try {
            // A JSONException from malformed text is logged, and the fields keep whatever values
            // were set before the failure.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            // optString returns "" for a missing key, so {"message":"hi"} gives content "hi", with
            // data and extra both "".
            setData(jsonObj.optString("data"));
            setContent(jsonObj.optString("message"));
            setExtra(jsonObj.optString("extra"));
        } catch (JSONException e) {
            RLog.e( "GroupNotificationMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: data, content, extra, then user info.
        ParcelUtils.writeToParcel(dest, data);// 将data字符串写入 dest中
        ParcelUtils.writeToParcel(dest, content);// 将content写入 dest中
        ParcelUtils.writeToParcel(dest, extra);// 将extra写入 dest中
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
