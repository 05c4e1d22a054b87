/*
 * Lets the user rate with stars, pick tags offered for that star count, write an optional comment
 * and submit. initViews builds the view model from the intent, hooks up the rating bar and starts
 * the tag request. Each rating change updates the view model and rebuilds the tag list. Submitting
 * sends rating, comment and tag ids, then returns the rating to the caller on success or shows the
 * error message.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhevaluationBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;

/**
 * 描述：评价界面
 */
public class HHEvaluationAct extends HHBindActivity {
    public ActivityHhevaluationBinding binding;
    public HHEvaViewModel viewModel;
    public HHEvaDataController dataController;
    public HHEvaTagAdapter tagAdapter;

    /**
     * Null if nothing was typed; getSubmitContnet then sends an empty string.
     */
    private String readComment() {
        return tagAdapter.getEditContent();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL));
        setupToolbar(binding.toolbar);
    }

    private void returnStarResult() {
        Intent intent = new Intent();
        // The raw float is returned, so 3.5 stars stays 3.5 here, unlike the truncated value in
        // the submitted body.
        intent.putExtra("star" , viewModel.rating);
        setResult(RESULT_OK , intent);
        finish();
    }

    public final void onSubmitClick(View sender) {
        trySubmit();
    }

    public final void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        viewModel.onRating(rating);
        refreshTagList();
    }

    public final void onSubmitResult(boolean result , String msg){
        // Runs for both outcomes, so the progress shown by submitEvaluation is always removed.
        dismissProgress();
        if(result){
            returnStarResult();
        }else{
            showToast(msg);
        }
    }

    public final void onTagItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        tagAdapter.select(index);
    }

    public final void requestTags(){
        dataController.requestTagList(viewModel.getRole());
    }

    public final void trySubmit() {
        // When the rating comes from the rating bar, onRatingChanged has already built tagAdapter,
        // so readComment and getTagIds have an adapter once this check passes.
        if (viewModel.haveRating()) {
            submitEvaluation();
        }else{
            showToast(getString(R.string.hh_evaluation_empty_rating));
        }
    }

    public final void submitEvaluation(){
        showProgressWithLabel(null);
        dataController.submit(viewModel.getSubmitContnet(readComment() , tagAdapter.getTagIds()) , this::onSubmitResult);
    }

    public final void refreshTagList(){
        if(viewModel.haveRating()){
            List<EvaluationEntity> entities = new ArrayList<>();
            // The stars are truncated to pick a group: 4.5 shows the four-star tags.
            ArrayList<HHEvaTagModel> dataList = dataController.getShowTaglist((int) viewModel.rating);
            // tags may not be loaded yet
            if (dataList != null) {
                for(HHEvaTagModel model : dataList){
                    entities.add(new EvaluationItemEntity(model));
                }
            }
            // Added even when no tags are loaded, so the comment box is present once a rating
            // exists.
            entities.add(new EvaluationFooterEntity());
            // Built on the first rating only; later ratings reuse it and clear old picks before
            // the new list goes in.
            if (null == tagAdapter) {
                tagAdapter = new HHEvaTagAdapter(entities);
                tagAdapter.setOnItemClickListener(this::onTagItemClick);
                binding.recyclerView.setAdapter(tagAdapter);
            } else {
                tagAdapter.clearSelect();
                tagAdapter.submitList(entities);
            }
        }
    }

    public final void initViews() {
        initRecyclerView();
        viewModel = new HHEvaViewModel(this, getIntent());
        viewModel.clickListener = this::onSubmitClick;
        binding.setViewModel(viewModel);
        binding.ratingBar.setOnRatingChangeListener(this::onRatingChanged);
        dataController = new HHEvaDataController(this);
        // Requested before any rating, so tags are usually ready when the user picks stars; if
        // not, refreshTagList shows only the footer until the next rating change.
        requestTags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hhevaluation);
        // Keeps the keyboard closed on entry and pans the window instead of resizing it when the
        // comment box takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
    }
}
