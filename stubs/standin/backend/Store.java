/*
 * Builds its state from the Seed: generated pictures for posters, styles and avatars, plus seed
 * users with their invitations and saved works. `call` dispatches on the path in two switches: the
 * first serves version, SMS, login, the home feed and detail without a uid, while the second needs
 * a known uid and first resets that user's daily video count. Login succeeds once per code,
 * consuming the code that sms/index stored under country code plus phone. `art/begin` charges
 * points and creates a draft picture. `art/save` moves that draft into the works through `keep`
 * while the user still has a free display slot.
 */
package standin.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend: the in-memory state and the business rules behind every form POST
 * (see BackendServer for the HTTP side). Every reply is computed from this state and the request.
 * Not thread-safe by itself: BackendServer calls it under one lock.
 */
final class Store {
    // ---- seed shapes (seed.json), also reused as state ----
    static final class Settings {
        int newUserCoin = 100, drawCoin = 10, downCoin = 5, positionCoin = 20, positionStart = 4, signCoin = 5,
            videoCoin = 10, videoUpper = 5, inviteCoin = 50, smsLength = 4, pageSize = 10;
        String contact = "";
    }
    static final class Style { int id; String name; int lock; int coin; String color; }
    static final class Prompt { String title, message; }
    static final class Poster { String title, text; }
    static final class SeedArt { String prompt; int style_id; boolean quality; }
    static final class SeedUser { String phone, nickname, invited_by; List<SeedArt> arts = new ArrayList<>(); }
    static final class Page { String title, body; }
    static final class Seed {
        Settings settings = new Settings(); List<String> bannedWords = new ArrayList<>(); List<Style> styles = new ArrayList<>();
        List<Prompt> prompts = new ArrayList<>(); List<Poster> posters = new ArrayList<>(); List<SeedUser> users = new ArrayList<>();
        Map<String, Page> pages = new HashMap<>();
    }

    static final class User {
        String uid, phone, nickname, avatar, inviteCode, invitedBy, createdAt, lastLoginAt;
        int coin, upper, signDays, signCount, videoHas, inviteReward;
        LocalDate signedOn, videoDay;
        final Set<Integer> unlocked = new HashSet<>();
        Map<String, Object> lastCoinLog;
    }
    static final class Art { String id, uid, img, prompt, createdAt; int styleId; boolean quality; }
    /** A picture rendered on request by BackendServer: two colours, a pattern seed, a label and a size. */
    static final class Img {
        final int rgb, rgb2, w, h; final long seed; final String label;
        Img(int rgb, int rgb2, long seed, String label, int w, int h) { this.rgb = rgb; this.rgb2 = rgb2; this.seed = seed; this.label = label; this.w = w; this.h = h; }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern IMG = Pattern.compile("img/([A-Za-z0-9_]+)\\.png$");
    private static final Pattern UPLOAD = Pattern.compile("^/?(upload/([A-Za-z0-9_]+)\\.jpg)$");

    final Seed seed;
    final String base;
    private final Settings s;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>(), byPhone = new HashMap<>();
    private final LinkedHashMap<String, Art> arts = new LinkedHashMap<>(); // in creation order
    private final Map<String, Art> drafts = new HashMap<>();                // generated, not yet saved, by image name
    private final Map<String, Img> images = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>();
    private int userSeq, artSeq, imgSeq, uploadSeq;
    String offeredVersion = System.getProperty("backend.version", "1.0.1");
    boolean force = Boolean.getBoolean("backend.force");
    static final String APP_VERSION = "1.0.1";

    Store(Seed seed, String base) {
        this.seed = seed; this.base = base; this.s = seed.settings;
        for (int i = 0; i < seed.posters.size(); i++)
            images.put("poster_" + (i + 1), new Img(hue(seed.posters.get(i).title, 0.5f), 0x1D2231, i + 7, seed.posters.get(i).title, 360, 640));
        for (Style st : seed.styles) images.put("style_" + st.id, new Img(rgb(st.color), 0x1D2231, st.id, st.name, 128, 128));
        LocalDateTime t = LocalDateTime.now().minusDays(2);
        for (SeedUser su : seed.users) {
            User u = newUser(su.phone, su.nickname, t);
            if (su.invited_by != null && byPhone.containsKey(su.invited_by)) invite(byPhone.get(su.invited_by), u);
            for (SeedArt sa : su.arts) {
                t = t.plusMinutes(97);
                Art a = draft(u, sa.prompt, style(sa.style_id)); a.quality = sa.quality; a.createdAt = t.format(TIME);
                keep(a);
            }
        }
    }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    static Map<String, Object> reply(int code, String message, Object data) { return m("code", code, "message", message, "data", data); }
    static Map<String, Object> ok(String message, Object data) { return reply(200, message, data); }
    private static int rgb(String hex) { return Integer.parseInt(hex.replace("#", ""), 16); }
    private static int hue(String key, float b) { // mixed hash, so similar prompts still get clearly different colours
        int h = key.hashCode() * 0x9E3779B1; h ^= h >>> 15;
        return java.awt.Color.HSBtoRGB((h & 0xffff) / 65536f, 0.55f, 0.6f + b * 0.3f) & 0xffffff;
    }
    private static String now() { return LocalDateTime.now().format(TIME); }
    private static String mask(String p) { return p.length() >= 11 ? p.substring(0, 3) + "****" + p.substring(p.length() - 4) : p; }
    private static int page(Map<String, String> f) {
        try { return Math.max(1, Integer.parseInt(f.getOrDefault("page", "1").trim())); } catch (NumberFormatException e) { return 1; }
    }
    private <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * s.pageSize;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + s.pageSize)));
    }
    String imgUrl(String name) { return base + "img/" + name + ".png"; }
    Img image(String name) { return images.get(name); }
    String avatarOf(User u) { return u.avatar != null ? u.avatar : imgUrl("avatar_" + u.uid); }
    private Style style(int id) { return seed.styles.stream().filter(x -> x.id == id).findFirst().orElse(null); }
    /** "" / "null" / missing means the default (first) style; an unknown id gives null. */
    private Style style(String id) {
        if (id == null || id.trim().isEmpty() || id.trim().equals("null")) return seed.styles.get(0);
        try { return style(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; }
    }
    private boolean locked(User u, Style st) { return st.lock == 1 && !u.unlocked.contains(st.id); }
    private List<Art> worksOf(User u) {
        List<Art> l = arts.values().stream().filter(a -> a.uid.equals(u.uid)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }
    private int leftPosition(User u) { return Math.max(0, u.upper - worksOf(u).size()); }
    private void addCoin(User u, int delta, String why) {
        u.coin += delta;
        u.lastCoinLog = m("nickname", u.nickname, "type", why, "coin", (delta > 0 ? "+" : "") + delta, "created_at", now());
    }
    private String banned(String text) {
        String low = text.toLowerCase(Locale.ROOT);
        return seed.bannedWords.stream().filter(w -> low.contains(w.toLowerCase(Locale.ROOT))).findFirst().orElse(null);
    }

    private User newUser(String phone, String nickname, LocalDateTime at) {
        User u = new User();
        u.uid = String.valueOf(++userSeq); u.phone = phone; u.coin = s.newUserCoin; u.upper = s.positionStart;
        u.nickname = nickname != null ? nickname : "用户" + phone.substring(phone.length() - 4);
        u.inviteCode = "P" + Integer.toString(36 * 36 * 36 + userSeq * 7919, 36).toUpperCase(Locale.ROOT);
        u.createdAt = u.lastLoginAt = at.format(TIME);
        images.put("avatar_" + u.uid, new Img(hue(phone, 1f), 0xFFFFFF, userSeq, u.nickname.substring(0, 1), 128, 128));
        users.put(u.uid, u); byPhone.put(phone, u);
        return u;
    }
    private void invite(User inviter, User pupil) {
        pupil.invitedBy = inviter.uid; pupil.inviteReward = s.inviteCoin;
        addCoin(inviter, s.inviteCoin, "邀请好友");
    }
    private Art draft(User u, String prompt, Style st) {
        int h = (prompt + "|" + st.id).hashCode();
        String name = "g" + (++imgSeq) + "_" + Integer.toHexString(h);
        images.put(name, new Img(hue(prompt + "|" + st.id, 0.7f), rgb(st.color), h, st.name, 256, 256));
        Art a = new Art();
        a.uid = u.uid; a.img = name; a.prompt = prompt; a.styleId = st.id; a.createdAt = now();
        drafts.put(name, a);
        return a;
    }
    private void keep(Art a) { a.id = String.valueOf(++artSeq); drafts.remove(a.img); arts.put(a.id, a); }
    private Map<String, Object> artItem(Art a) {
        User o = users.get(a.uid); Style st = style(a.styleId);
        return m("id", a.id, "art_id", a.id, "uid", a.uid, "nickname", o.nickname, "avatar", avatarOf(o), "thumb", imgUrl(a.img),
            "prompt", a.prompt, "style", st == null ? "" : st.name, "style_id", String.valueOf(a.styleId), "created_at", a.createdAt);
    }

    // ---- accessors for the server / tests ----
    String lastSmsCode(String phone) { return lastSms.get(phone); }
    int coinOf(String uid) { User u = users.get(uid); return u == null ? -1 : u.coin; }
    String uidOf(String phone) { User u = byPhone.get(phone); return u == null ? null : u.uid; }

    Map<String, Object> upload(String uid, byte[] body) {
        if (uid == null || !users.containsKey(uid)) return reply(401, "请先登录", null);
        if (body.length == 0) return reply(400, "文件为空", null);
        if (body.length > 8 << 20) return reply(400, "文件不能超过8MB", null);
        String name = "u" + uid + "_" + (++uploadSeq);
        uploads.put(name, body);
        return ok("上传成功", m("url", base + "upload/" + name + ".jpg", "path", "upload/" + name + ".jpg"));
    }

    // ---- the form POST endpoints ----
    Map<String, Object> call(String path, Map<String, String> f, String uid) {
        switch (path) { // calls that need no login
            case "user/version": {
                boolean newer = compareVersion(offeredVersion, APP_VERSION) > 0;
                return ok("ok", m("update", newer ? "2" : "1", "version", offeredVersion, "force", force ? "2" : "1",
                    "url", base + "download/painting-" + offeredVersion + ".apk",
                    "content", newer ? "发现新版本 " + offeredVersion + "<br>1. 新增绘画风格<br>2. 修复已知问题" : "已是最新版本"));
            }
            case "sms/index": {
                String phone = f.getOrDefault("phone", "").trim();
                if (!phone.matches("1\\d{10}")) return reply(400, "请输入正确的手机号", null);
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < s.smsLength; i++) code.append(random.nextInt(10));
                smsCodes.put(f.getOrDefault("country_code", "") + phone, code.toString()); lastSms.put(phone, code.toString());
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", m("phone", mask(phone), "length", s.smsLength));
            }
            case "user/login": {
                String phone = f.getOrDefault("phone", "").trim(), code = f.getOrDefault("code", "").trim();
                if (!phone.matches("1\\d{10}")) return reply(400, "请输入正确的手机号", null);
                if (code.isEmpty()) return reply(400, "请输入验证码", null);
                String sent = smsCodes.get(f.getOrDefault("country_code", "") + phone); // a code counts only under the country code it was sent to
                if (sent == null) return reply(400, "请先获取验证码", null);
                if (!sent.equals(code)) return reply(400, "验证码错误", null);
                smsCodes.remove(f.getOrDefault("country_code", "") + phone);
                User u = byPhone.get(phone);
                boolean isNew = u == null;
                if (isNew) {
                    u = newUser(phone, null, LocalDateTime.now());
                    String ic = f.get("invite_code"); // not sent by the app; lets a test record an invitation
                    users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(ic == null ? "" : ic.trim())).findFirst()
                        .ifPresent(inv -> invite(inv, byPhone.get(phone)));
                }
                u.lastLoginAt = now();
                return ok("登录成功", m("uid", u.uid, "is_new", isNew ? 1 : 0, "coin", String.valueOf(u.coin)));
            }
            case "art/index": case "index/home": {
                int p = page(f);
                List<Art> all = new ArrayList<>(arts.values()); Collections.reverse(all);
                List<Map<String, Object>> quality = p > 1 ? new ArrayList<>() : all.stream().filter(a -> a.quality).limit(5).map(this::artItem).collect(Collectors.toList());
                return ok("ok", m("quality", quality, "latest", slice(all, p).stream().map(this::artItem).collect(Collectors.toList()),
                    "page", p, "total", all.size()));
            }
            case "art/detail": {
                Art a = arts.get(f.getOrDefault("art_id", "").trim());
                return a == null ? reply(404, "作品不存在或已删除", null) : ok("ok", artItem(a));
            }
        }
        User u = uid == null ? null : users.get(uid.trim());
        if (u == null) return reply(401, "请先登录", null);
        LocalDate today = LocalDate.now();
        if (!today.equals(u.videoDay)) { u.videoDay = today; u.videoHas = 0; }
        switch (path) {
            case "user/getUserInfo":
                return ok("ok", m("data", m("id", u.uid, "show_id", String.valueOf(100000 + Integer.parseInt(u.uid)), "nickname", u.nickname,
                    "avatar", avatarOf(u), "phone", u.phone, "coin", String.valueOf(u.coin), "arts", String.valueOf(worksOf(u).size()),
                    "invite_coin", String.valueOf(s.inviteCoin), "invite_code", u.inviteCode, "copy_url", base + "invite?code=" + u.inviteCode,
                    "contact", s.contact, "created_at", u.createdAt, "last_login_at", u.lastLoginAt, "app_version", APP_VERSION,
                    "position", m("coin", String.valueOf(s.positionCoin), "upper", String.valueOf(u.upper)),
                    "draw", m("coin", String.valueOf(s.drawCoin)),
                    "signed", m("signed", today.equals(u.signedOn) ? 1 : 0, "coin", String.valueOf(s.signCoin)),
                    "video", m("has", u.videoHas, "upper", s.videoUpper, "coin", String.valueOf(s.videoCoin)))));
            case "user/coin": {
                Object last = u.lastCoinLog != null ? u.lastCoinLog : m("nickname", u.nickname, "type", "注册赠送", "coin", "+" + s.newUserCoin, "created_at", u.createdAt);
                return ok("ok", m("lists", last, "coin", String.valueOf(u.coin)));
            }
            case "user/nickname": {
                String n = f.getOrDefault("nickname", "").trim();
                if (n.isEmpty()) return reply(400, "昵称不能为空", null);
                if (n.codePointCount(0, n.length()) > 16) return reply(400, "昵称不能超过16个字", null);
                if (banned(n) != null) return reply(400, "昵称包含敏感词，请修改", null);
                u.nickname = n;
                return ok("设置成功", m("nickname", n));
            }
            case "user/avatar": {
                String a = f.getOrDefault("avatar", "").trim();
                if (a.isEmpty()) return reply(400, "头像不能为空", null);
                Matcher mu = UPLOAD.matcher(a);
                if (mu.matches() && !uploads.containsKey(mu.group(2))) return reply(404, "头像文件不存在，请重新上传", null);
                u.avatar = a.matches("(?i)https?://.*") ? a : base + a.replaceFirst("^/+", "");
                return ok("设置成功", m("avatar", u.avatar));
            }
            case "user/addCoinByAd":
                if (u.videoHas >= s.videoUpper) return reply(2006, "今日观看次数已经到达上限", null);
                u.videoHas++;
                addCoin(u, s.videoCoin, "观看视频");
                return ok("领取成功", m("left_times", u.videoHas, "coin", s.videoCoin, "upper", s.videoUpper));
            case "sign/index": {
                if (today.equals(u.signedOn)) return reply(2001, "今日已签到", null);
                u.signDays = today.minusDays(1).equals(u.signedOn) ? u.signDays + 1 : 1;
                u.signCount++; u.signedOn = today;
                addCoin(u, s.signCoin, "每日签到");
                return ok("签到成功", m("is_signed", 1, "days", u.signDays, "next_days", u.signDays + 1, "level", Math.min(u.signDays, 7),
                    "sign_count", u.signCount, "sign_date", today.toString(), "reward", s.signCoin));
            }
            case "art/draw": {
                Style sel = style(f.get("style_id"));
                String want = f.getOrDefault("style_id", "").trim();
                boolean selOk = sel != null && !want.isEmpty() && !want.equals("null") && !locked(u, sel);
                List<Map<String, Object>> styles = seed.styles.stream().map(st -> m("id", String.valueOf(st.id), "style_id", String.valueOf(st.id),
                    "name", st.name, "thumb", imgUrl("style_" + st.id), "lock", locked(u, st) ? 1 : 0, "coin", String.valueOf(st.coin))).collect(Collectors.toList());
                List<Map<String, Object>> prompts = new ArrayList<>();
                for (int i = 0; i < seed.prompts.size(); i++)
                    prompts.add(m("id", String.valueOf(i + 1), "title", seed.prompts.get(i).title, "message", seed.prompts.get(i).message));
                return ok("ok", m("prompts", prompts, "styles", styles, "style_select", selOk ? String.valueOf(sel.id) : "",
                    "coin", String.valueOf(s.drawCoin), "left_position", String.valueOf(leftPosition(u)), "down_coin", String.valueOf(s.downCoin)));
            }
            case "art/unlockStyle": {
                Style st = f.getOrDefault("style_id", "").trim().isEmpty() ? null : style(f.get("style_id"));
                if (st == null) return reply(404, "风格不存在", null);
                if (!locked(u, st)) return ok("该风格已解锁", m("style_id", String.valueOf(st.id), "coin", String.valueOf(u.coin)));
                if (u.coin < st.coin) return reply(2002, "积分不足", null);
                addCoin(u, -st.coin, "解锁风格" + st.name);
                u.unlocked.add(st.id);
                return ok("已解锁", m("style_id", String.valueOf(st.id), "coin", String.valueOf(u.coin)));
            }
            case "art/begin": {
                String prompt = f.getOrDefault("prompt", "").trim();
                if (prompt.isEmpty()) return reply(400, "请输入画面描述", null);
                if (prompt.codePointCount(0, prompt.length()) > 200) return reply(400, "描述不能超过200字", null);
                Style st = style(f.get("style_id"));
                if (st == null) return reply(404, "风格不存在", null);
                if (locked(u, st)) return reply(400, "请先解锁「" + st.name + "」风格", null);
                String bad = banned(prompt);
                if (bad != null) return reply(2003, "描述包含违规内容「" + bad + "」，请修改后重试", null);
                if (u.coin < s.drawCoin) return reply(2002, "积分不足", null);
                // the generator stand-in fails when the prompt holds nothing to draw (no letter or digit at all)
                if (prompt.codePoints().noneMatch(Character::isLetterOrDigit)) return reply(2004, "生成失败：无法识别描述内容，请换个描述再试", null);
                addCoin(u, -s.drawCoin, "生成作品");
                Art a = draft(u, prompt, st);
                return ok("生成成功", m("status", "1", "message", "", "src", imgUrl(a.img), "style_id", String.valueOf(st.id), "coin", String.valueOf(u.coin)));
            }
            case "art/save": {
                Matcher mi = IMG.matcher(f.getOrDefault("thumb", "").trim());
                String name = mi.find() ? mi.group(1) : "";
                Art kept = arts.values().stream().filter(a -> a.img.equals(name) && a.uid.equals(u.uid)).findFirst().orElse(null);
                if (kept != null) return ok("已保存", m("art_id", kept.id, "left_position", String.valueOf(leftPosition(u))));
                Art d = drafts.get(name);
                if (d == null || !d.uid.equals(u.uid)) return reply(404, "图片不存在，请重新生成", null);
                if (leftPosition(u) <= 0) return reply(2005, "展示位已满，请先解锁展示位", null);
                d.createdAt = now();
                keep(d);
                return ok("保存成功", m("art_id", d.id, "left_position", String.valueOf(leftPosition(u))));
            }
            case "art/down":
                if (u.coin < s.downCoin) return reply(2002, "积分不足", null);
                addCoin(u, -s.downCoin, "高清下载");
                return ok("ok", m("coin", String.valueOf(u.coin)));
            case "art/unlockPosition":
                if (u.coin < s.positionCoin) return reply(2002, "积分不足", null);
                addCoin(u, -s.positionCoin, "解锁展示位");
                u.upper++;
                return ok("解锁成功", m("upper", String.valueOf(u.upper), "left_position", String.valueOf(leftPosition(u))));
            case "art/delete": {
                Art a = arts.get(f.getOrDefault("art_id", "").trim());
                if (a == null) return reply(404, "作品不存在或已删除", null);
                if (!a.uid.equals(u.uid)) return reply(403, "只能删除自己的作品", null);
                arts.remove(a.id);
                return ok("删除成功", m("art_id", a.id));
            }
            case "user/arts": {
                List<Art> works = worksOf(u);
                List<Map<String, Object>> lists = new ArrayList<>();
                for (Art a : works) { Map<String, Object> it = artItem(a); it.put("type", "0"); it.put("coid", "0"); lists.add(it); }
                if (!works.isEmpty()) { // with no works at all, page 1 stays empty so the app shows its "create" panel
                    for (int i = leftPosition(u); i > 0; i--) lists.add(m("id", "", "type", "1", "thumb", "", "prompt", "", "coid", String.valueOf(s.drawCoin)));
                    lists.add(m("id", "", "type", "2", "thumb", "", "prompt", "", "coid", String.valueOf(s.positionCoin)));
                }
                return ok("ok", m("count", works.size(), "upper", u.upper, "lists", slice(lists, page(f))));
            }
            case "pupil/index": {
                List<User> pupils = users.values().stream().filter(x -> u.uid.equals(x.invitedBy)).collect(Collectors.toList());
                return ok("ok", m("m1Count", pupils.size(), "m1Reward", pupils.stream().mapToInt(x -> x.inviteReward).sum(), "invite_code", u.inviteCode));
            }
            case "pupil/list": {
                List<User> pupils = users.values().stream().filter(x -> u.uid.equals(x.invitedBy)).collect(Collectors.toList());
                Collections.reverse(pupils);
                return ok("ok", slice(pupils, page(f)).stream().map(x -> m("id", Integer.parseInt(x.uid), "nickname", x.nickname, "avatar", avatarOf(x),
                    "phone", mask(x.phone), "created_at", x.createdAt, "last_login_at", x.lastLoginAt, "coin", String.valueOf(x.inviteReward))).collect(Collectors.toList()));
            }
            case "pupil/imgs": {
                List<Map<String, Object>> imgs = new ArrayList<>();
                for (int i = 0; i < seed.posters.size(); i++)
                    imgs.add(m("thumb", imgUrl("poster_" + (i + 1)), "title", seed.posters.get(i).title, "text", seed.posters.get(i).text));
                return ok("ok", m("imgs", imgs, "copy_url", base + "invite?code=" + u.inviteCode,
                    "texts", seed.posters.stream().map(p -> p.text).collect(Collectors.toList())));
            }
            default:
                return reply(404, "接口不存在：" + path, null);
        }
    }

    static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    private static int parse(String v) { try { return Integer.parseInt(v.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }

    String invitePage(String code) {
        User inv = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code == null ? "" : code)).findFirst().orElse(null);
        return inv == null ? null : "<p>" + esc(inv.nickname) + " 邀请你一起用AI绘画</p><p>邀请码：" + inv.inviteCode + "</p>";
    }
    static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
