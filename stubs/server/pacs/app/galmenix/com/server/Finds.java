/*
 * Part of the backend stand-in: the find host: project modules, recruits, live items, cooperation and project orders.
 */
package pacs.app.galmenix.com.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Finds {
    /** The modules of the find tab (projects "wld", recruits, live items), as the app reads them. */
    public final List<Map<String, Object>> modules = new ArrayList<>();
    /** The cooperation requests doctors sent. */
    public final List<Map<String, Object>> cooperations = new ArrayList<>();

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private String page(StubServer server, String title) {
        return server.files.url(server.files.put("page.html", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** A project's doctor: role 1 is shown as its expert, role 2 receives the submitted cases. */
    private static Map<String, Object> doctor(StubServer server, String name, int role) {
        Map<String, Object> e = server.experts.byName(name);
        return map("name", name, "logo", e.get("logo"), "role", role, "deptName", e.get("department"), "doctorId", e.get("doctorid"));
    }

    void register(StubServer server) {
        modules.add(map("ID", 1L, "projectId", 1L, "moduleType", "wld", "name", "肺结节真实世界研究", "public", 1,
                "factoryName", "协和医学研究中心", "brief", "收集肺结节患者的影像与随访数据", "remark", "面向呼吸科、影像科医生",
                "authDoctor", 1, "userSign", 0, "orderType", "single", "wldStatus", 1,
                "doctorList", List.of(doctor(server, "王建国", 1), doctor(server, "李秀英", 1), doctor(server, "陈静", 2))));
        modules.add(map("ID", 2L, "projectId", 1L, "moduleType", "wld", "name", "乳腺癌病理数据采集", "public", 0,
                "factoryName", "复旦肿瘤病理中心", "brief", "乳腺癌病理切片与免疫组化结果", "remark", "受邀医生参加",
                "authDoctor", 0, "userSign", 1, "orderType", "many", "wldStatus", 2,
                "doctorList", List.of(doctor(server, "陈静", 1), doctor(server, "赵强", 2))));
        modules.add(map("ID", 11L, "projectId", 1L, "moduleType", "recruit", "name", "非小细胞肺癌临床招募",
                "brief", "III期临床试验", "remark", "招募50例", "forward", page(server, "非小细胞肺癌临床招募")));
        modules.add(map("ID", 12L, "projectId", 1L, "moduleType", "recruit", "name", "胃癌新药临床招募",
                "brief", "II期临床试验", "remark", "招募30例", "forward", page(server, "胃癌新药临床招募")));
        modules.add(map("ID", 21L, "projectId", 1L, "moduleType", "live", "name", "MDT直播：肺癌诊疗", "live_time", 1767225600L,
                "status", 1, "forward", page(server, "MDT直播")));
        modules.add(map("ID", 22L, "projectId", 1L, "moduleType", "live", "name", "病理读片回放", "live_time", 1764547200L,
                "status", 0, "forward", page(server, "病理读片回放")));

        server.route("/api/v1/wldProjectModule/getListByProjectId", r -> {
            String project = r.need("projectId");
            return map("list", modules.stream().filter(m -> String.valueOf(m.get("projectId")).equals(project)
                    && m.get("moduleType").equals(r.get("moduleType"))).collect(Collectors.toList()));
        });
        server.route("/api/v1/wldProjectModule/getInfo", r -> {
            String id = r.need("id");
            return map("info", modules.stream().filter(m -> String.valueOf(m.get("ID")).equals(id)).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(404, "项目不存在")));
        });
        server.route("/api/v1/wldCooperation/createWldCooperation", r -> {
            server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> c = map("name", r.get("name"), "phoneNum", r.get("phoneNum"), "address", r.get("address"),
                    "moduleName", r.need("moduleName"), "remark", r.need("remark"));
            synchronized (cooperations) {
                cooperations.add(c);
            }
            return null;
        });
        // The project of an order (tied by hiddenOrder): the project whose doctor receiving the
        // cases (role 2) the order went to; its id, type (single/many) and status.
        server.route("/api/v1/wldProject/getWldProjectByOrderId", r -> {
            server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            return modules.stream().filter(m -> "wld".equals(m.get("moduleType")) && order.get("projectId") != null
                    && String.valueOf(m.get("projectId")).equals(String.valueOf(order.get("projectId")))
                    && ((List<?>) m.get("doctorList")).stream().anyMatch(d -> Integer.valueOf(2).equals(((Map<?, ?>) d).get("role"))
                            && ((Map<?, ?>) d).get("doctorId").equals(order.get("expertid"))))
                    .findFirst().map(m -> map("projectId", m.get("projectId"), "orderType", m.get("orderType"), "wldStatus", m.get("wldStatus")))
                    .orElseThrow(() -> new StubServer.ApiError(404, "该订单不属于项目"));
        });
            // The orders the doctor submitted to projects (the consultation jobs tie them to one by hiddenOrder).
        server.route("/api/v1/wldProjectModule/getOrderList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : server.orders.where("doctorid", server.accounts.bySession(r.get("sessionId")).info.get("doctorid"))) {
                if (o.get("projectId") == null) continue;
                Map<?, ?> p = o.get("patient") instanceof Map ? (Map<?, ?>) o.get("patient") : new LinkedHashMap<>();
                Map<String, Object> expert = server.experts.byId.get(String.valueOf(o.get("expertid")));
                list.add(map("orderId", o.get("orderid"), "expertName", expert == null ? null : expert.get("name"),
                        "submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) o.get("createtime")).longValue())),
                        "patientName", p.get("patientname"), "sex", p.get("patientsex"), "age", p.get("patientage")));
            }
            return map("list", list);
        });
    }
}
