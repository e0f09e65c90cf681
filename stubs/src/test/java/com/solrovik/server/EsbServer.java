// Stand-in for the app's server (the "esb" record service, its account, SMS-code and upload
// endpoints), which can't be had. A small working replacement: a record store per gn that really
// saves, filters, sorts, pages and joins what the app sends, accounts answered from the users it
// holds, uploads stored in memory and served back. Seed data: server-seed.json beside it
// (stubs/src/test/resources). Tests start it on a free loopback port and reach it through the JVM
// HTTP and HTTPS proxy settings (see startAndProxy); `main` starts it standalone. Its port takes
// plain proxy requests and CONNECT tunnels: https to the app's hosts is ended here with a
// certificate made at start (JDK keytool, temp folder), which startAndProxy has the JVM trust.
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class EsbServer {

    /** One operation: gets the request, answers the reply object (success and what callers read). */
    public interface Op {
        JsonObject run(Req req) throws Exception;
    }

    private static final String ID = "_id";   // internal code of a stored record or child
    private static final String SESSION = "JSESSIONID";
    private static final String PASSWORD = "dengLuMM";   // kept, never answered

    private final HttpServer http;        // the record service, reached only through the front
    private final ServerSocket front;     // the port callers use (see front())
    private final ExecutorService frontThreads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "esb-front");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Op> ops = new HashMap<>();
    /** gn -> (code -> record). */
    private final Map<String, LinkedHashMap<Integer, JsonObject>> store = new HashMap<>();
    /** gn -> name of its code field (e.g. qd -> qiuDuiDM); code field name -> gn. */
    private final Map<String, String> codeOf = new HashMap<>();
    private final Map<String, String> gnOfCode = new HashMap<>();
    /** gn -> columns a record answers when unset: null, or the column's default (e.g. false). */
    private final Map<String, Map<String, JsonElement>> columns = new HashMap<>();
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
        op("qd", "wdqd", this::myTeams);
        op("wdgz", "save", this::followSave);
        op("wdgz", "delete", this::followDelete);
        op("wdgz", "list", this::followList);
        op("wdgz", "gzwd_list", this::followerList);

        // my tab: role flags, wallet, bank cards, points, favourites, my posts
        op("ryjs", "save", this::roleFlagsSave);
        op("ryjs", "list", this::roleFlagsMine);
        for (String gn : ROLE_FLAGS.keySet()) {
            op(gn, "save", this::roleSave);
            op(gn, "delete", this::roleDelete);
        }
        for (String gn : new String[]{"zwmx", "jfmx", "yxzh", "wdsz", "yz", "zmqy", "xzqd", "jh", "st", "zmjl", "zcp", "zsx", "lzz"}) {
            op(gn, "list", this::mine);
        }
        op("yh", "zhje", this::balance);
        op("yh", "list", this::userInfo);   // the wallet's balance: the signed-in user's own record
        op("yh", "cz", this::recharge);
        op("yh", "zz", this::transfer);
        op("tx", "save", this::withdraw);
        op("yxzh", "save", this::bankCardSave);
        op("yz", "qx", this::cancelChallenge);
        op("yz", "listvalid", this::publishedChallenges);

        op("yz", "save", this::challengeSave);
        op("yz", "yuezzf", this::challengeDeposit);
        op("yz", "yz", this::challengeAccept);
        op("yz", "ty", this::challengeAnswer);
        op("yz", "jj", this::challengeAnswer);
        op("xzqd", "save", this::lookingForTeamSave);
        op("qy", "list", this::myPlayers);
        op("qd", "sqrd", this::applyToTeam);
        op("qd", "yqrd", this::inviteToTeam);

        // news tab: a user's own messages, answering team affairs, team notices
        op("xx", "list", this::myMessages);
        op("qdcy", "sqrdty", this::answerTeamAffair);
        op("qdcy", "sqrdjj", this::answerTeamAffair);
        op("qdcy", "yqrdty", this::answerTeamAffair);
        op("qdcy", "yqrdjj", this::answerTeamAffair);
        op("qd", "qdtz", this::teamNotice);

        // community content: news and forum posts, dynamics, events
        op("lt", "save", this::postSave);
        op("lt", "dz", this::postLike);
        op("lt", "hf", this::postReply);
        op("grdt", "save", this::dynamicSave);
        op("grdt", "dz", this::dynamicLike);
        op("grdt", "hf", this::dynamicReply);
        op("hd", "hf", this::eventReply);
        op("hd", "bm", this::eventSignUp);
        op("hd", "qxbm", this::eventCancel);
        op("hdbm", "list", this::mine);
        myTeamOps();
        reviewOps();
        courtManagerOps();
    }

    /** Adds an operation; gn "*" applies to every gn that has no own operation of that name. */
    public void op(String gn, String cz, Op op) {
        ops.put(gn + "/" + cz, op);
    }

    // ---------------------------------------------------------------- start / stop

    private EsbServer(int port) throws IOException {
        tls();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "esb-server");
            t.setDaemon(true);
            return t;
        }));
        registerOps();
        loadSeed();
        http.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        frontThreads.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    frontThreads.execute(() -> front(s));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public static EsbServer start(int port) throws IOException {
        return new EsbServer(port);
    }

    /**
     * Starts on a free port and points the JVM's HTTP and HTTPS proxies at it; TLS clients made
     * afterwards trust its certificate (the JVM trust store setting; nothing else is reached).
     */
    public static EsbServer startAndProxy() throws IOException {
        EsbServer server = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        trustItsCertificate();
        return server;
    }

    /**
     * Makes the certificate (once per JVM) and has TLS clients made from now on trust it. The test
     * run calls this before any test (TrustAtStart), since the app makes its HTTP client when it
     * starts, before a test starts the server.
     */
    public static synchronized void trustItsCertificate() throws IOException {
        tls();
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", TLS_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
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
                + " (use it as the HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + "; for https also -Dhttps.proxyHost/-Dhttps.proxyPort and -Djavax.net.ssl.trustStore="
                + trustStore + " -Djavax.net.ssl.trustStorePassword=" + TLS_PASS + ")");
    }

    // ---------------------------------------------------------------- front: proxy and https

    /**
     * The port's front: a plain request's bytes go through to the record service unchanged; a
     * CONNECT (https through the proxy) is answered, its TLS ended here with the certificate below
     * and the decrypted stream handed on the same way.
     */
    private void front(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String line = readLine(in);
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            if (line.startsWith("CONNECT ")) {
                while (!readLine(in).isEmpty()) { }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket tls = (SSLSocket) tls().getSocketFactory().createSocket(client, null, client.getPort(), true);
                tls.setUseClientMode(false);
                pipe(tls, inner, new byte[0]);
            } else {
                pipe(client, inner, (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    /** Copies both ways until either side ends, then closes both. */
    private void pipe(Socket a, Socket b, byte[] first) throws IOException {
        b.getOutputStream().write(first);
        frontThreads.execute(() -> copy(b, a));
        copy(a, b);
    }

    private static void copy(Socket from, Socket to) {
        try {
            byte[] buf = new byte[8192];
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side gone
        }
        closeQuietly(from);
        closeQuietly(to);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** Hosts the app reaches by https://, all answered by this replacement. */
    private static final String[] TLS_HOSTS = {"www.app-server.example", "www.sportsapp.example", "www.upload-server.example"};
    private static final String TLS_PASS = "esbserver";
    private static SSLContext tlsContext;
    private static File trustStore;

    /**
     * A self-made certificate for TLS_HOSTS (JDK keytool, once per JVM, in a temp folder named by
     * the JVM-wide property esb.tls.dir, so that this class loaded again by Robolectric's class
     * loader uses the same one) and a trust store holding just that certificate.
     */
    private static synchronized SSLContext tls() throws IOException {
        if (tlsContext != null) return tlsContext;
        try {
            String made = System.getProperty("esb.tls.dir");
            File dir = made != null ? new File(made) : Files.createTempDirectory("esb-tls").toFile();
            File keys = new File(dir, "server.p12");
            trustStore = new File(dir, "trust.p12");
            if (made == null) {
                dir.deleteOnExit();   // runs after the files' (reverse order)
                StringBuilder san = new StringBuilder();
                for (String h : TLS_HOSTS) san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(h);
                Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                        "-genkeypair", "-alias", "esb", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=" + TLS_HOSTS[0], "-ext", san.toString(), "-storetype", "PKCS12",
                        "-keystore", keys.getPath(), "-storepass", TLS_PASS, "-keypass", TLS_PASS)
                        .redirectErrorStream(true).start();
                readAll(p.getInputStream());
                if (p.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, TLS_PASS.toCharArray());
            }
            if (made == null) {
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("esb", ks.getCertificate("esb"));
                try (OutputStream out = new FileOutputStream(trustStore)) {
                    trust.store(out, TLS_PASS.toCharArray());
                }
                System.setProperty("esb.tls.dir", dir.getPath());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, TLS_PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            // A first socket sets up the JDK's TLS groups now, before Robolectric puts its own
            // security provider first (its EC parameters take no F2m curves).
            ctx.getSocketFactory().createSocket().close();
            keys.deleteOnExit();
            trustStore.deleteOnExit();
            return tlsContext = ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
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

    /** The highest code each table has handed out, so a removed record's code is not given again. */
    final Map<String, Integer> issued = new HashMap<>();

    int nextCode(String gn) {
        int max = issued.getOrDefault(gn, 0);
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
        JsonElement unset = n.gn == null ? null : columns.getOrDefault(n.gn, new HashMap<>()).get(f);
        if (unset != null && !unset.isJsonNull()) return unset.deepCopy();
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
        // every row carries its own code besides the asked columns (the callers read it)
        String codeName = n.gn != null ? codeOf.get(n.gn) : null;
        if (codeName != null && n.code() != null) out.addProperty(codeName, n.code());
        for (Map.Entry<String, JsonElement> e : n.obj.entrySet()) {
            if (n.gn == null && e.getKey().endsWith("DM") && e.getValue().isJsonPrimitive()) out.add(e.getKey(), e.getValue());
        }
        for (JsonElement f : fields) {
            if (f.isJsonPrimitive()) {
                String name = f.getAsString();
                if (name.equals(PASSWORD)) continue;
                out.add(name, expand(get(n, name), null, depth + 1));
            } else if (f.isJsonObject() && f.getAsJsonObject().has("name")) {
                String name = f.getAsJsonObject().get("name").getAsString();
                JsonElement sub = f.getAsJsonObject().get("fields");
                JsonElement held = get(n, name);
                JsonElement shown = expand(held, sub != null && sub.isJsonArray() ? sub.getAsJsonArray() : null, depth + 1);
                // rows of a held list that is a kind of its own (codes: kfsj -> kaiFangSJDM) carry their code under that name
                for (int i = 0; held.isJsonArray() && gnOfCode.containsKey(name + "DM") && i < held.getAsJsonArray().size(); i++) {
                    JsonElement row = shown.getAsJsonArray().get(i);
                    if (row.isJsonObject() && !row.getAsJsonObject().has(name + "DM") && held.getAsJsonArray().get(i).isJsonObject()
                            && !isRef(held.getAsJsonArray().get(i)) && nodeOf(held.getAsJsonArray().get(i)).code() != null) {
                        row.getAsJsonObject().addProperty(name + "DM", nodeOf(held.getAsJsonArray().get(i)).code());
                    }
                }
                out.add(name, shown);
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
            for (Map.Entry<String, JsonElement> c : columns.getOrDefault(n.gn, new HashMap<>()).entrySet()) out.add(c.getKey(), c.getValue().deepCopy());
        } else if (n.code() != null) {
            out.addProperty("id", n.code());
        }
        for (Map.Entry<String, JsonElement> e : n.obj.entrySet()) {
            if (e.getKey().equals(ID) || e.getKey().equals(PASSWORD)) continue;
            out.add(e.getKey(), depth > 4 ? e.getValue() : expand(e.getValue(), null, depth + 1));
        }
        return out;
    }

    /** Copies a record's fields in; held lists take {append:[...], remove:[{id}], update:[{id,...}]} ({} leaves them) or a whole array. */
    void apply(JsonObject target, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (k.equals("id") || k.equals(ID)) continue;
            if (v.isJsonObject() && (v.getAsJsonObject().has("append") || v.getAsJsonObject().has("remove")
                    || v.getAsJsonObject().has("update") || v.getAsJsonObject().size() == 0)) {
                JsonArray list = target.has(k) && target.get(k).isJsonArray() ? target.getAsJsonArray(k) : new JsonArray();
                JsonElement remove = v.getAsJsonObject().get("remove");
                if (remove != null && remove.isJsonArray()) {
                    Set<Integer> gone = new HashSet<>();
                    for (JsonElement r : remove.getAsJsonArray()) {
                        gone.add(asInt(r.isJsonObject() ? r.getAsJsonObject().get("id") : r));
                    }
                    JsonArray kept = new JsonArray();
                    for (JsonElement c : list) if (!gone.contains(removeKey(c.getAsJsonObject(), k))) kept.add(c);
                    list = kept;
                }
                JsonElement update = v.getAsJsonObject().get("update");
                for (int i = 0; update != null && update.isJsonArray() && i < update.getAsJsonArray().size(); i++) {
                    JsonElement u = update.getAsJsonArray().get(i);
                    Integer id = u.isJsonObject() ? asInt(u.getAsJsonObject().get("id")) : null;
                    for (JsonElement c : list) {
                        if (id != null && c.isJsonObject() && id.equals(asInt(c.getAsJsonObject().get(ID)))) apply(c.getAsJsonObject(), u.getAsJsonObject());
                    }
                }
                JsonElement append = v.getAsJsonObject().get("append");
                if (append != null && append.isJsonArray()) {
                    for (JsonElement c : append.getAsJsonArray()) list.add(child(c, k));
                }
                target.add(k, list);
            } else if (v.isJsonArray()) {
                JsonArray list = new JsonArray();
                for (JsonElement c : v.getAsJsonArray()) list.add(c.isJsonObject() && !isRef(c) ? child(c, k) : c.deepCopy());
                target.add(k, list);
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && ISO_TIME.matcher(v.getAsString()).matches()) {
                // a date-time column answers "yyyy-MM-dd HH:mm:ss"
                java.util.regex.Matcher m = ISO_TIME.matcher(v.getAsString());
                m.matches();
                target.addProperty(k, String.format("%s-%02d-%02d %02d:%s:%s", m.group(1), Integer.parseInt(m.group(2)),
                        Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), m.group(5), m.group(6) == null ? "00" : m.group(6)));
            } else {
                target.add(k, v.deepCopy());
            }
        }
    }

    private static final Pattern ISO_TIME = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})T(\\d{1,2}):(\\d{2})(?::(\\d{2}))?");

    /** What a held entry is removed by: a link entry (one reference) by the code it names, as the app's forms send it; any other by its own id. */
    static Integer removeKey(JsonObject c, String list) {
        List<JsonElement> fields = new ArrayList<>();
        for (Map.Entry<String, JsonElement> f : c.entrySet()) if (!f.getKey().equals(ID) && !f.getKey().equals(list + "DM")) fields.add(f.getValue());
        JsonElement ref = fields.size() == 1 ? fields.get(0) : null;
        return ref != null && ref.isJsonObject() && ref.getAsJsonObject().size() == 1
                ? asInt(ref.getAsJsonObject().entrySet().iterator().next().getValue()) : asInt(c.get(ID));
    }

    /** A record held in a list: its own code, also answered under the list's name (paiSheAL -> paiSheALDM). */
    JsonElement child(JsonElement c, String list) {
        if (!c.isJsonObject() || isRef(c)) return c.deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty(ID, childSeq.getAndIncrement());
        apply(o, c.getAsJsonObject());
        o.addProperty(list + "DM", o.get(ID).getAsInt());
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
        issued.put(gn, code);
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
            keepCodes(req.gn, rec);
            out.add(full(new Node(rec, req.gn), 0));
        }
        for (JsonObject row : append) {
            Integer code = codeIn(req.gn, row);
            JsonObject rec = code == null ? null : table(req.gn).get(code);
            if (rec != null) apply(rec, row);
            else rec = insert(req.gn, row, req.user());
            keepCodes(req.gn, rec);
            out.add(full(new Node(rec, req.gn), 0));
        }
        JsonObject reply = ok();
        reply.add("rows", out);
        return reply;
    }

    /** select, list, listvalid: query filters, orderBy, start/limit, fields. */
    JsonObject list(Req req) {
        return list(req, rec -> true);
    }

    /** A list over the records that `visible` lets through. */
    JsonObject list(Req req, java.util.function.Predicate<JsonObject> visible) {
        List<Node> hits = new ArrayList<>();
        JsonElement query = req.json("query");
        for (JsonObject rec : table(req.gn).values()) {
            Node n = new Node(rec, req.gn);
            if (visible.test(rec) && matchesAll(n, query)) hits.add(n);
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
            c = condition(c);
            if (!c.isJsonObject() || !c.getAsJsonObject().has("property")) continue;   // null / {} slots
            if (!matches(n, c.getAsJsonObject())) return false;
        }
        return true;
    }

    /** A condition given as JSON text (the team lists send their city condition so) is read as the object it holds. */
    static JsonElement condition(JsonElement c) {
        if (c.isJsonPrimitive() && c.getAsJsonPrimitive().isString()) {
            try {
                return JsonParser.parseString(c.getAsString());
            } catch (Exception e) {
                return c;
            }
        }
        return c;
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
        // text the user fills in later is empty text, not null, as the app reads it
        for (String text : new String[]{"zhenShiXM", "chuShengRQ", "shenFenZH"}) row.addProperty(text, "");
        row.addProperty("jiFen", 0);
        row.addProperty("zhangHuYE", 0);
        row.addProperty("fenSiSL", 0);
        row.addProperty("guanZhuSL", 0);
        // the member number: the year joined and the account's code ("2024000012")
        row.addProperty("huiYuanBH", new SimpleDateFormat("yyyy").format(new Date()) + String.format("%06d", nextCode("yh")));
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
        // the app's profile screens expect every account to have a user name
        if (name.isEmpty()) name = "user" + phone.substring(Math.max(0, phone.length() - 4));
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
                // text columns the form may leave out read back as "", and the held lists as []
                for (String text : new String[]{"qiuYiYS", "tongChangHDQC", "tongChangHDQCJD", "tongChangHDQCWD", "qiuDuiHDZZ", "canJiaGBS", "zhuYaoRY"}) {
                    if (!row.has(text)) row.addProperty(text, "");
                }
                for (String held : new String[]{"tongChangHDSJ", "qiuDuiSZSZ", "qiuDuiSQ"}) {
                    if (!row.has(held)) row.add(held, new JsonArray());
                }
            }
            req.form.put("rows", rowsEl.toString());
            JsonObject reply = save(req);
            if (reply.get("success").getAsBoolean()) {
                // the creator is the new team's first member
                for (JsonElement team : reply.getAsJsonArray("rows")) {
                    // the creator joins as its manager (category 1, 球队经理)
                    insert("qdcy", member(req.user().get(ID).getAsInt(), team.getAsJsonObject().get("qiuDuiDM").getAsInt(),
                            new JsonPrimitive(1), 5), req.user());
                }
            }
            return reply;
        }
        return save(req);
    }

    /** gn, column, held list, ref, code: a held list's codes kept comma-joined, which the filters match ("inset"). */
    static final String[][] CODE_COLUMNS = {
            {"qd", "qiuDuiSZSZC", "qiuDuiSZSZ", "huoDongLB", "huoDongLBDM"},
            {"qd", "qiuDuiSQC", "qiuDuiSQ", "qiuDuiSQLB", "qiuDuiSQLBDM"},
            {"qy", "qiuYuanTQWZC", "qiuYuanTQWZ", "tiQiuWZ", "tiQiuWZDM"},
            {"qy", "qiuYuanSQC", "qiuYuanSQ", "qiuYuanSQLB", "qiuYuanSQLBDM"},
            {"lldy", "laLaDYSQC", "laLaDYSQ", "laLaDYSQLB", "laLaDYSQLBDM"},
            {"zmqy", "zhaoMuQYWZC", "zhaoMuQYWZ", "tiQiuWZ", "tiQiuWZDM"}};

    /** After a save, from the stored record: its code columns, and each of a team's activity times as a record of its own (qiuDuiHDSJDM). */
    void keepCodes(String gn, JsonObject rec) {
        for (String[] c : CODE_COLUMNS) if (c[0].equals(gn)) rec.addProperty(c[1], joinedCodes(rec.get(c[2]), c[3], c[4]));
        JsonElement times = gn.equals("qd") ? rec.get("tongChangHDSJ") : null;
        if (times != null && times.isJsonArray()) {
            for (JsonElement t : times.getAsJsonArray()) t.getAsJsonObject().addProperty("qiuDuiHDSJDM", t.getAsJsonObject().get(ID).getAsInt());
        }
    }

    /** The codes a held list's children name under ref.code, comma-joined ("1,3"). */
    static String joinedCodes(JsonElement held, String ref, String code) {
        StringBuilder out = new StringBuilder();
        if (held == null || !held.isJsonArray()) return "";
        for (JsonElement c : held.getAsJsonArray()) {
            JsonElement r = c.isJsonObject() ? c.getAsJsonObject().get(ref) : null;
            Integer v = r != null && r.isJsonObject() ? asInt(r.getAsJsonObject().get(code)) : null;
            if (v == null) continue;
            if (out.length() > 0) out.append(',');
            out.append(v);
        }
        return out.toString();
    }

    /** qd/wdqd: "my teams" are the signed-in user's memberships (qdcy) of teams not dissolved. */
    JsonObject myTeams(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonArray rows = new JsonArray();
        for (JsonObject m : table("qdcy").values()) {
            Node n = new Node(m, "qdcy");
            if (!test(first(values(n, "yongHu.yongHuDM")), "=", new JsonPrimitive(user.get(ID).getAsInt()))) continue;
            if (!test(first(values(n, "qiuYuanZT")), "=", new JsonPrimitive(5))) continue;
            if (test(first(values(n, "qiuDui.shiFouJS")), "=", new JsonPrimitive(true))) continue;
            rows.add(full(n, 0));
        }
        JsonObject reply = ok();
        reply.add("rows", rows);
        return reply;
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
        if (team != null) {
            team.addProperty("guanZhuRS", count(team) + 1);
            notice("qdsw", user, asInt(first(values(new Node(team, "qd"), "suoYouZhe.yongHuDM"))), "/gn=xx&lb=wdgz&slb=gzqd", gzid,
                    (str(user, "yongHuMC") == null ? "" : str(user, "yongHuMC")) + "关注了" + str(team, "qiuDuiMC"), team);
        }
        JsonObject person = followedPerson(table("wdgz").get(gzid));
        if (person != null) {
            // the follower is kept as yongHu, which the "who follows me" list reads
            JsonObject follower = new JsonObject();
            follower.addProperty("yongHuDM", user.get(ID).getAsInt());
            table("wdgz").get(gzid).add("yongHu", follower);
            bump(person, "fenSiSL", 1);
            bump(user, "guanZhuSL", 1);
            // the followed user is told under "related to me"
            notice("ywxg", user, person.get(ID).getAsInt(), "/gn=xx&lb=wdgz&slb=gzgr", gzid,
                    (str(user, "yongHuMC") == null ? "" : str(user, "yongHuMC")) + "关注了你", null);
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
        return listOfUser(req, "suoYouZhe.yongHuDM");
    }

    /** wdgz/gzwd_list: "who follows me" are the follow records whose followed user is the signed-in user. */
    JsonObject followerList(Req req) {
        return listOfUser(req, "guanZhuGR.yongHuDM");
    }

    /** The gn's list, narrowed to records whose property is the signed-in user; signed out it fails. */
    JsonObject listOfUser(Req req, String property) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement query = req.json("query");
        JsonArray conditions = query != null && query.isJsonArray() ? query.getAsJsonArray() : new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("property", property);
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

    // ---------------------------------------------------------------- community board

    /**
     * yz/save: a new challenge is open (nobody has taken it up yet); with no deposit it is
     * published (yueZhanZT 1), one whose deposit is due waits for payment (0).
     */
    JsonObject challengeSave(Req req) {
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                JsonObject row = e.getAsJsonObject();
                if (codeIn("yz", row) != null) continue;
                if (!row.has("yingZhanZT")) row.addProperty("yingZhanZT", 0);
                if (!row.has("yueZhanZT")) row.addProperty("yueZhanZT", money(row, "baoZhengJ").signum() > 0 ? 0 : 1);
                if (!row.has("biSaiCD")) row.addProperty("biSaiCD", "");
            }
            req.form.put("rows", rowsEl.toString());
        }
        return save(req);
    }

    /**
     * yz/yuezzf {yzid, zffs}: the poster pays the deposit (baoZhengJ) of a challenge (see pay);
     * paid from the balance, the challenge is published (yueZhanZT 1).
     */
    JsonObject challengeDeposit(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer yzid = asInt(req.rowsObject().get("yzid"));
        JsonObject challenge = yzid == null ? null : table("yz").get(yzid);
        if (challenge == null || !ownedBy(challenge, user)) return fail("约战不存在");
        JsonObject unpaid = pay(req, money(challenge, "baoZhengJ"), "约战保证金");
        if (unpaid != null) return unpaid;
        challenge.addProperty("yueZhanZT", 1);
        return ok();
    }

    /**
     * Pays je for what: zffs 2 takes it off the user's balance (null once paid, refused when the
     * balance is short); zffs 1 is a WeChat order, unpaid as a recharge's (yh/cz) is.
     */
    JsonObject pay(Req req, BigDecimal je, String what) {
        if ("2".equals(str(req.rowsObject(), "zffs"))) return debit(req.user(), je, what) ? null : fail("账户余额不足");
        JsonObject rows = req.rowsObject();
        rows.addProperty("je", je);
        req.form.put("rows", rows.toString());
        return recharge(req);
    }

    /**
     * yz/yz: one of my teams asks to take up an open challenge, paying its deposit when zffs is
     * sent (see pay); its poster gets the request.
     */
    JsonObject challengeAccept(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject rows = req.rowsObject();
        Integer yzid = asInt(rows.get("yqid"));
        Integer qdid = asInt(rows.get("yzqdid"));
        JsonObject challenge = yzid == null ? null : table("yz").get(yzid);
        if (challenge == null) return fail("约战不存在");
        if (!test(first(values(new Node(challenge, "yz"), "yingZhanZT")), "=", new JsonPrimitive(0))) return fail("该约战已有球队应战");
        if (qdid == null || !isMember(user, qdid)) return fail("请选择应战球队");
        if (qdid.equals(asInt(first(values(new Node(challenge, "yz"), "qiuDui.qiuDuiDM"))))) return fail("不能应战自己球队的约战");
        JsonObject unpaid = rows.has("zffs") ? pay(req, money(challenge, "baoZhengJ"), "应战保证金") : null;
        if (unpaid != null) return unpaid;
        JsonObject rec = new JsonObject();
        rec.add("yueZhan", ref("yueZhanDM", yzid));
        rec.add("yingZhanQD", ref("qiuDuiDM", qdid));
        rec.addProperty("zhuangTai", 0);
        JsonObject saved = insert("yzjl", rec, user);
        Integer poster = asInt(first(values(new Node(challenge, "yz"), "suoYouZhe.yongHuDM")));
        message(user, poster, "yzjl", saved.get(ID).getAsInt(), "有球队应战你发布的约战", table("qd").get(qdid));
        return ok();
    }

    /**
     * yz/ty|jj {yzjlid}: the challenge's poster agrees to or rejects an undecided 应战 (zhuangTai 0;
     * 1 agreed, 2 rejected). Agreeing makes its team the opponent (yingZhanZT 1, yingZhanQD); the
     * affair shows the answer and the accepting user is told.
     */
    JsonObject challengeAnswer(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        boolean agree = req.cz.equals("ty");
        Integer id = asInt(req.rowsObject().get("yzjlid"));
        JsonObject rec = id == null ? null : table("yzjl").get(id);
        if (rec == null || nz(asInt(rec.get("zhuangTai"))) != 0) return fail("该消息已处理");
        Node n = new Node(rec, "yzjl");
        JsonObject challenge = table("yz").get(asInt(first(values(n, "yueZhan.yueZhanDM"))));
        if (challenge == null) return fail("约战不存在");
        int poster = nz(asInt(first(values(new Node(challenge, "yz"), "suoYouZhe.yongHuDM"))));
        if (poster != user.get(ID).getAsInt()) return fail("无权处理该消息");
        if (agree && nz(asInt(challenge.get("yingZhanZT"))) != 0) return fail("该约战已有球队应战");
        rec.addProperty("zhuangTai", agree ? 1 : 2);
        if (agree) {
            challenge.addProperty("yingZhanZT", 1);
            challenge.add("yingZhanQD", rec.get("yingZhanQD").deepCopy());
        }
        handled("yzjl", id, poster, agree);
        String team = str(table("qd").get(asInt(first(values(n, "yingZhanQD.qiuDuiDM")))), "qiuDuiMC");
        result("yz", user, asInt(first(values(n, "suoYouZhe.yongHuDM"))), challenge.get(ID).getAsInt(),
                (agree ? "同意了" : "拒绝了") + team + "的应战", table("qd").get(asInt(first(values(new Node(challenge, "yz"), "qiuDui.qiuDuiDM")))));
        return ok();
    }

    /** xzqd/save: a looking-for-a-team post belongs to its poster's player record. */
    JsonObject lookingForTeamSave(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            Integer player = null;
            for (JsonObject qy : table("qy").values()) if (ownedBy(qy, user)) player = qy.get(ID).getAsInt();
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                JsonObject row = e.getAsJsonObject();
                if (codeIn("xzqd", row) != null || row.has("qiuYuan")) continue;
                if (player == null) return fail("请先添加球员信息");
                row.add("qiuYuan", ref("qiuYuanDM", player));
            }
            req.form.put("rows", rowsEl.toString());
        }
        return save(req);
    }

    /** qy/list: the signed-in user's own player records. */
    JsonObject myPlayers(Req req) {
        return listOfUser(req, "suoYouZhe.yongHuDM");
    }

    /** qd/sqrd: the signed-in user asks to join a team; the team's owner gets the request. */
    JsonObject applyToTeam(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject rows = req.rowsObject();
        Integer qdid = asInt(rows.get("qdid"));
        JsonObject team = qdid == null ? null : table("qd").get(qdid);
        if (team == null) return fail("球队不存在");
        int me = user.get(ID).getAsInt();
        if (membership(me, qdid) != null) return fail("你已在该球队或已提交申请");
        JsonObject saved = insert("qdcy", member(me, qdid, rows.get("cylbid"), 1), user);
        Integer owner = asInt(first(values(new Node(team, "qd"), "suoYouZhe.yongHuDM")));
        message(user, owner, "sqrd", saved.get(ID).getAsInt(), "申请加入" + str(team, "qiuDuiMC"), team);
        return ok();
    }

    /**
     * qd/yqrd: a member of my team invites a player; the player gets the invitation. qyid is the
     * player's user code, which is what the looking-for-a-team list hands on.
     */
    JsonObject inviteToTeam(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject rows = req.rowsObject();
        Integer qdid = asInt(rows.get("qdid"));
        Integer invitee = asInt(rows.get("qyid"));
        JsonObject team = qdid == null ? null : table("qd").get(qdid);
        if (team == null || !isMember(user, qdid)) return fail("请选择球队");
        if (invitee == null || table("yh").get(invitee) == null) return fail("球员不存在");
        if (membership(invitee, qdid) != null) return fail("该球员已在球队或已被邀请");
        JsonObject saved = insert("qdcy", member(invitee, qdid, rows.get("cylbid"), 2), user);
        message(user, invitee, "yqrd", saved.get(ID).getAsInt(), str(team, "qiuDuiMC") + "邀请你加入球队", team);
        return ok();
    }

    static JsonObject ref(String codeName, int code) {
        JsonObject o = new JsonObject();
        o.addProperty(codeName, code);
        return o;
    }

    /** A team-member record: qiuYuanZT 1 = applied, 2 = invited, 5 = member. */
    static JsonObject member(int userId, int qdid, JsonElement cylbid, int status) {
        JsonObject m = new JsonObject();
        m.add("qiuDui", ref("qiuDuiDM", qdid));
        m.add("yongHu", ref("yongHuDM", userId));
        Integer lb = cylbid == null ? null : asInt(cylbid);
        if (lb != null) m.add("chengYuanLB", ref("chengYuanLBDM", lb));
        m.addProperty("qiuYuanZT", status);
        JsonArray kinds = new JsonArray();   // the member's categories: the one joined as, until qdcy/dbq sets them
        if (lb != null) {
            JsonObject kind = new JsonObject();
            kind.add("chengYuanLB", ref("chengYuanLBDM", lb));
            kinds.add(kind);
        }
        m.add("qiuDuiCYLB", kinds);
        m.addProperty("qiuYiHM", "");   // no shirt number yet (qdcy/qyhm sets it)
        return m;
    }

    /** The user's member record (any status) in a team, or null. */
    JsonObject membership(int userId, int qdid) {
        for (JsonObject m : table("qdcy").values()) {
            Node n = new Node(m, "qdcy");
            if (userId == nz(asInt(first(values(n, "yongHu.yongHuDM")))) && qdid == nz(asInt(first(values(n, "qiuDui.qiuDuiDM"))))) return m;
        }
        return null;
    }

    boolean isMember(JsonObject user, int qdid) {
        JsonObject m = membership(user.get(ID).getAsInt(), qdid);
        return m != null && nz(asInt(m.get("qiuYuanZT"))) == 5;
    }

    static int nz(Integer i) {
        return i == null ? -1 : i;
    }

    /** A team-affairs message (xx, category qdsw) to a user, pointing at the record to agree to or reject. */
    void message(JsonObject from, Integer to, String lb, int record, String text, JsonObject team) {
        notice("qdsw", from, to, "/gn=xx&lb=" + lb, record, text, team);
    }

    /** A result notice (xx, team affairs, link /gn=xx&lb=jgtz&slb=<slb>) to the user an operation concerns. */
    void result(String slb, JsonObject from, Integer to, int record, String text, JsonObject team) {
        notice("qdsw", from, to, "/gn=xx&lb=jgtz&slb=" + slb, record, text, team);
    }

    /**
     * A message (xx) of a category (qdsw team affairs, ywxg related to me, xtxx system) to a user.
     * Its link (lianJieDZ) is URL-encoded JSON as the app reads it: ljdz the link's kind, id the
     * record, the sender (yhmc, yhid, yhtx) and the team (qdmc, qdid, qddh) when there is one;
     * chuLiJG holds the answer ({"sfty":1|0}) once handled.
     */
    void notice(String category, JsonObject from, Integer to, String ljdz, int record, String text, JsonObject team) {
        if (to == null) return;
        JsonObject link = new JsonObject();
        link.addProperty("ljdz", ljdz);
        // A 应战's message (yzjl) is answered by its duiXiangDM; its link opens the challenge itself.
        link.addProperty("id", String.valueOf(ljdz.endsWith("=yzjl")
                ? asInt(first(values(new Node(table("yzjl").get(record), "yzjl"), "yueZhan.yueZhanDM"))) : record));
        if (from != null) {
            link.addProperty("yhmc", str(from, "yongHuMC") == null ? "" : str(from, "yongHuMC"));
            link.addProperty("yhid", from.get(ID).getAsInt());
            link.addProperty("yhtx", avatarOf(from));
        }
        if (team != null) {
            link.addProperty("qdmc", str(team, "qiuDuiMC") == null ? "" : str(team, "qiuDuiMC"));
            link.addProperty("qdid", team.get(ID).getAsInt());
            link.addProperty("qddh", str(team, "lianXiDH") == null ? "" : str(team, "lianXiDH"));
        }
        JsonObject xx = new JsonObject();
        xx.addProperty("neiRong", text);
        xx.addProperty("faSongSJ", now());
        xx.addProperty("lianJieDZ", encode(link.toString()));
        xx.addProperty("duiXiangDM", record);
        xx.addProperty("shiFouCL", false);
        xx.addProperty("chuLiJG", "");
        if (from != null) xx.add("faSongR", ref("yongHuDM", from.get(ID).getAsInt()));
        xx.add("jieShouR", ref("yongHuDM", to));
        JsonObject kind = new JsonObject();
        kind.addProperty("yingWenJC", category);
        xx.add("xiaoXiLB", kind);
        JsonObject function = new JsonObject();
        function.addProperty("gongNengDH", ljdz.substring(ljdz.lastIndexOf('=') + 1));
        xx.add("gongNeng", function);
        insert("xx", xx, null);
    }

    static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored file name of a user's avatar, or "". */
    String avatarOf(JsonObject user) {
        JsonElement tx = user.get("touXiang");
        if (tx == null || !tx.isJsonObject()) return "";
        JsonElement name = values(nodeOf(tx), "cunChuWJM").isEmpty() ? null : first(values(nodeOf(tx), "cunChuWJM"));
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }

    /** xx/list: the signed-in user's own messages, and those sent to nobody in particular (system notices). */
    JsonObject myMessages(Req req) {
        JsonObject user = req.user();
        Integer me = user == null ? null : user.get(ID).getAsInt();
        return list(req, rec -> {
            Integer to = asInt(first(values(new Node(rec, "xx"), "jieShouR.yongHuDM")));
            return to == null || to.equals(me);
        });
    }

    /**
     * qdcy/sqrdty|sqrdjj: the team's owner agrees to or rejects a join request; qdcy/yqrdty|yqrdjj:
     * the invited user agrees to or rejects an invitation. Agreeing makes the record a member (and
     * the team one bigger), rejecting removes it; the message about it shows the answer.
     */
    JsonObject answerTeamAffair(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        boolean request = req.cz.startsWith("sqrd");
        boolean agree = req.cz.endsWith("ty");
        Integer id = asInt(req.rowsObject().get("id"));
        JsonObject member = id == null ? null : table("qdcy").get(id);
        if (member == null || nz(asInt(member.get("qiuYuanZT"))) != (request ? 1 : 2)) return fail("该消息已处理");
        Node n = new Node(member, "qdcy");
        Integer qdid = asInt(first(values(n, "qiuDui.qiuDuiDM")));
        JsonObject team = qdid == null ? null : table("qd").get(qdid);
        if (team == null) return fail("球队不存在");
        Integer answerer = request ? asInt(first(values(new Node(team, "qd"), "suoYouZhe.yongHuDM")))
                : asInt(first(values(n, "yongHu.yongHuDM")));
        if (answerer == null || answerer != user.get(ID).getAsInt()) return fail("无权处理该消息");
        if (agree) {
            member.addProperty("qiuYuanZT", 5);
            Integer size = asInt(team.get("qiuDuiRS"));
            team.addProperty("qiuDuiRS", (size == null ? 0 : size) + 1);
        } else {
            table("qdcy").remove(id);
        }
        String lb = request ? "sqrd" : "yqrd";
        handled(lb, id, answerer, agree);
        String answer = agree ? "同意了" : "拒绝了";
        if (request) result(lb, user, asInt(first(values(n, "yongHu.yongHuDM"))), id, answer + "你的入队申请", team);
        else result(lb, user, asInt(first(values(n, "suoYouZhe.yongHuDM"))), id, answer + "加入" + str(team, "qiuDuiMC") + "的邀请", team);
        return ok();
    }

    /** Marks the messages of kind lb about a record, sent to the user who answered, handled with the answer. */
    void handled(String lb, int id, int answerer, boolean agree) {
        for (JsonObject xx : table("xx").values()) {
            Node m = new Node(xx, "xx");
            if (nz(asInt(xx.get("duiXiangDM"))) == id && lb.equals(str(xx.getAsJsonObject("gongNeng"), "gongNengDH"))
                    && nz(asInt(first(values(m, "jieShouR.yongHuDM")))) == answerer) {
                xx.addProperty("shiFouCL", true);
                xx.addProperty("chuLiJG", encode("{\"sfty\":" + (agree ? 1 : 0) + "}"));
            }
        }
    }

    /** qd/qdtz: the team's owner publishes a notice; every member gets it as a team-affairs message. */
    JsonObject teamNotice(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject rows = req.rowsObject();
        Integer qdid = asInt(rows.get("qdid"));
        JsonObject team = qdid == null ? null : table("qd").get(qdid);
        if (team == null) return fail("球队不存在");
        if (nz(asInt(first(values(new Node(team, "qd"), "suoYouZhe.yongHuDM")))) != user.get(ID).getAsInt()) return fail("只有球队管理员可以发布通知");
        String text = str(rows, "tznr");
        if (text == null || text.isEmpty()) return fail("请输入通知内容");
        for (JsonObject m : new ArrayList<>(table("qdcy").values())) {
            Node n = new Node(m, "qdcy");
            if (nz(asInt(first(values(n, "qiuDui.qiuDuiDM")))) != qdid || nz(asInt(m.get("qiuYuanZT"))) != 5) continue;
            // the board shows the text after a five-character heading
            notice("qdsw", user, asInt(first(values(n, "yongHu.yongHuDM"))), "/gn=xx&lb=qdtz", qdid, "球队公告：" + text, team);
        }
        return ok();
    }

    // ---------------------------------------------------------------- my tab

    /** A role's own record (gn) and the flag of the user's ryjs record that it sets. */
    static final Map<String, String> ROLE_FLAGS = new LinkedHashMap<>();
    static {
        ROLE_FLAGS.put("qy", "shiFouQY");
        ROLE_FLAGS.put("cp", "shiFouCP");
        ROLE_FLAGS.put("jl", "shiFouJL");
        ROLE_FLAGS.put("sys", "shiFouSYS");
        ROLE_FLAGS.put("lldy", "shiFouLLDY");
        ROLE_FLAGS.put("kfs", "shiFouYDKFS");
        ROLE_FLAGS.put("zzs", "shiFouZZS");
        ROLE_FLAGS.put("tycg", "shiFouQCGLY");   // a stadium's owner manages it
    }
    static final String[] ALL_FLAGS = {"shiFouQY", "shiFouJL", "shiFouCP", "shiFouQCGLY", "shiFouZZS", "shiFouLLDY", "shiFouSYS", "shiFouYDKFS"};

    /** The user's one ryjs record (every flag present), made when first needed. */
    JsonObject roleFlagsOf(JsonObject user) {
        for (JsonObject r : table("ryjs").values()) if (ownedBy(r, user)) return r;
        JsonObject row = new JsonObject();
        for (String f : ALL_FLAGS) row.addProperty(f, false);
        return insert("ryjs", row, user);
    }

    /** ryjs/save: the flags sent are set on the user's own record, whatever id the app holds. */
    JsonObject roleFlagsSave(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject rec = roleFlagsOf(user);
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject()) {
            for (String k : new String[]{"append", "update"}) {
                JsonElement list = rowsEl.getAsJsonObject().get(k);
                if (list == null || !list.isJsonArray()) continue;
                for (JsonElement e : list.getAsJsonArray()) {
                    for (String f : ALL_FLAGS) if (e.getAsJsonObject().has(f)) rec.add(f, e.getAsJsonObject().get(f));
                }
            }
        }
        JsonObject reply = ok();
        JsonArray rows = new JsonArray();
        rows.add(full(new Node(rec, "ryjs"), 0));
        reply.add("rows", rows);
        return reply;
    }

    /** ryjs/list: the signed-in user's role flags (no row before any role was added). */
    JsonObject roleFlagsMine(Req req) {
        return mine(req);
    }

    /** Saving a role's record turns that role's flag on for its owner. */
    JsonObject roleSave(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement rowsEl = req.json("rows");
        if ("qy".equals(req.gn) && rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            // a new player record has not yet been marked as (ex-)professional
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                if (!e.getAsJsonObject().has("shiFouYYCWZYQY")) e.getAsJsonObject().addProperty("shiFouYYCWZYQY", false);
            }
            req.form.put("rows", rowsEl.toString());
        }
        JsonObject reply = save(req);
        if (reply.get("success").getAsBoolean()) roleFlagsOf(user).addProperty(ROLE_FLAGS.get(req.gn), true);
        return reply;
    }

    /** Deleting a role's record turns its flag off once the owner holds no record of it. */
    JsonObject roleDelete(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer code = asInt(req.json("id"));
        if (code == null) code = codeIn(req.gn, req.rowsObject());
        JsonObject rec = code == null ? null : table(req.gn).get(code);
        if (rec == null || !ownedBy(rec, user)) return fail("要删除的记录不存在");
        table(req.gn).remove(code);
        boolean left = false;
        for (JsonObject r : table(req.gn).values()) if (ownedBy(r, user)) left = true;
        if (!left) roleFlagsOf(user).addProperty(ROLE_FLAGS.get(req.gn), false);
        return ok();
    }

    /** A list of the signed-in user's own records (a signed-out request sees the ownerless ones). */
    JsonObject mine(Req req) {
        JsonObject user = req.user();
        JsonElement query = req.json("query");
        JsonArray conditions = query != null && query.isJsonArray() ? query.getAsJsonArray() : new JsonArray();
        JsonObject owner = new JsonObject();
        owner.addProperty("property", "suoYouZhe.yongHuDM");
        owner.addProperty("operator", "=");
        if (user == null) owner.add("value", JsonNull.INSTANCE);
        else owner.addProperty("value", user.get(ID).getAsInt());
        conditions.add(owner);
        req.form.put("query", conditions.toString());
        return list(req);
    }

    static BigDecimal money(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? new BigDecimal(o.get(k).getAsString().trim()) : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** yh/zhje: the signed-in user's balance. */
    JsonObject balance(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject reply = ok();
        reply.addProperty("zhje", money(user, "zhangHuYE").stripTrailingZeros().toPlainString());
        return reply;
    }

    /** yh/cz: a WeChat recharge order; it stays unpaid (no payment ever completes here), so the balance is unchanged. */
    JsonObject recharge(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        BigDecimal je = money(req.rowsObject(), "je");
        if (je.signum() <= 0) return fail("请输入充值金额");
        String ddbh = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
        JsonObject order = new JsonObject();
        order.addProperty("dingDanBH", ddbh);
        order.addProperty("jinE", je);
        order.addProperty("zhiFuFS", str(req.rowsObject(), "zffs"));
        order.addProperty("zhiFuZT", "未支付");
        insert("czdd", order, user);
        JsonObject reply = ok();
        reply.addProperty("ddbh", ddbh);
        reply.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        reply.addProperty("sign", Integer.toHexString((ddbh + je).hashCode()).toUpperCase());
        return reply;
    }

    /**
     * yh/zz {je, yhid, zffs}: the signed-in user pays (or tips) a person; once paid (see pay) je
     * goes to the person's balance, billed. (No screen sponsors a team, the qdid form.)
     */
    JsonObject transfer(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        BigDecimal je = money(req.rowsObject(), "je");
        if (je.signum() <= 0) return fail("请输入金额");
        JsonObject payee = table("yh").get(asInt(req.rowsObject().get("yhid")));
        if (payee == null) return fail("收款方不存在");
        JsonObject unpaid = pay(req, je, "转账");
        if (unpaid != null) return unpaid;
        debit(payee, je.negate(), "收到转账");   // taking a negative amount credits the payee's balance, billed
        return ok();
    }

    /** tx/save: a personal withdrawal to one of the user's bank cards or to WeChat; takes the amount off the balance and bills it. */
    JsonObject withdraw(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement rowsEl = req.json("rows");
        JsonObject row = rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")
                ? rowsEl.getAsJsonObject().getAsJsonArray("append").get(0).getAsJsonObject() : req.rowsObject();
        if (row.has("qiuDui")) return fail("球队提现请在球队钱包中办理");
        BigDecimal je = money(row, "jinE");
        if (je.signum() <= 0) return fail("请输入正确的提现金额");
        JsonElement card = row.get("yinHangZH");
        if (card != null && card.isJsonObject()) {
            JsonObject rec = table("yxzh").get(asInt(card.getAsJsonObject().get("yinHangZHDM")));
            if (rec == null || !ownedBy(rec, user)) return fail("请选择要提现的银行卡");
        } else if (str(user, "weiXinID") == null) {
            return fail("请先认证微信!");
        }
        if (!debit(user, je, "提现")) return fail("账户余额不足");
        req.form.put("rows", "{append:[" + row + "]}");
        return save(req);
    }

    /** Takes je off the user's balance and bills it (zwmx) as what; false when the balance is short. */
    boolean debit(JsonObject user, BigDecimal je, String what) {
        BigDecimal left = money(user, "zhangHuYE").subtract(je);
        if (left.signum() < 0) return false;
        user.addProperty("zhangHuYE", left);
        JsonObject bill = new JsonObject();
        bill.addProperty("zhangWuMXMC", what);
        bill.addProperty("zhangWuJE", je.negate());
        bill.addProperty("zhangHuYE", left);
        bill.addProperty("zhangWuRQ", now());
        insert("zwmx", bill, user);
        return true;
    }

    /** yxzh/save: a bank card of the signed-in user; keeps the card number's last four digits for lists. */
    JsonObject bankCardSave(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                JsonObject row = e.getAsJsonObject();
                String kaHao = str(row, "kaHao");
                if (kaHao == null || !kaHao.matches("\\d{12,19}")) return fail("卡号格式不正确");
                row.addProperty("kaHaoHSW", kaHao.substring(kaHao.length() - 4));
                if (!row.has("yinHangZHMC")) row.addProperty("yinHangZHMC", str(row, "huMing"));
            }
            req.form.put("rows", rowsEl.toString());
        }
        return save(req);
    }

    /** yz/qx: the owner withdraws a published challenge (state 2: cancelled, can be published again). */
    JsonObject cancelChallenge(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer code = asInt(req.rowsObject().get("yqid"));
        JsonObject rec = code == null ? null : table("yz").get(code);
        if (rec == null || !ownedBy(rec, user)) return fail("约战不存在");
        if (asInt(rec.get("yingZhanZT")) != null && asInt(rec.get("yingZhanZT")) == 1) return fail("已有球队应战,不能取消");
        rec.addProperty("yueZhanZT", 2);
        return ok();
    }

    /** yz/listvalid: the public challenge lists show published challenges only (yueZhanZT 1). */
    JsonObject publishedChallenges(Req req) {
        return list(req, rec -> Integer.valueOf(1).equals(asInt(rec.get("yueZhanZT"))));
    }

    // ---------------------------------------------------------------- community content

    /** Fills the counters and flags a new record starts with, where the app leaves them out. */
    static void defaults(JsonElement rowsEl, String... pairs) {
        JsonElement list = rowsEl != null && rowsEl.isJsonObject() ? rowsEl.getAsJsonObject().get("append") : rowsEl;
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            for (int i = 0; i < pairs.length; i += 2) {
                if (row.has(pairs[i])) continue;
                if (pairs[i + 1].equals("[]")) row.add(pairs[i], new JsonArray());
                else if (pairs[i + 1].equals("false")) row.addProperty(pairs[i], false);
                else row.addProperty(pairs[i], Integer.parseInt(pairs[i + 1]));
            }
        }
    }

    /** lt/save: a signed-in user's post (title required) starts with no likes and no replies. */
    JsonObject postSave(Req req) {
        if (req.user() == null) return fail("请先登录");
        JsonElement rowsEl = req.json("rows");
        JsonElement list = rowsEl != null && rowsEl.isJsonObject() ? rowsEl.getAsJsonObject().get("append") : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String title = str(e.getAsJsonObject(), "biaoTi");
                if (title == null || title.trim().isEmpty()) return fail("请输入标题");
            }
        }
        defaults(rowsEl, "dianZanS", "0", "huiFuS", "0");
        if (rowsEl != null) req.form.put("rows", rowsEl.toString());
        return save(req);
    }

    /** grdt/save: a signed-in user's dynamic starts with no likes, replies or pictures, and public (shiFouSK false). */
    JsonObject dynamicSave(Req req) {
        if (req.user() == null) return fail("请先登录");
        JsonElement rowsEl = req.json("rows");
        defaults(rowsEl, "dianZanS", "0", "huiFuSL", "0", "shiFouSK", "false", "tuPian", "[]");
        if (rowsEl != null) req.form.put("rows", rowsEl.toString());
        return save(req);
    }

    /** The user's like of one record in a like table (likes point at the record under ref), or null. */
    JsonObject likeOf(String likeGn, String ref, String code, int id, JsonObject user) {
        for (JsonObject r : table(likeGn).values()) {
            Integer target = r.has(ref) ? asInt(r.getAsJsonObject(ref).get(code)) : null;
            Integer who = r.has("dianZanR") ? asInt(r.getAsJsonObject("dianZanR").get("yongHuDM")) : null;
            if (target != null && target == id && who != null && who == user.get(ID).getAsInt()) return r;
        }
        return null;
    }

    /** Likes or, when already liked, unlikes a record; answers sfdz (now liked) and dzcs (the count). */
    JsonObject toggleLike(Req req, String gn, String idName, String likeGn, String ref, String counter) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer id = asInt(req.rowsObject().get(idName));
        JsonObject target = id == null ? null : table(gn).get(id);
        if (target == null) return fail("该内容不存在或已删除");
        String code = codeOf.get(gn);
        JsonObject like = likeOf(likeGn, ref, code, id, user);
        boolean liked = like == null;
        if (liked) {
            JsonObject row = new JsonObject();
            JsonObject to = new JsonObject();
            to.addProperty(code, id);
            row.add(ref, to);
            JsonObject who = new JsonObject();
            who.addProperty("yongHuDM", user.get(ID).getAsInt());
            row.add("dianZanR", who);
            row.addProperty("dianZanSJ", now());
            insert(likeGn, row, user);
        } else {
            table(likeGn).remove(like.get(ID).getAsInt());
        }
        bump(target, counter, liked ? 1 : -1);
        JsonObject reply = ok();
        reply.addProperty("sfdz", liked);
        reply.addProperty("dzcs", asInt(target.get(counter)));
        return reply;
    }

    JsonObject postLike(Req req) {
        return toggleLike(req, "lt", "ltid", "ltdz", "lunTan", "dianZanS");
    }

    JsonObject dynamicLike(Req req) {
        return toggleLike(req, "grdt", "dtid", "grdtdz", "geRenDT", "dianZanS");
    }

    /**
     * A comment on a record, or with hfid a reply to one of its comments: stored in replyGn with
     * the record under ref, the text under textName, the writer under userName and the comment
     * answered under parentName; the record's counter goes up.
     */
    JsonObject reply(Req req, String gn, String idName, String replyGn, String ref,
                     String textName, String userName, String parentName, String counter) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject rows = req.rowsObject();
        Integer id = asInt(rows.get(idName));
        JsonObject target = id == null ? null : table(gn).get(id);
        if (target == null) return fail("该内容不存在或已删除");
        String text = str(rows, "hfnr");
        if (text == null || text.trim().isEmpty()) return fail("请输入评论内容");
        JsonObject row = new JsonObject();
        JsonObject to = new JsonObject();
        to.addProperty(codeOf.get(gn), id);
        row.add(ref, to);
        row.addProperty(textName, text);
        JsonObject who = new JsonObject();
        who.addProperty("yongHuDM", user.get(ID).getAsInt());
        row.add(userName, who);
        row.addProperty("huiFuSJ", now());
        Integer parent = asInt(rows.get("hfid"));
        if (parent != null) {
            if (!table(replyGn).containsKey(parent)) return fail("要回复的评论不存在");
            JsonObject answered = new JsonObject();
            answered.addProperty(codeOf.get(replyGn), parent);
            row.add(parentName, answered);
        }
        JsonObject rec = insert(replyGn, row, user);
        if (counter != null) bump(target, counter, 1);
        JsonObject reply = ok();
        reply.addProperty("id", rec.get(ID).getAsInt());
        return reply;
    }

    JsonObject postReply(Req req) {
        return reply(req, "lt", "ltid", "lthf", "lunTan", "huiFuNR", "yongHu", "shangYiHF", "huiFuS");
    }

    JsonObject dynamicReply(Req req) {
        return reply(req, "grdt", "dtid", "grdthf", "geRenDT", "huiFuNR", "huiFuR", "shangYiHF", "huiFuSL");
    }

    JsonObject eventReply(Req req) {
        return reply(req, "hd", "hdid", "hdhf", "huoDong", "huoDongHFNR", "yongHu", "huoDongHF", null);
    }

    /** The user's sign-up for an event, or null. */
    JsonObject signUpOf(int hdid, JsonObject user) {
        for (JsonObject r : table("hdbm").values()) {
            Integer event = r.has("huoDong") ? asInt(r.getAsJsonObject("huoDong").get("huoDongDM")) : null;
            if (event != null && event == hdid && ownedBy(r, user)) return r;
        }
        return null;
    }

    /** hd/bm: signs the user up for a free event; a paid one is signed up only by paying its fee (zffs, see pay). */
    JsonObject eventSignUp(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer hdid = asInt(req.rowsObject().get("hdid"));
        JsonObject event = hdid == null ? null : table("hd").get(hdid);
        if (event == null) return fail("该活动不存在");
        if (money(event, "baoMingF").signum() > 0 && !req.rowsObject().has("zffs")) return fail("请先支付报名费");
        String deadline = str(event, "baoMingJZR");
        if (deadline != null && !deadline.isEmpty() && deadline.compareTo(now()) < 0) return fail("报名已截止");
        JsonObject signUp = signUpOf(hdid, user);
        if (signUp != null && !signUp.get("shiFouQX").getAsBoolean()) return fail("您已报名该活动");
        JsonObject unpaid = req.rowsObject().has("zffs") ? pay(req, money(event, "baoMingF"), "活动报名费") : null;
        if (unpaid != null) return unpaid;
        if (signUp == null) {
            JsonObject row = new JsonObject();
            JsonObject to = new JsonObject();
            to.addProperty("huoDongDM", hdid);
            row.add("huoDong", to);
            signUp = insert("hdbm", row, user);
        }
        signUp.addProperty("shiFouQX", false);
        signUp.addProperty("baoMingSJ", now());
        return ok();
    }

    /** hd/qxbm: cancels the user's sign-up; it stays in their list marked cancelled (shiFouQX). */
    JsonObject eventCancel(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer hdid = asInt(req.rowsObject().get("hdid"));
        JsonObject signUp = hdid == null ? null : signUpOf(hdid, user);
        if (signUp == null || signUp.get("shiFouQX").getAsBoolean()) return fail("你还没有报名该活动");
        signUp.addProperty("shiFouQX", true);
        return ok();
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
                // a name (null when unset), or {name: default} for a column with a default
                Map<String, JsonElement> cols = new LinkedHashMap<>();
                for (JsonElement c : e.getValue().getAsJsonArray()) {
                    if (c.isJsonPrimitive()) cols.put(c.getAsString(), JsonNull.INSTANCE);
                    else c.getAsJsonObject().entrySet().forEach(d -> cols.put(d.getKey(), d.getValue()));
                }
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

    // ---------------------------------------------------------------- my teams (members, schedule, data, wallet)

    private void myTeamOps() {
        op("qd", "qdcy", this::teamMembers);
        op("qd", "zrqd", this::teamHandOver);
        op("qd", "jsqd", this::teamDissolve);
        op("qd", "tcqd", this::teamQuit);
        op("qd", "ycqd", this::teamRemoveMember);
        op("qdcy", "dbq", this::memberTags);
        op("qdcy", "qyhm", this::memberNumber);
        op("qdcylb", "list", this::memberCategories);
        op("qdcylb", "listvalid", this::memberCategories);
        op("qdqb", "jndf", this::teamFee);
        op("qdrc", "save", this::scheduleSave);
        op("qdrc", "list_by_qdid", this::teamSchedule);
        op("bssj", "qdsj", this::teamYearData);
        op("bssj", "grsj", this::playerMatchData);
        op("bssj", "save", this::matchDataSave);
        op("qdqb", "list", this::teamWallet);
        op("qdqb", "select", this::teamWallet);
        op("qdqb", "zz", this::teamTransfer);
        op("qdrc", "fsbmtz", this::scheduleCallUp);
        op("qdrc", "bm", this::scheduleAnswer);
        op("qdrc", "fbyq", this::schedulePublish);
    }

    JsonObject teamOf(Req req) {
        Integer qdid = asInt(req.rowsObject().get("qdid"));
        return qdid == null ? null : table("qd").get(qdid);
    }

    /** The active membership (qiuYuanZT 5) of a user in a team, or null. */
    JsonObject activeMember(int qdid, int yhid) {
        for (JsonObject m : table("qdcy").values()) {
            Node n = new Node(m, "qdcy");
            if (test(first(values(n, "qiuDui.qiuDuiDM")), "=", new JsonPrimitive(qdid))
                    && test(first(values(n, "yongHu.yongHuDM")), "=", new JsonPrimitive(yhid))
                    && test(first(values(n, "qiuYuanZT")), "=", new JsonPrimitive(5))) return m;
        }
        return null;
    }

    /** qd/qdcy {qdid}: the team's active members, each with its user. */
    JsonObject teamMembers(Req req) {
        JsonObject team = teamOf(req);
        if (team == null) return fail("球队不存在");
        JsonArray rows = new JsonArray();
        for (JsonObject m : table("qdcy").values()) {
            Node n = new Node(m, "qdcy");
            if (test(first(values(n, "qiuDui.qiuDuiDM")), "=", new JsonPrimitive(team.get(ID).getAsInt()))
                    && test(first(values(n, "qiuYuanZT")), "=", new JsonPrimitive(5))) rows.add(full(n, 0));
        }
        JsonObject reply = ok();
        reply.add("rows", rows);
        return reply;
    }

    /** A team the signed-in user administers (owns), or a failure reply. */
    Object adminTeam(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject team = teamOf(req);
        if (team == null) return fail("球队不存在");
        if (!ownedBy(team, user)) return fail("只有球队管理员可以操作");
        return team;
    }

    /** qd/zrqd {qdid, yhid}: the admin hands the team over to one of its members. */
    JsonObject teamHandOver(Req req) {
        Object t = adminTeam(req);
        if (t instanceof JsonObject && ((JsonObject) t).has("success")) return (JsonObject) t;
        JsonObject team = (JsonObject) t;
        Integer yhid = asInt(req.rowsObject().get("yhid"));
        if (yhid == null || activeMember(team.get(ID).getAsInt(), yhid) == null) return fail("该用户不是球队成员");
        JsonObject owner = new JsonObject();
        owner.addProperty("yongHuDM", yhid);
        team.add("suoYouZhe", owner);
        return ok();
    }

    /** qd/jsqd {qdid}: the admin dissolves the team; it leaves everyone's team list. */
    JsonObject teamDissolve(Req req) {
        Object t = adminTeam(req);
        if (t instanceof JsonObject && ((JsonObject) t).has("success")) return (JsonObject) t;
        JsonObject team = (JsonObject) t;
        team.addProperty("shiFouJS", true);
        for (JsonObject m : new ArrayList<>(table("qdcy").values())) {
            Node n = new Node(m, "qdcy");
            int yhid = nz(asInt(first(values(n, "yongHu.yongHuDM"))));
            if (nz(asInt(first(values(n, "qiuDui.qiuDuiDM")))) != team.get(ID).getAsInt() || nz(asInt(m.get("qiuYuanZT"))) != 5
                    || yhid == req.user().get(ID).getAsInt()) continue;
            result("jsqd", req.user(), yhid, team.get(ID).getAsInt(), str(team, "qiuDuiMC") + "已解散", team);
        }
        return ok();
    }

    /** Ends a membership: status 0, the team's head count down. */
    void leave(JsonObject team, JsonObject member) {
        member.addProperty("qiuYuanZT", 0);
        Integer n = asInt(team.get("qiuDuiRS"));
        team.addProperty("qiuDuiRS", Math.max(0, (n == null ? 1 : n) - 1));
    }

    /** qd/tcqd {qdid}: the signed-in member leaves; the admin must hand over first. */
    JsonObject teamQuit(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject team = teamOf(req);
        if (team == null) return fail("球队不存在");
        if (ownedBy(team, user)) return fail("请先转移管理员权限");
        JsonObject member = activeMember(team.get(ID).getAsInt(), user.get(ID).getAsInt());
        if (member == null) return fail("你不是该球队成员");
        leave(team, member);
        result("tcqd", user, asInt(first(values(new Node(team, "qd"), "suoYouZhe.yongHuDM"))), team.get(ID).getAsInt(),
                (str(user, "yongHuMC") == null ? "" : str(user, "yongHuMC")) + "退出了" + str(team, "qiuDuiMC"), team);
        return ok();
    }

    /** qd/ycqd {qdcyid}: the admin removes a member (not himself). */
    JsonObject teamRemoveMember(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer cyid = asInt(req.rowsObject().get("qdcyid"));
        JsonObject member = cyid == null ? null : table("qdcy").get(cyid);
        if (member == null) return fail("成员不存在");
        JsonObject team = table("qd").get(asInt(first(values(new Node(member, "qdcy"), "qiuDui.qiuDuiDM"))));
        if (team == null || !ownedBy(team, user)) return fail("只有球队管理员可以操作");
        if (user.get(ID).getAsInt() == asInt(first(values(new Node(member, "qdcy"), "yongHu.yongHuDM")))) return fail("不能移除自己");
        leave(team, member);
        result("ycqd", user, asInt(first(values(new Node(member, "qdcy"), "yongHu.yongHuDM"))), team.get(ID).getAsInt(),
                "你已被移出" + str(team, "qiuDuiMC"), team);
        return ok();
    }

    /** qdcy/dbq {qdid, yhid, cylbs:[{cylbdm}]}: the admin sets a member's categories (qiuDuiCYLB). */
    JsonObject memberTags(Req req) {
        Object t = adminTeam(req);
        if (t instanceof JsonObject && ((JsonObject) t).has("success")) return (JsonObject) t;
        Integer yhid = asInt(req.rowsObject().get("yhid"));
        JsonObject member = yhid == null ? null : activeMember(((JsonObject) t).get(ID).getAsInt(), yhid);
        if (member == null) return fail("该用户不是球队成员");
        JsonArray held = new JsonArray();
        JsonElement cylbs = req.rowsObject().get("cylbs");
        if (cylbs != null && cylbs.isJsonArray()) {
            for (JsonElement c : cylbs.getAsJsonArray()) {
                JsonObject lb = new JsonObject();
                lb.addProperty("chengYuanLBDM", asInt(c.getAsJsonObject().get("cylbdm")));
                JsonObject child = new JsonObject();
                child.add("chengYuanLB", lb);
                held.add(child(child, "qiuDuiCYLB"));
            }
        }
        member.add("qiuDuiCYLB", held);
        return ok();
    }

    /**
     * qdcylb: one row per member (qdcy, any team and status) and category: the categories the admin
     * set (qiuDuiCYLB), else the one the member joined as (chengYuanLB); then filtered as a list.
     */
    JsonObject memberCategories(Req req) {
        LinkedHashMap<Integer, JsonObject> links = table("qdcylb");
        links.clear();
        for (JsonObject m : table("qdcy").values()) {
            List<JsonElement> kinds = values(new Node(m, "qdcy"), "qiuDuiCYLB.chengYuanLB");
            if (kinds.isEmpty() && m.has("chengYuanLB")) kinds.add(m.get("chengYuanLB"));
            for (JsonElement kind : kinds) {
                JsonObject link = new JsonObject();
                link.addProperty(ID, links.size() + 1);
                link.add("qiuDuiCY", ref("qiuDuiCYDM", m.get(ID).getAsInt()));
                link.add("chengYuanLB", kind.deepCopy());
                links.put(links.size() + 1, link);
            }
        }
        return list(req);
    }

    /** qdcy/qyhm {qdid, yhid, qyhm}: the admin sets a member's shirt number (unique in the team). */
    JsonObject memberNumber(Req req) {
        Object t = adminTeam(req);
        if (t instanceof JsonObject && ((JsonObject) t).has("success")) return (JsonObject) t;
        int qdid = ((JsonObject) t).get(ID).getAsInt();
        Integer yhid = asInt(req.rowsObject().get("yhid"));
        Integer number = asInt(req.rowsObject().get("qyhm"));
        JsonObject member = yhid == null ? null : activeMember(qdid, yhid);
        if (member == null) return fail("该用户不是球队成员");
        if (number == null) return fail("请输入球衣号码");
        for (JsonObject m : table("qdcy").values()) {
            if (m != member && activeMember(qdid, asInt(first(values(new Node(m, "qdcy"), "yongHu.yongHuDM")))) == m
                    && number.equals(asInt(m.get("qiuYiHM")))) return fail("该号码已被占用");
        }
        member.addProperty("qiuYiHM", number);
        return ok();
    }

    /** qdrc/save: a new schedule entry starts without a score. */
    JsonObject scheduleSave(Req req) {
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                JsonObject row = e.getAsJsonObject();
                if (codeIn("qdrc", row) == null) {
                    if (!row.has("biFen")) row.addProperty("biFen", "");
                    if (!row.has("duiFangQDMC")) row.addProperty("duiFangQDMC", "");
                }
            }
            req.form.put("rows", rowsEl.toString());
        }
        return save(req);
    }

    /** bssj/save: a player put on a match has no data yet (play time, goals, assists read back as ""). */
    JsonObject matchDataSave(Req req) {
        JsonElement rowsEl = req.json("rows");
        if (rowsEl != null && rowsEl.isJsonObject() && rowsEl.getAsJsonObject().has("append")) {
            for (JsonElement e : rowsEl.getAsJsonObject().getAsJsonArray("append")) {
                for (String f : new String[]{"shangChangSJ", "jinQiu", "zhuGong"}) {
                    if (!e.getAsJsonObject().has(f)) e.getAsJsonObject().addProperty(f, "");
                }
            }
            req.form.put("rows", rowsEl.toString());
        }
        return save(req);
    }

    /** qdrc/list_by_qdid (qdid in the address): the entries of a team, as home side or opponent. */
    JsonObject teamSchedule(Req req) {
        JsonObject c = new JsonObject();
        c.addProperty("property", "qiuDui.qiuDuiDM");
        c.addProperty("operator", "=");
        c.addProperty("value", req.intParam("qdid", 0));
        JsonArray assist = new JsonArray();
        assist.add("duiFangQD.qiuDuiDM");
        c.add("assist", assist);
        JsonArray query = new JsonArray();
        query.add(c);
        req.form.put("query", query.toString());
        return list(req);
    }

    /** bssj/qdsj {qdid, nd}: per player of the team, the year's appearances, minutes, goals, assists. */
    JsonObject teamYearData(Req req) {
        Integer qdid = asInt(req.rowsObject().get("qdid"));
        String year = String.valueOf(req.rowsObject().has("nd") ? req.rowsObject().get("nd").getAsString() : "");
        LinkedHashMap<Integer, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonObject d : table("bssj").values()) {
            Node n = new Node(d, "bssj");
            JsonElement team = first(values(n, "qiuDuiRC.qiuDui.qiuDuiDM"));
            JsonElement when = first(values(n, "qiuDuiRC.biSaiSJ"));
            if (qdid == null || !test(team, "=", new JsonPrimitive(qdid))) continue;
            if (when.isJsonNull() || !when.getAsString().startsWith(year)) continue;
            Integer yh = asInt(first(values(n, "yongHu.yongHuDM")));
            if (yh == null) continue;
            JsonObject row = byUser.computeIfAbsent(yh, k -> {
                JsonObject r = new JsonObject();
                JsonObject u = table("yh").get(k);
                r.addProperty("YHMC", u == null || str(u, "yongHuMC") == null ? "" : str(u, "yongHuMC"));
                r.addProperty("CS", 0);
                r.addProperty("SCSJ", 0);
                r.addProperty("JQ", 0);
                r.addProperty("ZG", 0);
                return r;
            });
            row.addProperty("CS", row.get("CS").getAsInt() + 1);
            for (String[] p : new String[][]{{"SCSJ", "shangChangSJ"}, {"JQ", "jinQiu"}, {"ZG", "zhuGong"}}) {
                Integer v = asInt(d.get(p[1]));
                row.addProperty(p[0], row.get(p[0]).getAsInt() + (v == null ? 0 : v));
            }
        }
        JsonArray rows = new JsonArray();
        byUser.values().forEach(rows::add);
        JsonObject reply = ok();
        reply.add("rows", rows);
        return reply;
    }

    /** bssj/grsj {yhid, qdid, nd}: a player's data per match (optionally of one team, one year), newest first. */
    JsonObject playerMatchData(Req req) {
        JsonObject q = req.rowsObject();
        Integer yhid = asInt(q.get("yhid"));
        Integer qdid = asInt(q.get("qdid"));
        String year = q.has("nd") ? q.get("nd").getAsString() : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : table("bssj").values()) {
            Node n = new Node(d, "bssj");
            JsonElement when = first(values(n, "qiuDuiRC.biSaiSJ"));
            if (yhid == null || !test(first(values(n, "yongHu.yongHuDM")), "=", new JsonPrimitive(yhid))) continue;
            if (qdid != null && !test(first(values(n, "qiuDuiRC.qiuDui.qiuDuiDM")), "=", new JsonPrimitive(qdid))) continue;
            if (when.isJsonNull() || !when.getAsString().startsWith(year)) continue;
            JsonObject u = table("yh").get(yhid);
            JsonObject r = new JsonObject();
            r.addProperty("YHMC", u == null || str(u, "yongHuMC") == null ? "" : str(u, "yongHuMC"));
            r.addProperty("BSSJ", when.getAsString().length() > 10 ? when.getAsString().substring(0, 10) : when.getAsString());
            r.addProperty("CS", 1);
            for (String[] p : new String[][]{{"SCSJ", "shangChangSJ"}, {"JQ", "jinQiu"}, {"ZG", "zhuGong"}}) {
                Integer v = asInt(d.get(p[1]));
                r.addProperty(p[0], v == null ? 0 : v);
            }
            rows.add(r);
        }
        rows.sort((a, b) -> b.get("BSSJ").getAsString().compareTo(a.get("BSSJ").getAsString()));
        JsonObject reply = ok();
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        reply.add("rows", out);
        return reply;
    }

    /** qdrc/fsbmtz {qdrcid}: the team's admin asks every member to sign up for the entry (a qdrc message each). */
    JsonObject scheduleCallUp(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer id = asInt(req.rowsObject().get("qdrcid"));
        JsonObject entry = id == null ? null : table("qdrc").get(id);
        if (entry == null) return fail("日程不存在");
        JsonObject team = table("qd").get(asInt(first(values(new Node(entry, "qdrc"), "qiuDui.qiuDuiDM"))));
        if (team == null || !ownedBy(team, user)) return fail("只有球队管理员可以操作");
        for (JsonObject m : new ArrayList<>(table("qdcy").values())) {
            Node n = new Node(m, "qdcy");
            if (nz(asInt(first(values(n, "qiuDui.qiuDuiDM")))) != team.get(ID).getAsInt() || nz(asInt(m.get("qiuYuanZT"))) != 5) continue;
            notice("qdsw", user, asInt(first(values(n, "yongHu.yongHuDM"))), "/gn=xx&lb=qdrc", id,
                    "比赛报名：" + str(entry, "biSaiSJ") + " " + str(entry, "biSaiCD"), team);
        }
        return ok();
    }

    /** qdrc/bm {qdrcid, sfty}: a member of the entry's team signs up (sfty true) or declines; one rcbm each, answer kept on the message. */
    JsonObject scheduleAnswer(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer id = asInt(req.rowsObject().get("qdrcid"));
        JsonObject entry = id == null ? null : table("qdrc").get(id);
        if (entry == null) return fail("日程不存在");
        int qdid = nz(asInt(first(values(new Node(entry, "qdrc"), "qiuDui.qiuDuiDM"))));
        int yhid = user.get(ID).getAsInt();
        if (activeMember(qdid, yhid) == null) return fail("你不是该球队成员");
        JsonElement sfty = req.rowsObject().get("sfty");
        if (sfty == null || !sfty.isJsonPrimitive()) return fail("请选择是否参加");
        boolean agree = sfty.getAsBoolean();
        JsonObject signUp = null;
        for (JsonObject b : table("rcbm").values()) {
            Node n = new Node(b, "rcbm");
            if (nz(asInt(first(values(n, "qiuDuiRC.qiuDuiRCDM")))) == id && nz(asInt(first(values(n, "yongHu.yongHuDM")))) == yhid) signUp = b;
        }
        if (signUp == null) {
            JsonObject row = new JsonObject();
            row.add("qiuDuiRC", ref("qiuDuiRCDM", id));
            row.add("qiuDui", ref("qiuDuiDM", qdid));
            row.add("yongHu", ref("yongHuDM", yhid));
            signUp = insert("rcbm", row, user);
        }
        signUp.addProperty("shiFouQX", !agree);
        signUp.addProperty("baoMingSJ", now());
        for (JsonObject xx : table("xx").values()) {
            if (nz(asInt(xx.get("duiXiangDM"))) == id && "qdrc".equals(str(xx.getAsJsonObject("gongNeng"), "gongNengDH"))
                    && nz(asInt(first(values(new Node(xx, "xx"), "jieShouR.yongHuDM")))) == yhid) {
                xx.addProperty("shiFouCL", true);
                xx.addProperty("chuLiJG", encode("{\"sfty\":" + (agree ? 1 : 0) + "}"));
            }
        }
        return ok();
    }

    /**
     * qdrc/fbyq {qdrcid}: the team's admin publishes the entry as an open challenge without a deposit
     * (team, match type, time, venue, notes); the entry links it (yueZhan).
     */
    JsonObject schedulePublish(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        Integer id = asInt(req.rowsObject().get("qdrcid"));
        JsonObject entry = id == null ? null : table("qdrc").get(id);
        if (entry == null) return fail("日程不存在");
        JsonObject team = table("qd").get(asInt(first(values(new Node(entry, "qdrc"), "qiuDui.qiuDuiDM"))));
        if (team == null || !ownedBy(team, user)) return fail("只有球队管理员可以操作");
        if (entry.has("yueZhan")) return fail("该日程已发布约球");
        JsonObject row = new JsonObject();
        for (String[] f : new String[][]{{"qiuDui", "qiuDui"}, {"huoDongLB", "huoDongLB"}, {"biSaiSJ", "biSaiSJ"}, {"biSaiCD", "biSaiCD"},
                {"jingDu", "biSaiCDJD"}, {"weiDu", "biSaiCDWD"}, {"qiTaSM", "yueZhanSM"}}) {
            row.add(f[1], entry.has(f[0]) ? entry.get(f[0]).deepCopy() : new JsonPrimitive(""));
        }
        row.addProperty("baoZhengJ", 0);
        row.addProperty("yingZhanZT", 0);
        row.addProperty("yueZhanZT", 1);
        entry.add("yueZhan", ref("yueZhanDM", insert("yz", row, user).get(ID).getAsInt()));
        return ok();
    }

    /** The wallet (qdqb) of a team, opened with a zero balance the first time it is asked for. */
    JsonObject walletOf(int qdid) {
        for (JsonObject w : table("qdqb").values()) {
            if (test(first(values(new Node(w, "qdqb"), "qiuDui.qiuDuiDM")), "=", new JsonPrimitive(qdid))) return w;
        }
        if (!table("qd").containsKey(qdid)) return null;
        JsonObject w = new JsonObject();
        JsonObject team = new JsonObject();
        team.addProperty("qiuDuiDM", qdid);
        w.add("qiuDui", team);
        w.addProperty("yuE", 0);
        return insert("qdqb", w, null);
    }

    /** qdqb/list, qdqb/select: the team wallet named by the query (qiuDui.qiuDuiDM). */
    JsonObject teamWallet(Req req) {
        JsonElement query = req.json("query");
        if (query != null && query.isJsonArray()) {
            for (JsonElement c : query.getAsJsonArray()) {
                c = condition(c);
                if (c.isJsonObject() && c.getAsJsonObject().has("property")
                        && "qiuDui.qiuDuiDM".equals(c.getAsJsonObject().get("property").getAsString())) {
                    Integer qdid = asInt(c.getAsJsonObject().get("value"));
                    if (qdid != null) walletOf(qdid);
                }
            }
        }
        return list(req);
    }

    /** qdqb/zz {qdid, je, yhids "1,2", yt}: the admin pays je from the team wallet to each member named. */
    JsonObject teamTransfer(Req req) {
        Object t = adminTeam(req);
        if (t instanceof JsonObject && ((JsonObject) t).has("success")) return (JsonObject) t;
        int qdid = ((JsonObject) t).get(ID).getAsInt();
        Integer je = asInt(req.rowsObject().get("je"));
        if (je == null || je <= 0) return fail("请输入转账金额");
        List<Integer> to = new ArrayList<>();
        for (String s : String.valueOf(str(req.rowsObject(), "yhids")).split("[ ,]+")) {
            Integer id = asInt(new JsonPrimitive(s.isEmpty() ? "x" : s));
            if (id == null || activeMember(qdid, id) == null) return fail("请选择队员");
            to.add(id);
        }
        JsonObject wallet = walletOf(qdid);
        BigDecimal left = money(wallet, "yuE").subtract(BigDecimal.valueOf((long) je * to.size()));   // fees may hold cents
        if (left.signum() < 0) return fail("球队余额不足");
        wallet.addProperty("yuE", left);
        for (int id : to) {
            JsonObject payee = table("yh").get(id);
            payee.addProperty("zhangHuYE", money(payee, "zhangHuYE").add(BigDecimal.valueOf(je)));
            JsonObject bill = new JsonObject();
            JsonObject team = new JsonObject();
            team.addProperty("qiuDuiDM", qdid);
            bill.add("qiuDui", team);
            JsonObject who = new JsonObject();
            who.addProperty("yongHuDM", id);
            bill.add("yongHu", who);
            bill.addProperty("jinE", -je);
            bill.addProperty("yongTu", str(req.rowsObject(), "yt"));
            insert("qdqbmx", bill, req.user());
            notice("ywxg", req.user(), id, "/gn=xx&lb=jgtz&slb=grqbrz", qdid,
                    str((JsonObject) t, "qiuDuiMC") + "向你转账" + je + "元", (JsonObject) t);
        }
        return ok();
    }

    /**
     * qdqb/jndf {qdid, je, zffs}: the signed-in user pays a team fee (see pay); paid from the
     * balance, je goes to the team wallet (both billed); a WeChat order names the team.
     */
    JsonObject teamFee(Req req) {
        JsonObject user = req.user();
        if (user == null) return fail("请先登录");
        JsonObject team = teamOf(req);
        if (team == null) return fail("球队不存在");
        int qdid = team.get(ID).getAsInt();
        BigDecimal je = money(req.rowsObject(), "je");
        if (je.signum() <= 0) return fail("请输入金额");
        JsonObject unpaid = pay(req, je, "缴纳队费");
        if (unpaid != null) {
            if (unpaid.get("success").getAsBoolean()) table("czdd").get(nextCode("czdd") - 1).add("qiuDui", ref("qiuDuiDM", qdid));
            return unpaid;
        }
        JsonObject wallet = walletOf(qdid);
        wallet.addProperty("yuE", money(wallet, "yuE").add(je));
        JsonObject teamBill = new JsonObject();
        teamBill.add("qiuDui", ref("qiuDuiDM", qdid));
        teamBill.add("yongHu", ref("yongHuDM", user.get(ID).getAsInt()));
        teamBill.addProperty("jinE", je);
        teamBill.addProperty("yongTu", "队费");
        insert("qdqbmx", teamBill, user);
        result("qdqbrz", user, asInt(first(values(new Node(team, "qd"), "suoYouZhe.yongHuDM"))), qdid,
                (str(user, "yongHuMC") == null ? "" : str(user, "yongHuMC")) + "缴纳队费" + je + "元", team);
        return ok();
    }

    // ---------------------------------------------------------------- reviews (of a team or a user) and their summary

    private void reviewOps() {
        op("pj", "save", this::reviewSave);
        op("pjtj", "listvalid", this::reviewSummary);
    }

    static double mean(double sum, int count) {
        return new BigDecimal(sum / count).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** pj/save by a signed-in user; each review keeps its overall score zongHePF, the mean of its item scores. */
    JsonObject reviewSave(Req req) {
        if (req.user() == null) return fail("请先登录");
        JsonObject reply = save(req);
        for (JsonObject rec : table("pj").values()) {
            double sum = 0;
            int n = 0;
            for (JsonElement s : values(new Node(rec, "pj"), "pingJiaZBMX.pingFen")) {
                if (s.isJsonPrimitive()) {
                    sum += s.getAsDouble();
                    n++;
                }
            }
            if (n > 0) rec.addProperty("zongHePF", mean(sum, n));
        }
        return reply;
    }

    /**
     * pjtj: one summary per reviewed team or user and review category, computed from the stored
     * reviews: zongHePJ (mean of the reviews' overall scores) and pingJiaZBTJ, per rating item its
     * number of scores (pingJiaCS) and their mean (zongHePF); then filtered and shaped as a list.
     */
    JsonObject reviewSummary(Req req) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, Map<Integer, double[]>> items = new HashMap<>();
        for (JsonObject rec : table("pj").values()) {
            Node n = new Node(rec, "pj");
            String subject = rec.has("beiPingJQD") ? "beiPingJQD" : "beiPingJR";
            JsonElement who = first(values(n, subject + (subject.equals("beiPingJQD") ? ".qiuDuiDM" : ".yongHuDM")));
            JsonElement lb = first(values(n, "pingJiaLB.pingJiaLBDM"));
            String key = subject + ":" + who + ":" + lb;
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.add(subject, rec.get(subject).deepCopy());
                if (rec.has("pingJiaLB")) g.add("pingJiaLB", rec.get("pingJiaLB").deepCopy());
                g.addProperty("sum", 0.0);
                g.addProperty("count", 0);
                groups.put(key, g);
                items.put(key, new java.util.TreeMap<>());
            }
            if (rec.has("zongHePF")) {
                g.addProperty("sum", g.get("sum").getAsDouble() + rec.get("zongHePF").getAsDouble());
                g.addProperty("count", g.get("count").getAsInt() + 1);
            }
            for (JsonElement mx : rec.has("pingJiaZBMX") ? rec.getAsJsonArray("pingJiaZBMX") : new JsonArray()) {
                Integer zb = asInt(first(values(new Node(mx.getAsJsonObject(), null), "pingJiaZB.pingJiaZBDM")));
                JsonElement score = mx.getAsJsonObject().get("pingFen");
                if (zb == null || score == null || !score.isJsonPrimitive()) continue;
                double[] acc = items.get(key).computeIfAbsent(zb, k -> new double[2]);
                acc[0] += score.getAsDouble();
                acc[1]++;
            }
        }
        LinkedHashMap<Integer, JsonObject> summaries = table("pjtj");
        summaries.clear();
        for (Map.Entry<String, JsonObject> e : groups.entrySet()) {
            JsonObject g = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty(ID, summaries.size() + 1);
            for (String k : new String[]{"beiPingJQD", "beiPingJR", "pingJiaLB"}) if (g.has(k)) row.add(k, g.get(k));
            int count = g.get("count").getAsInt();
            row.addProperty("zongHePJ", count == 0 ? 0 : mean(g.get("sum").getAsDouble(), count));
            JsonArray tj = new JsonArray();
            for (Map.Entry<Integer, double[]> it : items.get(e.getKey()).entrySet()) {
                JsonObject t = new JsonObject();
                JsonObject zb = new JsonObject();
                zb.addProperty("pingJiaZBDM", it.getKey());
                t.add("pingJiaZB", zb);
                t.addProperty("pingJiaCS", (int) it.getValue()[1]);
                t.addProperty("zongHePF", mean(it.getValue()[0], (int) it.getValue()[1]));
                tj.add(t);
            }
            row.add("pingJiaZBTJ", tj);
            summaries.put(summaries.size() + 1, row);
        }
        return list(req);
    }

    // ---------------------------------------------------------------- court managers (from the saved courts)

    private void courtManagerOps() {
        op("qctj", "list_qcgly", this::courtManagers);
    }

    /**
     * qctj/list_qcgly: one row per user who owns courts (qc): how many pitches they hold in all
     * (shuLiang, the sum of their courts'), whether any court is 5-, 7/9- or 11-a-side (from its
     * shiHeSZ name), and the manager as yongHu; then filtered, sorted and paged as a list.
     */
    JsonObject courtManagers(Req req) {
        LinkedHashMap<Integer, JsonObject> byManager = new LinkedHashMap<>();
        for (JsonObject court : table("qc").values()) {
            Node n = new Node(court, "qc");
            Integer yhid = asInt(first(values(n, "suoYouZhe.yongHuDM")));
            if (yhid == null) continue;
            JsonObject row = byManager.get(yhid);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("shuLiang", 0);
                row.addProperty("shiFou5R", false);
                row.addProperty("shiFou79R", false);
                row.addProperty("shiFou11R", false);
                JsonObject yongHu = new JsonObject();
                yongHu.addProperty("yongHuDM", yhid);
                row.add("yongHu", yongHu);
                byManager.put(yhid, row);
            }
            Integer count = asInt(court.get("shuLiang"));
            row.addProperty("shuLiang", row.get("shuLiang").getAsInt() + (count == null ? 0 : count));
            JsonElement size = first(values(n, "shiHeSZ.shiHeSZMC"));
            String name = size.isJsonPrimitive() ? size.getAsString().trim() : "";
            if (name.startsWith("5")) row.addProperty("shiFou5R", true);
            else if (name.startsWith("7") || name.startsWith("8") || name.startsWith("9")) row.addProperty("shiFou79R", true);
            else if (name.startsWith("11")) row.addProperty("shiFou11R", true);
        }
        LinkedHashMap<Integer, JsonObject> stats = table("qctj");
        stats.clear();
        for (JsonObject row : byManager.values()) {
            row.addProperty(ID, stats.size() + 1);
            stats.put(stats.size() + 1, row);
        }
        return list(req);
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
