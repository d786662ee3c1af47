// Stand-in for the app's backend (for tests and local runs): orders and what is computed from them: purchases
// with their tickets, buy records and scheme details, group buys (hemai), follow plans and copies, expert
// pages, leaderboards, and settlement of drawn orders.
package stubserver;

import static stubserver.StubServer.m;

import com.google.gson.JsonArray;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Orders {
    static final class Part {
        int user, money;
        double prize;
        LocalDateTime time = LocalDateTime.now();
    }

    static final class Order {
        String no, issue;
        int user, lotteryId, money, multiple, hmfaType, remaining, ensure, isopen, payofftc, status = 2;
        boolean published, ensureHeld;
        Map<String, String> f;
        Ref.Lot lot;
        LocalDateTime time = LocalDateTime.now(), stop, ticketTime;
        double prize, yongjin;
        Order from;
        Map<String, Ref.Match> snap = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        final List<Order> copies = new ArrayList<>();

        String get(String k) { return f.getOrDefault(k, ""); }
    }

    static final class Stats {
        double spent, won, award;
        int streak, winFive, plans, ongoing;
        final List<Integer> recent = new ArrayList<>();

        double rate() { return spent > 0 ? Users.r2((won - spent) / spent * 100) : 0; }
    }

    final StubServer s;
    final List<Order> all = new ArrayList<>();
    final Map<String, Order> byNo = new HashMap<>();

    Orders(StubServer s) {
        this.s = s;
        s.on("core/lottery/buySubmit", this::buy);
        s.list("core/lottery/mySchemeHistory", this::history);
        s.on("lottery/hmfaDetail", r -> detail(get(r.s("serialNo")), r));
        s.on("lottery/hmfa_join_detail", r -> m("hmfaJoinList", joins(get(r.s("serialNo")), Integer.MAX_VALUE)));
        s.on("core/lottery/joinHmfa", this::join);
        s.on("lottery/chipinTempDetail", r -> {
            Order o = get(r.s("serialNo"));
            return m("ticketDetail", visible(o, r.user) ? r.page(tickets(o)) : List.of());
        });
        s.on("lottery/supermanlist", r -> {
            String name = r.s("name").isEmpty() ? r.s("userName") : r.s("name");
            List<Map<String, Object>> plans = plans(r, name);
            Map<Object, Map<String, Object>> experts = new LinkedHashMap<>();
            for (Map<String, Object> p : plans) experts.putIfAbsent(p.get("userId"), p);
            List<Map<String, Object>> top = new ArrayList<>(experts.values());
            top.sort(Comparator.comparingDouble((Map<String, Object> p) -> (Double) p.get("userAward")).reversed());
            return m("superManlist", top, "copySchemeList", r.page(plans));
        });
        s.on("lottery/followList", r -> {
            Order src = get(r.s("fromSerialNo"));
            List<Map<String, Object>> rows = new ArrayList<>();
            double money = 0, yj = 0;
            for (Order c : src.copies) {
                rows.add(m("userName", owner(c).username, "copyMoney", c.money, "awardBets", c.prize, "yongjin", c.yongjin));
                money += c.money;
                yj += c.yongjin;
            }
            return m("copyUserCount", src.copies.stream().map(c -> c.user).distinct().count(), "gdcount", money, "yjcount", Users.r2(yj),
                    "famoney", src.money, "multiple", String.valueOf(src.multiple), "schemeCopyList", r.page(rows));
        });
        s.on("core/lottery/copySchemeSubmit", this::copy);
        s.list("core/lottery/myCopyHmfaList", r -> {
            Users.User u = r.me();
            boolean ended = r.i("type", 0) == 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order c : newest()) {
                if (c.user != u.id || c.from == null || ended != (c.status != 2)) continue;
                boolean vis = visible(c, u);
                rows.add(m("serialNo", c.no, "buyTime", c.time.format(Ref.DT), "stopTime", c.stop.format(Ref.DT), "hmfaUserName", owner(c.from).username,
                        "money", (double) c.money, "open", vis, "status", c.status, "awardMoney", c.prize, "activityAward", 0.0, "clientLotteryId", c.lot.c,
                        "issue", c.issue, "manner", c.get("manner"), "hmfaContent", vis ? c.get("chipinNums") : "", "againstVOList", vis ? against(c) : List.of()));
            }
            return r.page(rows);
        });
        s.on("user/userDetail", r -> {
            Users.User a = s.users.user(r.i("userId", 0));
            Stats st = stats(a.id);
            boolean fan = r.user != null && s.users.isFan(a.id, r.user.id);
            return m("userId", a.id, "userName", a.username, "imgUrl", r.abs(a.img), "vip", s.users.vip(a), "followCount", s.users.following(a.id),
                    "fansCount", s.users.fans(a.id), "followState", r.user == null ? 0 : s.users.followState(r.user.id, a.id), "isFans", fan,
                    "userAward", Users.r2(st.award), "winRate", st.rate(), "fqCount", st.plans, "recentState", st.recent);
        });
        s.list("user/getUserBuyList", r -> {
            int uid = r.i("userId", 0), type = r.i("type", 1);
            List<Order> l = newest().stream().filter(o -> o.user == uid && isPlan(o)
                    && (type == 1 ? open(o) : type == 2 ? !open(o) : o.status == 4)).collect(Collectors.toList());
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Order o : r.page(l)) {
                boolean vis = visible(o, r.user);
                Map<String, Object> row = planRow(o, r);
                row.putAll(m("clientLotteryId", o.lot.c, "issue", o.issue, "manner", o.get("manner"), "status", o.status, "awardBets", o.prize, "activityAward", 0.0,
                        "hmfaContent", vis ? o.get("chipinNums") : "", "againstVOList", vis ? against(o) : List.of()));
                days.computeIfAbsent(o.time.format(Ref.DAY), k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            days.forEach((d, rows) -> out.add(m("deployTime", d, "matchInfo", rows)));
            return out;
        });
        s.on("user/getProfitRank", r -> {
            int type = r.i("type", 1);
            Map<Integer, Stats> stats = new HashMap<>();
            for (Order o : all) stats.computeIfAbsent(o.user, this::stats);
            List<Integer> ids = new ArrayList<>(stats.keySet());
            ids.sort(Comparator.comparingDouble((Integer id) -> type == 1 ? stats.get(id).rate() : type == 2 ? stats.get(id).streak
                    : stats.get(id).won - stats.get(id).spent).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int uid : ids) {
                Users.User u = s.users.user(uid);
                Stats st = stats.get(uid);
                rows.add(m("userId", String.valueOf(uid), "userNickName", u.username, "imgUrl", r.abs(u.img), "grade", String.valueOf(s.users.vip(u)),
                        "rate", StubServer.fmt("%.2f", st.rate()), "sumDays", String.valueOf(st.streak), "hmfaCount", st.ongoing,
                        "followState", r.user == null ? 0 : s.users.followState(r.user.id, uid), "fans", r.user != null && s.users.isFan(uid, r.user.id)));
            }
            return m("userList", rows);
        });
        s.list("lottery/hmMaiList", r -> {
            List<Order> l = all.stream().filter(o -> o.hmfaType == 2 && o.status == 0).collect(Collectors.toList());
            l.sort(r.i("sort", 0) == 1 ? Comparator.comparingDouble((Order o) -> stats(o.user).award).reversed()
                    : Comparator.comparingDouble((Order o) -> (double) o.remaining / o.money));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : r.page(l)) {
                Users.User a = owner(o);
                rows.add(m("serialNo", o.no, "userName", a.username, "imgUrl", r.abs(a.img), "lotteryName", o.lot.name, "stopTime", o.stop.format(Ref.TS),
                        "schemeAmount", o.money, "remainAmount", o.remaining, "moneyProgress", (o.money - o.remaining) * 100 / o.money,
                        "personCount", o.parts.stream().map(p -> p.user).distinct().count()));
            }
            return rows;
        });
        s.on("admin/settle", r -> {
            if (!settle(r.s("serialNo"), r.money("prize"))) throw Users.fail("方案不存在或不能开奖");
            return m();
        });
    }

    // ---- lookups ----

    Order get(String no) {
        Order o = byNo.get(no);
        if (o == null) throw Users.fail("方案不存在");
        return o;
    }

    Users.User owner(Order o) { return s.users.byId.get(o.user); }

    List<Order> newest() {
        List<Order> l = new ArrayList<>(all);
        java.util.Collections.reverse(l);
        return l;
    }

    static String kind(Order o) {
        switch (o.lot.sched) {
            case "jc": return "football";
            case "lq": return "basketball";
            case "bd": return "beidan";
            case "wc": return "wc";
            default: return o.lot.draw != null && o.lot.draw.startsWith("14") ? "zc" : "sz";
        }
    }

    static boolean isPlan(Order o) { return o.from == null && (o.published || o.hmfaType == 2); }

    static boolean open(Order o) { return (o.status == 0 || o.status == 2) && o.stop.isAfter(LocalDateTime.now()); }

    static boolean settled(Order o) { return o.status == 4 || o.status == 5; }

    /** Content is shown to its author; otherwise isopen 0 = public, 2 = public after the deadline, 1 = secret. */
    boolean visible(Order o, Users.User viewer) {
        Order src = o.from != null ? o.from : o;
        if (viewer != null && viewer.id == src.user) return true;
        return src.isopen == 0 || src.isopen == 2 && !src.stop.isAfter(LocalDateTime.now());
    }

    int stake(Order o, int uid) { return o.parts.stream().filter(p -> p.user == uid).mapToInt(p -> p.money).sum(); }

    boolean hasWon(int uid) {
        for (Order o : all) for (Part p : o.parts) if (p.user == uid && p.prize > 0) return true;
        return false;
    }

    Stats stats(int uid) {
        Stats st = new Stats();
        for (Order o : newest()) {
            for (Part p : o.parts) {
                if (p.user != uid) continue;
                st.award += p.prize;
                if (settled(o)) {
                    st.spent += p.money;
                    st.won += p.prize;
                }
            }
            if (o.user == uid && isPlan(o)) {
                st.plans++;
                if (open(o)) st.ongoing++;
            }
            if (o.user == uid && settled(o) && st.recent.size() < 10) st.recent.add(o.status);
        }
        while (st.streak < st.recent.size() && st.recent.get(st.streak) == 4) st.streak++;
        for (int i = 0; i < Math.min(5, st.recent.size()); i++) if (st.recent.get(i) == 4) st.winFive++;
        return st;
    }

    List<Map<String, Object>> winners() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Order o : newest()) {
            if (o.status == 4 && l.size() < 10) l.add(m("title", "恭喜 " + owner(o).username + " 喜中" + o.lot.name + " " + Users.money(o.prize) + "元"));
        }
        return l;
    }

    // ---- buying ----

    private String serial() { return "S" + LocalDate.now().format(Ref.D8) + StubServer.fmt("%06d", all.size() + 1); }

    private void add(Order o) {
        all.add(o);
        byNo.put(o.no, o);
    }

    private static List<String[]> blocks(String nums) {
        int at = nums.indexOf('@');
        List<String[]> out = new ArrayList<>();
        for (String b : (at >= 0 ? nums.substring(0, at) : nums).split("//")) if (!b.isEmpty()) out.add(b.split(","));
        return out;
    }

    /** Checks the issue or the matches are on sale, snapshots the matches, and returns the order's deadline. */
    private LocalDateTime deadline(Order o) {
        String kind = kind(o);
        if ("sz".equals(kind) || "zc".equals(kind)) {
            Ref.Issue c = s.ref.cur(o.lot);
            if (!o.issue.split("#")[0].equals(c.no)) throw Users.fail("第" + o.issue.split("#")[0] + "期不在销售中，当前为第" + c.no + "期");
            return c.stop;
        }
        if ("wc".equals(kind)) {
            Map<Integer, String> teams = s.ref.wcTeams(o.lotteryId);
            for (String[] b : blocks(o.get("chipinNums"))) if (!b[0].matches("\\d+") || !teams.containsKey(Integer.parseInt(b[0]))) throw Users.fail("投注选项不存在");
            if (!s.ref.wcStop().isAfter(LocalDateTime.now())) throw Users.fail("已截止投注");
            return s.ref.wcStop();
        }
        if ("beidan".equals(kind) && !o.issue.equals(s.ref.cur(o.lot).no)) throw Users.fail("北单期号已变更，请刷新");
        Map<String, Ref.Match> on = new HashMap<>();
        for (Ref.Match x : s.ref.onSale(kind)) on.put(x.key, x);
        LocalDateTime stop = null;
        for (String[] b : blocks(o.get("chipinNums"))) {
            Ref.Match x = on.get(b[0]);
            if (x == null || b.length < 2) throw Users.fail("比赛" + b[0] + "已截止或不存在");
            o.snap.put(x.key, x);
            if (stop == null || x.stop.isBefore(stop)) stop = x.stop;
        }
        if (stop == null) throw Users.fail("请选择比赛");
        return stop;
    }

    private Object buy(StubServer.Req r) {
        Users.User u = r.me();
        Order o = new Order();
        o.lotteryId = r.i("lotteryId", 0);
        o.lot = s.ref.lot(o.lotteryId);
        if (o.lot.status == 0) throw Users.fail("该彩种暂停销售");
        if (!s.ref.channel(r.i("centercode", 0))) throw Users.fail("出票通道不可用");
        o.f = new LinkedHashMap<>(r.p);
        o.f.remove("clientUserSession");
        o.user = u.id;
        o.issue = r.s("issue");
        o.money = r.i("money", 0);
        o.hmfaType = r.i("hmfaType", 1);
        o.isopen = r.i("isopen", 0);
        o.payofftc = r.i("payofftc", 0);
        int zs = r.i("zs", 0), sum = 0;
        if (o.money <= 0 || zs <= 0 || r.s("chipinNums").isEmpty()) throw Users.fail("投注内容或金额错误");
        if (o.hmfaType < 1 || o.hmfaType > 3) throw Users.fail("方案类型错误");
        for (String x : r.s("muliptile").split("#")) {
            int v = x.matches("\\d{1,6}") ? Integer.parseInt(x) : 0;
            if (v < 1) throw Users.fail("倍数错误");
            if (sum == 0) o.multiple = v;
            sum += v;
        }
        o.stop = deadline(o);
        int unit = o.lotteryId == 110 && "1".equals(r.s("spvalue")) ? 3 : 2;
        if ("sz".equals(kind(o)) && !"2".equals(r.s("isUpload")) && o.money != zs * unit * sum) throw Users.fail("投注金额与注数不符");
        int due = o.money, own = o.money;
        if (o.hmfaType == 2) {
            own = r.i("betcopies", 0);
            o.ensure = r.i("ensures", 0);
            if (own < 1 || o.ensure < 0 || own + o.ensure > o.money) throw Users.fail("认购或保底金额错误");
            o.remaining = o.money - own;
            due = own + o.ensure;
            o.ensureHeld = o.ensure > 0;
        }
        o.no = serial();
        o.published = "1".equals(r.s("isCopy")) && o.hmfaType == 1;
        double paid = s.users.pay(u, due, r.i("userCouponId", 0), o.lot.name + (o.hmfaType == 2 ? "发起合买" : o.hmfaType == 3 ? "追号" : "购彩"), o.no);
        o.parts.add(part(u.id, own));
        add(o);
        if (o.remaining == 0) full(o);
        else o.status = 0;
        s.users.commission(u, Math.min(paid, own), o.lotteryId, o.issue, o.no);
        return m("serialNo", o.no);
    }

    private static Part part(int user, int money) {
        Part p = new Part();
        p.user = user;
        p.money = money;
        return p;
    }

    /** A scheme whose copies are all sold: its tickets are issued and an unused guarantee goes back. */
    private void full(Order o) {
        o.status = 2;
        o.ticketTime = LocalDateTime.now();
        if (o.ensureHeld) s.users.credit(owner(o), o.ensure, "1007", "合买保底退还", o.no);
        o.ensureHeld = false;
    }

    private Object join(StubServer.Req r) {
        Users.User u = r.me();
        Order o = get(r.s("serialNo"));
        int n = r.i("buyCopies", 0);
        if (o.hmfaType != 2 || o.status != 0) throw Users.fail("该合买方案已停止认购");
        if (n < 1 || n > o.remaining) throw Users.fail("认购金额须在1到" + o.remaining + "元之间");
        double paid = s.users.pay(u, n, 0, "参与合买", o.no);
        o.parts.add(part(u.id, n));
        o.remaining -= n;
        if (o.remaining == 0) full(o);
        s.users.commission(u, paid, o.lotteryId, o.issue, o.no);
        return m();
    }

    /** Group buys past their deadline: the guarantee fills the rest, or the scheme is cancelled and refunded. */
    void tick() {
        LocalDateTime now = LocalDateTime.now();
        for (Order o : all) {
            if (o.hmfaType != 2 || o.status != 0 || o.stop.isAfter(now)) continue;
            if (o.ensure >= o.remaining) {
                if (o.remaining > 0) o.parts.add(part(o.user, o.remaining));
                o.ensure -= o.remaining;
                o.remaining = 0;
                full(o);
            } else {
                o.status = -2;
                for (Part p : o.parts) s.users.credit(s.users.user(p.user), p.money, "1007", "合买撤单退款", o.no);
                if (o.ensureHeld) s.users.credit(owner(o), o.ensure, "1007", "合买撤单退款", o.no);
                o.ensureHeld = false;
            }
        }
    }

    private int minCopy(Order o) { return Math.max(1, o.money / Math.max(1, o.multiple)); }

    private Object copy(StubServer.Req r) {
        Users.User u = r.me();
        Order src = get(r.s("serialNo"));
        int k = r.i("multiple", 0);
        if (!src.published || src.status != 2 || !src.stop.isAfter(LocalDateTime.now())) throw Users.fail("该方案已停止跟单");
        if (src.user == u.id) throw Users.fail("不能跟自己的方案");
        if (k < 1) throw Users.fail("倍数错误");
        Order c = new Order();
        c.f = new LinkedHashMap<>(src.f);
        c.money = minCopy(src) * k;
        c.f.put("muliptile", String.valueOf(k));
        c.f.put("money", String.valueOf(c.money));
        c.f.put("isCopy", "0");
        c.lot = src.lot;
        c.lotteryId = src.lotteryId;
        c.issue = src.issue;
        c.user = u.id;
        c.multiple = k;
        c.hmfaType = 1;
        c.isopen = src.isopen;
        c.stop = src.stop;
        c.snap = src.snap;
        c.from = src;
        c.no = serial();
        double paid = s.users.pay(u, c.money, 0, "跟单" + c.lot.name, c.no);
        c.parts.add(part(u.id, c.money));
        add(c);
        full(c);
        src.copies.add(c);
        s.users.commission(u, paid, c.lotteryId, c.issue, c.no);
        return m("schemeData", m("serialNo", c.no));
    }

    // ---- settlement ----

    boolean settle(String no, double prize) {
        Order o = byNo.get(no);
        if (o == null || o.status != 2 || prize < 0) return false;
        settleOne(o, Users.r2(prize));
        for (Order c : o.copies) if (c.status == 2) settleOne(c, Users.r2(prize * c.multiple / Math.max(1, o.multiple)));
        return true;
    }

    private void settleOne(Order o, double prize) {
        o.prize = prize;
        o.status = prize > 0 ? 4 : 5;
        double pool = prize, profit = prize - o.money;
        if (o.from != null && profit > 0) {
            o.yongjin = Users.r2(profit * s.data.get("copyCharge").getAsDouble() / 100);
            pool -= o.yongjin;
            s.users.credit(owner(o.from), o.yongjin, "1031", "跟单佣金", o.from.no);
        }
        if (o.hmfaType == 2 && o.payofftc > 0 && profit > 0) {
            double c = Users.r2(profit * o.payofftc / 100);
            pool -= c;
            s.users.credit(owner(o), c, "1031", "合买提成", o.no);
        }
        int total = o.parts.stream().mapToInt(p -> p.money).sum();
        for (Part p : o.parts) {
            p.prize = Users.r2(pool * p.money / total);
            s.users.credit(s.users.user(p.user), p.prize, "1006", "中奖派奖", o.no);
        }
    }

    // ---- views ----

    private static String statusDesc(Order o) {
        switch (o.status) {
            case 0: return "认购中";
            case 2: return "已出票";
            case 4: return "已中奖";
            case 5: return "未中奖";
            case -2: return "已撤单";
            default: return "等待出票";
        }
    }

    private static String typeDesc(Order o) {
        return o.from != null ? "跟单" : o.hmfaType == 2 ? "合买" : o.hmfaType == 3 ? "追号" : "代购";
    }

    private String passway(Order o) {
        String kind = kind(o), manner = o.get("manner");
        if ("zc".equals(kind)) return "2".equals(manner) ? "复式" : "单式";
        if ("wc".equals(kind)) return "单关";
        if ("sz".equals(kind)) return "";
        JsonArray names = s.data.getAsJsonArray("beidan".equals(kind) ? "bdManners" : "jcManners");
        List<String> l = new ArrayList<>();
        for (String c : manner.split(",")) {
            int i = c.trim().matches("\\d+") ? Integer.parseInt(c.trim()) : 0;
            if (i >= 1 && i <= names.size()) l.add(names.get(i - 1).getAsString());
        }
        return String.join(",", l);
    }

    private static String pct(double part, double whole) { return StubServer.fmt("%.2f%%", whole > 0 ? part * 100 / whole : 0); }

    private List<Map<String, Object>> joins(Order o, int limit) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Part p : o.parts) {
            if (l.size() >= limit) break;
            Users.User u = s.users.byId.get(p.user);
            l.add(m("userName", u.username, "money", p.money, "proportion", pct(p.money, o.money), "prize", p.prize));
        }
        return l;
    }

    /** The matches of a match-lottery order with the picks per play, e.g. betNumber ["501|3/1"]. */
    List<Map<String, Object>> against(Order o) {
        String kind = kind(o), nums = o.get("chipinNums");
        List<Map<String, Object>> out = new ArrayList<>();
        if ("sz".equals(kind)) return out;
        if ("zc".equals(kind)) {
            String[] picks = nums.contains("//") ? nums.split("//") : nums.split("/");
            JsonArray sfc = s.data.getAsJsonArray("sfc");
            for (int i = 0; i < picks.length && i < sfc.size(); i++) {
                if ("9".equals(picks[i])) continue;
                JsonArray a = sfc.get(i).getAsJsonArray();
                out.add(m("againstId", i + 1, "againsthNum", String.valueOf(i + 1), "hostTeam", a.get(1).getAsString(),
                        "guestTeam", a.get(2).getAsString(), "danMa", "0", "betNumber", List.of(picks[i]), "matchResult", "待定", "awardSPavlue", ""));
            }
            return out;
        }
        if ("wc".equals(kind)) {
            Map<Integer, String> teams = s.ref.wcTeams(o.lotteryId);
            for (String[] b : blocks(nums)) {
                out.add(m("againstId", Long.parseLong(b[0]), "againsthNum", b[0], "hostTeam", "", "guestTeam", "", "danMa", "0",
                        "betNumber", List.of(teams.getOrDefault(Integer.parseInt(b[0]), b[0])), "matchResult", "待定", "awardSPavlue", ""));
            }
            return out;
        }
        for (String[] b : blocks(nums)) {
            Ref.Match x = o.snap.get(b[0]);
            Map<String, List<String>> byPlay = new LinkedHashMap<>();
            for (String opt : b[1].split("/")) {
                int bar = opt.indexOf('|');
                byPlay.computeIfAbsent(bar > 0 ? opt.substring(0, bar) : String.valueOf(o.lotteryId), k -> new ArrayList<>()).add(opt.substring(bar + 1));
            }
            List<String> bets = new ArrayList<>();
            byPlay.forEach((play, v) -> bets.add(play + "|" + String.join("/", v)));
            out.add(m("againstId", Long.parseLong(b[0]), "againsthNum", x == null ? b[0] : x.code, "hostTeam", x == null ? "" : x.s("h"),
                    "guestTeam", x == null ? "" : x.s("g"), "danMa", b.length > 2 ? b[2] : "0", "betNumber", bets, "matchResult", "待定", "awardSPavlue", ""));
        }
        return out;
    }

    private List<Map<String, Object>> tickets(Order o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o.status != 2 && !settled(o)) return out;
        String nums = o.get("chipinNums");
        int at = nums.indexOf('@');
        if (at >= 0) {
            for (String g : nums.substring(at + 1).split("#")) {
                String[] a = g.split("\\^");
                if (a.length >= 4) out.add(ticket(o, a[3], a[1], a[2], numbers(o, a[0])));
            }
            return out;
        }
        boolean match = !"sz".equals(kind(o)) && !"zc".equals(kind(o));
        String[] manners = o.get("manner").split(match ? "," : "#");
        String[] lines = match ? manners : nums.split("#");
        for (int i = 0; i < lines.length; i++) {
            int money = o.money / lines.length + (i == 0 ? o.money % lines.length : 0);
            out.add(ticket(o, manners[Math.min(i, manners.length - 1)], String.valueOf(o.multiple), String.valueOf(money),
                    match ? numbers(o, nums) : List.of(m("agaistId", o.issue, "betNumber", lines[i], "spValue", ""))));
        }
        return out;
    }

    private Map<String, Object> ticket(Order o, String manner, String multiple, String money, List<Map<String, Object>> numbers) {
        return m("ticketManner", manner.trim().matches("\\d+") ? manner.trim() : "1", "ticketMuliple", Integer.parseInt(multiple.trim()),
                "ticketMoney", (int) Double.parseDouble(money.trim()), "ticketTime", o.ticketTime.format(Ref.DT), "ticketStatus", o.status, "ticketNumber", numbers);
    }

    private List<Map<String, Object>> numbers(Order o, String nums) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String[]> sps = blocks(o.get("spvalue"));
        for (String[] b : blocks(nums)) {
            String sp = "";
            for (String[] x : sps) if (x[0].equals(b[0]) && x.length > 1) sp = x[1];
            Ref.Match m = o.snap.get(b[0]);
            String bet = b.length > 1 ? b[1] : s.ref.wcTeams(o.lotteryId).getOrDefault(Integer.valueOf(b[0]), b[0]);
            out.add(m("agaistId", m == null ? b[0] : m.code, "betNumber", bet, "spValue", sp));
        }
        return out;
    }

    private Object detail(Order o, StubServer.Req r) {
        Users.User a = owner(o), v = r.user;
        boolean vis = visible(o, v);
        Stats st = stats(a.id);
        int mine = v == null ? 0 : stake(o, v.id);
        LocalDateTime now = LocalDateTime.now();
        boolean sz = "sz".equals(kind(o)) || "zc".equals(kind(o));
        Map<String, Object> d = m("serialNo", o.no, "clientLotteryId", o.lot.c, "lotteryId", o.lotteryId, "lotteryName", o.lot.name,
                "userId", a.id, "userNickName", a.username, "imgUrl", r.abs(a.img), "vip", s.users.vip(a), "issue", o.issue,
                "status", o.status, "prize", o.prize, "activityAward", 0.0, "judge", o.status == 2 || settled(o),
                "isUpLoad", "2".equals(o.get("isUpload")) ? 2 : 0, "money", (double) o.money, "multiple", o.get("muliptile"),
                "initiateTime", o.time.format(Ref.DT), "buyStopTime", o.stop.format(Ref.DT), "maxPrize", o.get("maxPrize"), "hmfaTypeDesc", typeDesc(o), "open", vis, "openDesc", o.isopen == 0 ? "公开" : o.isopen == 1 ? "保密" : "截止后公开",
                "passway", passway(o), "manner", o.get("manner"), "hmfaContent", vis ? o.get("chipinNums") : "",
                "awardNumber", sz && o.lot.draw != null && !o.stop.isAfter(now) ? s.ref.draw(o.lot, o.issue.split("#")[0]) : "",
                "copySchemeName", o.from == null ? "" : owner(o.from).username, "subScribeDesc", pct(o.money - o.remaining, o.money),
                "remainCopies", o.remaining, "mySubScribe", mine, "payOfftc", o.payofftc, "ensure", o.ensure,
                "joinCount", o.parts.stream().map(p -> p.user).distinct().count(), "description", o.get("description"), "userAward", Users.r2(st.award),
                "followState", v == null ? 0 : s.users.followState(v.id, a.id), "fans", v != null && s.users.isFan(a.id, v.id),
                "stopTime", !o.stop.isAfter(now) || o.hmfaType == 2 && o.status != 0, "againstVOList", vis ? against(o) : List.of());
        return m("schemeData", d, "schemeJoinData", joins(o, 5), "winDays", st.streak, "winFive", st.winFive, "fansCount", (long) s.users.fans(a.id),
                "isTrace", o.published ? 1 : 0);
    }

    private Object history(StubServer.Req r) {
        Users.User u = r.me();
        int type = r.i("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : newest()) {
            int mine = stake(o, u.id);
            double prize = o.parts.stream().filter(p -> p.user == u.id).mapToDouble(p -> p.prize).sum();
            if (mine == 0 || type >= 1 && type <= 3 && o.hmfaType != type || type == 4 && prize <= 0) continue;
            LocalDateTime t = o.parts.stream().filter(p -> p.user == u.id).findFirst().get().time;
            rows.add(m("serialNo", o.no, "lotteryName", o.lot.name, "clientLotteryId", o.lot.c, "subScribe", mine, "hmfaTypeDesc", typeDesc(o),
                    "hmfaStatusDesc", statusDesc(o), "awardMoney", Users.r2(prize), "buyDetailTime", t.format(Ref.DT)));
        }
        return r.page(rows);
    }

    /** Open follow plans (self-buys published for copying, before their deadline), newest first. */
    List<Map<String, Object>> plans(StubServer.Req r, String name) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Order o : newest()) if (o.published && o.from == null && o.status == 2 && open(o) && owner(o).username.contains(name)) l.add(planRow(o, r));
        return l;
    }

    private Map<String, Object> planRow(Order o, StubServer.Req r) {
        Users.User a = owner(o);
        Stats st = stats(a.id);
        return m("serialNo", o.no, "userId", a.id, "userName", a.username, "imgUrl", r.abs(a.img), "lotteryName", o.lot.name,
                "description", o.get("description"), "stopTime", o.stop.format(Ref.TS), "passway", passway(o), "userAward", Users.r2(st.award),
                "copyUserCount", o.copies.stream().map(c -> c.user).distinct().count(), "copyMoney", o.copies.stream().mapToInt(c -> c.money).sum(),
                "minCopyMoney", minCopy(o), "money", o.money);
    }
}
