/*
 * Shows the about screen with the app version and a toolbar, and opens the privacy policy or the
 * user agreement from click handlers. initView reads binding, so it relies on createBinding having
 * inflated it first.
 */
package pacs.app.galmenix.com.user.more;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.ActivityHhaboutBinding;
import pacs.app.galmenix.com.privacy.HHPrivacySDK;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.user.HHUserRoute;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;

public class HHAboutAct extends HHActivity {

    public ActivityHhaboutBinding binding;

    @Override
    public ViewBinding createBinding() {
        if(binding == null){
            binding = ActivityHhaboutBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        binding.version.setText(HHAppUtils.getVersionStr(this));
        setupToolbar(binding.toolbar.toolbar);
    }

    public void onPrivacy(View v){
        HHPrivacySDK.Companion.privacyProtocol(this,"隐私政策");
    }

    public void onProtocol(View v){
        // Passes the user protocol type, whose type value is 0.
        HHUserRoute.protocol(this,HHProtocolDataController.ProtocolType.user);
    }
}
