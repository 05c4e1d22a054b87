package pacs.app.galmenix.com.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.TBSBrowser;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.pathology.HHPathologyDetailAct;
import pacs.app.galmenix.com.pathology.HHPathologyHomeAct;
import pacs.app.galmenix.com.pathology.HHPathologyMapAct;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHUserFragment;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

/** The imaging and pathology jobs, from the main screen against the stand-in's imaging service. */
@RunWith(RobolectricTestRunner.class)
public class ImagingJobsTest {
    static final String PHONE = "13870000001";

    /** A doctor of the first hospital: the hospital is what registration (the account area's job) stores. */
    static HHMainAct login() throws Exception {
        StubServer server = Net.server();
        try {
            server.accounts.register(PHONE, HHStringUtils.getSHA1(Net.PASSWORD), "影像医生").info.put("hospitalid", "1001");
        } catch (StubServer.ApiError alreadyThere) {
            // one JVM runs several tests
        }
        return Net.login(PHONE, "影像医生");
    }

    /** Taps the me tab's row of the type and returns the intent it starts. */
    static Intent tapUserRow(HHMainAct main, HHUserItemType type) {
        main.navigation.setSelectedItemId(R.id.tab_user);
        HHUserFragment me = (HHUserFragment) main.tabs[4];
        for (int i = 0; i < me.adapter.getItemCount(); i++) {
            Object data = ((HHUserHomeSection) me.adapter.getItem(i)).data;
            if (data instanceof HHUserHomeItem && ((HHUserHomeItem) data).type == type) me.onItemClick(i);
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** An order as the consultation area's jobs write it, placed straight into the shared store. */
    static String order(String patient, String hospital) throws Exception {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("doctorid", "D1");
        order.put("hospitalname", hospital);
        order.put("patient", new LinkedHashMap<>(Map.of("patientname", patient)));
        return (String) Net.server().orders.add(order).get("orderid");
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void studyListOfTheHospitalAndOfAnOrder() throws Exception {
        HHMainAct main = login();
        HHDicomHomeAct list = Robolectric.buildActivity(HHDicomHomeAct.class, tapUserRow(main, HHUserItemType.dicom)).setup().get();
        Net.await(() -> list.adapter != null);
        assertEquals("第一人民医院", list.getTitle().toString());
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("张三_胸部CT", list.adapter.getItem(0).name);

        HHConsultationRoute.forward2Dicom(main, order("王五", "第二人民医院"));
        HHDicomHomeAct ofOrder = Robolectric.buildActivity(HHDicomHomeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> ofOrder.adapter != null);
        assertEquals("王五_头颅MR", ofOrder.adapter.getItem(0).name);
        assertEquals(1, ofOrder.adapter.getItemCount());

        HHConsultationRoute.forward2Dicom(main, order("赵六", "第二人民医院"));
        HHDicomHomeAct none = Robolectric.buildActivity(HHDicomHomeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> shows(none.progressLayout, none.getString(R.string.hh_dicom_empty)));
    }

    @Test
    public void studyOpensInTheWebViewer() throws Exception {
        HHMainAct main = login();
        HHDicomHomeAct list = Robolectric.buildActivity(HHDicomHomeAct.class, tapUserRow(main, HHUserItemType.dicom)).setup().get();
        Net.await(() -> list.adapter != null);
        list.onItemClick2(1);
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(TBSBrowser.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("web_url");
        assertTrue(url, url.startsWith(Net.server().url() + "/dicom/dicomviewer/viewer.html?Nonce=2&"));
        Robolectric.buildActivity(TBSBrowser.class, web).setup();
        assertTrue(get(url).contains("李四_冠脉造影"));
    }

    @Test
    public void pathologyGroupsSlidesAndMap() throws Exception {
        HHMainAct main = login();
        HHPathologyHomeAct home = Robolectric.buildActivity(HHPathologyHomeAct.class, tapUserRow(main, HHUserItemType.bingli)).setup().get();
        Net.await(() -> home.adapter != null);
        assertEquals("第一人民医院", home.getTitle().toString());
        assertEquals(2, home.adapter.getItemCount());
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1080, 1920);
        assertTrue(shows(home.recyclerView, "共3张"));

        home.onItemClick2(0);
        HHPathologyDetailAct group = Robolectric.buildActivity(HHPathologyDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Net.await(() -> group.adapter != null);
        assertEquals("胃镜活检", group.getTitle().toString());
        assertEquals("胃窦免疫组化", group.adapter.getItem(1).name);

        group.onItemClick2(1);
        Net.await(() -> shadowOf(group).peekNextStartedActivity() != null);
        Activity map = Robolectric.buildActivity(HHPathologyMapAct.class, shadowOf(group).getNextStartedActivity()).setup().get();
        assertEquals("胃窦免疫组化", map.getTitle().toString());
        String url = shadowOf(((HHPathologyMapAct) map).binding.webView).getLastLoadedUrl();
        assertTrue(get(url).contains("<h1>胃窦免疫组化</h1>"));
    }
}
