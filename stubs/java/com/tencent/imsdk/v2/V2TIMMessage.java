/* Stand-in for V2TIMMessage of the Tencent IM SDK: a received one-to-one message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String userID;
    private long timestamp;
    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMCustomElem customElem;
    private boolean read;

    /** The sender. */
    public String getUserID() {
        return userID;
    }

    /** Server time of the message, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public boolean isRead() {
        return read;
    }

    V2TIMMessage(String userID, long timestamp, V2TIMCustomElem customElem) {
        this.userID = userID;
        this.timestamp = timestamp;
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.customElem = customElem;
    }
}
