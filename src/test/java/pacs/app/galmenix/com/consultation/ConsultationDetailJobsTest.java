/*
 * Drives the consultation detail screens end to end under Robolectric. Each test signs a doctor in
 * through Net and places an order with AppOrder, then reaches the detail screen the way a user
 * does, through the main screen's consultations tab. Shared helpers walk the view tree to find
 * menu entries, keyboard functions, bottom-sheet rows and visible text, and tap them. Net.await
 * polls until the order map returned by AppOrder.send shows the action, so the checks cover what
 * the server recorded and not only the screen. Sub-screens are built from the intent the detail
 * started, and their results are handed back with receiveResult.
 */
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
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccount;
import pacs.app.galmenix.com.AppOrder;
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

/** The consultation detail's jobs, each from the consultations tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationDetailJobsTest {

    /**
     * Runs before every test. The provider gives every media source the same fixed info, so the
     * player can prepare any sound the screen plays without a real file behind it.
     */
    @Before
    public void sounds() {
        // the player loads its end-of-voice sound; Robolectric's player needs to be told its length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The signed-in doctor's id. */
    static String id(HHMainAct main) {
        // Reads the account singleton through the main screen's context, so the id is whatever the
        // most recent Net.login stored.
        return HHAccount.getInstance(main).getmDoctorInfo().doctorid;
    }

    /** Seeded experts (phones): 赵强 answers the common orders. */
    public static final String ZHAO = "13840009006";

    /** The seeded expert's id. */
    public static String expert(String name) throws Exception {
        // Looks the seeded expert up by display name on the in-test server and casts its doctorid
        // to String; nothing here handles a name that isn't seeded.
        return (String) Net.server().experts.byName(name).get("doctorid");
    }

    /** main screen → consultations tab → the order's row → the detail screen the row opens. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A openDetail(HHMainAct main, String orderId) throws Exception {
        // Index 0 of the main screen's tabs is cast to the consultation list, so this helper
        // depends on that tab coming first.
        HHConsultationFragment tab = (HHConsultationFragment) main.tabs[0];
        tab.onRefresh(); // pulled down: the list the order was just placed in
        // The poll keeps going while row returns -1, which covers the time the refresh's request
        // is still in flight.
        Net.await(() -> row(tab, orderId) >= 0);
        // The position is looked up again after the wait, so the click matches the list as it
        // stands now.
        tab.onItemClick(row(tab, orderId));
        // The class named in the started intent decides which detail subclass gets built. The
        // caller's type parameter A only sets the return type, as with HHVisitDetailAct or
        // ShuzhongDetaiAct below, so a wrong A fails with a ClassCastException at the caller.
        Intent intent = shadowOf(main).getNextStartedActivity();
        A act = (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Only HHConsultationDetailAct screens are held until their view model exists; any other
        // activity type passes the wait at once.
        Net.await(() -> act instanceof HHConsultationDetailAct ? ((HHConsultationDetailAct<?>) act).viewModel != null : true);
        return act;
    }

    /**
     * Linear scan that skips rows without data and returns the first position whose orderId
     * matches. It returns -1 when the list is null or nothing matches.
     */
    private static int row(HHConsultationFragment tab, String orderId) {
        for (int i = 0; tab.orders != null && i < tab.orders.size(); i++) {
            if (tab.orders.get(i).data != null && orderId.equals(tab.orders.get(i).data.orderId)) return i;
        }
        return -1;
    }

    /** The bottom menu entry with this title, or null. */
    static View menu(HHConsultationDetailAct<?> act, int title) {
        // Each child of the menu container is one entry, and its title is the TextView with id
        // menu_item.
        ViewGroup menu = act.binding2.menu.binding.container;
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            // The resolved title string is compared with contentEquals, so a styled CharSequence
            // on screen still matches; the first matching child wins.
            if (act.getString(title).contentEquals(((TextView) item.findViewById(R.id.menu_item)).getText())) return item;
        }
        // Returning null lets tests assert that an entry is not offered in the order's current
        // state.
        return null;
    }

    /** Taps the bottom menu entry with this title. */
    public static void tapMenu(HHConsultationDetailAct<?> act, int title) {
        View item = menu(act, title);
        // Fails with the missing title in the message instead of a NullPointerException on the
        // click.
        assertNotNull("no menu " + act.getString(title), item);
        item.performClick();
    }

    /** Taps the keyboard's function (photo, dicom, close ...) with this key. */
    private static void tapFunc(HHConsultationDetailAct<?> act, String key) {
        // The keyboard bar's function grid is a RecyclerView, and its adapter is taken to be an
        // HHFuncViewAdapter.
        HHFuncViewAdapter funcs = (HHFuncViewAdapter) act.binding2.keyboardBar.funcView.binding.recyclerView.getAdapter();
        for (int i = 0; i < funcs.getItemCount(); i++) {
            // Functions are matched by their type key, such as "close", "dicom" or "carmer", not
            // by position, so a change in the grid's order keeps working.
            if (key.equals(funcs.getItem(i).type)) {
                // The click is dispatched by index rather than through a view, so the row doesn't
                // need to be bound or laid out.
                act.binding2.keyboardBar.funcView.dispatchItemClick(i);
                return;
            }
        }
        throw new AssertionError("no function " + key);
    }

    /** Types the text in the keyboard bar and sends it. */
    private static void send(HHConsultationDetailAct<?> act, String text) {
        // Works only once a menu tap has put the bar into the mode that the sent text belongs to,
        // such as a question, a refusal reason or a reply.
        act.binding2.keyboardBar.getEtChat().setText(text);
        act.binding2.keyboardBar.getBtnSend().performClick();
    }

    /** Picks the row of the bottom sheet (DialogPlus list) that is open on the screen. */
    private static void pickSheet(Activity act, int position) {
        // Runs pending main-looper work first, so a sheet opened by a posted message is attached
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        List<ListView> lists = new ArrayList<>();
        find(act.getWindow().getDecorView(), ListView.class, lists);
        // In depth-first order the last ListView under the decor view is taken as the open sheet;
        // with no list found this throws IndexOutOfBoundsException.
        ListView list = lists.get(lists.size() - 1);
        // Header rows shift adapter positions: with one header, row 1 of the sheet is adapter
        // position 2.
        int p = position + list.getHeaderViewsCount();
        // A fresh row view is built from the adapter and passed with an id equal to its position,
        // which is enough for the item-click listener.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        // Idling again lets any work the click posted, such as a dismissal or a request, run
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order walk: each view is tested before its children, so the caller's list fills in tree
     * order and subclasses of the type are collected too.
     */
    static <V extends View> void find(View v, Class<V> type, List<V> found) {
        if (type.isInstance(v)) found.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    /** The text is on the screen under this view. */
    static boolean shows(View root, String text) {
        // Idling applies pending adapter and text updates before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Forces a measure 1080 px wide and at most 20000 px high, then a layout, so a
        // RecyclerView binds its rows as views even though nothing is drawn. Tests that ignore the
        // result call this only for that layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<TextView> views = new ArrayList<>();
        find(root, TextView.class, views);
        // Plain substring match over every TextView, EditTexts included; the first hit returns
        // true.
        for (TextView v : views) if (v.getText().toString().contains(text)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> asks(Map<String, Object> order) {
        // Reads orderaskList again on each call, so a poll through this sees asks the server adds
        // later.
        return (List<Map<String, Object>>) order.get("orderaskList");
    }

    private static int state(Map<String, Object> order) {
        // The state may be held as any Number type; intValue makes the comparisons with int codes
        // work.
        return ((Number) order.get("state")).intValue();
    }

    private static String next(Activity act) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next started screen, or null when none is left.
        Intent intent = shadowOf(act).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void detailAsTheRequestingDoctor() throws Exception {
        HHMainAct main = Net.login("13830000001", "医生甲");
        // The final argument picks a paid order here; the second order below passes false and gets
        // the pay entry.
        Map<String, Object> paid = AppOrder.send("13830000001", expert("赵强"), "normal", "王小明", true);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) paid.get("orderid"));
        assertTrue(shows(detail.detailView, "王小明"));
        assertTrue(shows(detail.detailView, "赵强  副主任医师  四川大学华西医院  外科")); // the expert the order names
        assertTrue(shows(detail.detailView, "咳嗽两周"));
        // a question to the expert
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        send(detail, "需要加做增强CT吗？");
        // Waits until the server has the question before checking that the conversation list shows
        // it.
        Net.await(() -> asks(paid).size() == 1);
        assertEquals("需要加做增强CT吗？", asks(paid).get(0).get("comments"));
        assertTrue(shows(detail.recyclerView, "需要加做增强CT吗？"));
        // edit: back to the editor; resubmit: the sheet of services, then the expert search
        tapMenu(detail, R.string.hh_detail_menu_edit);
        // next consumes the editor's intent, so the getNextStartedActivity after the resubmit
        // sheet sees the expert search instead.
        assertEquals(HHCreateAct.class.getName(), next(detail));
        tapMenu(detail, R.string.hh_detail_func_resubmit);
        pickSheet(detail, 0);
        Intent find = shadowOf(detail).getNextStartedActivity();
        // The search screen carries the old order id, so the resubmission refers back to this
        // order.
        assertEquals(paid.get("orderid"), find.getStringExtra("old_orderId"));
        // cancel, through the sheet's second row
        tapMenu(detail, R.string.hh_detail_menu_cancel);
        pickSheet(detail, 1);
        // Cancelling closes the detail screen; the order's state is checked only after it
        // finishes.
        Net.await(detail::isFinishing);
        assertEquals(9, state(paid)); // GIVEUP

        // an unpaid order: pay opens the pay screen
        Map<String, Object> unpaid = AppOrder.send("13830000001", expert("赵强"), "normal", "王小明", false);
        detail = openDetail(main, (String) unpaid.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_pay);
        // Only checks that some screen was started.
        assertNotNull(next(detail));
    }

    @Test
    public void replyAsTheExpert() throws Exception {
        Net.login("13830000001", "医生甲");
        // All three orders are placed while the asking doctor is signed in, before the expert logs
        // in to answer them.
        Map<String, Object> refused = AppOrder.send("13830000001", expert("赵强"), "normal", "王小明", true);
        Map<String, Object> more = AppOrder.send("13830000001", expert("赵强"), "normal", "李小红", true);
        Map<String, Object> replied = AppOrder.send("13830000001", expert("赵强"), "normal", "张小华", true);
        HHMainAct main = Net.login(ZHAO, "赵强");
        // refuse, through the sheet's reject row, with a reason
        HHConsultationDetailAct<?> detail = openDetail(main, (String) refused.get("orderid"));
        assertTrue(shows(detail.detailView, "医生甲")); // the asking doctor
        tapMenu(detail, R.string.hh_detail_menu_refuse);
        // Row 1 of the sheet is the reject choice; the reason is then sent through the keyboard
        // bar.
        pickSheet(detail, 1);
        send(detail, "非本专业范围");
        Net.await(() -> state(refused) == 3); // REJECTED
        // ask for more information, while the order waits for the answer
        detail = openDetail(main, (String) more.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_add_info);
        send(detail, "请补充血常规");
        Net.await(() -> state(more) == 15); // ADDSUPPLEMENT
        // A newly opened detail reflects the order's new state, in which asking for more
        // information is no longer offered.
        assertEquals(null, menu(openDetail(main, (String) more.get("orderid")), R.string.hh_detail_menu_add_info));
        // invite another expert, then the reply, then close the follow-up questions
        detail = openDetail(main, (String) replied.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_invite);
        assertEquals(HHInviteHomeAct.class.getName(), next(detail));
        tapMenu(detail, R.string.hh_detail_menu_reply);
        send(detail, "考虑社区获得性肺炎");
        Net.await(() -> state(replied) == 2); // FINISHED
        // The answered order is reopened so its screen is built for the finished state, whose
        // keyboard has the close function.
        HHConsultationDetailAct<?> answered = openDetail(main, (String) replied.get("orderid"));
        tapFunc(answered, "close");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Net.await(() -> ((Number) replied.get("isask")).intValue() == 0);

        // the asking doctor sees the reply; the finished order asks for the doctor's feedback
        main = Net.login("13830000001", "医生甲");
        detail = openDetail(main, (String) replied.get("orderid"));
        assertTrue(shows(detail.recyclerView, "考虑社区获得性肺炎"));
        assertNotNull(menu(detail, R.string.hh_detail_menu_feedback));
    }

    @Test
    public void mdtDiscussion() throws Exception {
        Net.login("13830000001", "医生甲");
        // The order goes to "MDT1" instead of a single expert's id.
        Map<String, Object> mdt = AppOrder.send("13830000001", "MDT1", "normal", "王小明", true);
        HHMainAct main = Net.login("13840009002", "李秀英"); // a member of the team
        HHConsultationDetailAct<?> detail = openDetail(main, (String) mdt.get("orderid"));
        // the member's own MDT reply
        tapMenu(detail, R.string.hh_detail_menu_mdt_formal_reply);
        send(detail, "同意手术");
        Net.await(() -> asks(mdt).size() == 1);
        // The member's reply is stored as the order's first ask, with status 201.
        assertEquals(201, ((Number) asks(mdt).get(0).get("status")).intValue());
        // once given, the member's reply is no longer offered; the team's talk names the other members
        detail = openDetail(main, (String) mdt.get("orderid"));
        assertEquals(null, menu(detail, R.string.hh_detail_menu_mdt_formal_reply));
        tapMenu(detail, R.string.hh_detail_menu_mdt_dis);
        Intent talk = shadowOf(detail).getNextStartedActivity();
        // The hint lists the other team members, joined by the Chinese enumeration comma, without
        // the signed-in member.
        assertEquals("王建国、刘芳", talk.getStringExtra("tips"));
        // The discussion screen is built from the detail's intent and has its own keyboard bar in
        // binding4.
        HHDiscussAct discuss = Robolectric.buildActivity(HHDiscussAct.class, talk).setup().get();
        Net.await(() -> discuss.viewModel != null);
        discuss.binding4.keyboardBar.getEtChat().setText("建议先做穿刺");
        discuss.binding4.keyboardBar.getBtnSend().performClick();
        Net.await(() -> mdt.get("mdtTalk") != null && ((List<?>) mdt.get("mdtTalk")).size() == 1);
        assertTrue(shows(discuss.recyclerView, "建议先做穿刺"));
    }

    @Test
    public void evaluateTheReply() throws Exception {
        HHMainAct main = Net.login("13830000001", "医生甲");
        Map<String, Object> finished = AppOrder.send("13830000001", expert("赵强"), "normal", "王小明", true);
        // The expert answers before the detail opens, so the conversation holds the reply with its
        // evaluation row.
        AppOrder.reply(ZHAO, finished, "考虑支气管炎");
        HHConsultationDetailAct<?> detail = openDetail(main, (String) finished.get("orderid"));
        // Layout pass only, so that evaluation_layout exists as a bound view before it is clicked.
        shows(detail.recyclerView, "");
        detail.recyclerView.findViewById(R.id.evaluation_layout).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHEvaluationAct eva = Robolectric.buildActivity(HHEvaluationAct.class, open).setup().get();
        Net.await(() -> eva.dataController.mData != null);
        // Submitting with no rating only raises the empty-rating toast and doesn't finish the
        // screen.
        eva.binding.submit.performClick(); // no stars yet
        assertEquals(eva.getString(R.string.hh_evaluation_empty_rating), ShadowToast.getTextOfLatestToast());
        eva.binding.ratingBar.setRating(5);
        // Lays the list out again after the rating so its tag rows are bound before they are
        // checked and clicked.
        shows(eva.binding.recyclerView, "");
        assertTrue(shows(eva.binding.recyclerView, "回复专业"));
        // Selects the first tag, which makes tagIdList hold exactly one id below.
        eva.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<EditText> comment = new ArrayList<>();
        // The first EditText in the list is the comment field.
        find(eva.binding.recyclerView, EditText.class, comment);
        comment.get(0).setText("很有帮助");
        eva.binding.submit.performClick();
        Net.await(eva::isFinishing);
        // Reads the latest evaluation the server recorded.
        Map<String, Object> sent = Net.server().replies.evaluations.get(Net.server().replies.evaluations.size() - 1);
        assertEquals(finished.get("orderid"), sent.get("orderId"));
        // The star rating is sent as a string: 5 stars give "5".
        assertEquals("5", sent.get("isGood"));
        assertEquals("很有帮助", sent.get("comments"));
        // One selected tag serialises as a single bracketed number, as in "[7]".
        assertTrue(String.valueOf(sent.get("tagIdList")).matches("\\[\\d+]"));
        // Handing the evaluation screen's result back to the detail is what updates the view
        // model's feedback star.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(eva).getResultIntent());
        assertEquals(5f, detail.viewModel.getFeedbackStar(), 0);
    }


    /**
     * Waits for the screen's reload and lets it redraw its menu, which reads the signed-in doctor:
     * the next test's login must not find it pending.
     */
    private static void settle(HHConsultationDetailAct<?> detail) throws Exception {
        // Waits for the refresh spinner to stop, meaning the reload has come back.
        Net.await(() -> !detail.refreshLayout.isRefreshing());
        // idleFor advances the main looper's clock by one second, so delayed messages such as the
        // menu redraw also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Picks the day in the date picker that is open and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // The latest dialog is taken to be the date picker the caller just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (2026, 10, 3) is 3 November and (2027, 0, 15) is 15 January.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's message runs the listener
    }

    @Test
    public void orderFeedback() throws Exception {
        // A separate doctor from the first tests is used, with a new order of its own.
        HHMainAct main = Net.login("13860000001", "医生丙");
        Map<String, Object> finished = AppOrder.send("13860000001", expert("赵强"), "normal", "王小明", true);
        AppOrder.reply(ZHAO, finished, "考虑支气管炎"); // the reply asks for the doctor's feedback
        HHConsultationDetailAct<?> detail = openDetail(main, (String) finished.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_feedback);
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHOrderFeedbackAct feedback = Robolectric.buildActivity(HHOrderFeedbackAct.class, open).setup().get();
        // The send action sits in the options menu, so the shadow clicks the menu item rather than
        // a view.
        shadowOf(feedback).clickMenuItem(R.id.action_send); // nothing written yet
        assertEquals(feedback.getString(R.string.hh_order_feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("患者已好转，谢谢");
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        // The expert's reply is ask 0, so the feedback arrives as ask 1.
        Net.await(() -> asks(finished).size() == 2);
        Net.await(feedback::isFinishing);
        Map<String, Object> sent = asks(finished).get(1); // after the expert's reply
        // The feedback is stored with status 300.
        assertEquals(300, ((Number) sent.get("status")).intValue());
        assertEquals("患者已好转，谢谢", sent.get("comments"));
        // Once the doctor has given feedback, the order's message no longer asks for it.
        assertEquals(false, Replies.message(finished).get("needDoctorFeedback"));
        // An OK result with no data is enough to make the detail reload.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null); // the detail reloads
        Net.await(() -> shows(detail.recyclerView, "患者已好转，谢谢"));
        // Settling before the logout keeps the reload's menu redraw from running against a
        // signed-out account.
        settle(detail);

        // opened again after the doctor has logged out: sending says so and doesn't hang
        HHAccount.getInstance(main).loginOut();
        // The same feedback intent opens the screen again, now with nobody signed in.
        HHOrderFeedbackAct signedOut = Robolectric.buildActivity(HHOrderFeedbackAct.class, open).setup().get();
        ((EditText) signedOut.findViewById(R.id.content)).setText("再次反馈");
        shadowOf(signedOut).clickMenuItem(R.id.action_send);
        // The not-signed-in toast shows that sending stopped without waiting on a request.
        assertEquals(signedOut.getString(R.string.hh_not_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addDicomInfo() throws Exception {
        HHMainAct main = Net.login("13860000900", "郑医生"); // seeded: a doctor whose nurse uploads the films
        Map<String, Object> paid = AppOrder.send("13860000900", expert("赵强"), "normal", "王小明", true);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) paid.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        tapFunc(detail, "dicom");
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHAddDicomAct add = Robolectric.buildActivity(HHAddDicomAct.class, open).setup().get();
        // Picks upload by PC before the films' details are given.
        add.binding.dicomView.binding.pcUpload.performClick();
        add.binding.addDicom.performClick(); // by PC, but no modality, date or region
        assertEquals(add.getString(R.string.hh_add_dicom_none_tips), ShadowToast.getTextOfLatestToast());
        // Modality, region and exam date are set through the info view inside the dicom view.
        HhSelectDicomUploadInfoBinding info = add.binding.dicomView.binding.dicomInfoView.binding;
        info.ct.performClick();
        info.regions.setText("胸部");
        ((HHDicomTimeNumberView) info.timeInfo.timeContainer.findViewById(R.id.time_view)).binding.timeLayout.performClick();
        // Month 10 is November, so the stored date reads "2026-11-3", without zero padding.
        pickDate(2026, 10, 3);
        add.binding.addDicom.performClick();
        Net.await(add::isFinishing);
        // The upload is posted as the order's first ask, with content type dicom.
        Map<String, Object> sent = asks(paid).get(0);
        assertEquals("dicom", sent.get("contentType"));
        @SuppressWarnings("unchecked")
        String dirs = (String) ((Map<String, Object>) paid.get("patient")).get("patientimage");
        // patientimage holds JSON text; its fields are checked as substrings, so their order
        // doesn't matter, and the text is printed when the check fails.
        assertTrue(dirs, dirs.contains("\"dicomUploadChannel\":\"1\"") && dirs.contains("CT") && dirs.contains("2026-11-3") && dirs.contains("胸部"));
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null);
        // After the result, the conversation shows the notice that films were added.
        assertTrue(shows(detail.recyclerView, detail.getString(R.string.hh_notify_add_dicom_after_send)));
    }

    @Test
    public void confirmAVisit() throws Exception {
        Net.login("13860000001", "医生丙");
        Map<String, Object> visit = AppOrder.send("13860000001", expert("张伟"), "feidao", "王小明", true); // his visit price, 3000, paid
        HHMainAct main = Net.login("13840009003", "张伟"); // seeded expert who offers visits
        // The returned type is HHVisitDetailAct, because the row's intent names that screen.
        HHVisitDetailAct detail = openDetail(main, (String) visit.get("orderid"));
        tapMenu(detail, R.string.hh_visit_confirm);
        Intent open = shadowOf(detail).getNextStartedActivity();
        HHConfirmAct confirm = Robolectric.buildActivity(HHConfirmAct.class, open).setup().get();
        // Checks are made one at a time: the procedure is checked first, then the date, and each
        // failure only shows a toast.
        confirm.binding.submit.performClick();
        assertEquals(confirm.getString(R.string.hh_visit_way_empty), ShadowToast.getTextOfLatestToast());
        confirm.binding.way.setText("全麻下腹腔镜手术");
        confirm.binding.submit.performClick();
        assertEquals(confirm.getString(R.string.hh_visit_date_empty), ShadowToast.getTextOfLatestToast());
        confirm.binding.date.performClick();
        // Month 0 is January, and the screen stores the date as 2027-01-15.
        pickDate(2027, 0, 15);
        confirm.binding.description.setText("术前禁食八小时");
        confirm.binding.submit.performClick();
        Net.await(confirm::isFinishing);
        assertEquals("全麻下腹腔镜手术", visit.get("priceType"));
        assertEquals("术前禁食八小时", visit.get("feidaoDescn"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        // feidaoTime is a string of seconds; multiplying by 1000 gives milliseconds for Date, and
        // the day is formatted in the JVM's default time zone.
        assertEquals("2027-01-15", day.format(new java.util.Date(Long.parseLong((String) visit.get("feidaoTime")) * 1000)));
        // Confirming keeps the price at 3000 and leaves nothing more to pay.
        assertEquals(3000.0, ((Number) visit.get("price")).doubleValue(), 0);
        assertEquals(0.0, ((Number) visit.get("needPayMoney")).doubleValue(), 0);
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        assertEquals(View.VISIBLE, detail.binding2.keyboardBar.getVisibility()); // the time is set: on to the talk
        settle(detail); // and the order reloaded
        // After the reload, the detail's order carries the same visit time the server stored.
        assertEquals(visit.get("feidaoTime"), detail.viewModel.getDetailData().order.feidaoTime);
    }

    @Test
    public void acceptAShuzhongOrder() throws Exception {
        Net.login("13860000001", "医生丙");
        Map<String, Object> shuzhong = AppOrder.send("13860000001", expert("陈静"), "shuzhong_bingli", "王小明", true);
        HHMainAct main = Net.login("13840009005", "陈静"); // seeded expert for intra-operative pathology
        // The returned type is ShuzhongDetaiAct, as named by the row's intent.
        ShuzhongDetaiAct detail = openDetail(main, (String) shuzhong.get("orderid"));
        tapMenu(detail, R.string.hh_detail_menu_accept);
        Net.await(() -> state(shuzhong) == 1); // ACCEPTED
        String accepted = detail.getString(R.string.hh_shuzhong_accept_alert);
        // Waits for a dialog whose window shows the acceptance alert; shows lays the dialog's
        // decor view out before reading it.
        Net.await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), accepted));
        // tapMenu asserts that the reply entry exists, and the tap itself is the check.
        tapMenu(detail, R.string.hh_detail_menu_reply); // accepted: only the reply is left
    }

    @Test
    public void askWithAPicture() throws Exception {
        HHMainAct main = Net.login("13860000001", "医生丙");
        Map<String, Object> paid = AppOrder.send("13860000001", expert("赵强"), "normal", "王小明", true);
        HHConsultationDetailAct<?> detail = openDetail(main, (String) paid.get("orderid"));
        // Granting the camera permission lets the capture go ahead without a permission request.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Registers an activity with the package manager so the capture intent resolves to it.
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Camera");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(camera); // the phone's camera app
        android.content.IntentFilter capturing = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent filter needs the default category for an implicit capture intent to resolve.
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        // "carmer" is the camera function's key as it appears in the adapter.
        tapFunc(detail, "carmer");
        Intent capture = shadowOf(detail).getNextStartedActivity();
        // Writes a 64×64 JPEG at the path the screen gave the camera, as a camera app would.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(detail.photoPath)) { // the camera's picture
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the screen reads the picture from photoPath itself.
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        Net.await(() -> asks(paid).size() == 1);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> pictures = (List<Map<String, Object>>) asks(paid).get(0).get("caseImageList");
        String url = (String) pictures.get(0).get("imageurl");
        // The server keeps uploads under the URL's last path segment, and the URL is the failure
        // message.
        assertNotNull(url, Net.server().files.stored.get(url.substring(url.lastIndexOf('/') + 1)));
        pacs.app.galmenix.com.message.HHMessageAdapter adapter = (pacs.app.galmenix.com.message.HHMessageAdapter) detail.adapter;
        // Waits until the newest message row's upload reports success.
        Net.await(() -> adapter.getItem(adapter.getItemCount() - 1).getModel().netStatus == pacs.app.galmenix.com.message.HHNetStatus.success);
    }
}
