package com.velrilio.sdk.models;

import com.czhj.sdk.common.models.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The strategy server's answer: code 0 with a waterfall (or none when the client's sign is current)
 * and the sign to send next time, or an error code and message; uid is AES-encrypted.
 */
public class WaterfallResponse extends Message {
    public static final Adapter ADAPTER = new Adapter();

    public final int code;
    public final Waterfall waterfall;
    public final String sign;
    public final String error_message;
    public final String uid;

    public WaterfallResponse(int code, Waterfall waterfall, String sign, String error_message, String uid) {
        this.code = code;
        this.waterfall = waterfall;
        this.sign = sign;
        this.error_message = error_message;
        this.uid = uid;
    }

    public static class Adapter {
        public WaterfallResponse decode(byte[] data) throws JSONException {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject waterfall = json.optJSONObject("waterfall");
            return new WaterfallResponse(json.getInt("code"),
                    waterfall == null ? null : new Waterfall(waterfall.optString("placement_id", null), waterfall.optString("strategy_id", null)),
                    json.optString("sign", null), json.optString("error_message", null), json.optString("uid", null));
        }
    }
}
