/*
 * Keeps a saved list of distinct, non-empty strings, newest first, under the Reservoir key
 * "INVITE". Each add reads the stored object, changes it, and writes the whole object back.
 */
package pacs.app.galmenix.com.expert.invite.data;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.cache.Reservoir;

import java.util.ArrayList;

public class HHInviteCache {

    public static class InviteCacheObject {
        public ArrayList cacheList = new ArrayList();

        public void addCache(String desc) {
            if(TextUtils.isEmpty(desc)) return;
            for(Object source: cacheList) {
                if(TextUtils.equals(desc, (String)source)) return;
            }
            // Index 0 puts the newest entry first. A duplicate returns early, so it keeps its old
            // place and does not move to the front.
            cacheList.add(0, desc);
        }
    }

    public static InviteCacheObject getCache() {
        try {
            return Reservoir.get("INVITE", InviteCacheObject.class);
        } catch (Exception e) {
            return new InviteCacheObject();
        }
    }

    public static void addCache(String desc) {
        try {
            if (TextUtils.isEmpty(desc)) return;

            InviteCacheObject object = getCache();
            object.addCache(desc);
            Reservoir.put("INVITE", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<String> getCacheList() {
        // Changes to this list are not saved unless they go back through put.
        return getCache().cacheList;
    }
}
