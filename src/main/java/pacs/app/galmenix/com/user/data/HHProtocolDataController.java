/*
 * Fetches a protocol document of one numeric type through HHProtocolConfig and tells callers
 * whether that type is editable. ProtocolType maps each enum constant to the number sent to the
 * server. The controller stores a number given at construction and sends it as the type parameter
 * when getProtocol is called.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.user.data.config.HHProtocolConfig;

/**
 * to request user protocol
 */

public class HHProtocolDataController extends HHDataController<HHUserProtocolModel> {
    public enum ProtocolType{
        pay,
        user,
        insurance,
        insurancePm,
        onlyCollectData,
        ;

        static public ProtocolType[] getAllTypes(){
            return new ProtocolType[]{
                    pay,
                    user,
                    insurance,
                    insurancePm,
                    onlyCollectData
            };}

        /**
         * user has no case of its own and falls to the default, so it returns 0.
         */
        public int getTypeValue(){
            switch (this){
                case pay:
                    return 1;
                case insurance:
                    return 3;
                case insurancePm:
                    return 4;
                case onlyCollectData:
                    return 30008;
                default:
                    return 0;
            }
        }
    }

    private final int mType;
    public HHProtocolDataController(Context context,int type) {
        super(context);
        mType = type;
    }

    public void getProtocol(HHDataControllerListener listener){
        HHRequestConfig config = new HHProtocolConfig(ImmutableMap.of("type",mType));
        request(config,listener);
    }

    /**
     * True only for type 1, the value pay maps to; the other constants map to 0, 3, 4 or 30008.
     */
    public boolean needEdit(){
       return mType == 1;
    }
}
