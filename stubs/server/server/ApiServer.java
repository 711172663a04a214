// Stands in for the app's server (not part of the project): every endpoint the app calls, answered from Db's data,
// plus the content pages, cover images, avatars, feedback photos and downloads. The SMS gateway is System.out.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    interface Endpoint {
        Object call(Form f);
    }

    interface UserEndpoint {
        Object call(Form f, Db.User u);
    }

    /** Per kind: id param, list row id key, name key, cover key, content page path. */
    private static final Map<String, String[]> KEYS = new HashMap<>();

    static {
        KEYS.put("act", new String[]{"a_id", "act_id", "activity_name", "activity_cover", "ActivityContent"});
        KEYS.put("file", new String[]{"f_id", "file_id", "file_name", "file_cover", "FileContent"});
        KEYS.put("pro", new String[]{"p_id", "pro_id", "name", "product_cover", "ProductContent"});
    }

    public final Db db;
    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> api = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(int port) throws IOException {
        db = Db.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code made for the number, or null. */
    public synchronized String code(String tel) {
        return db.codes.get(tel);
    }

    /** Starts on the port of service_host_address in src/main/res/values/strings.xml (18088 without it). */
    public static void main(String[] args) throws IOException {
        int port = 18088;
        Path strings = Paths.get("src/main/res/values/strings.xml");
        if (Files.exists(strings)) {
            Matcher m = Pattern.compile("name=\"service_host_address\"[^>]*>\\s*https?://[^:/<]+:(\\d+)")
                    .matcher(new String(Files.readAllBytes(strings), StandardCharsets.UTF_8));
            if (m.find()) port = Integer.parseInt(m.group(1));
        }
        start(port);
        System.out.println("server stand-in listening on http://127.0.0.1:" + port + "/");
    }

    // ---------------------------------------------------------------- routing

    private void open(String path, Endpoint e) {
        api.put(path, e);
    }

    /** An endpoint that needs a valid token c. */
    private void auth(String path, UserEndpoint e) {
        api.put(path, f -> {
            Db.User u = user(f);
            return u == null ? fail("登录异常") : e.call(f, u);
        });
    }

    private void routes() {
        open("loginInterface", this::login);
        open("getCode", this::getCode);
        open("UpdatePsd", this::updatePsd);
        open("registerInterface", this::register);
        auth("UpdateTel", this::updateTel);
        auth("UpdatePassword", this::updatePassword);
        auth("UpdateName", this::updateName);
        auth("personalCenter", this::personalCenter);
        auth("editHeader", this::editHeader);
        auth("Navigation", this::navigation);
        open("GetMain", f -> ok(getMain()));
        open("GetLevel", f -> ok(getLevel()));

        auth("ActList", (f, u) -> list("act", f, u, false));
        auth("FileList", (f, u) -> list("file", f, u, false));
        auth("FileSearch", (f, u) -> list("file", f, u, true));
        auth("ProList", (f, u) -> list("pro", f, u, false));
        auth("ProductSearch", this::productSearch);
        String[][] kinds = {
                {"act", "ActivityDetails", "ActivityRead", "ActivityFeedbackPage", "ActivityFeedback", "ActivityFeedbackPageD",
                        "ActReadDetails", "ActivitySum", "ActReadList", "ActMoReadList"},
                {"file", "FileDetails", "FileRead", "FileFeedbackPage", "FileFeedback", "FileFeedbackPageD",
                        "FileReadDetails", "FileSum", "FileReadList", "FileMoReadList"},
                {"pro", "ProductDetails", "ProductRead", "FeedbackPage", "ProductFeedback", "ProductFeedbackPageD",
                        "ProReadDetails", "ProductSum", "ProReadList", "ProMoReadList"}};
        for (String[] k : kinds) {
            String kind = k[0];
            auth(k[1], (f, u) -> details(kind, f, u));
            auth(k[2], (f, u) -> markRead(kind, f, u));
            auth(k[3], (f, u) -> feedbackState(kind, f, u));
            auth(k[4], (f, u) -> giveFeedback(kind, f, u));
            auth(k[5], (f, u) -> feedbackContent(kind, f, u));
            auth(k[6], (f, u) -> readDetails(kind));
            auth(k[7], (f, u) -> readSum(kind, f));
            auth(k[8], (f, u) -> readList(kind, f, true));
            auth(k[9], (f, u) -> readList(kind, f, false));
        }

        auth("TestMessage", this::testMessage);
        auth("TestQuestion", this::testQuestion);
        auth("TestSubmit", this::testSubmit);
        auth("CompareScoreList", (f, u) -> ok(scores(null, null)));
        auth("CompareSearch", (f, u) -> {
            List<Object> rows = scores(f.get("lid"), f.get("message"));
            return rows.isEmpty() ? fail("没有找到相关人员") : ok(rows);
        });
        auth("ProTestList", (f, u) -> proTestList());
        auth("TestSum", (f, u) -> testSum(f));
        auth("ProTest", (f, u) -> testers(f, true));
        auth("ProMoTest", (f, u) -> testers(f, false));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Form f = new Form(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    readAll(ex.getRequestBody()));
            Endpoint e = api.get(path);
            if (e != null) {
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(e.call(f)).getBytes(StandardCharsets.UTF_8));
            } else if (contentPage(path) != null) {
                Db.Item i = db.item(contentPage(path), String.valueOf(f.get("id")));
                if (i == null) {
                    send(ex, 404, "text/html;charset=UTF-8", "<html><body>内容不存在</body></html>".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html;charset=UTF-8", page(i).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.matches("img/[\\w-]+\\.png")) {
                send(ex, 200, "image/png", png(path));
            } else if (db.files.containsKey(path)) {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), db.files.get(path));
            } else if (download(path) != null) {
                Db.Item i = download(path);
                send(ex, 200, "application/octet-stream", (i.name + "\n\n" + i.text + "\n").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain;charset=UTF-8", ("not found: /" + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- answers and small helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("success", 1, "errorMsg", "成功", "data", data);
    }

    /** Success with a message the app shows. */
    private static Map<String, Object> done(String msg) {
        return map("success", 1, "errorMsg", msg);
    }

    private static Map<String, Object> fail(String msg) {
        return map("success", 0, "errorMsg", msg);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Db.User user(Form f) {
        Integer id = f.get("c") == null ? null : db.sessions.get(f.get("c"));
        return id == null ? null : db.user(id);
    }

    private String url(String path) {
        return base + path;
    }

    private String cover(String kind, Db.Item i) {
        return url("img/" + kind + "-" + i.id + ".png");
    }

    private static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String e = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase();
        return e.matches("[a-z0-9]{1,5}") ? "." + e : ".jpg";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static <T> List<T> page(List<T> all, Form f, int defaultSize) {
        int count = Math.max(1, num(f.get("pagecount"), 1));
        int size = Math.max(1, num(f.get("pagesize"), defaultSize));
        int from = (count - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Db.Item item(String kind, Form f) {
        String id = f.get(KEYS.get(kind)[0]);
        return id == null ? null : db.item(kind, id);
    }

    private Map<String, Object> person(Db.User u) {
        return map("truename", u.truename, "levelname", db.levelname(u.lid), "tel", u.tel);
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Form f) {
        Db.User u = f.get("tel") == null ? null : db.userByTel(f.get("tel"));
        if (u == null || !u.password.equals(f.get("password"))) return fail("账号或密码错误");
        String c = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        db.sessions.put(c, u.id);
        return map("success", 1, "errorMsg", "登录成功", "data", map("c", c));
    }

    private Object getCode(Form f) {
        String tel = f.get("tel");
        String type = f.get("type");
        if (tel == null || !tel.matches("[1][3578]\\d{9}")) return fail("请输入正确的手机号");
        boolean known = db.userByTel(tel) != null;
        if ("2".equals(type)) {
            if (!known) return fail("该手机号未注册");
        } else if ("1".equals(type)) {
            if (known) return fail("该手机号已注册");
        } else if ("3".equals(type)) {
            if (known) return fail("该手机号已被使用");
        } else {
            return fail("参数错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        db.codes.put(tel, code);
        System.out.println("[SMS] " + tel + " 验证码：" + code);
        return done("验证码已发送");
    }

    private boolean codeOk(String tel, String code) {
        return tel != null && code != null && code.equals(db.codes.get(tel));
    }

    private Object updatePsd(Form f) {
        Db.User u = f.get("tel") == null ? null : db.userByTel(f.get("tel"));
        if (u == null) return fail("该手机号未注册");
        if (!codeOk(f.get("tel"), f.get("code"))) return fail("验证码错误");
        if (empty(f.get("pwd"))) return fail("请输入新密码");
        u.password = f.get("pwd");
        return done("密码重置成功");
    }

    private Object register(Form f) {
        String tel = f.get("tel");
        if (tel != null && db.userByTel(tel) != null) return fail("该手机号已注册");
        if (!codeOk(tel, f.get("code"))) return fail("验证码错误");
        if (empty(f.get("pwd"))) return fail("请输入密码");
        Db.User u = new Db.User();
        for (Db.User o : db.users) u.id = Math.max(u.id, o.id);
        u.id++;
        u.tel = tel;
        u.password = f.get("pwd");
        u.truename = tel;
        u.province_name = "";
        u.city_name = "";
        u.lid = db.levels.get(0).lid;
        u.header = "img/user-" + u.id + ".png";
        db.users.add(u);
        return done("注册成功，请登录");
    }

    private Object updateTel(Form f, Db.User u) {
        String tel = f.get("tel");
        if (tel != null && db.userByTel(tel) != null) return fail("该手机号已被使用");
        if (!codeOk(tel, f.get("code"))) return fail("验证码错误");
        u.tel = tel;
        return done("手机号修改成功");
    }

    private Object updatePassword(Form f, Db.User u) {
        if (!u.password.equals(f.get("oldpwd"))) return fail("原密码错误");
        if (empty(f.get("pwd")) || !f.get("pwd").equals(f.get("confirmpwd"))) return fail("两次输入的新密码不一致");
        u.password = f.get("pwd");
        return done("密码修改成功");
    }

    private Object updateName(Form f, Db.User u) {
        if (empty(f.get("truename"))) return fail("姓名不能为空");
        u.truename = f.get("truename").trim();
        return done("姓名修改成功");
    }

    private Object personalCenter(Form f, Db.User u) {
        return ok(map("header", url(u.header), "tel", u.tel, "truename", u.truename, "province_name", u.province_name,
                "city_name", u.city_name, "levelname", db.levelname(u.lid), "showRbac", u.showRbac));
    }

    private Object editHeader(Form f, Db.User u) {
        Form.Part icon = f.files.get("icon");
        if (icon == null || icon.data.length == 0) return fail("请选择头像");
        String path = "upload/" + u.id + "-" + (db.files.size() + 1) + ext(icon.filename);
        db.files.put(path, icon.data);
        u.header = path;
        return done("头像修改成功");
    }

    private Object navigation(Form f, Db.User u) {
        return ok(map("activitySum", unread("act", u), "productSum", unread("pro", u), "fileSum", unread("file", u)));
    }

    private String unread(String kind, Db.User u) {
        int n = 0;
        for (Db.Item i : db.items(kind)) {
            if (!db.hasRead(kind, i.id, u.id)) n++;
        }
        return String.valueOf(n);
    }

    private List<Object> getMain() {
        List<Object> list = new ArrayList<>();
        list.add(map("name", "全部", "bid", "0"));
        for (Db.Brand b : db.brands) list.add(map("name", b.name, "bid", b.bid));
        return list;
    }

    private List<Object> getLevel() {
        List<Object> list = new ArrayList<>();
        list.add(map("levelname", "全部", "lid", 0));
        for (Db.Level l : db.levels) list.add(map("levelname", l.levelname, "lid", l.lid));
        return list;
    }

    // ---------------------------------------------------------------- lists, details, reads

    private Map<String, Object> row(String kind, Db.Item i, Db.User u) {
        String[] k = KEYS.get(kind);
        Map<String, Object> m = map(k[1], i.id, k[2], i.name, k[3], cover(kind, i), "creatdate", i.creatdate,
                "is_read", db.hasRead(kind, i.id, u.id) ? "1" : "0");
        if (kind.equals("pro")) m.put("is_test", isTest(i, u));
        return m;
    }

    private Object list(String kind, Form f, Db.User u, boolean filesOnly) {
        List<Db.Item> all = new ArrayList<>();
        for (Db.Item i : db.items(kind)) {
            if (!filesOnly || !empty(i.download)) all.add(i);
        }
        List<Object> rows = new ArrayList<>();
        for (Db.Item i : page(all, f, 10)) rows.add(row(kind, i, u));
        return ok(rows);
    }

    private Object productSearch(Form f, Db.User u) {
        String bid = f.get("bid");
        String name = f.get("product_name") == null ? "" : f.get("product_name").trim();
        List<Db.Item> found = new ArrayList<>();
        for (Db.Item i : db.products) {
            if ((empty(bid) || bid.equals("0") || bid.equals(i.bid)) && i.name.contains(name)) found.add(i);
        }
        if (found.isEmpty()) return fail("没有找到相关产品");
        List<Object> rows = new ArrayList<>();
        for (Db.Item i : page(found, f, 10)) rows.add(row("pro", i, u));
        return ok(rows);
    }

    private Object details(String kind, Form f, Db.User u) {
        Db.Item i = item(kind, f);
        if (i == null) return fail("内容不存在");
        String[] k = KEYS.get(kind);
        Map<String, Object> m = map(k[0], i.id, k[2], i.name, "creatdate", i.creatdate,
                "is_read", db.hasRead(kind, i.id, u.id) ? "1" : "0");
        if (kind.equals("file")) m.put("download", empty(i.download) ? "" : url(i.download));
        if (kind.equals("pro")) m.put("product_cover", cover(kind, i));
        return ok(m);
    }

    private Object markRead(String kind, Form f, Db.User u) {
        Db.Item i = item(kind, f);
        if (i == null) return fail("内容不存在");
        if (!db.hasRead(kind, i.id, u.id)) {
            Db.Read r = new Db.Read();
            r.kind = kind;
            r.itemId = i.id;
            r.userId = u.id;
            r.time = System.currentTimeMillis() / 1000;
            db.reads.add(r);
        }
        return done("已阅");
    }

    private String contentPage(String path) {
        for (Map.Entry<String, String[]> e : KEYS.entrySet()) {
            if (e.getValue()[4].equals(path)) return e.getKey();
        }
        return null;
    }

    private static String page(Db.Item i) {
        String name = i.name.replace("&", "&amp;").replace("<", "&lt;");
        String text = i.text.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + name + "</title></head><body><h3>" + name + "</h3><p>" + text + "</p></body></html>";
    }

    private Db.Item download(String path) {
        for (Db.Item i : db.notices) {
            if (path.equals(i.download)) return i;
        }
        return null;
    }

    /** A small solid-colour PNG, the colour taken from the name. */
    private byte[] png(String path) throws IOException {
        byte[] data = pngs.get(path);
        if (data == null) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            data = out.toByteArray();
            pngs.put(path, data);
        }
        return data;
    }

    // ---------------------------------------------------------------- feedback

    private Object feedbackState(String kind, Form f, Db.User u) {
        Db.Item i = item(kind, f);
        if (i == null) return fail("内容不存在");
        return ok(map("state", db.feedback(kind, i.id, u.id) != null ? "1" : "0"));
    }

    private Object giveFeedback(String kind, Form f, Db.User u) {
        Db.Item i = item(kind, f);
        if (i == null) return fail("内容不存在");
        if (empty(f.get("pfeedcontent"))) return fail("请填写反馈内容");
        Db.Feedback fb = new Db.Feedback();
        fb.kind = kind;
        fb.itemId = i.id;
        fb.userId = u.id;
        fb.pfeeddate = now();
        fb.pfeedcontent = f.get("pfeedcontent");
        fb.tradename = f.get("tradename") == null ? "" : f.get("tradename");
        fb.address = f.get("address") == null ? "" : f.get("address");
        for (int n = 0; n < 5; n++) {
            Form.Part p = f.files.get("pfeedpic" + n);
            if (p == null || p.data.length == 0) continue;
            String path = "feedback/" + (db.files.size() + 1) + ext(p.filename);
            db.files.put(path, p.data);
            fb.pfeedpic.add(path);
        }
        db.feedback.add(fb);
        return done("反馈提交成功");
    }

    private Object feedbackContent(String kind, Form f, Db.User u) {
        Db.Item i = item(kind, f);
        Db.Feedback fb = i == null ? null : db.feedback(kind, i.id, u.id);
        if (fb == null) return fail("暂无反馈内容");
        return ok(map("pfeeddate", fb.pfeeddate, "pfeedcontent", fb.pfeedcontent, "tradename", fb.tradename,
                "address", fb.address, "pfeedpic", fb.pfeedpic));
    }

    // ---------------------------------------------------------------- read statistics (over all users)

    private int readers(String kind, String itemId) {
        int n = 0;
        for (Db.User u : db.users) {
            if (db.hasRead(kind, itemId, u.id)) n++;
        }
        return n;
    }

    private Object readDetails(String kind) {
        List<Object> rows = new ArrayList<>();
        for (Db.Item i : db.items(kind)) {
            rows.add(map(KEYS.get(kind)[1], i.id, "name", i.name, "readsum", String.valueOf(readers(kind, i.id)),
                    "sum", db.users.size()));
        }
        return ok(rows);
    }

    private Object readSum(String kind, Form f) {
        Db.Item i = item(kind, f);
        if (i == null) return fail("内容不存在");
        int read = readers(kind, i.id);
        return ok(map("readsum", String.valueOf(read), "remainsum", db.users.size() - read));
    }

    /** Staff who have read the item, or (read false) who have not; both under "read", a page at a time. */
    private Object readList(String kind, Form f, boolean read) {
        Db.Item i = item(kind, f);
        if (i == null) return fail("内容不存在");
        List<Object> rows = new ArrayList<>();
        for (Db.User u : db.users) {
            if (db.hasRead(kind, i.id, u.id) == read) rows.add(person(u));
        }
        return ok(map("readsum", String.valueOf(readers(kind, i.id)), "read", page(rows, f, 10)));
    }

    // ---------------------------------------------------------------- quiz

    /** 0 not taken, 1 failed, 2 passed (best >= 60), 3 no quiz. */
    private int isTest(Db.Item p, Db.User u) {
        if (p.questions.isEmpty()) return 3;
        int best = db.best(p.id, u.id);
        return best < 0 ? 0 : best >= 60 ? 2 : 1;
    }

    private Object testMessage(Form f, Db.User u) {
        Db.Item p = item("pro", f);
        if (p == null) return fail("产品不存在");
        List<Db.Attempt> attempts = db.attempts(p.id, u.id);
        Collections.reverse(attempts);
        attempts.sort((a, b) -> Long.compare(b.date, a.date));
        List<Object> test = new ArrayList<>();
        for (Db.Attempt a : attempts) test.add(map("score", String.valueOf(a.score), "date", String.valueOf(a.date)));
        int best = db.best(p.id, u.id);
        return ok(map("name", p.name, "testnum", String.valueOf(p.questions.size()),
                "testdate", p.questions.isEmpty() ? "0" : p.testdate, "test_count", String.valueOf(attempts.size()),
                "highest_score", String.valueOf(Math.max(0, best)), "test", test));
    }

    private Object testQuestion(Form f, Db.User u) {
        Db.Item p = item("pro", f);
        if (p == null) return fail("产品不存在");
        if (p.questions.isEmpty()) return fail("此产品暂无测试题");
        List<Object> test = new ArrayList<>();
        for (int n = 0; n < p.questions.size(); n++) {
            Db.Question q = p.questions.get(n);
            List<Object> answers = new ArrayList<>();
            for (String o : q.options) answers.add(map("type", o.startsWith("img/") ? "1" : "0", "answer", o));
            test.add(map("tid", q.tid, "test_sort", String.valueOf(n + 1), "test_name", q.test_name,
                    "test_type", q.test_type, "score", String.valueOf(q.score), "answer_list", answers));
        }
        return ok(map("name", p.name, "testdate", p.testdate, "test", test));
    }

    private Object testSubmit(Form f, Db.User u) {
        Db.Item p = item("pro", f);
        if (p == null) return fail("产品不存在");
        if (p.questions.isEmpty()) return fail("此产品暂无测试题");
        Map<String, List<Integer>> answers;
        try {
            answers = f.get("answer") == null ? null
                    : gson.<Map<String, List<Integer>>>fromJson(f.get("answer"), new TypeToken<Map<String, List<Integer>>>() { }.getType());
        } catch (JsonSyntaxException e) {
            return fail("答案格式错误");
        }
        int score = 0;
        for (Db.Question q : p.questions) {
            List<Integer> chosen = answers == null ? null : answers.get(q.tid);
            if (chosen != null && new HashSet<>(chosen).equals(new HashSet<>(q.right))) score += q.score;
        }
        Db.Attempt a = new Db.Attempt();
        a.pId = p.id;
        a.userId = u.id;
        a.score = score;
        a.date = System.currentTimeMillis() / 1000;
        db.attempts.add(a);
        return done("本次考试得分：" + score + "分");
    }

    // ---------------------------------------------------------------- scores (over all users)

    /** Rounded mean of the user's best score per product with a quiz, 0 where not taken. */
    private int overall(Db.User u) {
        int sum = 0;
        int n = 0;
        for (Db.Item p : db.products) {
            if (p.questions.isEmpty()) continue;
            sum += Math.max(0, db.best(p.id, u.id));
            n++;
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    /** All users, best first; filtered by level (lid, "0" = all) and name-or-phone text when given. */
    private List<Object> scores(String lid, String message) {
        Map<Db.User, Integer> users = new LinkedHashMap<>();
        for (Db.User u : db.users) {
            boolean level = empty(lid) || num(lid, 0) == 0 || num(lid, 0) == u.lid;
            boolean text = empty(message) || u.truename.contains(message.trim()) || u.tel.contains(message.trim());
            if (level && text) users.put(u, overall(u));
        }
        List<Db.User> sorted = new ArrayList<>(users.keySet());
        sorted.sort((a, b) -> users.get(b) - users.get(a));
        List<Object> rows = new ArrayList<>();
        for (Db.User u : sorted) {
            Map<String, Object> m = person(u);
            m.put("score", String.valueOf(users.get(u)));
            rows.add(m);
        }
        return rows;
    }

    private Object proTestList() {
        List<Object> rows = new ArrayList<>();
        for (Db.Item p : db.products) {
            if (p.questions.isEmpty()) continue;
            int took = 0;
            for (Db.User u : db.users) {
                if (db.best(p.id, u.id) >= 0) took++;
            }
            rows.add(map("p_id", p.id, "name", p.name, "test_feed", String.valueOf(took), "sum", String.valueOf(db.users.size())));
        }
        return ok(rows);
    }

    private Object testSum(Form f) {
        Db.Item p = item("pro", f);
        if (p == null) return fail("产品不存在");
        int took = 0;
        for (Db.User u : db.users) {
            if (db.best(p.id, u.id) >= 0) took++;
        }
        return ok(map("testSum", took, "testMoSum", db.users.size() - took));
    }

    /** Users who took the product's quiz (count, best), or (took false) who did not; both under "test", a page at a time. */
    private Object testers(Form f, boolean took) {
        Db.Item p = item("pro", f);
        if (p == null) return fail("产品不存在");
        List<Object> rows = new ArrayList<>();
        for (Db.User u : db.users) {
            int best = db.best(p.id, u.id);
            if ((best >= 0) != took) continue;
            Map<String, Object> m = person(u);
            if (took) {
                m.put("count", String.valueOf(db.attempts(p.id, u.id).size()));
                m.put("highest_score", String.valueOf(best));
            }
            rows.add(m);
        }
        return ok(map("test", page(rows, f, 10)));
    }
}
