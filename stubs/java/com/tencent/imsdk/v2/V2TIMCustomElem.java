/* Stand-in for V2TIMCustomElem of the Tencent IM SDK: the raw payload of a custom message. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }
}
