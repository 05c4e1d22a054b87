/* Stand-in for V2TIMAdvancedMsgListener of the Tencent IM SDK: new-message callback; does nothing until overridden. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) { }
}
