/*
 * Names the backend services a request can target; getAll lists all six in declaration order.
 */
package app.galmenix.com.hhsdk.net;

/**
 * 服务器类型
 */
public enum HHRequestType {
    pay,
    dicom,
    weixin,
    order,
    family,
    follow;


    public static HHRequestType[] getAll(){
        return new HHRequestType[]{pay, dicom, weixin, order, family, follow};
    }
}
