/*
 * Builds the user home tab: a recycler list of navigation rows and status switches, with a profile
 * header and a logout footer. initData takes rows from buildItems, which reads the cached doctor
 * info. It adds a type 2 entry at the front and a type 3 entry at the end, then either creates the
 * adapter with header and footer views or submits the list to the existing adapter. Taps go
 * through onItemClick to HHUserRoute and other screens. Switch changes go through onSettingChanged
 * to HHUserStatusDataController, whose result callbacks copy its cached status into the account's
 * doctor info.
 */
package pacs.app.galmenix.com.user;

import app.galmenix.com.hhsdk.account.HHLoginListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.dicom.HHDicomHomeAct;
import pacs.app.galmenix.com.item.MyItemAct;
import pacs.app.galmenix.com.uikit.HHRecyclerFragment;
import pacs.app.galmenix.com.uikit.HHSectionEntity;
import pacs.app.galmenix.com.user.adapter.HHUserHomeAdapter;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.data.HHUserStatusDataController;
import pacs.app.galmenix.com.user.sign.SignAct;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;
import pacs.app.galmenix.com.user.viewModel.HHUserViewModel;
import pacs.app.galmenix.com.user.widget.HHUserView;

public class HHUserFragment extends HHRecyclerFragment<HHUserHomeAdapter> {

    /**
     * Created lazily by getStatusDataController; read it through that method, because the field
     * stays null until the first switch change.
     */
    public HHUserStatusDataController statusDataController;
    /**
     * Assigned only when the header view is inflated; bindHeaderModel skips binding while it is
     * null.
     */
    public HHUserView userView;

    /**
     * Static entry point used by HHLoginInnerListener to show a login error on the given fragment.
     */
    public static void notifyLoginFailed(HHUserFragment fragment, String error) {
        fragment.showToast(error);
    }

    private View createFooterView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against the recycler's parent without attaching, so its layout parameters
        // resolve while the adapter keeps the view.
        return inflater.inflate(R.layout.hh_user_home_footer, (ViewGroup) recyclerView.getParent(), false);
    }

    private View createHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View header = inflater.inflate(R.layout.hh_user_home_header_view, (ViewGroup) recyclerView.getParent(), false);
        // userView must be set before bindHeaderModel runs, since that method needs it to bind the
        // first model.
        userView = header.findViewById(R.id.header);
        bindHeaderModel();

        return header;
    }

    public static HHUserFragment newInstance() {
        return new HHUserFragment();
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void onItemClick(int position) {
        HHSectionEntity item = adapter.getItem(position);
        // Type 3 is the footer entry that initData appends, so tapping the footer asks for logout.
        // This check comes before item.data is read.
        if (item.getItemType() == 3) {
            showLogoutDialog();
            return;
        }
        // Entries without data stop at the null check. Unlisted types, including the online and
        // same-hospital switch rows, do nothing on tap.
        HHUserHomeItem data = (HHUserHomeItem) item.data;
        if (data != null) {
            switch (data.type) {

                case inner:
                    HHUserRoute.inner(getContext());
                    break;
                case broker:
                    HHUserRoute.openBroker(getContext());
                    break;
                case card:
                    DoctorAuthAct.Companion.forAuth(getContext());
                    break;
                case bingli:
                    HHUserRoute.pathology(getContext());
                    break;
                case setting:
                    HHUserRoute.setting(getContext());
                    break;
                case item:
                    MyItemAct.Companion.start(getContext());
                    break;
                case money:
                    HHUserRoute.walletWeb(getContext());
                    break;
                case dicom:
                    openDicom();
                    break;
                case coupon:
                    HHUserRoute.coupon(getContext());
                    break;
                case clinical:
                    openClinical();
                    break;

                case qr:
                    MyQrAct.Companion.create(getContext());
                    break;
                case sign:
                    // If the doctor info is missing, the signature screen opens with a null url.
                    String url = null;
                    HHDoctorInfo info = HHAccount.getInstance(getContext()).getmDoctorInfo();
                    if (info != null) {
                        url = info.signature;
                    }
                    SignAct.Companion.start(getContext(), url, true);
                    break;
                default:
                    break;
            }
        }
    }

    public final void openClinical() {
    }

    public final HHUserStatusDataController getStatusDataController() {
        if (statusDataController == null) {
            statusDataController = new HHUserStatusDataController(getContext());
        }
        return statusDataController;
    }


    public final void openDicom() {
        Intent intent = new Intent(getContext(), HHDicomHomeAct.class);
        startActivity(intent);
    }

    public final void showLogoutDialog() {
        // The dialog is skipped when the fragment has no context. The negative button has no
        // listener and only dismisses; the positive one leads to reLogin.
        if (getContext() != null) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.hh_alert_tips)
                    .setMessage(R.string.hh_exit_login_notify)
                    .setPositiveButton(R.string.hh_ok, (dialog, which) -> onLogoutConfirmed(dialog, which))
                    .setNegativeButton(R.string.hh_cancel, null).show();
        }
    }

    /**
     * Returns an empty list when there is no doctor info, so only the header and footer entries
     * remain. Otherwise spacer entries built with (true, "", 0) separate the groups. The
     * internal-list row appears only when the info carries the named property. The online and
     * same-hospital switches appear only when normalDoctor() is false.
     */
    public final ArrayList buildItems() {
        // 医生信息
        HHDoctorInfo info = HHAccount.getInstance(getContext()).getmDoctorInfo();
        ArrayList<HHUserHomeSection> items = Lists.newArrayList();
        if (info == null)
            return items;

        items.add(new HHUserHomeSection(true, "", 0));

        HHUserHomeItem broker = new HHUserHomeItem(getString(R.string.hh_user_broker), HHUserItemType.broker);
        broker.notifyText = getString(R.string.hh_user_broker_notify);
        items.add(new HHUserHomeSection(broker));
        items.add(new HHUserHomeSection(true, "", 0));

        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_my_item), HHUserItemType.item)));
        items.add(new HHUserHomeSection(true, "", 0));
        //money
        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_money),
                HHUserItemType.money)));
        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_coupon), HHUserItemType.coupon)));

        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_card),
                HHUserItemType.card)));
        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_sign), HHUserItemType.sign)));
        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_qr), HHUserItemType.qr)));
        items.add(new HHUserHomeSection(true, "", 0));
        if (info.containsProperties("KEYAN_HOSPTIAL_INTERNAL")) {
            items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_inner),
                    HHUserItemType.inner)));
        }
        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_dicom), HHUserItemType.dicom)));
        items.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_user_bingli), HHUserItemType.bingli)));
        items.add(new HHUserHomeSection(true, "", 0));

        if (!info.normalDoctor()) {
            //online
            HHUserHomeItem online = new HHUserHomeItem(getString(R.string.hh_user_online), HHUserItemType.online);
            // An expertstatus of 0 counts as online: 0 gives a checked switch, and any other value
            // gives an unchecked one. checked and updateState receive the same flag.
            boolean isOnline = info.expertstatus == 0;
            online.updateState(isOnline);
            online.checked = isOnline;

            items.add(new HHUserHomeSection(online));

            // 同院
            HHUserHomeItem same = new HHUserHomeItem(getString(R.string.hh_user_same_hospital), HHUserItemType.sameHospital);
            boolean isSame = info.sameHospitalVisible();
            same.checked = isSame;
            same.updateState(isSame);

            items.add(new HHUserHomeSection(same));
            items.add(new HHUserHomeSection(true, "", 0));
        }
        HHUserHomeItem set = new HHUserHomeItem(getString(R.string.hh_user_set), HHUserItemType.setting);
        items.add(new HHUserHomeSection(set));
        items.add(new HHUserHomeSection(true, "", 0));

        return items;
    }

    public final void onLogoutConfirmed(DialogInterface dialog, int which) {
        reLogin();
    }

    public final void reLogin() {
        HHAppUtils.reLogin(getContext());
    }

    /**
     * Copies the controller's mCacheStatus into the cached doctor info, and assumes that info is
     * present. Both save methods read this one shared field, and each is called only from the
     * success branch of its own result callback.
     */
    public final void saveOnlineStatus() {
        HHDoctorInfo doctorInfo = HHAccount.getInstance(getContext()).getmDoctorInfo();
        doctorInfo.expertstatus = getStatusDataController().mCacheStatus;
    }

    public final void saveSameHospital() {
        HHDoctorInfo doctorInfo = HHAccount.getInstance(getContext()).getmDoctorInfo();
        doctorInfo.ishospitalvisible = getStatusDataController().mCacheStatus;
    }

    public final void setOnline(boolean isSet) {
        // Progress is shown before the request. onOnlineResult dismisses it on success and failure
        // alike, saves the status only on success, and otherwise shows the error.
        showProgress();
        getStatusDataController().online(isSet, this::onOnlineResult);
    }

    public final void setSameHospital(boolean isSet) {
        showProgress();
        getStatusDataController().sameHospital(isSet, this::onSameHospitalResult);

    }

    public final void onOnlineResult(boolean success, String error) {
        dismissProgress();
        if (success) {
            saveOnlineStatus();
        } else {
            showToast(error);
        }
    }

    public final void onSameHospitalResult(boolean success, String error) {
        dismissProgress();
        if (success) {
            saveSameHospital();
        } else {
            showToast(error);
        }
    }

    /**
     * A new HHUserViewModel is built on each call, so the header reflects the current account.
     * onResume calls this again when the tab returns to the foreground.
     */
    public final void bindHeaderModel() {
        if (this.userView != null) {
            HHUserViewModel model = new HHUserViewModel(this.getContext());
            userView.bindModel(model);
        }
    }

    @Override
    public void initData() {

        refreshLayout.setEnabled(false);

        ArrayList items = buildItems();

        // Header and footer views are created only with the first adapter; later calls keep them
        // and just replace the list. Both branches add the type 2 and type 3 entries, so the
        // footer check in onItemClick holds either way.
        if (isAdapterEmpty()) {

            View headerView = createHeaderView();
            View footerView = createFooterView();

            // 添加 header 和 footer 占位项
            items.add(0, new HHUserHomeSection(2));
            items.add(new HHUserHomeSection(3));

            Logger.e("data size:" + items.size());

            HHUserHomeAdapter recyclerAdapter = new HHUserHomeAdapter(items, (isSet, item) -> onSettingChanged(isSet, item));
            recyclerAdapter.setHeaderView(headerView);
            recyclerAdapter.setFooterView(footerView);

            setRecyclerAdapter(recyclerAdapter);

        } else {

            // 添加 header 和 footer 占位项
            items.add(0, new HHUserHomeSection(2));
            items.add(new HHUserHomeSection(3));

            adapter.submitList(items);
        }
    }

    /**
     * Only the online and same-hospital rows send status requests; other switch types are ignored.
     */
    public final void onSettingChanged(boolean isSet, HHUserHomeItem item) {
        switch (item.type) {
            case online:
                setOnline(isSet);
                break;
            case sameHospital:
                setSameHospital(isSet);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindHeaderModel();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleText(getString(R.string.hh_user_home_title));
    }

    /**
     * The fragment field must be set before the listener is used. A successful login rebuilds the
     * list through initData, and a failure shows the error text.
     */
    static class HHLoginInnerListener implements HHLoginListener {
        public HHUserFragment fragment;

        @Override
        public void onSuccess() {
            fragment.initData();
        }

        @Override
        public void onFail(String err) {
            HHUserFragment.notifyLoginFailed(fragment, err);
        }
    }
}
