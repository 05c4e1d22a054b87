/* Stand-in for V2TIMCallback of the Tencent IM SDK (imsdk), whose native library can't load on the host JVM. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
