// Stand-in for DKPlayer's ExoPlayer module (com.dueeeke), which is not served: the shared media
// source helper, one per application; media sources are the MediaPlayer's own here.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

public final class ExoMediaSourceHelper {
    private static ExoMediaSourceHelper instance;
    private final Context appContext;

    private ExoMediaSourceHelper(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ExoMediaSourceHelper getInstance(Context context) {
        if (instance == null) instance = new ExoMediaSourceHelper(context);
        return instance;
    }

    public Context getContext() {
        return appContext;
    }
}
