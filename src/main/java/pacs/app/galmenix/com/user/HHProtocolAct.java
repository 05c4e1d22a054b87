/*
 * Loads a protocol document of the intent's type (default 0) through HHProtocolDataController. It
 * shows the HTML in the inherited web view at the largest text size. The title is always the fixed
 * protocol string, whatever the page reports.
 */
package pacs.app.galmenix.com.user;

import android.webkit.WebSettings;

import app.galmenix.com.hhsdk.account.HHAccount;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowserAct;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;

public class HHProtocolAct extends HHBrowserAct {
    public HHProtocolDataController dataController;

    private void fillContent() {
        String content = dataController.mData.content;
        if (dataController.needEdit()) {
            HHAccount account = HHAccount.getInstance(this);
            // When the controller says editing is needed, every occurrence of the fixed
            // placeholder text becomes the logged-in doctor's hospital. replaceAll treats the
            // placeholder as a regex pattern.
            content = content.replaceAll("医院占位符", account.getmDoctorInfo().hospital);
        }
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void updateTitle(String title) {
        setTitle(R.string.hh_protocol);
    }

    public final void onProtocolLoaded(boolean succ, String err) {
        dismissProgress();
        if (succ) fillContent();
        else showToast(err);
    }

    public final void requestProtocol() {
        // Progress shows before the request, and onProtocolLoaded dismisses it in both outcomes.
        showProgressWithLabel(null);
        dataController.getProtocol(this::onProtocolLoaded);
    }

    @Override
    public void initData2() {
        int type = getIntent().getIntExtra("type", 0);
        dataController = new HHProtocolDataController(this, type);
        requestProtocol();
    }

    @Override
    public void initView() {
        super.initView();
        binding.webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
    }
}
