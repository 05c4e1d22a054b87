/*
 * Part of the backend stand-in: the consent texts (a content id and version per pid) and the
 * doctors' agreements to them.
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
