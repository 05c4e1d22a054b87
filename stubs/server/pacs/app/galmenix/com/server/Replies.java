/*
 * Part of the backend stand-in: the consultation detail's actions: asks, replies, refusals, MDT talk, evaluation, visits, inner consultations and invoices, on the order store of Orders.
 */
package pacs.app.galmenix.com.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Replies {
    // the app's order states (HHConsulationState)
    static final int SUBMIT = 0, ACCEPTED = 1, FINISHED = 2, REJECTED = 3, GIVEUP = 9, ADDSUPPLEMENT = 15;
    /** Evaluation tags by role (1 the asking doctor, 2 the expert), each with the stars it suits. */
    private static final Object[][] TAGS = {
            {1, 1, 5, "回复专业"}, {2, 1, 5, "回复及时"}, {3, 1, 2, "回复太慢"}, {4, 1, 1, "答非所问"},
            {5, 2, 5, "资料齐全"}, {6, 2, 4, "描述清楚"}, {7, 2, 2, "资料不全"}, {8, 2, 1, "影像缺失"},
    };
    /** Every evaluation sent: role, orderId, isGood, comments, tagIdList. */
    public final List<Map<String, Object>> evaluations = new ArrayList<>();

    private StubServer server;

    private Map<String, Object> me(StubServer.Request r) throws StubServer.ApiError {
        return server.accounts.bySession(r.get("sessionId")).info;
    }

    /** The order of the request, when the signed-in doctor is its asking doctor (role 1) or its expert (2). */
    private Map<String, Object> order(StubServer.Request r, int role) throws StubServer.ApiError {
        Map<String, Object> order = server.orders.get(r.need("orderId"));
        Object me = me(r).get("doctorid");
        boolean mine = role == 1 ? me.equals(order.get("doctorid")) : answers(order, me);
        if (!mine) throw new StubServer.ApiError(403, "无权操作该订单");
        return order;
    }

    /** The doctor answers the order: its expert, a member of its MDT team, or invited to it. */
    @SuppressWarnings("unchecked")
    static boolean answers(Map<String, Object> order, Object doctorId) {
        if (doctorId.equals(order.get("expertid")) || invited(order).contains(doctorId)) return true;
        Map<String, Object> service = (Map<String, Object>) order.get("orderService");
        for (Object expert : service == null ? List.of() : (List<Object>) service.getOrDefault("expertList", List.of())) {
            if (doctorId.equals(((Map<String, Object>) expert).get("expertid"))) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<Object> invited(Map<String, Object> order) {
        return (List<Object>) order.computeIfAbsent("invited", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> message(Map<String, Object> order) {
        return (Map<String, Object>) order.computeIfAbsent("orderMessage", k -> new LinkedHashMap<>());
    }

    /**
     * The order as the doctor who opens it sees it: the menu flags of the detail, from the order's
     * state and who asks. Its expert may ask for more while the order waits for the answer; an MDT
     * member may reply, refuse or ask for more until the member has given the MDT reply (201); an
     * invited expert discusses it.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> shown(Map<String, Object> copy, Map<String, Object> order, String doctor) {
        int state = ((Number) order.getOrDefault("state", 0)).intValue();
        boolean expert = !doctor.equals(order.get("doctorid")) && answers(order, doctor);
        boolean mdt = String.valueOf(order.get("expertid")).startsWith("MDT");
        boolean replied = ((List<Map<String, Object>>) order.getOrDefault("orderaskList", List.of())).stream()
                .anyMatch(a -> ((Number) a.get("status")).intValue() == 201 && a.get("doctor") instanceof Map && doctor.equals(((Map<?, ?>) a.get("doctor")).get("doctorid")));
        Map<String, Object> flags = message(copy);
        flags.put("replyShowNeedMoreButton", expert && (state == SUBMIT || state == ACCEPTED));
        for (String flag : new String[]{"showSelfReplyButton", "showRefuseButton", "showNeedMoreButton"}) flags.put(flag, expert && mdt && !replied);
        Map<String, Object> service = (Map<String, Object>) copy.get("orderService");
        if (service != null) service.put("invite", expert && !mdt && !doctor.equals(order.get("expertid")) ? 1 : 0);
        return copy;
    }

    /** Adds the request's message (HHOrderAskModel's fields) to the order's list, or to another list of it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addAsk(Map<String, Object> order, String list, int role, StubServer.Request r) throws StubServer.ApiError {
        Map<String, Object> me = me(r);
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("id", System.nanoTime());
        ask.put("status", Integer.parseInt(r.need("status")));
        ask.put("role", role);
        ask.put("createtime", System.currentTimeMillis());
        Map<String, Object> doctor = new LinkedHashMap<>();
        doctor.put("doctorid", me.get("doctorid"));
        doctor.put("name", me.get("name"));
        ask.put("doctor", doctor);
        ask.put("comments", r.get("comments"));
        // a voice is sent as its stored file's key and played from where it is served
        ask.put("contentSound", r.get("contentSound") == null ? null : server.files.url(r.get("contentSound")));
        ask.put("contentType", r.get("contentType"));
        if (r.get("caseImageList") != null) {
            List<Map<String, Object>> pictures = server.gson.fromJson(r.get("caseImageList"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> p : pictures) {
                if (p.get("s3key") == null) continue;
                // an uploaded picture is shown from where its stored file is served
                p.put("imageurl", server.files.url(String.valueOf(p.get("s3key"))));
                p.put("smallImage", p.get("imageurl"));
            }
            ask.put("caseImageList", pictures);
        }
        ask.put("commentsExtends", r.get("commentsExtends")); // a file's name and size
        if (r.get("comments") == null && r.get("contentSound") == null && r.get("caseImageList") == null && r.get("contentType") == null) {
            throw new StubServer.ApiError(400, "内容不能为空");
        }
        ((List<Object>) order.computeIfAbsent(list, k -> new ArrayList<>())).add(ask);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", ask.get("id"));
        result.put("orderId", order.get("orderid"));
        return java.util.Collections.singletonMap("orderAsk", result);
    }

    private static double money(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
    }

    private void state(Map<String, Object> order, int state, String tip) {
        order.put("state", state);
        order.put("orderStatusTips", tip);
    }

    void register(StubServer server) {
        this.server = server;
        // the asking doctor: a question (2), a supplement (200), feedback (300) or DICOM info, on an order of theirs
        server.route("/orderask/ask_order_doctor", r -> {
            Map<String, Object> order = order(r, 1);
            int state = ((Number) order.get("state")).intValue();
            // the feedback the finished order asks for is taken even when its questions are closed
            boolean feedback = "300".equals(r.get("status")) && Boolean.TRUE.equals(message(order).get("needDoctorFeedback"));
            if (state == REJECTED || state == GIVEUP || (state == FINISHED && !feedback && !"1".equals(String.valueOf(order.get("isask"))))) {
                throw new StubServer.ApiError(400, "会诊已结束，不能再发送消息");
            }
            if ("dicom".equals(r.get("contentType"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> patient = (Map<String, Object>) order.computeIfAbsent("patient", k -> new LinkedHashMap<>());
                patient.put("patientimage", r.need("patientDirs"));
            }
            Object answer = addAsk(order, "orderaskList", 1, r);
            if ("300".equals(r.get("status"))) message(order).put("needDoctorFeedback", false); // the feedback asked for
            if ("200".equals(r.get("status")) && ((Number) order.get("state")).intValue() == ADDSUPPLEMENT) {
                state(order, ACCEPTED, "已补充资料");
            }
            return answer;
        });
        server.route("/orderplan/cancel_order", r -> {
            Map<String, Object> order = order(r, 1);
            int state = ((Number) order.get("state")).intValue();
            if (state == FINISHED || state == GIVEUP) throw new StubServer.ApiError(400, "该订单不能取消");
            state(order, GIVEUP, "已取消");
            return null;
        });
        // the expert: the reply (finishes the order and opens follow-up questions), a refusal, a
        // request for more information, the answer to a follow-up question
        server.route("/orderplan/reply_order", r -> {
            Map<String, Object> order = order(r, 2);
            Object answer = addAsk(order, "orderaskList", 2, r);
            state(order, FINISHED, "已回复");
            order.put("isask", 1);
            message(order).put("askButtion", true);
            message(order).put("needDoctorFeedback", true); // the asking doctor's feedback on the answer
            message(order).put("msg", "专家已回复"); // news on the asking doctor's list row, in red (the tab's badge counts it)
            message(order).put("color", "#f81e1e");
            return answer;
        });
        server.route("/orderask/refuseOrderByExpert", r -> {
            Map<String, Object> order = order(r, 2);
            Object answer = addAsk(order, "orderaskList", 2, r);
            state(order, REJECTED, "已拒绝");
            return answer;
        });
        server.route("/orderask/needMoreOrderByExpert", r -> {
            Map<String, Object> order = order(r, 2);
            Object answer = addAsk(order, "orderaskList", 2, r);
            state(order, ADDSUPPLEMENT, "需补充资料");
            return answer;
        });
        server.route("/orderask/ask_order_expert_new", r -> addAsk(order(r, 2), "orderaskList", 2, r));
        // closes (isask 0) the asking doctor's follow-up questions
        server.route("/orderask/update_ask_order_status", r -> {
            Map<String, Object> order = order(r, 2);
            int isask = Integer.parseInt(r.need("isask"));
            order.put("isask", isask);
            message(order).put("askButtion", isask == 1);
            return null;
        });
        // MDT: a member's own reply (201) goes to the order, the discussion (203) to its talk; an
        // inner discussion's two doctors both talk in the order's own list
        server.route("/orderask/mdt_ask_order_expert", r -> {
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            boolean inner = Inners.INNER.equals(order.get("orderType"));
            int role = inner && me(r).get("doctorid").equals(order.get("doctorid")) ? 1 : 2;
            return addAsk(order(r, role), "203".equals(r.get("status")) && !inner ? "mdtTalk" : "orderaskList", role, r);
        });
        server.route("/orderask/mdt_ask_order_talk", r -> {
            Map<String, Object> order = order(r, 2);
            @SuppressWarnings("unchecked")
            List<Object> talk = (List<Object>) order.computeIfAbsent("mdtTalk", k -> new ArrayList<>());
            @SuppressWarnings("unchecked")
            Map<String, Object> read = (Map<String, Object>) order.computeIfAbsent("mdtRead", k -> new LinkedHashMap<>());
            read.put(String.valueOf(me(r).get("doctorid")), talk.size());
            return java.util.Collections.singletonMap("orderaskList", talk);
        });
        server.route("/orderask/mdt_ask_order_msg_count", r -> {
            Map<String, Object> order = order(r, 2);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> talk = (List<Map<String, Object>>) order.getOrDefault("mdtTalk", new ArrayList<>());
            @SuppressWarnings("unchecked")
            Map<String, Object> read = (Map<String, Object>) order.getOrDefault("mdtRead", new LinkedHashMap<>());
            Object me = me(r).get("doctorid");
            int from = ((Number) read.getOrDefault(String.valueOf(me), 0)).intValue(), count = 0;
            for (Map<String, Object> m : talk.subList(Math.min(from, talk.size()), talk.size())) {
                @SuppressWarnings("unchecked")
                Map<String, Object> d = (Map<String, Object>) m.get("doctor");
                if (!me.equals(d.get("doctorid"))) count++;
            }
            return java.util.Collections.singletonMap("count", count);
        });
        // a visit ("feidao"): its expert confirms the way, date (seconds) and description; the
        // order's price becomes the expert's visit price, and what it exceeds the paid sum is to pay
        server.route("/orderFeidao/updateFeidaoTimeAndPrice", r -> {
            Map<String, Object> order = order(r, 2);
            Map<String, Object> me = me(r);
            double discount = money(me.get("feidaodiscountprice")), price = discount > 0 ? discount : money(me.get("feidaoprice"));
            if (price <= 0) throw new StubServer.ApiError(400, "未开通飞刀服务");
            double toPay = Math.max(0, price - money(order.get("payMoney")));
            order.put("priceType", r.need("priceType"));
            order.put("feidaoTime", r.need("feidaoTime"));
            order.put("feidaoDescn", r.get("feidaoDescn"));
            order.put("price", price);
            order.put("needPayMoney", toPay);
            if (toPay > 0) order.put("ispay", 0);
            state(order, ACCEPTED, toPay > 0 ? "待付款" : "已确认");
            return null;
        });
        // an intra-operative pathology ("shuzhong_bingli") order accepted by its expert
        server.route("/ordercreate/expert/acceptOrder", r -> {
            Map<String, Object> order = order(r, 2);
            if (((Number) order.get("state")).intValue() != SUBMIT) throw new StubServer.ApiError(400, "该订单已处理");
            state(order, ACCEPTED, "已接收");
            return null;
        });
        // evaluation: the tags for the role, and the rating of an order
        server.route("/manager/feedback/tagList", r -> {
            int role = Integer.parseInt(r.need("role"));
            Map<String, Object> byStars = new LinkedHashMap<>();
            for (int stars = 1; stars <= 5; stars++) {
                List<Object> tags = new ArrayList<>();
                for (Object[] t : TAGS) {
                    if ((int) t[1] == role && Math.abs((int) t[2] - stars) <= 1) {
                        tags.add(new LinkedHashMap<>(Map.of("id", t[0], "role", t[1], "name", t[3])));
                    }
                }
                byStars.put(String.valueOf(stars), tags);
            }
            return byStars;
        });
        server.route("/manager/feedback/create", r -> {
            int role = Integer.parseInt(r.need("role"));
            Map<String, Object> order = order(r, role);
            int stars = Integer.parseInt(r.need("isGood"));
            if (stars < 1 || stars > 5) throw new StubServer.ApiError(400, "请选择评分");
            Map<String, Object> e = new LinkedHashMap<>();
            for (String k : Arrays.asList("role", "orderId", "isGood", "comments", "tagIdList")) e.put(k, r.get(k));
            synchronized (evaluations) {
                evaluations.add(e);
            }
            if (role == 1) order.put("feedbackStar", String.valueOf((float) stars));
            return null;
        });
    }
}
