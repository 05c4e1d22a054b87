/*
 * Part of the backend stand-in: inner consultations (discussions of a case with a colleague of the
 * same hospital, orders of type KEYAN_HOSPTIAL_INTERNAL on the order store of Orders): the
 * colleagues, the current and finished discussions, finishing one; a file sent to an order as a
 * message; the invoice asked for an order.
 */
package pacs.app.galmenix.com.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inners {
    static final String INNER = "KEYAN_HOSPTIAL_INTERNAL";
    /** Every invoice asked for: orderId, title, username, phonenum, address. */
    public final List<Map<String, Object>> invoices = new ArrayList<>();

    private static boolean internal(Map<String, Object> doctor) {
        Object properties = doctor.get("properties");
        return properties instanceof List && ((List<?>) properties).contains(INNER);
    }

    private static boolean sameHospital(Map<String, Object> doctor, Map<String, Object> colleague) {
        return doctor.get("hospital") != null && doctor.get("hospital").equals(colleague.get("hospital"));
    }

    /**
     * The expert check (Experts) of an order: a doctor of a hospital with internal discussions who
     * picks a colleague of that hospital starts a discussion, which is free.
     */
    static void checked(Map<String, Object> order, Map<String, Object> doctor, Map<String, Object> expert) {
        if (!internal(doctor) || !sameHospital(doctor, expert)) return;
        order.put("orderType", INNER);
        order.put("price", 0);
        order.put("expertHospitalId", doctor.get("hospitalid")); // the asking doctor's hospital (the order's "doctor")
    }

    private static int state(Map<String, Object> order) {
        Object s = order.get("state");
        return s instanceof Number ? ((Number) s).intValue() : s == null ? 0 : Integer.parseInt(s.toString());
    }

    /** The doctor's discussions, asked (or answered), finished or current, newest first. */
    private static List<Map<String, Object>> discussions(StubServer server, String field, Object doctor, boolean finished) {
        List<Map<String, Object>> list = server.orders.where(field, doctor);
        list.removeIf(o -> !INNER.equals(o.get("orderType")) || state(o) == -3 || Orders.FINISHED.contains(state(o)) != finished
                || ("expertid".equals(field) && state(o) == -1));
        return list;
    }

    void register(StubServer server) {
        // the colleagues of the doctor's hospital who take part in discussions
        server.route("/group/discussion/list", r -> {
            Map<String, Object> me = server.accounts.bySession(r.get("sessionId")).info;
            if (!internal(me)) throw new StubServer.ApiError(403, "所在医院未开通院内讨论");
            List<Map<String, Object>> colleagues = new ArrayList<>();
            for (Map<String, Object> e : server.experts.byId.values()) {
                if (sameHospital(me, e) && !e.get("doctorid").equals(me.get("doctorid")) && !String.valueOf(e.get("doctorid")).startsWith("MDT")) {
                    Map<String, Object> c = new LinkedHashMap<>(e);
                    c.put("id", e.get("doctorid"));
                    c.put("descn", e.get("department") + " " + e.get("title"));
                    colleagues.add(c);
                }
            }
            return colleagues;
        });
        server.route("/group/discussion/orderList", r -> {
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("requestOrderList", discussions(server, "doctorid", me, false));
            list.put("responseOrderList", discussions(server, "expertid", me, false));
            list.put("deptOrderList", new ArrayList<>());
            return list;
        });
        server.route("/group/discussion/history/orderList", r -> {
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            List<Map<String, Object>> list = discussions(server, "doctorid", me, true);
            list.addAll(discussions(server, "expertid", me, true));
            list.sort((a, b) -> Long.compare(((Number) b.get("createtime")).longValue(), ((Number) a.get("createtime")).longValue()));
            return list;
        });
        // either doctor of a discussion ends it
        server.route("/group/discussion/order/finish", r -> {
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            if (!INNER.equals(order.get("orderType")) || (!me.equals(order.get("doctorid")) && !me.equals(order.get("expertid")))) {
                throw new StubServer.ApiError(403, "无权结束该讨论");
            }
            if (Orders.FINISHED.contains(state(order)) || state(order) < 0) throw new StubServer.ApiError(400, "该讨论不能结束");
            order.put("state", Replies.FINISHED);
            order.put("orderStatusTips", "已结束");
            return null;
        });
        // the invoice of the doctor's order: the address is needed, the rest as the app fills it
        server.route("/system/addInvoice", r -> {
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            if (!me.equals(order.get("doctorid"))) throw new StubServer.ApiError(403, "无权开具该订单的发票");
            Map<String, Object> invoice = new LinkedHashMap<>();
            for (String k : new String[]{"orderId", "title", "username", "phonenum"}) invoice.put(k, r.get(k));
            invoice.put("address", r.need("address"));
            synchronized (invoices) {
                invoices.add(invoice);
            }
            return null;
        });
    }
}
