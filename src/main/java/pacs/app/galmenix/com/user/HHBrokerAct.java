/*
 * Shows the agent manager from the logged-in account's doctor record and lets the user phone that
 * manager. The name label set in initView and the call made from the phone click each read the
 * record fresh from the account singleton. Both do nothing when the record or its agentManager is
 * null.
 */
package pacs.app.galmenix.com.user;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.HhBrokerLayoutBinding;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHBrokerAct extends HHActivity {
    public HhBrokerLayoutBinding binding;

    public void callAgentManager() {
        HHDoctorInfo doctorInfo = HHAccount.getInstance(this).getmDoctorInfo();
        if (doctorInfo != null && doctorInfo.agentManager != null) {
            HHAppUtils.call(this, doctorInfo.agentManager.phoneno);
        }
    }

    public void onPhoneClick(View v) {
        callAgentManager();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates only on the first call, so later calls return the same binding that initView
        // reads.
        if(binding == null){
            binding = HhBrokerLayoutBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbarBinding.toolbar);
        HHDoctorInfo doctorInfo = HHAccount.getInstance(this).getmDoctorInfo();
        if (doctorInfo != null && doctorInfo.agentManager != null) {
            binding.brokerName.setText(doctorInfo.agentManager.name);
        }
    }
}
