/*
 * Part of the backend stand-in: the consent texts (a content id and version per pid) and the
 * doctors' agreements to them; the agreement pages by type (HHProtocolConfig), and the withdrawal
 * agreement (content id 999, as the wallet agrees to it).
 */
package pacs.app.galmenix.com.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Protocols {
    public static class Content {
        public int id;
        public String version;
        public String pid;
    }

    public static class Agreement {
        public int id;
        public String docVersion;
        public String extra;
    }

    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, Content> byPid = new ConcurrentHashMap<>();
    public final List<Agreement> agreements = new CopyOnWriteArrayList<>();
    /** The agreement pages: type, title, text. Type 1 names the doctor's hospital by a placeholder. */
    static final String[][] PAGES = {
            {"0", "用户协议", "本协议是医生与平台之间关于使用会诊服务的约定。医生应保证注册信息真实，并对会诊意见负责。"},
            {"1", "支付协议", "会诊费用由医院占位符代收，并按平台规则结算给会诊专家。"},
            {"3", "保险协议", "会诊期间的医疗责任保险由平台为医生投保。"},
            {"4", "保险说明", "保险责任以保单约定为准。"},
            {"30008", "数据采集说明", "仅采集会诊所需的病例资料。"},
            {"hh_withdraw", "提现协议", "提现金额将转入医生本人名下的银行卡，平台依法代扣个人所得税。"}};

    public Protocols() {
        Content withdraw = new Content();
        withdraw.id = 999;
        withdraw.version = "1.0";
        withdraw.pid = "hh_withdraw";
        byPid.put(withdraw.pid, withdraw);
    }

    /** The HTML page of a content (its pid is the page's type). */
    public String page(Content c) throws StubServer.ApiError {
        for (String[] p : PAGES) {
            if (p[0].equals(c.pid)) return "<html><body><h3>" + p[1] + "</h3><p>" + p[2] + "</p></body></html>";
        }
        throw new StubServer.ApiError(404, "协议不存在：" + c.pid);
    }

    /** The content of a pid, made at its first request. */
    public Content content(String pid) {
        return byPid.computeIfAbsent(pid, p -> {
            Content c = new Content();
            c.id = ids.incrementAndGet();
            c.version = "1.0";
            c.pid = p;
            return c;
        });
    }

    void register(StubServer server) {
        server.route("/system/getDrugConfirmContent.do", r -> content(r.need("pid")));
        server.route("/api/system/getProtocol", r -> {
            Content c = content(r.need("type"));
            Map<String, Object> answer = new java.util.LinkedHashMap<>();
            answer.put("content", page(c));
            answer.put("id", c.id);
            answer.put("version", c.version);
            return answer;
        });
        server.route("/system/agreeConfirmContentVersion.do", r -> {
            String id = r.need("id");
            boolean known = byPid.values().stream().anyMatch(c -> String.valueOf(c.id).equals(id));
            if (!known) throw new StubServer.ApiError(404, "协议不存在：" + id);
            Agreement a = new Agreement();
            a.id = Integer.parseInt(id);
            a.docVersion = r.get("docVersion");
            a.extra = r.get("extra");
            agreements.add(a);
            return null;
        });
    }
}
