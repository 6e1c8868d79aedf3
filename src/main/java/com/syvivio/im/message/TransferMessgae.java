/*
 * Defines an IM transfer message holding a token symbol, an amount kept as the string quality, and
 * to and from values. encode and the byte[] constructor convert these fields to and from UTF-8
 * JSON. writeToParcel and the Parcel constructor copy the same four fields and the sender UserInfo
 * in one fixed order. The tag flags mark it as counted toward unread and stored.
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
 * 自定义转账消息：代币符号、数量、收款人和付款人
 */
@MessageTag(value = "UTU:TransferMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TransferMessgae extends MessageContent {

    private static final String TAG = "自定义转账消息";

    private String symbol;
    /**
     * The amount is kept as text; nothing here parses or checks it.
     */
    private String quality;
    private String to;
    private String from;

    public TransferMessgae() {
    }

    public static TransferMessgae obtain() {
        return new TransferMessgae();
    }

    public static final Parcelable.Creator<TransferMessgae> CREATOR = new Parcelable.Creator<TransferMessgae>() {

        @Override
        public TransferMessgae createFromParcel(Parcel source) {
            return new TransferMessgae(source);
        }

        @Override
        public TransferMessgae[] newArray(int size) {
            return new TransferMessgae[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Read back by position in the Parcel constructor, so any added field must take the same
        // slot in both.
        ParcelUtils.writeToParcel(dest, getSymbol());
        ParcelUtils.writeToParcel(dest, getQuality());
        ParcelUtils.writeToParcel(dest, getTo());
        ParcelUtils.writeToParcel(dest, getFrom());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected TransferMessgae(Parcel in) {
        setSymbol(ParcelUtils.readFromParcel(in));
        setQuality(ParcelUtils.readFromParcel(in));
        setTo(ParcelUtils.readFromParcel(in));
        setFrom(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public TransferMessgae(byte[] data) {
        if (data == null) {
            // Null data yields a message with all fields null.
            RLog.e(TAG, "data id null");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            setSymbol(jsonObj.optString("symbol", null));
            // The null fallback keeps missing keys as null.
            setQuality(jsonObj.optString("quality", null));
            setTo(jsonObj.optString("to", null));
            setFrom(jsonObj.optString("from", null));
        } catch (JSONException | UnsupportedEncodingException e) {
            // On invalid JSON, or a non-object user value, the error is logged and the fields
            // after the failing call stay null.
            RLog.e(TAG, "decode " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt omits null fields, so decoding this output restores them as null.
            jsonObj.putOpt("user", getJSONUserInfo());
            jsonObj.putOpt("symbol", getSymbol());
            jsonObj.putOpt("quality", getQuality());
            jsonObj.putOpt("to", getTo());
            jsonObj.putOpt("from", getFrom());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e(TAG, "encode " + e.getMessage());
        }
        // Null tells the caller that encoding failed.
        return null;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
