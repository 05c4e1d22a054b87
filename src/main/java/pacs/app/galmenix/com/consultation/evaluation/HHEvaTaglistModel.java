package pacs.app.galmenix.com.consultation.evaluation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Tag groups keyed by star count; the SerializedName values make Gson fill each list from the JSON
 * keys "5" down to "1".
 */
public class HHEvaTaglistModel implements Serializable{
    @SerializedName(value = "5")
    public ArrayList<HHEvaTagModel> five;
    @SerializedName(value = "4")
    public ArrayList<HHEvaTagModel> four;
    @SerializedName(value = "3")
    public ArrayList<HHEvaTagModel> three;
    @SerializedName(value = "2")
    public ArrayList<HHEvaTagModel> two;
    @SerializedName(value = "1")
    public ArrayList<HHEvaTagModel> one;

    /**
     * Returns null for any rate outside 1 to 5, and also when the reply had no entry for that star
     * count.
     */
    public ArrayList<HHEvaTagModel> getForStar(int rate){
        switch (rate){
            case 5:
                return five;
            case 4:
                return four;
            case 3:
                return three;
            case 2:
                return two;
            case 1:
                return one;
        }
        return null;
    }
}
