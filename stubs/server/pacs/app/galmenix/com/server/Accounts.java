/*
 * Part of the backend stand-in: doctors' accounts, registration, login and sessions.
 * Passwords are kept as the app sends them at registration (SHA-1 of the plain password); a login
 * proves it with SHA-1(timestamp + that SHA-1).
 */
package pacs.app.galmenix.com.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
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
    }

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
        byPhone.put(phone, d);
        return d;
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
    }
}
