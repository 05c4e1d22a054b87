/*
 * Part of the backend stand-in: the imaging service: DICOM studies, series, thumbnails, slices and the viewer page; pathology.
 * The slices are computed from one body phantom (values in HU) at each slice's place in space, so
 * thumbnails, raw slices and localizer lines all follow from the seed's geometry.
 */
package pacs.app.galmenix.com.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Imaging {
    /** Pixels per side of every slice, and the millimetres per pixel. */
    static final int SIZE = 64;
    static final float SPACING = 4f;
    /** The web viewer's secret (the app's HHNetConstants.APP_SECRET). */
    static final String APP_SECRET = "galmenix-app-secret";

    /** Hospitals by id (the accounts' one hospital list). */
    public final Map<String, String> hospitals = new LinkedHashMap<>();
    /** Imaging records (one patient's uploaded studies) by id. */
    public final Map<Long, Record> records = new LinkedHashMap<>();
    /** Pathology groups (name → slide names) by hospital id. */
    public final Map<String, Map<String, List<String>>> pathology = new LinkedHashMap<>();
    /**
     * The computer screens (print desk, reply from a PC) waiting for a phone to scan their code, by
     * code; a scan links an order to the screen. No job of the app opens one, so they are seeded.
     */
    public final Map<String, Map<String, Object>> screens = new java.util.concurrent.ConcurrentHashMap<>();
    private String base;

    public static class Record {
        long id;
        String hospitalId, name, patient, sex, age;
        long time;
        final List<Study> studies = new ArrayList<>();
    }

    static class Study {
        String id, date, desc, localizer;
        final List<Series> series = new ArrayList<>();
    }

    /** A series: axial slices, one coronal scout, or DSA runs (videos). */
    static class Series {
        int id, ww, wl, slices, videos;
        boolean scout;
        String studyId;

        String file(int k) {
            return studyId + "_" + id + "_" + (k + 1) + ".dcm";
        }

        /** The slice's position (x\y\z of its first pixel) and its row and column directions. */
        double[] geometry(int k) {
            return scout ? new double[]{-128, 0, 128, 1, 0, 0, 0, 0, -1}
                    : new double[]{-128, -128, -35 + 10 * k, 1, 0, 0, 0, 1, 0};
        }
    }

    Imaging() {
        for (String[] h : Accounts.HOSPITALS) hospitals.put(h[0], h[1]);
        Record r = record(1, "H001", "张三_胸部CT", "张三", "男", "45");
        Study s = study(r, "CT1", "胸部CT平扫");
        series(s, 1, 8, 400, 40);
        Series scout = series(s, 2, 1, 400, 40);
        scout.scout = true;
        s.localizer = scout.file(0);
        r = record(2, "H001", "李四_冠脉造影", "李四", "女", "62");
        s = study(r, "DSA1", "冠脉造影");
        series(s, 1, 4, 400, 40);
        series(s, 2, 0, 0, 0).videos = 2;
        r = record(3, "H002", "王五_头颅MR", "王五", "男", "38");
        series(study(r, "MR1", "头颅MR"), 1, 5, 600, 300);

        Map<String, List<String>> groups = new LinkedHashMap<>();
        groups.put("胃镜活检", List.of("胃窦HE", "胃窦免疫组化", "胃体HE"));
        groups.put("肺穿刺", List.of("肺穿刺HE"));
        pathology.put("H001", groups);
        groups = new LinkedHashMap<>();
        groups.put("乳腺活检", List.of("乳腺HE", "乳腺ER"));
        pathology.put("H002", groups);
    }

    {
        // fixed codes, as the other seeds: ZXing's detector misreads about one code in sixty from a
        // single clean frame, so a random code made a scan fail now and then
        for (int i = 0; i < 2; i++) {
            screens.put("HHPC:" + java.util.UUID.nameUUIDFromBytes(("screen" + i).getBytes(StandardCharsets.UTF_8)), new java.util.concurrent.ConcurrentHashMap<>());
        }
    }

    private Record record(long id, String hospital, String name, String patient, String sex, String age) {
        Record r = new Record();
        r.id = id;
        r.hospitalId = hospital;
        r.name = name;
        r.patient = patient;
        r.sex = sex;
        r.age = age;
        r.time = 1767225600L + id * 86400;
        records.put(id, r);
        return r;
    }

    private Study study(Record r, String id, String desc) {
        Study s = new Study();
        s.id = id;
        s.desc = desc;
        s.date = "2026-01-0" + r.id;
        r.studies.add(s);
        return s;
    }

    private Series series(Study s, int id, int slices, int ww, int wl) {
        Series se = new Series();
        se.id = id;
        se.slices = slices;
        se.ww = ww;
        se.wl = wl;
        se.studyId = s.id;
        s.series.add(se);
        return se;
    }

    /** The phantom: a body with two lungs, a spine and a lesion, in HU. */
    static int hu(double x, double y, double z) {
        if (Math.abs(z) > 120 || x * x / 14400 + y * y / 8100 > 1) return -1000;
        if ((x - 30) * (x - 30) + (y + 20) * (y + 20) + (z - 5) * (z - 5) < 400) return 120;
        if (x * x + (y - 60) * (y - 60) < 225) return 700;
        if (Math.abs(z) < 100 && ((Math.abs(x) - 50) * (Math.abs(x) - 50) / 1225 + y * y / 2500 < 1)) return -800;
        return 40;
    }

    /** One slice's pixel values. */
    static int[] pixels(Series se, int k) {
        double[] g = se.geometry(k);
        int[] out = new int[SIZE * SIZE];
        for (int j = 0; j < SIZE; j++) {
            for (int i = 0; i < SIZE; i++) {
                out[j * SIZE + i] = hu(g[0] + SPACING * (i * g[3] + j * g[6]), g[1] + SPACING * (i * g[4] + j * g[7]),
                        g[2] + SPACING * (i * g[5] + j * g[8]));
            }
        }
        return out;
    }

    /** A picture of values through a window (ww, wl). */
    static byte[] png(int[] values, int width, int ww, int wl) throws StubServer.ApiError {
        BufferedImage image = new BufferedImage(width, values.length / width, BufferedImage.TYPE_INT_RGB);
        for (int p = 0; p < values.length; p++) {
            int g = Math.max(0, Math.min(255, (int) ((values[p] - (wl - ww / 2.0)) * 255 / Math.max(1, ww))));
            image.setRGB(p % width, p / width, g << 16 | g << 8 | g);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new StubServer.ApiError(500, e.getMessage());
        }
    }

    /** A record named by a request (its name), within the doctor's hospital or the order's patient. */
    private Record byName(String name) throws StubServer.ApiError {
        for (Record r : records.values()) if (r.name.equals(name)) return r;
        throw new StubServer.ApiError(404, "影像不存在");
    }

    /** The records an order or a hospital may see, and the title they are shown under. */
    private Map<String, Object> list(StubServer server, StubServer.Request r) throws StubServer.ApiError {
        String orderId = r.get("orderid");
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        String patient = null;
        if (orderId != null && !orderId.isEmpty()) {
            Map<?, ?> p = (Map<?, ?>) server.orders.get(orderId).get("patient");
            patient = p == null ? "" : String.valueOf(p.get("patientname"));
            answer.put("hospital", server.orders.get(orderId).get("hospitalname"));
        } else {
            answer.put("hospital", hospitals.getOrDefault(r.get("hospitalid"), ""));
        }
        for (Record rec : records.values()) {
            if (patient != null ? !rec.patient.equals(patient) : !rec.hospitalId.equals(r.get("hospitalid"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", rec.id);
            item.put("name", rec.name);
            item.put("timestamp", String.valueOf(rec.time));
            Series first = rec.studies.get(0).series.get(0);
            item.put("url", thumbnailUrl(dir(rec), first.file(0), first.ww, first.wl));
            List<String> studies = new ArrayList<>();
            for (Study s : rec.studies) studies.add(s.desc);
            item.put("studyList", studies);
            list.add(item);
        }
        answer.put("list", list);
        return answer;
    }

    static String dir(Record rec) {
        return "r" + rec.id + "/";
    }

    String thumbnailUrl(String dir, String file, int ww, int wl) {
        return base + "/dicom/service/querydicom?action=thumbnail&path=" + dir + "&name=" + file + "&width=" + ww + "&center=" + wl;
    }

    /** The slice a path (record folder) and a file name point at. */
    private Object[] slice(String path, String name) throws StubServer.ApiError {
        for (Record rec : records.values()) {
            if (!dir(rec).equals(path)) continue;
            for (Study s : rec.studies) {
                for (Series se : s.series) {
                    for (int k = 0; k < se.slices; k++) if (se.file(k).equals(name)) return new Object[]{se, k};
                }
            }
        }
        throw new StubServer.ApiError(404, "文件不存在");
    }

    private Map<String, Object> detail(Record rec) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hospital", hospitals.get(rec.hospitalId));
        d.put("patient", rec.patient);
        d.put("patientsex", rec.sex);
        d.put("patientage", rec.age);
        d.put("dicomdir", dir(rec));
        List<Map<String, Object>> studies = new ArrayList<>();
        for (Study s : rec.studies) {
            Map<String, Object> sm = new LinkedHashMap<>();
            sm.put("studyid", s.id);
            sm.put("studydate", s.date);
            sm.put("studydesc", s.desc);
            sm.put("studyinstanceid", "1.2.156." + rec.id + "." + s.id);
            sm.put("havedcm", 1);
            sm.put("localizer", s.localizer);
            List<Map<String, Object>> series = new ArrayList<>();
            for (Series se : s.series) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("seriesid", se.id);
                m.put("ww", se.ww);
                m.put("wl", se.wl);
                List<String> files = new ArrayList<>();
                List<Map<String, Object>> spaces = new ArrayList<>();
                for (int k = 0; k < se.slices; k++) {
                    files.add(se.file(k));
                    double[] g = se.geometry(k);
                    Map<String, Object> space = new LinkedHashMap<>();
                    space.put("name", se.file(k));
                    space.put("position", fmt(g[0]) + "\\" + fmt(g[1]) + "\\" + fmt(g[2]));
                    space.put("pixelSpacing", fmt(SPACING) + "\\" + fmt(SPACING));
                    space.put("orientation", fmt(g[3]) + "\\" + fmt(g[4]) + "\\" + fmt(g[5]) + "\\" + fmt(g[6]) + "\\" + fmt(g[7]) + "\\" + fmt(g[8]));
                    spaces.add(space);
                }
                m.put("dcm", files);
                m.put("dcmlist", spaces);
                if (se.videos > 0) {
                    List<Map<String, Object>> videos = new ArrayList<>();
                    for (int v = 1; v <= se.videos; v++) videos.add(Map.of("name", base + "/dicom/video/" + s.id + "_" + se.id + "_" + v + ".mp4"));
                    m.put("video", videos);
                    m.put("thumbnail", base + "/dicom/video/" + s.id + "_" + se.id + ".png");
                } else {
                    m.put("thumbnail", thumbnailUrl(dir(rec), se.file(0), se.ww, se.wl));
                }
                series.add(m);
            }
            sm.put("series", series);
            studies.add(sm);
        }
        d.put("study", studies);
        return d;
    }

    /**
     * The lines each slice of the study makes on its localizer (scout) image: the slice's first
     * row projected onto the scout's plane, in the scout's pixels.
     */
    private List<Map<String, Object>> localizer(Record rec, String name) throws StubServer.ApiError {
        for (Study s : rec.studies) {
            if (!name.equals(s.localizer)) continue;
            Object[] scout = slice(dir(rec), name);
            double[] l = ((Series) scout[0]).geometry((int) scout[1]);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Series se : s.series) {
                if (se == scout[0]) continue;
                for (int k = 0; k < se.slices; k++) {
                    double[] g = se.geometry(k);
                    Map<String, Object> line = new LinkedHashMap<>();
                    line.put("start", project(l, g[0], g[1], g[2]));
                    line.put("end", project(l, g[0] + SPACING * (SIZE - 1) * g[3], g[1] + SPACING * (SIZE - 1) * g[4], g[2] + SPACING * (SIZE - 1) * g[5]));
                    lines.add(Map.of("name", se.file(k), "result", List.of(line)));
                }
            }
            return lines;
        }
        throw new StubServer.ApiError(404, "没有定位像");
    }

    /** A point in space as "x,y" pixels of the plane (position, row and column directions). */
    static String project(double[] plane, double x, double y, double z) {
        double dx = x - plane[0], dy = y - plane[1], dz = z - plane[2];
        return fmt((dx * plane[3] + dy * plane[4] + dz * plane[5]) / SPACING) + "," + fmt((dx * plane[6] + dy * plane[7] + dz * plane[8]) / SPACING);
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The pathology groups (path "") or a group's slides, each with its picture and count. */
    private Map<String, Object> pathologyList(StubServer.Request r) {
        Map<String, List<String>> groups = pathology.getOrDefault(r.get("hospitalid"), Map.of());
        String path = r.get("path") == null ? "" : r.get("path");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> g : groups.entrySet()) {
            if (path.isEmpty()) list.add(slide(g.getKey(), g.getValue().get(0), g.getValue().size()));
            else if (path.equals(g.getKey())) for (String s : g.getValue()) list.add(slide(s, s, 1));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hospital", hospitals.getOrDefault(r.get("hospitalid"), ""));
        answer.put("list", list);
        return answer;
    }

    private Map<String, Object> slide(String name, String picture, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("url", base + "/dicom/pathologyimage/" + java.net.URLEncoder.encode(picture, StandardCharsets.UTF_8) + ".png");
        m.put("count", count);
        return m;
    }

    /**
     * A small MP4 of the given length: its file type and movie header only (no encoder is at hand
     * to make coded frames).
     */
    static byte[] mp4(int millis) {
        // Only an ftyp box and a moov box holding just an mvhd (timescale 1000, so the duration is
        // in milliseconds) are written here. An MP4 that plays also carries at least one trak box
        // with its sample tables and an mdat box with the coded samples, so a player reading this
        // file gets a length but no track to show.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis);
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) b.putInt(m);
        b.put(new byte[24]).putInt(2);
        return b.array();
    }

    static StubServer.Raw html(String body) {
        return new StubServer.Raw("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    void register(StubServer server) {
        base = server.url();
        server.raw("/dicom/service/querydicom", r -> {
            Object data;
            switch (r.need("action")) {
                case "listmenu":
                    data = list(server, r);
                    break;
                case "listall":
                    data = detail(byName(r.need("path")));
                    break;
                case "localizer":
                    data = localizer(byName(r.need("path")), r.need("name"));
                    break;
                case "dcm": {
                    Object[] s = slice(r.need("path"), r.need("name"));
                    Series se = (Series) s[0];
                    int[] values = pixels(se, (int) s[1]);
                    Map<String, Object> file = new LinkedHashMap<>();
                    file.put("bitsAllocated", 16);
                    file.put("samplesPerPixel", 1);
                    file.put("width", SIZE);
                    file.put("height", SIZE);
                    file.put("maxPixel", java.util.Arrays.stream(values).max().getAsInt());
                    file.put("minPixel", java.util.Arrays.stream(values).min().getAsInt());
                    file.put("signedImg", true);
                    file.put("pixelData", values);
                    file.put("pixelSpacingX", SPACING);
                    file.put("pixelSpacingY", SPACING);
                    file.put("ww", se.ww);
                    file.put("wl", se.wl);
                    data = file;
                    break;
                }
                case "thumbnail": {
                    Object[] s = slice(r.need("path"), r.need("name"));
                    Series se = (Series) s[0];
                    int ww = Integer.parseInt(r.get("width") == null ? "0" : r.get("width"));
                    int wl = Integer.parseInt(r.get("center") == null ? "0" : r.get("center"));
                    return new StubServer.Raw("image/png", png(pixels(se, (int) s[1]), SIZE, ww == 0 ? se.ww : ww, ww == 0 ? se.wl : wl));
                }
                default:
                    throw new StubServer.ApiError(400, "不支持的操作");
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", 200);
            envelope.put("data", data);
            return new StubServer.Raw("application/json; charset=utf-8", server.gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        });
        server.raw("/dicom/dicomviewer/viewer.html", r -> {
            Record rec = records.get(Long.parseLong(r.need("Nonce")));
            if (rec == null || !Accounts.sha1(APP_SECRET + r.need("Nonce") + r.need("CurTime")).equals(r.get("CheckSum"))) {
                throw new StubServer.ApiError(403, "校验失败");
            }
            return html("<h1>" + rec.name + "</h1><p>" + rec.studies.size() + "</p>");
        });
        server.route("/service/querypathology", r -> {
            if ("listall".equals(r.need("action"))) {
                for (Map<String, List<String>> groups : pathology.values()) {
                    for (List<String> slides : groups.values()) {
                        if (!slides.contains(r.get("path"))) continue;
                        Map<String, Object> d = slide(r.get("path"), r.get("path"), 1);
                        d.put("hospital", hospitals.get(r.get("hospitalid")));
                        List<Map<String, Object>> list = new ArrayList<>();
                        for (String s : slides) list.add(slide(s, s, 1));
                        d.put("list", list);
                        return d;
                    }
                }
                throw new StubServer.ApiError(404, "切片不存在");
            }
            return pathologyList(r);
        });
        server.raw("/dicom/video/", r -> {
            String name = r.path.substring("/dicom/video/".length());
            for (Record rec : records.values()) {
                for (Study s : rec.studies) {
                    for (Series se : s.series) {
                        for (int v = 1; v <= se.videos; v++) {
                            if (name.equals(s.id + "_" + se.id + "_" + v + ".mp4")) return new StubServer.Raw("video/mp4", mp4(1000 * v));
                        }
                        if (se.videos > 0 && name.equals(s.id + "_" + se.id + ".png")) {
                            return new StubServer.Raw("image/png", png(pixels(rec.studies.get(0).series.get(0), 0), SIZE, 400, 40));
                        }
                    }
                }
            }
            throw new StubServer.ApiError(404, "视频不存在");
        });
        server.route("/api/qr/scan", r -> {
            Object doctor = server.accounts.bySession(r.get("sessionId")).info.get("doctorid");
            Map<String, Object> screen = screens.get(r.need("qrStr"));
            if (screen == null) throw new StubServer.ApiError(404, "二维码无效或已过期");
            Map<String, Object> order = server.orders.get(r.need("orderId"));
            if (!doctor.equals(order.get("doctorid")) && !doctor.equals(order.get("expertid"))) throw new StubServer.ApiError(403, "无权操作该订单");
            screen.put("orderId", order.get("orderid"));
            screen.put("type", r.need("type"));
            return null;
        });
        server.raw("/dicom/pathologyimage/", r -> {
            String name = URLDecoder.decode(r.path.substring("/dicom/pathologyimage/".length()), StandardCharsets.UTF_8);
            int[] values = new int[SIZE * SIZE];
            for (int p = 0; p < values.length; p++) values[p] = (name.hashCode() >>> (p % 7)) & 0xff;
            return new StubServer.Raw("image/png", png(values, SIZE, 256, 128));
        });
        server.raw("/dicom/pathologyviewer/map.html", r -> {
            String json = URLDecoder.decode(new String(Base64.getDecoder().decode(r.need("data")), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            Map<?, ?> slide = server.gson.fromJson(json, Map.class);
            return html("<h1>" + slide.get("name") + "</h1><img src=\"" + slide.get("url") + "\">");
        });
    }
}
