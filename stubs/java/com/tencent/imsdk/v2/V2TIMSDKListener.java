/* Stand-in for V2TIMSDKListener of the Tencent IM SDK: connection callbacks; each does nothing until overridden. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() { }

    public void onConnectSuccess() { }

    public void onConnectFailed(int code, String error) { }
}
