/*
 * Part of the backend stand-in: video consultations: the before-video gate, rooms, times, TRTC messages and heartbeats;
 * a seeded family doctor's video order (family orders are made in the patients' own app).
 * Messages sent through /api/im/sendTRTCMsg are kept and handed to the IM stand-in
 * (com.tencent.imsdk.v2), as the IM server delivers them to the receiver's client.
 */
package pacs.app.galmenix.com.server;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Videos {
    /** Every message the IM server passed on: {fromUuid, toUuid, command, orderId, body}. */
    public final List<Map<String, Object>> messages = Collections.synchronizedList(new ArrayList<>());
    /** Each call's record lines (HHWriteVideoRecordConfig): {orderId, actionType, actionTime, channelid}. */
    public final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<>());
    /** Heartbeats of running calls, by order id. */
    public final Map<String, Integer> hearts = new ConcurrentHashMap<>();
    private final AtomicLong roomIds = new AtomicLong(81000);

    /** The order, which the signed-in doctor must ask or answer. */
    private static Map<String, Object> party(StubServer server, StubServer.Request r) throws StubServer.ApiError {
        String doctor = String.valueOf(server.accounts.bySession(r.get("sessionId")).info.get("doctorid"));
        Map<String, Object> order = server.orders.get(r.need("orderId"));
        if (!doctor.equals(order.get("doctorid")) && !doctor.equals(order.get("expertid"))) {
            throw new StubServer.ApiError(403, "无权操作该订单");
        }
        return order;
    }

    private static long number(Object value) {
        return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value));
    }

    void register(StubServer server) {
        // a family doctor's paid video order to 王建国, made in the patient's own app (no job of this app makes one)
        Map<String, Object> family = server.accounts.doctor(Accounts.FAMILY[0]).info, wang = server.experts.byName("王建国");
        Map<String, Object> seeded = new LinkedHashMap<>(Map.of("doctorid", family.get("doctorid"), "expertid", wang.get("doctorid"),
                "orderType", "FAMILY_DOCTOR", "patientUuid", 990001L, "provideType", "video", "state", 1, "ispay", 1,
                "doctor", Experts.asking(family), "doctorUuid", String.valueOf(family.get("uuid")), "patient", new LinkedHashMap<>(Map.of("patientname", "赵家人"))));
        seeded.put("orderService", new LinkedHashMap<>(Map.of("provideType", "video", "expertList", server.experts.serving(wang.get("doctorid"), wang.get("videoprice")))));
        seeded.put("hospitalname", family.get("hospital")); // as the expert check copies it, with the names
        seeded.put("doctorname", family.get("name"));
        seeded.put("serviceExpertName", wang.get("name"));
        seeded.put("orderStatusTips", "已确认"); // a paid order its expert took (Pays)
        seeded.put("orderComponent", new LinkedHashMap<>(Map.of("componentBaseList", new ArrayList<>())));
        server.orders.add(seeded);
        server.route("/api/beforeVideo", r -> {
            Map<String, Object> order = party(server, r);
            long state = number(order.get("state"));
            if (state == 2 || state == 3 || state == 4) throw new StubServer.ApiError(400, "该会诊已结束，不能再发起视频");
            if (number(order.get("provideTime")) <= 1000) throw new StubServer.ApiError(400, "请先与对方约定视频时间");
            return null;
        });
        server.route("/ordercreate/getRoomId", r -> {
            Map<String, Object> order = party(server, r);
            synchronized (order) {
                order.putIfAbsent("roomId", String.valueOf(roomIds.incrementAndGet()));
            }
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("roomId", order.get("roomId"));
            return room;
        });
        server.route("/api/updateProvideTime", r -> {
            Map<String, Object> order = party(server, r);
            Object me = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            if (!me.equals(order.get("expertid"))) throw new StubServer.ApiError(403, "只有专家可以设置视频时间");
            long seconds = number(r.need("provideTime"));
            if (seconds * 1000 < System.currentTimeMillis()) throw new StubServer.ApiError(400, "视频时间不能早于当前时间");
            order.put("provideTime", seconds * 1000);
            return null;
        });
        server.route("/expert/famDoctorDetail", r -> {
            Accounts.Doctor d = server.accounts.byUuid(number(r.need("doctorUuid")));
            if (d == null) throw new StubServer.ApiError(404, "医生不存在");
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("name", d.info.get("name"));
            login.put("uuid", d.uuid);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("hasAid", d.info.get("aid") != null); // a seeded doctor's aid (agentManager is the broker)
            detail.put("login", login);
            return detail;
        });
        server.route("/api/im/sendTRTCMsg", r -> {
            Accounts.Doctor me = server.accounts.bySession(r.get("sessionId"));
            if (r.body == null || !r.body.isJsonObject()) throw new StubServer.ApiError(400, "缺少消息内容");
            if (me.uuid != number(r.need("fromUuid"))) throw new StubServer.ApiError(403, "发送者不是当前用户");
            String to = String.valueOf(number(r.need("toUuid")));
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("fromUuid", String.valueOf(me.uuid));
            message.put("toUuid", to);
            message.put("command", r.need("command"));
            message.put("orderId", r.get("orderId"));
            message.put("body", r.body.toString());
            messages.add(message);
            V2TIMManager.deliverCustomMessage(String.valueOf(me.uuid), to,
                    r.body.toString().getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000);
            return null;
        });
        server.route("/api/video/writeRecord", r -> {
            party(server, r);
            Map<String, String> line = new LinkedHashMap<>();
            for (String key : new String[]{"orderId", "actionType", "actionTime", "channelid"}) line.put(key, r.get(key));
            records.add(line);
            if ("end".equals(r.get("actionType"))) server.orders.get(r.get("orderId")).put("isVideoFinish", true);
            return null;
        });
        server.route("/api/video/heart", r -> {
            hearts.merge(party(server, r).get("orderid").toString(), 1, Integer::sum);
            return null;
        });
        server.route("/api/video/nearlyImages", r -> {
            Object id = party(server, r).get("orderid");
            List<Map<String, Object>> images = new ArrayList<>();
            String code = r.get("patientCode");
            List<Map<String, Object>> orders;
            synchronized (server.orders.byId) {
                orders = new ArrayList<>(server.orders.byId.values());
            }
            Collections.reverse(orders);
            for (Map<String, Object> order : orders) {
                Map<?, ?> patient = (Map<?, ?>) order.get("patient");
                if (patient == null || code == null || !code.equals(patient.get("patientCode")) || id.equals(order.get("orderid"))) continue;
                // the pictures of the patient's other orders: what their photo components hold
                List<Object> pictures = new ArrayList<>();
                Object components = order.get("orderComponent") instanceof Map ? ((Map<?, ?>) order.get("orderComponent")).get("componentBaseList") : null;
                for (Object c : components instanceof List ? (List<?>) components : Collections.emptyList()) {
                    Object list = "photo".equals(((Map<?, ?>) c).get("type")) ? ((Map<?, ?>) c).get("contentCaseImageList") : null;
                    if (list instanceof List) pictures.addAll((List<?>) list);
                }
                for (Object item : pictures) {
                    Map<?, ?> image = (Map<?, ?>) item;
                    String url = String.valueOf(image.get("imageurl"));
                    Map<String, Object> nearly = new LinkedHashMap<>();
                    nearly.put("fileUrl", url);
                    nearly.put("fileName", image.get("imagedesc"));
                    nearly.put("title", image.get("imagedesc"));
                    nearly.put("suffix", url.substring(url.lastIndexOf('.') + 1));
                    nearly.put("fileType", "image");
                    nearly.put("createTime", order.get("createtime"));
                    images.add(nearly);
                }
            }
            return images;
        });
    }
}
