package pacs.app.galmenix.com.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.net.HHNetApplicationConfig;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.application.HHEvent;
import pacs.app.galmenix.com.application.HHPacsConfig;
import pacs.app.galmenix.com.avchat.trtc.tim.HHRtcAccount;
import pacs.app.galmenix.com.consultation.HHConsultationFragment;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.expert.HHExpertFragment;
import pacs.app.galmenix.com.find.FindFragment;
import pacs.app.galmenix.com.patient.PatientHomeFragment;
import pacs.app.galmenix.com.user.HHUserFragment;

/**
 * The main screen: the five tabs (consultations, experts, find, patients, me) under a bottom bar.
 * Opened by login; reopened on top of the task by HHConsultationRoute.backMain.
 */
public class HHMainAct extends AppCompatActivity {
    private static final int[] TAB_IDS = {R.id.tab_consultation, R.id.tab_expert, R.id.tab_find, R.id.tab_patient, R.id.tab_user};
    public final Fragment[] tabs = new Fragment[TAB_IDS.length];
    public int current = -1;
    public BottomNavigationView navigation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hhmain);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == item.getItemId()) showTab(i);
            }
            return true;
        });
        HHPacsConfig.main();
        HHAppUtils.setMainTaskLaunching(false);
        // A lost session (status 401) sends the doctor back to login.
        HHNetApplicationConfig.addObserver((code, msg) -> HHAppUtils.reLogin(HHMainAct.this));
        HHMainHelp.attach(this);
        showTab(0);
        if (getIntent().getBooleanExtra("need_auto_update", false)) {
            autoLogin();
        }
    }

    /** What the login screen does after a login, for a doctor who was still signed in. */
    private void autoLogin() {
        String sign = HHAccountCache.getTrtcSign(this);
        if (!TextUtils.isEmpty(sign)) {
            HHRtcAccount.login(sign, (succ, err) -> { });
        }
        HHAccount.getInstance(this).autoLogin();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0: return HHConsultationFragment.newInstance();
            case 1: return HHExpertFragment.newInstance();
            case 2: return FindFragment.Companion.create();
            case 3: return PatientHomeFragment.Companion.create();
            default: return HHUserFragment.newInstance();
        }
    }

    /** Shows one tab; a tab's fragment is made the first time it is shown and loads then. */
    public void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && tabs[current] != null) {
            transaction.hide(tabs[current]);
            tabs[current].setUserVisibleHint(false);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.container, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        tabs[index].setUserVisibleHint(true);
        current = index;
        transaction.commitNow();
        if (navigation.getSelectedItemId() != TAB_IDS[index]) navigation.setSelectedItemId(TAB_IDS[index]);
    }

    /** The consultations tab's badge: how many listed orders carry a new (red) message. */
    void refreshUnRead() {
        int count = 0;
        if (tabs[0] instanceof HHConsultationFragment && ((HHConsultationFragment) tabs[0]).orders != null) {
            for (HHConsListSectionModel order : ((HHConsultationFragment) tabs[0]).orders) {
                HHConsListViewModel row = order.data;
                if (row != null && row.hasMessage && row.messageColor == HHConsListViewModel.colorRed) count++;
            }
        }
        if (count > 0) navigation.getOrCreateBadge(R.id.tab_consultation).setNumber(count);
        else navigation.removeBadge(R.id.tab_consultation);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** Back leaves the app: the login screen below closes too. */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new HHEvent(HHEvent.Type.exit));
        HHAppUtils.exitApp(this);
    }

    @Override
    protected void onDestroy() {
        HHMainHelp.detach(this);
        super.onDestroy();
    }
}
