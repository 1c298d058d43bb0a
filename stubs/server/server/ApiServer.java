// Stand-in for the admissions API server that the app reaches through RetrofitClient (net.alsalor.tuyensinh.network.Api).
// Serves the endpoints that the app calls on 127.0.0.1 from stubs/server/seed.json; data changes stay in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Year;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] KINDS = {"", "Học viện", "Trường đại học", "Trường cao đẳng", "Trường trung cấp"};
    private static final String[] FORMS = {"", "Thi tốt nghiệp THPT", "Xét học bạ THPT"};

    private final HttpServer http;
    private final JsonObject seed;
    private final List<JsonObject> unis = new ArrayList<>(), news = new ArrayList<>(), majors = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    static class User {
        String fullname, email, password, phone = "", images = "", facebookId, googleId, playerId;
        final Set<Integer> schools = new LinkedHashSet<>(), liked = new LinkedHashSet<>();
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        Path p = Paths.get("stubs/server/seed.json");
        try (InputStream in = Files.exists(p) ? Files.newInputStream(p) : ApiServer.class.getResourceAsStream("/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement e : seed.getAsJsonArray("universities")) unis.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        // One row per school, major, form and year: [years before this one, cut-off score, quota, ratio]
        int id = 0;
        for (JsonElement e : seed.getAsJsonArray("majors")) {
            JsonObject m = e.getAsJsonObject();
            for (int form = 1; form <= 2; form++) {
                JsonArray rows = m.getAsJsonArray(form == 1 ? "thi" : "hoc_ba");
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    JsonArray r = rows.get(i).getAsJsonArray();
                    JsonObject t = new JsonObject();
                    t.addProperty("id", ++id);
                    for (String k : new String[]{"id_truong", "ten_nganh", "ma_nganh", "ma_khoi"}) t.add(k, m.get(k));
                    t.addProperty("thong_tin_nganh", FORMS[form]);
                    t.addProperty("form", form);
                    t.addProperty("year", Year.now().getValue() + r.get(0).getAsInt());
                    t.add("diem_chuan", r.get(1));
                    t.add("chitieu", r.get(2));
                    t.add("tile", r.get(3));
                    majors.add(t);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            u.phone = e.getAsJsonObject().get("sodienthoai").getAsString();
            users.add(u);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.createContext("/files/", ex -> {
            byte[] b = files.get(ex.getRequestURI().getPath().substring(7));
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void setVersion(String name) {
        seed.getAsJsonObject("app").addProperty("version_name", name);
    }

    public String playerId(String email) {
        return find(x -> email.equals(x.email)).playerId;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), p, parts);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
            reply = answer(ex.getRequestURI().getPath().substring(5), p, parts);
        } catch (RuntimeException r) {
            code = r instanceof Refusal ? ((Refusal) r).code : 400;
            reply = obj("message", r instanceof Refusal ? r.getMessage() : "Yêu cầu không hợp lệ");
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object answer(String path, Map<String, String> p, Map<String, byte[]> parts) {
        switch (path) {
            case "version":
                return obj("app_info", seed.get("app"));
            case "login": {
                User u = find(x -> x.password != null && x.email.equalsIgnoreCase(p.get("email")) && x.password.equals(p.get("password")));
                return u == null ? obj("message", "fail") : signIn(u);
            }
            case "dang-ky": {
                if (find(x -> x.email.equalsIgnoreCase(p.get("email"))) != null) {
                    return obj("message", "fail", "error", "Email đã được sử dụng");
                }
                User u = new User();
                u.fullname = p.get("fullname");
                u.email = p.get("email");
                u.phone = p.get("phone");
                u.password = p.get("password");
                users.add(u);
                return signIn(u);
            }
            case "forgot-pass":
                return obj("message", find(x -> x.email.equalsIgnoreCase(p.get("email"))) != null ? "ok" : "fail");
            case "login-facebook":
            case "login-google": {
                boolean fb = path.equals("login-facebook");
                String id = p.get(fb ? "facebookId" : "googleId");
                if (id == null || id.isEmpty()) return obj("message", "Thiếu mã tài khoản");
                User u = find(x -> id.equals(fb ? x.facebookId : x.googleId));
                if (u == null) {
                    u = new User();
                    u.fullname = p.get("fullName");
                    u.email = p.getOrDefault("email", "");
                    if (fb) u.facebookId = id; else u.googleId = id;
                    users.add(u);
                }
                return signIn(u);
            }
        }
        String token = p.containsKey("user_token") ? p.get("user_token") : p.get("token");
        User u = tokens.get(token);
        if (u == null) throw new Refusal(401, "Phiên đăng nhập không hợp lệ, vui lòng đăng nhập lại");
        switch (path) {
            case "add-signal":
                u.playerId = p.get("player_id");
                return obj("message", "ok");
            case "all-city":
                return obj("response", obj("city", seed.get("cities")));
            case "all-industry":
                return obj("industries", seed.get("industries"));
            case "university":
                return obj("universities", page(unis, p).stream().map(x -> uni(u, x)).collect(Collectors.toList()));
            case "university-all": {
                String key = fold(p.getOrDefault("key", ""));
                return obj("universities", unis.stream().filter(x -> fold(str(x, "name")).contains(key)
                        || fold(str(x, "ma_truong")).contains(key)).map(x -> uni(u, x)).collect(Collectors.toList()));
            }
            case "favorite-university": {
                JsonObject x = school(num(p, "id"));
                if (num(p, "favorite") == 1) u.schools.add(num(p, "id")); else u.schools.remove(num(p, "id"));
                return obj("university", uni(u, x));
            }
            case "favorite-list":
                return obj("universities", u.schools.stream().map(id -> uni(u, school(id))).collect(Collectors.toList()));
            case "truong": {
                JsonObject x = school(num(p, "id_truong"));
                return obj("universities", obj("logo", "", "address", str(x, "address"), "description", describe(x)));
            }
            case "news": {
                int school = num(p, "id_truong");
                List<JsonObject> l = news.stream().filter(n -> school == 0 || n.get("id_truong").getAsInt() == school)
                        .sorted(Comparator.comparingInt((JsonObject n) -> n.get("id").getAsInt()).reversed()).collect(Collectors.toList());
                return obj("response", obj("news", page(l, p).stream().map(n -> news(u, n)).collect(Collectors.toList())));
            }
            case "add-favorite": {
                int id = num(p, "new");
                if (news.stream().noneMatch(n -> n.get("id").getAsInt() == id)) throw new Refusal(404, "Không tìm thấy tin");
                if (num(p, "check_like") == 1) u.liked.add(id); else u.liked.remove(id);
                return obj("id_new", id, "is_like", u.liked.contains(id) ? 1 : 0);
            }
            case "favorite":
                return obj("response", obj("news", news.stream().filter(n -> u.liked.contains(n.get("id").getAsInt()))
                        .sorted(Comparator.comparingInt((JsonObject n) -> n.get("id").getAsInt()).reversed())
                        .map(n -> news(u, n)).collect(Collectors.toList())));
            case "university_data": {
                String type = p.get("type"), value = value(type);
                List<JsonObject> l = majorsOf(num(p, "id_truong")).map(t -> trade(t, value)).collect(Collectors.toList());
                return obj("response", obj(type.equals("diemchuan") ? "benchmarking" : type, l));
            }
            case "industry-test":
                return compare(p);
            case "update-profile-test":
                return update(u, token, p, parts);
        }
        throw new Refusal(404, "Không có API " + path);
    }

    private Object compare(Map<String, String> p) {
        String type = p.get("type"), value = value(type), nganh = fold(p.getOrDefault("nganh", ""));
        int year = num(p, "nam"), city = num(p, "id_tp"), uniType = num(p, "uni_type"), form = num(p, "form");
        List<JsonObject> rows = majors.stream().filter(t -> t.get("year").getAsInt() == year && fold(str(t, "ten_nganh")).equals(nganh))
                .collect(Collectors.toList());
        // No data at all for this major in that year: no response, which the app reports as such
        if (rows.isEmpty()) return new JsonObject();
        boolean range = type.equals("diemchuan") && p.get("min_point") != null && p.get("max_point") != null;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : rows) {
            JsonObject s = school(t.get("id_truong").getAsInt());
            double score = t.get("diem_chuan").getAsDouble();
            if ((city == 0 || s.get("id_tp").getAsInt() == city) && (uniType == 0 || str(s, "type").equals(String.valueOf(uniType)))
                    && (form == 0 || t.get("form").getAsInt() == form)
                    && (!range || score >= Double.parseDouble(p.get("min_point")) && score <= Double.parseDouble(p.get("max_point")))) {
                JsonObject c = obj("id_truong", s.get("id"), "ten_truong", s.get("name"), "ma_truong", s.get("ma_truong"), "logo", "");
                for (String k : new String[]{"ten_nganh", "ma_nganh", "ma_khoi", "thong_tin_nganh", value}) c.add(k, t.get(k));
                l.add(c);
            }
        }
        return obj("response", obj(type.equals("diemchuan") ? "benchmarking" : "tile", l));
    }

    private Object update(User u, String token, Map<String, String> p, Map<String, byte[]> parts) {
        if (p.containsKey("newpass")) {
            if (u.password == null || !u.password.equals(p.get("password"))) {
                return obj("message", "Mật khẩu hiện tại không đúng");
            }
            u.password = p.get("newpass");
            return obj("message", "ok", "user", user(u, token));
        }
        if (p.containsKey("fullname")) u.fullname = p.get("fullname");
        if (p.containsKey("phone_number")) u.phone = p.get("phone_number");
        if (p.containsKey("email")) u.email = p.get("email");
        if (parts.containsKey("image")) {
            String name = UUID.randomUUID() + "-" + p.getOrDefault("image", "avatar.jpg").replaceAll("[^\\w.]", "_");
            files.put(name, parts.get("image"));
            u.images = "http://127.0.0.1:" + getPort() + "/files/" + name;
        }
        return obj("message", "ok", "user", user(u, token));
    }

    private JsonObject signIn(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return obj("message", "ok", "token", token, "user", user(u, token));
    }

    private JsonObject user(User u, String token) {
        return obj("fullname", u.fullname, "images", u.images, "email", u.email, "sodienthoai", u.phone,
                "facebook_id", u.facebookId, "google_id", u.googleId, "token", token);
    }

    private JsonObject uni(User u, JsonObject x) {
        int id = x.get("id").getAsInt();
        return obj("id", id, "name", x.get("name"), "ma_truong", x.get("ma_truong"), "logo", "", "address", x.get("address"),
                "type", x.get("type"), "favorite", u.schools.contains(id) ? 1 : 0,
                "count_news", news.stream().filter(n -> n.get("id_truong").getAsInt() == id).count());
    }

    private JsonObject news(User u, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("image", "");
        o.addProperty("favorite", u.liked.contains(n.get("id").getAsInt()) ? 1 : 0);
        return o;
    }

    private JsonObject trade(JsonObject t, String value) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "ten_nganh", "ma_nganh", "ma_khoi", "thong_tin_nganh", "year", "id_truong", value}) {
            o.add(k, t.get(k));
        }
        return o;
    }

    private String describe(JsonObject x) {
        String city = "";
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("id").equals(x.get("id_tp"))) city = str(c.getAsJsonObject(), "tinh_tp");
        }
        String list = majorsOf(x.get("id").getAsInt()).map(t -> str(t, "ten_nganh")).distinct().collect(Collectors.joining(", "));
        return "<p><b>" + str(x, "name") + "</b> (" + str(x, "ma_truong") + ") là "
                + KINDS[Integer.parseInt(str(x, "type"))].toLowerCase() + " tại " + city + ".</p><p>"
                + (list.isEmpty() ? "Thông tin tuyển sinh đang được cập nhật." : "Các ngành tuyển sinh: " + list + ".") + "</p>";
    }

    private Stream<JsonObject> majorsOf(int school) {
        return majors.stream().filter(t -> t.get("id_truong").getAsInt() == school);
    }

    private JsonObject school(int id) {
        return unis.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Refusal(404, "Không tìm thấy trường"));
    }

    private static String value(String type) {
        switch (String.valueOf(type)) {
            case "diemchuan": return "diem_chuan";
            case "chitieu": return "chitieu";
            case "tile": return "tile";
        }
        throw new Refusal(400, "Loại dữ liệu không hợp lệ");
    }

    private User find(Predicate<User> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    private static List<JsonObject> page(List<JsonObject> l, Map<String, String> p) {
        int from = Math.min(num(p, "offset"), l.size());
        return l.subList(from, Math.min(l.size(), from + num(p, "take")));
    }

    private static int num(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    /** Lower case without Vietnamese accents, so that "ha noi" finds "Hà Nội". */
    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd').replace('Đ', 'D').toLowerCase();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to p; a part with a filename goes to parts, and its filename to p under its name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> parts) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), data = part.substring(head + 4, part.length() - 2);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                parts.put(name, bytes);
                p.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name != null) {
                p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
