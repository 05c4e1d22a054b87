/*
 * Entry screen for picking an expert: it loads the experts this user picked before for the create
 * type from the P_type extra, lists them, and offers department selection and search. Tapping a
 * history entry's text checks that expert through HHCheckExpertDataController and passes the
 * result to HHExpertRoute.forward2Create. When any child screen returns RESULT_OK, this screen
 * sets RESULT_OK and closes, so the chain unwinds back to its caller.
 */
package pacs.app.galmenix.com.expert.select;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.chad.library.adapter4.BaseQuickAdapter;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhcreateConsulationBinding;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.list.dataController.HHCheckExpertDataController;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.select.adapter.HHExpertHistoryAdapter;
import pacs.app.galmenix.com.expert.select.dataController.HHExpertHistoryController;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.utils.HHNoScrollLayoutManager;

public class HHSelectExpertAct extends HHActivity {

    public ActivityHhcreateConsulationBinding binding;

    public HHExpertHistoryController historyController;

    @Override
    public ViewBinding createBinding() {
        if (binding == null) {
            binding = ActivityHhcreateConsulationBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        historyController = new HHExpertHistoryController(this,
                getIntent().getStringExtra("P_type")
        );
        showProgressWithLabel(null);
        // The progress shown just before is dismissed in handleHistoryResult whatever the outcome.
        historyController.requestHistoryExpert(this::handleHistoryResult);
    }


    @Override
    public void initView() {
        setupToolbar(binding.toolbar);
        HHNoScrollLayoutManager layoutManager = new HHNoScrollLayoutManager(this);
        // Turns scrolling off on the history list's own layout manager.
        layoutManager.setScrollEnabled(false);
        binding.historyList.setLayoutManager(layoutManager);
        binding.selectDepartBtn.setOnClickListener(this::onSelectDepartClick);
        binding.searchLayout.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View v) {
        openSearch();
    }

    private void onSelectDepartClick(View v) {
        openDepartSelect();
    }

    public final void handleHistoryResult(boolean success, String msg) {
        // Dismissed before branching so a failure toast is not covered by the progress indicator.
        dismissProgress();
        if (success) {
            showHistoryList();
        } else {
            showToast(msg);
        }
    }

    public void showHistoryList() {
        HHExpertHistoryAdapter adapter = new HHExpertHistoryAdapter(historyController.mData);
        // Only taps on the history text view start the expert check, not taps anywhere on the row.
        adapter.addOnItemChildClickListener(R.id.hh_history_expert_text, this::onHistoryChildClick);
        binding.historyList.setAdapter(adapter);
        // The whole history section is hidden when the adapter has no items.
        binding.historyLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void onHistoryChildClick(BaseQuickAdapter adapter, View v, int position) {
        checkSelectedExpert(position);
    }

    public final void checkSelectedExpert(int position) {
        // The history list's adapter is set only in showHistoryList, which also registers this
        // click path, so the cast finds an HHExpertHistoryAdapter here.
        HHExpertHistoryAdapter adapter = (HHExpertHistoryAdapter) this.binding.historyList.getAdapter();
        HHDoctorInfo doctorInfo = adapter.getItem(position);
        HHExpertInfo info = new HHExpertInfo(doctorInfo);
        HHCheckExpertDataController controller = new HHCheckExpertDataController(HHSelectExpertAct.this);
        // The create type comes from the same controller that loaded the history, so the check
        // uses the type this screen was opened with.
        controller.checkExpert(info, null, historyController.getCreateType(),
                this::forwardToCreate
        );
    }

    public final void forwardToCreate(HHCheckExpertModel info, String error) {
        // Both the model and the error string go to the route, which receives the outcome whether
        // or not the check produced an error.
        HHExpertRoute.forward2Create(this, info, error);
    }

    public void openDepartSelect() {
        Intent intent = new Intent(this, HHSelectDepartAct.class);
        intent.putExtra("P_type", historyController.getCreateType());
        // Request code 100 is not compared in onActivityResult; only the result code decides
        // whether this screen closes.
        startActivityForResult(intent, 100);

    }

    public void openSearch() {
        // Opens search with no preset keyword, passing only the create type.
        HHExpertRoute.search(this, null, historyController.getCreateType());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            finishNoAnimation();
        }
    }

}
