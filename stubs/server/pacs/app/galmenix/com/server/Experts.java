/*
 * Part of the backend stand-in: experts, departments, MDT teams, expert checks, search and invitations.
 * The seeded experts are doctors' accounts (phones 13840009001-8, password "doctor123"), so a test
 * can log in as one; an expert's id (its "doctorid") is what an order's "expertid" holds.
 */
package pacs.app.galmenix.com.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Experts {
    /** The experts and MDT teams by their id (a team's id starts with "MDT"), as the app reads them. */
    public final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    /** The standard departments, each with its sub-departments ("deptList"). */
    public final List<Map<String, Object>> departments = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> operations = new ArrayList<>();
    /** A one-pixel picture, for the seeds' pictures. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    /** The seeded expert of a name. */
    public Map<String, Object> byName(String name) {
        return byId.values().stream().filter(e -> name.equals(e.get("name"))).findFirst().orElse(null);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private void department(int id, String name, Object... subs) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < subs.length; i += 2) list.add(map("id", subs[i], "name", subs[i + 1]));
        departments.add(map("id", id, "name", name, "deptList", list));
    }

    private Map<String, Object> department(Object id) {
        return departments.stream().filter(d -> String.valueOf(d.get("id")).equals(String.valueOf(id))).findFirst().orElse(null);
    }

    private void expert(Accounts accounts, String phone, String name, String hospital, int dept, int sub, String title,
                        String types, int status, float price, float discount, float video, float feidao, String speciality) throws StubServer.ApiError {
        Map<String, Object> info = accounts.register(phone, Accounts.sha1("doctor123"), name).info;
        Map<String, Object> d = department(dept);
        info.putAll(map("hospital", hospital, "hospitalid", Accounts.id(Accounts.HOSPITALS, hospital), "title", title,
                "titleid", Integer.parseInt((String) Accounts.id(Accounts.TITLES, title)), "standardid", dept, "standardDeptname", d.get("name"),
                "department", d.get("name"), "subDeptId", sub, "providetype", types, "expertstatus", status,
                "expertStatusDesc", status == 0 ? "在线" : "休息中", "price", price, "discountprice", discount,
                "videoprice", video, "feidaoprice", feidao, "speciality", speciality, "doctortype", 1, "authhh", 1,
                "introduction", name + "，" + hospital + d.get("name") + title + "，从事临床工作二十余年。"));
        byId.put((String) info.get("doctorid"), info);
    }

    private void team(String id, String name, int dept, String speciality, String... members) {
        List<String> ids = Arrays.stream(members).map(m -> (String) byName(m).get("doctorid")).collect(Collectors.toList());
        byId.put(id, map("doctorid", id, "MDTId", id, "name", name, "standardid", dept, "department", department(dept).get("name"),
                "providetype", "normal,video", "expertstatus", 0, "price", 800f, "videoprice", 1200f, "speciality", speciality,
                "introduction", name + "由" + String.join("、", members) + "组成。", "members", ids));
    }

    private static boolean offers(Map<String, Object> e, String type) {
        return type == null || type.isEmpty() || Arrays.asList(String.valueOf(e.get("providetype")).split(",")).contains(type);
    }

    private static boolean isTeam(Map<String, Object> e) {
        return String.valueOf(e.get("doctorid")).startsWith("MDT");
    }

    /** The asking doctor as an order carries it (the detail's header, the expert's list, the video call's receiver). */
    static Map<String, Object> asking(Map<String, Object> me) {
        Map<String, Object> doctor = new LinkedHashMap<>();
        for (String k : new String[]{"doctorid", "uuid", "name", "title", "hospital", "hospitalid", "department", "photourl"}) {
            if (me.get(k) != null) doctor.put(k, me.get(k));
        }
        return doctor;
    }

    /** The experts who serve an order of this expert, or of this team (its members), as the order's service names them. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> serving(Object id, Object price) {
        Map<String, Object> e = byId.get(String.valueOf(id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object m : e == null ? List.of() : isTeam(e) ? (List<Object>) e.get("members") : List.of(id)) {
            Map<String, Object> x = byId.get(String.valueOf(m));
            list.add(map("expertid", m, "doctorid", m, "uuid", x.get("uuid"), "name", x.get("name"), "title", x.get("title"),
                    "hospital", x.get("hospital"), "department", x.get("department"), "price", x.get("price"), "expertPrice", price));
        }
        return list;
    }

    /** The groups of an expert list: the doctors by sub-department, then the MDT teams. */
    private List<Map<String, Object>> groups(Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> d : departments) {
            for (Object s : (List<?>) d.get("deptList")) {
                Map<?, ?> sub = (Map<?, ?>) s;
                List<Map<String, Object>> data = byId.values().stream().filter(e -> !isTeam(e) && which.test(e)
                        && String.valueOf(sub.get("id")).equals(String.valueOf(e.get("subDeptId")))).collect(Collectors.toList());
                if (!data.isEmpty()) groups.add(map("title", sub.get("name"), "data", data));
            }
        }
        List<Map<String, Object>> teams = byId.values().stream().filter(e -> isTeam(e) && which.test(e)).collect(Collectors.toList());
        if (!teams.isEmpty()) groups.add(map("title", "多学科会诊团队", "data", teams));
        return groups;
    }

    private Map<String, Object> list(int dept, Predicate<Map<String, Object>> which) {
        Map<String, Object> d = department(dept);
        return map("dataList", groups(e -> (dept == 0 || String.valueOf(dept).equals(String.valueOf(e.get("standardid")))) && which.test(e)),
                "tagList", d == null ? new ArrayList<>() : d.get("deptList"), "bannerList", map("big", banners));
    }

    private Map<String, Object> get(String id) throws StubServer.ApiError {
        Map<String, Object> e = id == null ? null : byId.get(id);
        if (e == null) throw new StubServer.ApiError(404, "专家不存在");
        return e;
    }

    private static int number(String s) {
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    void register(StubServer server) {
        try {
            department(1, "内科", 101, "心内科", 102, "呼吸内科");
            department(2, "外科", 201, "骨科", 202, "神经外科");
            department(3, "影像科", 301, "放射科", 302, "超声科");
            department(4, "病理科", 401, "病理诊断", 402, "分子病理");
            department(5, "肿瘤科", 501, "肿瘤内科", 502, "放疗科");
            Accounts a = server.accounts;
            expert(a, "13840009001", "王建国", "北京协和医院", 1, 101, "主任医师", "normal,video", 0, 300, 0, 500, 0, "冠心病、心律失常");
            expert(a, "13840009002", "李秀英", "上海瑞金医院", 1, 102, "副主任医师", "normal", 0, 200, 150, 0, 0, "慢阻肺、肺部结节");
            expert(a, "13840009003", "张伟", "四川大学华西医院", 2, 201, "主任医师", "normal,feidao", 0, 400, 0, 0, 3000, "脊柱外科、关节置换");
            expert(a, "13840009004", "刘芳", "北京协和医院", 3, 301, "主任医师", "normal,video", 1, 350, 0, 600, 0, "胸部影像诊断");
            expert(a, "13840009005", "陈静", "复旦大学附属肿瘤医院", 4, 401, "主任医师", "normal,shuzhong_bingli", 0, 300, 0, 0, 0, "乳腺及甲状腺病理");
            expert(a, "13840009006", "赵强", "四川大学华西医院", 2, 202, "副主任医师", "normal,video,feidao", 0, 250, 0, 400, 2000, "脑肿瘤、脑血管病");
            // the tests an order can ask for: gene tests, immuno stains and molecular detections
            expert(a, "13840009007", "孙海", "复旦大学附属肿瘤医院", 5, 501, "主任医师", "gene_test", 0, 0, 0, 0, 0, "肿瘤基因检测");
            expert(a, "13840009008", "钱红", "复旦大学附属肿瘤医院", 5, 501, "副主任医师", "immuno", 0, 0, 0, 0, 0, "免疫组化与分子检测");
            // 北京协和医院 holds inner discussions among its doctors
            for (String name : new String[]{"王建国", "刘芳"}) byName(name).put("properties", new ArrayList<>(List.of(Inners.INNER)));
            // surgeons who work with an aid, who may call the doctor again when the surgeon has left a video call
            for (String name : new String[]{"张伟", "赵强"}) byName(name).put("aid", "医助小周");
        } catch (StubServer.ApiError e) {
            throw new IllegalStateException(e);
        }
        team("MDT1", "胸部肿瘤MDT团队", 1, "肺癌的综合诊治", "王建国", "李秀英", "刘芳");
        team("MDT2", "心脑血管MDT团队", 1, "心脑血管病的综合诊治", "王建国", "赵强");
        for (String title : new String[]{"远程会诊义诊周", "病理会诊新服务"}) {
            String page = server.files.put("banner.html", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            banners.add(map("title", title, "imageUrl", server.files.url(server.files.put("banner.png", PNG)), "openURL", server.files.url(page)));
        }
        operations.add(map("name", "运营专员", "mobile", "4008001001"));
        operations.add(map("name", "客服", "mobile", "4008001002"));

        server.route("/expert/recommend_list", r -> list(0, e -> ((Number) e.get("expertstatus")).intValue() == 0));
        server.route("/expert/all_dept", r -> {
            List<Map<String, Object>> listed = departments.stream().filter(d -> byId.values().stream()
                    .anyMatch(e -> d.get("id").equals(e.get("standardid")) && offers(e, r.get("provideType")))).collect(Collectors.toList());
            // the department selected by default: the first listed (the select screen shows its directions)
            return map("deptList", listed, "selectDeptId", listed.isEmpty() ? 0 : listed.get(0).get("id"));
        });
        server.route("/expert/expert_list_by_dept", r -> list(number(r.get("standardDeptid")), e -> offers(e, r.get("provideType"))));
        server.route("/expert/expert_list_by_sub_dept", r -> list(number(r.get("standardDeptId")),
                e -> offers(e, r.get("provideType")) && !isTeam(e) && String.valueOf(number(r.get("subDeptId"))).equals(String.valueOf(e.get("subDeptId")))));
        server.route("/expert/expert_detail", r -> get(r.need("expert_id")));
        server.route("/expert/mdt_detail", r -> {
            Map<String, Object> team = get(r.need("mdt_id"));
            List<Map<String, Object>> members = new ArrayList<>();
            for (Object id : (List<?>) team.get("members")) members.add(byId.get(id));
            return map("groupBase", team, "doctorList", members);
        });
        server.route("/ordercreate/check_expert", r -> {
            Map<String, Object> me = server.accounts.bySession(r.get("sessionId")).info;
            Map<String, Object> e = get(r.need("expertId"));
            String type = r.get("provideType");
            if (e.get("doctorid").equals(me.get("doctorid"))) throw new StubServer.ApiError(400, "不能向自己发起会诊");
            if (((Number) e.get("expertstatus")).intValue() != 0) throw new StubServer.ApiError(400, "该专家暂不接诊");
            if (!offers(e, type)) throw new StubServer.ApiError(400, "该专家未开通此服务");
            String orderId = r.get("orderId");
            if (orderId != null) server.orders.get(orderId);
            else orderId = (String) server.orders.add(map("doctorid", me.get("doctorid"), "expertid", e.get("doctorid"), "serviceExpertName", e.get("name"),
                    "provideType", type == null || type.isEmpty() ? "normal" : type, "price", e.get("video".equals(type) ? "videoprice" : "feidao".equals(type) ? "feidaoprice" : "price"),
                    "state", -3, "doctor", asking(me), "doctorUuid", String.valueOf(me.get("uuid")), "doctorname", me.get("name"), "hospitalname", me.get("hospital"),
                    "needInsuranceInfo", "feidao".equals(type))).get("orderid"); // a visit's surgery: its accident insurance is asked before pay
            Inners.checked(server.orders.get(orderId), me, e); // a discussion with a colleague
            return map("expert", e, "orderId", orderId);
        });
        server.route("/expert/search", r -> {
            String key = r.get("keyword") == null ? "" : r.get("keyword");
            Predicate<Map<String, Object>> found = e -> offers(e, r.get("provideType")) && !(isTeam(e) && "doctor".equals(r.get("itemType")))
                    && (String.valueOf(e.get("name")).contains(key) || String.valueOf(e.get("hospital")).contains(key)
                    || String.valueOf(e.get("department")).contains(key));
            int dept = number(r.get("standardDeptId"));
            List<Object> deptIds = byId.values().stream().filter(found).map(e -> e.get("standardid")).collect(Collectors.toList());
            return map("dataList", groups(e -> found.test(e) && (dept == 0 || String.valueOf(dept).equals(String.valueOf(e.get("standardid"))))),
                    "deptList", departments.stream().filter(d -> deptIds.contains(d.get("id"))).collect(Collectors.toList()));
        });
        server.route("/expert/history_expert", r -> {
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            return server.orders.where("doctorid", me).stream().map(o -> byId.get(String.valueOf(o.get("expertid"))))
                    .filter(e -> e != null && offers(e, r.get("provideType"))).distinct().collect(Collectors.toList());
        });
        server.route("/system/operations", r -> map("operations", operations));
        server.route("/orderask/invite_expert", r -> {
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            Map<String, Object> e = get(r.need("doctorId"));
            if (!me.equals(order.get("expertid")) && !me.equals(order.get("doctorid"))) throw new StubServer.ApiError(403, "无权邀请");
            if (((Number) e.get("expertstatus")).intValue() != 0) throw new StubServer.ApiError(400, "该专家暂不接诊");
            @SuppressWarnings("unchecked")
            Map<String, Object> service = (Map<String, Object>) order.computeIfAbsent("orderService", k -> new LinkedHashMap<>());
            @SuppressWarnings("unchecked")
            List<Object> experts = (List<Object>) service.computeIfAbsent("expertList", k -> new ArrayList<>());
            if (e.get("doctorid").equals(order.get("expertid")) || experts.stream().anyMatch(x -> e.get("doctorid").equals(((Map<?, ?>) x).get("doctorid")))) throw new StubServer.ApiError(409, "该专家已在会诊中");
            Map<String, Object> invited = new LinkedHashMap<>(e);
            invited.put("expertid", e.get("doctorid")); // as the order's own experts are named
            experts.add(invited);
            return null;
        });
    }
}
