/*
 * Lists a hospital's departments and returns the picked one to the caller as an activity result.
 * On start it shows the controller's cached data if there is any. Otherwise it shows progress and
 * requests departments for the intent's hospital_id. On success it builds the list; on failure it
 * shows the error and closes. Pull-to-refresh is disabled, and onRefresh only logs.
 */
package pacs.app.galmenix.com.user;

import android.content.Intent;

import app.galmenix.com.hhsdk.model.HHSubDept;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.user.adapter.HHSelectAdapter;
import pacs.app.galmenix.com.user.data.HHDepartDC;
import pacs.app.galmenix.com.user.entity.HHSelectEntity;

public class HHDepartsAct extends HHRecyclerAct<HHSelectAdapter, HHDepartDC> {

    @Override
    public void onItemClick2(int position) {
        HHSelectEntity base = adapter.getItem(position);
        if (base == null) return;
        // Rows of type 0 cannot be picked; every row built by showDeparts uses type 1.
        if (base.getItemType() == 0) {
            return;
        }
        // The clicked position indexes the controller's department data directly, so rows must
        // stay in getDepartTitles order. A null dept still finishes with RESULT_OK, just without
        // the select_depart extra.
        HHSubDept dept = dataController.getDept(position);
        Intent intent = new Intent();
        if (dept != null) {
            intent.putExtra("select_depart", dept);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void handleDepartResult(boolean succ, String err) {
        dismissProgress();
        if (succ) {
            showDeparts(true);
        } else {
            showToast(err);
            finish();
        }
    }

    public final void showDeparts(boolean showToast) {
        ArrayList<String> titles = dataController.getDepartTitles(showToast);
        List<HHSelectEntity> datas = new ArrayList<>();
        // A null title list gives an empty adapter instead of an error.
        if (titles != null) {
            for (String one : titles) {
                HHSelectEntity entity = new HHSelectEntity(one, 1);
                datas.add(entity);
            }
        }
        HHSelectAdapter adapter = new HHSelectAdapter(datas);
        setRecyclerAdapter(adapter);
    }

    @Override
    public HHDepartDC createDataController() {
        return new HHDepartDC(this, getIntent());
    }

    @Override
    public void onRefresh() {
        Logger.e("no refresh");
    }

    @Override
    public void initData2() {
        super.initData2();
        if (dataController.haveData()) {
            showDeparts(false);
        } else {
            showProgress();
            String hospital_id = getIntent().getStringExtra("hospital_id");
            dataController.depart(hospital_id, this::handleDepartResult);
        }
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        refreshLayout.setEnabled(false);
    }
}
