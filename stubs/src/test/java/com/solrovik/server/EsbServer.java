// Stand-in for the app's server (the "esb" record service, its account, SMS-code and upload
// endpoints), which can't be had. A small working replacement: a record store per gn that really
// saves, filters, sorts, pages and joins what the app sends, accounts answered from the users it
// holds, uploads stored in memory and served back. Seed data: server-seed.json beside it
// (stubs/src/test/resources). Tests start it on a free loopback port and reach it through the JVM
// HTTP proxy setting (see startAndProxy); `main` starts it standalone.
package com.solrovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class EsbServer {

    /** One operation: gets the request, answers the reply object (success and what callers read). */
    public interface Op {
        JsonObject run(Req req) throws Exception;
    }

    private static final String ID = "_id";   // internal code of a stored record or child
    private static final String SESSION = "JSESSIONID";
    private static final String PASSWORD = "dengLuMM";   // kept, never answered

    private final HttpServer http;
    private final Map<String, Op> ops = new HashMap<>();
    /** gn -> (code -> record). */
    private final Map<String, LinkedHashMap<Integer, JsonObject>> store = new HashMap<>();
    /** gn -> name of its code field (e.g. qd -> qiuDuiDM); code field name -> gn. */
    private final Map<String, String> codeOf = new HashMap<>();
    private final Map<String, String> gnOfCode = new HashMap<>();
    /** gn -> columns a full record shows (null when unset). */
    private final Map<String, List<String>> columns = new HashMap<>();
    private final AtomicInteger childSeq = new AtomicInteger(1);
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    // ---------------------------------------------------------------- operations (one line each)

    private void registerOps() {
        op("*", "save", this::save);
        op("*", "select", this::list);
        op("*", "list", this::list);
        op("*", "listvalid", this::list);
        op("*", "delete", this::delete);
        op("*", "batchdelete", this::batchDelete);

        op("dxyzm", "signupcode", this::signupCode);
        op("dxyzm", "mccode", this::resetCode);
        op("dxyzm", "sjhyz", this::checkCode);
        op("yh", "register", this::register);
        op("yh", "login", this::login);
        op("yh", "setsjmm", this::setPhonePassword);
        op("yh", "cpd", this::changePassword);
        op("yh", "yhxx", this::userInfo);
        op("yh", "lhdl", this::jointLogin);
        op("yh", "setwxid", this::jointLogin);

        op("qd", "save", this::teamSave);
        op("wdgz", "save", this::followSave);
        op("wdgz", "delete", this::followDelete);
        op("wdgz", "list", this::followList);
        op("wdgz", "gzwd_list", this::followerList);
    }

    /** Adds an operation; gn "*" applies to every gn that has no own operation of that name. */
    public void op(String gn, String cz, Op op) {
        ops.put(gn + "/" + cz, op);
    }

    // ---------------------------------------------------------------- start / stop

    private EsbServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "esb-server");
            t.setDaemon(true);
            return t;
        }));
        registerOps();
        loadSeed();
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public static EsbServer start(int port) throws IOException {
        return new EsbServer(port);
    }

    /** Starts on a free port and points the JVM's plain-HTTP proxy at it. */
    public static EsbServer startAndProxy() throws IOException {
        EsbServer server = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to this phone number, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The stored records of a gn, as a full reply shows them. */
    public synchronized JsonArray rows(String gn) {
        JsonArray out = new JsonArray();
        for (JsonObject r : table(gn).values()) out.add(full(new Node(r, gn), 0));
        return out;
    }

    public static void main(String[] args) throws IOException {
        EsbServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("EsbServer listening on 127.0.0.1:" + server.port()
                + " (use it as the HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) path = "/";
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
            } else if (path.endsWith("/upload")) {
                Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
                JsonObject reply;
                synchronized (this) {
                    reply = upload(params, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
                }
                send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/esb")) {
                Req req = new Req(ex);
                JsonObject reply;
                synchronized (this) {
                    Op op = ops.get(req.gn + "/" + req.cz);
                    if (op == null) op = ops.get("*/" + req.cz);
                    reply = op == null ? fail("未知操作: gn=" + req.gn + " cz=" + req.cz) : op.run(req);
                }
                if (req.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
                send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    fail("服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Form and query strings. The app's hand-built bodies put raw JSON in the values, so a field
     * starts only where '&' is followed by a name and '='; values are decoded like a servlet would,
     * leaving a '%' that starts no escape as it is.
     */
    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&(?=[A-Za-z_][A-Za-z0-9_]*=)")) {
            int eq = pair.indexOf('=');
            if (eq < 0) out.put(decode(pair), "");
            else out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        String safe = s.replaceAll("%(?![0-9A-Fa-f]{2})", "%25");
        try {
            return URLDecoder.decode(safe, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** One /esb request: gn, cz, query-string and form fields, the session's user. */
    public class Req {
        public final String gn;
        public final String cz;
        public final Map<String, String> params;
        public final Map<String, String> form;
        final String sessionToken;
        String setCookie;

        Req(HttpExchange ex) throws IOException {
            params = parseForm(ex.getRequestURI().getRawQuery());
            form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            gn = params.getOrDefault("gn", "");
            cz = params.getOrDefault("cz", "");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            String token = null;
            if (cookie != null) {
                for (String c : cookie.split("[;,]")) {
                    String t = c.trim();
                    if (t.startsWith(SESSION + "=")) token = t.substring(SESSION.length() + 1);
                }
            }
            sessionToken = token;
        }

        /** A form field (else a query-string field) parsed as lenient JSON; null when absent or blank. */
        public JsonElement json(String name) {
            String v = form.containsKey(name) ? form.get(name) : params.get(name);
            if (v == null || v.trim().isEmpty()) return null;
            try {
                return JsonParser.parseString(v);
            } catch (Exception e) {
                return new JsonPrimitive(v);
            }
        }

        public JsonObject rowsObject() {
            JsonElement e = json("rows");
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public int intParam(String name, int dflt) {
            String v = form.containsKey(name) ? form.get(name) : params.get(name);
            try {
                return v == null || v.trim().isEmpty() ? dflt : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The logged-in user's record, or null. */
        public JsonObject user() {
            Integer id = sessionToken == null ? null : sessions.get(sessionToken);
            return id == null ? null : table("yh").get(id);
        }

        void logIn(int userId) {
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, userId);
            setCookie = SESSION + "=" + token + "; Path=/";
        }
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errorMsg", "");
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorMsg", msg);
        return o;
    }

    // ---------------------------------------------------------------- store, codes and relations

    LinkedHashMap<Integer, JsonObject> table(String gn) {
        return store.computeIfAbsent(gn, k -> new LinkedHashMap<>());
    }

    /** The gn a code field name belongs to: from the seed's table, else the initials of its stem (qiuDuiLBDM -> qdlb). */
    String gnOfCode(String codeName) {
        String known = gnOfCode.get(codeName);
        if (known != null) return known;
        String stem = codeName.endsWith("DM") ? codeName.substring(0, codeName.length() - 2) : codeName;
        if (stem.isEmpty()) return stem;
        StringBuilder initials = new StringBuilder().append(stem.charAt(0));
        for (char c : stem.substring(1).toCharArray()) if (Character.isUpperCase(c)) initials.append(c);
        String a = initials.toString().toLowerCase();
        return store.containsKey(a) || !store.containsKey(stem.toLowerCase()) ? a : stem.toLowerCase();
    }

    int nextCode(String gn) {
        int max = 0;
        for (int k : table(gn).keySet()) max = Math.max(max, k);
        return max + 1;
    }

    /** A stored object seen from a gn (null for a child held inside a record). */
    final class Node {
        final JsonObject obj;
        final String gn;

        Node(JsonObject obj, String gn) {
            this.obj = obj;
            this.gn = gn;
        }

        Integer code() {
            return obj.has(ID) ? obj.get(ID).getAsInt() : null;
        }
    }

    /** A reference to another record: an object with just its code, e.g. {"xianDM":5}. */
    static boolean isRef(JsonElement e) {
        if (e == null || !e.isJsonObject() || e.getAsJsonObject().size() != 1) return false;
        Map.Entry<String, JsonElement> only = e.getAsJsonObject().entrySet().iterator().next();
        return only.getKey().endsWith("DM") && only.getValue().isJsonPrimitive();
    }

    /** The node a stored value stands for: a reference resolved to its record, or a held child. */
    Node nodeOf(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        if (isRef(o)) {
            Map.Entry<String, JsonElement> only = o.entrySet().iterator().next();
            String gn = gnOfCode(only.getKey());
            Integer code = asInt(only.getValue());
            JsonObject target = code == null ? null : table(gn).get(code);
            if (target != null) return new Node(target, gn);
            JsonObject stub = o.deepCopy();
            if (code != null) stub.addProperty(ID, code);
            return new Node(stub, gn);
        }
        return new Node(o, null);
    }

    static Integer asInt(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? null : new BigDecimal(e.getAsString().trim()).intValueExact();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * One field of a node. A field the object holds answers itself. A code field it doesn't hold
     * answers the node's own code when it is this gn's code (or "id", or a child's code); a code
     * field held by one of its references answers that reference's code (a foreign key).
     */
    JsonElement get(Node n, String f) {
        JsonElement v = n.obj.get(f);
        if (v != null && !v.isJsonNull()) return v;
        boolean codeName = f.endsWith("DM") || f.equals("id");
        if (!codeName || n.code() == null) return JsonNull.INSTANCE;
        if (f.equals("id") || n.gn == null || f.equals(codeOf.get(n.gn)) || n.gn.equals(gnOfCode(f))) {
            return new JsonPrimitive(n.code());
        }
        for (Map.Entry<String, JsonElement> e : n.obj.entrySet()) {
            if (isRef(e.getValue()) && e.getValue().getAsJsonObject().has(f)) return e.getValue().getAsJsonObject().get(f);
        }
        if (!codeOf.containsKey(n.gn)) {
            codeOf.put(n.gn, f);
            return new JsonPrimitive(n.code());
        }
        return JsonNull.INSTANCE;
    }

    /** The values a dotted path reaches (through references and held lists). */
    List<JsonElement> values(Node n, String path) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(n);
        String[] parts = path.split("\\.");
        List<JsonElement> out = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            List<Node> next = new ArrayList<>();
            for (Node cur : nodes) {
                JsonElement v = get(cur, parts[i]);
                List<JsonElement> items = new ArrayList<>();
                if (v.isJsonArray()) v.getAsJsonArray().forEach(items::add);
                else items.add(v);
                for (JsonElement item : items) {
                    if (i == parts.length - 1) out.add(item);
                    else if (item.isJsonObject()) next.add(nodeOf(item));
                }
            }
            nodes = next;
        }
        return out;
    }

    /** A record as `fields` asks: names, or {name, fields} for related records; none = everything. */
    JsonObject project(Node n, JsonArray fields, int depth) {
        if (fields == null || fields.size() == 0) return full(n, depth);
        JsonObject out = new JsonObject();
        for (JsonElement f : fields) {
            if (f.isJsonPrimitive()) {
                String name = f.getAsString();
                if (name.equals(PASSWORD)) continue;
                out.add(name, expand(get(n, name), null, depth + 1));
            } else if (f.isJsonObject() && f.getAsJsonObject().has("name")) {
                String name = f.getAsJsonObject().get("name").getAsString();
                JsonElement sub = f.getAsJsonObject().get("fields");
                out.add(name, expand(get(n, name), sub != null && sub.isJsonArray() ? sub.getAsJsonArray() : null, depth + 1));
            }
        }
        return out;
    }

    JsonElement expand(JsonElement v, JsonArray fields, int depth) {
        if (v == null || v.isJsonNull() || v.isJsonPrimitive()) return v == null ? JsonNull.INSTANCE : v;
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(expand(e, fields, depth));
            return out;
        }
        if (depth > 5) return v;
        return project(nodeOf(v), fields, depth);
    }

    /** Everything a record holds, related records expanded, its code under the gn's code name. */
    JsonObject full(Node n, int depth) {
        JsonObject out = new JsonObject();
        if (n.gn != null && n.code() != null) {
            out.addProperty(codeOf.getOrDefault(n.gn, "id"), n.code());
            for (String c : columns.getOrDefault(n.gn, new ArrayList<>())) out.add(c, JsonNull.INSTANCE);
        } else if (n.code() != null) {
            out.addProperty("id", n.code());
        }
        for (Map.Entry<String, JsonElement> e : n.obj.entrySet()) {
            if (e.getKey().equals(ID) || e.getKey().equals(PASSWORD)) continue;
            out.add(e.getKey(), depth > 4 ? e.getValue() : expand(e.getValue(), null, depth + 1));
        }
        return out;
    }

    /** Copies a record's fields in; held lists take {append:[...], remove:[{id}]} or a whole array. */
    void apply(JsonObject target, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (k.equals("id") || k.equals(ID)) continue;
            if (v.isJsonObject() && (v.getAsJsonObject().has("append") || v.getAsJsonObject().has("remove"))) {
                JsonArray list = target.has(k) && target.get(k).isJsonArray() ? target.getAsJsonArray(k) : new JsonArray();
                JsonElement remove = v.getAsJsonObject().get("remove");
                if (remove != null && remove.isJsonArray()) {
                    Set<Integer> gone = new HashSet<>();
                    for (JsonElement r : remove.getAsJsonArray()) {
                        gone.add(asInt(r.isJsonObject() ? r.getAsJsonObject().get("id") : r));
                    }
                    JsonArray kept = new JsonArray();
                    for (JsonElement c : list) if (!gone.contains(asInt(c.getAsJsonObject().get(ID)))) kept.add(c);
                    list = kept;
                }
                JsonElement append = v.getAsJsonObject().get("append");
                if (append != null && append.isJsonArray()) {
                    for (JsonElement c : append.getAsJsonArray()) list.add(child(c));
                }
                target.add(k, list);
            } else if (v.isJsonArray()) {
                JsonArray list = new JsonArray();
                for (JsonElement c : v.getAsJsonArray()) list.add(c.isJsonObject() && !isRef(c) ? child(c) : c.deepCopy());
                target.add(k, list);
            } else {
                target.add(k, v.deepCopy());
            }
        }
    }

    JsonElement child(JsonElement c) {
        if (!c.isJsonObject() || isRef(c)) return c.deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty(ID, childSeq.getAndIncrement());
        apply(o, c.getAsJsonObject());
        return o;
    }

    /** The stored record a saved or deleted row names: by "id" or by the gn's own code field. */
    Integer codeIn(String gn, JsonObject row) {
        if (row.has("id")) return asInt(row.get("id"));
        String code = codeOf.get(gn);
        if (code != null && row.has(code)) return asInt(row.get(code));
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (e.getKey().endsWith("DM") && e.getValue().isJsonPrimitive() && gn.equals(gnOfCode(e.getKey()))) {
                return asInt(e.getValue());
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Inserts a record, stamping its entry date and (when someone is logged in) its owner. */
    JsonObject insert(String gn, JsonObject row, JsonObject user) {
        int code = nextCode(gn);
        JsonObject rec = new JsonObject();
        rec.addProperty(ID, code);
        apply(rec, row);
        if (!rec.has("luRuRQ")) rec.addProperty("luRuRQ", now());
        if (user != null && !rec.has("suoYouZhe")) {
            JsonObject owner = new JsonObject();
            owner.addProperty("yongHuDM", user.get(ID).getAsInt());
            rec.add("suoYouZhe", owner);
        }
        table(gn).put(code, rec);
        return rec;
    }

    // ---------------------------------------------------------------- generic operations

    JsonObject save(Req req) {
        JsonElement rowsEl = req.json("rows");
        if (rowsEl == null) return fail("没有要保存的数据");
        if (rowsEl.isJsonPrimitive()) return fail("数据格式错误");
        List<JsonObject> append = new ArrayList<>();
        List<JsonObject> update = new ArrayList<>();
        if (rowsEl.isJsonArray()) {
            rowsEl.getAsJsonArray().forEach(e -> append.add(e.getAsJsonObject()));
        } else if (rowsEl.isJsonObject()) {
            JsonObject r = rowsEl.getAsJsonObject();
            if (r.has("append") || r.has("update")) {
                if (r.has("append")) r.getAsJsonArray("append").forEach(e -> append.add(e.getAsJsonObject()));
                if (r.has("update")) r.getAsJsonArray("update").forEach(e -> update.add(e.getAsJsonObject()));
            } else {
                append.add(r);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : update) {
            Integer code = codeIn(req.gn, row);
            JsonObject rec = code == null ? null : table(req.gn).get(code);
            if (rec == null) return fail("要修改的记录不存在");
            apply(rec, row);
            out.add(full(new Node(rec, req.gn), 0));
        }
        for (JsonObject row : append) {
            Integer code = codeIn(req.gn, row);
            JsonObject rec = code == null ? null : table(req.gn).get(code);
            if (rec != null) apply(rec, row);
            else rec = insert(req.gn, row, req.user());
            out.add(full(new Node(rec, req.gn), 0));
        }
        JsonObject reply = ok();
        reply.add("rows", out);
        return reply;
    }

    /** select, list, listvalid: query filters, orderBy, start/limit, fields. */
    JsonObject list(Req req) {
        List<Node> hits = new ArrayList<>();
        JsonElement query = req.json("query");
        for (JsonObject rec : table(req.gn).values()) {
            Node n = new Node(rec, req.gn);
            if (matchesAll(n, query)) hits.add(n);
        }
        JsonElement orderBy = req.json("orderBy");
        if (orderBy != null && orderBy.isJsonArray()) {
            Comparator<Node> cmp = null;
            for (JsonElement o : orderBy.getAsJsonArray()) {
                if (!o.isJsonObject() || !o.getAsJsonObject().has("property")) continue;
                String prop = o.getAsJsonObject().get("property").getAsString();
                boolean desc = o.getAsJsonObject().has("dir") && "DESC".equalsIgnoreCase(o.getAsJsonObject().get("dir").getAsString());
                Comparator<Node> c = (a, b) -> compare(first(values(a, prop)), first(values(b, prop)));
                if (desc) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            if (cmp != null) hits.sort(cmp);
        }
        int total = hits.size();
        int start = Math.max(0, req.intParam("start", 0));
        int limit = req.intParam("limit", 0);
        int end = limit > 0 ? Math.min(total, start + limit) : total;
        JsonElement fields = req.json("fields");
        JsonArray out = new JsonArray();
        for (int i = start; i < end; i++) {
            out.add(project(hits.get(i), fields != null && fields.isJsonArray() ? fields.getAsJsonArray() : null, 0));
        }
        JsonObject reply = ok();
        reply.add("rows", out);
        reply.addProperty("total", total);
        return reply;
    }

    JsonObject delete(Req req) {
        Integer code = asInt(req.json("id"));
        if (code == null) code = codeIn(req.gn, req.rowsObject());
        if (code == null || table(req.gn).remove(code) == null) return fail("要删除的记录不存在");
        return ok();
    }

    JsonObject batchDelete(Req req) {
        JsonElement ids = req.rowsObject().get("ids");
        int removed = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                Integer code = asInt(e.isJsonObject() ? e.getAsJsonObject().get("id") : e);
                if (code != null && table(req.gn).remove(code) != null) removed++;
            }
        }
        JsonObject reply = ok();
        reply.addProperty("total", removed);
        return reply;
    }

    // ---------------------------------------------------------------- filters

    boolean matchesAll(Node n, JsonElement query) {
        if (query == null || !query.isJsonArray()) return true;
        for (JsonElement c : query.getAsJsonArray()) {
            if (!c.isJsonObject() || !c.getAsJsonObject().has("property")) continue;   // null / {} slots
            if (!matches(n, c.getAsJsonObject())) return false;
        }
        return true;
    }

    /** One condition {property, operator, value, assist:[more properties, any may match]}. */
    boolean matches(Node n, JsonObject c) {
        List<String> props = new ArrayList<>();
        props.add(c.get("property").getAsString());
        if (c.has("assist") && c.get("assist").isJsonArray()) c.getAsJsonArray("assist").forEach(p -> props.add(p.getAsString()));
        String op = c.has("operator") ? c.get("operator").getAsString().trim().toLowerCase() : "=";
        JsonElement value = c.has("value") ? c.get("value") : JsonNull.INSTANCE;
        for (String p : props) {
            List<JsonElement> vals = values(n, p);
            boolean hit;
            if (op.equals("<>") || op.equals("!=") || op.equals("ne")) {
                hit = true;
                for (JsonElement v : vals) if (test(v, "=", value)) hit = false;
            } else {
                hit = false;
                for (JsonElement v : vals) if (test(v, op, value)) hit = true;
            }
            if (hit) return true;
        }
        return false;
    }

    boolean test(JsonElement v, String op, JsonElement value) {
        switch (op) {
            case "=": case "==": case "eq":
                if (value.isJsonNull()) return v.isJsonNull();
                return !v.isJsonNull() && compare(v, value) == 0;
            case "<": case "lt": return !v.isJsonNull() && compare(v, value) < 0;
            case "<=": case "le": return !v.isJsonNull() && compare(v, value) <= 0;
            case ">": case "gt": return !v.isJsonNull() && compare(v, value) > 0;
            case ">=": case "ge": return !v.isJsonNull() && compare(v, value) >= 0;
            case "like": {
                if (v.isJsonNull() || !v.isJsonPrimitive()) return false;
                String pattern = value.getAsString();
                String s = v.getAsString();
                if (!pattern.contains("%")) return s.toLowerCase().contains(pattern.toLowerCase());
                StringBuilder re = new StringBuilder();
                for (String part : pattern.split("%", -1)) re.append(Pattern.quote(part)).append(".*");
                return Pattern.compile("(?is)" + re.substring(0, re.length() - 2)).matcher(s).matches();
            }
            case "in": {
                for (String w : listOf(value)) if (!v.isJsonNull() && compare(v, new JsonPrimitive(w)) == 0) return true;
                return false;
            }
            case "inset": {   // comma lists on both sides share an item
                if (v.isJsonNull() || !v.isJsonPrimitive()) return false;
                Set<String> have = new HashSet<>();
                for (String s : v.getAsString().split(",")) have.add(s.trim());
                for (String w : listOf(value)) if (have.contains(w)) return true;
                return false;
            }
            default:
                return false;
        }
    }

    static List<String> listOf(JsonElement value) {
        List<String> out = new ArrayList<>();
        if (value.isJsonArray()) value.getAsJsonArray().forEach(e -> out.add(e.getAsString().trim()));
        else if (!value.isJsonNull()) for (String s : value.getAsString().split(",")) out.add(s.trim());
        return out;
    }

    static JsonElement first(List<JsonElement> vals) {
        return vals.isEmpty() ? JsonNull.INSTANCE : vals.get(0);
    }

    /** Numbers as numbers, everything else as text; null first. */
    static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull() || !a.isJsonPrimitive();
        boolean bn = b == null || b.isJsonNull() || !b.isJsonPrimitive();
        if (an || bn) return an == bn ? 0 : (an ? -1 : 1);
        String x = a.getAsString().trim();
        String y = b.getAsString().trim();
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    // ---------------------------------------------------------------- accounts

    JsonObject userByPhone(String phone) {
        for (JsonObject u : table("yh").values()) {
            if (u.has("dengLuDH") && u.get("dengLuDH").getAsString().equals(phone)) return u;
        }
        return null;
    }

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[EsbServer] SMS code for " + phone + ": " + code);
        return code;
    }

    boolean codeOk(String phone, JsonElement code) {
        return phone != null && code != null && !code.isJsonNull() && code.getAsString().equals(smsCodes.get(phone));
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    JsonObject signupCode(Req req) {
        String phone = str(req.rowsObject(), "sjhm");
        if (phone == null || phone.isEmpty()) return fail("手机号不能为空");
        if (userByPhone(phone) != null) return fail("该手机号已注册");
        sendCode(phone);
        return ok();
    }

    JsonObject resetCode(Req req) {
        String phone = str(req.rowsObject(), "sjhm");
        if (phone == null || userByPhone(phone) == null) return fail("该手机号未注册");
        sendCode(phone);
        return ok();
    }

    /** Checks a reset code; answers the account's id. */
    JsonObject checkCode(Req req) {
        JsonObject rows = req.rowsObject();
        String phone = str(rows, "sjhm");
        if (!codeOk(phone, rows.get("vcode"))) return fail("验证码错误");
        JsonObject user = userByPhone(phone);
        if (user == null) return fail("该手机号未注册");
        smsCodes.remove(phone);
        JsonObject reply = ok();
        reply.addProperty("id", user.get(ID).getAsInt());
        return reply;
    }

    JsonObject newUser(String phone, String password, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("dengLuDH", phone);
        row.addProperty("shouJiHM", phone);
        row.addProperty("dengLuMM", password);
        row.addProperty("yongHuMC", name);
        row.addProperty("jiFen", 0);
        row.addProperty("fenSiSL", 0);
        row.addProperty("guanZhuSL", 0);
        return insert("yh", row, null);
    }

    JsonObject register(Req req) {
        JsonObject rows = req.rowsObject();
        String phone = str(rows, "user_mobile");
        String password = str(rows, "user_password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) return fail("手机号和密码不能为空");
        if (userByPhone(phone) != null) return fail("该手机号已注册");
        if (!codeOk(phone, rows.get("user_mobile_vcode"))) return fail("验证码错误");
        smsCodes.remove(phone);
        String name = (str(rows, "user_last_name") == null ? "" : str(rows, "user_last_name"))
                + (str(rows, "user_first_name") == null ? "" : str(rows, "user_first_name"));
        JsonObject user = newUser(phone, password, name);
        req.logIn(user.get(ID).getAsInt());
        JsonObject reply = ok();
        reply.addProperty("bm", user.get(ID).getAsInt());
        return reply;
    }

    /** Sets the password of a phone number after its SMS code; creates the account if new. */
    JsonObject setPhonePassword(Req req) {
        JsonObject rows = req.rowsObject();
        String phone = str(rows, "sjhm");
        String password = str(rows, "mm");
        if (phone == null || password == null || password.isEmpty()) return fail("手机号和密码不能为空");
        if (!codeOk(phone, rows.get("yzm"))) return fail("验证码错误");
        smsCodes.remove(phone);
        JsonObject user = userByPhone(phone);
        if (user == null) user = newUser(phone, password, "user" + phone.substring(Math.max(0, phone.length() - 4)));
        else user.addProperty("dengLuMM", password);
        req.logIn(user.get(ID).getAsInt());
        JsonObject reply = ok();
        reply.addProperty("bm", user.get(ID).getAsInt());
        return reply;
    }

    JsonObject changePassword(Req req) {
        JsonObject rows = req.rowsObject();
        Integer id = asInt(rows.get("id"));
        JsonObject user = id == null ? null : table("yh").get(id);
        String password = str(rows, "pwd");
        if (user == null) return fail("用户不存在");
        if (password == null || password.isEmpty()) return fail("密码不能为空");
        user.addProperty("dengLuMM", password);
        return ok();
    }

    JsonObject login(Req req) {
        String phone = req.form.get("dengLuDH");
        String password = req.form.get("dengLuMM");
        JsonObject user = phone == null ? null : userByPhone(phone);
        if (user == null || password == null || !password.equals(str(user, "dengLuMM"))) return fail("用户名或密码错误");
        req.logIn(user.get(ID).getAsInt());
        JsonObject reply = ok();
        reply.addProperty("bm", user.get(ID).getAsInt());
        return reply;
    }

    /** The logged-in user's record, shaped by `fields` when given. */
    JsonObject userInfo(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("未登录");
        JsonElement fields = req.json("fields");
        JsonObject row = project(new Node(user, "yh"), fields != null && fields.isJsonArray() ? fields.getAsJsonArray() : null, 0);
        JsonObject reply = ok();
        JsonArray rows = new JsonArray();
        rows.add(row);
        reply.add("rows", rows);
        return reply;
    }

    /** QQ/WeChat login: the sign-in stand-in never completes, so neither does this. */
    JsonObject jointLogin(Req req) {
        return fail("第三方登录暂不可用");
    }

    // ---------------------------------------------------------------- uploads

    /** submit answers one attachment (fjid ...), multiSubmit a list under fjs. */
    JsonObject upload(Map<String, String> params, String contentType, byte[] body) {
        List<Part> parts = parseMultipart(contentType, body);
        JsonArray fjs = new JsonArray();
        for (Part p : parts) {
            if (p.filename == null) continue;
            int code = nextCode("fj");
            String name = p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/files/" + code + "/" + (name.isEmpty() ? "file" : name);
            JsonObject rec = new JsonObject();
            rec.addProperty(ID, code);
            rec.addProperty("cunChuWJM", path);
            rec.addProperty("suoLueTuWJM", path);
            rec.addProperty("shangChuanWJM", p.filename);
            rec.addProperty("fuJianLX", params.getOrDefault("attachType", ""));
            rec.addProperty("wenJianDX", p.data.length);
            rec.addProperty("luRuRQ", now());
            table("fj").put(code, rec);
            files.put(code, p.data);
            JsonObject fj = full(new Node(rec, "fj"), 0);
            fj.addProperty("fjid", code);
            fjs.add(fj);
        }
        if (fjs.size() == 0) return fail("没有上传文件");
        JsonObject reply = ok();
        if ("multiSubmit".equals(params.get("method"))) {
            reply.add("fjs", fjs);
        } else {
            for (Map.Entry<String, JsonElement> e : fjs.get(0).getAsJsonObject().entrySet()) reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Integer code = parts.length > 2 ? asInt(new JsonPrimitive(parts[2])) : null;
        byte[] data;
        synchronized (this) {
            data = code == null ? null : files.get(code);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(new File(path).toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> out = new ArrayList<>();
        if (contentType == null || !contentType.contains("boundary=")) return out;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;   // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;   // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- teams and follows

    /** qd/save: a new team starts with its creator as its one member and no followers. */
    JsonObject teamSave(Req req) {
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            if (req.user() == null) return fail("请先登录");
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                JsonObject row = e.getAsJsonObject();
                if (codeIn("qd", row) != null) continue;
                if (!row.has("qiuDuiMC") || row.get("qiuDuiMC").getAsString().trim().isEmpty()) return fail("请输入球队名称");
                if (!row.has("qiuDuiRS")) row.addProperty("qiuDuiRS", 1);
                if (!row.has("guanZhuRS")) row.addProperty("guanZhuRS", 0);
                if (!row.has("pingJunNL")) row.addProperty("pingJunNL", "");
                if (!row.has("shiFouJS")) row.addProperty("shiFouJS", false);
            }
            req.form.put("rows", rowsEl.toString());
        }
        return save(req);
    }

    /** wdgz/save: the signed-in user follows a team or a person; the team's follower count goes up. */
    JsonObject followSave(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject reply = save(req);
        if (!reply.get("success").getAsBoolean()) return reply;
        JsonObject saved = reply.getAsJsonArray("rows").get(0).getAsJsonObject();
        int gzid = saved.get(codeOf.getOrDefault("wdgz", "id")).getAsInt();
        table("wdgz").get(gzid).addProperty("guanZhuSJ", now());
        JsonObject team = followedTeam(table("wdgz").get(gzid));
        if (team != null) team.addProperty("guanZhuRS", count(team) + 1);
        JsonObject person = followedPerson(table("wdgz").get(gzid));
        if (person != null) {
            // the follower is kept as yongHu, which the "who follows me" list reads
            JsonObject follower = new JsonObject();
            follower.addProperty("yongHuDM", user.get(ID).getAsInt());
            table("wdgz").get(gzid).add("yongHu", follower);
            bump(person, "fenSiSL", 1);
            bump(user, "guanZhuSL", 1);
        }
        reply.addProperty("gzid", gzid);
        return reply;
    }

    /** wdgz/delete: the signed-in user stops following; only their own follow can go. */
    JsonObject followDelete(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer code = asInt(req.json("id"));
        JsonObject rec = code == null ? null : table("wdgz").get(code);
        if (rec == null || !ownedBy(rec, user)) return fail("要删除的记录不存在");
        JsonObject team = followedTeam(rec);
        JsonObject person = followedPerson(rec);
        table("wdgz").remove(code);
        if (team != null) team.addProperty("guanZhuRS", Math.max(0, count(team) - 1));
        if (person != null) {
            bump(person, "fenSiSL", -1);
            bump(user, "guanZhuSL", -1);
        }
        return ok();
    }

    /** wdgz/list: "my follows" are the signed-in user's own follow records. */
    JsonObject followList(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement query = req.json("query");
        JsonArray conditions = query != null && query.isJsonArray() ? query.getAsJsonArray() : new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("property", "suoYouZhe.yongHuDM");
        mine.addProperty("operator", "=");
        mine.addProperty("value", user.get(ID).getAsInt());
        conditions.add(mine);
        req.form.put("query", conditions.toString());
        return list(req);
    }

    /** wdgz/gzwd_list: "who follows me" are the follow records whose followed user is the signed-in user. */
    JsonObject followerList(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement query = req.json("query");
        JsonArray conditions = query != null && query.isJsonArray() ? query.getAsJsonArray() : new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("property", "guanZhuGR.yongHuDM");
        me.addProperty("operator", "=");
        me.addProperty("value", user.get(ID).getAsInt());
        conditions.add(me);
        req.form.put("query", conditions.toString());
        return list(req);
    }

    JsonObject followedPerson(JsonObject follow) {
        JsonElement ref = follow == null ? null : follow.get("guanZhuGR");
        Integer code = ref != null && ref.isJsonObject() ? asInt(ref.getAsJsonObject().get("yongHuDM")) : null;
        return code == null ? null : table("yh").get(code);
    }

    /** Adds delta to a user's counter (fenSiSL, guanZhuSL), never below 0. */
    static void bump(JsonObject user, String counter, int delta) {
        Integer n = user.has(counter) ? asInt(user.get(counter)) : null;
        user.addProperty(counter, Math.max(0, (n == null ? 0 : n) + delta));
    }

    boolean ownedBy(JsonObject rec, JsonObject user) {
        JsonElement owner = rec.get("suoYouZhe");
        return owner != null && owner.isJsonObject() && owner.getAsJsonObject().has("yongHuDM")
                && owner.getAsJsonObject().get("yongHuDM").getAsInt() == user.get(ID).getAsInt();
    }

    JsonObject followedTeam(JsonObject follow) {
        JsonElement ref = follow == null ? null : follow.get("guanZhuQD");
        Integer code = ref != null && ref.isJsonObject() ? asInt(ref.getAsJsonObject().get("qiuDuiDM")) : null;
        return code == null ? null : table("qd").get(code);
    }

    static int count(JsonObject team) {
        Integer n = team.has("guanZhuRS") ? asInt(team.get("guanZhuRS")) : null;
        return n == null ? 0 : n;
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(openSeed(), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("codes").entrySet()) {
            codeOf.put(e.getKey(), e.getValue().getAsString());
            gnOfCode.put(e.getValue().getAsString(), e.getKey());
        }
        if (seed.has("columns")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("columns").entrySet()) {
                List<String> cols = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(c -> cols.add(c.getAsString()));
                columns.put(e.getKey(), cols);
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("records").entrySet()) {
            String gn = e.getKey();
            String codeName = codeOf.get(gn);
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject rec = new JsonObject();
                int code = codeName != null && r.getAsJsonObject().has(codeName)
                        ? r.getAsJsonObject().get(codeName).getAsInt() : nextCode(gn);
                rec.addProperty(ID, code);
                apply(rec, r.getAsJsonObject());
                table(gn).put(code, rec);
            }
        }
    }

    /** server-seed.json from the class path, else from stubs/src/test/resources above the working or class directory. */
    private InputStream openSeed() throws IOException {
        InputStream in = EsbServer.class.getResourceAsStream("/server-seed.json");
        if (in != null) return in;
        List<File> roots = new ArrayList<>();
        roots.add(new File(System.getProperty("user.dir")));
        try {
            roots.add(new File(EsbServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (File root : roots) {
            for (File dir = root.getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/src/test/resources/server-seed.json");
                if (f.isFile()) return Files.newInputStream(f.toPath());
            }
        }
        throw new IOException("server-seed.json not found");
    }
}
