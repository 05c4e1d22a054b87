/*
 * Lazily builds one shared Volley queue on the first call and returns that same instance on every
 * later call.
 */
package app.galmenix.com.hhsdk.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 请求队列(单例对象)
 */
public class HHRequestQueue {

    public static RequestQueue queue;

    /**
     * 获取Application生命周期的队列
     * @param context
     * @return 队列
     */
    public static RequestQueue getApplicationQueue(Context context){
        if(queue == null){
            // Building from the application context keeps the long-lived queue from holding an
            // Activity; the given context is used only when it has none.
            Context appContext = context.getApplicationContext() != null ?
                    context.getApplicationContext() : context;
            queue = Volley.newRequestQueue(appContext);

            return queue;
        }else{
            return queue;
        }
    }

}
