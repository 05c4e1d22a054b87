/*
 * Parses custom instant-message payloads as UTF-8 JSON into Body objects and dispatches them. Call
 * commands go straight to TRTCInComing.accept whether or not a listener is set. Any other command
 * goes to the single registered listener; addNewMessageListener replaces that listener and
 * clearListener removes it.
 */
package pacs.app.galmenix.com.avchat.trtc.tim;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.avchat.receiver.TRTCInComing;

public class NewMessage {

    private static NewMessage instance;
    private final Context context;
    /**
     * Only one listener is held, so registering a new one drops the previous one.
     */
    private NewMessage.OnTimNewMessage listener;

    public NewMessage(Context context) {
        this.context = context;
    }

    public static NewMessage getInstance(Context context) {
        synchronized (NewMessage.class) {
            if (instance == null) instance = new NewMessage(context);
            return instance;
        }
    }

    public void reset() {

    }

    public void addNewMessageListener(OnTimNewMessage listener) {
        this.listener = listener;
    }

    public void onCustomMessage(String conversationId, byte[] data) {
        parseCustomMessage(conversationId, data);
    }

    private void parseCustomMessage(String conversationId, byte[] data) {
        try {
            if (data !=  null) {
                Logger.e("get im data length ---->" +data.length);
            }
            // Null data makes this constructor throw, and the catch below turns that into a log
            // entry.
            String json = new String(data, "UTF-8");
            Body body = new Gson().fromJson(json, Body.class);
            // Gson returns null for empty input, so an empty payload stops here after it is
            // logged.
            if (body == null) {
                Logger.e("get new parserCustomMessage  body = null json-->" +json + " elem.getData() size --->" + data.length);
                return;
            }
            Logger.e("Im message ----->" + json);
            if (TextUtils.equals(body.getCommand(), TCommand.CALL.getCommand())) {
                TRTCInComing.accept(context, body);
            } else if (listener != null) {
                Logger.e("call back message listener");
                // The raw JSON goes to the listener along with the Body, so it can read fields
                // that Body does not map.
                listener.onMessage(conversationId, body, json);
            }
        } catch (Exception e) {
            Logger.e("parserCustomMessage error:" +e.getMessage());
        }
    }

    public void clearListener() {
        this.listener = null;
    }

    public interface OnTimNewMessage {
        void onMessage(String conversationId, Body body, String data);
    }

}
