/*
 * Part of the backend stand-in: the consultation orders, one store for every area that reads or
 * changes them, and the signed-in doctor's list of them (the orders the doctor sent, received and
 * of the department); the templates whose components an order's form is made of, the order saved
 * as a draft or sent, deleted, and the history lists of the finished ones; what an order can ask
 * for (gene tests, immuno stains, molecular detections), the form page of a url component, and a
 * project's data collection checks.
 */
package pacs.app.galmenix.com.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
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
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** The states of a finished order (HHConsulationState): finished, rejected, timed out, given up, confirmed. */
    static final List<Integer> FINISHED = Arrays.asList(2, 3, 4, 10, 12, 13);
    /** The fields of an order that the server keeps and a saved form doesn't change. */
    private static final List<String> KEPT = Arrays.asList("orderid", "doctorid", "expertid", "createtime", "price", "payMoney", "ispay", "needPayMoney");
    /** The seeded templates by the order's provide type: the components an order's form is made of. */
    public final Map<String, List<Map<String, Object>>> templates = new LinkedHashMap<>();

    /** The seeded gene tests, immuno stains and molecular detections an order can ask for. */
    public final List<Map<String, Object>> geneTests = new ArrayList<>();
    public final List<Map<String, Object>> immunoItems = new ArrayList<>();
    public final List<Map<String, Object>> detectionItems = new ArrayList<>();

    /** The seeded hospital patients by their patient number (what a quick order names). */
    public final Map<String, Map<String, Object>> patientsByCode = new LinkedHashMap<>();

    public Orders() {
        patientsByCode.put("P1001", patient("P1001", "钱多多", 62, "男"));
        patientsByCode.put("P1002", patient("P1002", "孙丽", 38, "女"));
        geneTests.add(item("G1", "EGFR基因突变检测", 1200, "needtype", "waxblock"));
        geneTests.add(item("G2", "ALK融合基因检测", 800, "needtype", "blood"));
        immunoItems.add(item("I1", "CK", 60, "indexname", "C"));
        immunoItems.add(item("I2", "CD20", 80, "indexname", "C"));
        immunoItems.add(item("I3", "Ki-67", 70, "indexname", "K"));
        detectionItems.add(item("M1", "EBER原位杂交", 300, "indexname", "E"));
        detectionItems.add(item("M2", "HER2 FISH", 900, "indexname", "H"));
        templates.put("normal", components(
                component(1, "photo", "检查资料", 0, "请上传检查报告、病历照片"),
                component(2, "text", "现病史", 1, "请描述病史"),
                component(3, "radio", "是否手术", 0, null),
                component(4, "url", "量表", 0, null),
                component(5, "video", "视频资料", 0, null)));
        templates.get("normal").get(2).put("attributes", "[{\"label\":\"是\",\"value\":\"yes\"},{\"label\":\"否\",\"value\":\"no\"}]");
        templates.put("gene_test", components(
                component(11, "gene_test_selected_list", "检测项目", 1, null),
                component(12, "gene_test", "检测信息", 0, null)));
        templates.put("immuno", components(
                component(21, "immunoitem", "免疫组化", 1, null),
                component(22, "detection", "分子检测", 0, null)));
    }

    private static Map<String, Object> component(int id, String type, String name, int must, String placeholder) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("componentId", id);
        c.put("type", type);
        c.put("name", name);
        c.put("isMust", must);
        c.put("placeholder", placeholder);
        return c;
    }

    private static Map<String, Object> patient(String code, String name, int age, String sex) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("patientCode", code);
        p.put("patientname", name);
        p.put("patientage", age);
        p.put("patientsex", sex);
        return p;
    }

    private static Map<String, Object> item(String id, String name, double price, String key, String value) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", id);
        i.put("name", name);
        i.put("price", price);
        i.put(key, value);
        return i;
    }

    /** Items in sections by their index letter, with the base service price (HHImmunoList). */
    private static Map<String, Object> indexed(List<Map<String, Object>> items, double basePrice) {
        Map<String, List<Map<String, Object>>> byIndex = new java.util.TreeMap<>();
        for (Map<String, Object> i : items) byIndex.computeIfAbsent((String) i.get("indexname"), k -> new ArrayList<>()).add(i);
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byIndex.entrySet()) {
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("indexName", e.getKey());
            section.put("imCatogery", e.getValue());
            sections.add(section);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("baseServicePrice", basePrice);
        list.put("immuno", sections);
        return list;
    }

    @SafeVarargs
    private static List<Map<String, Object>> components(Map<String, Object>... list) {
        return new ArrayList<>(Arrays.asList(list));
    }

    /** A deep copy through JSON, numbers kept as the app sends them. */
    Map<String, Object> copy(Object value) {
        return gson.fromJson(gson.toJson(value), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** The signed-in doctor's order, for changing it. */
    private Map<String, Object> own(StubServer server, StubServer.Request r, String orderId) throws StubServer.ApiError {
        String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
        Map<String, Object> order = get(orderId);
        if (!doctor.equals(order.get("doctorid"))) throw new StubServer.ApiError(403, "无权修改该订单");
        return order;
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : (int) Double.parseDouble(value.toString());
    }

    private static double money(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** The doctor's finished orders that pass the filter, newest first. */
    private List<Map<String, Object>> finished(String field, String doctor, java.util.function.Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = where(field, doctor);
        list.removeIf(o -> !FINISHED.contains(number(o.get("state"))) || !filter.test(o));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Object in(Map<String, Object> order, String object, String field) {
        Object o = order.get(object);
        return o instanceof Map ? ((Map<String, Object>) o).get(field) : null;
    }

    /** Stores a new order and gives it its id and time. */
    public Map<String, Object> add(Map<String, Object> order) {
        String id = "O" + ids.incrementAndGet();
        order.put("orderid", id);
        order.putIfAbsent("createtime", System.currentTimeMillis());
        order.putIfAbsent("orderaskList", new ArrayList<>()); // its messages and notices, none yet
        order.putIfAbsent("orderMessage", new LinkedHashMap<>());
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

    @SuppressWarnings("unchecked")
    void register(StubServer server) {
        // each seeded patient's earlier order (before the app was used), finished, with the pictures of its photo component
        for (Map<String, Object> p : patientsByCode.values()) {
            Map<String, Object> photo = component(1, "photo", "检查资料", 0, null);
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (String name : new String[]{"胸部CT", "血常规"}) {
                pictures.add(Map.of("imageurl", server.files.url(server.files.put(name + ".png", Experts.PNG)), "imagedesc", name));
            }
            photo.put("contentCaseImageList", pictures);
            Map<String, Object> order = new LinkedHashMap<>(Map.of("patient", new LinkedHashMap<>(p), "state", 2, "provideType", "normal"));
            order.put("orderComponent", Map.of("componentBaseList", List.of(photo)));
            add(order);
        }
        server.route("/orderlist/doctor_order_task_list", r -> {
            String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
            Map<String, Object> list = new LinkedHashMap<>();
            List<Map<String, Object>> sent = where("doctorid", doctor);
            // a new order nobody has saved yet, and a project's data collection, are no consultations
            sent.removeIf(o -> number(o.get("state")) == -3 || Boolean.TRUE.equals(o.get("hidden")));
            list.put("requestOrderList", sent);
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
            order.putIfAbsent("orderaskList", new ArrayList<>()); // a sent order that nobody asked or answered yet
            order.putIfAbsent("orderMessage", new LinkedHashMap<>());
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("order", Replies.shown(copy(order), order, doctor));
            detail.put("feedbackStar", order.get("feedbackStar"));
            return detail;
        });
        // The form of an order that has none yet: its template's components (by the order's
        // provide type); a resubmitted order starts from the old order's patient and values.
        server.route("/disease/template/getTemplateComponents", r -> {
            Map<String, Object> order = own(server, r, r.need("orderId"));
            String old = r.get("oldOrderId");
            if (old != null && !old.isEmpty() && !byId.containsKey(old)) throw new StubServer.ApiError(404, "原订单不存在");
            Map<String, Object> from = old == null || old.isEmpty() ? null : copy(own(server, r, old));
            synchronized (order) {
                order.putIfAbsent("provideType", "normal");
                order.computeIfAbsent("orderService", k -> {
                    Map<String, Object> service = new LinkedHashMap<>();
                    service.put("provideType", order.get("provideType"));
                    service.put("expertList", server.experts.serving(order.get("expertid"), order.get("price"))); // the expert, or the team's members
                    return service;
                });
                if (order.get("orderComponent") == null) {
                    List<Map<String, Object>> template = templates.getOrDefault(String.valueOf(order.get("provideType")), templates.get("normal"));
                    Map<String, Object> components = new LinkedHashMap<>();
                    components.put("componentBaseList", from != null && in(from, "orderComponent", "componentBaseList") != null
                            ? in(from, "orderComponent", "componentBaseList") : copy(Collections.singletonMap("l", template)).get("l"));
                    order.put("orderComponent", components);
                    for (Object c : (List<?>) components.get("componentBaseList")) {
                        Map<String, Object> component = (Map<String, Object>) c;
                        if ("url".equals(component.get("type")) && component.get("contentCaseImageList") == null) {
                            component.put("contentCaseImageList", Collections.singletonList(
                                    Collections.singletonMap("imageurl", server.url() + "/meter/" + component.get("componentId") + ".html")));
                        }
                    }
                }
                if (from != null) {
                    order.putIfAbsent("patient", from.get("patient"));
                    order.putIfAbsent("objective", from.get("objective"));
                }
                order.putIfAbsent("patient", new LinkedHashMap<>());
                order.putIfAbsent("state", -3);
                order.put("needPayMoney", number(order.get("ispay")) > 0 ? 0 : Math.max(0, money(order.get("price")) - money(order.get("payMoney"))));
            }
            return order;
        });
        // The form page of a url component: fills in what the app hands it (fillData) and gives
        // the answers back (saveCallback) through the app's JavaScript bridge.
        server.raw("/meter/", r -> new StubServer.Raw("text/html; charset=utf-8", ("<html><head><title>量表</title></head><body>"
                + "<form id='f'><label>评分 <input name='score' type='number'></label>"
                + "<button type='button' onclick=\"WebViewJavascriptBridge.callHandler('saveCallback',JSON.stringify({score:document.forms.f.score.value}))\">保存</button></form>"
                + "<script>document.addEventListener('WebViewJavascriptBridgeReady',function(){WebViewJavascriptBridge.registerHandler('fillData',"
                + "function(d){document.forms.f.score.value=JSON.parse(d).score;});});</script></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // The form saved: the whole order as the app sends it, a draft (state -1) or sent (0); a
        // quick order's patient number brings the hospital's patient.
        server.route("/ordercreate/update_order", r -> {
            if (r.body == null || !r.body.isJsonObject()) throw new StubServer.ApiError(400, "没有订单");
            Map<String, Object> sent = copy(r.body);
            Map<String, Object> order = own(server, r, String.valueOf(sent.get("orderid")));
            int state = number(sent.get("state"));
            Object code = in(sent, "patient", "patientCode");
            if (code != null && !code.toString().isEmpty()) {
                Map<String, Object> known = patientsByCode.get(code.toString());
                if (known == null) throw new StubServer.ApiError(404, "患者编号不存在");
                ((Map<String, Object>) sent.get("patient")).putAll(known);
            }
            if (state != -1 && state != 0) throw new StubServer.ApiError(400, "订单状态不正确");
            // a file the form uploaded is shown from where it is stored, not from its path on the phone
            Object components = in(sent, "orderComponent", "componentBaseList");
            for (Object c : components instanceof List ? (List<?>) components : List.of()) {
                Object files = ((Map<String, Object>) c).get("contentCaseImageList");
                for (Object f : files instanceof List ? (List<?>) files : List.of()) {
                    Object key = ((Map<String, Object>) f).get("s3key");
                    if (key != null && server.files.stored.containsKey(key.toString())) ((Map<String, Object>) f).put("imageurl", server.files.url(key.toString()));
                }
            }
            if (state == 0 && (in(sent, "patient", "patientname") == null || in(sent, "patient", "patientname").toString().isEmpty())) {
                throw new StubServer.ApiError(400, "请填写患者姓名");
            }
            synchronized (order) {
                for (Map.Entry<String, Object> e : sent.entrySet()) {
                    if (!KEPT.contains(e.getKey())) order.put(e.getKey(), e.getValue());
                }
                if (state == 0 && money(order.get("needPayMoney")) <= 0) order.put("ispay", 1); // nothing to pay: paid when sent
                order.put("orderStatusTips", state == -1 ? "草稿" : number(order.get("ispay")) > 0 || money(order.get("needPayMoney")) <= 0 ? "审核中" : "待付款");
            }
            return order;
        });
        // What an order can ask for: gene tests, immuno stains (with the base service price) and
        // molecular detections; the order must be the doctor's.
        server.route("/genetest/getGeneTestList", r -> {
            own(server, r, r.need("orderId"));
            return geneTests;
        });
        server.route("/immuno/getImmunoItemList", r -> {
            server.accounts.bySession(r.get("sessionId"));
            return indexed(immunoItems, 120);
        });
        server.route("/immuno/getDetectionItemList", r -> {
            own(server, r, r.need("orderId"));
            return indexed(detectionItems, 0);
        });
        // A project's data collection: the order is kept out of the consultation list and tied to
        // its project; while its first visit isn't reviewed (no finished order of the project yet)
        // only the components that visit needs (the required ones) are open.
        server.route("/api/v1/wldProjectModule/hiddenOrder", r -> {
            Map<String, Object> order = own(server, r, r.need("orderId"));
            order.put("projectId", number(r.get("projectId")));
            order.put("hidden", true);
            order.put("orderType", "WLD"); // a project order: its detail asks for its project
            return null;
        });
        server.route("/api/v1/wldProjectModule/checkOrderShow", r -> {
            Map<String, Object> order = own(server, r, r.need("orderId"));
            int project = number(r.get("projectId"));
            boolean reviewed = where("doctorid", order.get("doctorid")).stream()
                    .anyMatch(o -> number(o.get("projectId")) == project && FINISHED.contains(number(o.get("state"))));
            List<String> open = new ArrayList<>();
            for (Map<String, Object> c : templates.getOrDefault(String.valueOf(order.get("provideType")), templates.get("normal"))) {
                if (number(c.get("isMust")) == 1) open.add(String.valueOf(c.get("componentId")));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("canShow", reviewed ? 1 : 0);
            result.put("componentIds", String.join(",", open));
            return result;
        });
        server.route("/orderlist/del_order", r -> {
            Map<String, Object> order = own(server, r, r.need("orderId"));
            if (number(order.get("ispay")) > 0 || money(order.get("payMoney")) > 0) throw new StubServer.ApiError(400, "订单已付款，请取消订单");
            byId.remove(order.get("orderid"));
            return null;
        });
        // The history lists: the doctor's finished orders, sent, of the case book, or answered
        // (common, MDT where the doctor is a member, or of the doctor's department).
        server.route("/orderlist/request_order_history_list", r ->
                finished("doctorid", String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid")), o -> true));
        server.route("/orderlist/bingli_order_list", r ->
                finished("doctorid", String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid")), o -> "BINGLI".equals(o.get("orderType"))));
        server.route("/orderlist/response_order_history_list", r -> {
            Map<String, Object> info = server.accounts.bySession(r.get("sessionId")).info;
            String doctor = String.valueOf(info.get("doctorid"));
            String type = r.get("order_type") == null ? "COMMON" : r.get("order_type");
            synchronized (byId) {
                List<Map<String, Object>> all = new ArrayList<>(byId.values());
                Collections.reverse(all);
                all.removeIf(o -> !FINISHED.contains(number(o.get("state"))));
                all.removeIf(o -> {
                    boolean mdt = String.valueOf(o.get("expertid")).startsWith("MDT");
                    boolean dept = "DEPT".equals(o.get("orderType"));
                    switch (type) {
                        case "MDT": return !mdt || !(in(o, "orderService", "expertList") instanceof List)
                                || ((List<?>) in(o, "orderService", "expertList")).stream().noneMatch(e -> e instanceof Map && doctor.equals(((Map<?, ?>) e).get("doctorid")));
                        case "DEPT": return !dept || info.get("deptid") == null || number(in(o, "orderService", "deptId")) != number(info.get("deptid"));
                        default: return mdt || dept || !doctor.equals(o.get("expertid"));
                    }
                });
                return all;
            }
        });
    }
}
