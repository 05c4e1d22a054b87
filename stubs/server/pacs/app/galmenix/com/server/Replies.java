/*
 * Part of the backend stand-in: the consultation detail's actions: asks, replies, refusals, MDT talk, evaluation, visits, inner consultations and invoices, on the order store of Orders.
 */
package pacs.app.galmenix.com.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Replies {
    void register(StubServer server) {
        // The asking doctor's message on an accepted order (or one asked for more), or a finished one that still takes asks.
        server.route("/orderask/ask_order_doctor", r -> {
            Accounts.Doctor d = server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            if (!String.valueOf(d.info.get("doctorid")).equals(order.get("doctorid"))) throw new StubServer.ApiError(403, "无权操作该订单");
            int state = ((Number) order.get("state")).intValue();
            if (state != 1 && state != 15 && !(state == 2 && "1".equals(String.valueOf(order.get("isask"))))) {
                throw new StubServer.ApiError(400, "会诊已结束，不能再发送消息");
            }
            Map<String, Object> ask = new LinkedHashMap<>();
            ask.put("status", Integer.parseInt(r.need("status")));
            ask.put("role", 1);
            ask.put("createtime", System.currentTimeMillis());
            ask.put("doctor", d.info);
            ask.put("comments", r.get("comments"));
            if (r.get("contentSound") != null) ask.put("contentSound", server.files.url(r.get("contentSound")));
            ((List<Object>) order.computeIfAbsent("orderaskList", k -> new ArrayList<>())).add(ask);
            return null;
        });
    }
}
