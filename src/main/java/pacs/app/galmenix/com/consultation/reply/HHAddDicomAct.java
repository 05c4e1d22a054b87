/*
 * Screen that collects DICOM entries for an existing order and submits them as a reply. initData2
 * reads the order id from the launching intent. initView builds an HHDicomViewModel from the
 * logged-in doctor's info. The add action checks that model before HHAddDicom sends its JSON. The
 * send callback closes the progress indicator and, on success, finishes with RESULT_OK.
 */
package pacs.app.galmenix.com.consultation.reply;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHDicomViewModel;
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType;
import pacs.app.galmenix.com.consultation.reply.sender.HHAddDicom;
import pacs.app.galmenix.com.databinding.ActivityHhaddDicomBinding;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHAddDicomAct extends HHActivity {
    public ActivityHhaddDicomBinding binding;

    public String orderId;
    public HHDicomViewModel viewModel;

    @Override
    public ViewBinding createBinding() {
        // Inflated once and then reused, so repeated calls return the same binding that initView
        // later reads.
        if (binding == null) {
            binding = ActivityHhaddDicomBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbarLayout.toolbar);
        HHDoctorInfo info = HHAccount.getInstance(this).getmDoctorInfo();
        if (info != null) {
            // Without doctor info no view model is made and viewModel stays null, which
            // addDicomClick checks before submitting; when it exists, its entries are marked
            // required.
            viewModel = new HHDicomViewModel(info.haveNurse(), null, info.tHospital.yingxiangCode);
            viewModel.required = true;
            binding.dicomView.bindViewModel(viewModel);
        }
        binding.dicomView.updateTips(R.string.hh_add_dicom_tips);
    }

    private void submitDicom() {
        if (viewModel.checkDataIfHaveInfo()) {
            showProgressWithLabel(null);
            // Built with the order id from the intent and the current doctor's id; the progress
            // shown above stays until onSendResult runs.
            HHAddDicom dicom = new HHAddDicom(this, orderId, HHAccount.getInstance(this).getmDoctorInfo().doctorid);
            // DAsk is not listed in HHReplyType.getStatus, so it maps to the default status 2.
            dicom.replyType = HHReplyType.DAsk;
            dicom.patientDirs = viewModel.getDicomJson();
            dicom.send(this::onSendResult);
        } else {
            showToast(getString(R.string.hh_dicom_info_have_empty_data));
        }
    }

    public void addDicomClick(View view) {
        // A null view model or one that fails canSubmitIfMust shows the none-added tip instead of
        // sending.
        if (viewModel != null && viewModel.canSubmitIfMust()) {
            submitDicom();
        } else {
            showToast(getString(R.string.hh_add_dicom_none_tips));
        }
    }

    public final void onSendResult(boolean success, final String msg) {
        // Progress is dismissed for both outcomes; on failure the screen stays open and the
        // message from the sender is shown.
        dismissProgress();
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(msg);
        }
    }
}
