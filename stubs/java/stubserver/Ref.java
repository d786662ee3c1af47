// Stand-in for the app's backend (for tests and local runs): reference data read from the data file and
// what is computed from it: the issue schedule, random draws per closed issue, match lists, match results,
// the home page and the start-up/version/misc endpoints.
package stubserver;

import static stubserver.StubServer.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Builds a lottery table keyed by id from the data's "lotteries" array and an alias map for
 * per-play ids, then registers every reply handler with the server in its constructor. Issue
 * numbers and indices are derived from the current clock each time they are asked for, so nothing
 * about the schedule is stored. Draws and prize figures come from a Random seeded with the
 * hashCode of a string built from the lottery id and issue number, so the same issue gives the
 * same result on every call and every run. Match lists are rebuilt from the data on each call,
 * with their days offset from today.
 */
final class Ref {
    static final DateTimeFormatter D8 = f("yyyyMMdd"), TS = f("yyyyMMddHHmmss"), DT = f("yyyy-MM-dd HH:mm:ss"),
            DM = f("yyyy-MM-dd HH:mm"), DAY = f("yyyy-MM-dd"), BD = f("yyMMdd"), M12 = f("yyyyMMddHHmm");
    static final List<String> BF = Arrays.asList(("1:0,2:0,2:1,3:0,3:1,3:2,4:0,4:1,4:2,5:0,5:1,5:2,胜其他,"
            + "0:0,1:1,2:2,3:3,平其他,0:1,0:2,1:2,0:3,1:3,2:3,0:4,1:4,2:4,0:5,1:5,2:5,负其他").split(","));
    static final List<String> BQC = Arrays.asList("33", "31", "30", "13", "11", "10", "03", "01", "00");
    static final LocalTime CLOSE = LocalTime.of(20, 0);
    static final LocalDateTime EPOCH = LocalDateTime.of(1970, 1, 1, 0, 0);

    static DateTimeFormatter f(String p) { return DateTimeFormatter.ofPattern(p); }

    /** A lottery; sched: day (closes 20:00 daily), fast (every 10 minutes), jc/lq/bd (matches), wc. */
    static final class Lot {
        int c, id, status = 1, drawOf;
        String name, msg, sched, draw;
        JsonArray prizes;
    }

    static final class Issue {
        String no;
        int id;
        LocalDateTime stop;
    }

    static final class Match {
        JsonObject j;
        LocalDate day;
        int idx;
        LocalDateTime start, stop;
        String key, code;

        String s(String k) { return j.get(k).getAsString(); }

        boolean done() { return j.has("score"); }
    }

    final StubServer s;
    final JsonObject d;
    final Map<Integer, Lot> lots = new LinkedHashMap<>();
    final Map<Integer, Integer> alias = new HashMap<>();

    Ref(StubServer s) {
        this.s = s;
        d = s.data;
        for (JsonElement e : d.getAsJsonArray("lotteries")) {
            Lot l = StubServer.GSON.fromJson(e, Lot.class);
            lots.put(l.id, l);
        }
        d.getAsJsonObject("alias").entrySet().forEach(e -> alias.put(Integer.valueOf(e.getKey()), e.getValue().getAsInt()));
        s.on("startup", r -> m("imgUrl", r.abs("img/startup.png"), "title", ver("title")));
        s.on("user/appVersion", r -> m("current_version", ver("name"), "current_versionid", d.getAsJsonObject("version").get("id").getAsInt(),
                "update_url", r.abs("h5/help"), "current_versiontitle", ver("title"), "update_desc", ver("desc")));
        s.on("queryImgUrlList", r -> m("imgUrlList", avatars(r)));
        s.on("h5/link", r -> m("link", r.abs("h5/help")));
        s.on("h5/help", r -> StubServer.page("帮助中心", "<p>" + d.get("help").getAsString() + "</p>"));
        s.on("h5/about", r -> StubServer.page("关于我们", "<p>" + ver("title") + " " + ver("name") + "</p>"));
        s.on("html/activity.jsp", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : d.getAsJsonArray("banners")) {
                JsonArray a = e.getAsJsonArray();
                b.append("<p><a href=\"").append(a.get(1).getAsString()).append("\">").append(a.get(3).getAsString()).append("</a></p>");
            }
            return StubServer.page("活动中心", b.toString());
        });
        s.on("html/live.html", r -> {
            StringBuilder b = new StringBuilder();
            for (String kind : new String[]{"football", "basketball"}) {
                for (Match x : matches(kind)) {
                    if (!x.day.equals(LocalDate.now())) continue;
                    b.append("<p>").append(x.s("lg")).append(" ").append(x.start.format(f("HH:mm"))).append(" ").append(x.s("h"))
                            .append(" ").append(x.done() ? x.s("score") : "VS").append(" ").append(x.s("g")).append("</p>");
                }
            }
            return StubServer.page("即时比分", b.toString());
        });
        s.on("h5/agreement", r -> StubServer.page("用户协议", "<p>" + d.get("help").getAsString() + "</p>"));
        s.on("h5/rule", r -> {
            for (Lot l : lots.values()) {
                if (l.c != r.i("cpId", 0)) continue;
                StringBuilder b = new StringBuilder("<p>" + l.msg + "</p>");
                if (l.prizes != null) for (JsonElement e : l.prizes) b.append("<p>").append(e.getAsJsonArray().get(0).getAsString()).append("</p>");
                return StubServer.page(l.name + "玩法规则", b.toString());
            }
            throw new StubServer.Fail("彩种不存在");
        });
        s.on("core/lottery/ticketBaseList", r -> m("list", list(d.getAsJsonArray("channels"), c -> m("tdId", c.get(0).getAsInt(), "tdName", c.get(1).getAsString()))));
        s.on("lottery/lottery_list", this::home);
        s.on("lottery/query_cur_issue", r -> entry(lot(r.i("lotteryId", 0))));
        s.on("lottery/footballggData", r -> matchReply(groups(onSale("football"), this::footballRow), null));
        s.on("lottery/basketBallData", r -> matchReply(groups(onSale("basketball"), this::basketballRow), null));
        s.on("lottery/bjdcGGData", r -> matchReply(groups(onSale("beidan"), this::beidanRow), cur(lot(301)).no));
        s.on("lottery/lotZcData", this::sfcReply);
        s.on("lottery/championAndSecond", r -> {
            int st = wcStop().isAfter(LocalDateTime.now()) ? 0 : 1;
            JsonObject wc = d.getAsJsonObject("worldcup");
            return m("championMatchData", list(wc.getAsJsonArray("champion"), t -> m("teamId", t.get(0).getAsInt(), "teamName", t.get(1).getAsString(),
                            "teamLogo", r.abs("img/team/" + t.get(0).getAsInt() + ".png"), "matchSp", t.get(2).getAsString(), "matchStatus", st)),
                    "championSecondMatchData", list(wc.getAsJsonArray("pairs"), t -> m("teamId", t.get(0).getAsInt(), "teamNameOne", t.get(1).getAsString(),
                            "teamLogoOne", r.abs("img/team/p" + t.get(0).getAsInt() + "a.png"), "teamNameTwo", t.get(2).getAsString(),
                            "teamLogoTwo", r.abs("img/team/p" + t.get(0).getAsInt() + "b.png"), "matchSp", t.get(3).getAsString(), "matchStatus", st)));
        });
        s.on("lottery/issue_notify_list", r -> m("drawList", drawNotice()));
        s.list("lottery/issue_notify", r -> {
            Lot l = lot(r.i("lotteryId", 0));
            if (l.draw == null) throw new StubServer.Fail("该彩种无开奖号码");
            long c = curIdx(l);
            List<Map<String, Object>> out = new ArrayList<>();
            for (long k = 0; k < 50; k++) out.add(drawInfo(l, issue(l, c - 1 - k)));
            return r.page(out);
        });
        s.list("lottery/footballDraw", r -> groups(done("football", r.s("matchTime")), this::footballDrawRow));
        s.list("lottery/basketBallDraw", r -> groups(done("basketball", r.s("matchTime")), this::basketballDrawRow));
        s.on("lottery/bjdcDrawIssue", r -> {
            Lot bd = lot(301);
            List<String> l = new ArrayList<>();
            for (int k = 1; k <= 7; k++) l.add(issue(bd, curIdx(bd) - k).no);
            return m("issuelist", l, "count", l.size(), "issue", Integer.parseInt(l.get(0)));
        });
        s.list("lottery/bjdcDraw", r -> {
            LocalDate day;
            try {
                day = LocalDate.parse(r.s("issue"), BD);
            } catch (java.time.format.DateTimeParseException e) {
                throw new StubServer.Fail("期号错误");
            }
            return groups(done("football").stream().filter(m -> m.day.equals(day)).collect(Collectors.toList()), this::beidanDrawRow);
        });
    }

    private String ver(String k) { return d.getAsJsonObject("version").get(k).getAsString(); }

    List<String> avatars(StubServer.Req r) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < d.get("avatars").getAsInt(); i++) l.add(r.abs("img/avatar/" + i + ".png"));
        return l;
    }

    static <T> List<T> list(JsonArray a, Function<JsonArray, T> f) {
        List<T> l = new ArrayList<>();
        for (JsonElement e : a) l.add(f.apply(e.getAsJsonArray()));
        return l;
    }

    /** The lottery for a server id; per-play ids (e.g. 502 football score) map to their lottery. */
    Lot lot(int id) {
        Lot l = lots.get(alias.getOrDefault(id, id));
        if (l == null) throw new StubServer.Fail("彩种不存在");
        return l;
    }

    boolean channel(int tdId) {
        for (JsonElement e : d.getAsJsonArray("channels")) if (e.getAsJsonArray().get(0).getAsInt() == tdId) return true;
        return false;
    }

    // ---- issue schedule and draws ----

    long curIdx(Lot l) {
        LocalDateTime n = LocalDateTime.now();
        if ("fast".equals(l.sched)) return ChronoUnit.MINUTES.between(EPOCH, n) / 10;
        return n.toLocalDate().toEpochDay() + ("bd".equals(l.sched) || n.toLocalTime().isBefore(CLOSE) ? 0 : 1);
    }

    Issue issue(Lot l, long idx) {
        Issue is = new Issue();
        is.id = (int) idx;
        if ("fast".equals(l.sched)) {
            LocalDateTime st = EPOCH.plusMinutes(idx * 10);
            is.stop = st.plusMinutes(10);
            is.no = st.format(D8) + StubServer.fmt("%03d", st.getHour() * 6 + st.getMinute() / 10 + 1);
        } else {
            LocalDate day = LocalDate.ofEpochDay(idx);
            boolean bd = "bd".equals(l.sched);
            is.stop = bd ? day.plusDays(1).atStartOfDay() : day.atTime(CLOSE);
            is.no = bd ? day.format(BD) : day.getYear() + StubServer.fmt("%03d", day.getDayOfYear());
        }
        return is;
    }

    Issue cur(Lot l) { return issue(l, curIdx(l)); }

    /** The draw of a closed issue, e.g. "01/05/12/20/28/33//07": "/" between balls, "//" between zones. */
    String draw(Lot l, String no) {
        Random r = new Random(((l.drawOf > 0 ? l.drawOf : l.id) + "/" + no).hashCode());
        Map<String, List<Integer>> pools = new HashMap<>();
        List<String> zones = new ArrayList<>();
        for (String z : l.draw.split("\\+")) {
            int n = Integer.parseInt(z.replaceAll("\\D.*", ""));
            char op = z.charAt(String.valueOf(n).length());
            String arg = z.substring(String.valueOf(n).length() + 1);
            List<String> balls = new ArrayList<>();
            if (op == 'c') {
                for (int i = 0; i < n; i++) balls.add(String.valueOf(arg.charAt(r.nextInt(arg.length()))));
            } else {
                int lo = Integer.parseInt(arg.split("-")[0]), hi = Integer.parseInt(arg.split("-")[1]);
                if (op == 'x') {
                    for (int i = 0; i < n; i++) balls.add(String.valueOf(lo + r.nextInt(hi - lo + 1)));
                } else {
                    List<Integer> pool = pools.computeIfAbsent(arg, k -> {
                        List<Integer> p = new ArrayList<>();
                        for (int i = lo; i <= hi; i++) p.add(i);
                        Collections.shuffle(p, r);
                        return p;
                    });
                    List<Integer> got = new ArrayList<>(pool.subList(0, n));
                    pool.subList(0, n).clear();
                    Collections.sort(got);
                    for (int b : got) balls.add(StubServer.fmt("%02d", b));
                }
            }
            zones.add(String.join("/", balls));
        }
        return String.join("//", zones);
    }

    Map<String, Object> drawInfo(Lot l, Issue is) {
        Random r = new Random((l.id + "#" + is.no).hashCode());
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; l.prizes != null && i < l.prizes.size(); i++) {
            JsonArray t = l.prizes.get(i).getAsJsonArray();
            long amount = t.get(1).getAsLong() > 0 ? t.get(1).getAsLong() : (long) (5_000_000 / Math.pow(8, i) * (0.6 + r.nextDouble()));
            int count = r.nextInt((int) Math.min(50_000, 2 + 2_000_000 / Math.max(amount, 1)));
            items.add(m("prizeItem", t.get(0).getAsString(), "number", String.valueOf(count), "prizeAmount", String.valueOf(amount)));
        }
        return m("issue", is.no, "issueId", is.id, "drawTime", is.stop.format(DT), "drawNumber", draw(l, is.no), "lotteryId", l.id,
                "clientLotteryId", l.c, "lotteryName", l.name, "saleTotal", String.valueOf(100_000_000L + r.nextInt(300_000_000)),
                "remainTotal", String.valueOf(200_000_000L + r.nextInt(800_000_000)), "items", items);
    }

    private List<Map<String, Object>> drawNotice() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Lot l : lots.values()) {
            if (l.status == 0) continue;
            if (l.draw != null) {
                Issue p = issue(l, curIdx(l) - 1);
                out.add(m("lotteryId", l.id, "clientLotteryId", l.c, "lotteryName", l.name, "issue", p.no, "issueId", p.id,
                        "drawTime", p.stop.format(DT), "drawNumber", draw(l, p.no)));
            } else if (!"wc".equals(l.sched)) {
                List<Match> done = done("lq".equals(l.sched) ? "basketball" : "football");
                if (done.isEmpty()) continue;
                Match x = done.get(0);
                String handicap = "lq".equals(l.sched) ? num(x.j.get("rf").getAsDouble()) : x.s("rq");
                out.add(m("lotteryId", l.id, "clientLotteryId", l.c, "lotteryName", l.name, "issue", x.day.format("bd".equals(l.sched) ? BD : D8),
                        "issueId", x.day.toEpochDay(), "drawTime", x.start.format(DT), "drawNumber", x.s("h") + "/" + handicap + "/" + x.s("g") + "/" + x.s("score")));
            }
        }
        return out;
    }

    // ---- home page and current issues ----

    private Object home(StubServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Lot l : lots.values()) list.add(entry(l));
        List<String> banners = list(d.getAsJsonArray("banners"), b -> "1|" + r.abs(b.get(0).getAsString()) + "|"
                + (b.get(1).getAsString().startsWith("98239") ? b.get(1).getAsString() : r.abs(b.get(1).getAsString()))
                + "|" + b.get(2).getAsInt() + "|" + b.get(3).getAsString());
        List<Map<String, Object>> plans = s.orders.plans(r, "");
        return m("list", list, "urlAddress", banners, "noticeList", s.orders.winners(), "noticeListUrl", "",
                "copySchemeList", plans.subList(0, Math.min(1, plans.size())));
    }

    /** One home-list entry, also the reply of query_cur_issue: current issue, last draw, time left. */
    Map<String, Object> entry(Lot l) {
        Map<String, Object> e = m("clientLotteryId", l.c, "lotteryId", l.id, "lotteryName", l.name, "message", l.msg, "tag", l.sched, "status", l.status);
        LocalDateTime stop = null;
        if ("wc".equals(l.sched)) {
            stop = wcStop();
        } else if (l.sched.length() == 2) {
            List<Match> on = onSale("lq".equals(l.sched) ? "basketball" : "bd".equals(l.sched) ? "beidan" : "football");
            Issue c = cur(l);
            e.put("issue", "bd".equals(l.sched) ? c.no : LocalDate.now().format(D8));
            e.put("issueId", c.id);
            if (on.isEmpty()) e.put("status", 0);
            else stop = on.get(0).stop;
        } else {
            Issue c = cur(l);
            e.put("issue", c.no);
            e.put("issueId", c.id);
            stop = c.stop;
            if (l.draw != null) {
                Issue p = issue(l, c.id - 1);
                e.put("drawIssue", p.no);
                e.put("drawNumber", draw(l, p.no));
            }
        }
        if (stop != null) {
            e.put("stopTime", Long.parseLong(stop.format(TS)));
            e.put("remainTime", (int) Math.min(Integer.MAX_VALUE, Math.max(0, Duration.between(LocalDateTime.now(), stop).toMillis())));
        }
        return e;
    }

    LocalDateTime wcStop() { return LocalDate.now().plusDays(d.getAsJsonObject("worldcup").get("stopDays").getAsInt()).atTime(CLOSE); }

    /** World-cup selections by id: team names (512) or "oneVStwo" pairs (513). */
    Map<Integer, String> wcTeams(int lotteryId) {
        Map<Integer, String> m = new HashMap<>();
        JsonObject wc = d.getAsJsonObject("worldcup");
        for (JsonElement e : wc.getAsJsonArray(lotteryId == 513 ? "pairs" : "champion")) {
            JsonArray t = e.getAsJsonArray();
            m.put(t.get(0).getAsInt(), lotteryId == 513 ? t.get(1).getAsString() + "VS" + t.get(2).getAsString() : t.get(1).getAsString());
        }
        return m;
    }

    // ---- matches ----

    /** All matches of a kind (football, basketball, beidan); dates are relative to today. */
    List<Match> matches(String kind) {
        List<Match> out = new ArrayList<>();
        Map<Integer, Integer> perDay = new HashMap<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : d.getAsJsonArray(kind)) {
            Match m = new Match();
            m.j = e.getAsJsonObject();
            int dd = m.j.get("d").getAsInt();
            m.day = today.plusDays(dd);
            m.idx = perDay.merge(dd, 1, Integer::sum);
            m.start = m.day.atTime(LocalTime.parse(m.s("t")));
            m.stop = m.start.minusMinutes(10);
            int no = "basketball".equals(kind) ? 300 + m.idx : m.idx;
            m.key = "beidan".equals(kind) ? String.valueOf(out.size() + 1) : m.day.format(D8) + StubServer.fmt("%03d", no);
            m.code = week(m.day) + StubServer.fmt("%03d", no);
            out.add(m);
        }
        return out;
    }

    List<Match> onSale(String kind) {
        LocalDateTime now = LocalDateTime.now();
        return matches(kind).stream().filter(m -> !m.done() && m.stop.isAfter(now)).sorted(Comparator.comparing(m -> m.start)).collect(Collectors.toList());
    }

    List<Match> done(String kind) { return done(kind, ""); }

    /** Finished matches, newest first; a date in any format (e.g. 2024-05-01) keeps only that day. */
    private List<Match> done(String kind, String date) {
        String day = date.replaceAll("\\D", "");
        return matches(kind).stream().filter(m -> m.done() && (day.length() < 8 || m.day.format(D8).equals(day.substring(0, 8))))
                .sorted(Comparator.comparing((Match m) -> m.start).reversed()).collect(Collectors.toList());
    }

    static String week(LocalDate d) { return "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1); }

    static String num(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    private List<Map<String, Object>> groups(List<Match> ms, Function<Match, Map<String, Object>> row) {
        Map<LocalDate, List<Map<String, Object>>> g = new LinkedHashMap<>();
        for (Match m : ms) g.computeIfAbsent(m.day, k -> new ArrayList<>()).add(row.apply(m));
        List<Map<String, Object>> out = new ArrayList<>();
        g.forEach((day, rows) -> out.add(m("deployTime", day.format(DAY) + " " + week(day), "issue", day.format(D8), "matchInfo", rows)));
        return out;
    }

    private Map<String, Object> matchReply(List<Map<String, Object>> groups, String issue) {
        LinkedHashSet<String> leagues = new LinkedHashSet<>();
        for (Map<String, Object> g : groups) {
            if (issue != null) g.put("issue", issue);
            for (Object o : (List<?>) g.get("matchInfo")) leagues.add((String) StubServer.cast(o).get("leagueName"));
        }
        return m("matchData", groups, "matchInfo", List.of(), "league", new ArrayList<>(leagues));
    }

    private Map<String, Object> footballRow(Match x) {
        String[] plays = {"spf", "rqspf", "zjq", "bqc", "bf"};
        String[] singles = {"singleSpfSp", "singleRqspfSp", "singleZjqSp", "singleBqcSp", "singleBfSp"};
        Map<String, Object> r = m("againstId", Long.parseLong(x.key), "againsthNum", x.code, "changCi", String.valueOf(x.idx), "issue", x.day.format(D8),
                "leagueName", x.s("lg"), "leagueColor", x.s("col"), "hostTeam", x.s("h"), "guestTeam", x.s("g"), "hostTeamRankings", x.s("hr"),
                "guestTeamRankings", x.s("gr"), "concedeNum", x.s("rq"), "sellStopTime", x.stop.format(TS), "matchDate", x.day.format(DAY),
                "matchTime", x.start.format(f("HH:mm")), "passStatus", "1|1|1|1|1", "processStatus", 1);
        for (int i = 0; i < plays.length; i++) {
            r.put(plays[i] + "Sp", x.s(plays[i]));
            r.put(singles[i], x.s("single").charAt(i) == '1' ? x.s(plays[i]) : "");
        }
        return r;
    }

    private Map<String, Object> basketballRow(Match x) {
        return m("matchCode", x.key, "teamId", x.code, "hostName", x.s("h"), "guestName", x.s("g"), "leagueName", x.s("lg"), "color", x.s("col"),
                "deployTime", x.start.format(DM), "sellStopTime", x.stop.format(TS), "matchDate", x.day.format(DAY), "weekDay", x.day.getDayOfWeek().getValue(), "rangFen", x.j.get("rf").getAsDouble(), "basePoint", x.j.get("dx").getAsDouble(),
                "singleSfSp", x.s("sf"), "singleRfSfSp", x.s("rfsf"), "singleDxfSp", x.s("dxf"), "singleSfcSp", x.s("sfc"),
                "singleStatus", x.s("single"), "passStatus", "1|1|1|1");
    }

    private Map<String, Object> beidanRow(Match x) {
        return m("mathNum", Integer.parseInt(x.key), "leagueName", x.s("lg"), "matchcolor", x.s("col"), "hostTeam", x.s("h"), "guestTeam", x.s("g"), "rangQiuShu", x.s("rq"), "matchTime", Long.parseLong(x.start.format(TS)),
                "deployTime", x.start.format(DM), "rangqiuSp", x.s("spf"), "zongjinqiuSp", x.s("zjq"), "banquanchangSp", x.s("bqc"),
                "bifenSp", x.s("bf"), "shangxiapanSp", x.s("sxds"), "isCanDan", true, "buttonNum", 3);
    }

    private Object sfcReply(StubServer.Req r) {
        Lot l = lot(r.i("lotteryId", 102));
        if (l.status == 0 || !"day".equals(l.sched) || l.draw == null || !l.draw.startsWith("14")) throw new StubServer.Fail("该彩种暂停销售");
        Issue c = cur(l);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<JsonArray> sfc = list(d.getAsJsonArray("sfc"), a -> a);
        for (int i = 0; i < sfc.size(); i++) {
            JsonArray a = sfc.get(i);
            String[] sp = a.get(3).getAsString().split("\\|");
            rows.add(m("againstId", Long.parseLong(c.no + StubServer.fmt("%02d", i + 1)), "changCi", String.valueOf(i + 1), "leagueName", a.get(0).getAsString(),
                    "leagueColor", "", "matchDate", c.stop.plusDays(1).format(f("MM-dd")), "hostTeam", a.get(1).getAsString(), "guestTeam", a.get(2).getAsString(),
                    "hostTeamRankings", "", "guestTeamRankings", "", "shengSp", sp[0], "pingSp", sp[1], "fuSp", sp[2], "passStatus", "", "concedeNum", "0"));
        }
        return matchReply(new ArrayList<>(List.of(m("issue", c.no, "sellStopTime", c.stop.format(DM), "deployTime", c.stop.format(DAY), "matchInfo", rows))), null);
    }

    // ---- results ----

    static int[] goals(String score) {
        String[] a = score.split(":");
        return new int[]{Integer.parseInt(a[0].trim()), Integer.parseInt(a[1].trim())};
    }

    static String wdl(int a, int b) { return a > b ? "3" : a == b ? "1" : "0"; }

    static String word(String wdl) { return "3".equals(wdl) ? "胜" : "1".equals(wdl) ? "平" : "负"; }

    /** A finished football match's results per play code: 501 spf, 511 handicap spf, 503 goals, 504 half/full, 502 score. */
    static Map<String, String> footballResults(Match x) {
        int[] f = goals(x.s("score")), h = goals(x.s("half"));
        String bf = BF.contains(x.s("score")) ? x.s("score") : f[0] > f[1] ? "胜其他" : f[0] == f[1] ? "平其他" : "负其他";
        Map<String, String> r = new LinkedHashMap<>();
        r.put("501", wdl(f[0], f[1]));
        r.put("511", wdl(f[0] + Integer.parseInt(x.s("rq").replace("+", "")), f[1]));
        r.put("503", String.valueOf(Math.min(7, f[0] + f[1])));
        r.put("504", wdl(h[0], h[1]) + wdl(f[0], f[1]));
        r.put("502", bf);
        return r;
    }

    private static String sp(String odds, int idx) {
        String[] a = odds.split("\\|");
        return idx >= 0 && idx < a.length ? a[idx] : "0.00";
    }

    private Map<String, Object> footballDrawRow(Match x) {
        Map<String, String> res = footballResults(x);
        return m("matchCode", x.code, "matchTime", x.start.format(DM), "leagueName", x.s("lg"),
                "hostName", x.s("h"), "guestName", x.s("g"), "rate", x.s("rq"), "lastScore", x.s("score"), "halfScore", x.s("half"),
                "spfResult", res.get("501"), "spfSp", sp(x.s("spf"), "310".indexOf(res.get("501"))),
                "rqspfResult", res.get("511"), "rqSpfSp", sp(x.s("rqspf"), "310".indexOf(res.get("511"))),
                "zjqResult", res.get("503"), "zjqSp", sp(x.s("zjq"), Integer.parseInt(res.get("503"))),
                "bqcResult", res.get("504"), "bqcSp", sp(x.s("bqc"), BQC.indexOf(res.get("504"))),
                "bfResult", res.get("502"), "bfSp", sp(x.s("bf"), BF.indexOf(res.get("502"))));
    }

    private Map<String, Object> basketballDrawRow(Match x) {
        int[] sc = goals(x.s("score"));
        double rf = x.j.get("rf").getAsDouble(), dx = x.j.get("dx").getAsDouble();
        int diff = Math.abs(sc[0] - sc[1]);
        String band = diff > 25 ? "26+" : ((diff - 1) / 5 * 5 + 1) + "-" + ((diff - 1) / 5 * 5 + 5);
        return m("teamId", x.code, "leagueName", x.s("lg"), "matchDate", x.start.format(M12), "hostName", x.s("h"),
                "guestName", x.s("g"), "lastScore", sc[1] + ":" + sc[0], "sfggResult", sc[0] > sc[1] ? "主胜" : "主负",
                "rfsfggResult", "让分主" + (sc[0] + rf > sc[1] ? "胜" : "负") + (rf > 0 ? "+" : "") + num(rf),
                "dxfggResult", (sc[0] + sc[1] > dx ? "大" : "小") + num(dx), "sfcggResult", (sc[0] > sc[1] ? "主胜" : "客胜") + band);
    }

    private Map<String, Object> beidanDrawRow(Match x) {
        Map<String, String> res = footballResults(x);
        int[] f = goals(x.s("score")), h = goals(x.s("half"));
        int total = f[0] + f[1];
        return m("mathNum", String.valueOf(x.idx), "matchName", x.s("lg"), "matchTime", x.start.format(DM), "mainDu", x.s("h"), "guestDu", x.s("g"),
                "bifen", x.s("score"), "shangbifen", h[0] + "-" + h[1], "rangQiuShu", x.s("rq"),
                "rangqiu", word(res.get("511")), "zongjinqiu", String.valueOf(total), "shangxiapan", (total >= 3 ? "上" : "下") + (total % 2 == 1 ? "单" : "双"),
                "banquanchang", word(wdl(h[0], h[1])) + word(wdl(f[0], f[1])));
    }
}
