/*
 * Part of the backend stand-in: payment: pay info, pay ways, pay checks with coupons, signatures and the web cashier.
 * The cashier is an outside payment service: its page is a plain page here, and an order is paid
 * only when a test says so (markPaid). Also the doctors' coupons (seeded), a plain web page and a
 * small PDF for the in-app browser and the PDF viewer.
 */
package pacs.app.galmenix.com.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Pays {
    /** The coupons every doctor starts with: codeid, title, fee, condition, validity, status. */
    private static final Object[][] COUPON_SEEDS = {
            {101L, "图文会诊立减券", 30f, "图文会诊可用", "2026-01-01", "2027-12-31", "unused"},
            {102L, "会诊满减券", 80f, "订单满200元可用", "2026-01-01", "2027-12-31", "unused"},
            {103L, "新用户体验券", 20f, "首单可用", "2025-01-01", "2025-12-31", "expired"},
    };
    /** The ways the cashier offers: code and name. */
    private static final String[][] WAYS = {{"wxpay", "微信支付"}, {"alipay", "支付宝"}};

    /** Each doctor's coupons by doctorid, made from the seeds on first use. */
    private final Map<String, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
    /** Payments by their trade number (transId): orderId, fee, couponId, pay_no, pay_code, paid. */
    public final Map<String, Map<String, Object>> payments = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicLong ids = new AtomicLong(50000);
    private StubServer server;

    /** The outside payment service's word that the order's last opened payment was paid. */
    public synchronized void markPaid(String orderId) throws StubServer.ApiError {
        Map<String, Object> payment = null;
        synchronized (payments) {
            for (Map<String, Object> p : payments.values()) {
                if (orderId.equals(p.get("orderId")) && p.get("pay_code") != null) payment = p;
            }
        }
        if (payment == null) throw new StubServer.ApiError(404, "该订单没有待支付的支付单");
        payment.put("paid", true);
        Map<String, Object> order = server.orders.get(orderId);
        order.put("ispay", 1);
        order.put("payMoney", payment.get("fee"));
        order.put("needPayMoney", 0f);
        if ("待付款".equals(order.get("orderStatusTips"))) { // the tip of a sent order, or of a confirmed visit, once paid
            order.put("orderStatusTips", ((Number) order.get("state")).intValue() == Replies.ACCEPTED ? "已确认" : "审核中");
        }
        Map<String, Object> coupon = coupon(String.valueOf(order.get("doctorid")), (String) payment.get("couponId"));
        if (coupon != null) coupon.put("cstatus", "used");
    }

    private List<Map<String, Object>> couponsOf(String doctorId) {
        return coupons.computeIfAbsent(doctorId, d -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] s : COUPON_SEEDS) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("codeid", s[0]);
                c.put("title", s[1]);
                c.put("fee", s[2]);
                c.put("description", s[3]);
                c.put("displayStarttime", s[4]);
                c.put("displayEndtime", s[5]);
                c.put("cstatus", s[6]);
                list.add(c);
            }
            return java.util.Collections.synchronizedList(list);
        });
    }

    private Map<String, Object> coupon(String doctorId, String codeId) {
        if (codeId == null || codeId.isEmpty()) return null;
        for (Map<String, Object> c : couponsOf(doctorId)) {
            if (codeId.equals(String.valueOf(c.get("codeid")))) return c;
        }
        return null;
    }

    /** The signed-in doctor's own order (the asking doctor pays for it). */
    private Map<String, Object> ownOrder(StubServer.Request r, String orderId) throws StubServer.ApiError {
        String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
        Map<String, Object> order = server.orders.get(orderId);
        if (!doctor.equals(order.get("doctorid"))) throw new StubServer.ApiError(403, "无权支付该订单");
        return order;
    }

    private static float number(Object value) {
        return value == null ? 0f : Float.parseFloat(String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> patient(Map<String, Object> order) {
        Object patient = order.get("patient");
        if (!(patient instanceof Map)) order.put("patient", patient = new LinkedHashMap<String, Object>());
        return (Map<String, Object>) patient;
    }

    private Map<String, Object> payment(String key, String value) throws StubServer.ApiError {
        synchronized (payments) {
            for (Map<String, Object> p : payments.values()) {
                if (value != null && value.equals(p.get(key))) return p;
            }
        }
        throw new StubServer.ApiError(404, "支付单不存在");
    }

    void register(StubServer server) {
        this.server = server;
        server.route("/coupon/doctor_coupon_list", r ->
                couponsOf(String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"))));
        server.route("/orderpay/get_order_pay_info", r -> {
            Map<String, Object> order = ownOrder(r, r.need("orderId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("order", order);
            info.put("couponCodeList", couponsOf(String.valueOf(order.get("doctorid"))));
            return info;
        });
        server.route("/orderpay/upload_user_sign", r -> {
            Map<String, Object> order = ownOrder(r, r.need("order_id"));
            String key = r.need("sign_url");
            if (!server.files.stored.containsKey(key)) throw new StubServer.ApiError(400, "签名文件不存在");
            order.put("signiture", server.files.url(key));
            return null;
        });
        // The pay check: stores the insurance details and the patient's phone when they are sent,
        // takes the coupon off the price, and opens a payment for what is left to pay.
        server.route("/orderpay/pay_check", r -> {
            Map<String, Object> order = ownOrder(r, r.need("orderId"));
            if (r.get("feidaoName") != null) {
                order.put("feidaoName", r.need("feidaoName"));
                order.put("feidaoTime", r.need("feidaoTime"));
                patient(order).put("patientCardId", r.need("patientCardId"));
            }
            String phone = r.get("patientPhone");
            if (phone != null && !phone.isEmpty()) patient(order).put("patientphone", phone);
            String couponId = r.get("couponId");
            Map<String, Object> coupon = coupon(String.valueOf(order.get("doctorid")), couponId);
            if (couponId != null && !couponId.isEmpty() && (coupon == null || !"unused".equals(coupon.get("cstatus")))) {
                throw new StubServer.ApiError(400, "优惠券不可用");
            }
            float due = number(order.get("ispay")) > 0 ? 0 : number(order.get("price")) - (coupon == null ? 0 : number(coupon.get("fee")));
            Map<String, Object> checked = new LinkedHashMap<>(order);
            checked.put("needPayMoney", Math.max(0f, due));
            if (due > 0) {
                String transId = "T" + ids.incrementAndGet();
                Map<String, Object> payment = new LinkedHashMap<>();
                payment.put("orderId", order.get("orderid"));
                payment.put("fee", due);
                payment.put("couponId", coupon == null ? null : couponId);
                payments.put(transId, payment);
                Map<String, Object> param = new LinkedHashMap<>();
                param.put("transId", transId);
                param.put("feePay", String.valueOf(due));
                param.put("paySellerId", "S001");
                param.put("coopId", "C001");
                param.put("subject", "会诊费 " + order.get("orderid"));
                param.put("notify_url", server.url() + "/orderpay/notify");
                param.put("extra_body", String.valueOf(order.get("orderid")));
                param.put("sign", Accounts.sha1(transId + due + Accounts.SIGN_KEY));
                checked.put("payParamte", param);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("order", checked);
            return answer;
        });
        server.route("/pay/get_pay_ways", r -> {
            String transId = r.need("trade_no");
            Map<String, Object> payment = payments.get(transId);
            if (payment == null || number(payment.get("fee")) != number(r.need("total_fee"))
                    || !Accounts.sha1(transId + payment.get("fee") + Accounts.SIGN_KEY).equals(r.get("sign"))) {
                throw new StubServer.ApiError(400, "支付参数有误");
            }
            payment.putIfAbsent("pay_no", "P" + ids.incrementAndGet());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] way : WAYS) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("pay_code", way[0]);
                w.put("name", way[1]);
                w.put("icon_url", server.url() + "/cashier_icon/" + way[0] + ".png");
                list.add(w);
            }
            Map<String, Object> ways = new LinkedHashMap<>();
            ways.put("paylist", list);
            ways.put("order", Map.of("pay_no", payment.get("pay_no")));
            return ways;
        });
        server.route("/pay/select_pay_type", r -> {
            Map<String, Object> payment = payment("pay_no", r.need("pay_no"));
            String code = r.need("pay_code");
            if (!code.equals(WAYS[0][0]) && !code.equals(WAYS[1][0])) throw new StubServer.ApiError(400, "不支持的支付方式");
            payment.put("pay_code", code);
            return Map.of("pay_url", server.url() + "/cashier/" + payment.get("pay_no"));
        });
        server.route("/orderpay/check_pay_success", r -> {
            Map<String, Object> payment = payments.get(r.need("transId"));
            if (payment == null || !r.need("orderId").equals(payment.get("orderId"))) throw new StubServer.ApiError(404, "支付单不存在");
            return Map.of("payStatus", Boolean.TRUE.equals(payment.get("paid")) ? 1 : 0);
        });
        // The cashier's page: what is paid and how; once paid its title says so, and its link
        // leads back to the app either way.
        server.raw("/cashier/", r -> {
            Map<String, Object> payment = payment("pay_no", r.path.substring("/cashier/".length()));
            boolean paid = Boolean.TRUE.equals(payment.get("paid"));
            String html = "<html><head><title>" + (paid ? "quit_pay_success" : "收银台") + "</title></head><body>"
                    + "<p>订单 " + payment.get("orderId") + "，应付 " + payment.get("fee") + " 元，" + payment.get("pay_code") + "</p>"
                    + "<a href=\"quit://pay_done\">" + (paid ? "支付成功，返回" : "完成支付后返回") + "</a></body></html>";
            return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        server.raw("/cashier_icon/", r -> new StubServer.Raw("image/png", png()));
        // A plain page for the in-app browser, linking its PDF and the app's close link.
        server.raw("/pages/guide.html", r -> new StubServer.Raw("text/html; charset=utf-8", ("<html><head><title>使用指南</title></head><body>"
                + "<a href=\"" + server.url() + "/pages/guide.pdf\">指南（PDF）</a> <a href=\"hh://close_web\">关闭</a></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
        server.raw("/pages/guide.pdf", r -> new StubServer.Raw("application/pdf", pdf("Guide")));
    }

    /** A one-page PDF with one line of text, its cross-reference table counted from its bytes. */
    static byte[] pdf(String text) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 18 Tf 20 40 Td (" + text + ") Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A plain 8x8 green square. */
    private static byte[] png() {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0x2E9E4F);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
