package app.galmenix.com.hhsdk.utils;

import android.text.Html;
import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.net.secret.HHCheckSumBuilder;

public class HHStringUtils {
    /** The key the query's signature is made with. */
    public static final String SIGN_KEY = "galmenix";

    public static String getSHA1(String value) {
        if (value == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            return HHCheckSumBuilder.toHex(md.digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static CharSequence formatHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String base64(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Base64 of the text's UTF-8 bytes. */
    public static String base64(String text) {
        return text == null ? "" : base64(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** key=value pairs joined by '&', keys in order, null values left out. */
    public static String createLinkString(Map<String, Object> params, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            if (value == null) continue;
            // a list or an object (a message's pictures) goes as its JSON
            String text = value instanceof java.util.Collection || value instanceof Map ? new com.google.gson.Gson().toJson(value) : String.valueOf(value);
            if (encode) {
                try {
                    text = URLEncoder.encode(text, "UTF-8");
                } catch (Exception ignored) {
                }
            }
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(text);
        }
        return sb.toString();
    }

    /** SHA-1 of the unencoded, ordered query with the sign key at its end. */
    public static String sign(Map<String, Object> params) {
        return getSHA1(createLinkString(params, false) + SIGN_KEY);
    }

    public static String createToken(long uuid) {
        return getSHA1(uuid + SIGN_KEY);
    }

    /** A bank number in groups of four, the middle groups hidden: 6222 **** **** 1234. */
    public static String formartBankNumber(String number) {
        if (number == null || number.length() <= 8) return number;
        StringBuilder sb = new StringBuilder(number.substring(0, 4));
        for (int i = 4; i < number.length() - 4; i += 4) sb.append(" ****");
        return sb.append(' ').append(number.substring(number.length() - 4)).toString();
    }
}
