/*
 * Result of Reservoir.getAsync: the parsed object, or the exception, on the main thread.
 */
package app.galmenix.com.hhsdk.cache;

public interface ReservoirGetCallback<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
