/* Stand-in for V2TIMSDKConfig of the Tencent IM SDK: the SDK's settings (only the log level is used). */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
