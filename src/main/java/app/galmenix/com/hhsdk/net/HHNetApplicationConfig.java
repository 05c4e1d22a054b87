/*
 * Holds one app-wide observer that the request layer notifies of errors, such as 401 replies;
 * adding replaces any earlier observer and clear removes it.
 */
package app.galmenix.com.hhsdk.net;

public class HHNetApplicationConfig {
    public static HHNetObserver observer;

    public static void addObserver(HHNetObserver appObserver){
        observer = appObserver;
    }

    public static void notifyError(int errorCode, String errorMsg){
        if(observer != null) observer.onException(errorCode, errorMsg);
    }

    public static void clear(){
        observer = null;
    }
}
