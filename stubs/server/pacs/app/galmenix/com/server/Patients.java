/*
 * Part of the backend stand-in: the follow-up host: patients' records, their evaluation stages and papers.
 * The records come from the patients' side (the family app), which this app never writes: each
 * doctor, the first time the follow-up host sees the doctor, gets the seeded patients' records,
 * one in each state. What the doctor then writes (the record's fields, photos, follow-up) is kept.
 * It also serves voice files (.amr) for the chat's voice messages.
 */
package pacs.app.galmenix.com.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Patients {
    /** What the doctor may still change (CanUpdateState): everything, only photos, nothing. */
    static final int CAN_EDIT = 1, ONLY_PHOTO = 2, COMPLETE = 3;
    static final long DAY = 24L * 3600 * 1000;
    /** The operation parts (ids as the record form's five boxes). */
    static final String[] PARTS = {"颈椎", "胸椎", "腰椎", "髋关节", "膝关节"};
    /** Seeded patients: name, sex, age, outpatient id, state, follow-up, operation day from today. */
    static final Object[][] SEED = {
            {"张建国", "男", 56, "MZ1001", CAN_EDIT, 0, 7},
            {"李秀英", "女", 63, "MZ1002", CAN_EDIT, 0, 3},
            {"王志强", "男", 45, "MZ1003", ONLY_PHOTO, 1, 5},
            {"赵丽", "女", 38, "MZ1004", ONLY_PHOTO, 0, -10},
            {"陈明", "男", 70, "MZ1005", COMPLETE, 1, -120},
            {"刘芳", "女", 52, "MZ1006", COMPLETE, 0, -40},
    };
    /** Evaluation stages: id, name, days after the operation when the stage opens. */
    static final Object[][] STAGES = {{1, "术前评估", -3650}, {2, "术后1个月", 30}, {3, "术后3个月", 90}};
    /** The papers of each stage: id, name. */
    static final Object[][] PAPERS = {{1, "疼痛评分(VAS)"}, {2, "功能障碍指数(ODI)"}};

    /** Every record by id; each holds the doctor, the patient (user) and the record's fields. */
    public final Map<String, Map<String, Object>> records = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(50000);
    private StubServer server;

    /** The doctor's records, seeded the first time the doctor is seen. */
    synchronized List<Map<String, Object>> of(String doctorId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : records.values()) if (doctorId.equals(m.get("doctorId"))) list.add(m);
        if (!list.isEmpty()) return list;
        long today = System.currentTimeMillis() / DAY * DAY;
        for (Object[] s : SEED) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", "M" + ids.incrementAndGet());
            m.put("doctorId", doctorId);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("name", s[0]);
            user.put("sex", s[1]);
            user.put("age", String.valueOf(s[2]));
            user.put("birthDay", (java.time.Year.now().getValue() - (int) s[2]) + "-03-01");
            user.put("phoneNum", "1390000" + String.format("%04d", ids.get() % 10000));
            m.put("user", user);
            m.put("outpatientId", s[3]);
            m.put("hospital", Map.of("id", "H1", "name", "本院东院区"));
            m.put("headSurgeonName", "周主任");
            m.put("attendPhysicianName", "孙医生");
            m.put("canUpdateState", s[4]);
            m.put("isFollow", s[5]);
            m.put("operationTimeStamp", today + (int) s[6] * DAY);
            m.put("createTime", day(today - 2 * DAY));
            if ((int) s[4] != CAN_EDIT) {
                m.put("mainSuit", "腰腿疼痛" + (int) s[2] % 10 + "月");
                m.put("diagnose", (int) s[5] == 1 ? "腰椎间盘突出症" : "颈椎病");
                m.put("specialFeature", "无");
                m.put("operationPartIdList", List.of((int) s[5] == 1 ? 3 : 1));
            }
            records.put((String) m.get("id"), m);
            list.add(m);
        }
        return list;
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(ms);
    }

    Map<String, Object> record(String id) throws StubServer.ApiError {
        Map<String, Object> m = id == null ? null : records.get(id);
        if (m == null) throw new StubServer.ApiError(404, "病历不存在");
        return m;
    }

    /** Whether the record is in the list of this page state (0 all, 1 follow-up, 2 waiting for a record). */
    static boolean inPage(Map<String, Object> m, int pageState) {
        boolean waiting = (int) m.get("canUpdateState") == CAN_EDIT;
        if (pageState == 2) return waiting;
        return !waiting && (pageState == 0 || (int) m.get("isFollow") == 1);
    }

    /** A record as the lists read it (PatientRecordItem). */
    static Map<String, Object> item(Map<String, Object> m) {
        Map<String, Object> user = (Map<String, Object>) m.get("user");
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", m.get("id"));
        i.put("outpatientId", m.get("outpatientId"));
        i.put("name", user.get("name"));
        i.put("sex", user.get("sex"));
        i.put("age", user.get("age"));
        i.put("operationTime", day((long) m.get("operationTimeStamp")));
        i.put("diagnose", m.get("diagnose"));
        i.put("state", (int) m.get("canUpdateState") == COMPLETE ? 1 : 0);
        i.put("isFollow", m.get("isFollow"));
        i.put("createTime", m.get("createTime"));
        return i;
    }

    /** A record as its detail reads it (MedicRecordData): photos as served urls, parts with names. */
    Map<String, Object> detail(Map<String, Object> m) {
        Map<String, Object> d = new LinkedHashMap<>(m);
        d.remove("user");
        d.remove("doctorId");
        d.put("operationTime", day((long) m.get("operationTimeStamp")));
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Object id : (List<?>) m.getOrDefault("operationPartIdList", List.of())) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", id);
            p.put("name", PARTS[((Number) id).intValue() - 1]);
            parts.add(p);
        }
        d.put("operationPartList", parts);
        for (String key : new String[]{"beforeOperationDicomList", "intraOperationDicomList", "afterOperationDicomList"}) {
            List<String> urls = new ArrayList<>();
            for (Object k : (List<?>) m.getOrDefault(key, List.of())) urls.add(server.files.url((String) k));
            d.put(key, urls);
        }
        return d;
    }

    /** The file keys of a photo list as sent: keys of new uploads, or the urls the detail gave. */
    static List<String> keys(JsonElement list) {
        List<String> keys = new ArrayList<>();
        if (list == null || !list.isJsonArray()) return keys;
        for (JsonElement e : list.getAsJsonArray()) {
            String s = e.getAsString();
            keys.add(s.substring(s.lastIndexOf('/') + 1));
        }
        return keys;
    }

    /** A voice message's audio: AMR-NB frames of silence (12.2 kbit/s, 20 ms each), stored and served. */
    public String voice(int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < seconds * 50; i++) {
            out.write(0x3C);
            out.writeBytes(new byte[31]);
        }
        return server.files.url(server.files.put("voice" + seconds + "s.amr", out.toByteArray()));
    }

    void register(StubServer server) {
        this.server = server;
        server.route("/api/medicRecord/page/forDoctor", r -> {
            server.accounts.bySession(r.get("sessionId"));
            int pageState = Integer.parseInt(r.need("pageState"));
            String search = r.get("search") == null ? "" : r.get("search");
            List<Map<String, Object>> items = new ArrayList<>();
            int count = 0, waitOperation = 0;
            for (Map<String, Object> m : of(r.need("doctorId"))) {
                if (!inPage(m, pageState)) continue;
                count++;
                if ((long) m.get("operationTimeStamp") > System.currentTimeMillis()) waitOperation++;
                if (String.valueOf(((Map<?, ?>) m.get("user")).get("name")).contains(search)) items.add(item(m));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("current", 1);
            page.put("pages", 1);
            page.put("size", items.size());
            page.put("total", items.size());
            page.put("records", items);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("patientCount", count);
            answer.put("waitOperationCount", waitOperation);
            answer.put("page", page);
            return answer;
        });
        server.route("/api/medicRecord/detail", r -> {
            server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> m = record(r.need("medicRecordId"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("medicRecord", detail(m));
            answer.put("user", m.get("user"));
            return answer;
        });
        // The doctor's update: a record being written takes all its fields and then waits only for
        // photos; a record with photos after the operation is complete.
        server.route("/api/medicRecord/update/byDoctor", r -> {
            Map<String, Object> m = record(r.need("id"));
            if (!String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid")).equals(m.get("doctorId"))) {
                throw new StubServer.ApiError(403, "无权修改该病历");
            }
            int state = (int) m.get("canUpdateState");
            if (state == COMPLETE) throw new StubServer.ApiError(400, "病历已完成，不能修改");
            JsonObject body = r.body.getAsJsonObject();
            if (state == CAN_EDIT) {
                for (String key : new String[]{"mainSuit", "diagnose", "specialFeature"}) m.put(key, r.get(key));
                List<Integer> parts = new ArrayList<>();
                JsonElement p = body.get("operationPartIdList");
                if (p != null && p.isJsonArray()) for (JsonElement e : (JsonArray) p) parts.add(e.getAsInt());
                m.put("operationPartIdList", parts);
                long time = Long.parseLong(r.need("operationTimeStamp"));
                if (time < System.currentTimeMillis() / DAY * DAY - DAY) throw new StubServer.ApiError(400, "手术时间不正确");
                m.put("operationTimeStamp", time);
                m.put("isFollow", Integer.parseInt(r.need("isFollow")));
            }
            m.put("beforeOperationDicomList", keys(body.get("beforeOperationDicomList")));
            m.put("intraOperationDicomList", keys(body.get("intraOperationDicomList")));
            m.put("afterOperationDicomList", keys(body.get("afterOperationDicomList")));
            m.put("canUpdateState", ((List<?>) m.get("afterOperationDicomList")).isEmpty() ? ONLY_PHOTO : COMPLETE);
            return null;
        });
        // Stages open some days after the operation; the newest open stage is the current one.
        server.route("/api/evaluation/stage/list", r -> {
            server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> m = record(r.need("medicRecordId"));
            long operation = (long) m.get("operationTimeStamp");
            List<Map<String, Object>> stages = new ArrayList<>();
            for (Object[] s : STAGES) {
                Map<String, Object> stage = new LinkedHashMap<>();
                stage.put("id", s[0]);
                stage.put("name", s[1]);
                long opens = operation + (int) s[2] * DAY;
                if (opens > System.currentTimeMillis()) {
                    stage.put("notice", "该阶段将于" + day(opens) + "开始评分");
                } else {
                    for (Map<String, Object> before : stages) if (before.get("notice") == null) before.put("state", 0);
                    stage.put("state", -1);
                }
                stages.add(stage);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("medicRecordId", m.get("id"));
            answer.put("list", stages);
            return answer;
        });
        server.route("/api/evaluation/paper/list", r -> {
            server.accounts.bySession(r.get("sessionId"));
            Map<String, Object> m = record(r.need("medicRecordId"));
            String stage = r.need("stageId");
            List<Map<String, Object>> papers = new ArrayList<>();
            for (Object[] p : PAPERS) {
                Map<String, Object> paper = new LinkedHashMap<>();
                paper.put("id", p[0]);
                paper.put("name", p[1]);
                paper.put("jumpUrl", server.url() + "/evaluation/paper?medicRecordId=" + m.get("id") + "&stageId=" + stage + "&paperId=" + p[0]);
                papers.add(paper);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("medicRecordId", m.get("id"));
            answer.put("list", papers);
            return answer;
        });
        server.raw("/evaluation/paper", r -> {
            Map<String, Object> m = record(r.need("medicRecordId"));
            String name = String.valueOf(PAPERS[Integer.parseInt(r.need("paperId")) - 1][1]);
            String page = "<html><body><h3>" + name + "</h3><p>" + ((Map<?, ?>) m.get("user")).get("name") + "</p></body></html>";
            return new StubServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }
}
