// Stands in for the app's server database: the seed (seed.json) plus what the requests add, kept in memory.
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {

    public static class Level {
        public int lid;
        public String levelname;
    }

    public static class Brand {
        public String bid;
        public String name;
    }

    public static class User {
        public int id;
        public String tel;
        public String password;
        public String truename;
        public String province_name;
        public String city_name;
        public int lid;
        public String header;   // path under the server root, e.g. "img/user-1.png"
        public int showRbac;
    }

    /** An activity, a notice or a product. */
    public static class Item {
        public String id;
        public String name;
        public String creatdate;
        public String text;
        public String download;          // notices: "" for a plain notice, a path under the server root for a file
        public String bid;               // products
        public String testdate;          // products: minutes
        public List<Question> questions; // products: empty without a quiz
    }

    public static class Question {
        public String tid;
        public String test_name;
        public String test_type;         // "1" single, "2" multiple choice
        public int score;
        public List<String> options;     // text, or a picture's path under img/ (sent with type "1")
        public List<Integer> right;      // indexes of the right options
    }

    public static class Read {
        public String kind;              // "act", "file" or "pro"
        public String itemId;
        public int userId;
        public long time;
    }

    public static class Attempt {
        public String pId;
        public int userId;
        public int score;
        public long date;                // unix seconds
    }

    public static class Feedback {
        public String kind;
        public String itemId;
        public int userId;
        public String pfeeddate;
        public String pfeedcontent;
        public String tradename;
        public String address;
        public List<String> pfeedpic = new ArrayList<>();
    }

    public List<Level> levels = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Item> activities = new ArrayList<>();
    public List<Item> notices = new ArrayList<>();
    public List<Item> products = new ArrayList<>();
    public List<Read> reads = new ArrayList<>();
    public List<Attempt> attempts = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public Map<String, String> codes = new LinkedHashMap<>();      // tel -> last code sent
    public Map<String, Integer> sessions = new LinkedHashMap<>();  // token c -> user id
    public Map<String, byte[]> files = new LinkedHashMap<>();      // uploaded files by path, e.g. "upload/1-1.jpg"

    /** A fresh copy of the seed resource /server/seed.json. */
    public static Db load() {
        try (Reader in = new InputStreamReader(Db.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Db.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    public List<Item> items(String kind) {
        return kind.equals("act") ? activities : kind.equals("file") ? notices : products;
    }

    public Item item(String kind, String id) {
        for (Item i : items(kind)) {
            if (i.id.equals(id)) return i;
        }
        return null;
    }

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    public User userByTel(String tel) {
        for (User u : users) {
            if (u.tel.equals(tel)) return u;
        }
        return null;
    }

    public String levelname(int lid) {
        for (Level l : levels) {
            if (l.lid == lid) return l.levelname;
        }
        return "";
    }

    public boolean hasRead(String kind, String itemId, int userId) {
        for (Read r : reads) {
            if (r.kind.equals(kind) && r.itemId.equals(itemId) && r.userId == userId) return true;
        }
        return false;
    }

    public List<Attempt> attempts(String pId, int userId) {
        List<Attempt> list = new ArrayList<>();
        for (Attempt a : attempts) {
            if (a.pId.equals(pId) && a.userId == userId) list.add(a);
        }
        return list;
    }

    /** Best score of the user for the product, -1 when never taken. */
    public int best(String pId, int userId) {
        int best = -1;
        for (Attempt a : attempts(pId, userId)) best = Math.max(best, a.score);
        return best;
    }

    /** Latest feedback of the user on the item, or null. */
    public Feedback feedback(String kind, String itemId, int userId) {
        Feedback last = null;
        for (Feedback f : feedback) {
            if (f.kind.equals(kind) && f.itemId.equals(itemId) && f.userId == userId) last = f;
        }
        return last;
    }
}
