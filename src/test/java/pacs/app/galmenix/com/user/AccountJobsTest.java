/*
 * Walks the doctor's account features through the real screens under Robolectric, against the
 * StubServer. Each test logs in with Net.login or builds the login screen, taps views and follows
 * the activities the app starts. It then checks what was saved in the server's account records or
 * in the cached account. Static helpers do the navigation: open builds the next started activity
 * from its own intent, back hands a finished child's result to its parent, and row and tap lay out
 * a RecyclerView so a holder exists before it is clicked. Screens share process-wide state such as
 * HHAccount, HHAccountCache and HHCommonUtils' last tap, so the steps inside each test must keep
 * their order.
 */
package pacs.app.galmenix.com.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.browser.TBSBrowser;
import pacs.app.galmenix.com.coupon.HHCouponListAct;
import pacs.app.galmenix.com.databinding.ActivityDoctorAuthBinding;
import pacs.app.galmenix.com.databinding.ActivityDoctorSignLayoutBinding;
import pacs.app.galmenix.com.databinding.ActivityEditPasswordBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHheditUserBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhfindPasswordBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhuserRegisteBindingImpl;
import pacs.app.galmenix.com.databinding.HhCerPicViewBinding;
import pacs.app.galmenix.com.databinding.HhWalletHomeLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhUserHeaderLayoutBindingImpl;
import pacs.app.galmenix.com.dicom.HHDicomHomeAct;
import pacs.app.galmenix.com.item.MyItemAct;
import pacs.app.galmenix.com.expert.AdBannerConfig;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.image.HHImageConfig;
import pacs.app.galmenix.com.pathology.HHPathologyHomeAct;
import pacs.app.galmenix.com.server.Accounts;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.adapter.HHSetAdapter;
import pacs.app.galmenix.com.user.adapter.HHUserHomeAdapter;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;
import pacs.app.galmenix.com.user.more.HHAboutAct;
import pacs.app.galmenix.com.user.more.HHEditPasswordAct;
import pacs.app.galmenix.com.user.more.HHFeedbackAct;
import pacs.app.galmenix.com.user.sign.SignAct;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.widget.HHIDCardPicViewVM;
import pacs.app.galmenix.com.user.wallet.HHCashConfirmAct;
import pacs.app.galmenix.com.user.wallet.HHCashSuccessAct;
import pacs.app.galmenix.com.user.wallet.HHCerInputAct;
import pacs.app.galmenix.com.user.wallet.HHWalletCerAct;
import pacs.app.galmenix.com.user.wallet.HHWalletHomeAct;
import pacs.app.galmenix.com.utils.HHCommonUtils;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

/** The doctor's own account, job by job, from the login screen or the me tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The cash screen's fast-tap guard keeps its last tap process-wide, and the next test's clock starts over. */
    @After
    public void forgetTheLastTap() throws Exception {
        // The field is private and static, so it is made accessible by reflection and written with
        // null as the instance; zero puts the last tap far in the past, so the next test's first
        // tap is not treated as a repeat.
        Field last = HHCommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** The screen the app started last from this one, built from the app's own intent. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened once, and the next call sees the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on the wrong screen class here, instead of later with a cast error.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume until it is visible, so it
        // is ready to be tapped.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void back(Activity parent, Activity child) {
        // Only a screen that has called finish has a result to deliver.
        assertTrue(child.isFinishing());
        // receiveResult matches the child's starting intent to the parent's pending request, so
        // the parent's onActivityResult sees the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling the main looper runs whatever the parent posted in response.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Scrolling alone binds no holders without a layout pass, so the list is measured and laid
        // out at 1080 by 1920 before the holder is looked up.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Returns null if the position is still off screen after layout.
        return rv.findViewHolderForAdapterPosition(position);
    }

    static void tap(RecyclerView rv, int position) {
        // Clicks the row, then drains the main looper so that posted work, such as starting a
        // screen, is done before the caller asserts.
        row(rv, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Only the newest toast is read, so a step that shows none leaves the previous text in
        // place.
        return ShadowToast.getTextOfLatestToast();
    }

    static HHUserFragment meTab(HHMainAct main) {
        // Selecting the navigation item switches tabs; after idling, slot 4 of main.tabs holds the
        // me fragment.
        main.navigation.setSelectedItemId(R.id.tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        return (HHUserFragment) main.tabs[4];
    }

    static int rowOf(HHUserFragment me, HHUserItemType type) {
        // Which rows appear depends on the account, so rows are found by type and not by a fixed
        // index.
        List<HHUserHomeSection> items = ((HHUserHomeAdapter) me.adapter).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).data instanceof HHUserHomeItem && ((HHUserHomeItem) items.get(i).data).type == type) return i;
        }
        // Failing with the missing type is clearer than a later index error.
        throw new AssertionError("no row " + type);
    }

    /** Opens a me-tab row and returns the screen it starts. */
    static <T extends Activity> T openRow(HHMainAct main, HHUserItemType type, Class<T> cls) {
        HHUserFragment me = meTab(main);
        tap(me.recyclerView, rowOf(me, type));
        return open(main, cls);
    }

    static Accounts.Doctor doctor(String phone) throws Exception {
        // The server-side record of the doctor with this phone, whose info map the tests compare
        // saved fields against.
        return Net.server().accounts.doctor(phone);
    }

    static void clickDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be the AndroidX or the platform AlertDialog, and both are handled;
        // which is a DialogInterface button constant.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(which).performClick();
        else ((android.app.AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first hospital found for the text, then its first department. */
    static void pickHospital(Activity host, String text) throws Exception {
        HHospitalsAct hospitals = open(host, HHospitalsAct.class);
        ((TextView) hospitals.findViewById(R.id.search)).setText(text);
        // Row 1 is taken as the first hospital found, so after the search text sets off a lookup,
        // more than one item is awaited.
        Net.await(() -> hospitals.adapter.getItemCount() > 1);
        tap(hospitals.recyclerView, 1);
        HHDepartsAct departs = open(hospitals, HHDepartsAct.class);
        // The department list's adapter exists only once its answer has arrived.
        Net.await(() -> departs.adapter != null);
        tap(departs.recyclerView, 0);
        // Results are handed back from the innermost screen outward: the departments to the
        // hospital screen, then the hospital screen to the host.
        back(hospitals, departs);
        back(host, hospitals);
    }

    /** Picks the first row of a list screen (title, orientation) the host opened. */
    static void pickFirst(Activity host, Class<? extends pacs.app.galmenix.com.uikit.HHRecyclerAct> cls) throws Exception {
        // The list screen may start only after a reply, so its start is polled for.
        Net.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        pacs.app.galmenix.com.uikit.HHRecyclerAct list = open(host, cls);
        tap(list.recyclerView, 0);
        // The picked row's result goes back to the host that opened the list.
        back(host, list);
    }

    @Test
    public void logInWithHistory() throws Exception {
        HHMainAct main = Net.login("13810000001", "韩医生");
        String doctor = HHAccount.getInstance(main).getmDoctorInfo().doctorid;
        // Logs the doctor out and starts the login screen from main.
        HHAppUtils.reLogin(main);
        assertFalse(HHAccount.isLoginDoctor(doctor)); // the logged-out doctor is gone from memory too
        HHLoginAct login = open(main, HHLoginAct.class);
        // the saved account fills the form
        assertEquals("13810000001", login.binding.accountInput.getText().toString());
        // With both fields empty, logging in stops at the empty-input toast.
        login.binding.accountInput.setText("");
        login.binding.passwordInput.setText("");
        login.binding.loginButton.performClick();
        assertEquals(login.getString(R.string.hh_login_error_empty), toast());

        // The history popup lists the one saved account.
        login.binding.historyButton.performClick();
        RecyclerView list = login.historyPop.getContentView().findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // Picking the account fills in both the phone and the saved password.
        tap(list, 0);
        assertEquals("13810000001", login.binding.accountInput.getText().toString());
        assertEquals(Net.PASSWORD, login.binding.passwordInput.getText().toString());

        login.binding.historyButton.performClick();
        // The popup is opened again, and the row's delete button is clicked in the list obtained
        // earlier.
        row(list, 0).itemView.findViewById(R.id.delete).performClick();
        assertTrue(HHAccountCache.getLoginHistory(login).isEmpty());
        // Deleting the last saved account empties the history and hides the history button.
        assertEquals(View.GONE, login.binding.historyButton.getVisibility());

        // The fields still hold the picked account, so this login goes through to the main screen.
        login.binding.loginButton.performClick();
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HHMainAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void register() throws Exception {
        StubServer server = Net.server();
        // Clearing the singleton makes the login screen start with no doctor in memory.
        HHAccount.instance = null;
        HHLoginAct login = Robolectric.buildActivity(HHLoginAct.class).setup().get();
        login.binding.registerButton.performClick();
        HHRegisterAct register = open(login, HHRegisterAct.class);
        ActivityHhuserRegisteBindingImpl form = (ActivityHhuserRegisteBindingImpl) register.binding;

        // A ten-digit number fails the phone check, and a toast is shown.
        form.mboundView2.setText("1381000000");
        form.mboundView4.performClick();
        assertEquals(register.getString(R.string.hh_phone_error), toast());
        form.mboundView2.setText("13810000002");
        form.mboundView4.performClick();
        // The server records each code it sends, and the test reads the code back from there to
        // fill in the form.
        Net.await(() -> server.accounts.smsCodes.containsKey("13810000002"));
        // The send button turns disabled once a code has gone out.
        Net.await(() -> !register.viewModel.sendEnabled.get());
        form.mboundView3.setText(server.accounts.smsCodes.get("13810000002"));
        form.mboundView5.setText("newdoc1");
        form.mboundView6.setText("赵医生");

        // Each picker opens a list screen whose first row is taken, and the choice comes back
        // through back().
        form.mboundView7.performClick();
        pickHospital(register, "协和");
        assertEquals("北京协和医院", register.viewModel.hospitalName.get());
        assertEquals("心内科", register.viewModel.deptName.get());
        form.mboundView9.performClick();
        pickFirst(register, HHSelectTitleAct.class);
        form.mboundView10.performClick();
        pickFirst(register, HHDepartsAct.class);

        // Submitting finishes the register screen once the server accepts the new doctor.
        form.mboundView11.performClick();
        Net.await(register::isFinishing);
        Map<String, Object> info = doctor("13810000002").info;
        // The server stored the ids of the picked hospital and department, the title and the
        // orientation's department name.
        assertEquals("H001", info.get("hospitalid"));
        assertEquals("101", info.get("deptid"));
        assertEquals("主任医师", info.get("title"));
        assertEquals("内科", info.get("standardDeptname"));

        // The register screen's result goes to login, which then logs in, starts the main screen
        // and caches the new doctor.
        back(login, register);
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HHMainAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("赵医生", HHAccountCache.getCachedDoctorInfo().name);
    }

    @Test
    public void resetPassword() throws Exception {
        StubServer server = Net.server();
        HHAccount.instance = null;
        // The account is registered with the SHA-1 of its password, the form in which the server
        // compares passwords.
        server.accounts.register("13810000003", HHStringUtils.getSHA1("oldpass1"), "钱医生");
        HHLoginAct login = Robolectric.buildActivity(HHLoginAct.class).setup().get();
        login.binding.findPasswordButton.performClick();
        HHFindPasswordAct find = open(login, HHFindPasswordAct.class);
        // The binding is looked up from the content view's first child, since the test does not
        // reach it through a field of this screen.
        ActivityHhfindPasswordBindingImpl form = (ActivityHhfindPasswordBindingImpl) DataBindingUtil.getBinding(
                ((android.view.ViewGroup) find.findViewById(android.R.id.content)).getChildAt(0));
        form.mboundView2.setText("13810000003");
        form.mboundView4.performClick();
        Net.await(() -> server.accounts.smsCodes.containsKey("13810000003"));
        form.mboundView3.setText(server.accounts.smsCodes.get("13810000003"));
        form.mboundView5.setText("newpass2");
        form.mboundView6.performClick();
        Net.await(find::isFinishing);

        login.binding.accountInput.setText("13810000003");
        login.binding.passwordInput.setText("oldpass1");
        login.binding.loginButton.performClick();
        // The old password is now refused; the toast is polled because the reply comes back
        // asynchronously.
        Net.await(() -> "账号或密码错误".equals(toast()));
        login.binding.passwordInput.setText("newpass2");
        login.binding.loginButton.performClick();
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The new password logs in and the doctor is cached.
        assertEquals("钱医生", HHAccountCache.getCachedDoctorInfo().name);
    }

    @Test
    public void meTab() throws Exception {
        // a seeded expert: the online and same-hospital switches are shown to experts only
        HHMainAct main = Net.login("13810000901", "孙主任");
        HHUserFragment me = meTab(main);
        // The header is a bound layout inside userView, so its name and hospital texts are read
        // through the generated binding.
        HhUserHeaderLayoutBindingImpl header = (HhUserHeaderLayoutBindingImpl) DataBindingUtil.getBinding(me.userView.getChildAt(0));
        assertEquals("孙主任", header.mboundView2.getText().toString());
        assertEquals("北京协和医院", header.mboundView4.getText().toString());

        // Each row type is paired with the screen its tap must start.
        Object[][] rows = {{HHUserItemType.broker, HHBrokerAct.class}, {HHUserItemType.item, MyItemAct.class},
                {HHUserItemType.money, TBSBrowser.class}, {HHUserItemType.coupon, HHCouponListAct.class},
                {HHUserItemType.card, DoctorAuthAct.class}, {HHUserItemType.sign, SignAct.class}, {HHUserItemType.qr, MyQrAct.class},
                {HHUserItemType.dicom, HHDicomHomeAct.class}, {HHUserItemType.bingli, HHPathologyHomeAct.class},
                {HHUserItemType.setting, HHSetAct.class}};
        for (Object[] r : rows) {
            tap(me.recyclerView, rowOf(me, (HHUserItemType) r[0]));
            // Each intent is removed as it is read, so every pass through the loop sees only its
            // own row's start.
            assertEquals(((Class<?>) r[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // info is the server's live record, so polling it shows when a switch's request has been
        // applied.
        Map<String, Object> info = doctor("13810000901").info;
        ((HHUserHomeAdapter.ItemVH) row(me.recyclerView, rowOf(me, HHUserItemType.online))).binding.switchButton.performClick();
        // The online switch sets expertstatus to 1 on the server, and the same-hospital switch
        // below sets ishospitalvisible to 0.
        Net.await(() -> Integer.valueOf(1).equals(info.get("expertstatus")));
        ((HHUserHomeAdapter.ItemVH) row(me.recyclerView, rowOf(me, HHUserItemType.sameHospital))).binding.switchButton.performClick();
        Net.await(() -> Integer.valueOf(0).equals(info.get("ishospitalvisible")));
        // The local doctor record follows the server after the switch.
        assertEquals(1, HHAccount.getInstance(main).getmDoctorInfo().expertstatus);

        // The last row logs out; confirming its dialog starts the login screen, ends the login
        // state and clears the cached session id.
        tap(me.recyclerView, me.adapter.getItemCount() - 1);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HHLoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(HHAccount.getInstance(main).isLogin());
        assertEquals(null, HHAccountCache.getSessionId());
    }

    /**
     * The header binding is fetched anew each time, so reads after a refresh see the current
     * texts.
     */
    static HhUserHeaderLayoutBindingImpl header(HHUserFragment me) {
        return (HhUserHeaderLayoutBindingImpl) DataBindingUtil.getBinding(me.userView.getChildAt(0));
    }

    /** Taps the view of a screen that shows the given text (buttons bound by android:onClick). */
    static void tapText(Activity activity, int text) {
        // Resolves the string resource and searches from the window's decor view, so every view in
        // the window is a candidate.
        tapText(activity.getWindow().getDecorView(), activity.getString(text));
    }

    @Test
    public void editProfile() throws Exception {
        HHMainAct main = Net.login("13810000005", "李医生");
        HHUserFragment me = meTab(main);
        // mboundView6 in the header opens the edit screen.
        header(me).mboundView6.performClick();
        HHEditAct edit = open(main, HHEditAct.class);
        ActivityHheditUserBindingImpl form = (ActivityHheditUserBindingImpl) edit.binding;
        form.mboundView2.performClick();
        pickHospital(edit, "人民");
        form.mboundView4.performClick();
        pickFirst(edit, HHSelectTitleAct.class);
        form.mboundView5.performClick();
        pickFirst(edit, HHDepartsAct.class);
        form.secondInput.setText("从事骨科临床二十年");
        // Saving while the speciality is empty is refused with a toast.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertEquals("我的擅长不能为空", toast());
        form.thirdInput.setText("脊柱外科");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        Net.await(edit::isFinishing);

        // The server record now holds the picked hospital, department and typed speciality.
        Map<String, Object> info = doctor("13810000005").info;
        assertEquals("上海人民医院", info.get("hospital"));
        assertEquals("骨科", info.get("department"));
        assertEquals("脊柱外科", info.get("speciality"));
        // onResume is called by hand to make the fragment reload, as when the doctor returns to
        // the tab.
        me.onResume(); // back on the me tab
        assertEquals("上海人民医院", header(me).mboundView4.getText().toString());
        // The header joins department and title with three spaces.
        assertEquals("骨科   主任医师", header(me).mboundView5.getText().toString());

        // a seeded doctor holds the ids of the seeds' hospital, title and orientation: the introduction alone changes and saves
        me = meTab(Net.login("13840009008", "钱红"));
        header(me).mboundView6.performClick();
        // The second login's main screen is the fragment's activity, and it is the one that
        // started the edit screen.
        HHEditAct seeded = open(me.getActivity(), HHEditAct.class);
        ((ActivityHheditUserBindingImpl) seeded.binding).secondInput.setText("从事病理工作二十年");
        shadowOf(seeded).clickMenuItem(R.id.action_save);
        Net.await(seeded::isFinishing);
        info = doctor("13840009008").info;
        assertEquals("从事病理工作二十年", info.get("introduction"));
        // The hospital id keeps its seeded value although only the introduction was edited.
        assertEquals("H006", info.get("hospitalid"));
        me.onResume();
        assertEquals("复旦大学附属肿瘤医院", header(me).mboundView4.getText().toString());
    }

    @Test
    public void settings() throws Exception {
        HHMainAct main = Net.login("13810000006", "周医生");
        HHSetAct set = openRow(main, HHUserItemType.setting, HHSetAct.class);
        // Row 1 shows the cache size in megabytes; the pattern accepts any whole number followed
        // by .0M.
        assertTrue(((HHSetAdapter.ItemVH) row(set.recyclerView, 1)).binding.valueText.getText().toString().matches("\\d+\\.0M"));
        // Tapping the row clears the cache, after which it shows 0.0M.
        tap(set.recyclerView, 1);
        assertEquals(set.getString(R.string.hh_clear_cache_success), toast());
        assertEquals("0.0M", ((HHSetAdapter.ItemVH) row(set.recyclerView, 1)).binding.valueText.getText().toString());

        // Both settings are read before their switches are tapped, so the checks hold whatever
        // values earlier tests left.
        boolean compress = HHImageConfig.compress(set);
        boolean adHidden = AdBannerConfig.Companion.isHideAdBanner();
        ((HHSetAdapter.ItemVH) row(set.recyclerView, 2)).binding.switchButton.performClick();
        ((HHSetAdapter.ItemVH) row(set.recyclerView, 3)).binding.switchButton.performClick();
        // Each switch tap flips its stored setting.
        assertEquals(!compress, HHImageConfig.compress(set));
        assertEquals(!adHidden, AdBannerConfig.Companion.isHideAdBanner());
        // kept: the screen opened again shows them so
        HHSetAct again = openRow(main, HHUserItemType.setting, HHSetAct.class);
        assertEquals(compress, ((HHSetAdapter.ItemVH) row(again.recyclerView, 2)).binding.switchButton.isChecked());
        assertEquals(adHidden, ((HHSetAdapter.ItemVH) row(again.recyclerView, 3)).binding.switchButton.isChecked());

        // Fixed positions in the settings list, each paired with the screen it starts.
        Object[][] rows = {{5, HHFeedbackAct.class}, {6, HHEditPasswordAct.class}, {9, HHAboutAct.class}};
        for (Object[] r : rows) {
            tap(set.recyclerView, (Integer) r[0]);
            assertEquals(((Class<?>) r[1]).getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutAndAgreements() throws Exception {
        HHMainAct main = Net.login("13860000901", "韩医生"); // seeded, of 北京协和医院
        HHSetAct set = openRow(main, HHUserItemType.setting, HHSetAct.class);
        tap(set.recyclerView, 9);
        HHAboutAct about = open(set, HHAboutAct.class);
        assertEquals(HHAppUtils.getVersionStr(about), about.binding.version.getText().toString());
        // The privacy link opens the in-app browser; only the started class is checked.
        about.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(pacs.app.galmenix.com.privacy.browser.HHBrowserAct.class.getName(), privacy.getComponent().getClassName());

        about.findViewById(R.id.protocol).performClick();
        HHProtocolAct protocol = open(about, HHProtocolAct.class);
        // The agreement is loaded into the WebView as HTML data once it is fetched, so the test
        // waits for loadDataWithBaseURL.
        Net.await(() -> shadowOf(protocol.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(protocol.binding.webView).getLastLoadDataWithBaseURL().data.contains("用户协议"));

        // the pay agreement (opened by the pay screen through the same route) names the doctor's hospital
        HHUserRoute.protocol(main, HHProtocolDataController.ProtocolType.pay);
        HHProtocolAct pay = open(main, HHProtocolAct.class);
        Net.await(() -> shadowOf(pay.binding.webView).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(pay.binding.webView).getLastLoadDataWithBaseURL().data;
        // The hospital's name must appear in place of the placeholder text.
        assertTrue(page.contains("北京协和医院") && !page.contains("医院占位符"));
    }

    @Test
    public void feedback() throws Exception {
        HHMainAct main = Net.login("13810000008", "吴医生");
        HHSetAct set = openRow(main, HHUserItemType.setting, HHSetAct.class);
        tap(set.recyclerView, 5);
        HHFeedbackAct feedback = open(set, HHFeedbackAct.class);
        // Sending with no content shows the hint as a toast.
        tapText(feedback, R.string.hh_feedback_send);
        assertEquals(feedback.getString(R.string.hh_feedback_hint), toast());
        feedback.binding.content.setText("希望增加夜间模式");
        tapText(feedback, R.string.hh_feedback_send);
        Net.await(feedback::isFinishing);
        // The newest feedback is the last entry in the server's list.
        Map<String, Object> sent = Net.server().accounts.feedbacks.get(Net.server().accounts.feedbacks.size() - 1);
        assertEquals("希望增加夜间模式", sent.get("content"));
        // The server received the feedback under this doctor's id.
        assertEquals(doctor("13810000008").info.get("doctorid"), sent.get("doctorid"));
    }

    @Test
    public void changePassword() throws Exception {
        HHMainAct main = Net.login("13810000009", "郑医生");
        HHSetAct set = openRow(main, HHUserItemType.setting, HHSetAct.class);
        tap(set.recyclerView, 6);
        HHEditPasswordAct password = open(set, HHEditPasswordAct.class);
        ActivityEditPasswordBindingImpl form = (ActivityEditPasswordBindingImpl) password.binding;
        // The confirmation differs from the new password, which the screen catches before any
        // request.
        form.oldPasswordEdit.setText("wrongpw");
        form.newPasswordEdit.setText("newpass9");
        form.confirmPasswordEdit.setText("newpass0");
        form.saveButton.performClick();
        assertEquals(password.getString(R.string.hh_password_confirm_error), toast());
        form.confirmPasswordEdit.setText("newpass9");
        // With matching new passwords, the wrong old one reaches the server, which refuses it, and
        // the screen stays open.
        form.saveButton.performClick();
        Net.await(() -> "原密码错误".equals(toast()));
        assertFalse(password.isFinishing());
        form.oldPasswordEdit.setText(Net.PASSWORD);
        form.saveButton.performClick();
        Net.await(password::isFinishing);
        // The server now holds the SHA-1 of the new password.
        assertEquals(HHStringUtils.getSHA1("newpass9"), doctor("13810000009").passwordSha1);
    }

    @Test
    public void broker() throws Exception {
        HHMainAct main = Net.login("13810000010", "冯医生");
        HHBrokerAct broker = openRow(main, HHUserItemType.broker, HHBrokerAct.class);
        // The broker's name and phone come from the agentManager map in the doctor's server
        // record.
        Map<?, ?> agent = (Map<?, ?>) doctor("13810000010").info.get("agentManager");
        assertEquals(agent.get("name"), broker.binding.brokerName.getText().toString());
        tapText(broker, R.string.hh_broker_call);
        // Confirming the call dialog requests CALL_PHONE.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        String[] call = {Manifest.permission.CALL_PHONE};
        assertTrue(Arrays.asList(shadowOf(broker).getLastRequestedPermission().requestedPermissions).contains(call[0]));
        shadowOf(broker.getApplication()).grantPermissions(call);
        // The permission is granted and the screen's result callback is called directly, after
        // which the screen starts the call.
        broker.onRequestPermissionsResult(1000, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(broker).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call intent dials the broker's phone as a tel: URI.
        assertEquals("tel:" + agent.get("phoneno"), dial.getDataString());
    }

    /** The most recently added view of a kind under a root (a sheet shown over the screen). */
    static <V extends View> V last(View root, Class<V> cls) {
        // A depth-first walk where a later match overwrites an earlier one, so the result is the
        // last match in child order.
        V found = cls.isInstance(root) ? cls.cast(root) : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V inner = last(((ViewGroup) root).getChildAt(i), cls);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    static File picture(Activity activity, String name) throws Exception {
        // Writes a real 40 by 30 JPEG at quality 90 into the cache directory, so the app receives
        // an image file it can decode.
        File file = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The photo sheet's first choice (the gallery), and the picture the gallery gives back. */
    static void pickPhoto(Activity activity, File file) {
        // The sheet's list is the newest ListView in the window, found with last().
        ListView sheet = last(activity.getWindow().getDecorView(), ListView.class);
        // performItemClick needs an item view, so item 0's view is made from the adapter.
        sheet.performItemClick(sheet.getAdapter().getView(0, null, sheet), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery's answer is the picture's file URI, delivered as RESULT_OK to the pending
        // pick.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStored(Object url) throws Exception {
        String u = String.valueOf(url);
        // A stored URL points under the server's /files/ path, and its last segment is the key the
        // server stored the bytes under.
        assertTrue(u, u.startsWith(Net.server().url() + "/files/"));
        assertTrue(Net.server().files.stored.containsKey(u.substring(u.lastIndexOf('/') + 1)));
    }

    @Test
    public void doctorAuthentication() throws Exception {
        HHMainAct main = Net.login("13810000011", "陈医生");
        DoctorAuthAct auth = openRow(main, HHUserItemType.card, DoctorAuthAct.class);
        // The image-read permissions are granted first, so picking photos goes ahead without a
        // permission prompt.
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActivityDoctorAuthBinding form = auth.getMBinding();
        // The name field is filled in from the logged-in doctor.
        assertEquals("陈医生", form.nameInput.getText().toString());
        // each kind shows its demo first, then the photo sheet
        form.doctorLicenseLayout.performClick();
        // i_known closes the demo dialog, after which the photo sheet is shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.i_known).performClick();
        pickPhoto(auth, picture(auth, "licence"));
        // Each picked picture adds one view to its list once it has been processed.
        Net.await(() -> form.doctorLicenseList.getChildCount() == 1);
        form.doctorCardLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.i_known).performClick();
        pickPhoto(auth, picture(auth, "card"));
        Net.await(() -> form.doctorCardList.getChildCount() == 1);

        // Seventeen digits is one short of an ID number, so saving is refused with a toast.
        form.idCardInput.setText("11010119900101123");
        form.saveButton.performClick();
        assertEquals(auth.getString(R.string.hh_error_tip_doctor_auth_cardId), toast());
        // The full 18-digit number lets the save go through.
        form.idCardInput.setText("110101199001011234");
        form.saveButton.performClick();
        Net.await(auth::isFinishing);
        Map<String, Object> info = doctor("13810000011").info;
        assertEquals("110101199001011234", info.get("cardId"));
        assertEquals(0, info.get("authhh"));
        assertStored(info.get("superLicenseUrl"));
        assertStored(info.get("cardurl2"));
        // The local doctor record takes the same stored URL as the server.
        assertEquals(info.get("cardurl2"), HHAccount.getInstance(main).getmDoctorInfo().cardurl2);
    }

    /**
     * QMUI snapshots views through one Canvas kept in a static final field; under Robolectric a
     * Canvas made in an earlier test of the JVM no longer exists, so the snapshot gets a fresh one.
     */
    static void freshSnapshotCanvas() throws Exception {
        // A static final field cannot be written through Field.set, so Unsafe's static field base
        // and offset are used to put a new Canvas into it.
        Field canvas = Class.forName("com.qmuiteam.qmui.util.QMUIDrawableHelper").getDeclaredField("sCanvas");
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, canvas);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, canvas);
        unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, new Canvas());
    }

    @Test
    public void signature() throws Exception {
        HHMainAct main = Net.login("13810000012", "楚医生");
        SignAct sign = openRow(main, HHUserItemType.sign, SignAct.class);
        ActivityDoctorSignLayoutBinding pad = DataBindingUtil.getBinding(((ViewGroup) sign.findViewById(android.R.id.content)).getChildAt(0));
        // the button the doctor reads as save
        Button save = pad.undoButton;
        // The save label sits on the field named undoButton, and the button starts disabled.
        assertEquals(sign.getString(R.string.hh_save), save.getText().toString());
        assertFalse(save.isEnabled());
        // A down, a move and an up from (20,20) to (80,60) draw one stroke, which enables save.
        pad.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
        // Called just before saving, since saving takes a snapshot of the pad.
        freshSnapshotCanvas();
        save.performClick();
        Map<String, Object> info = doctor("13810000012").info;
        // The upload and the record update are asynchronous, so the server's record is polled.
        Net.await(() -> info.get("signature") != null);
        assertStored(info.get("signature"));
        // The local record catches up with the server's signature URL.
        Net.await(() -> info.get("signature").equals(HHAccount.getInstance(main).getmDoctorInfo().signature));
    }

    @Test
    public void myQrAndWithdrawPage() throws Exception {
        HHMainAct main = Net.login("13810000013", "卫医生");
        MyQrAct qr = openRow(main, HHUserItemType.qr, MyQrAct.class);
        // The name line is the string resource formatted with the doctor's name.
        assertEquals(qr.getString(R.string.hh_qr_name, "卫医生"), qr.getBinding().qrName.getText().toString());
        // The QR image is set asynchronously.
        Net.await(() -> qr.getBinding().qrImage.getDrawable() != null);

        HHUserFragment me = meTab(main);
        tap(me.recyclerView, rowOf(me, HHUserItemType.money));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(TBSBrowser.class.getName(), web.getComponent().getClassName());
        // The wallet page's URL carries the doctor id and the session id as query parameters, each
        // followed by another parameter.
        assertTrue(web.getStringExtra("web_url").contains("?doctorId=" + doctor("13810000013").info.get("doctorid")
                + "&sessionId=" + HHAccountCache.getSessionId() + "&"));
    }

    /** Taps the view showing the text, or the nearest parent that takes the tap. */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Climbs through the parents until one handles the click, since performClick returns false
        // when no listener ran.
        View view = found.get(0);
        while (!view.performClick()) view = (View) view.getParent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Edits one certificate row in its input screen and brings the value back. */
    static void certificateRow(HHWalletCerAct cer, int position, String value) throws Exception {
        // Opens the row's input screen, types the value and saves it.
        tap(cer.recyclerView, position);
        HHCerInputAct input = open(cer, HHCerInputAct.class);
        input.binding.input.setText(value);
        input.findViewById(R.id.save_btn).performClick();
        Net.await(input::isFinishing);
        // The input screen's result returns the value to the certificate screen.
        back(cer, input);
    }

    @Test
    public void wallet() throws Exception {
        HHMainAct main = Net.login("13810000014", "秦医生");
        HHUserRoute.wallet(main); // nothing in the app calls this route: it is the wallet's start
        Intent wallet = shadowOf(main).getNextStartedActivity();
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<HHWalletHomeAct> screen = Robolectric.buildActivity(HHWalletHomeAct.class, wallet).setup();
        HHWalletHomeAct home = screen.get();
        HhWalletHomeLayoutBindingImpl page = (HhWalletHomeLayoutBindingImpl) home.binding;
        // The wallet loads asynchronously, and the news text is what the test waits for.
        Net.await(() -> home.viewModel != null && home.binding.newsView.getText().length() > 0);
        // The same balance shows with two decimals in one field and as a plain number in another.
        assertEquals("450.50", page.mboundView5.getText().toString());
        assertEquals("450.5", page.mboundView6.getText().toString());
        assertEquals("提现前请先完成实名认证并绑定本人银行卡。", home.binding.newsView.getText().toString());

        // the gate: the agreement, then the certificate (no ID number yet)
        page.mboundView10.performClick();
        // Without the agreement ticked, the button only shows a toast.
        assertEquals(home.getString(R.string.hh_cash_alert_privacy), toast());
        // Ticking mboundView9 lets the next tap reach a confirm dialog, which opens the
        // certificate screen.
        page.mboundView9.performClick();
        page.mboundView10.performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        HHWalletCerAct cer = open(home, HHWalletCerAct.class);
        shadowOf(cer.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Row 1 takes the bank card number, and row 3 below takes the ID number.
        certificateRow(cer, 1, "6222020200112233445");
        certificateRow(cer, 3, "110101199001011234"); // after name, card and its bank
        HhCerPicViewBinding pictures = DataBindingUtil.getBinding(cer.picView.getChildAt(0));
        View[] slots = {pictures.idCardFront, pictures.idCardBack, pictures.doctorCard};
        // The picture slots and their view models are paired by index.
        HHIDCardPicViewVM[] models = {cer.dataController.mIdCardFrontVM, cer.dataController.mIdCardBackVM, cer.dataController.mDoctorCardVM};
        for (int i = 0; i < slots.length; i++) {
            ((ViewGroup) slots[i]).getChildAt(0).performClick();
            pickPhoto(cer, picture(cer, "slot" + i));
            HHIDCardPicViewVM model = models[i];
            Net.await(() -> model.getUrl() != null); // the picture is compressed before the next slot is tapped
        }
        tapText(cer, R.string.hh_wallet_cer_save);
        Net.await(cer::isFinishing);
        Map<String, Object> info = doctor("13810000014").info;
        assertEquals("工商银行", info.get("bacctbank"));
        assertEquals(1, info.get("authhh")); // complete: the stand-in's review passes it
        assertStored(info.get("cardurl1"));
        back(home, cer);
        // Once the certificate screen's result is back, the wallet's model reports the certificate
        // as passed.
        Net.await(() -> home.viewModel.isCerPassed());

        // withdraw: the gate passes, a card is picked, the apply goes through
        page.mboundView10.performClick();
        // This time the gate lets the tap through: an agreement is recorded on the server and the
        // cash confirm screen starts.
        Net.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(Net.server().protocols.agreements.stream().anyMatch(a -> a.id == 999));
        HHCashConfirmAct confirm = open(home, HHCashConfirmAct.class);
        // Advancing the clock by two seconds before each tap keeps the fast-tap guard from
        // ignoring it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        confirm.binding.confirm.performClick();
        // Confirming with no bank chosen is refused with a toast.
        assertEquals(confirm.getString(R.string.hh_error_tip_cash_bank_info), toast());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        confirm.binding.bankInfo.performClick();
        // The bank choices appear in a QMUIBottomSheet once they have loaded.
        Net.await(() -> ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet);
        // The card shows its bank and the last four digits, 3445, of the number saved earlier.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "工商银行（****3445）");
        assertEquals("工商银行（****3445）", confirm.binding.bankInfo.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        confirm.binding.confirm.performClick();
        Net.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        HHCashSuccessAct done = open(confirm, HHCashSuccessAct.class);
        done.binding.success.performClick();
        back(confirm, done);
        back(home, confirm);
        // Pausing and resuming the controller makes the wallet reload.
        screen.pause().resume(); // back on the wallet, which reloads on resume
        // After the withdrawal nothing is left settling, on screen or on the server, while the
        // total stays at 450.50.
        Net.await(() -> "0.0".equals(home.viewModel.settlingMoney.get()));
        assertEquals(0.0, Accounts.settling(doctor("13810000014")), 0.001);
        assertEquals("450.50", home.viewModel.allMoney.get());
    }
}
