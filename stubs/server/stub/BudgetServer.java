// Stand-in for the app's backend: location, budget pricing (GraphQL), accounts, saved budgets and VIP, all in memory.
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BudgetServer {
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, String[]> accounts = new HashMap<>();
    static final Map<Integer, String[]> budgets = new HashMap<>();
    static String current;
    static int lastId;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Random RND = new SecureRandom();
    static final Pattern ARG = Pattern.compile("(area|bedroom|hall|kitchen|toilet|balcony)\\s*:\\s*(-?[0-9]+(?:\\.[0-9]+)?)");
    static final String[] COUNTS = {"bedroom", "hall", "kitchen", "toilet", "balcony"};
    static final Map<String, Double> WEIGHTS = new HashMap<>();

    static {
        String[] names = {"主卧", "次卧", "客卧", "客厅", "厨房", "卫生间", "阳台"};
        double[] w = {3, 2.5, 2, 5, 1.5, 1, 1};
        for (int i = 0; i < names.length; i++) WEIGHTS.put(names[i], w[i]);
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static HttpServer start(int port, String city) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ex -> handle(ex, city));
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] a) {
        HttpServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, a.length > 1 ? a[1] : "深圳");
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void handle(HttpExchange ex, String city) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            f.putAll(form(read(ex.getRequestBody())));
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (BudgetServer.class) {
                body = answer(path, f, city);
            }
        } catch (Fail e) {
            status = e.status;
            body = obj("msg", e.getMessage());
        } catch (IllegalArgumentException e) {
            status = 400;
            body = obj("msg", "请求格式错误");
        } catch (RuntimeException e) {
            status = 500;
            body = obj("msg", "服务器错误");
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonElement answer(String path, Map<String, String> f, String city) {
        String phone = f.getOrDefault("phone", "").trim();
        String password = f.getOrDefault("password", "");
        String[] acc;
        switch (path) {
            case "locationCity":
                return obj("name", city);
            case "graphql":
                return graphql(f.getOrDefault("query", ""));
            case "code":
                if (phone.isEmpty()) throw new Fail(400, "请输入手机号");
                String code = String.format("%06d", RND.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return new JsonObject();
            case "checkCode":
                checkCode(phone, f);
                return new JsonObject();
            case "register":
                checkCode(phone, f);
                if (accounts.containsKey(phone)) throw new Fail(400, "该手机号已注册");
                if (password.isEmpty()) throw new Fail(400, "请输入密码");
                accounts.put(phone, new String[]{password, phone});
                current = phone;
                return user();
            case "login":
                acc = accounts.get(phone);
                if (acc == null || !acc[0].equals(password)) throw new Fail(400, "手机号或密码错误");
                current = phone;
                return user();
            case "logout":
                current = null;
                return new JsonObject();
            case "resetPwd":
                checkCode(phone, f);
                acc = accounts.get(phone);
                if (acc == null) throw new Fail(400, "该手机号未注册");
                if (password.isEmpty()) throw new Fail(400, "请输入新密码");
                acc[0] = password;
                return new JsonObject();
            case "forgetPassword":
                acc = loggedIn();
                if (!acc[0].equals(f.getOrDefault("oldPassword", ""))) throw new Fail(400, "旧密码错误");
                if (password.isEmpty()) throw new Fail(400, "请输入新密码");
                acc[0] = password;
                return new JsonObject();
            case "modifyInfo":
                acc = loggedIn();
                String name = f.getOrDefault("userName", "").trim();
                if (name.isEmpty()) throw new Fail(400, "请输入用户名");
                acc[1] = name;
                return user();
            case "saveBudget":
                String title = f.getOrDefault("name", "").trim();
                if (title.isEmpty()) throw new Fail(400, "请输入清单名称");
                budgets.put(++lastId, new String[]{title, f.getOrDefault("data", "")});
                return obj("id", lastId, "name", title);
            case "vipConfirm":
                loggedIn();
                return obj("title", "VIP会员", "price", 98.0, "days", 365);
            case "pay":
                throw new Fail(400, "支付未完成");
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    static void checkCode(String phone, Map<String, String> f) {
        String code = codes.get(phone);
        if (code == null || !code.equals(f.getOrDefault("code", "").trim())) throw new Fail(400, "验证码错误");
    }

    static String[] loggedIn() {
        if (current == null || !accounts.containsKey(current)) throw new Fail(400, "请先登录");
        return accounts.get(current);
    }

    static JsonObject user() {
        return obj("userName", accounts.get(current)[1], "phone", current, "budgetVip", false);
    }

    /**
     * Unlike a GraphQL server, this never parses the query. It only picks the numeric arguments
     * out with ARG and always returns the same fields, whatever the query selects.
     */
    static JsonElement graphql(String query) {
        Map<String, Double> args = new HashMap<>();
        Matcher m = ARG.matcher(query);
        while (m.find()) args.put(m.group(1), Double.parseDouble(m.group(2)));
        double area = args.getOrDefault("area", 0.0);
        int[] n = new int[COUNTS.length];
        long total = 0;
        for (int i = 0; i < n.length; i++) {
            n[i] = (int) (double) args.getOrDefault(COUNTS[i], 0.0);
            if (n[i] < 0) return errors("房间数量不能为负数");
            total += n[i];
        }
        if (area <= 0) return errors("请输入正确的面积");
        if (total > 100) return errors("房间数量过多");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n[0]; i++) names.add(i == 0 ? "主卧" : i == 1 ? "次卧" : "客卧");
        String[] others = {"客厅", "厨房", "卫生间", "阳台"};
        for (int k = 0; k < others.length; k++) for (int i = 0; i < n[k + 1]; i++) names.add(others[k]);
        double sum = 0;
        for (String s : names) sum += WEIGHTS.get(s);
        JsonArray rooms = new JsonArray();
        double left = area;
        for (int i = 0; i < names.size(); i++) {
            String s = names.get(i);
            double a = round(i == names.size() - 1 ? left : area * WEIGHTS.get(s) / sum);
            left -= a;
            rooms.add(obj("name", s, "area", a, "projects", projects(s, a)));
        }
        String layout = n[0] + "室" + n[1] + "厅" + n[2] + "厨" + n[3] + "卫" + n[4] + "阳台";
        return obj("data", obj("rooms", obj("id", 0, "name", null, "layout", layout,
                "mainProfit", 0.1, "auxiProfit", 0.1, "laborProfit", 0.1, "rooms", rooms)));
    }

    static JsonArray projects(String room, double a) {
        JsonArray ps = new JsonArray();
        boolean wet = room.equals("厨房") || room.equals("卫生间");
        if (!wet && !room.equals("阳台")) {
            ps.add(project("地面", con("铺木地板", a, 1, 30, 0.05,
                    mat("木地板", "m²", 120, 1, true), mat("防潮膜", "m²", 3, 1.1, false))));
            ps.add(project("墙面", con("刷乳胶漆", a, 2.7, 18, 0.03,
                    mat("乳胶漆", "L", 40, 0.3, true), mat("腻子粉", "kg", 2.5, 1.2, false))));
            return ps;
        }
        ps.add(project("地面", con("铺地砖", a, 1, 45, 0.05, mat("地砖", "m²", 80, 1, true),
                mat("水泥", "kg", 0.6, 12, false), mat("沙子", "kg", 0.15, 30, false))));
        if (wet) ps.add(project("墙面", con("贴墙砖", a, 2.6, 50, 0.06,
                mat("墙砖", "m²", 70, 1, true), mat("水泥", "kg", 0.6, 10, false))));
        if (room.equals("卫生间")) ps.add(project("防水", con("刷防水", a, 1.8, 25, 0.03,
                mat("防水涂料", "kg", 18, 1.5, false))));
        return ps;
    }

    static JsonObject project(String name, JsonObject construction) {
        JsonArray cs = new JsonArray();
        cs.add(construction);
        return obj("name", name, "constructions", cs);
    }

    static JsonObject con(String name, double area, double ratio, double price, double loss, JsonObject... mats) {
        JsonArray ms = new JsonArray();
        for (JsonObject m : mats) ms.add(m);
        return obj("name", name, "unit", "m²", "quantity", round(area * ratio), "ratio", ratio,
                "price", price, "loss", loss, "materials", ms);
    }

    static JsonObject mat(String name, String unit, double price, double num, boolean main) {
        return obj("name", name, "unit", unit, "price", price, "num", num, "main", main);
    }

    static JsonObject errors(String message) {
        JsonArray es = new JsonArray();
        es.add(obj("message", message));
        return obj("errors", es);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> f = new HashMap<>();
        if (s == null || s.isEmpty()) return f;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return f;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int r; (r = in.read(b)) > 0; ) buf.write(b, 0, r);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
