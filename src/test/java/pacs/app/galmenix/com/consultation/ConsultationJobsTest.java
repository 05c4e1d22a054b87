/*
 * Robolectric tests that drive the main screen's consultations features end to end: the list of
 * sent and received orders, the order editor `HHCreateAct`, search, history, the gene, immuno and
 * detection pickers, photo uploads and retries, signing, the meter page and draft recovery. Each
 * test first seeds orders through `AppOrder` calls made as a doctor, then opens `HHMainAct` with
 * `Net.login`. It clicks real views and waits on `Net.await` for the network results, then checks
 * both the view models and the order maps the `StubServer` keeps. The static helpers are shared by
 * these tests, and the public ones by other test classes. `editor` must only be called after some
 * activity has started the editor's intent, and it records the built editor in `editorController`
 * for later lifecycle calls.
 */
package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.ZHAO;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.expert;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import app.galmenix.com.hhsdk.cache.Reservoir;
import pacs.app.galmenix.com.consultation.create.entity.HHDetectionEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneItemEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHImmunoEntity;
import pacs.app.galmenix.com.consultation.create.HHCommitSignAct;
import pacs.app.galmenix.com.consultation.create.HHUploadImageListAct;
import pacs.app.galmenix.com.consultation.create.SubmitSuccessAct;
import pacs.app.galmenix.com.consultation.create.entity.HHPatientNumberEntity;
import pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel;
import pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity;
import pacs.app.galmenix.com.consultation.create.quick.HHQuickCreateAct;
import pacs.app.galmenix.com.consultation.create.entity.HHUrlEntity;
import pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel;
import pacs.app.galmenix.com.consultation.create.widget.HHUrlView;
import pacs.app.galmenix.com.consultation.gene.HHGeneListAct;
import pacs.app.galmenix.com.consultation.immuno.HHImmunoListAct;
import pacs.app.galmenix.com.consultation.meter.HHEditMeterAct;
import pacs.app.galmenix.com.consultation.create.entity.HHRadioEntity;
import pacs.app.galmenix.com.consultation.create.entity.PatientEntity;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.consultation.history.HHistoryAct;
import pacs.app.galmenix.com.consultation.history.HHistoryFragment;
import pacs.app.galmenix.com.consultation.seach.HHSearchConsultationAct;
import pacs.app.galmenix.com.expert.ExpertJobsTest;
import pacs.app.galmenix.com.expert.HHExpertFragment;
import pacs.app.galmenix.com.find.FindFragment;
import pacs.app.galmenix.com.find.FindJobsTest;
import pacs.app.galmenix.com.item.ItemDetailAct;
import pacs.app.galmenix.com.item.MyItemAct;
import pacs.app.galmenix.com.expert.list.HHExpertDetailAct;
import pacs.app.galmenix.com.pay.HHPayAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.StubServer;

/** The consultation jobs from the main screen's consultations tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationJobsTest {

    /** Seeded experts (phones): 王建国, 李秀英 and 张伟. */
    static final String WANG = "13840009001", LI = "13840009002", ZHANG = "13840009003";

    /**
     * Returns the first tab of the main activity as the consultations fragment, once its `orders`
     * list has been set at least once. Callers can then call `onRefresh` and poll `orders` without
     * meeting a null.
     */
    static HHConsultationFragment tab(HHMainAct main) throws InterruptedException {
        HHConsultationFragment f = (HHConsultationFragment) main.tabs[0];
        // `Net.await` blocks until the condition holds and throws an `AssertionError` when it
        // gives up, as the catch in `editor` relies on.
        Net.await(() -> f.orders != null);
        return f;
    }

    /**
     * Robolectric does not lay this list out on its own here, so no view holders would be bound.
     * Measuring it exactly at 1080 by 20000 pixels and laying it out binds every row that fits in
     * that height. The position must be inside the adapter and within that height, because
     * `findViewHolderForAdapterPosition` yields null for an unbound row.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each step only passes if the one before it left the list in the shape this test expects.
     */
    @Test
    public void listShowsSentAndReceivedOrdersAndOpensThem() throws Exception {
        // 李秀英 asks 王建国, who answers (news in red on her row); a draft of hers; 王建国 asks her, and 赵强
        Map<String, Object> sent = AppOrder.send(LI, expert("王建国"), "normal", "张三", true);
        // The reply turns this sent order into an answered one, and that news is what the tab's
        // badge counts further down.
        AppOrder.reply(WANG, sent, "考虑支气管炎");
        // The draft is built with raw calls rather than the editor. `check_expert` creates an
        // order and returns its id, `getTemplateComponents` returns that order's form body, and
        // the edited body is stored back with `update_order`.
        String session = AppOrder.login(LI);
        Map<String, Object> checked = AppOrder.call(session, "/ordercreate/check_expert", "expertId", expert("王建国"), "provideType", "normal");
        Map<String, Object> draft = AppOrder.call(session, "/disease/template/getTemplateComponents", "orderId", checked.get("orderId"));
        draft.put("patient", Map.of("patientname", "李四"));
        draft.put("state", -1); // the editor's save-draft button
        AppOrder.call(session, "/ordercreate/update_order", "body", draft);
        AppOrder.send(WANG, expert("李秀英"), "normal", "王五", true);
        // An order between two other doctors must not show on this user's list; the expected count
        // of five proves it is left out.
        AppOrder.send(WANG, expert("赵强"), "normal", "别人的", true);
        HHMainAct main = Net.login(LI, "李秀英");

        HHConsultationFragment list = tab(main);
        list.onRefresh();
        // Five rows are the request header, the draft, the sent order, the response header and the
        // received order. The indices asserted next follow that layout.
        Net.await(() -> list.orders.size() == 5);
        // request header (drafts and sent, newest first), then the response header and its order
        assertEquals("李四", list.orders.get(1).data.patientName);
        assertEquals("张三", list.orders.get(2).data.patientName);
        assertEquals("王五", list.orders.get(4).data.patientName);
        assertTrue(list.orders.get(3).isHeader());
        // Exactly one order carries news, the answered one, so the badge number is 1.
        assertEquals(1, main.navigation.getBadge(R.id.tab_consultation).getNumber());

        row(list.recyclerView, 2).performClick();
        // `getNextStartedActivity` consumes the intent. The later peek therefore sees the editor's
        // intent and not this detail's.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HHConsultationDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(sent.get("orderid"), detail.getStringExtra("orderId"));

        // the draft opens the editor, whose menu deletes it: the list behind drops its row
        row(list.recyclerView, 1).performClick();
        // The editor starts only after a network round trip, so the test waits with a peek that
        // leaves the intent in place for `editor` to consume.
        Net.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(HHCreateAct.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        HHCreateAct editor = editor(main);
        shadowOf(editor).clickMenuItem(R.id.action_del);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the draft gone, the list is request header, sent order, response header and
        // received order. The received order therefore moves from index 4 to index 3.
        Net.await(() -> list.orders.size() == 4);
        assertEquals("王五", list.orders.get(3).data.patientName);
        // Laying out again checks that the shortened list still binds a holder at position 3
        // without failing.
        row(list.recyclerView, 3); // laid out again
    }

    /**
     * Holds the controller of the last editor built by `editor`, so a test can drive its
     * lifecycle, for instance with `pause`. Each call to `editor` replaces it.
     */
    static ActivityController<HHCreateAct> editorController;

    /**
     * Consumes the next intent started by `from` and builds `HHCreateAct` with it through `setup`,
     * which runs create, start and resume. It then waits for the editor's adapter, which is set
     * once the form has loaded.
     */
    public static HHCreateAct editor(Activity from) throws InterruptedException {
        Net.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        editorController = Robolectric.buildActivity(HHCreateAct.class, intent).setup();
        HHCreateAct create = editorController.get();
        try {
            Net.await(() -> create.adapter != null);
        } catch (AssertionError e) {
            // On a timeout the failure message carries the intent, whether the editor is
            // finishing, its view model's model, the latest toast and the stored `hh_order_model`
            // preference, so the reason the form never loaded shows in the test report.
            throw new AssertionError(intent + " finishing " + create.isFinishing() + " model " + create.viewModel.getmModel()
                    + " toast " + ShadowToast.getTextOfLatestToast() + " prefs " + app.galmenix.com.hhsdk.cache.HHSharedPreferences.getValue("hh_order_model"));
        }
        return create;
    }

    @SuppressWarnings("unchecked")
    public static <T> T entity(HHCreateAct create, Class<T> type, int index) {
        // Counts only the entities of the requested type, in list order, and returns the index-th
        // one, starting at zero. Because `&&` short-circuits, `n` grows only on a type match. For
        // example, `TextEntity` with index 1 is the second text row whatever other rows lie
        // between. Asking past the last match ends in the `AssertionError`.
        int n = 0;
        for (Object e : create.viewModel.entities) {
            if (type.isInstance(e) && n++ == index) return (T) e;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> component(Map<String, Object> order, int id) {
        // Scans `orderComponent.componentBaseList` of the order map for the matching
        // `componentId`. Reading the id through `Number.intValue` matches it whether the map holds
        // an `Integer`, a `Long` or a `Double`.
        for (Map<String, Object> c : (List<Map<String, Object>>) ((Map<String, Object>) order.get("orderComponent")).get("componentBaseList")) {
            if (((Number) c.get("componentId")).intValue() == id) return c;
        }
        throw new AssertionError("no component " + id);
    }

    /** A picture in the phone's gallery. */
    static Uri galleryPicture() throws Exception {
        // Writes a 64 by 64 ARGB bitmap as a PNG into the app's cache directory and returns a file
        // URI for it, ready to be placed in a picker result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the photo row's add button, picks the gallery in the sheet and a picture there; waits for its upload. */
    static void pickPicture(HHCreateAct create, StubServer server) throws Exception {
        // The permissions are granted up front, so that choosing the gallery goes straight to the
        // picker instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The number of stored files is noted before the pick, so the wait below can tell that
        // this picture's upload has landed.
        int stored = server.files.stored.size();
        entity(create, HHPhotoEntity.class, 0).photoViewModel.submitListener.onClick(null);
        // Idling the main looper lets the chooser sheet appear before the test looks for its
        // `ListView`.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of the sheet is the gallery entry. The click goes to the first `ListView` found
        // under the editor's window.
        sheet((ViewGroup) create.getWindow().getDecorView()).performItemClick(null, 0, 0);
        Intent picker = shadowOf(create).getNextStartedActivity();
        Intent picked = new Intent();
        // The result carries the picture as `ClipData`, the form a multi-select gallery answer
        // takes.
        picked.setClipData(ClipData.newRawUri("", galleryPicture()));
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);
        // The test waits both for the server to hold one more file and for the photo row to report
        // no upload in progress. Once both hold, the uploaded key is in the entity's list.
        Net.await(() -> server.files.stored.size() > stored && !entity(create, HHPhotoEntity.class, 0).photoViewModel.haveUploading());
    }

    /**
     * Walks the view tree depth first and returns the first `ListView` it meets, or null when the
     * tree has none.
     */
    static ListView sheet(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof ListView) return (ListView) v;
            if (v instanceof ViewGroup && sheet((ViewGroup) v) != null) return sheet((ViewGroup) v);
        }
        return null;
    }

    /** Experts tab → the expert's row → the expert's detail. */
    public static HHExpertDetailAct expertDetail(HHMainAct main, String name) throws InterruptedException {
        // Selecting the experts tab creates the experts fragment. Its adapter appears only after
        // the expert list has loaded.
        main.navigation.setSelectedItemId(R.id.tab_expert);
        HHExpertFragment experts = (HHExpertFragment) main.tabs[1];
        Net.await(() -> experts.adapter != null);
        int at = 0;
        while (experts.adapter.getItems().get(at).getExpertInfo() == null || !name.equals(experts.adapter.getItems().get(at).getExpertInfo().name)) at++;
        row(experts.recyclerView, at).performClick();
        // The detail activity is built from the intent the row click started, and its adapter
        // signals that the expert's data has arrived.
        HHExpertDetailAct expert = Robolectric.buildActivity(HHExpertDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> expert.adapter != null);
        return expert;
    }

    /** Experts tab → the expert's detail → its consult button → the editor of the order its check made. */
    static HHCreateAct consult(HHMainAct main, String name) throws InterruptedException {
        HHExpertDetailAct expert = expertDetail(main, name);
        // The consult button makes the server check the expert and create an order, then starts
        // the editor for it. `editor` waits for that start.
        expert.binding.consultationBtn.performClick();
        return editor(expert);
    }

    @Test
    public void createFromAnExpertSaveDraftThenSubmitToPay() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000002", "周医生");
        HHCreateAct create = consult(main, "王建国");
        // The server's map of the order made by the check. The test reads it again after each step
        // and expects each server-side update to show in it.
        Map<String, Object> order = server.orders.get(create.viewModel.getOrderId());
        assertEquals("王建国", create.viewModel.headerViewModel.title.get());

        create.binding.saveDraftButton.performClick();
        // Saving with no patient name stops in the editor with a toast, so the order keeps state
        // -3, the state the check gave it.
        assertEquals(create.getString(R.string.hh_create_error_name), ShadowToast.getTextOfLatestToast());
        assertEquals(-3, order.get("state"));

        PatientEntity patient = entity(create, PatientEntity.class, 0);
        patient.patientViewModel.name.set("赵六");
        patient.patientViewModel.age.set("45");
        // The sex is set through the click listener the form's button uses, so the view model
        // records the choice as a tap would.
        patient.patientViewModel.femaleListener.onClick(null);
        entity(create, TextEntity.class, 0).textViewModel.text.set("明确诊断");
        // Choosing option 0 of the first radio row is what later makes component 3's text contain
        // "yes".
        entity(create, HHRadioEntity.class, 0).getMViewModel().clickItem(0);
        pickPicture(create, server);

        create.binding.saveDraftButton.performClick();
        // After saving, the editor shows the server's answer and then starts the main activity;
        // the wait covers both.
        Net.await(() -> shadowOf(create).peekNextStartedActivity() != null); // the answer, then back to main
        // State -1 marks a draft, and the server's status tip for it is the one asserted next.
        assertEquals(-1, ((Number) order.get("state")).intValue());
        assertEquals("草稿", order.get("orderStatusTips"));
        assertEquals(HHMainAct.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        HHConsultationFragment list = tab(main);
        list.onRefresh();
        // This doctor has no other orders, so the only row is the draft.
        Net.await(() -> list.orders.size() == 1 && list.orders.get(0).data.isDraft());

        row(list.recyclerView, 0).performClick();
        HHCreateAct again = editor(main);
        assertEquals("赵六", entity(again, PatientEntity.class, 0).patientViewModel.name.get());
        again.binding.submitButton.performClick();
        // Submitting checks the required fields, which saving a draft does not. The empty second
        // text row blocks it, and the toast names that field.
        assertEquals(again.getString(R.string.hh_create_submit_error, "现病史"), ShadowToast.getTextOfLatestToast());
        // `TextEntity` index 1 is the required field the toast named.
        entity(again, TextEntity.class, 1).textViewModel.text.set("咳嗽两周");
        again.binding.submitButton.performClick();
        Net.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent pay = shadowOf(again).getNextStartedActivity();
        assertEquals(HHPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("orderid"), pay.getStringExtra("orderId"));

        // A submitted order has state 0. Its status tip becomes the awaiting-payment one, checked
        // at the end of the test.
        assertEquals(0, ((Number) order.get("state")).intValue());
        assertEquals("赵六", ((Map<?, ?>) order.get("patient")).get("patientname"));
        // The age typed as the text "45" reaches the server as the number 45.
        assertEquals(45, ((Number) ((Map<?, ?>) order.get("patient")).get("patientage")).intValue());
        assertEquals("明确诊断", order.get("objective"));
        // Component ids map the form rows to server fields: 2 is the second text, 3 the radio, and
        // 1 the photo list. The photo's `s3key` must be a file the server stored.
        assertEquals("咳嗽两周", component(order, 2).get("text"));
        assertTrue(String.valueOf(component(order, 3).get("text")).contains("yes"));
        String key = (String) ((Map<?, ?>) ((List<?>) component(order, 1).get("contentCaseImageList")).get(0)).get("s3key");
        assertTrue(server.files.stored.containsKey(key));
        list.onRefresh();
        Net.await(() -> "待付款".equals(list.orders.get(0).data.statusTips));
    }

    @Test
    public void searchFiltersMyOrdersByPatientName() throws Exception {
        HHMainAct main = Net.login("13820000003", "吴医生");
        // Two orders to the same expert differ only in patient name, so the search below can keep
        // one and drop the other.
        AppOrder.send("13820000003", expert("王建国"), "normal", "张小明", true);
        Map<String, Object> wanted = AppOrder.send("13820000003", expert("王建国"), "normal", "李大伟", true);
        HHConsultationFragment list = tab(main);
        list.onRefresh();
        Net.await(() -> list.orders.size() == 2);

        list.vb.searchIds.performClick();
        HHSearchConsultationAct search = Robolectric.buildActivity(HHSearchConsultationAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With no query, the search page lists all of this doctor's orders.
        assertEquals(2, search.adapter.getItemCount());
        search.getBinding9().search.setText("大");
        // The query "大" matches only the second patient's name, so one row remains and it opens
        // the wanted order.
        assertEquals(1, search.adapter.getItemCount());
        row(search.recyclerView, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(wanted.get("orderid"), detail.getStringExtra("orderId"));
    }

    @Test
    public void historyTabsListFinishedOrdersFromTheirOwnPaths() throws Exception {
        // 张伟 asks 赵强 twice, one answered; 赵强 asks 张伟, who answers: finished by the expert's reply
        Map<String, Object> asked = AppOrder.send(ZHANG, expert("赵强"), "normal", "钱一", true);
        // Only the answered request counts as finished. The unanswered second request must stay
        // off the history, which the count of 1 checks.
        AppOrder.reply(ZHAO, asked, "考虑支气管炎");
        AppOrder.send(ZHANG, expert("赵强"), "normal", "钱二", true);
        Map<String, Object> answered = AppOrder.send(ZHAO, expert("张伟"), "normal", "钱三", true);
        AppOrder.reply(ZHANG, answered, "考虑腰椎间盘突出");
        HHMainAct main = Net.login(ZHANG, "张伟");
        HHConsultationFragment list = tab(main);

        // `performIdentifierAction` runs the toolbar's history item as a tap would, starting
        // `HHistoryAct`.
        list.toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        HHistoryAct history = Robolectric.buildActivity(HHistoryAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Page 0 lists finished requests sent by this user, and page 1 lists finished requests
        // this user answered.
        HHistoryFragment requests = page(history, 0);
        Net.await(() -> requests.adapter != null);
        assertEquals(1, requests.adapter.getItemCount());
        assertEquals("钱一", requests.adapter.getItem(0).data.patientName);

        // Switching without smooth scrolling makes the second page current at once, so `page` can
        // find it on the next layout.
        history.binding.viewPager.setCurrentItem(1, false);
        HHistoryFragment responses = page(history, 1);
        Net.await(() -> responses.adapter != null);
        assertEquals(1, responses.adapter.getItemCount());
        row(responses.recyclerView, 0).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(answered.get("orderid"), detail.getStringExtra("orderId"));
        // The detail is told it was opened from history through the boolean extra `history`.
        assertTrue(detail.getBooleanExtra("history", false));
        assertTrue(asked.get("orderid") != null);
    }

    /**
     * The pager creates its pages only when laid out, so each poll measures and lays it out at
     * 1080 by 1920 pixels again. It then looks the fragment up by the tag "f" followed by the
     * index. The page counts as found only once its fragment exists and has an adapter.
     */
    static HHistoryFragment page(HHistoryAct history, int index) throws InterruptedException {
        HHistoryFragment[] found = new HHistoryFragment[1];
        Net.await(() -> {
            history.binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            history.binding.viewPager.layout(0, 0, 1080, 1920);
            found[0] = (HHistoryFragment) history.getSupportFragmentManager().findFragmentByTag("f" + index);
            return found[0] != null && found[0].adapter != null;
        });
        return found[0];
    }
    /** Fills what every form needs: the patient and the objective. */
    public static void patient(HHCreateAct create, String name) {
        // Uses the first patient row and the first text row. Required rows beyond these, which
        // some forms have, are left to the caller.
        PatientEntity patient = entity(create, PatientEntity.class, 0);
        patient.patientViewModel.name.set(name);
        patient.patientViewModel.age.set("50");
        patient.patientViewModel.maleListener.onClick(null);
        entity(create, TextEntity.class, 0).textViewModel.text.set("会诊");
    }

    /** The picker the form started, finished with its own result. */
    static <T extends Activity> T picker(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
    }

    static void returnResult(Activity from, Activity picker) {
        // Hands the picker's own result code and data back to the starting activity, as the system
        // would when the picker finishes.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickGeneTestsTotalsPricesAndSendsThem() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000005", "冯医生");
        // The gene-test row exists only in this expert's form, so its consult button leads to that
        // form.
        HHCreateAct create = consult(main, "孙海"); // the seeded expert for gene tests: his detail's one button
        Map<String, Object> order = server.orders.get(create.viewModel.getOrderId());
        patient(create, "孙七");

        entity(create, HHGeneItemEntity.class, 0).geneItemViewModel.createClick.onClick(null);
        HHGeneListAct genes = picker(create, HHGeneListAct.class);
        Net.await(() -> genes.adapter != null);
        // The first two gene rows are picked, and the page's total for them reads as ￥2000.00.
        row(genes.recyclerView, 0).performClick();
        row(genes.recyclerView, 1).performClick();
        assertEquals("￥2000.00", genes.binding.price.getText().toString());
        // The finish button sets the picker's result, which `returnResult` then carries back to
        // the form.
        genes.binding.finish.performClick();
        returnResult(create, genes);
        assertEquals(2, entity(create, HHGeneItemEntity.class, 0).geneItemViewModel.items.size());

        create.binding.submitButton.performClick();
        // Submission is confirmed by the server's state becoming 0, and the picked tests' names
        // travel in the text of component 11.
        Net.await(() -> ((Number) order.get("state")).intValue() == 0);
        String sent = (String) component(order, 11).get("text");
        assertTrue(sent.contains("EGFR基因突变检测") && sent.contains("ALK融合基因检测"));
    }

    @Test
    public void pickImmunoAndDetectionTagsForTheOrder() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000006", "陈医生");
        HHCreateAct create = consult(main, "钱红"); // the seeded expert for immuno stains and detections
        Map<String, Object> order = server.orders.get(create.viewModel.getOrderId());

        // The first stain item of the immuno row opens the picker, and the picked tags are added
        // to that item.
        HHImmunoItemViewModel stain = entity(create, HHImmunoEntity.class, 0).immunoViewModel.items.get(0);
        stain.clickListener.onClick(null);
        HHImmunoListAct immuno = picker(create, HHImmunoListAct.class);
        Net.await(() -> immuno.adapter != null);
        // The list mixes letter headers with items, so adapter positions count the headers. Row 2
        // is the second item under C, and row 4 is the item under K.
        row(immuno.recyclerView, 2).performClick(); // CD20, the second under C
        row(immuno.recyclerView, 4).performClick(); // Ki-67 under K
        // The two picked stains total 150 in the selection's view model.
        assertEquals(150, immuno.selectedViewModel.totalPrice.get());
        // `onFinish` with a null view sets the result the same way the finish button does.
        immuno.onFinish(null);
        returnResult(create, immuno);
        assertEquals(2, stain.tags.size());

        // The detection row reuses `HHImmunoListAct` for its picker, opened from the add click of
        // its first group.
        entity(create, HHDetectionEntity.class, 0).getMViewModel().vm(0).getMAddItemClick().onClick(null);
        HHImmunoListAct detection = picker(create, HHImmunoListAct.class);
        Net.await(() -> detection.adapter != null);
        // Row 0 is the E header, so row 1 is the first detection under it.
        row(detection.recyclerView, 1).performClick(); // EBER under E
        detection.onFinish(null);
        returnResult(create, detection);
        assertEquals("EBER原位杂交", entity(create, HHDetectionEntity.class, 0).getMViewModel().vm(0).getItems().get(0).name);

        patient(create, "周八");
        // Saving as a draft is enough to send both picks. Components 21 and 22 carry the stains
        // and the detections.
        create.binding.saveDraftButton.performClick();
        Net.await(() -> ((Number) order.get("state")).intValue() == -1);
        assertTrue(((String) component(order, 21).get("text")).contains("Ki-67"));
        assertTrue(((String) component(order, 22).get("text")).contains("EBER"));
    }

    @Test
    public void quickCreateByPatientNumberConfirmsThePatient() throws Exception {
        StubServer server = Net.server();
        // For this seeded doctor the consult button leads to `HHQuickCreateAct`, the quick form
        // keyed by a patient number, instead of the full editor.
        HHMainAct main = Net.login("13860000901", "韩医生"); // seeded: his hospital set up one-key orders
        HHExpertDetailAct expert = expertDetail(main, "王建国");
        expert.binding.consultationBtn.performClick();
        Net.await(() -> shadowOf(expert).peekNextStartedActivity() != null);
        // The order is found through the logged-in doctor's id, as the first order whose
        // `doctorid` matches.
        Map<String, Object> order = server.orders.where("doctorid", HHAccountCache.getCachedDoctorInfo().doctorid).get(0); // the one the check made
        Intent intent = shadowOf(expert).getNextStartedActivity();
        assertEquals(HHQuickCreateAct.class.getName(), intent.getComponent().getClassName());
        HHQuickCreateAct quick = Robolectric.buildActivity(HHQuickCreateAct.class, intent).setup().get();
        Net.await(() -> quick.adapter != null);

        quick.binding.submitButton.performClick();
        // Submitting with no patient number stops with a toast before any request is made.
        assertEquals(quick.getString(R.string.hh_create_error_patientnumber), ShadowToast.getTextOfLatestToast());
        // The patient number, then the second and third text rows, are filled before submitting
        // again.
        entity(quick, HHPatientNumberEntity.class, 0).textViewModel.text.set("P1001");
        entity(quick, TextEntity.class, 1).textViewModel.text.set("术后复查");
        entity(quick, TextEntity.class, 2).textViewModel.text.set("术后三月");
        quick.binding.submitButton.performClick();
        // Submitting looks the patient up by number, and the confirm dialog that follows must name
        // the patient found.
        Net.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("钱多多"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the confirmed submission finish and start the pay page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HHPayAct.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName()); // his price
        assertEquals(0, ((Number) order.get("state")).intValue());
        // The patient's name comes from the number lookup, not from the form.
        assertEquals("钱多多", ((Map<?, ?>) order.get("patient")).get("patientname"));
    }

    @Test
    public void pendingUploadsListShowsProgressAndDeletesFromTheForm() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000010", "杨医生");
        HHCreateAct create = consult(main, "王建国");
        HHPhotoViewModel photo = entity(create, HHPhotoEntity.class, 0).photoViewModel;
        pickPicture(create, server);

        // The photo row's thumbnails open the upload list. After `pickPicture` it shows the one
        // picture at full progress.
        photo.thumbnails.openUploadList();
        HHUploadImageListAct uploads = Robolectric.buildActivity(HHUploadImageListAct.class, shadowOf(create).getNextStartedActivity()).setup().get();
        assertEquals(1, uploads.adapter.getItemCount());
        assertEquals(100, uploads.adapter.getItem(0).progress.get());
        shadowOf(uploads).clickMenuItem(R.id.action_edit);
        // Entering edit mode changes the menu, and idling lets it be rebuilt before "select all"
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(uploads).clickMenuItem(R.id.action_select_all);
        shadowOf(uploads).clickMenuItem(R.id.action_del);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> uploads.adapter.getItemCount() == 0);
        // Deleting from the list also takes the picture off the form's photo row.
        assertFalse(photo.haveImages());
    }

    @Test
    public void aFailedUploadIsRetriedFromThePendingList() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13880000005", "重传医生");
        HHCreateAct create = consult(main, "王建国");
        HHPhotoViewModel photo = entity(create, HHPhotoEntity.class, 0).photoViewModel;
        int stored = server.files.stored.size();
        // The sizes of the stored-file list and the uploader's error list are noted first, so
        // growth of each can be checked.
        int failed = pacs.app.galmenix.com.media.HHUploader.getUploader().getErrorList().size();
        // the network is down while the picture uploads: the hosts point at a closed port
        app.galmenix.com.hhsdk.net.HHUrl.HHHost.testUrl = app.galmenix.com.hhsdk.net.HHUrl.HHHost.defaultUrl = "http://127.0.0.1:9";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        photo.submitListener.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        // These are the steps of `pickPicture`, repeated without its wait for a finished upload,
        // which would never come while the hosts are unreachable.
        sheet((ViewGroup) create.getWindow().getDecorView()).performItemClick(null, 0, 0);
        Intent picker = shadowOf(create).getNextStartedActivity();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", galleryPicture()));
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);
        // the uploader's failure reaches the form on the main looper, after it is put on the error list
        Net.await(() -> photo.thumbnails.uploading.get());
        // The error list grows before the form is told of the failure. Once the form's flag is
        // seen, the list is already larger.
        assertTrue(pacs.app.galmenix.com.media.HHUploader.getUploader().getErrorList().size() > failed);
        Net.server(); // the network is back

        photo.thumbnails.openUploadList();
        HHUploadImageListAct uploads = Robolectric.buildActivity(HHUploadImageListAct.class, shadowOf(create).getNextStartedActivity()).setup().get();
        assertTrue(uploads.adapter.getItem(0).uploading.get()); // marked as failed
        // Tapping the error tips of the failed row retries its upload. Reaching progress 100 and
        // one more stored file show that it went through.
        row(uploads.recyclerView, 0).findViewById(R.id.error_tips).performClick();
        Net.await(() -> uploads.adapter.getItem(0).progress.get() == 100);
        assertTrue(server.files.stored.size() > stored);
        // After the retry the photo row reports no upload in progress.
        Net.await(() -> !photo.haveUploading());
    }

    @Test
    public void projectDataCollectionIsSignedAndSubmitted() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000011", "孔医生");
        // This doctor's id is read from the account cache right after login, and is used below to
        // find the order the project's check makes.
        String me = HHAccountCache.getCachedDoctorInfo().doctorid;
        AppOrder.send("13820000011", expert("王建国"), "normal", "别的病人", false);
        // find tab → the project that needs the patient's signature → join: its expert check opens the form
        main.navigation.setSelectedItemId(R.id.tab_find);
        // Row 1 of the find tab's first page is the project that needs the patient's signature.
        // Its detail shows a join button, and the dialog that button opens has an apply view.
        ExpertJobsTest.row(FindJobsTest.page((FindFragment) main.tabs[2], 0).recyclerView, 1).performClick();
        ItemDetailAct project = Robolectric.buildActivity(ItemDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> ((RecyclerView) project.findViewById(R.id.recycler_view)).getAdapter() != null);
        FindJobsTest.first(project.getWindow().getDecorView(), android.widget.Button.class).performClick();
        Net.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.apply) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
        HHCreateAct create = editor(project);
        // The first order held by this doctor is the one the project's check made. The order sent
        // earlier is under another expert and is not the first match.
        Map<String, Object> order = server.orders.where("doctorid", me).get(0); // the one the check made
        PatientEntity patient = entity(create, PatientEntity.class, 0);
        patient.patientViewModel.name.set("孔十二");
        patient.patientViewModel.age.set("33");
        patient.patientViewModel.maleListener.onClick(null);
        entity(create, TextEntity.class, 0).textViewModel.text.set("术后第一次随访");

        create.binding.submitButton.performClick();
        // For this project, submitting first starts the signing page instead of sending the order.
        Intent signing = shadowOf(create).getNextStartedActivity();
        HHCommitSignAct sign = Robolectric.buildActivity(HHCommitSignAct.class, signing).setup().get();
        View draw = sign.findViewById(R.id.draw_view);
        // A down event at (20, 20) followed by an up event at (60, 40) draws one stroke, so the
        // signature is not empty when the protocol button submits it.
        draw.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        draw.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 60, 40, 0));
        sign.findViewById(R.id.protocol_button).performClick();
        // The signing page finishes once its signature is saved. The order's `signiture` field
        // must then point at a file under the server's files path.
        Net.await(sign::isFinishing);
        assertTrue(String.valueOf(order.get("signiture")).startsWith(server.url() + "/files/"));
        // The signing page's result is passed back to the editor by hand. It is this result that
        // makes the editor send the order and then start `SubmitSuccessAct`.
        shadowOf(create).receiveResult(signing, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());

        Net.await(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(SubmitSuccessAct.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((Number) order.get("state")).intValue());
        assertEquals("术后第一次随访", component(order, 2).get("text"));
        HHConsultationFragment list = tab(main);
        list.onRefresh();
        // Project collections stay off the consultations list, so only the order sent earlier
        // remains.
        Net.await(() -> list.orders.size() == 1); // a collection, not a consultation
        assertEquals("别的病人", list.orders.get(0).data.patientName);

        // me tab → my projects → the order's collected data → Edit opens the project's editor
        MyItemAct items = FindJobsTest.myItems(main);
        String shown = ExpertJobsTest.texts(items.recyclerView);
        // My projects lists the collected data as name, sex and age, with the project's expert,
        // and leaves out ordinary consultations.
        assertTrue(shown, shown.contains("孔十二 | 男 | 33") && shown.contains("赵强") && !shown.contains("别的病人"));
        ExpertJobsTest.row(items.recyclerView, 0).performClick();
        // Every media source is given a 500 ms duration, so that `ShadowMediaPlayer` can prepare
        // the detail's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the detail's sounds
        HHConsultationDetailAct<?> detail = Robolectric.buildActivity(HHConsultationDetailAct.class, shadowOf(items).getNextStartedActivity()).setup().get();
        // The edit item appears only after the detail has loaded and built its menu, so the wait
        // covers both the menu and the item.
        Net.await(() -> shadowOf(detail).getOptionsMenu() != null && shadowOf(detail).getOptionsMenu().findItem(R.id.action_edit) != null);
        detail.onOptionsItemSelected(shadowOf(detail).getOptionsMenu().findItem(R.id.action_edit));
        HHCreateAct edit = editor(detail);
        // Opening from the collected data edits item 1 of the project, in a mode that allows
        // several submissions and marks the data as being edited.
        assertEquals(1L, edit.viewModel.orderItemId.longValue());
        assertTrue(edit.viewModel.isCanSubmitMany() && edit.viewModel.editItemData);
        assertEquals("孔十二", entity(edit, PatientEntity.class, 0).patientViewModel.name.get());
    }

    @Test
    public void meterFormPageAnswersIntoTheUrlRow() throws Exception {
        HHMainAct main = Net.login("13820000007", "卫医生");
        HHCreateAct create = consult(main, "王建国");
        // The URL row's entity gives its adapter position through `indexOf`, so `row` can bind
        // that row and reach its view.
        HHUrlEntity url = entity(create, HHUrlEntity.class, 0);
        View row = row(create.binding.recyclerView, create.adapter.getItems().indexOf(url));
        ((HHUrlView) row.findViewById(R.id.url_view)).binding.getRoot().performClick();

        HHEditMeterAct meter = Robolectric.buildActivity(HHEditMeterAct.class, shadowOf(create).getNextStartedActivity()).setup().get();
        String page = shadowOf(meter.binding.webView).getLastLoadedUrl();
        // The meter page loads the row's first image URL with a query string appended.
        assertTrue(page.startsWith(url.images.get(0).imageurl + "?"));
        // what the page's save button sends through the bridge (the WebView runs no script here)
        Object bridge = shadowOf(meter.binding.webView).getJavascriptInterface("WVJBInterface");
        // Calls the bridge's public `send` method by reflection. `setAccessible` lets the call
        // through even when the bridge's own class is not public.
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        // The envelope names the `saveCallback` handler, and its data is itself a JSON string.
        // That inner string, unescaped, becomes the image's content.
        send.invoke(bridge, "{\"handlerName\":\"saveCallback\",\"data\":\"{\\\"score\\\":\\\"12\\\"}\"}");
        // The bridge hands the message to the main looper, so idling it runs the handler that
        // stores the content and finishes the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(meter.isFinishing());
        assertEquals("{\"score\":\"12\"}", url.images.get(0).content);
    }

    @Test
    public void leavingTheEditorKeepsADraftThatTheNextStartOffersAndTheMenuDeletes() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000008", "蒋医生");
        HHCreateAct create = consult(main, "王建国");
        Map<String, Object> order = server.orders.get(create.viewModel.getOrderId());
        patient(create, "蒋十");
        create.binding.saveDraftButton.performClick();
        // The draft is saved on the server first, then the name is changed locally, so that what
        // gets restored can be told apart from the saved draft.
        Net.await(() -> ((Number) order.get("state")).intValue() == -1);
        entity(create, PatientEntity.class, 0).patientViewModel.name.set("蒋十一");
        // Pausing the editor makes it keep its current form under the `create_temp` key in
        // `Reservoir`. `contains` can throw, and the wait treats that as not stored yet.
        editorController.pause();
        Net.await(() -> {
            try {
                return Reservoir.contains("create_temp");
            } catch (Exception e) {
                return false;
            }
        });

        // A fresh main activity finds the kept form and offers it in a dialog. Accepting opens the
        // editor with it.
        HHMainAct next = Robolectric.buildActivity(HHMainAct.class).setup().get();
        Net.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HHCreateAct again = editor(next);
        // The restored name is the one changed after saving, so the kept copy was used and not the
        // server's draft.
        assertEquals("蒋十一", entity(again, PatientEntity.class, 0).patientViewModel.name.get());

        // the editor's menu deletes the draft
        shadowOf(again).clickMenuItem(R.id.action_del);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting from the menu removes the order from the server's map by id.
        Net.await(() -> !server.orders.byId.containsKey(order.get("orderid")));
    }
}
