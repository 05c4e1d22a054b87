package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import org.robolectric.shadows.ShadowToast;
import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccount;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.consultation.create.widget.HHDicomTimeNumberView;
import pacs.app.galmenix.com.consultation.evaluation.HHEvaluationAct;
import pacs.app.galmenix.com.consultation.mdt.HHDiscussAct;
import pacs.app.galmenix.com.consultation.reply.HHAddDicomAct;
import pacs.app.galmenix.com.consultation.reply.feedback.HHOrderFeedbackAct;
import pacs.app.galmenix.com.consultation.shuzhong.ShuzhongDetaiAct;
import pacs.app.galmenix.com.consultation.visit.HHConfirmAct;
import pacs.app.galmenix.com.consultation.visit.HHVisitDetailAct;
import pacs.app.galmenix.com.databinding.HhSelectDicomUploadInfoBinding;
import pacs.app.galmenix.com.expert.invite.HHInviteHomeAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewAdapter;
import pacs.app.galmenix.com.server.Replies;
import pacs.app.galmenix.com.server.StubServer;

/** The consultation detail's jobs (J11-J23), each from the consultations tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationDetailJobsTest {

    @Before
    public void sounds() {
        // the player loads its end-of-voice sound; Robolectric's player needs to be told its length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The signed-in doctor's id. */
    static String id(HHMainAct main) {
        return HHAccount.getInstance(main).getmDoctorInfo().doctorid;
    }

    /**
     * An order as issue 13's editor leaves it once submitted (HHConsulationModel's fields), placed
     * straight into the shared order store: creating orders is that area's job.
     */
    private static Map<String, Object> order(String doctorId, String expertId, int state, int ispay) throws Exception {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("doctorid", doctorId);
        o.put("expertid", expertId);
        o.put("state", state);
        o.put("ispay", ispay);
        o.put("orderType", "COMMON");
        o.put("provideType", "normal");
        o.put("objective", "明确诊断");
        o.put("price", 200);
        o.put("needPayMoney", ispay > 0 ? 0 : 200);
        Map<String, Object> patient = new LinkedHashMap<>();
        patient.put("patientname", "王小明");
        patient.put("patientage", 45);
        patient.put("patientsex", "男");
        o.put("patient", patient);
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("provideType", "normal");
        service.put("deptId", 1);
        o.put("orderService", service);
        o.put("orderMessage", new LinkedHashMap<>());
        Map<String, Object> text = new LinkedHashMap<>();
        text.put("type", "text");
        text.put("name", "病史摘要");
        text.put("text", "咳嗽两周");
        o.put("orderComponent", java.util.Collections.singletonMap("componentBaseList", java.util.Arrays.asList(text)));
        o.put("doctor", java.util.Collections.singletonMap("doctorid", doctorId));
        o.put("orderaskList", new ArrayList<>());
        return Net.server().orders.add(o);
    }

    /** main screen → consultations tab → the order's row → the detail screen the row opens. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A openDetail(HHMainAct main, String orderId) throws Exception {
        HHConsultationFragment tab = (HHConsultationFragment) main.tabs[0];
        tab.onRefresh(); // pulled down: the list the order was just placed in
        Net.await(() -> row(tab, orderId) >= 0);
        tab.onItemClick(row(tab, orderId));
        Intent intent = shadowOf(main).getNextStartedActivity();
        A act = (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        Net.await(() -> act instanceof HHConsultationDetailAct ? ((HHConsultationDetailAct<?>) act).viewModel != null : true);
        return act;
    }

    private static int row(HHConsultationFragment tab, String orderId) {
        for (int i = 0; tab.orders != null && i < tab.orders.size(); i++) {
            if (tab.orders.get(i).data != null && orderId.equals(tab.orders.get(i).data.orderId)) return i;
        }
        return -1;
    }

    /** Taps the bottom menu entry with this title. */
    static void tapMenu(HHConsultationDetailAct<?> act, int title) {
        ViewGroup menu = act.binding2.menu.binding.container;
        String text = act.getString(title);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (text.contentEquals(((TextView) item.findViewById(R.id.menu_item)).getText())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no menu " + text);
    }

    /** Taps the keyboard's function (photo, dicom, close ...) with this key. */
    private static void tapFunc(HHConsultationDetailAct<?> act, String key) {
        HHFuncViewAdapter funcs = (HHFuncViewAdapter) act.binding2.keyboardBar.funcView.binding.recyclerView.getAdapter();
        for (int i = 0; i < funcs.getItemCount(); i++) {
            if (key.equals(funcs.getItem(i).type)) {
                act.binding2.keyboardBar.funcView.dispatchItemClick(i);
                return;
            }
        }
        throw new AssertionError("no function " + key);
    }

    /** Types the text in the keyboard bar and sends it. */
    private static void send(HHConsultationDetailAct<?> act, String text) {
        act.binding2.keyboardBar.getEtChat().setText(text);
        act.binding2.keyboardBar.getBtnSend().performClick();
    }

    /** Picks the row of the bottom sheet (DialogPlus list) that is open on the screen. */
    private static void pickSheet(Activity act, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        List<ListView> lists = new ArrayList<>();
        find(act.getWindow().getDecorView(), ListView.class, lists);
        ListView list = lists.get(lists.size() - 1);
        int p = position + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <V extends View> void find(View v, Class<V> type, List<V> found) {
        if (type.isInstance(v)) found.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    /** The text is on the screen under this view. */
    static boolean shows(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<TextView> views = new ArrayList<>();
        find(root, TextView.class, views);
        for (TextView v : views) if (v.getText().toString().contains(text)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> asks(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("orderaskList");
    }

    private static int state(Map<String, Object> order) {
        return ((Number) order.get("state")).intValue();
    }

    private static String next(Activity act) {
        Intent intent = shadowOf(act).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void detailAsTheRequestingDoctor() throws Exception {
        String expert = id(Net.login("13830000002", "专家乙"));
        HHMainAct main = Net.login("13830000001", "医生甲");
        Map<String, Object> paid = order(id(main), expert, 0, 1);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) paid.get("orderid"));
        assertTrue(shows(detail.detailView, "王小明"));
        assertTrue(shows(detail.detailView, "咳嗽两周"));
        // a question to the expert
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        send(detail, "需要加做增强CT吗？");
        Net.await(() -> asks(paid).size() == 1);
        assertEquals("需要加做增强CT吗？", asks(paid).get(0).get("comments"));
        assertTrue(shows(detail.recyclerView, "需要加做增强CT吗？"));
        // edit: back to the editor; resubmit: the sheet of services, then the expert search
        tapMenu(detail, R.string.hh_detail_menu_edit);
        assertEquals(HHCreateAct.class.getName(), next(detail));
        tapMenu(detail, R.string.hh_detail_func_resubmit);
        pickSheet(detail, 0);
        Intent find = shadowOf(detail).getNextStartedActivity();
        assertEquals(paid.get("orderid"), find.getStringExtra("old_orderId"));
        // cancel, through the sheet's second row
        tapMenu(detail, R.string.hh_detail_menu_cancel);
        pickSheet(detail, 1);
        Net.await(detail::isFinishing);
        assertEquals(9, state(paid)); // GIVEUP

        // an unpaid order: pay opens the pay screen
        Map<String, Object> unpaid = order(id(main), expert, 0, 0);
        detail = openDetail(main, (String) unpaid.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_pay);
        assertNotNull(next(detail));
    }

    @Test
    public void replyAsTheExpert() throws Exception {
        HHMainAct main = Net.login("13830000001", "医生甲");
        String doctor = id(main);
        main = Net.login("13830000002", "专家乙");
        String expert = id(main);
        Map<String, Object> refused = order(doctor, expert, 0, 1);
        Map<String, Object> more = order(doctor, expert, 1, 1);
        Map<String, Object> replied = order(doctor, expert, 0, 1);
        Replies.message(more).put("replyShowNeedMoreButton", true);
        // refuse, through the sheet's reject row, with a reason
        HHConsultationDetailAct<?> detail = openDetail(main, (String) refused.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_refuse);
        pickSheet(detail, 1);
        send(detail, "非本专业范围");
        Net.await(() -> state(refused) == 3); // REJECTED
        // ask for more information
        detail = openDetail(main, (String) more.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_add_info);
        send(detail, "请补充血常规");
        Net.await(() -> state(more) == 15); // ADDSUPPLEMENT
        // invite another expert, then the reply, then close the follow-up questions
        detail = openDetail(main, (String) replied.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_invite);
        assertEquals(HHInviteHomeAct.class.getName(), next(detail));
        tapMenu(detail, R.string.hh_detail_menu_reply);
        send(detail, "考虑社区获得性肺炎");
        Net.await(() -> state(replied) == 2); // FINISHED
        HHConsultationDetailAct<?> answered = openDetail(main, (String) replied.get("orderid"));
        tapFunc(answered, "close");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Net.await(() -> ((Number) replied.get("isask")).intValue() == 0);

        // the asking doctor sees the reply, the finished order's menu
        main = Net.login("13830000001", "医生甲");
        detail = openDetail(main, (String) replied.get("orderid"));
        assertTrue(shows(detail.recyclerView, "考虑社区获得性肺炎"));
        tapMenu(detail, R.string.hh_detail_func_print);
    }

    @Test
    public void mdtDiscussion() throws Exception {
        String doctor = id(Net.login("13830000001", "医生甲"));
        HHMainAct main = Net.login("13830000002", "专家乙");
        Map<String, Object> mdt = order(doctor, "MDT1", 1, 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> service = (Map<String, Object>) mdt.get("orderService");
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("expertid", id(main));
        member.put("name", "专家乙");
        service.put("expertList", java.util.Arrays.asList(member, java.util.Collections.singletonMap("expertid", "D1")));
        Replies.message(mdt).put("showSelfReplyButton", true);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) mdt.get("orderid"));
        // the member's own MDT reply
        tapMenu(detail, R.string.hh_detail_menu_mdt_formal_reply);
        send(detail, "同意手术");
        Net.await(() -> asks(mdt).size() == 1);
        assertEquals(201, ((Number) asks(mdt).get(0).get("status")).intValue());
        // the team's talk
        tapMenu(detail, R.string.hh_detail_menu_mdt_dis);
        HHDiscussAct discuss = Robolectric.buildActivity(HHDiscussAct.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Net.await(() -> discuss.viewModel != null);
        discuss.binding4.keyboardBar.getEtChat().setText("建议先做穿刺");
        discuss.binding4.keyboardBar.getBtnSend().performClick();
        Net.await(() -> mdt.get("mdtTalk") != null && ((List<?>) mdt.get("mdtTalk")).size() == 1);
        assertTrue(shows(discuss.recyclerView, "建议先做穿刺"));
    }

    @Test
    public void evaluateTheReply() throws Exception {
        String expert = id(Net.login("13830000002", "专家乙"));
        HHMainAct main = Net.login("13830000001", "医生甲");
        Map<String, Object> finished = order(id(main), expert, 2, 1);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) finished.get("orderid"));
        shows(detail.recyclerView, "");
        detail.recyclerView.findViewById(R.id.evaluation_layout).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHEvaluationAct eva = Robolectric.buildActivity(HHEvaluationAct.class, open).setup().get();
        Net.await(() -> eva.dataController.mData != null);
        eva.binding.submit.performClick(); // no stars yet
        assertEquals(eva.getString(R.string.hh_evaluation_empty_rating), ShadowToast.getTextOfLatestToast());
        eva.binding.ratingBar.setRating(5);
        shows(eva.binding.recyclerView, "");
        assertTrue(shows(eva.binding.recyclerView, "回复专业"));
        eva.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<EditText> comment = new ArrayList<>();
        find(eva.binding.recyclerView, EditText.class, comment);
        comment.get(0).setText("很有帮助");
        eva.binding.submit.performClick();
        Net.await(eva::isFinishing);
        Map<String, Object> sent = Net.server().replies.evaluations.get(Net.server().replies.evaluations.size() - 1);
        assertEquals(finished.get("orderid"), sent.get("orderId"));
        assertEquals("5", sent.get("isGood"));
        assertEquals("很有帮助", sent.get("comments"));
        assertTrue(String.valueOf(sent.get("tagIdList")).matches("\\[\\d+]"));
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(eva).getResultIntent());
        assertEquals(5f, detail.viewModel.getFeedbackStar(), 0);
    }


    /** An order of this provide type (the list opens its own detail screen for it). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> typed(Map<String, Object> order, String provideType) {
        order.put("provideType", provideType);
        ((Map<String, Object>) order.get("orderService")).put("provideType", provideType);
        return order;
    }

    /**
     * Waits for the screen's reload and lets it redraw its menu, which reads the signed-in doctor:
     * the next test's login must not find it pending.
     */
    private static void settle(HHConsultationDetailAct<?> detail) throws Exception {
        Net.await(() -> !detail.refreshLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Picks the day in the date picker that is open and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's message runs the listener
    }

    @Test
    public void orderFeedback() throws Exception {
        String expert = id(Net.login("13860000002", "专家丁"));
        HHMainAct main = Net.login("13860000001", "医生丙");
        Map<String, Object> finished = order(id(main), expert, 2, 1);
        Replies.message(finished).put("needDoctorFeedback", true); // the expert's reply asked for it
        HHConsultationDetailAct<?> detail = openDetail(main, (String) finished.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_feedback);
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHOrderFeedbackAct feedback = Robolectric.buildActivity(HHOrderFeedbackAct.class, open).setup().get();
        shadowOf(feedback).clickMenuItem(R.id.action_send); // nothing written yet
        assertEquals(feedback.getString(R.string.hh_order_feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("患者已好转，谢谢");
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        Net.await(() -> !asks(finished).isEmpty());
        Net.await(feedback::isFinishing);
        Map<String, Object> sent = asks(finished).get(0);
        assertEquals(300, ((Number) sent.get("status")).intValue());
        assertEquals("患者已好转，谢谢", sent.get("comments"));
        assertEquals(false, Replies.message(finished).get("needDoctorFeedback"));
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null); // the detail reloads
        Net.await(() -> shows(detail.recyclerView, "患者已好转，谢谢"));
        settle(detail);
    }

    @Test
    public void addDicomInfo() throws Exception {
        String expert = id(Net.login("13860000002", "专家丁"));
        HHMainAct main = Net.login("13860000900", "郑医生"); // seeded: a doctor whose nurse uploads the films
        Map<String, Object> paid = order(id(main), expert, 0, 1);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) paid.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        tapFunc(detail, "dicom");
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHAddDicomAct add = Robolectric.buildActivity(HHAddDicomAct.class, open).setup().get();
        add.binding.dicomView.binding.pcUpload.performClick();
        add.binding.addDicom.performClick(); // by PC, but no modality, date or region
        assertEquals(add.getString(R.string.hh_add_dicom_none_tips), ShadowToast.getTextOfLatestToast());
        HhSelectDicomUploadInfoBinding info = add.binding.dicomView.binding.dicomInfoView.binding;
        info.ct.performClick();
        info.regions.setText("胸部");
        ((HHDicomTimeNumberView) info.timeInfo.timeContainer.findViewById(R.id.time_view)).binding.timeLayout.performClick();
        pickDate(2026, 10, 3);
        add.binding.addDicom.performClick();
        Net.await(add::isFinishing);
        Map<String, Object> sent = asks(paid).get(0);
        assertEquals("dicom", sent.get("contentType"));
        @SuppressWarnings("unchecked")
        String dirs = (String) ((Map<String, Object>) paid.get("patient")).get("patientimage");
        assertTrue(dirs, dirs.contains("\"dicomUploadChannel\":\"1\"") && dirs.contains("CT") && dirs.contains("2026-11-3") && dirs.contains("胸部"));
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(shows(detail.recyclerView, detail.getString(R.string.hh_notify_add_dicom_after_send)));
    }

    @Test
    public void confirmAVisit() throws Exception {
        String doctor = id(Net.login("13860000001", "医生丙"));
        HHMainAct main = Net.login("13840009003", "张伟"); // seeded expert who offers visits (3000)
        Map<String, Object> visit = typed(order(doctor, id(main), 0, 1), "feidao");
        visit.put("payMoney", 200);
        HHVisitDetailAct detail = openDetail(main, (String) visit.get("orderid"));
        tapMenu(detail, R.string.hh_visit_confirm);
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHConfirmAct confirm = Robolectric.buildActivity(HHConfirmAct.class, open).setup().get();
        confirm.binding.submit.performClick();
        assertEquals(confirm.getString(R.string.hh_visit_way_empty), ShadowToast.getTextOfLatestToast());
        confirm.binding.way.setText("全麻下腹腔镜手术");
        confirm.binding.submit.performClick();
        assertEquals(confirm.getString(R.string.hh_visit_date_empty), ShadowToast.getTextOfLatestToast());
        confirm.binding.date.performClick();
        pickDate(2027, 0, 15);
        confirm.binding.description.setText("术前禁食八小时");
        confirm.binding.submit.performClick();
        Net.await(confirm::isFinishing);
        assertEquals("全麻下腹腔镜手术", visit.get("priceType"));
        assertEquals("术前禁食八小时", visit.get("feidaoDescn"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        assertEquals("2027-01-15", day.format(new java.util.Date(Long.parseLong((String) visit.get("feidaoTime")) * 1000)));
        assertEquals(3000.0, ((Number) visit.get("price")).doubleValue(), 0);
        assertEquals(2800.0, ((Number) visit.get("needPayMoney")).doubleValue(), 0);
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        assertEquals(View.VISIBLE, detail.binding2.keyboardBar.getVisibility()); // the time is set: on to the talk
        settle(detail); // and the order reloaded
        assertEquals(visit.get("feidaoTime"), detail.viewModel.getDetailData().order.feidaoTime);
    }

    @Test
    public void acceptAShuzhongOrder() throws Exception {
        String doctor = id(Net.login("13860000001", "医生丙"));
        HHMainAct main = Net.login("13840009005", "陈静"); // seeded expert for intra-operative pathology
        Map<String, Object> shuzhong = typed(order(doctor, id(main), 0, 1), "shuzhong_bingli");
        ShuzhongDetaiAct detail = openDetail(main, (String) shuzhong.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_accept);
        Net.await(() -> state(shuzhong) == 1); // ACCEPTED
        String accepted = detail.getString(R.string.hh_shuzhong_accept_alert);
        Net.await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), accepted));
        tapMenu(detail, R.string.hh_detail_menu_reply); // accepted: only the reply is left
    }

    @Test
    public void askWithAPicture() throws Exception {
        String expert = id(Net.login("13860000002", "专家丁"));
        HHMainAct main = Net.login("13860000001", "医生丙");
        Map<String, Object> paid = order(id(main), expert, 0, 1);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) paid.get("orderid"));
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Camera");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(camera); // the phone's camera app
        android.content.IntentFilter capturing = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        tapFunc(detail, "carmer");
        Intent capture = shadowOf(detail).getNextStartedActivity();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(detail.photoPath)) { // the camera's picture
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        Net.await(() -> asks(paid).size() == 1);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> pictures = (List<Map<String, Object>>) asks(paid).get(0).get("caseImageList");
        String url = (String) pictures.get(0).get("imageurl");
        assertNotNull(url, Net.server().files.stored.get(url.substring(url.lastIndexOf('/') + 1)));
        pacs.app.galmenix.com.message.HHMessageAdapter adapter = (pacs.app.galmenix.com.message.HHMessageAdapter) detail.adapter;
        Net.await(() -> adapter.getItem(adapter.getItemCount() - 1).getModel().netStatus == pacs.app.galmenix.com.message.HHNetStatus.success);
    }
}
