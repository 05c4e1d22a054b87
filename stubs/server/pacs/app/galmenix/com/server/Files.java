/*
 * Part of the backend stand-in: file uploads (the order server's and the family server's
 * /api/file/upload, multipart with one "file" part) and the stored files, served back under
 * /files/<key>.
 */
package pacs.app.galmenix.com.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Files {
    /** The stored files by key, and the name each was sent with. */
    public final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    public final Map<String, String> names = new ConcurrentHashMap<>();
    private String base;

    /** Stores a file and gives its key. */
    public String put(String name, byte[] bytes) {
        int dot = name.lastIndexOf('.');
        String key = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        stored.put(key, bytes);
        names.put(key, name);
        return key;
    }

    /** Where a stored file is served. */
    public String url(String key) {
        return base + "/files/" + key;
    }

    /** The first file part of a multipart body. */
    static byte[] filePart(StubServer.Request r, String[] name) throws StubServer.ApiError {
        if (r.contentType == null || !r.contentType.contains("boundary=")) throw new StubServer.ApiError(400, "没有文件");
        byte[] boundary = ("--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        String b = new String(boundary, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(b);
        while (start >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", start);
            if (headEnd < 0) break;
            String head = text.substring(start, headEnd);
            int next = text.indexOf("\r\n" + b, headEnd);
            if (next < 0) break;
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                name[0] = new String(head.substring(fn + 10, head.indexOf('"', fn + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                return Arrays.copyOfRange(r.raw, headEnd + 4, next);
            }
            start = next + 2;
        }
        throw new StubServer.ApiError(400, "没有文件");
    }

    void register(StubServer server) {
        base = server.url();
        server.route("/api/file/upload", r -> {
            String[] name = {"file"};
            byte[] bytes = filePart(r, name);
            String key = put(name[0], bytes);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("file_key", key);
            answer.put("url", url(key));
            answer.put("time", System.currentTimeMillis());
            return answer;
        });
        server.raw("/files/", r -> {
            String key = r.path.substring("/files/".length());
            byte[] bytes = stored.get(key);
            if (bytes == null) throw new StubServer.ApiError(404, "文件不存在");
            return new StubServer.Raw(type(key), bytes);
        });
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
