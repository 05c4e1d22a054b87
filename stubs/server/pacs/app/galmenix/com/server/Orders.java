/*
 * Part of the backend stand-in: the signed-in doctor's consultation orders, as the list the
 * consultations tab asks for (the orders the doctor sent, received and of the department).
 */
package pacs.app.galmenix.com.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Orders {
    /** Orders by doctor id, each as the app reads it (HHConsulationModel's fields). */
    public final Map<String, List<Map<String, Object>>> requested = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> received = new ConcurrentHashMap<>();

    void register(StubServer server) {
        server.route("/orderlist/doctor_order_task_list", r -> {
            String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("requestOrderList", requested.getOrDefault(doctor, new ArrayList<>()));
            list.put("responseOrderList", received.getOrDefault(doctor, new ArrayList<>()));
            list.put("deptOrderList", new ArrayList<>());
            return list;
        });
    }
}
