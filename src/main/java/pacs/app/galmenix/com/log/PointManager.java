package pacs.app.galmenix.com.log;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Tracking points: the user actions worth counting (e.g. a tap on the new-upload tip), written to
 * the app log as "point <action> {key=value, ...}".
 */
public class PointManager {
    public static void addCommonAction(Context context, String action, ImmutableMap params) {
        StringBuilder line = new StringBuilder("point ").append(action).append(" {");
        if (params != null) {
            boolean first = true;
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (!first) line.append(", ");
                line.append(entry.getKey()).append('=').append(entry.getValue());
                first = false;
            }
        }
        Logger.i(line.append('}').toString());
    }
}
