/*
 * State of the replacement shop server (stubs/shopserver): the seed's lists (seed.json) plus what the
 * requests add (carts, favourites, orders, order lines, pick-up applications, comments, uploads...),
 * all as Gson JsonObjects, and the helpers the handlers share. Order, order-line and pick-up ids share
 * one counter ("O1001", "D1002", "P1003"...), so any of them names one thing.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    final String baseUrl;
    final List<JsonObject> members, addresses, farmers, categories, cities, villages, counties, goods,
            growRecords, comments, cards, messages, broadcasts;
    final List<JsonObject> carts = new ArrayList<>(), orders = new ArrayList<>(), lines = new ArrayList<>(),
            picks = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** "memberId|goodsId" favourites, "memberId|growRecordId" praises, used card codes. */
    final Set<String> favourites = new HashSet<>(), praises = new HashSet<>(), usedCards = new HashSet<>();
    /** Help credit of a member at a farmer ("memberId|farmerId"), spent on that farmer's goods. */
    final Map<String, Double> credits = new HashMap<>();
    /** Traced goods number -> the order line it was given to. */
    final Map<String, String> goodsNos = new HashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final byte[] placeholder;
    private int seq = 1000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        members = list(seed, "members");
        addresses = list(seed, "addresses");
        farmers = list(seed, "farmers");
        categories = list(seed, "categories");
        cities = list(seed, "cities");
        villages = list(seed, "villages");
        counties = list(seed, "counties");
        goods = list(seed, "goods");
        growRecords = list(seed, "growRecords");
        comments = list(seed, "comments");
        cards = list(seed, "cards");
        messages = list(seed, "messages");
        broadcasts = list(seed, "broadcasts");
        try (InputStream in = Store.class.getResourceAsStream("placeholder.png")) {
            placeholder = readAll(in);
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** A new seed-style id for a list whose ids are "1", "2"...: one more than the largest. */
    static String nextNumber(List<JsonObject> list, String key) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, Integer.parseInt(s(o, key)));
        return String.valueOf(max + 1);
    }

    // ---- JSON field helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) Math.round(d(o, key));
    }

    /** The first non-empty value among the keys (for endpoints whose callers name a value in several ways). */
    static String any(JsonObject o, String... keys) {
        for (String k : keys) if (!s(o, k).isEmpty()) return s(o, k);
        return "";
    }

    static String need(JsonObject o, String key) throws ShopServer.Fail {
        String v = s(o, key).trim();
        if (v.isEmpty()) throw new ShopServer.Fail(1, "缺少参数：" + key);
        return v;
    }

    static String money(double v) {
        return String.format("%.2f", Math.round(v * 100) / 100.0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (s(o, key).equals(value)) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (s(o, key).equals(value)) out.add(o);
        return out;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** One page (1-based) of a list; an empty list past the end. */
    static <T> List<T> page(List<T> all, String page, String rows, int defaultRows) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int n = rows.matches("\\d+") ? Math.max(1, Integer.parseInt(rows)) : defaultRows;
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    // ---- lookups that fail with the message the screen shows ----

    JsonObject member(String id) throws ShopServer.Fail {
        JsonObject m = find(members, "memberId", id);
        if (m == null) throw new ShopServer.Fail(1, "请先登录");
        return m;
    }

    JsonObject goods(String id) throws ShopServer.Fail {
        JsonObject g = find(goods, "goodsId", id);
        if (g == null) throw new ShopServer.Fail(1, "商品不存在");
        return g;
    }

    JsonObject farmer(String id) throws ShopServer.Fail {
        JsonObject f = find(farmers, "farmerId", id);
        if (f == null) throw new ShopServer.Fail(1, "农户不存在");
        return f;
    }

    /** An order, order line or pick-up application by its id; kind is "O", "D" or "P". */
    JsonObject byId(String id, String kind) throws ShopServer.Fail {
        JsonObject o = id.startsWith("O") ? find(orders, "id", id) : id.startsWith("D") ? find(lines, "id", id)
                : id.startsWith("P") ? find(picks, "id", id) : null;
        if (o == null || (kind != null && !id.startsWith(kind))) throw new ShopServer.Fail(1, "订单不存在");
        return o;
    }

    double credit(String memberId, String farmerId) {
        Double c = credits.get(memberId + "|" + farmerId);
        return c == null ? 0 : c;
    }

    void addCredit(String memberId, String farmerId, double amount) {
        credits.put(memberId + "|" + farmerId, credit(memberId, farmerId) + amount);
    }

    /** A message for one member (the system message list shows it with the general ones). */
    void notify(String memberId, String title, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", memberId);
        m.addProperty("title", title);
        m.addProperty("message", text);
        m.addProperty("dt", now());
        m.add("pics", new JsonArray());
        messages.add(0, m);
    }

    // ---- images ----

    String upload(byte[] bytes) {
        String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "png"
                : bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' ? "gif"
                : bytes.length > 11 && bytes[8] == 'W' && bytes[9] == 'E' ? "webp" : "jpg";
        String name = "upload/" + (uploads.size() + 1) + "." + ext;
        uploads.put(name, bytes);
        return name;
    }

    /** {content type, bytes} of an image path (an OSS-style "@..." suffix is ignored), or null. */
    Object[] file(String path) {
        String p = path.contains("@") ? path.substring(0, path.indexOf('@')) : path;
        byte[] b = uploads.get(p);
        if (b != null) {
            String ext = p.substring(p.lastIndexOf('.') + 1);
            return new Object[]{"image/" + (ext.equals("jpg") ? "jpeg" : ext), b};
        }
        if (p.startsWith("img/")) return new Object[]{"image/png", placeholder};
        if (p.startsWith("share/")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>农品商城</title></head><body><h3>"
                    + OrderHandlers.shareTitle(this, p.substring(6)) + "</h3></body></html>";
            return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
