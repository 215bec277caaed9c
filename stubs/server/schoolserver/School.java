// Part of the school server stand-in (see SchoolServer): the state and the rules of every endpoint.
package schoolserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The school's state and the rules of every endpoint. Replies are {"code","message","data"}. */
final class School {
    /** The literal that the login screens pass to AesUtils.Decrypt. */
    static final String AES_KEY = "AES_KEY_16_BYTES";
    /**
     * The mapper that SchoolServer declares, used for every node built here.
     */
    private static final ObjectMapper JSON = SchoolServer.JSON;
    /**
     * The format of closingTime values in the data and of createTime in study records, to the
     * minute.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /**
     * The message for an unknown pupil: user() sends it with code 401, and page() shows it instead
     * of the practice.
     */
    private static final String LOST = "登录已失效，请重新登录";
    /** Endpoints the app parses as Result, which toasts getResult(): they also carry "result". */
    private static final Set<String> RESULT = Set.of("Index/sendSMS", "Index/resetpwd", "User/edit_pass",
            "User/joinclass", "Index/feedback", "Online/online_practice_answer11");

    /**
     * Any handler throws this to end the call. api() turns it into a reply with this code and
     * message and no data.
     */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Uploaded bytes keyed by "folder/prefix_n.ext"; the URL that store() returns is base +
     * "/uploads/" + that key.
     */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final String base;
    private final JsonNode db;
    private final ArrayNode users;
    /**
     * One live code for each "mobile/type". Sending again replaces it, and a successful useCode
     * removes it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Latest submission per pupil, kind (paper, listen, lesson) and test id. */
    private final Map<String, ObjectNode> submissions = new LinkedHashMap<>();
    /**
     * The number of recordings uploaded under each key(). saveAudio raises it on every upload, and
     * it is shown as evaluatingNum.
     */
    private final Map<String, Integer> evaluations = new HashMap<>();
    private final List<JsonNode> feedback = new ArrayList<>();
    private final List<JsonNode> practice = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Handlers keyed by the part of the path after "SchoolApi/", e.g. "User/user_info".
     */
    private final Map<String, Function<Req, ObjectNode>> routes = new HashMap<>();

    /**
     * The data is made absolute first because every handler reads db. The seeds are replayed last
     * because they go through api() and need the routes.
     */
    School(JsonNode data, String base) {
        this.base = base;
        db = absolute(data);
        users = (ArrayNode) db.get("users");
        routes.put("Index/login", this::login);
        routes.put("Index/sendSMS", this::sendSms);
        routes.put("Index/register", this::register);
        routes.put("Index/resetpwd", this::resetPass);
        routes.put("User/online_time", this::onlineTime);
        routes.put("User/joinclass", this::joinClass);
        routes.put("Notice/notices", this::notices);
        routes.put("Index/feedback", this::feedback);
        routes.put("User/user_info", r -> ok(personInfo(user(r, "id"))));
        routes.put("User/study_record", this::records);
        routes.put("User/check_update", this::checkUpdate);
        routes.put("User/edit_pass", this::editPass);
        routes.put("User/updateuserinfo", this::updateUser);
        routes.put("Notice/news", this::news);
        routes.put("Study/class_book", r -> {
            user(r, "id");
            return ok(books(r.p("study_id"), r.p("class_id")));
        });
        routes.put("Study/book_info", r -> ok(books(r.p("study_id"), null)));
        routes.put("Study/catalog", this::catalog);
        routes.put("Study/school_class", this::schoolClasses);
        routes.put("Study/category", r -> ok(db.get("series")));
        routes.put("Study/book", this::bookGroups);
        routes.put("Study/banner", r -> ok(db.get("banners")));
        routes.put("Study/content", this::lessonContent);
        routes.put("Paper/save_audio", this::saveAudio);
        routes.put("Paper/save_questions_listen", this::submitListen);
        routes.put("Paper/save_questions", this::submitPaper);
        routes.put("Paper/find_all", this::findAll);
        routes.put("Paper/paper", r -> ok(groups(user(r, "id"), null, -1, r.p("is_answer"))));
        routes.put("Paper/paper_question", r -> ok(groups(user(r, "id"), null, 0, r.p("is_answer"))));
        routes.put("Paper/paper_listen", r -> ok(groups(user(r, "id"), null, 1, r.p("is_answer"))));
        routes.put("Paper/paper_details", this::paperDetails);
        routes.put("Paper/paper_listen_details", this::listenDetails);
        routes.put("Paper/answer_details", this::answerDetails);
        routes.put("Paper/answer_listen_details", this::answerListenDetails);
        routes.put("Online/save_audio", this::onlineAudio);
        routes.put("Online/online_practice_answer11", this::onlineAnswer);
        // Every field of a seed, "path" included, becomes a request field. A seed that does not
        // get code 200 (for instance a paper past its closingTime, which open() refuses) stops the
        // server from being built.
        for (JsonNode s : db.path("submissions")) {
            Req r = new Req();
            s.fieldNames().forEachRemaining(k -> r.fields.put(k, s.get(k).asText()));
            if (api(s.get("path").asText(), r).path("code").asInt() != 200) {
                throw new IllegalStateException("bad seeded submission " + s);
            }
        }
    }

    /** The reply to SchoolApi/<route>, or null for a path that is no endpoint. */
    ObjectNode api(String path, Req r) {
        // Everything after the first '/': "SchoolApi/Paper/paper" gives "Paper/paper". A path
        // without the "SchoolApi/" prefix gets null even when its rest names a route.
        String route = path.substring(path.indexOf('/') + 1);
        Function<Req, ObjectNode> f = path.startsWith("SchoolApi/") ? routes.get(route) : null;
        if (f == null) {
            return null;
        }
        ObjectNode reply;
        try {
            reply = f.apply(r);
        } catch (Fail e) {
            reply = reply(e.code, e.getMessage(), null);
        }
        // The result copy is made on failures too, so it carries the error message as well.
        if (RESULT.contains(route)) {
            reply.put("result", reply.path("message").asText());
        }
        return reply;
    }

    /** The news pages and the daily-practice page, as small HTML. */
    String page(String path, Req r) {
        // "/news/3.html" looks up news id "3". Any other path is the practice page, which is shown
        // only when the request's id field is a known uid.
        String body;
        if (path.startsWith("/news/")) {
            JsonNode n = find(db.get("news"), "id", path.substring(6).replace(".html", ""));
            body = n == null ? "<p>没有这条新闻</p>" : "<h3>" + n.path("title").asText() + "</h3><p>" + n.path("createTime").asText()
                    + "</p><img src=\"" + n.path("img").asText() + "\"><p>" + n.path("content").asText() + "</p>";
        } else if (find(users, "uid", r.p("id")) == null) {
            body = "<p>" + LOST + "</p>";
        } else {
            JsonNode p = db.get("practice");
            body = "<h3>每日一练</h3><p>" + p.path("english").asText() + "</p><p>" + p.path("china").asText()
                    + "</p><audio controls src=\"" + p.path("music").asText() + "\"></audio>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    // ---- account ----

    private ObjectNode login(Req r) {
        ObjectNode u = find(users, "mobile", r.p("mobile"));
        // A pupil made by register() has an empty password and so can never log in this way,
        // because an empty pass is refused.
        if (u == null || r.p("pass").isEmpty() || !r.p("pass").equals(u.path("pass").asText())) {
            throw new Fail(400, "账号或密码错误");
        }
        return student(u);
    }

    private ObjectNode sendSms(Req r) {
        String mobile = r.p("mobile");
        String type = r.p("type");
        // The mobile must be 11 digits starting with 1. Type "1" is the code register() uses; type
        // "2" is for resetPass and needs an existing account.
        if (!mobile.matches("1\\d{10}") || !type.matches("[12]")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (type.equals("2") && find(users, "mobile", mobile) == null) {
            throw new Fail(400, "该手机号未注册");
        }
        // Six digits, zero-padded: 42 becomes "000042".
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        // The code goes nowhere else; it is only printed to standard output.
        System.out.println("[school server] SMS code for " + mobile + " (type " + type + "): " + code);
        return reply(200, "验证码已发送", null);
    }

    /**
     * A code can be used once: a correct one is removed, while a wrong guess leaves it valid.
     * Types are kept apart, so a reset code cannot be used for register.
     */
    private void useCode(String mobile, String type, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile + "/" + type))) {
            throw new Fail(400, "验证码错误");
        }
        smsCodes.remove(mobile + "/" + type);
    }

    /** Logs in by SMS code, and registers an unknown mobile first (username "0": no profile yet). */
    private ObjectNode register(Req r) {
        String mobile = r.p("mobile");
        useCode(mobile, "1", r.p("smsCode"));
        ObjectNode u = find(users, "mobile", mobile);
        if (u == null) {
            // The new uid is one more than the largest numeric uid, so "1" and "7" give "8".
            int uid = 0;
            for (JsonNode n : users) {
                uid = Math.max(uid, n.path("uid").asInt());
            }
            // Only uid and mobile carry real values; the profile fields hold placeholders until
            // updateuserinfo sets them, and classes start empty.
            u = users.addObject().put("uid", String.valueOf(uid + 1)).put("mobile", mobile).put("pass", "")
                    .put("username", "0").put("englishName", "0").put("sex", "1").put("birthday", "0")
                    .put("avatar", "").put("time", 0);
            u.putArray("classes");
        }
        return student(u);
    }

    private ObjectNode resetPass(Req r) {
        if (find(users, "mobile", r.p("mobile")) == null) {
            throw new Fail(400, "该手机号未注册");
        }
        // The account and password are checked before the code is used, so a rejected request
        // leaves the code valid.
        if (r.p("pass").isEmpty()) {
            throw new Fail(400, "请输入密码");
        }
        useCode(r.p("mobile"), "2", r.p("smsCode"));
        find(users, "mobile", r.p("mobile")).put("pass", r.p("pass"));
        return reply(200, "密码已重置", null);
    }

    /** A new session token; the app gets "token|uid|seconds" AES-encrypted and keeps the part before '|'. */
    private ObjectNode student(ObjectNode u) {
        // A fresh token on every login. This class does not keep it; later calls name the pupil by
        // uid.
        String token = UUID.randomUUID().toString().replace("-", "");
        String uid = u.path("uid").asText();
        ObjectNode s = JSON.createObjectNode().put("uid", uid)
                .put("token", encrypt(token + "|" + uid + "|" + System.currentTimeMillis() / 1000));
        for (String k : new String[]{"username", "englishName", "avatar", "sex", "birthday"}) {
            s.put(k, u.path(k).asText());
        }
        // school holds the school's name only once the pupil is in at least one class, and is
        // empty otherwise.
        s.put("school", u.path("classes").size() > 0 ? db.path("school").asText() : "");
        // data is itself a full reply with code, message and data, so the pupil object sits at
        // data.data.
        return reply(200, "登录成功", reply(200, "登录成功", s));
    }

    /**
     * AES in ECB mode with PKCS5 padding under the 16-byte AES_KEY, which makes it AES-128, with
     * the ciphertext Base64-encoded.
     */
    static String encrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the pupil ----

    private ObjectNode user(Req r, String key) {
        // The uid is read from the field that key names, which differs by endpoint: "id", "uid" or
        // "user_id".
        ObjectNode u = find(users, "uid", r.p(key));
        if (u == null) {
            throw new Fail(401, LOST);
        }
        return u;
    }

    private ObjectNode personInfo(ObjectNode u) {
        ObjectNode o = JSON.createObjectNode();
        for (String k : new String[]{"uid", "username", "englishName", "sex", "birthday", "mobile", "avatar"}) {
            o.put(k, u.path(k).asText());
        }
        int stars = 0;
        int excellent = 0;
        // Only homework submissions count. Each gives score/20 stars rounded down, so 95 gives 4
        // and 59 gives 2, and a score of 90 or more also counts as excellent.
        for (ObjectNode s : mine(u, "paper", "listen")) {
            stars += s.path("score").asInt() / 20;
            excellent += s.path("score").asInt() >= 90 ? 1 : 0;
        }
        // Study time is kept in seconds and shown in hours with one decimal: 5400 becomes "1.5".
        o.put("time", String.format(Locale.ROOT, "%.1f", u.path("time").asLong() / 3600.0))
                .put("stars", String.valueOf(stars)).put("excellent", String.valueOf(excellent));
        ArrayNode school = o.putArray("school");
        // One entry for each joined class, each with the single school name from the data.
        for (JsonNode cid : u.path("classes")) {
            JsonNode c = find(db.get("classes"), "id", cid.asText());
            school.addObject().put("cid", cid.asText()).put("schoolName", db.path("school").asText())
                    .put("className", c.path("name").asText()).put("teacherName", c.path("teacherName").asText());
        }
        return o;
    }

    private ObjectNode updateUser(Req r) {
        ObjectNode u = user(r, "uid");
        // Every sent field is checked before any is written, so one bad value leaves the whole
        // profile unchanged; fields that were not sent are neither checked nor changed.
        if (r.has("sex") && !r.p("sex").matches("[01]")) {
            throw new Fail(400, "性别不正确");
        }
        // && binds tighter than ||, so the call fails when either name was sent but is blank.
        if (r.has("username") && r.p("username").isEmpty() || r.has("english_name") && r.p("english_name").isEmpty()) {
            throw new Fail(400, "名字不能为空");
        }
        if (r.has("birthday") && !r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new Fail(400, "生日格式不正确");
        }
        // Request field names are on the left and stored names on the right; english_name is kept
        // as englishName.
        String[][] keys = {{"sex", "sex"}, {"username", "username"}, {"english_name", "englishName"}, {"birthday", "birthday"}};
        for (String[] k : keys) {
            if (r.has(k[0])) {
                u.put(k[1], r.p(k[0]));
            }
        }
        // Each file part becomes the avatar, so when there are several the last one wins.
        for (Req.Upload f : r.files) {
            u.put("avatar", store("avatar", u.path("uid").asText(), f));
        }
        return reply(200, "修改成功", personInfo(u));
    }

    private ObjectNode editPass(Req r) {
        ObjectNode u = user(r, "id");
        // The new password must be non-empty and must be the same in both fields.
        if (r.p("pass").isEmpty() || !r.p("pass").equals(r.p("repeat_pass"))) {
            throw new Fail(400, "两次密码输入不一样");
        }
        u.put("pass", r.p("pass"));
        return reply(200, "修改成功", null);
    }

    /** Adds the reported online seconds to the pupil's study time. */
    private ObjectNode onlineTime(Req r) {
        ObjectNode u = user(r, "id");
        // number() refuses signs and anything but digits, so the stored time never shrinks.
        long t = number(r.p("time"));
        u.put("time", u.path("time").asLong() + t);
        return reply(200, "ok", null);
    }

    private ObjectNode joinClass(Req r) {
        ObjectNode u = user(r, "uid");
        // A class is joined by its code (class_uniqid), and its id is what gets stored.
        JsonNode c = find(db.get("classes"), "code", r.p("class_uniqid"));
        if (c == null) {
            throw new Fail(400, "班级不存在");
        }
        if (joined(u, c.path("id").asText())) {
            throw new Fail(400, "你已加入该班级");
        }
        ((ArrayNode) u.get("classes")).add(c.path("id").asText());
        return reply(200, "加入班级成功", null);
    }

    private ObjectNode feedback(Req r) {
        ObjectNode u = user(r, "uid");
        if (r.p("content").isEmpty()) {
            throw new Fail(400, "请填写反馈内容");
        }
        ObjectNode f = JSON.createObjectNode().put("uid", u.path("uid").asText())
                .put("content", r.p("content")).put("contact", r.p("contact"));
        // As with the avatar, each file overwrites img and the last one is kept.
        for (Req.Upload file : r.files) {
            f.put("img", store("feedback", u.path("uid").asText(), file));
        }
        feedback.add(f);
        return reply(200, "提交成功", null);
    }

    /** type "1": homework (tests and listen-read), type "2": self-study lessons; newest first. */
    private ObjectNode records(Req r) {
        ObjectNode u = user(r, "id");
        if (!r.p("type").matches("[12]")) {
            throw new Fail(400, "记录类型不正确");
        }
        ArrayNode list = JSON.createArrayNode();
        // Type "1" lists paper and listen submissions and "2" lessons. Only the latest submission
        // of each test is kept, so each test appears once.
        List<ObjectNode> subs = r.p("type").equals("1") ? mine(u, "paper", "listen") : mine(u, "lesson");
        // time is in epoch milliseconds, taken from start_time or from the moment of saving;
        // createTime shows it in the server's default zone.
        subs.sort(Comparator.comparingLong((ObjectNode s) -> s.path("time").asLong()).reversed());
        for (ObjectNode s : subs) {
            list.addObject().put("title", s.path("title").asText()).put("score", s.path("score").asText())
                    .put("createTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(s.path("time").asLong()), ZoneId.systemDefault()).format(TIME));
        }
        return ok(list);
    }

    private ObjectNode checkUpdate(Req r) {
        JsonNode u = db.get("update");
        // An update is offered only when the app's type equals the one in the data; any other type
        // gets code 400.
        if (!r.p("type").equals(u.path("type").asText())) {
            throw new Fail(400, "没有可用的更新");
        }
        return ok(JSON.createObjectNode().put("url", u.path("url").asText()).put("intro", u.path("intro").asText()));
    }

    // ---- notices and news ----

    private ObjectNode notices(Req r) {
        ObjectNode u = user(r, "id");
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode n : db.get("notices")) {
            // Only notices of classes the pupil joined. Each is a deep copy, so the class and
            // teacher fields added here do not go into the data.
            if (joined(u, n.path("cid").asText())) {
                JsonNode c = find(db.get("classes"), "id", n.path("cid").asText());
                list.add(((ObjectNode) n.deepCopy()).put("classes", c.path("name").asText())
                        .put("teacherId", c.path("teacherId").asText()).put("teacherName", c.path("teacherName").asText()));
            }
        }
        // Sorted by createTime as text, which follows time order only while every value has one
        // zero-padded format.
        list.sort(Comparator.comparing((JsonNode n) -> n.path("createTime").asText()).reversed());
        return ok(JSON.valueToTree(list));
    }

    /** News newest first, newsPageSize a page; totalNum is the number of pages. */
    private ObjectNode news(Req r) {
        // Pages count from 1. A missing or non-numeric page fails in number(), and 0 fails here.
        int page = (int) number(r.p("page"));
        if (page < 1) {
            throw new Fail(400, "页码不正确");
        }
        List<JsonNode> all = new ArrayList<>();
        db.get("news").forEach(all::add);
        all.sort(Comparator.comparing((JsonNode n) -> n.path("createTime").asText()).reversed());
        int size = db.path("newsPageSize").asInt();
        // totalNum is the page count rounded up: 23 news at 10 a page gives 3, and page 3 lists
        // items 20 to 22.
        ObjectNode data = JSON.createObjectNode().put("totalNum", (all.size() + size - 1) / size);
        ArrayNode list = data.putArray("list");
        // A page past the end gives an empty list, because both subList bounds are clamped to the
        // list size.
        for (JsonNode n : all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()))) {
            // url points at this server's /news/<id>.html, which page() renders.
            list.addObject().put("id", n.path("id").asText()).put("title", n.path("title").asText())
                    .put("createTime", n.path("createTime").asText()).put("img", n.path("img").asText())
                    .put("url", base + "/news/" + n.path("id").asText() + ".html");
        }
        return ok(data);
    }

    // ---- self-study ----

    /** The books of a series (its id is the app's study_id), of one class when classId is given. */
    private ArrayNode books(String series, String classId) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode b : db.get("books")) {
            // A book's classes is a list of class ids; has() compares them as text.
            if (b.path("series").asText().equals(series) && (classId == null || has(b.path("classes"), classId))) {
                out.add(brief(b));
            }
        }
        return out;
    }

    private static ObjectNode brief(JsonNode n) {
        return JSON.createObjectNode().put("id", n.path("id").asText()).put("title", n.path("title").asText())
                .put("img", n.path("img").asText());
    }

    /**
     * One group for each series, each holding all of its books whatever their classes.
     */
    private ObjectNode bookGroups(Req r) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode s : db.get("series")) {
            out.addObject().put("id", s.path("id").asText()).put("title", s.path("title").asText())
                    .set("data", books(s.path("id").asText(), null));
        }
        return ok(out);
    }

    private ObjectNode schoolClasses(Req r) {
        ObjectNode u = user(r, "id");
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode cid : u.path("classes")) {
            // A joined class is listed only when it has at least one book of the requested series.
            if (books(r.p("study_id"), cid.asText()).size() > 0) {
                out.addObject().put("id", cid.asText()).put("name", find(db.get("classes"), "id", cid.asText()).path("name").asText());
            }
        }
        return ok(out);
    }

    private ObjectNode catalog(Req r) {
        // The pupil must exist, although the catalog is the same for every pupil.
        user(r, "id");
        JsonNode b = find(db.get("books"), "id", r.p("book_id"));
        if (b == null) {
            throw new Fail(400, "课本不存在");
        }
        ObjectNode o = brief(b).put("content", b.path("content").asText());
        ArrayNode list = o.putArray("list");
        b.get("lessons").forEach(l -> list.add(brief(l)));
        return ok(o);
    }

    /**
     * Searches the lessons of each book in order and returns the first lesson with that id.
     */
    private JsonNode lesson(String id) {
        for (JsonNode b : db.get("books")) {
            JsonNode l = find(b.get("lessons"), "id", id);
            if (l != null) {
                return l;
            }
        }
        throw new Fail(400, "课程不存在");
    }

    private ObjectNode lessonContent(Req r) {
        ObjectNode u = user(r, "id");
        JsonNode l = lesson(r.p("catalog_id"));
        // evaluatingNum is this pupil's recording count for the lesson, and 0 before any upload.
        ArrayNode pages = pages(l, null, evaluations.getOrDefault(key(u, "lesson", l), 0));
        // A lesson without pages still gets code 200, only with another message.
        return reply(200, pages.size() == 0 ? "没有内容" : "ok", pages);
    }

    // ---- homework ----

    private JsonNode paper(String id, int listenRead) {
        JsonNode p = find(db.get("papers"), "id", id);
        // listenRead 0 marks a question paper and 1 a listen-read paper; an id of the other kind
        // is treated as missing.
        if (p == null || p.path("listenRead").asInt() != listenRead) {
            throw new Fail(400, "作业不存在");
        }
        return p;
    }

    private ObjectNode task(ObjectNode u, JsonNode p) {
        int lr = p.path("listenRead").asInt();
        ObjectNode s = submissions.get(key(u, lr == 0 ? "paper" : "listen", p));
        // closingTime is read as local time in TIME's format.
        boolean overdue = LocalDateTime.parse(p.path("closingTime").asText(), TIME).isBefore(LocalDateTime.now());
        String total = String.valueOf(p.path(lr == 0 ? "questions" : "pages").size());
        // isAnswer is 1 once the paper is submitted, even after the deadline, 3 when it is overdue
        // without a submission, and 2 while it is still open. completeNum is all or nothing: the
        // full total once submitted, otherwise "0".
        return JSON.createObjectNode().put("id", p.path("id").asText()).put("title", p.path("title").asText())
                .put("isAnswer", s != null ? 1 : overdue ? 3 : 2).put("listenRead", lr)
                .put("totalNum", total).put("completeNum", s != null ? total : "0")
                .put("isCorrect", s != null ? 1 : 0).put("studentScore", s != null ? s.path("score").asInt() : 0)
                .put("closingTime", p.path("closingTime").asText());
    }

    /**
     * The tasks of the pupil's classes, one group per class. isAnswer "0" all, "1" finished,
     * "2" not finished (pending and overdue); listenRead -1 takes both kinds.
     */
    private ArrayNode groups(ObjectNode u, String onlyCid, int listenRead, String isAnswer) {
        // An is_answer that was not sent reads as "" and fails here as well.
        if (!isAnswer.matches("[012]")) {
            throw new Fail(400, "参数错误");
        }
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode cid : u.path("classes")) {
            if (onlyCid != null && !onlyCid.equals(cid.asText())) {
                continue;
            }
            // Every joined class gets a group, even when no task passes the filter.
            ObjectNode g = out.addObject().put("cid", cid.asText())
                    .put("name", find(db.get("classes"), "id", cid.asText()).path("name").asText());
            ArrayNode list = g.putArray("list");
            for (JsonNode p : db.get("papers")) {
                if (p.path("cid").asText().equals(cid.asText()) && (listenRead < 0 || p.path("listenRead").asInt() == listenRead)) {
                    ObjectNode t = task(u, p);
                    boolean done = t.path("isAnswer").asInt() == 1;
                    // With "1" only finished tasks pass; with "2" the tasks whose isAnswer is 2 or
                    // 3.
                    if (isAnswer.equals("0") || done == isAnswer.equals("1")) {
                        list.add(t);
                    }
                }
            }
        }
        return out;
    }

    private ObjectNode findAll(Req r) {
        ObjectNode u = user(r, "id");
        if (!joined(u, r.p("cid"))) {
            throw new Fail(400, "你不在该班级");
        }
        // Like Paper/paper, but limited to the one joined class named by cid.
        return ok(groups(u, r.p("cid"), -1, r.p("is_answer")));
    }

    private static ObjectNode question(JsonNode q) {
        // The options A to D are always present; one that is missing from the data is sent with an
        // empty title, img and music.
        ObjectNode o = JSON.createObjectNode().put("id", q.path("id").asInt()).put("type", q.path("type").asInt());
        o.set("title", media(q.path("title")));
        ObjectNode options = o.putObject("options");
        for (String k : new String[]{"A", "B", "C", "D"}) {
            options.set(k, media(q.path("options").path(k)));
        }
        return o;
    }

    private static ObjectNode media(JsonNode n) {
        return JSON.createObjectNode().put("title", n.path("title").asText()).put("img", n.path("img").asText())
                .put("music", n.path("music").asText());
    }

    private ObjectNode paperDetails(Req r) {
        ArrayNode out = JSON.createArrayNode();
        // Sends the questions without their answers, and asks for no pupil.
        paper(r.p("test_id"), 0).get("questions").forEach(q -> out.add(question(q)));
        return ok(out);
    }

    private ObjectNode answerDetails(Req r) {
        ObjectNode u = user(r, "id");
        JsonNode p = paper(r.p("test_id"), 0);
        // Fails with code 400 until the pupil has submitted this paper.
        ObjectNode s = submitted(u, "paper", p);
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode q : p.get("questions")) {
            String mine = s.path("answers").path(q.path("id").asText()).asText();
            // isRight is "1" for a match and "2" otherwise, so an unanswered question also counts
            // as wrong.
            out.add(question(q).put("answer", q.path("answer").asText()).put("studentAnswer", mine)
                    .put("isRight", mine.equals(q.path("answer").asText()) ? "1" : "2"));
        }
        return ok(out);
    }

    /** answer_info {"<question id>":"A",…} with one letter per question; the score is the percentage right. */
    private ObjectNode submitPaper(Req r) {
        ObjectNode u = user(r, "id");
        // open() refuses papers of classes the pupil is not in and papers past closingTime.
        JsonNode p = open(u, paper(r.p("test_id"), 0));
        JsonNode info = json(r.p("answer_info"));
        ObjectNode answers = JSON.createObjectNode();
        int right = 0;
        for (JsonNode q : p.get("questions")) {
            String a = info.path(q.path("id").asText()).asText();
            // Every question needs one letter from A to D, and nothing is saved when any of them
            // lacks one.
            if (!a.matches("[A-D]")) {
                throw new Fail(400, "答完所有题才可以提交");
            }
            answers.put(q.path("id").asText(), a);
            right += a.equals(q.path("answer").asText()) ? 1 : 0;
        }
        // 2 right out of 3 gives round(66.7) = 67. Saving replaces any earlier submission of this
        // paper.
        save(u, "paper", p, r, Math.round(right * 100f / p.get("questions").size())).set("answers", answers);
        return reply(200, "提交成功", null);
    }

    /**
     * answer_info {"<page id>":"<score>,<score>…;<url>,<url>…",…}, one score (0-100) and one
     * recording url per answer region of every page. type "0" homework paper, "1" self-study lesson.
     * The score is the average over all regions.
     */
    private ObjectNode submitListen(Req r) {
        ObjectNode u = user(r, "id");
        boolean self = r.p("type").equals("1");
        // A self-study lesson skips open(), so it has no class or deadline check.
        JsonNode test = self ? lesson(r.p("test_id")) : open(u, paper(r.p("test_id"), 1));
        JsonNode info = json(r.p("answer_info"));
        ObjectNode result = JSON.createObjectNode();
        int sum = 0;
        int count = 0;
        for (JsonNode page : test.get("pages")) {
            // For a page with two regions, "80,90;/r/a.mp3,/r/b.mp3" gives the scores 80 and 90, a
            // page score of 85, and URLs prefixed with base. A page missing from answer_info reads
            // as "", which has no URL part and fails the count check.
            String[] parts = info.path(page.path("id").asText()).asText().split(";", 2);
            String[] scores = parts[0].split(",");
            String[] urls = parts.length > 1 ? parts[1].split(",") : new String[0];
            int n = page.get("answer").size();
            if (scores.length != n || urls.length != n) {
                throw new Fail(400, "做完所有的题才能提交");
            }
            ObjectNode pr = result.putObject(page.path("id").asText());
            ArrayNode sa = pr.putArray("scores");
            ArrayNode ua = pr.putArray("urls");
            int pageSum = 0;
            for (int i = 0; i < n; i++) {
                // number() refuses signs and blanks, and Math.min caps the value at 100, so each
                // score lies between 0 and 100.
                int s = (int) Math.min(100, number(scores[i].trim()));
                sa.add(s);
                ua.add(urls[i].trim().startsWith("/") ? base + urls[i].trim() : urls[i].trim());
                pageSum += s;
            }
            // Integer division, so 80 and 95 give 87.
            pr.put("score", pageSum / n);
            sum += pageSum;
            count += n;
        }
        // Guards the division below when no region was scored.
        if (count == 0) {
            throw new Fail(400, "没有内容");
        }
        // The average is weighted by region, not by page: a page of 80 and 90 and a page of 50
        // give 220/3 = 73.3, which rounds to 73.
        int score = Math.round((float) sum / count);
        save(u, self ? "lesson" : "listen", test, r, score).set("pages", result);
        return reply(200, "提交成功", JSON.createObjectNode().put("score", String.valueOf(score)));
    }

    /** The call names no pupil, so evaluatingNum counts the paper's evaluations of every pupil. */
    private ObjectNode listenDetails(Req r) {
        JsonNode test = paper(r.p("test_id"), 1);
        int num = 0;
        for (Map.Entry<String, Integer> e : evaluations.entrySet()) {
            // Recordings of this paper have keys that end in "/listen/<test id>"; see key().
            if (e.getKey().endsWith("/listen/" + test.path("id").asText())) {
                num += e.getValue();
            }
        }
        return ok(pages(test, null, num));
    }

    private ObjectNode answerListenDetails(Req r) {
        ObjectNode u = user(r, "id");
        boolean self = r.p("type").equals("1");
        JsonNode test = self ? lesson(r.p("test_id")) : paper(r.p("test_id"), 1);
        String kind = self ? "lesson" : "listen";
        // Type "1" reads a lesson and the pupil's lesson submission, any other type a listen-read
        // paper and its listen submission; both need an earlier submission.
        return ok(pages(test, submitted(u, kind, test), evaluations.getOrDefault(key(u, kind, test), 0)));
    }

    /** One listen-read recording (the first file part, whatever its name), kept and served back. */
    private ObjectNode saveAudio(Req r) {
        ObjectNode u = user(r, "uid");
        boolean self = r.p("type").equals("1");
        JsonNode test = self ? lesson(r.p("test_id")) : paper(r.p("test_id"), 1);
        JsonNode page = find(test.get("pages"), "id", r.p("tq_id"));
        long num = number(r.p("num"));
        // num is the 1-based answer region on the page, so on a page with 3 regions the values 1
        // to 3 pass.
        if (page == null || num < 1 || num > page.get("answer").size() || r.files.isEmpty()) {
            throw new Fail(400, "录音上传失败");
        }
        // Counted on every accepted upload, so recording a region again raises the count too.
        evaluations.merge(key(u, self ? "lesson" : "listen", test), 1, Integer::sum);
        // The name prefix is uid_test_page_num, and store() adds a running number after it.
        String url = store("audio", u.path("uid").asText() + "_" + test.path("id").asText() + "_" + page.path("id").asText() + "_" + num, r.files.get(0));
        return ok(JSON.createObjectNode().put("url", url));
    }

    /**
     * The pages of a listen-read paper or lesson, with the pupil's scores and recordings if given.
     * evaluating: the lesson's test flag; a homework paper is always a test.
     */
    private static ArrayNode pages(JsonNode test, ObjectNode submission, int evaluatingNum) {
        // Papers have no evaluating field and get 1.
        int evaluating = test.path("evaluating").asInt(1);
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode p : test.get("pages")) {
            JsonNode res = submission == null ? null : submission.path("pages").get(p.path("id").asText());
            ObjectNode o = out.addObject().put("id", p.path("id").asText()).put("img", p.path("img").asText())
                    .put("evaluatingNum", evaluatingNum).put("evaluating", evaluating)
                    .put("score", res == null ? "0" : res.path("score").asText());
            ArrayNode answers = o.putArray("answer");
            for (int i = 0; i < p.get("answer").size(); i++) {
                JsonNode a = p.get("answer").get(i);
                JsonNode box = a.get("box");
                // A submission's urls and scores are read by region index, in the order
                // submitListen stored them.
                String url = res == null ? "" : res.get("urls").get(i).asText();
                ObjectNode ao = answers.addObject().put("english", a.path("english").asText())
                        .put("china", a.path("china").asText()).put("longOrShort", a.path("longOrShort").asInt())
                        .put("url", a.path("url").asText()).put("score", res == null ? 0 : res.get("scores").get(i).asInt())
                        .put("answerUrl", url).put("userSoundsPath", url);
                // wh holds [width, height] and box holds [x1, y1, x2, y2]; both are sent as text.
                ao.putObject("imgInfo").put("w", p.get("wh").get(0).asText()).put("h", p.get("wh").get(1).asText());
                ao.putObject("point1").put("x", box.get(0).asText()).put("y", box.get(1).asText());
                ao.putObject("point2").put("x", box.get(2).asText()).put("y", box.get(3).asText());
            }
        }
        return out;
    }

    private JsonNode open(ObjectNode u, JsonNode paper) {
        if (!joined(u, paper.path("cid").asText())) {
            throw new Fail(400, "你不在该班级");
        }
        if (LocalDateTime.parse(paper.path("closingTime").asText(), TIME).isBefore(LocalDateTime.now())) {
            throw new Fail(400, "作业已超时");
        }
        return paper;
    }

    private ObjectNode save(ObjectNode u, String kind, JsonNode test, Req r, int score) {
        // A start_time made only of digits is kept as given; otherwise the time of saving in
        // milliseconds is used.
        long time = r.p("start_time").matches("\\d+") ? Long.parseLong(r.p("start_time")) : System.currentTimeMillis();
        ObjectNode s = JSON.createObjectNode().put("uid", u.path("uid").asText()).put("kind", kind)
                .put("title", test.path("title").asText()).put("score", score).put("time", time);
        // Replaces any earlier node under the same key, so records and stars see only the latest
        // attempt. The caller adds answers or pages to the node returned.
        submissions.put(key(u, kind, test), s);
        return s;
    }

    private ObjectNode submitted(ObjectNode u, String kind, JsonNode test) {
        ObjectNode s = submissions.get(key(u, kind, test));
        if (s == null) {
            throw new Fail(400, "还没有作答");
        }
        return s;
    }

    private List<ObjectNode> mine(ObjectNode u, String... kinds) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode s : submissions.values()) {
            // Matched on uid and kind, in the insertion order of the submissions map.
            if (s.path("uid").asText().equals(u.path("uid").asText()) && List.of(kinds).contains(s.path("kind").asText())) {
                out.add(s);
            }
        }
        return out;
    }

    private static String key(ObjectNode u, String kind, JsonNode test) {
        // uid "5", kind "listen" and test "12" give "5/listen/12", the form that listenDetails
        // matches by its suffix.
        return u.path("uid").asText() + "/" + kind + "/" + test.path("id").asText();
    }

    // ---- the daily-practice page's calls ----

    private ObjectNode onlineAudio(Req r) {
        // The daily-practice calls name the pupil by user_id.
        ObjectNode u = user(r, "user_id");
        if (r.files.isEmpty()) {
            throw new Fail(400, "录音上传失败");
        }
        // Only the first file part is kept.
        return ok(JSON.createObjectNode().put("url", store("online", u.path("uid").asText(), r.files.get(0))));
    }

    private ObjectNode onlineAnswer(Req r) {
        ObjectNode u = user(r, "user_id");
        if (r.p("answer_info").isEmpty()) {
            throw new Fail(400, "请先完成练习");
        }
        practice.add(JSON.createObjectNode().put("uid", u.path("uid").asText()).put("type", r.p("type"))
                .put("question_id", r.p("question_id")).put("answer_info", r.p("answer_info")));
        return reply(200, "提交成功", null);
    }

    // ---- helpers ----

    private String store(String folder, String prefix, Req.Upload f) {
        String name = f.fileName();
        // The extension is the text from the last dot, with everything but letters, digits and
        // dots removed: "rec.m4a" keeps ".m4a", and a name without a dot gets no extension.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        // Numbered by the map's size plus one; the first upload overall, an avatar of uid 5 named
        // "a.jpg", is stored as "avatar/5_1.jpg".
        String path = folder + "/" + prefix + "_" + (uploads.size() + 1) + ext;
        uploads.put(path, f.bytes());
        return base + "/uploads/" + path;
    }

    private static boolean joined(ObjectNode u, String cid) {
        return has(u.path("classes"), cid);
    }

    /**
     * Compares as text, so a number 3 in the array matches "3".
     */
    private static boolean has(JsonNode array, String value) {
        for (JsonNode n : array) {
            if (n.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first element whose field, read as text, equals value, or null; each element is
     * cast to ObjectNode.
     */
    private static ObjectNode find(JsonNode list, String key, String value) {
        for (JsonNode n : list) {
            if (n.path(key).asText().equals(value)) {
                return (ObjectNode) n;
            }
        }
        return null;
    }

    private static long number(String text) {
        // One to twelve digits, so there is no sign or blank and the value always fits a long.
        if (!text.matches("\\d{1,12}")) {
            throw new Fail(400, "参数错误");
        }
        return Long.parseLong(text);
    }

    private static JsonNode json(String text) {
        try {
            JsonNode n = JSON.readTree(text);
            // Only a JSON object is accepted; arrays, scalars and malformed text all give code
            // 400.
            if (n != null && n.isObject()) {
                return n;
            }
        } catch (java.io.IOException e) {
            // answered below
        }
        throw new Fail(400, "答案格式不正确");
    }

    private static ObjectNode reply(int code, String message, JsonNode data) {
        ObjectNode o = JSON.createObjectNode().put("code", code).put("message", message);
        // data is left out rather than set to null when there is none.
        if (data != null) {
            o.set("data", data);
        }
        return o;
    }

    private static ObjectNode ok(JsonNode data) {
        return reply(200, "ok", data);
    }

    /** Makes the data file's "/media/…" paths absolute URLs of this server. */
    private JsonNode absolute(JsonNode n) {
        // Rewrites the tree in place and returns it: "/media/a.png" becomes base + "/media/a.png",
        // while other text, numbers and booleans stay as they are.
        if (n.isTextual() && n.asText().startsWith("/media/")) {
            return TextNode.valueOf(base + n.asText());
        }
        if (n.isObject()) {
            List<String> names = new ArrayList<>();
            n.fieldNames().forEachRemaining(names::add);
            names.forEach(k -> ((ObjectNode) n).set(k, absolute(n.get(k))));
        }
        for (int i = 0; n.isArray() && i < n.size(); i++) {
            ((ArrayNode) n).set(i, absolute(n.get(i)));
        }
        return n;
    }
}
