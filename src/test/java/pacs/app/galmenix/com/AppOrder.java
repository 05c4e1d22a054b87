package pacs.app.galmenix.com;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.server.StubServer;

/**
 * Test helper: orders made the app's way, through the stand-in routes that the app's screens call,
 * as the doctor who signs in with the phone: the expert's consult button (the expert check), the
 * form (its template) filled in and submitted, the cashier; and the expert's answer. The doctor
 * who opens the order then does so on the app's own screens.
 */
public final class AppOrder {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** A session of the doctor, as the login screen gets one. */
    public static String login(String phone) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, Object> login = call(null, "/login/doctor_login", "mail", phone, "timestamp", time,
                "password", HHStringUtils.getSHA1(time + HHStringUtils.getSHA1(Net.PASSWORD)));
        return (String) login.get("sessionId");
    }

    /** Calls a route as the session with the pairs as its parameters ("body": the JSON body); its data. */
    @SuppressWarnings("unchecked")
    public static <T> T call(String session, String path, Object... pairs) throws Exception {
        StringBuilder query = new StringBuilder("sessionId=").append(session == null ? "" : session);
        String body = null;
        for (int i = 0; i < pairs.length; i += 2) {
            if ("body".equals(pairs[i])) body = GSON.toJson(pairs[i + 1]);
            else query.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Net.server().url() + path + "?" + query).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> answer = GSON.fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        if (((Number) answer.get("status")).intValue() != 200) throw new AssertionError(path + ": " + answer.get("error_msg"));
        return (T) answer.get("data");
    }

    /** {@link #send(String, String, String, Map, boolean)} for a 45 year old man of this name. */
    public static Map<String, Object> send(String phone, String expertId, String provideType, String patient, boolean pay) throws Exception {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("patientname", patient);
        p.put("patientage", 45);
        p.put("patientsex", "男");
        return send(phone, expertId, provideType, p, pay);
    }

    /**
     * The doctor sends the expert (or MDT team) an order of the provide type for the patient, its
     * objective and text rows filled in; when pay is set and it has a price, it is paid at the
     * cashier (the payment service is outside: the test tells the stand-in it was paid).
     * The stored order.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> send(String phone, String expertId, String provideType, Map<String, Object> patient, boolean pay) throws Exception {
        StubServer server = Net.server();
        String session = login(phone);
        Map<String, Object> checked = call(session, "/ordercreate/check_expert", "expertId", expertId, "provideType", provideType);
        String orderId = (String) checked.get("orderId");
        Map<String, Object> form = call(session, "/disease/template/getTemplateComponents", "orderId", orderId);
        form.put("patient", patient);
        form.put("objective", "明确诊断");
        for (Map<String, Object> c : (List<Map<String, Object>>) ((Map<String, Object>) form.get("orderComponent")).get("componentBaseList")) {
            if ("text".equals(c.get("type"))) c.put("text", "咳嗽两周");
        }
        form.put("state", 0);
        call(session, "/ordercreate/update_order", "body", form);
        if (pay && ((Number) form.get("needPayMoney")).doubleValue() > 0) {
            Map<String, Object> order = (Map<String, Object>) ((Map<String, Object>) call(session, "/orderpay/pay_check", "orderId", orderId)).get("order");
            Map<String, Object> param = (Map<String, Object>) order.get("payParamte");
            Map<String, Object> ways = call(session, "/pay/get_pay_ways", "trade_no", param.get("transId"), "total_fee", param.get("feePay"), "sign", param.get("sign"));
            call(session, "/pay/select_pay_type", "pay_no", ((Map<String, Object>) ways.get("order")).get("pay_no"), "pay_code", "wxpay");
            server.pays.markPaid(orderId);
        }
        return server.orders.get(orderId);
    }

    /** The expert's answer to the order (the detail's reply), which finishes it. */
    public static void reply(String expertPhone, Map<String, Object> order, String text) throws Exception {
        call(login(expertPhone), "/orderplan/reply_order", "orderId", order.get("orderid"), "status", 2, "comments", text);
    }

    private AppOrder() {}
}
