/*
 * Stands in for the app's API server (URLFactory.HTTP_HEAD): a loopback HTTP server on the port of qimiao.http.head.
 * It answers the URLs URLFactory and MUrlFactory build from a small in-memory data set, keeps comments, collections
 * and logins until reset(), and serves the images, videos and apk the data names. A WeChat code is the URL-safe
 * Base64 of {"openid","nickname","headimgurl"}, as the WeChat stand-in issues it.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiServer {

    /** The running server's control, kept JVM-wide so every class loader's copy reaches the one server. */
    private static final String CONTROL = "apiserver.control";
    private static final String HEAD = System.getProperty("qimiao.http.head", "http://service.example");
    private static final String PACKAGE = "com.garnevex.qimiao";
    private static final int OK = 0, DATA_NULL = 1, REPEAT = 2, FAIL = -1;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A travel note (type 2) or an article (type 1), in the fields TravelNote and Article read. */
    static class Item implements Cloneable {
        int id, type, sub_type, video_size, video_play_type, comment_type, is_collection, browse_nr, comment_nr;
        int show_footer = 1;
        String title, short_title, sub_title, label, description, face, url, share_url, video;
        List<Item> relative;
        transient String date;

        Item copy() {
            try {
                return (Item) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static class User {
        String id, name, nick, logo;
    }

    static class StoredComment {
        int id, target;
        String user_id, puser_id = "0", content;
        LocalDateTime ctime;
    }

    static class Block {
        String title;
        int template;
        List<Item> articles = new ArrayList<>();
    }

    private HttpServer server;
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final List<Item> recommends = new ArrayList<>();
    private final List<Block> blocks = new ArrayList<>();
    private final List<StoredComment> comments = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> logins = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> collections = new HashMap<>();
    private int nextComment, nextUser, latestVersion;

    /** Starts the server once a JVM; returns when it already runs (or the port is taken). */
    public static synchronized void start() {
        if (control() != null)
            return;
        ApiServer s = new ApiServer();
        int port = URI.create(HEAD).getPort();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port < 0 ? 80 : port), 0);
        } catch (IOException e) {
            return;
        }
        s.load();
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        Consumer<String> c = s::command;
        System.getProperties().put(CONTROL, c);
    }

    public static void stop() {
        send("stop");
    }

    /** Restores the initial data set. */
    public static void reset() {
        send("reset");
    }

    /** Sets the newest version code the server offers for the app (161 after reset). */
    public static void setLatestVersion(int code) {
        send("version " + code);
    }

    @SuppressWarnings("unchecked")
    private static Consumer<String> control() {
        return (Consumer<String>) System.getProperties().get(CONTROL);
    }

    private static void send(String command) {
        Consumer<String> c = control();
        if (c != null)
            c.accept(command);
    }

    private synchronized void command(String command) {
        if (command.equals("stop")) {
            System.getProperties().remove(CONTROL);
            server.stop(0);
        } else if (command.equals("reset")) {
            load();
        } else {
            latestVersion = Integer.parseInt(command.substring(8));
        }
    }

    // ---- data set

    private void load() {
        items.clear();
        recommends.clear();
        blocks.clear();
        comments.clear();
        users.clear();
        logins.clear();
        collections.clear();
        nextComment = 0;
        nextUser = 1001;
        latestVersion = 161;
        String[] places = {"云南大理", "四川稻城", "西藏林芝", "新疆喀纳斯", "青海茶卡", "甘肃敦煌", "广西阳朔"};
        String[] labels = {"徒步", "亲子", "摄影", "美食", "自驾"};
        for (int id = 1; id <= 25; id++) {
            String place = places[id % places.length];
            Item it = id % 5 == 0 ? item(id, 1, place + "旅行攻略 No." + id, place + "攻略")
                    : item(id, 2, place + "游记 No." + id, place);
            if (it.type == 2) {
                it.sub_type = 2;
                it.sub_title = "中国·" + place;
                it.label = labels[id % labels.length];
                it.video = HEAD + "/files/video/" + id + ".mp4";
                it.video_size = videoSize(id);
                it.video_play_type = id % 4 == 0 ? 2 : 1;
            }
            it.date = LocalDate.of(2025, 6, 10).minusDays((id - 1) / 3).toString();
            recommends.add(it);
        }
        String[][] groups = {{"编辑推荐", "132"}, {"旅行故事", "123123123123"}, {"城市漫步", "213"},
                {"美食地图", "312"}, {"户外探险", "121"}};
        int next = 101;
        for (String[] g : groups) {
            for (char t : g[1].toCharArray()) {
                Block b = new Block();
                b.title = g[0];
                b.template = t - '0';
                for (int i = b.template == 2 ? 2 : 1; i > 0; i--, next++)
                    b.articles.add(item(next, 1, g[0] + "：第" + (next - 100) + "篇", "第" + (next - 100) + "篇"));
                blocks.add(b);
            }
        }
        String[] nicks = {"小鹿", "山风", "阿青", "旅人"};
        for (int i = 0; i < nicks.length; i++)
            user(String.valueOf(i + 1), nicks[i], HEAD + "/files/img/u" + (i + 1) + ".png");
        int[][] seeds = {{1, 45}, {2, 3}, {101, 25}, {5, 2}};
        LocalDateTime time = LocalDateTime.of(2025, 6, 8, 12, 0);
        for (int[] seed : seeds) {
            for (int k = 1; k <= seed[1]; k++) {
                StoredComment c = comment(seed[0], String.valueOf(k % 4 + 1), "第" + k + "条评论：风景真美，想去！");
                if (k % 5 == 0)
                    c.puser_id = String.valueOf((k + 1) % 4 + 1);
                c.ctime = time = time.plusMinutes(37);
            }
        }
    }

    private Item item(int id, int type, String title, String shortTitle) {
        Item it = new Item();
        it.id = id;
        it.type = type;
        it.comment_type = type == 2 ? 1 : 2;
        it.title = title;
        it.short_title = shortTitle;
        it.description = title + "：沿途的风景、住宿和吃喝，一篇写给下一位旅人的记录。";
        it.face = HEAD + "/files/img/" + id + ".png";
        it.url = HEAD + "/h5/article?id=" + id;
        it.share_url = it.url;
        it.browse_nr = 100 + id * 37 % 500;
        items.put(id, it);
        return it;
    }

    private User user(String id, String nick, String logo) {
        User u = users.computeIfAbsent(id, k -> new User());
        u.id = id;
        u.name = u.nick = nick;
        u.logo = logo;
        return u;
    }

    private StoredComment comment(int target, String userId, String content) {
        StoredComment c = new StoredComment();
        c.id = ++nextComment;
        c.target = target;
        c.user_id = userId;
        c.content = content;
        c.ctime = LocalDateTime.now();
        comments.add(c);
        return c;
    }

    private static int videoSize(int id) {
        return 300000 + id * 4000;
    }

    // ---- requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, path);
                return;
            }
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod()))
                p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String body;
            synchronized (this) {
                body = path.equals("/h5/article") ? articlePage(p) : api(path, p, p.getOrDefault("uid", ""));
            }
            if (body == null)
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else
                reply(ex, 200, path.startsWith("/h5/") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                        body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            if (ex.getResponseCode() == -1)
                reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String api(String path, Map<String, String> p, String uid) {
        switch (path) {
            case "/wonder/index/getRecommends":
                return recommends(num(p, "sn"), num(p, "nu"), uid);
            case "/wonder/index/getCollectionBlogs":
                return list(views(collected(uid, 2), uid), num(p, "sn"), num(p, "nu"));
            case "/wonder/index/getCollectionArticles":
                return list(views(collected(uid, 1), uid), num(p, "sn"), num(p, "nu"));
            case "/wonder/index/GetArticleBlocks":
                return list(blocks(p.get("title"), uid), num(p, "sn"), num(p, "nu"));
            case "/wonder/index/getRecommend":
                return list("4".equals(p.get("type")) ? banner(uid) : new ArrayList<>(), 0, 10);
            case "/wonder/travel/getBaseInfo":
                return baseInfo(num(p, "id"), num(p, "relative") == 1, uid);
            case "/wonder/article/getDetail": {
                Item it = items.get(num(p, "id"));
                return it == null ? answer(DATA_NULL) : answer(OK, view(it, uid), -1);
            }
            case "/comment/index/getComments":
                return comments(p);
            case "/comment/index/add":
                return addComment(p, p.getOrDefault("user_id", uid));
            case "/comment/index/delete":
                return deleteComment(num(p, "id"), uid);
            case "/comment/index/getMyComments":
                return myComments(num(p, "sn"), num(p, "nu"), uid);
            case "/collection/index/add":
            case "/collection/index/cancel":
                return collect(path.endsWith("add"), num(p, "type"), num(p, "id"), uid);
            case "/user/login/third":
                return login(p.get("type"), p.get("openid"), p.get("nick"), p.get("logo"));
            case "/user/login/wx":
                return wxLogin(p.get("code"));
            case "/app/update/check":
                return update(p.get("package"));
            default:
                return null;
        }
    }

    private String recommends(int sn, int nu, String uid) {
        List<Map<String, Object>> days = new ArrayList<>();
        List<Item> day = null;
        String date = null;
        for (Item it : page(recommends, sn, nu)) {
            if (!it.date.equals(date)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", date = it.date);
                m.put("items", day = new ArrayList<>());
                days.add(m);
            }
            day.add(view(it, uid));
        }
        return answer(days, recommends.size());
    }

    /** The banner (recommend slot "4"): the first article of each community group. */
    private List<Item> banner(String uid) {
        List<Item> list = new ArrayList<>();
        String last = null;
        for (Block b : blocks) {
            if (!b.title.equals(last))
                list.add(view(b.articles.get(0), uid));
            last = b.title;
        }
        return list;
    }

    /** Without a title the community list: at most 3 blocks a group; with one, all blocks of that title. */
    private List<Map<String, Object>> blocks(String title, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> sizes = new HashMap<>();
        for (Block b : blocks)
            sizes.merge(b.title, 1, Integer::sum);
        Map<String, Integer> shown = new HashMap<>();
        for (Block b : blocks) {
            int n = shown.merge(b.title, 1, Integer::sum);
            if (title == null ? n > 3 : !title.equals(b.title))
                continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", b.title);
            m.put("template", b.template);
            m.put("more", sizes.get(b.title) > 3 ? "1" : "0");
            m.put("articles", views(b.articles, uid));
            list.add(m);
        }
        return list;
    }

    private String baseInfo(int id, boolean relative, String uid) {
        Item it = items.get(id);
        if (it == null || it.type != 2)
            return answer(DATA_NULL);
        Item v = view(it, uid);
        if (relative) {
            List<Item> notes = new ArrayList<>();
            for (Item r : recommends)
                if (r.type == 2)
                    notes.add(r);
            int at = notes.indexOf(it);
            v.relative = new ArrayList<>();
            for (int i = 1; i <= 3; i++)
                v.relative.add(view(notes.get((at + i) % notes.size()), uid));
        }
        return answer(OK, Collections.singletonList(v), -1);
    }

    /** One page of a target's comments, newest first; sid (the last comment's id) continues after it. */
    private String comments(Map<String, String> p) {
        Item it = items.get(num(p, "target_id"));
        int sid = num(p, "sid");
        List<StoredComment> all = new ArrayList<>();
        if (it != null && String.valueOf(it.comment_type).equals(p.get("target_type")))
            for (StoredComment c : comments)
                if (c.target == it.id)
                    all.add(0, c);
        List<Map<String, Object>> data = new ArrayList<>();
        for (StoredComment c : all)
            if ((sid == 0 || c.id < sid) && data.size() < num(p, "nu"))
                data.add(comment(c, null));
        return answer(data, all.size());
    }

    private String addComment(Map<String, String> p, String userId) {
        Item it = items.get(num(p, "target_id"));
        String content = URLDecoder.decode(p.getOrDefault("content", ""), StandardCharsets.UTF_8).trim();
        if (!users.containsKey(userId) || it == null || content.isEmpty()
                || !String.valueOf(it.comment_type).equals(p.get("target_type")))
            return answer(FAIL);
        StoredComment c = comment(it.id, userId, content);
        c.puser_id = p.getOrDefault("puser_id", "0");
        return answer(OK, Collections.singletonList(comment(c, null)), -1);
    }

    private String deleteComment(int id, String uid) {
        StoredComment c = find(id);
        if (c == null)
            return answer(DATA_NULL);
        if (!c.user_id.equals(uid))
            return answer(FAIL);
        comments.remove(c);
        return answer(OK);
    }

    private String myComments(int sn, int nu, String uid) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (StoredComment c : comments)
            if (c.user_id.equals(uid))
                all.add(0, comment(c, uid));
        return list(all, sn, nu);
    }

    private String collect(boolean add, int type, int id, String uid) {
        Item it = items.get(id);
        if (!users.containsKey(uid) || it == null || it.type != type)
            return answer(FAIL);
        LinkedHashSet<Integer> set = collections.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        boolean changed = add ? set.add(id) : set.remove(id);
        return answer(changed ? OK : REPEAT);
    }

    /** The user's collected items of one type, newest first. */
    private List<Item> collected(String uid, int type) {
        List<Item> list = new ArrayList<>();
        for (int id : collections.getOrDefault(uid, new LinkedHashSet<>()))
            if (items.get(id).type == type)
                list.add(0, items.get(id));
        return list;
    }

    private String login(String type, String openid, String nick, String logo) {
        if (openid == null || openid.isEmpty() || !("qq".equals(type) || "wx".equals(type)))
            return answer(FAIL);
        String id = logins.computeIfAbsent(type + ":" + openid, k -> String.valueOf(nextUser++));
        return answer(OK, user(id, nick == null ? "" : nick, logo == null ? "" : logo), -1);
    }

    private String wxLogin(String code) {
        try {
            JsonObject o = GSON.fromJson(new String(Base64.getUrlDecoder().decode(code), StandardCharsets.UTF_8),
                    JsonObject.class);
            return login("wx", o.get("openid").getAsString(), o.get("nickname").getAsString(),
                    o.get("headimgurl").getAsString());
        } catch (RuntimeException e) {
            return answer(FAIL);
        }
    }

    private String update(String pkg) {
        if (!PACKAGE.equals(pkg))
            return answer(DATA_NULL);
        String name = latestVersion / 100 + "." + latestVersion / 10 % 10 + "." + latestVersion % 10;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("version_code", latestVersion);
        v.put("version_name", name);
        v.put("description", name + " 版更新：优化视频播放和离线缓存。");
        v.put("url", HEAD + "/files/apk/qimiao-" + name + ".apk");
        return answer(OK, v, -1);
    }

    private String articlePage(Map<String, String> p) {
        Item it = items.get(num(p, "id"));
        return it == null ? null : "<html><head><title>" + it.title + "</title></head><body><h1>" + it.title
                + "</h1><img src=\"" + it.face + "\"/><p>" + it.description + "</p></body></html>";
    }

    // ---- answers

    /** A copy with the user's is_collection and the comment count. */
    private Item view(Item it, String uid) {
        Item v = it.copy();
        v.is_collection = collections.getOrDefault(uid, new LinkedHashSet<>()).contains(it.id) ? 1 : 0;
        v.comment_nr = count(it.id);
        return v;
    }

    private List<Item> views(List<Item> list, String uid) {
        List<Item> out = new ArrayList<>();
        for (Item it : list)
            out.add(view(it, uid));
        return out;
    }

    /** A comment with its user, the user it answers, and (for my comments) its target. */
    private Map<String, Object> comment(StoredComment c, String targetFor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(c.id));
        m.put("user_id", c.user_id);
        m.put("puser_id", c.puser_id);
        m.put("content", c.content);
        m.put("format_ctime", c.ctime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        m.put("user", users.get(c.user_id));
        m.put("puser", users.get(c.puser_id));
        if (targetFor != null)
            m.put("target", view(items.get(c.target), targetFor));
        return m;
    }

    private StoredComment find(int id) {
        for (StoredComment c : comments)
            if (c.id == id)
                return c;
        return null;
    }

    private int count(int target) {
        int n = 0;
        for (StoredComment c : comments)
            if (c.target == target)
                n++;
        return n;
    }

    private static <T> List<T> page(List<T> all, int sn, int nu) {
        return sn < all.size() ? all.subList(Math.max(sn, 0), Math.min(all.size(), sn + nu)) : new ArrayList<>();
    }

    private static String list(List<?> all, int sn, int nu) {
        return answer(page(all, sn, nu), all.size());
    }

    /** One page of a list of total rows; DATA_NULL when it is empty. */
    private static String answer(List<?> data, int total) {
        return data.isEmpty() ? answer(DATA_NULL, null, total) : answer(OK, data, total);
    }

    private static String answer(int code) {
        return answer(code, null, -1);
    }

    /** {"error_code","error_msg","data","count"}; error_msg only with a failing code, count only when not negative. */
    private static String answer(int code, Object data, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", code);
        if (code != OK)
            m.put("error_msg", code == DATA_NULL ? "没有数据" : code == REPEAT ? "重复操作" : "操作失败");
        m.put("data", data);
        if (count >= 0)
            m.put("count", count);
        return GSON.toJson(m);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0)
                p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static int num(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    // ---- files

    private void file(HttpExchange ex, String path) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/img/") && name.endsWith(".png")) {
            reply(ex, 200, "image/png", png(160, 120, name.hashCode() & 0x7f7f7f | 0x404040));
        } else if (path.startsWith("/files/video/") && name.matches("\\d+\\.mp4")) {
            int id = Integer.parseInt(name.substring(0, name.length() - 4));
            stream(ex, videoSize(id), id, "video/mp4");
        } else if (path.startsWith("/files/apk/") && name.endsWith(".apk")) {
            stream(ex, 200000, name.hashCode(), "application/vnd.android.package-archive");
        } else {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Generated bytes, in 16 KB pieces at about 400 KB/s as a network would; honours "Range: bytes=a-b". */
    private static void stream(HttpExchange ex, long length, int seed, String type) throws Exception {
        long from = 0, to = length - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = RANGE.matcher(range == null ? "" : range);
        if (m.matches()) {
            from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty())
                to = Math.min(to, Long.parseLong(m.group(2)));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                reply(ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, to - from + 1);
        OutputStream out = ex.getResponseBody();
        byte[] buf = new byte[16384];
        for (long i = from; i <= to; i += buf.length) {
            int n = (int) Math.min(buf.length, to - i + 1);
            for (int j = 0; j < n; j++)
                buf[j] = (byte) ((i + j) * 7 + seed);
            out.write(buf, 0, n);
            out.flush();
            Thread.sleep(40);
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0)
            ex.getResponseBody().write(body);
    }

    /** A solid-colour PNG. */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
