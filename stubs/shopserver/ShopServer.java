/*
 * Replacement of the shop's backend server (the app's api/ApiManager paths), for tests and the start.
 * A plain JDK HttpServer on 127.0.0.1: every ApiManager path is served at the root; the body is the
 * app's signed Request envelope, of which only "data" is read (the sign is not checked); the answer is
 * {"code","msg","data"} with code "0" on success and another integer string with a message on failure.
 * State lives in memory (Store), seeded from seed.json beside this file; every start begins from it.
 * Images: GET of a seed image path (img/...) answers placeholder.png; POST /upload takes the raw image
 * bytes and answers {"code":"0","msg":"上传成功","data":"upload/<n>.<ext>"}; GET /upload/<n>.<ext> serves
 * them back. Run alone: mvn -B -q compile exec:java -Dexec.mainClass=shopserver.ShopServer [-Dexec.args=PORT]
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class ShopServer {

    /** Seconds after which a pick-up application or a paid on-sale order line is shipped (0 = at once). */
    public static volatile int shipDelaySeconds = Integer.getInteger("shopserver.shipDelaySeconds", 5);

    /**
     * Told at once, on the server's thread, when member/joingroups adds a member to a chat group: the
     * member's chat uid and the group as chat/groups answers it. The chat stand-in's client in this
     * process listens here, as a chat service pushes to its clients.
     */
    public static final List<BiConsumer<String, JsonObject>> groupJoined = new CopyOnWriteArrayList<>();

    /** A handler of one path: reads the request data, answers the response data or throws Fail. */
    interface Handler {
        Object handle(Store st, JsonObject data) throws Fail;
    }

    /** A refused request: its code and the message the screen shows. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Response data with a message of its own (the default message is "成功"). */
    static final class Reply {
        final Object data;
        final String msg;

        Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final Store store;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        MemberHandlers.register(routes);
        GoodsHandlers.register(routes);
        PlaceHandlers.register(routes);
        OrderHandlers.register(routes);
        WalletHandlers.register(routes);
        ChatHandlers.register(routes);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (Throwable t) {
                t.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    /** Starts a server from the seed state on 127.0.0.1:port (0 = a free port). */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    /** The base URL to give the app's host_setting, e.g. http://127.0.0.1:40123 */
    public String url() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10083;
        ShopServer server = start(port);
        System.out.println("shop server at " + server.url() + " (seed members 13800000001/123456, 13800000002/654321)");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        if ("GET".equals(ex.getRequestMethod())) {
            Object[] file;
            synchronized (store) {
                file = store.file(path);
            }
            if (file == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, (String) file[0], (byte[]) file[1]);
            }
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        JsonObject out = new JsonObject();
        if (path.equals("upload")) {
            String name;
            synchronized (store) {
                name = store.upload(body);
            }
            out.addProperty("code", "0");
            out.addProperty("msg", "上传成功");
            out.addProperty("data", name);
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            send(ex, 404, "application/json; charset=UTF-8", "{\"code\":\"404\",\"msg\":\"无此接口\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject data = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonElement envelope = JsonParser.parseString(text);
            JsonElement d = envelope.isJsonObject() ? envelope.getAsJsonObject().get("data") : null;
            if (d != null && d.isJsonObject()) data = d.getAsJsonObject();
        }
        try {
            Object result;
            synchronized (store) {
                OrderHandlers.shipDue(store);
                result = handler.handle(store, data);
                OrderHandlers.shipDue(store);
            }
            String msg = "成功";
            if (result instanceof Reply) {
                msg = ((Reply) result).msg;
                result = ((Reply) result).data;
            }
            out.addProperty("code", "0");
            out.addProperty("msg", msg);
            out.add("data", GSON.toJsonTree(result));
        } catch (Fail f) {
            out.addProperty("code", String.valueOf(f.code));
            out.addProperty("msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
