/*
 * Lets the user pick one expert for a new inner consultation. Refreshing asks the expert data
 * controller for the list, and onExpertListLoaded stops the spinner and then either shows the
 * experts or shows a toast. onNext requires a selection and has the check-expert controller verify
 * it. On success it routes to inner consultation creation, and a RESULT_OK coming back closes this
 * picker.
 */
package pacs.app.galmenix.com.consultation.inner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.inner.adapter.HHInnerExpertAdapter;
import pacs.app.galmenix.com.consultation.inner.data.HHInnerExpertDataController;
import pacs.app.galmenix.com.databinding.ActivityHhinnerExpertBinding;
import pacs.app.galmenix.com.expert.list.dataController.HHCheckExpertDataController;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHInnerExpertAct extends HHRecyclerAct<HHInnerExpertAdapter, HHInnerExpertDataController> {
    /**
     * Built once in the constructor as a method reference, so every list request gets the same
     * listener.
     */
    public final HHDataControllerListener dataListener;

    public HHInnerExpertAct() {
        dataListener = this::onExpertListLoaded;
    }

    public ActivityHhinnerExpertBinding binding;

    @Override
    public void initData2() {
        super.initData2();
        // Starts the first load right after the base data setup.
        reload();
    }

    @Override
    public void initView() {
        // The inherited toolbar, refresh, recycler and content fields are filled from the binding
        // before super.initView runs.
        toolbar = binding.toolbar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        contentLayout = binding.contentLayout;
        super.initView();
    }

    private void showExperts() {
        // The next button is made visible only after a successful load.
        binding.nextButton.setVisibility(View.VISIBLE);
        // The first successful load creates the adapter; later loads submit the new list to the
        // existing one.
        if (isAdapterEmpty()) {
            setRecyclerAdapter(new HHInnerExpertAdapter(dataController.mData));
        } else {
            adapter.submitList(dataController.mData);
        }
    }

    @Override
    public void onItemClick2(int position) {
        if (null != adapter) {
            adapter.select(position);
        }
    }

    public final void checkSelectedExpert() {
        // Reached only when onNext found a selection, so the selected doctor info is expected to
        // be there.
        HHExpertInfo expert = new HHExpertInfo(adapter.getSelectedDocInfo());
        HHCheckExpertDataController checkExpertDataController = new HHCheckExpertDataController(this);
        // Only a success callback is passed; the two null arguments are handed through as they
        // are.
        checkExpertDataController.checkExpert(expert, null, null, this::onCheckExpertSuccess);
    }

    @Override
    public HHInnerExpertDataController createDataController() {
        return new HHInnerExpertDataController(getApplicationContext());
    }

    public final void onCheckExpertSuccess(HHCheckExpertModel detail, String msg) {
        HHConsultationRoute.createInnerConsulation(this, detail);
    }

    public final void onExpertListLoaded(boolean suc, String msg) {
        // The pull-to-refresh spinner is stopped on both outcomes.
        refreshLayout.setRefreshing(false);
        if (suc) {
            showExperts();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onRefresh() {
        dataController.requestExpertlist(dataListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, closes this picker after the inherited
        // handling.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    public void onNext(View v) {
        // With no adapter or no selection, a toast asks the user to pick an expert instead.
        if (null != adapter && adapter.haveSelected()) {
            checkSelectedExpert();
        } else {
            showToast(getString(R.string.hh_select_expert_inner));
        }
    }

    @Override
    public ViewBinding createBinding() {
        // The binding is inflated once and cached, so later calls return the same instance.
        if (null == binding) {
            binding = ActivityHhinnerExpertBinding.inflate(getLayoutInflater());
        }
        return binding;
    }
}
