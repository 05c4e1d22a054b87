/*
 * Part of the backend stand-in: doctors' accounts, registration, login and sessions.
 * Passwords are kept as the app sends them at registration (SHA-1 of the plain password); a login
 * proves it with SHA-1(timestamp + that SHA-1).
 * Also the account screens: pickers (seeded hospitals with their departments, titles, standard
 * departments), profile, status switches, passwords, feedback, brokers, the certificate and the
 * wallet (seeded banks by card prefix, news, each new doctor's settled consultation income), QR code
 * and signature. The certificate's review is done here: a complete one passes at once.
 */
package pacs.app.galmenix.com.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class Accounts {
    /** The key the app's tokens are made with (HHStringUtils.SIGN_KEY). */
    static final String SIGN_KEY = "galmenix";

    public static class Doctor {
        public long uuid;
        public String phone;
        public String passwordSha1;
        /** The doctor as the app reads it (HHDoctorInfo's fields). */
        public final Map<String, Object> info = new LinkedHashMap<>();
        /** The cash cards saved with the certificate, and the wallet's records (income +, withdrawals -). */
        public final List<Map<String, Object>> cards = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();
    }

    /** Seeds: what no job of the app creates. */
    static final String[][] HOSPITALS = {{"H001", "北京协和医院"}, {"H002", "上海人民医院"}, {"H003", "广州中山医院"},
            {"H004", "上海瑞金医院"}, {"H005", "四川大学华西医院"}, {"H006", "复旦大学附属肿瘤医院"}};
    static final Object[][] DEPARTMENTS = {{"H001", 101L, "心内科"}, {"H001", 102L, "放射科"}, {"H002", 201L, "骨科"},
            {"H002", 202L, "影像科"}, {"H003", 301L, "神经内科"}, {"H003", 302L, "病理科"}, {"H003", 303L, "全科"}};
    static final String[][] TITLES = {{"1", "主任医师"}, {"2", "副主任医师"}, {"3", "主治医师"}, {"4", "住院医师"}};
    static final Object[][] STANDARD_DEPTS = {{1L, "内科"}, {2L, "外科"}, {3L, "医学影像"}};
    static final String[][] BROKERS = {{"张经理", "4001000001"}, {"王经理", "4001000002"}};
    /** Banks by the first six digits of a card number. */
    static final String[][] BANKS = {{"622202", "ICBC", "工商银行"}, {"621700", "CCB", "建设银行"}, {"622848", "ABC", "农业银行"}};
    static final String[] NEWS = {"每月25日前申请的提现，当月底前到账。", "提现前请先完成实名认证并绑定本人银行卡。"};
    /** Doctors who answer consultations (made by the operator, not by the app): phone, name, hospital, department, title, orientation. */
    static final String[][] EXPERTS = {{"13810000901", "孙主任", "H001", "心内科", "主任医师", "内科"}, {"13810000902", "周主任", "H002", "骨科", "主任医师", "外科"}};
    static final String EXPERT_PASSWORD = "doctor123";
    /** A doctor whose film nurse uploads the patients' DICOM (nurses are assigned by the operator): as EXPERTS. */
    static final String[] NURSED = {"13860000900", "郑医生", "H001", "放射科", "主治医师", "医学影像"};
    /** A doctor whose hospital set up one-key orders by the patient's number (the operator's setting): as EXPERTS. */
    static final String[] ONE_KEY = {"13860000901", "韩医生", "H001", "心内科", "主治医师", "内科"};
    /** A family doctor, whose patients order video consultations in their own app: as EXPERTS. */
    static final String[] FAMILY = {"13860000902", "蒋医生", "H003", "全科", "主治医师", "内科"};
    static final String[] CERTIFICATE = {"bacctname", "bacctid", "bacctbank", "bacctbankid", "cardId", "cardurl", "cardurl1",
            "cardurl2", "superLicenseUrl", "superLicense1Url", "authhh"};
    static final String[] PICTURES = {"cardurl", "cardurl1", "cardurl2", "superLicenseUrl", "superLicense1Url"};
    static final String[] PROFILE = {"title", "titleid", "hospital", "hospitalid", "department", "deptid", "standardid",
            "standardDeptname", "introduction", "speciality"};
    public final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    private final AtomicLong cardIds = new AtomicLong(0);
    private final Map<String, String> qrKeys = new ConcurrentHashMap<>();

    private final AtomicLong uuids = new AtomicLong(10000);
    private final Map<String, Doctor> byPhone = new ConcurrentHashMap<>();
    private final Map<String, Doctor> bySession = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone: what the doctor would read on the phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();

    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes an account; the password is the SHA-1 of the plain one, as the app sends it. */
    public Doctor register(String phone, String passwordSha1, String name) throws StubServer.ApiError {
        if (phone == null || phone.length() != 11) throw new StubServer.ApiError(400, "手机号码不正确");
        if (byPhone.containsKey(phone)) throw new StubServer.ApiError(409, "该手机号已注册");
        Doctor d = new Doctor();
        d.uuid = uuids.incrementAndGet();
        d.phone = phone;
        d.passwordSha1 = passwordSha1;
        d.info.put("doctorid", "D" + d.uuid);
        d.info.put("uuid", d.uuid);
        d.info.put("name", name);
        d.info.put("phoneno", phone);
        d.info.put("userToken", UUID.randomUUID().toString());
        d.info.put("authhh", 0);
        String[] broker = BROKERS[(int) (d.uuid % BROKERS.length)];
        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("name", broker[0]);
        agent.put("phoneno", broker[1]);
        d.info.put("agentManager", agent);
        // the consultation fees already settled to a new account
        d.records.add(record("会诊收入", 300.0));
        d.records.add(record("会诊收入", 150.5));
        byPhone.put(phone, d);
        return d;
    }

    Accounts() {
        try {
            for (String[] e : EXPERTS) {
                Doctor d = seed(e);
                d.info.put("doctortype", 1);
                d.info.put("ishospitalvisible", 1);
            }
            Doctor d = seed(NURSED);
            d.info.put("nurseid", "N" + d.uuid);
            d.info.put("tHospital", Map.of("hospitalid", NURSED[2], "name", d.info.get("hospital")));
            seed(ONE_KEY).info.put("properties", new ArrayList<>(List.of("ONE_KEY_ORDER")));
            seed(FAMILY);
        } catch (StubServer.ApiError cannot) {
            throw new IllegalStateException(cannot);
        }
    }

    /** The id of a name in a list of {id, name} (hospitals, titles, standard departments). */
    static Object id(Object[][] list, String name) {
        return Arrays.stream(list).filter(x -> x[1].equals(name)).findFirst().get()[0];
    }

    /** A seeded doctor, who holds each choice of the profile with its id from the lists above, as the profile editor saves it. */
    private Doctor seed(String[] s) throws StubServer.ApiError {
        Doctor d = register(s[0], sha1(EXPERT_PASSWORD), s[1]);
        d.info.put("hospitalid", s[2]);
        d.info.put("hospital", Arrays.stream(HOSPITALS).filter(h -> h[0].equals(s[2])).findFirst().get()[1]);
        d.info.put("deptid", Arrays.stream(DEPARTMENTS).filter(x -> x[0].equals(s[2]) && x[2].equals(s[3])).findFirst().get()[1]);
        d.info.put("department", s[3]);
        d.info.put("titleid", Integer.parseInt((String) id(TITLES, s[4])));
        d.info.put("title", s[4]);
        d.info.put("standardid", id(STANDARD_DEPTS, s[5]));
        d.info.put("standardDeptname", s[5]);
        return d;
    }

    private static Map<String, Object> record(String kind, double amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("kind", kind);
        r.put("amount", amount);
        r.put("time", System.currentTimeMillis());
        return r;
    }

    /** What can be withdrawn now: all records, withdrawals taken off. */
    public static double settling(Doctor d) {
        return d.records.stream().mapToDouble(r -> (Double) r.get("amount")).sum();
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            if (from.get(k) != null) out.put(k, from.get(k));
        }
        return out;
    }

    private static String[] bank(String cardNumber) throws StubServer.ApiError {
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        for (String[] b : BANKS) {
            if (digits.length() >= 12 && digits.startsWith(b[0])) return b;
        }
        throw new StubServer.ApiError(404, "无法识别的银行卡号");
    }

    /** A picture field: a URL stays, base64 content becomes a stored file. */
    private static String picture(Files files, String key, String value) {
        if (value.startsWith("http")) return value;
        return files.url(files.put(key + ".jpg", Base64.getMimeDecoder().decode(value)));
    }

    private byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Doctor doctor(String phone) {
        return byPhone.get(phone);
    }

    /** The doctor with this uuid, or null (the video calls know each other by uuid). */
    public Doctor byUuid(long uuid) {
        return byPhone.values().stream().filter(x -> x.uuid == uuid).findFirst().orElse(null);
    }

    /** The doctor of a session; 401 when there is none, as the app expects for a lost login. */
    public Doctor bySession(String sessionId) throws StubServer.ApiError {
        Doctor d = sessionId == null ? null : bySession.get(sessionId);
        if (d == null) throw new StubServer.ApiError(401, "登录已失效，请重新登录");
        return d;
    }

    private Map<String, Object> newSession(Doctor d) {
        String session = UUID.randomUUID().toString();
        bySession.put(session, d);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("sessionId", session);
        login.put("loginId", d.info.get("doctorid"));
        login.put("mail", d.phone);
        login.put("uuid", d.uuid);
        login.put("tencentToken", sha1("trtc" + d.uuid));
        return login;
    }

    void register(StubServer server) {
        server.route("/api/sms/sendCode", r -> {
            String phone = r.need("mobile");
            if (phone.length() != 11) throw new StubServer.ApiError(400, "手机号码不正确");
            boolean known = byPhone.containsKey(phone);
            if ("registe".equals(r.get("type")) && known) throw new StubServer.ApiError(409, "该手机号已注册");
            if ("find".equals(r.get("type")) && !known) throw new StubServer.ApiError(404, "该手机号未注册");
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        server.route("/api/sms/checkCode", r -> {
            if (!r.need("code").equals(smsCodes.get(r.need("mobile")))) throw new StubServer.ApiError(400, "验证码错误");
            return null;
        });
        server.route("/api/doctor/register", r -> {
            String phone = r.need("mobile");
            if (!r.need("smsCode").equals(smsCodes.get(phone))) throw new StubServer.ApiError(400, "验证码错误");
            Doctor d = register(phone, r.need("password"), r.need("name"));
            for (String key : new String[]{"title", "titleid", "hospitalName", "hospitalId", "deptName", "deptId", "standardid", "standardDeptname"}) {
                String value = r.get(key);
                if (value == null) continue;
                String field = key.equals("hospitalName") ? "hospital" : key.equals("hospitalId") ? "hospitalid"
                        : key.equals("deptName") ? "department" : key.equals("deptId") ? "deptid" : key;
                d.info.put(field, value);
            }
            smsCodes.remove(phone);
            return null;
        });
        server.route("/login/doctor_login", r -> {
            Doctor d = byPhone.get(r.need("mail"));
            if (d == null || !sha1(r.need("timestamp") + d.passwordSha1).equals(r.need("password"))) {
                throw new StubServer.ApiError(403, "账号或密码错误");
            }
            return newSession(d);
        });
        server.route("/login/auto_login", r -> {
            String uuid = r.need("uuid");
            Doctor d = byPhone.values().stream().filter(x -> String.valueOf(x.uuid).equals(uuid)).findFirst().orElse(null);
            if (d == null || !sha1(uuid + SIGN_KEY).equals(r.get("token"))) throw new StubServer.ApiError(401, "登录已失效，请重新登录");
            return newSession(d);
        });
        server.route("/doctor/get_doctor_info", r -> {
            Doctor d = bySession(r.need("session_id"));
            if (!String.valueOf(d.info.get("doctorid")).equals(r.get("doctor_id"))) throw new StubServer.ApiError(403, "无权查看");
            return d.info;
        });
        registerAccountScreens(server);
    }

    private void registerAccountScreens(StubServer server) {
        server.route("/api/doctor/search/hospital", r -> {
            String name = r.need("name");
            List<Map<String, Object>> found = new ArrayList<>();
            for (String[] h : HOSPITALS) {
                if (!h[1].contains(name)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("hospitalid", h[0]);
                m.put("name", h[1]);
                found.add(m);
            }
            return found;
        });
        server.route("/api/doctor/search/department", r -> {
            String hospital = r.need("hospitalid");
            if (Arrays.stream(HOSPITALS).noneMatch(h -> h[0].equals(hospital))) throw new StubServer.ApiError(404, "医院不存在");
            return Arrays.stream(DEPARTMENTS).filter(x -> x[0].equals(hospital)).map(x -> dept(x[1], x[2])).collect(Collectors.toList());
        });
        server.route("/api/doctor/search/titles", r -> {
            Map<String, Object> doctorInfo = new LinkedHashMap<>();
            doctorInfo.put("doctorCategryList", Arrays.stream(TITLES).map(t -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("keyStr", t[0]);
                m.put("value", t[1]);
                return m;
            }).collect(Collectors.toList()));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("standardDeptList", Arrays.stream(STANDARD_DEPTS).map(x -> dept(x[0], x[1])).collect(Collectors.toList()));
            answer.put("doctorInfo", doctorInfo);
            return answer;
        });
        server.route("/api/doctor/findPassword", r -> {
            String phone = r.need("loginId");
            Doctor d = byPhone.get(phone);
            if (d == null) throw new StubServer.ApiError(404, "该手机号未注册");
            if (!r.need("code").equals(smsCodes.get(phone))) throw new StubServer.ApiError(400, "验证码错误");
            d.passwordSha1 = r.need("newPwd");
            smsCodes.remove(phone);
            return null;
        });
        server.route("/api/doctor/editPassword", r -> {
            Doctor d = bySession(r.get("sessionId"));
            if (!d.phone.equals(r.get("loginId")) || !d.passwordSha1.equals(r.need("oldPwd"))) throw new StubServer.ApiError(403, "原密码错误");
            d.passwordSha1 = r.need("newPwd");
            return null;
        });
        server.route("/api/doctor/updateInfo", r -> {
            Doctor d = bySession(r.get("sessionId"));
            if (!String.valueOf(d.info.get("doctorid")).equals(r.get("doctorid"))) throw new StubServer.ApiError(403, "无权修改");
            for (String key : PROFILE) {
                if (r.params.containsKey(key)) d.info.put(key, r.get(key));
            }
            return null;
        });
        server.route("/api/doctor/feedback", r -> {
            Doctor d = bySession(r.get("sessionId"));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("doctorid", d.info.get("doctorid"));
            f.put("content", r.need("content"));
            f.put("time", System.currentTimeMillis());
            feedbacks.add(f);
            return null;
        });
        server.route("/api/doctor/updateOnlineStatus", r -> {
            bySession(r.get("sessionId")).info.put("expertstatus", Integer.parseInt(r.need("expertstatus")));
            return null;
        });
        server.route("/api/doctor/updateHospitalVisible", r -> {
            bySession(r.get("sessionId")).info.put("ishospitalvisible", Integer.parseInt(r.need("ishospitalvisible")));
            return null;
        });
        server.route("/api/doctor/saveCertificate", r -> {
            Doctor d = bySession(r.get("sessionId"));
            for (String key : CERTIFICATE) {
                String value = r.get(key);
                if (value == null || key.equals("authhh")) continue;
                d.info.put(key, Arrays.asList(PICTURES).contains(key) ? picture(server.files, key, value) : value);
            }
            if (r.get("name") != null && !r.get("name").isEmpty()) d.info.put("name", r.get("name"));
            if (r.get("bacctid") != null) {
                String number = r.get("bacctid").replace(" ", "");
                String[] bank = bank(number);
                d.info.put("bacctid", number);
                d.info.put("bacctbank", bank[2]);
                d.info.put("bacctbankid", bank[1]);
                d.cards.removeIf(c -> number.equals(c.get("bacctid")));
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", cardIds.incrementAndGet());
                card.put("uuid", d.uuid);
                card.put("bacctid", number);
                card.put("bacctbank", bank[2]);
                card.put("bacctname", d.info.get("bacctname"));
                card.put("cardId", d.info.get("cardId"));
                d.cards.add(card);
            }
            // the review: an authentication is sent as in check; a complete certificate passes
            boolean complete = Arrays.stream(new String[]{"bacctname", "bacctid", "cardId", "cardurl", "cardurl1"})
                    .allMatch(k -> d.info.get(k) != null && !String.valueOf(d.info.get(k)).isEmpty())
                    && (String.valueOf(d.info.get("cardId")).length() == 15 || String.valueOf(d.info.get("cardId")).length() == 18);
            d.info.put("authhh", r.get("authHh") != null ? Integer.parseInt(r.get("authHh")) : complete ? 1 : 0);
            return pick(d.info, CERTIFICATE);
        });
        server.route("/api/account/getCashBankInfo", r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("bankinfo", pick(bySession(r.get("sessionId")).info, "cardId", "bacctbankid", "bacctbank"));
            return answer;
        });
        server.route("/api/account/getBankInfo", r -> {
            bySession(r.get("sessionId"));
            String[] bank = bank(r.need("bacctid"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("bacctbankid", bank[1]);
            info.put("bacctbank", bank[2]);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("bankinfo", info);
            return answer;
        });
        server.route("/api/account/walletHome", r -> {
            Doctor d = bySession(r.get("sessionId"));
            double settling = settling(d);
            double withdrawing = -d.records.stream().mapToDouble(x -> (Double) x.get("amount")).filter(a -> a < 0).sum();
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("allMoneyWithPrepbalance", String.format("%.2f", settling + withdrawing));
            account.put("settlingbalance", settling);
            Protocols.Content content = server.protocols.content("hh_withdraw");
            Map<String, Object> protocol = new LinkedHashMap<>();
            protocol.put("title", "提现协议");
            protocol.put("content", server.protocols.page(content));
            int authhh = ((Number) Double.valueOf(String.valueOf(d.info.get("authhh")))).intValue();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("loginInfo", pick(d.info, CERTIFICATE));
            answer.put("tips", authhh == 1 ? "" : authhh == 2 ? "认证未通过，请修改后重新提交" : "认证资料审核中，请完善资料后再提现");
            answer.put("protocolInfo", protocol);
            answer.put("account", account);
            return answer;
        });
        server.route("/api/account/getBankList", r -> bySession(r.get("sessionId")).cards);
        server.route("/api/account/cashApply", r -> {
            Doctor d = bySession(r.get("sessionId"));
            String id = r.need("bacctId");
            Map<String, Object> card = d.cards.stream().filter(c -> String.valueOf(c.get("id")).equals(id)).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(404, "银行卡不存在"));
            double amount = settling(d);
            if (amount <= 0) throw new StubServer.ApiError(400, "没有可提现的金额");
            Map<String, Object> rec = record("提现至" + card.get("bacctbank"), -amount);
            rec.put("bacctId", card.get("id"));
            d.records.add(rec);
            return null;
        });
        server.route("/api/system/getNews", r -> {
            bySession(r.get("sessionId"));
            Map<String, Object> news = new LinkedHashMap<>();
            news.put("content", NEWS[NEWS.length - 1]);
            return news;
        });
        server.route("/api/doctorTeam/doctor/qrCode", r -> {
            Doctor d = bySession(r.get("sessionId"));
            if (!String.valueOf(d.info.get("doctorid")).equals(r.get("doctorId"))) throw new StubServer.ApiError(403, "无权查看");
            return server.files.url(qrKeys.computeIfAbsent(d.phone, p -> server.files.put("qr.png", qrPng("doctor:" + d.info.get("doctorid")))));
        });
        server.route("/doctor/uploadSign", r -> {
            Doctor d = bySession(r.get("sessionId"));
            String key = r.need("signature");
            if (!server.files.stored.containsKey(key)) throw new StubServer.ApiError(404, "文件不存在");
            d.info.put("signature", server.files.url(key));
            return null;
        });
    }

    private static Map<String, Object> dept(Object id, Object name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }
}
