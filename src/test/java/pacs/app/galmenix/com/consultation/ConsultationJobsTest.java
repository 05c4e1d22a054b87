package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.StubServer;

/** The consultation jobs from the main screen's consultations tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationJobsTest {

    /** An order as another job writes it (create, reply): placed straight into the store. */
    static Map<String, Object> order(StubServer server, String doctorId, String expertId, int state, String patient) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("doctorid", doctorId);
        o.put("expertid", expertId);
        o.put("state", state);
        o.put("ispay", 1);
        o.put("provideType", "normal");
        o.put("doctorname", "送诊医生");
        o.put("hospitalname", "一院");
        o.put("serviceExpertName", "王专家");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("patientname", patient);
        o.put("patient", p);
        return server.orders.add(o);
    }

    static HHConsultationFragment tab(HHMainAct main) throws InterruptedException {
        HHConsultationFragment f = (HHConsultationFragment) main.tabs[0];
        Net.await(() -> f.orders != null);
        return f;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsSentAndReceivedOrdersAndOpensThem() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13820000001", "陈医生");
        String me = HHAccountCache.getCachedDoctorInfo().doctorid;
        Map<String, Object> sent = order(server, me, "D1", 0, "张三");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msg", "专家已回复");
        msg.put("color", "#f81e1e");
        sent.put("orderMessage", msg);
        Map<String, Object> draft = order(server, me, "D1", -1, "李四");
        order(server, "D2", me, 1, "王五");
        order(server, "D2", "D3", 1, "别人的");

        HHConsultationFragment list = tab(main);
        list.onRefresh();
        Net.await(() -> list.orders.size() == 5);
        // request header (drafts and sent, newest first), then the response header and its order
        assertEquals("李四", list.orders.get(1).data.patientName);
        assertEquals("张三", list.orders.get(2).data.patientName);
        assertEquals("王五", list.orders.get(4).data.patientName);
        assertTrue(list.orders.get(3).isHeader());
        assertEquals(1, main.navigation.getBadge(R.id.tab_consultation).getNumber());

        row(list.recyclerView, 2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HHConsultationDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(sent.get("orderid"), detail.getStringExtra("orderId"));

        row(list.recyclerView, 1).performClick();
        Net.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(HHCreateAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
