/*
 * Part of the backend stand-in: the consultation orders, one store for every area that reads or
 * changes them, and the signed-in doctor's list of them (the orders the doctor sent, received and
 * of the department).
 */
package pacs.app.galmenix.com.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public class Orders {
    /**
     * Every order by its id, in the order they were made, each as the app reads it
     * (HHConsulationModel's fields): "doctorid" is the doctor who asks, "expertid" the one who answers.
     */
    public final Map<String, Map<String, Object>> byId = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicLong ids = new AtomicLong(20000);

    /** Stores a new order and gives it its id and time. */
    public Map<String, Object> add(Map<String, Object> order) {
        String id = "O" + ids.incrementAndGet();
        order.put("orderid", id);
        order.putIfAbsent("createtime", System.currentTimeMillis());
        byId.put(id, order);
        return order;
    }

    /** An order that must be there. */
    public Map<String, Object> get(String orderId) throws StubServer.ApiError {
        Map<String, Object> order = orderId == null ? null : byId.get(orderId);
        if (order == null) throw new StubServer.ApiError(404, "订单不存在");
        return order;
    }

    /** The orders whose field holds the value, newest first. */
    public List<Map<String, Object>> where(String field, Object value) {
        synchronized (byId) {
            List<Map<String, Object>> list = byId.values().stream()
                    .filter(o -> String.valueOf(value).equals(String.valueOf(o.get(field))))
                    .collect(Collectors.toCollection(ArrayList::new));
            Collections.reverse(list);
            return list;
        }
    }

    void register(StubServer server) {
        server.route("/orderlist/doctor_order_task_list", r -> {
            String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("requestOrderList", where("doctorid", doctor));
            List<Map<String, Object>> answering = new ArrayList<>(); // MDT teams' and invitations too (Replies)
            synchronized (byId) {
                byId.values().stream().filter(o -> Replies.answers(o, doctor)).forEach(o -> answering.add(0, o));
            }
            list.put("responseOrderList", answering);
            list.put("deptOrderList", new ArrayList<>());
            return list;
        });
        server.route("/orderdetail/get_order_doctor", r -> {
            String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
            Map<String, Object> order = get(r.need("orderId"));
            if (!doctor.equals(order.get("doctorid")) && !Replies.answers(order, doctor)) {
                throw new StubServer.ApiError(403, "无权查看该订单");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("order", order);
            detail.put("feedbackStar", order.get("feedbackStar"));
            return detail;
        });
    }
}
