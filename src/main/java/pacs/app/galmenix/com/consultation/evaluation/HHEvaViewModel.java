/*
 * Holds the evaluation state for data binding: whether an expert or a doctor is rated, the order
 * id from the launching intent, the current star rating and the texts derived from it. onRating
 * stores the stars and refreshes hasRating and ratingText, which the layout can observe.
 * getSubmitContnet turns this state into the request body.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;

public class HHEvaViewModel extends BaseObservable {
    public final Context context;
    public boolean expert;//专家还是医生评价
    public String[] levelTitles;
    public String hint;
    public float rating;
    public View.OnClickListener clickListener;
    public String orderId;

    public ObservableField ratingText = new ObservableField<>();
    public ObservableBoolean hasRating = new ObservableBoolean();

    public HHEvaViewModel(Context context, Intent intent) {
        this.context = context;
        if (null != intent) {
            this.expert = intent.getBooleanExtra("expert", false);
            this.orderId = intent.getStringExtra("orderId");
        }
        loadStrings();
    }

    private void loadStrings() {
        hint = context.getString(expert ? R.string.hh_evaluation_notify_expert : R.string.hh_evaluation_notify_doctor);
        levelTitles = context.getResources().getStringArray(R.array.hh_evluation_level_title);
    }

    public final void updateRatingText() {
        hasRating.set(haveRating());
        if (hasRating.get()) {
            // Truncates the stars to a one-based index: 3.5 stars picks index 2, and half a star
            // gives 0 - 1 = -1, clamped to 0.
            String text = levelTitles[Math.max((int) rating - 1, 0)];
            ratingText.set(text);
        } else {
            ratingText.set("");
        }
    }

    public int getRole() {
        // Sent both with the tag request and in the submission: 2 for an expert, 1 for a doctor.
        return expert ? 2 : 1;
    }

    public ImmutableMap<String , Object> getSubmitContnet(String content, ArrayList<Integer> tagIds){
        // ImmutableMap.of throws on a null value, so a missing comment becomes an empty string;
        // orderId and tagIds go in as given. isGood is the truncated rating, so 4.5 stars sends 4.
        return ImmutableMap
                .of("role", getRole()
                        , "orderId", orderId
                        , "isGood", (int)rating
                        , "comments", content == null ? "" : content
                        , "tagIdList" , tagIds);
    }

    public boolean haveRating() {
        return rating > 0;
    }

    public void onRating(float rate) {
        this.rating = rate;
        updateRatingText();
    }
}
