/*
 * Runs the patients tab end to end under Robolectric, each test with its own doctor login, against
 * the records held by the StubServer from Net.server(). patientsTab logs in and opens the tab.
 * list picks the all or follow-up page through the tab segment and returns its list laid out tall,
 * and the row and text helpers read rows by walking their view trees. Each test opens the search,
 * add-patient, record form or evaluation screens by building an activity from the intent its
 * caller just started, so clicks and builds must follow that order. day() formats dates relative
 * to now in the pattern the screens show.
 */
package pacs.app.galmenix.com.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.patient.data.PatientPageState;
import pacs.app.galmenix.com.patient.widget.PhotoType;

/** The patients tab and the follow-up records, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {

    /** The patients tab, its two lists, and the record a row opens. */
    private static HHMainAct patientsTab(String phone) throws Exception {
        HHMainAct main = Net.login(phone, "周医生");
        main.findViewById(R.id.tab_patient).performClick();
        // Idling the main looper lets the tab's fragment and its view exist before tests read
        // main.tabs[3].
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView list(HHMainAct main, int tab) throws Exception {
        ViewPager pager = main.tabs[3].getView().findViewById(R.id.patient_view_pager);
        ((QMUITabSegment) main.tabs[3].getView().findViewById(R.id.tab_layout)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting a tab in the segment must move the pager to the same page, which the assertion
        // confirms before the page's fragment is read.
        assertEquals(tab, pager.getCurrentItem());
        PatientListFragment fragment = (PatientListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        // The adapter arrives after the list is loaded, so it is awaited before layout.
        Net.await(() -> recycler.getAdapter() != null);
        return laidOut(recycler);
    }

    /** Lays the list out tall enough for every row to have its view. */
    private static RecyclerView laidOut(RecyclerView recycler) {
        // 8000 pixels of height lets every row in these short lists get a bound view holder, which
        // row() relies on.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 8000);
        return recycler;
    }

    private static View row(RecyclerView recycler, int position) {
        // Lays the list out again before each lookup, so that rows changed since the last layout
        // are bound.
        return laidOut(recycler).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text a view shows, its children's included. */
    private static String texts(View view) {
        // A TextView's text is taken with a trailing "|" and its children are not walked. For
        // example, a header row with one label gives "已完成|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are read depth first in child order, so the first text is the row's leading
            // label.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Returns the view itself or its first matching descendant, depth first, or null if none
        // matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(RecyclerView recycler, int position) {
        // The first "|"-separated text of a row, which for patient rows is the name.
        return texts(row(recycler, position)).split("\\|")[0];
    }

    @Test
    public void patientsTabListsRecordsByStateAndOpensOne() throws Exception {
        HHMainAct main = patientsTab("13860000001");
        // Page 0 is the all list and page 1 the follow-up list.
        RecyclerView all = list(main, 0);
        // all: the records written, unfinished first, then the "completed" header and the completed
        assertEquals(5, all.getAdapter().getItemCount());
        assertEquals("王志强", name(all, 0));
        assertEquals("赵丽", name(all, 1));
        assertEquals("已完成|", texts(row(all, 2)));
        assertEquals("陈明", name(all, 3));
        assertTrue(texts(row(all, 4)).startsWith("刘芳|门诊号：MZ1006|手术时间：" + day(-40) + "|诊断：颈椎病"));
        // The counts sit in the list's parent view, and they count patients, not list items such
        // as the header.
        View counts = (View) all.getParent();
        assertEquals("患者4人", ((TextView) counts.findViewById(R.id.patient_number)).getText().toString());
        assertEquals("待手术1人", ((TextView) counts.findViewById(R.id.operation_number)).getText().toString());

        RecyclerView follow = list(main, 1);
        // The follow-up list has three items, and row 2 is its completed record.
        assertEquals(3, follow.getAdapter().getItemCount());
        assertEquals("王志强", name(follow, 0));
        assertEquals("陈明", name(follow, 2));

        row(follow, 2).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MedicDetailAct.class.getName(), open.getComponent().getClassName());
        // The opened intent's recordId must name the server record of the tapped patient.
        assertEquals("陈明", ((Map<?, ?>) Net.server().patients.records.get(open.getStringExtra("recordId")).get("user")).get("name"));

        // the main screen is made again from its saved state (a rotation): the two lists come back with their own states
        android.os.Bundle saved = new android.os.Bundle();
        // The saved bundle is passed to setup, so the new main screen restores its fragments from
        // it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        HHMainAct again = Robolectric.buildActivity(HHMainAct.class, main.getIntent()).setup(saved).get();
        // tab3 is the fragment tag the restored patients tab is found under, and its child
        // fragments are the two list pages.
        List<androidx.fragment.app.Fragment> pages = again.getSupportFragmentManager().findFragmentByTag("tab3").getChildFragmentManager().getFragments();
        Set<PatientPageState> states = new HashSet<>();
        for (androidx.fragment.app.Fragment page : pages) states.add(((PatientListFragment) page).getState());
        // The restored pages must keep one ALL and one FOLLOW state rather than two copies of one.
        assertEquals(Set.of(PatientPageState.ALL, PatientPageState.FOLLOW), states);
    }

    @Test
    public void searchFiltersTheCurrentTabByTheTrimmedName() throws Exception {
        HHMainAct main = patientsTab("13860000002");
        // The follow-up tab is made current first, because the search carries the current tab as
        // pageState 1.
        list(main, 1);
        main.tabs[3].getView().findViewById(R.id.search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("pageState", -1));
        PatientSearchAct search = Robolectric.buildActivity(PatientSearchAct.class, intent).setup().get();
        EditText box = search.findViewById(R.id.search);
        // The surrounding spaces test that the search trims the name before filtering.
        box.setText(" 陈 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Net.await(() -> search.adapter != null);
        // the follow-up tab: 陈明 is followed and completed; 陈 matches no one else
        RecyclerView list = laidOut(search.recyclerView);
        // Two items: the completed header and the one completed follow-up record.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("陈明", name(list, 1));

        box.setText("赵");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name found only outside the follow-up tab gives an empty result.
        Net.await(() -> search.adapter.getItemCount() == 0);
    }

    @Test
    public void addListsPatientsAwaitingARecordAndOpensOne() throws Exception {
        HHMainAct main = patientsTab("13860000003");
        main.tabs[3].getView().findViewById(R.id.add_patient).performClick();
        AddPatientListAct add = Robolectric.buildActivity(AddPatientListAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> add.adapter != null);
        RecyclerView list = laidOut(add.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The name, gender and age appear in one text joined by " | ", which differs from the "|"
        // that texts() appends.
        assertTrue(texts(row(list, 1)).contains("李秀英 | 女 | 63"));
        row(list, 1).performClick();
        String id = shadowOf(add).getNextStartedActivity().getStringExtra("recordId");
        assertEquals("李秀英", ((Map<?, ?>) Net.server().patients.records.get(id).get("user")).get("name"));
    }

    @Test
    public void recordIsFilledInAndThenShownReadOnly() throws Exception {
        HHMainAct main = patientsTab("13860000004");
        main.tabs[3].getView().findViewById(R.id.add_patient).performClick();
        AddPatientListAct add = Robolectric.buildActivity(AddPatientListAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> add.adapter != null);
        row(laidOut(add.recyclerView), 0).performClick();
        Intent open = shadowOf(add).getNextStartedActivity();
        String id = open.getStringExtra("recordId");
        MedicDetailAct form = Robolectric.buildActivity(MedicDetailAct.class, open).setup().get();
        RecyclerView cells = form.findViewById(R.id.hh_write_recycler);
        Net.await(() -> cells.getAdapter() != null);
        // The cells are laid out once before the rows are read by index.
        laidOut(cells);
        // patient, complaint, diagnosis, signs, parts, date, photos before/during/after, follow-up
        assertTrue(texts(row(cells, 0)).contains("张建国"));
        first(row(cells, 1), EditText.class).setText("右膝疼痛半年");
        first(row(cells, 2), EditText.class).setText("膝骨关节炎");
        first(row(cells, 3), EditText.class).setText("跛行");
        // Checking this part's box is what makes the server store part id 5 below.
        row(cells, 4).findViewById(R.id.checkbox_hl).performClick();
        row(cells, 5).findViewById(R.id.select_parent).performClick();
        // Tapping the date cell opens a date picker, which is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 10);
        // Sets the picker ten days from today. The cell shows the date in the same pattern day(10)
        // produces.
        picker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day(10), ((TextView) row(cells, 5).findViewById(R.id.select_date)).getText().toString());

        // a photo before the operation: the camera's picture, compressed and uploaded to the family host
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(cells, 6).findViewById(R.id.select_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The photo cell opens the in-app camera for a result under request code 368.
        assertEquals(368, camera.requestCode);
        File shot = new File(form.getCacheDir(), "shot.jpg");
        // A 900 by 900 picture of seeded random pixels gives a JPEG with real content for the
        // compression and upload steps.
        BufferedImage image = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 900; x++) for (int y = 0; y < 900; y++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "jpg", shot);
        ArrayList<String> paths = new ArrayList<>(List.of(shot.getPath()));
        // The stored keys are copied before the upload, so growth can be compared afterward.
        Set<String> before = new HashSet<>(Net.server().files.stored.keySet());
        // The camera's answer is fed back under the extra key the form reads paths from.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("io.prirevex.annca.camera_video_file_path", paths));
        // A Before URL that no longer starts with "/" means the local path was replaced by the
        // uploaded address.
        Net.await(() -> {
            List<String> urls = form.getViewModel().getImageUrls(PhotoType.Before);
            return urls != null && !urls.isEmpty() && !urls.get(0).startsWith("/");
        });
        assertTrue(Net.server().files.stored.size() > before.size());

        // The follow cell's radio buttons share one parent, and its second child is the one
        // labelled "是".
        ViewGroup follow = (ViewGroup) first(row(cells, 9), RadioButton.class).getParent();
        RadioButton yes = (RadioButton) follow.getChildAt(1);
        assertEquals("是", yes.getText().toString());
        yes.performClick();
        form.findViewById(R.id.submit).performClick();
        Net.await(form::isFinishing);
        Map<String, Object> stored = Net.server().patients.records.get(id);
        assertEquals("膝骨关节炎", stored.get("diagnose"));
        // The checked part reaches the server as the single id 5.
        assertEquals(List.of(5), stored.get("operationPartIdList"));
        assertEquals(1, stored.get("isFollow"));
        // The stored timestamp, formatted with no offset, must fall on the date chosen ten days
        // ahead.
        assertEquals(day(10), day(((Number) stored.get("operationTimeStamp")).longValue(), 0));
        assertEquals(1, ((List<?>) stored.get("beforeOperationDicomList")).size());

        // opened again: read-only with the values, the submit bar still there for photos
        MedicDetailAct shown = Robolectric.buildActivity(MedicDetailAct.class, open).setup().get();
        RecyclerView read = shown.findViewById(R.id.hh_write_recycler);
        Net.await(() -> read.getAdapter() != null);
        laidOut(read);
        // Idling lets late bindings settle before all texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = texts(laidOut(read));
        assertTrue(text, text.contains("右膝疼痛半年") && text.contains("膝骨关节炎") && text.contains("跛行") && text.contains("膝关节") && text.contains(day(10)));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.bottom_layout).getVisibility());

        // a record opened without an id
        MedicDetailAct none = Robolectric.buildActivity(MedicDetailAct.class, new Intent(main, MedicDetailAct.class)).setup().get();
        // Without a recordId the form shows the error toast and finishes.
        assertEquals("病历id不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void evaluationShowsStagesPapersAndNotices() throws Exception {
        HHMainAct main = patientsTab("13860000005");
        // Row 4 of the all list is the completed record operated 40 days ago.
        row(list(main, 0), 4).performClick();
        MedicDetailAct record = Robolectric.buildActivity(MedicDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView cells = record.findViewById(R.id.hh_write_recycler);
        Net.await(() -> cells.getAdapter() != null);
        // a completed record: read-only, no submit bar, the evaluate cell last
        assertEquals(View.GONE, record.findViewById(R.id.bottom_layout).getVisibility());
        // The evaluate cell is the last item of a completed record's cells.
        row(laidOut(cells), cells.getAdapter().getItemCount() - 1).performClick();
        EvaluateAct stages = Robolectric.buildActivity(EvaluateAct.class, shadowOf(record).getNextStartedActivity()).setup().get();
        RecyclerView list = stages.findViewById(R.id.recycler_view);
        Net.await(() -> list.getAdapter() != null);
        laidOut(list);
        // operated 40 days ago: before and one month are open (the latter current), three months not yet
        assertEquals("术前评估|未填写|", texts(row(list, 0)));
        assertEquals("术后1个月|当前阶段未填写|", texts(row(list, 1)));
        row(list, 2).performClick();
        // The three-month stage opens 90 days after the operation. With the operation 40 days ago,
        // that is -40 + 90 = 50 days from today, the date in the toast.
        assertEquals("该阶段将于" + day(50) + "开始评分", ShadowToast.getTextOfLatestToast());

        // Tapping the current stage opens another evaluation screen listing that stage's papers.
        row(list, 1).performClick();
        EvaluateAct papers = Robolectric.buildActivity(EvaluateAct.class, shadowOf(stages).getNextStartedActivity()).setup().get();
        RecyclerView paperList = papers.findViewById(R.id.recycler_view);
        Net.await(() -> paperList.getAdapter() != null);
        assertEquals("术后1个月", papers.getTitle().toString());
        row(laidOut(paperList), 1).performClick();
        Intent page = shadowOf(papers).getNextStartedActivity();
        assertEquals("功能障碍指数(ODI)", page.getStringExtra("hh_title"));
        // The paper page is a web URL on the server's evaluation path that carries the stage and
        // paper ids.
        assertTrue(page.getStringExtra("web_url").startsWith(Net.server().url() + "/evaluation/paper?"));
        assertTrue(page.getStringExtra("web_url").contains("stageId=2&paperId=2"));
    }

    private static String day(int fromToday) {
        // Dates are relative to the moment the test runs.
        return day(System.currentTimeMillis(), fromToday);
    }

    private static String day(long at, int days) {
        // The long literal keeps the product from overflowing int. For example, 25 × 86,400,000 =
        // 2,160,000,000 already exceeds the int maximum of 2,147,483,647.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(at + days * 86400000L));
    }
}
