/*
 * Maps voice-message URLs to local files in an "audio" folder under the app cache directory, and
 * keeps an in-memory table of duration strings keyed by URL. A string starting with "http" is
 * turned into a file named by the SHA-1 of the URL. Any other string is taken as a local path
 * already. Views check existsFile to choose between playing and downloading, and store durations
 * they have read with addCacheTime.
 */
package pacs.app.galmenix.com.media.voice.cache;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;

public class HHVoiceCache {

    /**
     * Shared by every caller and emptied only by clearCache. Keys are URLs and values are the
     * duration strings given to addCacheTime.
     */
    public static final HashMap cacheTimes = new HashMap<>();

    public static String getAudioDir(Context context){
        String path = context.getCacheDir().getAbsolutePath() + File.separator + "audio";
        File dir = new File(path);
        // mkdir creates only the last level, so the cache directory itself must already exist. Its
        // result is ignored.
        if(!dir.exists()) dir.mkdir();
        return path;
    }

    public static String getRecordFile(Context context){
        // The name is the current time in milliseconds plus ".amr". The file itself is not created
        // here.
        String time = String.valueOf(System.currentTimeMillis());
        return getAudioDir(context) + File.separator + time + ".amr";
    }

    public static void addCacheTime(String url, String time){
        cacheTimes.put(url, time);
    }

    public static String getCacheTime(String url){
        return (String)cacheTimes.get(url);
    }

    public static boolean isHttpUrl(String url){
        // Any string starting with "http" counts, including "https" URLs. Null or empty gives
        // false.
        if(!TextUtils.isEmpty(url)) return url.startsWith("http");
        return false;
    }

    public static void clearCache(){
        cacheTimes.clear();
    }

    public static boolean existsFile(String url, Context context){
        if(TextUtils.isEmpty(url)) return false;
        if(isHttpUrl(url)) url = createPath(url, context);
        File file = new File(url);
        return file.exists();
    }

    // Remote URLs map to a file named by the URL's SHA-1 inside the audio cache dir
    public static String createPath(String url, Context context){
        // Local paths come back unchanged, so callers can pass either form.
        if(!isHttpUrl(url)) return url;
        String dir = getAudioDir(context);
        String sha1 = HHStringUtils.getSHA1(url);
        Logger.e(url);
        Logger.e(sha1);
        return dir + File.separator + sha1;
    }

}
