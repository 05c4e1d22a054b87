/*
 * Part of the backend stand-in: the find host: project modules, recruits, live items, cooperation and project orders.
 */
package pacs.app.galmenix.com.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

    void register(StubServer server) {
        modules.add(map("ID", 1L, "projectId", 1L, "moduleType", "wld", "name", "肺结节真实世界研究", "public", 1,
                "factoryName", "协和医学研究中心", "brief", "收集肺结节患者的影像与随访数据", "remark", "面向呼吸科、影像科医生"));
        modules.add(map("ID", 2L, "projectId", 1L, "moduleType", "wld", "name", "乳腺癌病理数据采集", "public", 0,
                "factoryName", "复旦肿瘤病理中心", "brief", "乳腺癌病理切片与免疫组化结果", "remark", "受邀医生参加"));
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
        server.route("/api/v1/wldCooperation/createWldCooperation", r -> {
            server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> c = map("name", r.get("name"), "phoneNum", r.get("phoneNum"), "address", r.get("address"),
                    "moduleName", r.need("moduleName"), "remark", r.need("remark"));
            synchronized (cooperations) {
                cooperations.add(c);
            }
            return null;
        });
    }
}
