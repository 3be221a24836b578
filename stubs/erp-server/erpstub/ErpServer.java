/*
 * Stand-in for the ERP web services (not part of the app). An HTTPS server on 127.0.0.1:443 that
 * answers the form POSTs the app sends to https://<host>/services/<Service>.asmx/<Method> with JSON
 * of the shape {"<Key>": [{"StatusCode": "200", "DisplayMessage": "..."}, record, ...]}.
 * Which path does what is data (routes.tsv); the records start from seed.json (both in the folder
 * named by -Derp.data) and live in memory, so creates, updates and deletes show in later lists.
 * The certificate comes from the PKCS12 store named by -Derp.keystore (password changeit); the
 * app's JVM reaches it through -Djdk.net.hosts.file and trusts it through -Djavax.net.ssl.trustStore.
 * -Derp.log=true prints each request and the start of its reply to standard error; while
 * erp.offline is true every call answers 503 with no body, as a server that is down.
 */
package erpstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ErpServer {

    /** Set in the system properties once a server runs, so a second class loader finds it. */
    private static final String RUNNING = "erp.server.reset";
    private static final String OK = "200";
    private static final String EMPTY = "500";
    private static final String FAIL = "404";

    /** One row of routes.tsv. */
    private static final class Route implements Cloneable {
        String op, table, key, id, unique;
        final Map<String, String> aliases = new HashMap<>();
        final Map<String, String> status = new LinkedHashMap<>();
        /** FIELD=value a create or update sets whatever the request sends. */
        final Map<String, String> sets = new LinkedHashMap<>();
        /** List parameters, each {param, row separator, field separator, FIELD...}: one write per item. */
        final List<String[]> each = new ArrayList<>();
        /** Sub-array -> table of a composite reply; null when the reply is {key: [status, record, ...]}. */
        Map<String, String> parts;

        @Override
        public Route clone() {
            try {
                return (Route) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private final File dataDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> idColumns = new HashMap<>();
    /** Each table's last id given: a deleted record's id is not given again. */
    private final Map<String, Long> lastIds = new HashMap<>();
    private JsonObject seed;
    private Map<String, List<JsonObject>> tables;
    /** The record the last create or update wrote. */
    private JsonObject written;

    private ErpServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        load();
    }

    /** Starts the stand-in unless this JVM already runs it. */
    public static synchronized void ensureStarted() {
        if (System.getProperties().get(RUNNING) != null) {
            return;
        }
        String data = System.getProperty("erp.data", "stubs/erp-server");
        String keystore = System.getProperty("erp.keystore", "target/tls/server.p12");
        int port = Integer.getInteger("erp.port", 443);
        try {
            final ErpServer server = new ErpServer(new File(data));
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
            https.createContext("/", server::handle);
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "erp-server");
                t.setDaemon(true);
                return t;
            }));
            https.start();
            System.getProperties().put(RUNNING, (Runnable) server::reload);
        } catch (BindException e) {
            // another class loader or process serves the port already
            System.getProperties().put(RUNNING, (Runnable) () -> { });
        } catch (Exception e) {
            throw new IllegalStateException("ERP stand-in could not start (data " + data + ", keystore " + keystore + ")", e);
        }
    }

    /** Puts the records back to the seed. */
    public static void reset() {
        ensureStarted();
        ((Runnable) System.getProperties().get(RUNNING)).run();
    }

    private static SSLContext sslContext(String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- data

    private synchronized void reload() {
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() throws IOException {
        routes.clear();
        idColumns.clear();
        lastIds.clear();
        List<String> lines = new ArrayList<>(Files.readAllLines(new File(dataDir, "routes.tsv").toPath(), StandardCharsets.UTF_8));
        // routes-*.tsv add rows (without a header) and override rows of the same path
        for (File more : overlays("routes-", ".tsv")) {
            lines.addAll(Files.readAllLines(more.toPath(), StandardCharsets.UTF_8));
        }
        boolean header = true;
        for (String line : lines) {
            if (line.startsWith("#") || line.trim().isEmpty()) {
                continue;
            }
            if (header) {
                header = false;
                continue;
            }
            String[] c = line.split("\t", -1);
            Route r = new Route();
            r.op = c[1];
            r.table = c[2];
            r.key = c[3];
            r.id = c[4];
            r.unique = c.length > 5 ? c[5] : "";
            if (c.length > 6 && !c[6].isEmpty()) {
                for (String a : c[6].split(",")) {
                    int eq = a.indexOf('=');
                    r.aliases.put(norm(a.substring(0, eq)), a.substring(eq + 1));
                }
            }
            if (c.length > 7 && !c[7].isEmpty()) {
                for (String a : c[7].split(",")) {
                    int eq = a.indexOf('=');
                    r.status.put(a.substring(0, eq), a.substring(eq + 1));
                }
            }
            if (c.length > 8 && !c[8].isEmpty()) {
                r.parts = new LinkedHashMap<>();
                for (String a : c[8].split(",")) {
                    int eq = a.indexOf('=');
                    if (eq > 0) {
                        r.parts.put(a.substring(0, eq), a.substring(eq + 1));
                    }
                }
            }
            if (c.length > 9 && !c[9].isEmpty()) {
                for (String a : c[9].split(",")) {
                    int eq = a.indexOf('=');
                    r.sets.put(a.substring(0, eq), a.substring(eq + 1));
                }
            }
            if (c.length > 10 && !c[10].isEmpty()) {
                for (String a : c[10].split(";")) {
                    r.each.add(a.trim().split(" +"));
                }
            }
            routes.put(c[0].trim().toLowerCase(Locale.ROOT), r);
            if (!r.id.isEmpty()) {
                idColumns.putIfAbsent(r.table, r.id);
            }
        }
        try (Reader in = Files.newBufferedReader(new File(dataDir, "seed.json").toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        // seed-*.json: {"tables": {...}, "menus": {...}} whose tables and role menus replace the seed's
        for (File more : overlays("seed-", ".json")) {
            try (Reader in = Files.newBufferedReader(more.toPath(), StandardCharsets.UTF_8)) {
                JsonObject extra = JsonParser.parseReader(in).getAsJsonObject();
                for (String part : new String[]{"tables", "menus"}) {
                    if (extra.has(part)) {
                        for (Map.Entry<String, JsonElement> e : extra.getAsJsonObject(part).entrySet()) {
                            seed.getAsJsonObject(part).add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        tables = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> recs = new ArrayList<>();
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                recs.add(e.getAsJsonObject().deepCopy());
            }
            tables.put(t.getKey(), recs);
        }
    }

    private File[] overlays(String prefix, String suffix) {
        File[] files = dataDir.listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(suffix));
        if (files == null) {
            return new File[0];
        }
        java.util.Arrays.sort(files);
        return files;
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Field names of a table by their normalised spelling. */
    private Map<String, String> fieldIndex(String table) {
        Map<String, String> index = new HashMap<>();
        JsonElement s = seed.getAsJsonObject("tables").get(table);
        if (s != null) {
            for (JsonElement e : s.getAsJsonArray()) {
                for (String f : e.getAsJsonObject().keySet()) {
                    index.putIfAbsent(norm(f), f);
                }
            }
        }
        for (JsonObject r : table(table)) {
            for (String f : r.keySet()) {
                index.putIfAbsent(norm(f), f);
            }
        }
        String id = idColumns.get(table);
        if (id != null) {
            index.putIfAbsent(norm(id), id);
        }
        return index;
    }

    /** The request's parameters that name a field of the route's table, as field -> value. */
    private Map<String, String> fields(Route r, Map<String, String> params) {
        Map<String, String> index = fieldIndex(r.table);
        Map<String, String> out = new LinkedHashMap<>();
        Map<String, String> after = new LinkedHashMap<>();
        java.util.Set<String> aliased = new java.util.HashSet<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String n = norm(p.getKey());
            boolean alias = r.aliases.containsKey(n);
            String f = alias ? r.aliases.get(n) : index.get(n);
            if (f == null) {
                continue;
            } else if (f.startsWith("+")) {  // param=+FIELD: its value follows FIELD's after a space (a day's time)
                after.put(f.substring(1), p.getValue());
                continue;
            }
            for (String one : f.split("\\+")) {  // a date the records show in several formats
                // of several parameters aliased to one FIELD, the first not blank fills it
                if (!out.containsKey(one) || alias && aliased.contains(one) && blank(out.get(one))) {
                    out.put(one, p.getValue());
                }
                if (alias) {
                    aliased.add(one);
                }
            }
        }
        after.forEach((f, v) -> out.computeIfPresent(f, (k, was) -> blank(was) || blank(v) ? was : was.trim() + " " + v.trim()));
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (Boolean.getBoolean("erp.offline")) {  // -Derp.offline=true: the server is down
                send(ex, 503, "text/plain", "");
                return;
            }
            String path = ex.getRequestURI().getPath().trim().toLowerCase(Locale.ROOT);
            Route route = routes.get(path);
            if (route == null) {
                if (Boolean.getBoolean("erp.log")) {
                    System.err.println("erp " + path + " -> 404");
                }
                send(ex, 404, "text/plain", "No such service: " + ex.getRequestURI().getPath());
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            JsonObject reply;
            synchronized (this) {
                reply = answer(route, params);
            }
            if (Boolean.getBoolean("erp.log")) {
                String body = reply.toString();
                System.err.println("erp " + path + " " + params + " -> " + (body.length() > 300 ? body.substring(0, 300) + "..." : body));
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- operations

    private JsonObject answer(Route route, Map<String, String> params) {
        Route r = picked(route, params);
        switch (r.op) {
            case "list":
                return list(r, params, false);
            case "get":
                return list(r, params, true);
            case "create":
            case "update":
            case "apply":
            case "save":
                return write(r, params);
            case "copy":
                return copy(r, params);
            case "delete":
                return delete(r, params);
            case "login":
                return login(r, params);
            case "password":
                return password(r, params);
            case "forgot":
                return user(params.get("username")) == null
                        ? reply(r, FAIL, "Username does not exist.", null)
                        : reply(r, OK, "Your password has been sent to your registered email id.", null);
            case "slider":
            case "childmenu":
                return menu(r, params);
            case "composite":
                return composite(r, params);
            default:  // ok: a plain acknowledgement (logout)
                return reply(r, OK, "Request completed successfully.", null);
        }
    }

    /** A table "param=value>Table|value>Table...": the route over the one the request's param picks (else the first). */
    private Route picked(Route r, Map<String, String> params) {
        int eq = r.table.indexOf('=');
        if (eq < 0) {
            return r;
        }
        Route out = r.clone();
        String pairs = r.table.substring(eq + 1);
        out.table = mapped(pairs, pairs.substring(0, pairs.indexOf('>')), null);
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (norm(p.getKey()).equals(norm(r.table.substring(0, eq)))) {
                out.table = mapped(pairs, p.getValue(), out.table);
            }
        }
        out.id = idColumns.getOrDefault(out.table, r.id);
        return out;
    }

    /** In "a>x|b>y...", what the value maps to, or otherwise. */
    private static String mapped(String pairs, String value, String otherwise) {
        for (String pair : pairs.split("\\|")) {
            if (pair.substring(0, pair.indexOf('>')).equalsIgnoreCase(value.trim())) {
                return pair.substring(pair.indexOf('>') + 1);
            }
        }
        return otherwise;
    }

    /** {key: {StatusCode, DisplayMessage, Sub: [status, record, ...], ...}}, each part filtered by the request. */
    private JsonObject composite(Route r, Map<String, String> params) {
        String key = r.key.split("\\|")[0];
        JsonObject root = reply(r, OK, "Record found.", null).getAsJsonObject(key);
        for (Map.Entry<String, String> part : r.parts.entrySet()) {
            Route p = picked(plain(part.getValue(), part.getKey()), params);  // param=value>Table|...: the one the request picks
            p.sets.putAll(r.sets);  // a part answers the route's Table.COLUMN sets and sums its own records (#+COL)
            r.status.entrySet().stream().filter(x -> x.getValue().startsWith("#+")).forEach(x -> p.status.put(x.getKey(), x.getValue()));
            JsonArray a = list(p, params, false).getAsJsonArray(part.getKey());
            JsonObject status = a.get(0).getAsJsonObject();
            if (!status.get("StatusCode").getAsString().equals(OK)) {
                status.addProperty("DisplayMessage", "No data available in table");
            }
            status.addProperty("Message", status.get("DisplayMessage").getAsString());
            JsonArray out = new JsonArray();
            out.add(status);
            for (int i = 1; i < a.size(); i++) {
                JsonObject rec = a.get(i).getAsJsonObject();
                JsonElement extra = rec.remove("_status");
                if (extra != null && extra.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> x : extra.getAsJsonObject().entrySet()) {
                        status.add(x.getKey(), x.getValue());
                    }
                }
                if (rec.size() > 1) {
                    out.add(rec);
                }
            }
            for (Map.Entry<String, String> x : r.status.entrySet()) {  // FIELD=Sub.COL: in Sub's status, its first record's COL
                if (x.getValue().startsWith(part.getKey() + ".") && root.remove(x.getKey()) != null && out.size() > 1) {
                    status.add(x.getKey(), out.get(1).getAsJsonObject().get(x.getValue().substring(part.getKey().length() + 1)));
                }
            }
            root.add(part.getKey(), out);
        }
        JsonObject reply = new JsonObject();
        reply.add(key, root);
        return reply;
    }

    private JsonObject list(Route r, Map<String, String> params, boolean single) {
        Map<String, String> filters = fields(r, params);
        // a date sent to a list is a range bound, not a value to match, but for a FIELD=#day of the route: its day
        Map<String, String> days = days(r, filters);
        filters.entrySet().removeIf(f -> dateFormats(r.table).has(f.getKey()) || f.getValue().matches(".*\\d+[/-]\\d+[/-]\\d+.*"));
        filters.putAll(days);
        // a list parameter's items filter a list: a record holding any item's values passes (sent with none: no record)
        List<Map<String, String>> picks = single ? new ArrayList<Map<String, String>>() : items(r, params, false);
        for (Map<String, String> item : picks) {
            item.forEach((k, v) -> filters.merge(k, v, (a, b) -> a + "," + b));
        }
        boolean none = picks.size() == 1 && picks.get(0).isEmpty() && r.each.stream().anyMatch(s -> params.keySet().stream().anyMatch(k -> norm(k).equals(norm(s[0]))));
        String search = null;
        int limit = 0;
        boolean pad = false;
        for (Map.Entry<String, String> p : params.entrySet()) {
            String n = norm(p.getKey());
            if (n.equals("searchkey") || n.equals("searchtext") || n.equals("search")) {
                search = p.getValue().trim().toLowerCase(Locale.ROOT);
            } else if (n.equals("displaylength") || "#rows".equals(r.aliases.get(n))) {
                pad |= "#rows".equals(r.aliases.get(n));
                try {
                    limit = Integer.parseInt(p.getValue().trim());
                } catch (NumberFormatException ignored) {
                    // no limit
                }
            }
        }
        // FIELD=+value: the request's filter on FIELD lets the records holding value through too (0: for every one)
        for (Map.Entry<String, String> s : r.sets.entrySet()) {
            if (s.getValue().startsWith("+") && !blank(filters.get(s.getKey()))) {
                filters.put(s.getKey(), filters.get(s.getKey()) + "," + s.getValue().substring(1));
            }
        }
        // a get by id matches that id, 0 too
        String id = single ? filters.get(r.id) : null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : table(r.table)) {
            if (!none && matches(rec, filters) && (search == null || search.isEmpty() || contains(rec, search))
                    && (id == null || rec.has(r.id) && same(id.trim(), rec.get(r.id).getAsString().trim()))) {
                hits.add(rec);
            }
        }
        // the route's own filters: FIELD=value keeps the records holding it, FIELD=Table those with a row in Table
        // matching the request and sharing FIELD, FIELD=!Table those with none (+value, stored>answered|... and
        // FIELD=#day, among the filters above, are no filters here)
        for (Map.Entry<String, String> s : r.sets.entrySet()) {
            String k = s.getKey();
            String v = s.getValue();
            if (v.startsWith("+") || v.contains(">") || v.matches("#day|#range") || linkedColumn(v) || v.startsWith("@") || v.matches("#(until|count|sum):.*")) {
                continue;
            }
            String t = v.startsWith("!") ? v.substring(1) : v;
            Map<String, String> on = tables.containsKey(t) ? fields(plain(t, ""), params) : null;
            hits.removeIf(rec -> on == null ? !rec.has(k) || !same(v, rec.get(k).getAsString().trim())
                    : v.startsWith("!") == (rec.has(k) && table(t).stream().anyMatch(o -> matches(o, on) && o.has(k)
                    && same(o.get(k).getAsString().trim(), rec.get(k).getAsString().trim()))));
        }
        for (Map.Entry<String, String> s : r.sets.entrySet()) {  // FIELD=#range: FIELD between the first and last day sent
            if (!s.getValue().equals("#range")) {
                continue;
            }
            List<String> sent = new ArrayList<>();
            for (String v : params.values()) {
                if (!asDate(v, "yyyyMMdd").equals(v)) {
                    sent.add(asDate(v, "yyyyMMdd"));
                }
            }
            java.util.Collections.sort(sent);
            JsonElement pattern = dateFormats(r.table).get(s.getKey());
            hits.removeIf(rec -> !sent.isEmpty() && (day(rec, s.getKey(), pattern).compareTo(sent.get(0)) < 0
                    || day(rec, s.getKey(), pattern).compareTo(sent.get(sent.size() - 1)) > 0));
        }
        if (hits.isEmpty() && !pad) {
            return reply(r, single ? FAIL : EMPTY, single ? "Record not found." : "No Record Found.", null);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : hits) {
            if (single && out.size() == 1 || limit > 0 && out.size() >= limit) {
                break;
            }
            JsonObject copy = rec.deepCopy();
            copy.remove("PASSWORD");
            copy.addProperty("TotalCount", String.valueOf(hits.size()));
            for (Map.Entry<String, String> s : r.sets.entrySet()) {  // stored>answered|...: the value answered for the one stored
                String answered = s.getValue().matches("#(count|sum):.*") ? counted(r, copy, s.getValue())
                        : !copy.has(s.getKey()) ? null : s.getValue().startsWith("@")  // @pattern: the date in that pattern
                        ? asDate(copy.get(s.getKey()).getAsString(), s.getValue().substring(1))
                        : s.getValue().contains(">") ? mapped(s.getValue(), copy.get(s.getKey()).getAsString(), null)
                        : s.getValue().startsWith("#until:") ? until(r, copy, s.getValue().substring(7)) : null;
                if (answered != null) {
                    copy.addProperty(s.getKey(), answered);
                }
            }
            Map<String, String> links = rules(r, hits, false, rec);  // Table.COLUMN: the linked record's column
            links.keySet().removeIf(k -> !linkedColumn(r.sets.get(k)));
            put(r.table, copy, links);
            out.add(copy);
        }
        while (pad && out.size() < limit) {  // param=#rows: that many, new empty ones (id 0, the filters' values) after those found
            JsonObject extra = template(r.table);
            filters.entrySet().stream().filter(f -> extra.has(f.getKey()) && !blank(f.getValue()))
                    .forEach(f -> extra.addProperty(f.getKey(), f.getValue().split(",")[0].trim()));
            extra.addProperty(r.id, "0");
            out.add(extra);
        }
        for (String[] spec : single ? r.each : new ArrayList<String[]>()) {  // a get's child rows follow the record
            for (JsonObject o : table(spec[0].substring(0, spec[0].indexOf(':')))) {
                if (o.has(r.id) && same(o.get(r.id).getAsString().trim(), out.get(0).get(r.id).getAsString().trim())) {
                    out.add(o.deepCopy());
                }
            }
        }
        JsonObject reply = reply(r, OK, "Record found.", out);
        for (Map.Entry<String, String> x : r.status.entrySet()) {  // #+COL: COL summed over the records found
            if (x.getValue().startsWith("#+")) {
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                String[] tc = x.getValue().substring(2).split("\\.");  // #+Table.COL: over Table's records the request matches
                Map<String, String> sent = new LinkedHashMap<>(params);
                sent.keySet().removeIf(k -> "_".equals(r.aliases.get(norm(k))));
                Map<String, String> on = tc.length > 1 ? fields(plain(tc[0], ""), sent) : new HashMap<String, String>();
                for (JsonObject rec : tc.length > 1 ? table(tc[0]) : hits) {
                    sum = matches(rec, on) ? sum.add(amount(rec, tc[tc.length - 1])) : sum;
                }
                reply.getAsJsonArray(r.key.split("\\|")[0]).get(0).getAsJsonObject().addProperty(x.getKey(), sum.stripTrailingZeros().toPlainString());
            }
        }
        return reply;
    }

    /** FIELD=#count:Table(.COL=value) answers the number of Table's records holding the record's id (and that value); #sum:Table.COL their COL summed. */
    private String counted(Route r, JsonObject rec, String spec) {
        String[] t = spec.substring(spec.indexOf(':') + 1).split("[.=]", 3);
        boolean sum = spec.startsWith("#sum:");
        return table(t[0]).stream().filter(o -> o.has(r.id) && same(o.get(r.id).getAsString().trim(), rec.get(r.id).getAsString().trim())
                && (sum || t.length < 3 || o.has(t[1]) && same(t[2], o.get(t[1]).getAsString().trim())))
                .map(o -> sum ? amount(o, t[1]) : java.math.BigDecimal.ONE).reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add).stripTrailingZeros().toPlainString();
    }

    /** FIELD=#until:COL answers "{N Days Left}" to COL's day, "{-N Days Overdue}" once it has passed. */
    private String until(Route r, JsonObject rec, String col) {
        String due = day(rec, col, dateFormats(r.table).get(col));
        long left = due.isEmpty() ? 0 : daysBetween(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()), due);
        return due.isEmpty() ? null : left < 0 ? "{" + left + " Days Overdue}" : "{" + left + " Days Left}";
    }

    private static boolean matches(JsonObject rec, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            String want = f.getValue() == null ? "" : f.getValue().trim();
            JsonElement have = rec.get(f.getKey());
            if (blank(want) || have == null || !have.isJsonPrimitive()) {
                continue;
            }
            String got = have.getAsString().trim();
            if (isBool(want) && !isBool(got)) {
                continue;
            }
            boolean any = false;
            for (String w : want.split(",")) {
                if (same(w.trim(), got) || got.matches("\\d+( *, *\\d+)+") && java.util.Arrays.asList(got.split(" *, *")).contains(w.trim())) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(JsonObject rec, String search) {
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getValue().isJsonPrimitive()
                    && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A create, update or save: once for the request, or once for each item of the route's list parameters,
     * each record written with the items of a Table:param list saved into Table as its child rows.
     */
    private JsonObject write(Route r, Map<String, String> params) {
        JsonObject reply = null;
        for (Map<String, String> item : items(r, params, false)) {
            Map<String, String> set = fields(r, rest(r, params));
            set.putAll(item);
            boolean fresh = r.op.equals("create") || r.op.equals("save") && blank(set.get(r.id));
            reply = fresh ? create(r, set) : r.op.equals("apply") && blank(set.get(r.id)) && clearing(r) ? clearAll(r, set) : update(r, set);
            JsonElement status = reply.get(r.key.split("\\|")[0]);
            if (!(status.isJsonArray() ? status.getAsJsonArray().get(0) : status).getAsJsonObject().get("StatusCode").getAsString().equals(OK)) {
                return reply;
            }
            children(r, params, written);
        }
        return reply;
    }

    /** Saves the items of the route's Table:param lists into Table as the child rows of the record written. */
    private void children(Route r, Map<String, String> params, JsonObject parent) {
        for (String[] spec : r.each) {
            if (spec[0].contains(":")) {
                Route child = plain(spec[0].substring(0, spec[0].indexOf(':')), r.key);
                child.id = idColumns.getOrDefault(child.table, child.table.toUpperCase(Locale.ROOT) + "ID");  // in a table no route names, TABLEID
                child.sets.putAll(r.sets);
                child.each.add(spec);
                List<Map<String, String>> items = items(child, params, true);  // the items replace the record's rows: those of no item's id go
                table(child.table).removeIf(o -> o.has(r.id) && same(o.get(r.id).getAsString().trim(), parent.get(r.id).getAsString().trim())
                        && items.stream().noneMatch(i -> o.has(child.id) && same(o.get(child.id).getAsString().trim(), String.valueOf(i.get(child.id)).trim())));
                for (Map<String, String> item : items) {
                    item.put(r.id, parent.get(r.id).getAsString());
                    if (blank(item.get(child.id))) {
                        create(child, item);
                    } else {
                        update(child, item);
                    }
                }
            }
        }
    }

    /** Copies the records the request's other fields pick, once for each item of its list parameters, with the item's fields. */
    private JsonObject copy(Route r, Map<String, String> params) {
        List<JsonObject> recs = table(r.table);
        Map<String, String> filters = fields(r, rest(r, params));
        List<JsonObject> from = new ArrayList<>();
        for (JsonObject o : recs) {
            if (matches(o, filters)) {
                from.add(o);
            }
        }
        if (from.isEmpty()) {
            return reply(r, FAIL, "Record not found.", null);
        }
        for (Map<String, String> item : items(r, params, false)) {
            for (JsonObject o : from) {
                JsonObject rec = o.deepCopy();
                rec.addProperty(r.id, String.valueOf(nextId(r)));
                put(r.table, rec, item);
                fillFromParents(r, rec, item, false);
                put(r.table, rec, rules(r, recs, true, rec));
                recs.add(rec);
            }
        }
        return reply(r, OK, "Record saved successfully.", null);
    }

    /** The request without the route's list parameters. */
    private static Map<String, String> rest(Route r, Map<String, String> params) {
        Map<String, String> rest = new LinkedHashMap<>(params);
        for (String[] spec : r.each) {
            rest.keySet().removeIf(k -> norm(k).equals(norm(param(spec))));
        }
        return rest;
    }

    /** The parameters named with the prefix, without it. */
    private static Map<String, String> prefixed(Map<String, String> params, String prefix) {
        Map<String, String> out = new LinkedHashMap<>();
        params.forEach((k, v) -> {
            if (k.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT))) {
                out.put(k.substring(prefix.length()), v);
            }
        });
        return out;
    }

    /** A list parameter's name: spec[0] without its "Table:". */
    private static String param(String[] spec) {
        return spec[0].substring(spec[0].indexOf(':') + 1);
    }

    /**
     * The fields of each item the list parameters name (their product; the Table:param ones when children),
     * or one empty item; a FIELD's $ is the item's first cell, $N its first N letters.
     */
    private List<Map<String, String>> items(Route r, Map<String, String> params, boolean children) {
        List<Map<String, String>> out = new ArrayList<>();
        out.add(new LinkedHashMap<>());
        for (String[] spec : r.each) {
            if (spec[0].contains(":") != children) {
                continue;
            } else if (spec[0].contains("<>")) {  // A<>B: the id the A-parameters send takes the B ones' other fields, and B's A's
                String[] ab = spec[0].split("<>");
                List<Map<String, String>> next = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    Map<String, String> item = fields(r, prefixed(params, ab[1 - i]));
                    item.put(r.id, fields(r, prefixed(params, ab[i])).get(r.id));
                    next.add(item);
                }
                out = next;
                continue;
            }
            String value = null;
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (norm(p.getKey()).equals(norm(param(spec)))) {
                    value = p.getValue();
                }
            }
            List<Map<String, String>> next = new ArrayList<>();
            for (String row : value == null ? new String[0] : value.split(Pattern.quote(spec[1]))) {
                if (blank(row)) {
                    continue;
                }
                String[] cells = spec[2].equals("-") ? new String[] {row} : row.split(Pattern.quote(spec[2]), -1);
                for (Map<String, String> base : out) {
                    Map<String, String> item = new LinkedHashMap<>(base);
                    for (int i = 3; i < spec.length && i - 3 < cells.length; i++) {
                        for (String field : spec[i].split("\\+")) {
                            java.util.regex.Matcher m = Pattern.compile("\\$(\\d*)").matcher(field);
                            if (m.find()) {
                                String first = cells[0].trim().toUpperCase(Locale.ROOT);
                                field = field.substring(0, m.start()) + (m.group(1).isEmpty() ? first
                                        : first.substring(0, Math.min(first.length(), Integer.parseInt(m.group(1))))) + field.substring(m.end());
                                field = r.aliases.getOrDefault(norm(field), field);
                            }
                            if (!field.equals("_")) {
                                item.put(field, cells[i - 3].trim());
                            }
                        }
                    }
                    next.add(item);
                }
            }
            if (!next.isEmpty()) {
                out = next;
            }
        }
        return out;
    }

    private JsonObject create(Route r, Map<String, String> set) {
        set.remove(r.id);
        List<JsonObject> recs = table(r.table);
        String clash = clash(r, set, null);
        if (clash != null) {
            return reply(r, FAIL, clash + " already exists.", null);
        }
        JsonObject rec = template(r.table);
        rec.addProperty(r.id, String.valueOf(nextId(r)));
        put(r.table, rec, set);
        fullName(rec, set);
        fillFromParents(r, rec, set, true);
        put(r.table, rec, rules(r, recs, true, rec));
        recs.add(rec);
        written = rec;
        // the saved record follows the status, as callers that go on with the new id read it
        return reply(r, OK, "Record saved successfully.", java.util.Collections.singletonList(rec));
    }

    private JsonObject update(Route r, Map<String, String> set) {
        String id = set.remove(r.id);
        set.keySet().removeIf(k -> "#kept".equals(r.sets.get(k)));  // FIELD=#kept: an edit keeps the record's own
        JsonObject rec = blank(id) ? null : find(r.table, r.id, id, days(r, set));
        if (rec == null && r.op.equals("save") && r.sets.containsValue("#day") && !blank(id) && !r.id.equals(idColumns.get(r.table))) {  // none of that EMPLOYEEID on that #day: a new one
            Route own = r.clone();
            own.id = idColumns.get(r.table);
            set.put(r.id, id);
            return create(own, set);
        }
        if (rec == null) {
            return reply(r, FAIL, "Record not found.", null);
        }
        String clash = clash(r, set, rec);
        if (clash != null) {
            return reply(r, FAIL, clash + " already exists.", null);
        }
        Map<String, String> lists = new HashMap<>();
        boolean cut = false;
        for (Map.Entry<String, String> s : r.sets.entrySet()) {  // F=#at:K: the sent F in the place the sent K holds in the record's "|"-joined K; #cut:K drops that place
            String[] t = s.getValue().split(":");
            if (t[0].matches("#at|#cut") && rec.has(t[1]) && rec.has(s.getKey())) {
                List<String> items = new ArrayList<>(java.util.Arrays.asList(rec.get(s.getKey()).getAsString().split("\\|", -1)));
                int at = java.util.Arrays.asList(rec.get(t[1]).getAsString().split("\\|", -1)).indexOf(String.valueOf(set.get(t[1])).trim());
                cut |= t[0].equals("#cut");
                if (at >= 0 && at < items.size()) {
                    items.remove(at);
                    if (t[0].equals("#at")) {
                        items.add(at, set.get(s.getKey()));
                    }
                }
                lists.put(s.getKey(), String.join("|", items));
            }
        }
        r.sets.values().stream().filter(v -> v.matches("#(at|cut):.*")).forEach(v -> set.remove(v.split(":")[1]));  // K only places F
        set.putAll(lists);
        put(r.table, rec, set);
        fullName(rec, set);
        fillFromParents(r, rec, set, false);
        put(r.table, rec, rules(r, table(r.table), false, rec));
        written = rec;
        return reply(r, OK, cut ? "Record deleted successfully." : "Record updated successfully.", null);
    }

    /** Whether the route's sets only clear columns: an apply of it with no id sent is a delete of those values. */
    private static boolean clearing(Route r) {
        return r.each.isEmpty() && !r.sets.isEmpty() && r.sets.values().stream().allMatch(String::isEmpty);
    }

    /** Clears the route's set columns on each record the request's fields match. */
    private JsonObject clearAll(Route r, Map<String, String> set) {
        JsonObject reply = reply(r, FAIL, "Record not found.", null);
        for (JsonObject o : table(r.table)) {
            if (matches(o, set)) {
                put(r.table, o, rules(r, table(r.table), false, o));
                reply = reply(r, OK, "Record deleted successfully.", null);
            }
        }
        return reply;
    }

    private long nextId(Route r) {
        long next = lastIds.getOrDefault(r.table + "." + r.id, 0L) + 1;
        for (JsonObject o : table(r.table)) {
            next = Math.max(next, number(o.get(r.id)) + 1);
        }
        lastIds.put(r.table + "." + r.id, next);
        return next;
    }

    /** A route of the plain list op over a table. */
    private static Route plain(String table, String key) {
        Route r = new Route();
        r.op = "list";
        r.table = table;
        r.key = key;
        r.id = "";
        r.unique = "";
        return r;
    }

    /**
     * The route's sets: #today is today's date, #next the number after the column's highest (STU003: STU004);
     * an edit through a save route keeps the record's own; sent>shown|... stores the value a list shows for the one sent;
     * #A-B the amount of column A less that of B; Table.COLUMN (by LINK+LINK2) the column of the Table record that
     * shares the record's value of Table's id column (or of each LINK); FIELD=#day picks a record and sets nothing.
     */
    private Map<String, String> rules(Route r, List<JsonObject> recs, boolean fresh, JsonObject rec) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> f : r.sets.entrySet()) {
            String v = f.getValue();
            if (v.matches("#day|#kept|#(at|cut):.*") || !fresh && r.op.equals("save") && (v.equals("#today") || v.equals("#next"))) {
                continue;
            } else if (v.matches("#\\w+[-+]\\w+")) {
                String[] ab = v.substring(1).split("[-+]");
                v = amount(rec, ab[0]).add(v.contains("+") ? amount(rec, ab[1]) : amount(rec, ab[1]).negate()).toPlainString();
                rec.addProperty(f.getKey(), v);  // for a later #A-B
            } else if (v.matches("#\\w+\\.\\.\\w+")) {  // #A..B: the days from column A's date to B's, both counted
                String[] ab = v.substring(1).split("\\.\\.");
                String a = day(rec, ab[0], null);
                String b = day(rec, ab[1], null);
                if (a.isEmpty() || b.isEmpty()) {
                    continue;
                }
                v = String.valueOf(daysBetween(a, b) + 1);
            } else if (v.contains(">")) {
                String sent = rec.has(f.getKey()) ? rec.get(f.getKey()).getAsString().trim() : "";
                v = mapped(f.getValue(), sent, sent);  // >value: the value for an empty one (a new record's flag)
            } else if (linkedColumn(v)) {
                String[] t = v.split("\\.| by ");
                String links = t.length > 2 ? t[2] : idColumns.getOrDefault(t[0], "");
                boolean joined = t[1].endsWith("|");  // Table.COLUMN|: every linked record's COLUMN, "|"-joined
                t[1] = t[1].replace("|", "");
                List<String> found = new ArrayList<>();
                for (JsonObject x : table(t[0])) {
                    boolean all = x.has(t[1]);
                    for (String link : links.split("\\+")) {  // LINK, or MINE=THEIRS where the columns' names differ
                        String mine = link.split("=")[0];
                        String theirs = link.substring(link.indexOf('=') + 1);
                        all &= rec.has(mine) && x.has(theirs) && same(x.get(theirs).getAsString().trim(), rec.get(mine).getAsString().trim());
                    }
                    if (all) {
                        found.add(x.get(t[1]).getAsString());
                        if (!joined) {
                            break;
                        }
                    }
                }
                if (found.isEmpty()) {
                    continue;
                }
                v = String.join("|", found);
                if (dateFormats(t[0]).has(t[1])) {  // as the app posts it, for put() to store in this table's pattern
                    Date d = new SimpleDateFormat(dateFormats(t[0]).get(t[1]).getAsString(), Locale.ENGLISH).parse(v, new ParsePosition(0));
                    v = d == null ? v : new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(d);
                }
            } else if (v.equals("#today")) {
                v = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
            } else if (v.equals("#next")) {
                String prefix = "";
                long n = 0;
                int width = 1;
                for (JsonObject o : recs) {
                    java.util.regex.Matcher m = Pattern.compile("(\\D*)(\\d+)").matcher(o.has(f.getKey()) ? o.get(f.getKey()).getAsString() : "");
                    if (m.matches() && Long.parseLong(m.group(2)) >= n) {
                        prefix = m.group(1);
                        n = Long.parseLong(m.group(2));
                        width = m.group(2).length();
                    }
                }
                v = prefix + String.format("%0" + width + "d", n + 1);
            }
            out.put(f.getKey(), v);
        }
        return out;
    }

    /** Whether a set is Table.COLUMN (by LINK+LINK2), the column of a linked record. */
    private boolean linkedColumn(String v) {
        return v != null && v.matches("[A-Z]\\w*\\.\\w+\\|?( by \\w+(=\\w+)?(\\+\\w+(=\\w+)?)*)?") && tables.containsKey(v.substring(0, v.indexOf('.')));
    }

    private JsonObject delete(Route r, Map<String, String> params) {
        String id = fields(r, params).get(r.id);
        JsonObject rec = blank(id) ? null : find(r.table, r.id, id);
        if (rec == null) {
            return reply(r, FAIL, "Record not found.", null);
        }
        table(r.table).remove(rec);
        lastIds.merge(r.table + "." + r.id, number(rec.get(r.id)), Math::max);
        return reply(r, OK, "Record deleted successfully.", null);
    }

    /** A new record has the table's columns, empty: "", 0 or false. */
    private JsonObject template(String table) {
        JsonObject rec = new JsonObject();
        JsonElement s = seed.getAsJsonObject("tables").get(table);
        for (JsonElement e : s == null ? new JsonArray() : s.getAsJsonArray()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (!rec.has(f.getKey())) {
                    rec.add(f.getKey(), !v.isJsonPrimitive() ? new JsonPrimitive("")
                            : v.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(0)
                            : v.getAsJsonPrimitive().isBoolean() ? new JsonPrimitive(false) : new JsonPrimitive(""));
                }
            }
        }
        return rec;
    }

    /** The unique name the new values repeat among the other records under the same parents, or null. */
    private String clash(Route r, Map<String, String> set, JsonObject self) {
        String name = r.unique.isEmpty() ? null : set.get(r.unique);
        if (blank(name)) {
            return null;
        }
        for (JsonObject o : table(r.table)) {
            if (o == self || !o.has(r.unique) || !o.get(r.unique).getAsString().trim().equalsIgnoreCase(name.trim())) {
                continue;
            }
            boolean sameParents = true;
            for (Map.Entry<String, String> f : set.entrySet()) {
                if (f.getKey().toUpperCase(Locale.ROOT).endsWith("ID") && !blank(f.getValue()) && o.has(f.getKey())
                        && !same(f.getValue().trim(), o.get(f.getKey()).getAsString().trim())) {
                    sameParents = false;
                }
            }
            if (sameParents) {
                return name.trim();
            }
        }
        return null;
    }

    /**
     * Names, numbers and codes of the records the new values point at: COURSENAME for COURSEID (the acting user
     * is no parent); an edit keeps the record's own filled names (FULLNAME, but not BATCHNAME beside a BATCHID).
     */
    private void fillFromParents(Route r, JsonObject rec, Map<String, String> set, boolean fresh) {
        List<JsonObject> parents = new ArrayList<>();
        List<JsonObject> joined = new ArrayList<>();
        List<String> prefixes = new ArrayList<>();
        for (Map.Entry<String, String> f : set.entrySet()) {
            String col = f.getKey();
            if (col.equals(r.id) || !col.toUpperCase(Locale.ROOT).endsWith("ID") || blank(f.getValue())) {
                continue;
            }
            for (String table : tables.keySet()) {
                if (table.equals(r.table) || table.equals("User") || !col.equalsIgnoreCase(idColumns.get(table))) {
                    continue;
                }
                String[] ids = f.getValue().split(",");
                JsonObject parent = find(table, col, ids[0].trim());
                if (parent != null) {
                    parents.add(parent);
                    JsonObject all = parent.deepCopy();  // of a comma-joined id list, each record's value, comma-joined
                    for (int j = 1; j < ids.length; j++) {
                        JsonObject o = find(table, col, ids[j].trim());
                        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                            if (o != null && o.has(e.getKey()) && e.getValue().isJsonPrimitive() && o.get(e.getKey()).isJsonPrimitive()) {
                                e.setValue(new JsonPrimitive(e.getValue().getAsString() + "," + o.get(e.getKey()).getAsString()));
                            }
                        }
                    }
                    joined.add(all);
                    prefixes.add(col.substring(0, col.length() - 2).toUpperCase(Locale.ROOT));
                    break;
                }
            }
        }
        // in the order sent, then a column named after an id once more from that id's record (or records): SECTIONNAME from SECTIONID's
        for (int i = 0; i < 2 * parents.size(); i++) {
            String prefix = i < parents.size() ? "" : prefixes.get(i - parents.size());
            for (Map.Entry<String, JsonElement> pf : (i < parents.size() ? parents : joined).get(i % parents.size()).entrySet()) {
                String k = pf.getKey();
                String up = k.toUpperCase(Locale.ROOT);
                if (rec.has(k) && !set.containsKey(k) && !k.equals(r.id) && up.startsWith(prefix)
                        && up.matches(".*(NAME|ALIAS|NO|CODE|MOBILE)")
                        && (fresh || !rec.get(k).isJsonPrimitive() || rec.get(k).getAsString().isEmpty() || linked(rec, up))) {
                    rec.add(k, pf.getValue().deepCopy());
                }
            }
        }
    }

    /** Whether the column is named after one of the record's ids: BATCHNAME beside BATCHID. */
    private static boolean linked(JsonObject rec, String up) {
        for (String c : rec.keySet()) {
            String u = c.toUpperCase(Locale.ROOT);
            if (u.endsWith("ID") && u.length() > 2 && up.startsWith(u.substring(0, u.length() - 2))) {
                return true;
            }
        }
        return false;
    }

    /** FULLNAME, NAME and STUDENTNAME follow FIRSTNAME/MIDDLENAME/LASTNAME when those are posted. */
    private static void fullName(JsonObject rec, Map<String, String> set) {
        if (!(set.containsKey("FIRSTNAME") || set.containsKey("LASTNAME"))) {
            return;
        }
        StringBuilder b = new StringBuilder();
        for (String f : new String[] {"FIRSTNAME", "MIDDLENAME", "LASTNAME"}) {
            if (rec.has(f) && !rec.get(f).getAsString().trim().isEmpty()) {
                b.append(b.length() > 0 ? " " : "").append(rec.get(f).getAsString().trim());
            }
        }
        for (String full : new String[] {"FULLNAME", "NAME", "STUDENTNAME"}) {
            if (rec.has(full) && !set.containsKey(full)) {
                rec.addProperty(full, b.toString());
            }
        }
    }

    private JsonObject find(String table, String idColumn, String id) {
        return find(table, idColumn, id, new HashMap<String, String>());
    }

    /** The first record with that id that also holds the given values. */
    private JsonObject find(String table, String idColumn, String id, Map<String, String> also) {
        for (JsonObject o : table(table)) {
            JsonElement v = o.get(idColumn);
            if (v != null && v.isJsonPrimitive() && same(v.getAsString().trim(), id.trim()) && matches(o, also)) {
                return o;
            }
        }
        return null;
    }

    /** The route's FIELD=#day columns the request sends, each as that day in the column's pattern. */
    private Map<String, String> days(Route r, Map<String, String> sent) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> s : r.sets.entrySet()) {
            String v = sent.get(s.getKey());
            if (s.getValue().equals("#day") && !blank(v)) {
                JsonElement pattern = dateFormats(r.table).get(s.getKey());
                out.put(s.getKey(), pattern == null ? v : asDate(v, pattern.getAsString()));
            }
        }
        return out;
    }

    private JsonObject dateFormats(String table) {
        return seed.has("dates") && seed.getAsJsonObject("dates").has(table)
                ? seed.getAsJsonObject("dates").getAsJsonObject(table) : new JsonObject();
    }

    private void put(String table, JsonObject rec, Map<String, String> set) {
        JsonObject formats = dateFormats(table);
        for (Map.Entry<String, String> f : set.entrySet()) {
            JsonElement old = rec.get(f.getKey());
            String v = f.getValue() == null ? "" : f.getValue();
            if (formats.has(f.getKey())) {
                v = asDate(v, formats.get(f.getKey()).getAsString());
            }
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean() && isBool(v)) {
                rec.addProperty(f.getKey(), Boolean.parseBoolean(v.trim()));
            } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() && isNumber(v)) {
                rec.add(f.getKey(), new JsonPrimitive(Double.parseDouble(v.trim())));
            } else {
                rec.addProperty(f.getKey(), v);
            }
        }
    }

    private static java.math.BigDecimal amount(JsonObject rec, String col) {
        String v = rec.has(col) && rec.get(col).isJsonPrimitive() ? rec.get(col).getAsString().trim() : "";
        return isNumber(v) ? new java.math.BigDecimal(v) : java.math.BigDecimal.ZERO;
    }

    // ---------------------------------------------------------------- login and menus

    private JsonObject user(String username) {
        if (username == null) {
            return null;
        }
        for (JsonObject u : table("User")) {
            if (u.get("USERNAME").getAsString().equalsIgnoreCase(username.trim())) {
                return u;
            }
        }
        return null;
    }

    private JsonObject login(Route r, Map<String, String> params) {
        JsonObject u = user(params.get("username"));
        if (u == null || !u.get("PASSWORD").getAsString().equals(params.get("password"))) {
            return reply(r, FAIL, "Invalid username or password.", null);
        }
        JsonObject copy = u.deepCopy();
        copy.remove("PASSWORD");
        List<JsonObject> one = new ArrayList<>();
        one.add(copy);
        return reply(r, OK, "Login successful.", one);
    }

    private JsonObject password(Route r, Map<String, String> params) {
        JsonObject u = user(params.get("username"));
        String current = params.get("currentPassword");
        String fresh = params.get("newpassword");
        if (u == null || current == null || !u.get("PASSWORD").getAsString().equals(current)) {
            return reply(r, FAIL, "Current password is incorrect.", null);
        }
        if (blank(fresh) || !fresh.equals(params.get("confirmPassword"))) {
            return reply(r, FAIL, "New password and confirm password do not match.", null);
        }
        u.addProperty("PASSWORD", fresh);
        return reply(r, OK, "Password changed successfully.", null);
    }

    /** GetSliderList: the role's top menus; GetChildMenu: the named top menu with its submenus and tiles. */
    private JsonObject menu(Route r, Map<String, String> params) {
        JsonObject menus = seed.getAsJsonObject("menus");
        String role = null;
        String menuName = null;
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (norm(p.getKey()).equals("roleid")) {
                role = p.getValue().trim();
            } else if (norm(p.getKey()).equals("menuname")) {
                menuName = p.getValue().trim();
            }
        }
        if (role == null || !menus.has(role)) {
            return reply(r, EMPTY, "No menu found.", null);
        }
        JsonArray out = new JsonArray();
        if (r.op.equals("slider")) {
            for (JsonElement m : menus.getAsJsonArray(role)) {
                JsonObject top = new JsonObject();
                top.add("Title", m.getAsJsonObject().get("Title"));
                top.add("Icon", m.getAsJsonObject().get("Icon"));
                out.add(top);
            }
        } else {
            for (JsonElement m : menus.getAsJsonArray(role)) {
                if (menuName != null && m.getAsJsonObject().get("Title").getAsString().equalsIgnoreCase(menuName)) {
                    out.add(m.deepCopy());
                    break;
                }
            }
            if (out.size() == 0) {
                return reply(r, EMPTY, "No menu found.", null);
            }
        }
        JsonObject holder = new JsonObject();
        holder.add("Menu", out);
        List<JsonObject> one = new ArrayList<>();
        one.add(holder);
        return reply(r, OK, "Record found.", one);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject reply(Route r, String code, String message, List<JsonObject> records) {
        JsonObject status = new JsonObject();
        status.addProperty("StatusCode", code);
        status.addProperty("DisplayMessage", message);
        for (Map.Entry<String, String> x : r.status.entrySet()) {
            String v = x.getValue();
            if (v.startsWith("#+")) {  // a sum over no records; list() puts the sum over those it finds
                v = "0";
            } else if (v.equals("#count")) {
                v = String.valueOf(records == null || records.isEmpty() ? 0
                        : records.get(0).has("TotalCount") ? records.get(0).get("TotalCount").getAsString() : String.valueOf(records.size()));
            }
            status.addProperty(x.getKey(), v);
        }
        JsonArray a = new JsonArray();
        a.add(status);
        if (records != null) {
            for (JsonObject o : records) {
                a.add(o);
            }
        }
        JsonObject out = new JsonObject();
        for (String k : r.key.split("\\|")) {  // callers that read the same path under different names
            out.add(k, r.parts != null ? status : a);
        }
        return out;
    }

    /** The app posts dates as MM/dd/yyyy (or as it shows them); records keep their own pattern. */
    private static final String[] POSTED = {"MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy hh:mm a", "MM/dd/yyyy hh:mma", "MM/dd/yyyy",
            "MM-dd-yyyy hh:mm a", "MM-dd-yyyy", "dd-MMM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy"};

    /** A record's date in its table's pattern (else as posted) as yyyyMMdd, or "". */
    private static String day(JsonObject rec, String field, JsonElement pattern) {
        String v = rec.has(field) ? rec.get(field).getAsString().trim() : "";
        Date d = pattern == null ? null : new SimpleDateFormat(pattern.getAsString(), Locale.ENGLISH).parse(v, new ParsePosition(0));
        return d != null ? new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(d) : asDate(v, "yyyyMMdd").matches("\\d{8}") ? asDate(v, "yyyyMMdd") : "";
    }

    /** The days from one yyyyMMdd day to another. */
    private static long daysBetween(String from, String to) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from, f), java.time.LocalDate.parse(to, f));
    }

    private static String asDate(String v, String pattern) {
        String t = v.trim();
        for (String in : POSTED) {
            SimpleDateFormat f = new SimpleDateFormat(in, Locale.ENGLISH);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).format(d);
            }
        }
        return v;
    }

    static String norm(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                b.append(Character.toLowerCase(c));
            }
        }
        return b.toString();
    }

    /** 0, "", "null", "All", "--Select--" (and the like) mean "any". */
    private static boolean blank(String v) {
        if (v == null) {
            return true;
        }
        String t = v.trim();
        return t.isEmpty() || t.equals("0") || t.equalsIgnoreCase("null") || t.equals("-1") || t.equalsIgnoreCase("undefined")
                || t.equalsIgnoreCase("all") || t.toLowerCase(Locale.ROOT).contains("select");
    }

    private static boolean isBool(String v) {
        return v.trim().equalsIgnoreCase("true") || v.trim().equalsIgnoreCase("false");
    }

    private static boolean isNumber(String v) {
        try {
            Double.parseDouble(v.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean same(String a, String b) {
        if (a.equalsIgnoreCase(b)) {
            return true;
        }
        return isNumber(a) && isNumber(b) && Double.parseDouble(a) == Double.parseDouble(b);
    }

    private static long number(JsonElement e) {
        try {
            return e == null ? 0 : (long) Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
