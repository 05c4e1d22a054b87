/*
 * Loads the star-grouped evaluation tags and sends the finished evaluation through the request
 * methods of HHDataController. requestTagList asks for tags by role, and getShowTaglist later
 * picks the group for a star count from mData.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

public class HHEvaDataController extends HHDataController<HHEvaTaglistModel> {
    public HHEvaDataController(Context context) {
        super(context);
    }

    /**
     * Returns null while mData is null, and, through getForStar, for ratings outside 1 to 5.
     */
    public ArrayList<HHEvaTagModel> getShowTaglist(int rate){
        if(null != mData){
            return mData.getForStar(rate);
        }
        return null;
    }

    public void requestTagList(int role){
        HHEvaTagConfig requestConfig = new HHEvaTagConfig(ImmutableMap.of("role" , role));
        request(requestConfig , (result, errorInfo) -> {

        });
    }

    public void submit(ImmutableMap<String , Object> content , HHDataControllerListener listener){
        HHEvaSubmitConfig config = new HHEvaSubmitConfig(content);
        emptyModelRequest(config , listener);
    }
}
