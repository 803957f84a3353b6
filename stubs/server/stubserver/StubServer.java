/*
 * Stand-in for the app's server, which this project does not rebuild: a small HTTP server on
 * loopback that answers the calls of api.ApiService (login, tasks, feedback) in the envelope the
 * app reads, {"code":1,"msg":...,"data":...}, or another code with a msg.
 * Tasks come from stubs/server/tasks.json, read relative to the working directory (the project root).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    public static final String DATA_FILE = "stubs/server/tasks.json";
    /** Same value as Config.RESPONSE_CODE.TOKEN_INVALID_CODE in the app. */
    public static final int TOKEN_INVALID_CODE = 20000;
    public static final int FAIL_CODE = 0;

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static JsonObject tasks;
    /** Feedback received since start, each as a map of the form fields it was sent. */
    private static final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    /** Starts on a free loopback port (once per JVM until stop) and returns "http://127.0.0.1:port/". */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
                tasks = JsonParser.parseReader(reader).getAsJsonObject();
            }
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/login", handler(StubServer::login));
            s.createContext("/tasks", handler(StubServer::tasks));
            s.createContext("/feedback", handler(StubServer::feedback));
            s.start();
            server = s;
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static List<Map<String, String>> getFeedbacks() {
        return feedbacks;
    }

    /** Runs the stand-in in the foreground; the optional argument is the port. */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer at " + url);
    }

    // ---- calls ----

    private static Map<String, Object> login(Map<String, String> params) {
        String uniqueId = params.getOrDefault("UniqueID", "").trim();
        if (uniqueId.isEmpty()) {
            return envelope(FAIL_CODE, "缺少设备ID", null);
        }
        String userid = userIdFor(uniqueId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", userid);
        user.put("userid", userid);
        user.put("username", "用户" + userid);
        user.put("token", tokenFor(userid));
        return envelope(1, "登录成功", user);
    }

    private static Map<String, Object> tasks(Map<String, String> params) {
        if (!validUser(params)) {
            return envelope(TOKEN_INVALID_CODE, "登录已失效，请重新登录", null);
        }
        String classid = params.getOrDefault("classid", "");
        List<Map<String, Object>> list = new ArrayList<>();
        JsonElement category = tasks.get(classid);
        if (category != null) {
            JsonArray items = category.getAsJsonObject().getAsJsonArray("tasks");
            int limit = items.size();
            String number = params.get("number");
            if (number != null && number.matches("\\d{1,9}")) {
                limit = Math.min(limit, Integer.parseInt(number));
            }
            for (int i = 0; i < limit; i++) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("id", classid + "-" + (i + 1));
                // A task's text is both its title (what a task card shows) and its content (what the games show).
                task.put("title", items.get(i).getAsString());
                task.put("content", items.get(i).getAsString());
                list.add(task);
            }
        }
        return envelope(1, "获取成功", list);
    }

    private static Map<String, Object> feedback(Map<String, String> params) {
        if (params.getOrDefault("content", "").trim().isEmpty()) {
            return envelope(FAIL_CODE, "反馈内容不能为空", null);
        }
        feedbacks.add(params);
        return envelope(1, "反馈成功", null);
    }

    // ---- helpers ----

    private interface Call {
        Map<String, Object> answer(Map<String, String> params);
    }

    private static HttpHandler handler(Call call) {
        return exchange -> {
            try {
                Map<String, String> params = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                byte[] body = GSON.toJson(call.answer(params)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        };
    }

    /** Parses an application/x-www-form-urlencoded string (UTF-8) into params. */
    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The app reads msg (RepositoryBean); its converter reads message (BaseResponse): both are sent. */
    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("message", msg);
        map.put("data", data);
        return map;
    }

    private static boolean validUser(Map<String, String> params) {
        String userid = params.getOrDefault("userid", "");
        return !userid.isEmpty() && tokenFor(userid).equals(params.get("token"));
    }

    /** A stable 8-digit user id for a device id. */
    static String userIdFor(String uniqueId) {
        BigInteger hash = new BigInteger(1, sha256("user:" + uniqueId));
        return String.valueOf(10000000 + hash.mod(BigInteger.valueOf(90000000)).longValue());
    }

    static String tokenFor(String userid) {
        return String.format("%064x", new BigInteger(1, sha256("token:" + userid)));
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
