/*
 * Shows the department list passed in the "model" intent extra. It uses no data controller and no
 * refresh, and the click handler does nothing. When a screen started from here returns RESULT_OK,
 * it passes RESULT_OK back and closes, so one finished flow closes the whole chain.
 */
package pacs.app.galmenix.com.expert.list;

import android.content.Intent;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import pacs.app.galmenix.com.expert.list.adapter.HHDepartAdapter;
import pacs.app.galmenix.com.expert.select.model.HHAllDepartModel;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHDepartListAct extends HHRecyclerAct<HHDepartAdapter, HHDataController> {

    public HHAllDepartModel departModel;

    @Override
    public HHDataController createDataController() {
        // No controller, because every row comes from the intent extra and nothing is loaded from
        // the server.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick2(int position) {

    }

    @Override
    public void initData2() {
        departModel = (HHAllDepartModel) getIntent().getSerializableExtra("model");
        // If the extra is missing, no adapter is set and the list stays empty.
        if(departModel != null) {
            setRecyclerAdapter(new HHDepartAdapter(departModel.deptList));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is turned off because onRefresh has nothing to reload.
        refreshLayout.setEnabled(false);
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This checks only the result code, so any RESULT_OK closes this screen, whatever the
        // request code.
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
