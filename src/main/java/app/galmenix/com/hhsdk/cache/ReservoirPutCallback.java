/*
 * Result of Reservoir.putAsync, delivered on the main thread.
 */
package app.galmenix.com.hhsdk.cache;

public interface ReservoirPutCallback {
    void onSuccess();

    void onFailure(Exception e);
}
