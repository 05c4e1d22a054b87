/*
 * Sends reply requests through HHDataController's request method, using one instance shared across
 * the process.
 */
package pacs.app.galmenix.com.consultation.reply.sender;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import pacs.app.galmenix.com.consultation.reply.config.HHReplyModel;

public class HHMessageSender extends HHDataController<HHReplyModel> {

    public static HHMessageSender instance;

    public HHMessageSender(Context context) {
        super(context);
    }

    /**
     * Creates the shared sender on the first call and prefers the application context, so the
     * shared instance does not keep an Activity alive. Later calls ignore their context argument.
     */
    public static HHMessageSender createSender(Context context){
        if(instance==null){
            Context applicationContext = context.getApplicationContext();
            if(applicationContext!=null) context = applicationContext;
            instance = new HHMessageSender(context);
        }
        return instance;
    }

    public void send(HHRequestConfig config, HHDataControllerListener listener){
        request(config,listener);
    }
}
