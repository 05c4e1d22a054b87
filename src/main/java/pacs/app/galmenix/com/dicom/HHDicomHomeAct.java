/*
 * Lists DICOM studies for an order id from the intent or, when there is none, for the hospital of
 * the signed-in doctor. createDataController sets those parameters, onCreate reloads, and
 * pull-to-refresh calls requestList. onListLoaded then updates the list and title, or shows an
 * error, and always stops the refresh indicator. Tapping a row opens the web viewer for that
 * study's id.
 */
package pacs.app.galmenix.com.dicom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.dicom.adapter.HHDicomListAdapter;
import pacs.app.galmenix.com.dicom.datacontroller.HHDicomDataController;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHDicomHomeAct extends HHRecyclerAct<HHDicomListAdapter, HHDicomDataController> {

    public final void onListLoaded(boolean status, String message) {
        if (status) {
            refreshTitle();
        } else {
            showError(message);
        }
        // Runs on both success and failure, so the refresh spinner never stays on after a
        // response.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick2(int position) {
        long selectedId = dataController.getSelectedId(position);
        HHBrowser.tbsWeb(this, DicomViewer.Companion.viewUrl(selectedId));
    }

    /** The row's picture opens the study in the native viewer; the row itself opens the web viewer. */
    @Override
    public void beforeSetAdapter() {
        adapter.addOnItemChildClickListener(R.id.dicom_icon, (quickAdapter, view, position) -> openDetail(position));
    }

    public final void openDetail(int position) {
        // forDetail is called for the tapped position before mDicomParam is read into the
        // "model_path" extra that HHDicomDetailAct reads.
        dataController.forDetail(position);
        startActivity(new Intent(this, HHDicomDetailAct.class).putExtra("model_path", dataController.mDicomParam));
    }

    public final void refreshList() {
        // Three cases: no data shows the empty state, the first data creates the adapter, and
        // later data is submitted to the existing adapter.
        if (dataController.emptyList()) {
            showEmpty(getString(R.string.hh_dicom_empty));
        } else if (isAdapterEmpty()) {
            setRecyclerAdapter(new HHDicomListAdapter(this, dataController.getHomeDicomList()));
        } else {
            adapter.submitList(dataController.getHomeDicomList());
        }
    }

    private void refreshTitle() {
        refreshList();
        setTitle(dataController.getHospitalName());
    }

    public final void requestList() {
        dataController.requestHomelist(this::onListLoaded);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reload();
    }

    @Override
    public void onRefresh() {
        requestList();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));

    }

    @Override
    public HHDicomDataController createDataController() {
        dataController = new HHDicomDataController(this);
        String orderId = getIntent().getStringExtra("orderId");
        // Stays null, and is passed as null, when an order id is present or no doctor info is
        // available.
        String hospitalId = null;
        if (TextUtils.isEmpty(orderId) && HHAccount.getInstance(this).getmDoctorInfo() != null)
            hospitalId = HHAccount.getInstance(this).getmDoctorInfo().hospitalid;
        dataController.initParam(orderId, hospitalId);
        return dataController;
    }
}
