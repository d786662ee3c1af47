// Stand-in for the app's backend (for tests and local runs): accounts and sessions, the SMS gateway's codes,
// money (balance, bonus money, coupons, fund ledger, recharge orders, withdrawals), follows, tips, sign-in
// and the promotion (agent) tree with its commissions. All state is in memory.
package stubserver;

import static stubserver.StubServer.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Users {
    static final class User {
        int id, grade, points;
        Integer parent;
        String username, mobile = "", password, img = "", realName = "", identify = "", bankName = "", bankAccount = "";
        double balance, handsel;
        boolean mobileBind;
        LocalDateTime reg = LocalDateTime.now();
        final Map<String, Double> rebate = new LinkedHashMap<>();
        final Set<LocalDate> signs = new TreeSet<>();
        final Set<String> parcels = new HashSet<>();
    }

    /** A fund-ledger row; type 9999 purchase, 1006 prize, 1013 recharge, 1002 withdrawal, others tips/commissions/refunds. */
    static final class Fund {
        int user;
        String type, desc, serialNo;
        double amount, balance;
        boolean in;
        LocalDateTime time = LocalDateTime.now();
    }

    static final class Coupon {
        int id, user, status;
        double value;
        long created, stop;
        String remark;
    }

    static final class Tip {
        int from, to;
        double money;
        String info;
        LocalDateTime time = LocalDateTime.now();
    }

    /** A commission paid to an agent for a downline purchase. */
    static final class Comm {
        int agent, buyer;
        String serialNo, issue;
        double buy, amount, balance;
        LocalDateTime time = LocalDateTime.now();
    }

    static final class Recharge {
        String no;
        int user, money;
        boolean paid;
    }

    private static final SecureRandom RND = new SecureRandom();
    final StubServer s;
    final Map<Integer, User> byId = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Fund> funds = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Tip> tips = new ArrayList<>();
    final List<Comm> comms = new ArrayList<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();
    final Set<String> follows = new LinkedHashSet<>();
    private int nextId = 10000;

    Users(StubServer s) {
        this.s = s;
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = add(j.get("username").getAsString(), j.get("mobile").getAsString(), j.get("password").getAsString(),
                    j.has("parent") ? j.get("parent").getAsInt() : null, j.get("id").getAsInt());
            u.mobileBind = true;
            if (j.has("grade")) u.grade = j.get("grade").getAsInt();
            if (j.has("balance")) u.balance = j.get("balance").getAsDouble();
            if (j.has("rebate")) for (JsonElement r : j.getAsJsonArray("rebate")) putRebate(u, r.getAsString());
        }
        accountRoutes();
        moneyRoutes();
        socialRoutes();
        unionRoutes();
    }

    // ---- helpers ----

    static StubServer.Fail fail(String m) { return new StubServer.Fail(m); }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return StubServer.fmt("%.2f", v); }

    static String mask(String v) { return v == null || v.length() < 4 ? "" : v.substring(0, v.length() - 4) + "****"; }

    static String code6() { return StubServer.fmt("%06d", RND.nextInt(1_000_000)); }

    private User add(String name, String mobile, String password, Integer parent, int id) {
        User u = new User();
        u.id = id;
        nextId = Math.max(nextId, id + 1);
        u.username = name;
        u.mobile = mobile;
        u.password = password;
        u.parent = parent;
        byId.put(id, u);
        return u;
    }

    User user(int id) {
        User u = byId.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    User bySession(String session) {
        Integer id = session == null ? null : sessions.get(session);
        return id == null ? null : byId.get(id);
    }

    private User byName(String name) {
        for (User u : byId.values()) if (u.username.equals(name)) return u;
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : byId.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** The account a login name stands for: a username, else a mobile. */
    private User byLogin(String name) {
        User u = byName(name);
        return u != null ? u : byMobile(name);
    }

    private String session(User u) {
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < 16; i++) t.append(Integer.toHexString(RND.nextInt(16)));
        String sess = u.id + "|" + t;
        sessions.put(sess, u.id);
        return sess;
    }

    private static void checkMobile(String m) {
        if (!m.matches("1\\d{10}")) throw fail("手机号码格式不正确");
    }

    /** Codes are kept per mobile and purpose (reg, bind, forget). */
    private void sendCode(String mobile, String purpose) {
        String c = code6();
        codes.put(purpose + ":" + mobile, c);
        s.sms(mobile, c);
    }

    private boolean codeOk(String mobile, String purpose, String code, boolean consume) {
        boolean ok = !code.isEmpty() && code.equals(codes.get(purpose + ":" + mobile));
        if (ok && consume) codes.remove(purpose + ":" + mobile);
        return ok;
    }

    private static void checkPassword(String p) {
        if (p.length() < 6 || p.length() > 15) throw fail("密码长度为6-15位");
    }

    private void checkName(String n, User self) {
        if (n.length() < 2 || n.length() > 16) throw fail("用户名长度为2-16位");
        User o = byName(n);
        if (o != null && o != self || n.matches("1\\d{10}") && byMobile(n) != null) throw fail("用户名已存在");
    }

    int vip(User u) {
        double spent = bought(u.id);
        int v = 0;
        for (JsonElement e : s.data.getAsJsonArray("vipLevels")) if (spent >= e.getAsDouble()) v++;
        return v;
    }

    boolean isFan(int fan, int of) { return follows.contains(fan + ">" + of); }

    int followState(int me, int other) {
        return !isFan(me, other) ? 0 : isFan(other, me) ? 2 : 1;
    }

    int count(Function<String[], Boolean> f) {
        int n = 0;
        for (String k : follows) if (f.apply(k.split(">"))) n++;
        return n;
    }

    int fans(int id) { return count(a -> a[1].equals(String.valueOf(id))); }

    int following(int id) { return count(a -> a[0].equals(String.valueOf(id))); }

    private List<Coupon> usable(User u) {
        long now = System.currentTimeMillis();
        return coupons.stream().filter(c -> c.user == u.id && c.status == 0 && c.stop > now).collect(Collectors.toList());
    }

    Map<String, Object> info(User u, String session, StubServer.Req r) {
        double in = 0, out = 0;
        boolean income = false;
        for (Fund f : funds) {
            if (f.user != u.id) continue;
            if (f.in) in += f.amount;
            if ("9999".equals(f.type)) out += f.amount;
            income |= "1030".equals(f.type) || "1020".equals(f.type) || "1031".equals(f.type);
        }
        return m("clientUserSession", session, "username", u.username, "balance", money(u.balance), "handsel", money(u.handsel),
                "vip", String.valueOf(vip(u)), "grade", u.grade, "name", u.realName, "realName", u.realName, "mobile", mask(u.mobile),
                "isMobileBind", u.mobileBind, "bindingIdentify", !u.identify.isEmpty(), "identify", mask(u.identify),
                "isBankBind", !u.bankAccount.isEmpty(), "bankAccount", mask(u.bankAccount), "bankName", u.bankName, "cardAccount", u.bankName,
                "imgUrl", r.abs(u.img), "followCount", following(u.id), "fansCount", fans(u.id), "sumPoint", u.points,
                "couponSum", usable(u).size(), "capitalIn", r2(in), "capitalConsume", r2(out), "isPrize", s.orders.hasWon(u.id), "isIncome", income);
    }

    // ---- money ----

    private void ledger(User u, String type, String desc, double amount, boolean in, String serialNo) {
        Fund f = new Fund();
        f.user = u.id;
        f.type = type;
        f.desc = desc;
        f.amount = r2(amount);
        f.in = in;
        f.serialNo = serialNo;
        f.balance = r2(u.balance + u.handsel);
        funds.add(f);
    }

    void credit(User u, double amount, String type, String desc, String serialNo) {
        if (amount <= 0) return;
        u.balance = r2(u.balance + amount);
        ledger(u, type, desc, amount, true, serialNo);
    }

    /** Takes withdrawable money (balance only). */
    void debit(User u, double amount, String type, String desc, String serialNo) {
        if (amount <= 0) throw fail("金额必须大于0");
        if (amount > u.balance + 1e-9) throw fail("余额不足");
        u.balance = r2(u.balance - amount);
        ledger(u, type, desc, amount, false, serialNo);
    }

    /** Pays a purchase: the coupon first, then bonus money, then balance. Returns the cash part. */
    double pay(User u, double due, int couponId, String desc, String serialNo) {
        Coupon c = null;
        if (couponId > 0) {
            c = usable(u).stream().filter(x -> x.id == couponId).findFirst().orElseThrow(() -> fail("优惠券不可用"));
        }
        double rest = r2(due - (c == null ? 0 : Math.min(c.value, due)));
        if (rest > u.balance + u.handsel + 1e-9) throw fail("余额不足");
        double h = Math.min(u.handsel, rest);
        u.handsel = r2(u.handsel - h);
        u.balance = r2(u.balance - (rest - h));
        if (c != null) c.status = 1;
        if (rest > 0) ledger(u, "9999", desc, rest, false, serialNo);
        return rest;
    }

    /** Commission up the agent chain: each agent gets its rebate rate minus the rate below it. */
    void commission(User buyer, double paid, int lotteryId, String issue, String serialNo) {
        String key = String.valueOf(s.ref.lot(lotteryId).id);
        double below = buyer.rebate.getOrDefault(key, 0.0);
        for (User a = buyer.parent == null ? null : byId.get(buyer.parent); a != null; a = a.parent == null ? null : byId.get(a.parent)) {
            double rate = a.grade == 0 ? 0 : a.rebate.getOrDefault(key, 0.0);
            if (rate <= below) continue;
            double amount = r2(paid * (rate - below) / 100);
            below = rate;
            if (amount <= 0) continue;
            credit(a, amount, "1030", "推广佣金", serialNo);
            Comm c = new Comm();
            c.agent = a.id;
            c.buyer = buyer.id;
            c.serialNo = serialNo;
            c.issue = issue;
            c.buy = paid;
            c.amount = amount;
            c.balance = r2(a.balance + a.handsel);
            comms.add(c);
        }
    }

    Coupon coupon(User u, double value, String remark) {
        Coupon c = new Coupon();
        c.id = coupons.size() + 1;
        c.user = u.id;
        c.value = value;
        c.remark = remark;
        c.created = System.currentTimeMillis();
        c.stop = c.created + s.data.get("couponDays").getAsLong() * 86_400_000L;
        coupons.add(c);
        return c;
    }

    boolean payRecharge(String no) {
        Recharge rc = recharges.get(no);
        if (rc == null || rc.paid) return false;
        rc.paid = true;
        credit(user(rc.user), rc.money, "1013", "充值", no);
        return true;
    }

    private JsonObject payMethod(String type) {
        for (JsonElement e : s.data.getAsJsonArray("pay")) if (e.getAsJsonObject().get("payUrlType").getAsString().equals(type)) return e.getAsJsonObject();
        throw fail("充值方式不存在");
    }

    private static String putRebate(User u, String entry) {
        String[] kv = entry.trim().split("\\|");
        if (kv.length != 2 || !kv[0].matches("\\d+")) throw fail("返点格式错误");
        try {
            u.rebate.put(kv[0], Double.parseDouble(kv[1].replace("%", "")));
        } catch (NumberFormatException e) {
            throw fail("返点格式错误");
        }
        return kv[0];
    }

    private static List<String> rebates(User u) {
        List<String> l = new ArrayList<>();
        u.rebate.forEach((k, v) -> l.add(k + "|" + Ref.num(v)));
        return l;
    }

    // ---- routes ----

    private void accountRoutes() {
        s.on("user/sendMobile", r -> {
            String mobile = r.s("mobile");
            checkMobile(mobile);
            User owner = byMobile(mobile);
            if ("1".equals(r.s("businessType")) && owner != null) throw fail("该手机号已注册");
            if (!"1".equals(r.s("businessType")) && owner != null && owner != r.user) throw fail("该手机号已被绑定");
            sendCode(mobile, "1".equals(r.s("businessType")) ? "reg" : "bind");
            return m();
        });
        s.on("user/checkMobileVerifyCode", r -> {
            String mobile = r.s("mobile");
            if (r.user != null && codeOk(mobile, "bind", r.s("verifyCode"), true)) {
                User owner = byMobile(mobile);
                if (owner != null && owner != r.user) throw fail("该手机号已被绑定");
                r.user.mobile = mobile;
                r.user.mobileBind = true;
            } else if (!codeOk(mobile, "reg", r.s("verifyCode"), false)) {
                throw fail("验证码错误");
            }
            return m();
        });
        s.on("user/regByMobile", r -> {
            String mobile = r.s("mobile"), name = r.s("userName"), invite = r.s("inviteCode");
            checkMobile(mobile);
            if (byMobile(mobile) != null) throw fail("该手机号已注册");
            if (name.isEmpty()) name = "m-" + mobile;
            checkName(name, null);
            checkPassword(r.s("password"));
            Integer parent = null;
            if (!invite.isEmpty()) {
                if (!invite.matches("\\d{1,9}") || !byId.containsKey(Integer.parseInt(invite))) throw fail("邀请码不存在");
                parent = Integer.parseInt(invite);
            }
            if (!codeOk(mobile, "reg", r.s("verifyCode"), true)) throw fail("验证码错误");
            User u = add(name, mobile, r.s("password"), parent, nextId);
            u.mobileBind = true;
            return info(u, session(u), r);
        });
        s.on("user/login", r -> {
            String name = r.s("username");
            User u = byLogin(name);
            if (u == null || name.isEmpty() || !u.password.equals(r.s("password"))) throw fail("用户名或密码错误");
            return info(u, session(u), r);
        });
        s.on("user/get_forget_check_mobile", r -> {
            sendCode(forgetUser(r).mobile, "forget");
            return m();
        });
        s.on("user/get_forget_password", r -> {
            User u = forgetUser(r);
            if (!codeOk(u.mobile, "forget", r.s("verifyCode"), true)) throw fail("验证码错误");
            u.password = code6();
            s.sms(u.mobile, u.password);
            return m();
        });
        s.on("core/user/queryUserInfo", r -> info(r.me(), r.s("clientUserSession"), r));
        s.on("core/user/updatePassword", r -> {
            User u = r.me();
            if (!u.password.equals(r.s("password"))) throw fail("原密码错误");
            checkPassword(r.s("newPassword"));
            u.password = r.s("newPassword");
            return m();
        });
        s.on("core/user/updateUsername", r -> {
            User u = r.me();
            checkName(r.s("username"), u);
            u.username = r.s("username");
            return m();
        });
        s.on("core/user/updateImgUrl", r -> {
            User u = r.me();
            int i = r.i("imgUrl", -1);
            if (i < 0 || i >= s.data.get("avatars").getAsInt()) throw fail("头像不存在");
            u.img = "img/avatar/" + i + ".png";
            return m("url", r.abs(u.img));
        });
        s.on("POST core/user/updateImgUrl", r -> {
            User u = r.me();
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw fail("请选择图片");
            if (!r.s("size").isEmpty() && r.i("size", -1) != file.length) throw fail("图片上传不完整");
            String name = r.s("file.filename").isEmpty() ? r.s("name") : r.s("file.filename");
            String ext = name.matches(".*\\.(png|jpg|jpeg|gif|webp)$") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            u.img = "upload/" + u.id + "-" + (s.uploads.size() + 1) + ext;
            s.uploads.put(u.img, file);
            return m("url", r.abs(u.img));
        });
        s.on("core/user/bind_identify_name", r -> {
            User u = r.me();
            if (!u.identify.isEmpty()) throw fail("已完成实名认证");
            if (r.s("realName").length() < 2) throw fail("请输入真实姓名");
            if (!r.s("identityNumber").matches("\\d{17}[\\dXx]|\\d{15}")) throw fail("身份证号码格式不正确");
            u.realName = r.s("realName");
            u.identify = r.s("identityNumber").toUpperCase();
            return m();
        });
        s.on("core/user/bind_bank_card", r -> {
            User u = r.me();
            if (u.identify.isEmpty()) throw fail("请先完成实名认证");
            if (!u.bankAccount.isEmpty()) throw fail("已绑定银行卡");
            if (!r.s("accountName").equals(u.realName)) throw fail("开户名须与实名认证姓名一致");
            String bank = r.s("bankName"), acc = r.s("bankAccount");
            if (bank.isEmpty() || acc.isEmpty()) throw fail("请填写开户银行和账号");
            int digits = -1;
            for (JsonElement e : s.data.getAsJsonArray("banks")) if (e.getAsJsonArray().get(0).getAsString().equals(bank)) digits = e.getAsJsonArray().get(1).getAsInt();
            if (digits != 0 && !acc.matches(digits > 0 ? "\\d{12," + digits + "}" : "\\d{12,19}")) throw fail("银行卡号格式不正确");
            u.bankName = bank;
            u.bankAccount = acc;
            return m();
        });
    }

    private User forgetUser(StubServer.Req r) {
        User u = byLogin(r.s("username"));
        if (u == null || !u.mobile.equals(r.s("mobile"))) throw fail("用户名与手机号不匹配");
        return u;
    }

    private void moneyRoutes() {
        s.on("deposit/payControl", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int i = 0;
            for (JsonElement e : s.data.getAsJsonArray("pay")) {
                Map<String, Object> p = StubServer.cast(StubServer.GSON.fromJson(e, Map.class));
                if (p.containsKey("codeUrl")) p.put("codeUrl", r.abs((String) p.get("codeUrl")));
                p.put("payId", ++i);
                p.put("android", 1);
                l.add(p);
            }
            return m("payList", l);
        });
        s.on("core/deposit/zjAliPay", r -> {
            User u = r.me();
            JsonObject p = payMethod(r.s("payType"));
            int money = r.i("money", 0);
            double lo = p.get("lowerLimit").getAsDouble(), hi = p.get("upperLimit").getAsDouble();
            if (money <= 0 || money < lo || hi > 0 && money > hi) throw fail("充值金额超出该渠道限额");
            Recharge rc = new Recharge();
            rc.no = "R" + LocalDateTime.now().format(Ref.TS) + StubServer.fmt("%04d", recharges.size() + 1);
            rc.user = u.id;
            rc.money = money;
            recharges.put(rc.no, rc);
            String url = "124".equals(r.s("payType")) ? "out_trade_no=" + rc.no + "&total_amount=" + money + "&subject=recharge"
                    : r.abs("core/deposit/pay?orderNo=" + rc.no);
            return m("payUrl", url, "body", "账户充值" + money + "元", "token_id", rc.no);
        });
        s.on("core/deposit/pay", r -> {
            Recharge rc = recharges.get(r.s("orderNo"));
            if (rc == null) return StubServer.page("充值", "<p>订单不存在</p>");
            return StubServer.page("充值", "<p>订单号：" + rc.no + "</p><p>金额：" + rc.money + "元</p><p>状态：" + (rc.paid ? "已支付" : "未支付，等待支付结果") + "</p>");
        });
        s.on("deposit/notify", r -> {
            if (!payRecharge(r.s("orderNo"))) throw fail("订单不存在或已支付");
            return m();
        });
        s.on("h5/transfer", r -> StubServer.page("转账充值", "<p>请转账后联系客服，备注您的用户ID" + (r.user == null ? "" : "：" + r.user.id) + "。</p>"));
        s.on("core/user/withdraw_view", r -> {
            User u = r.me();
            return m("bankName", u.bankName, "bankAccount", mask(u.bankAccount), "accountName", u.realName, "identityNumber", mask(u.identify),
                    "canWithDrawMoney", u.balance);
        });
        s.on("core/user/withdraw", r -> {
            User u = r.me();
            if (u.identify.isEmpty() || u.bankAccount.isEmpty() || !u.mobileBind) throw fail("请先完成实名认证、绑定银行卡和手机");
            String acc = r.s("bankAccount");
            if (!acc.equals(u.bankAccount) && !acc.equals(mask(u.bankAccount)) || !r.s("bankName").equals(u.bankName)) throw fail("提现账户与绑定银行卡不符");
            double money = r.money("money");
            if (money < 5 || money != Math.rint(money)) throw fail("提现金额须为不少于5元的整数");
            debit(u, money, "1002", "提现", null);
            LocalDateTime now = LocalDateTime.now();
            return m("operateTime", now.format(Ref.DT), "willOperateTime", now.plusHours(2).format(Ref.DT), "bankOperateTime", now.plusDays(1).format(Ref.DT));
        });
        s.on("core/user/capital_detail", r -> {
            User u = r.me();
            String type = r.s("tradeType");
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = funds.size() - 1; i >= 0; i--) {
                Fund f = funds.get(i);
                if (f.user != u.id || !(type.isEmpty() || "0".equals(type) || type.equals(f.type))) continue;
                boolean scheme = f.serialNo != null && s.orders.byNo.containsKey(f.serialNo);
                l.add(m("tradeTypeDesc", f.desc, "tradeDate", f.time.format(Ref.DT), "tradeMoney", f.amount, "isIn", f.in ? 1 : 0,
                        "balance", f.balance, "isScheme", scheme ? 1 : 0, "serialNo", f.serialNo == null ? "" : f.serialNo));
            }
            return m("list", r.page(l));
        });
        s.on("core/user/user_coupon", r -> {
            long money = r.i("money", Integer.MAX_VALUE);
            return m("couponList", usable(r.me()).stream().filter(c -> c.value <= money).map(this::couponRow).collect(Collectors.toList()));
        });
        s.on("core/vip/home", r -> StubServer.page("VIP中心", "<p>VIP" + vip(r.me()) + "</p><p>积分：" + r.me().points + "</p>"));
        s.on("core/vip/record", r -> StubServer.page("积分记录", "<p>当前积分：" + r.me().points + "</p>"));
        s.on("core/deposit/chongzhi", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : s.data.getAsJsonArray("pay")) b.append("<p>").append(e.getAsJsonObject().get("payName").getAsString()).append("</p>");
            return StubServer.page("充值", b.toString());
        });
        s.on("core/user/coupon_list", r -> {
            StringBuilder b = new StringBuilder();
            for (Coupon c : coupons) if (c.user == r.me().id) b.append("<p>").append(c.value).append("元 ").append(c.remark).append(c.status == 1 ? "（已使用）" : "").append("</p>");
            return StubServer.page("我的彩金券", b.length() == 0 ? "<p>暂无彩金券</p>" : b.toString());
        });
    }

    private Map<String, Object> couponRow(Coupon c) {
        return m("id", c.id, "position", c.value, "createTime", c.created, "stopTime", c.stop,
                "status", c.status == 0 && c.stop <= System.currentTimeMillis() ? 2 : c.status, "remark", c.remark, "code", "C" + c.id, "type", 1);
    }

    private void socialRoutes() {
        s.on("core/user/addFollow", r -> {
            User u = r.me(), t = user(r.i("followerId", 0));
            if (t == u) throw fail("不能关注自己");
            if (!follows.add(u.id + ">" + t.id)) throw fail("已关注");
            return m();
        });
        s.on("core/user/cancelFollow", r -> {
            if (!follows.remove(r.me().id + ">" + r.i("followerId", 0))) throw fail("未关注该用户");
            return m();
        });
        s.on("core/user/getFollowList", r -> {
            User u = r.me();
            boolean fansList = r.i("type", 1) == 2;
            String name = r.s("name");
            List<Map<String, Object>> l = new ArrayList<>();
            for (String k : follows) {
                String[] a = k.split(">");
                int mine = Integer.parseInt(a[fansList ? 1 : 0]), other = Integer.parseInt(a[fansList ? 0 : 1]);
                User o = byId.get(other);
                if (mine != u.id || !o.username.contains(name)) continue;
                l.add(m("userId", o.id, "userNickName", o.username, "imgUrl", r.abs(o.img), "fansCount", fans(o.id), "followCount", following(o.id),
                        "state", followState(u.id, o.id), "fans", isFan(o.id, u.id), "vip", String.valueOf(vip(o))));
            }
            return m("followList", r.page(l));
        });
        s.on("core/user/addReward", r -> {
            User u = r.me(), t = user(r.i("targetId", 0));
            if (t == u) throw fail("不能打赏自己");
            double money = r2(r.money("bets"));
            debit(u, money, "1021", "打赏支出", null);
            credit(t, money, "1020", "打赏收入", null);
            Tip tip = new Tip();
            tip.from = u.id;
            tip.to = t.id;
            tip.money = money;
            tip.info = r.s("info");
            tips.add(tip);
            return m();
        });
        s.on("core/user/getRewardList", r -> {
            User u = r.me();
            boolean received = r.i("type", 1) == 1;
            List<Map<String, Object>> l = new ArrayList<>();
            Set<Integer> people = new HashSet<>();
            double sum = 0;
            for (int i = tips.size() - 1; i >= 0; i--) {
                Tip t = tips.get(i);
                if ((received ? t.to : t.from) != u.id) continue;
                User o = byId.get(received ? t.from : t.to);
                people.add(o.id);
                sum += t.money;
                l.add(m("userId", o.id, "imgUrl", r.abs(o.img), "userNickName", o.username, "info", t.info, "time", t.time.format(Ref.DT),
                        "money", t.money, "vip", String.valueOf(vip(o))));
            }
            return m("rewardVoList", r.page(l), "sumMoney", r2(sum), "people", people.size());
        });
        s.on("core/user/queryMemberSign", r -> {
            User u = r.me();
            YearMonth ym = YearMonth.now();
            List<String> days = u.signs.stream().filter(d -> YearMonth.from(d).equals(ym)).map(d -> StubServer.fmt("%02d", d.getDayOfMonth())).collect(Collectors.toList());
            List<Integer> parcels = new ArrayList<>();
            s.data.getAsJsonObject("signParcels").keySet().stream().sorted(Comparator.comparingInt(Integer::parseInt))
                    .forEach(k -> parcels.add(u.parcels.contains(ym + "-" + k) ? 1 : 0));
            return m("imgUrl", r.abs(u.img), "userName", u.username, "isSign", u.signs.contains(LocalDate.now()) ? 1 : 0, "monthTotal", days.size(),
                    "monthSign", days, "signParcel", parcels);
        });
        s.on("core/user/userSignInfo", r -> {
            User u = r.me();
            LocalDate today = LocalDate.now();
            if (!u.signs.add(today)) throw fail("今天已经签到过了");
            int streak = 0;
            while (u.signs.contains(today.minusDays(streak))) streak++;
            int point = 5 * Math.min(streak, 7);
            u.points += point;
            return m("point", point);
        });
        s.on("core/user/userSignParcel", r -> {
            User u = r.me();
            String days = String.valueOf(r.i("requestExist", 0));
            JsonObject gifts = s.data.getAsJsonObject("signParcels");
            if (!gifts.has(days)) throw fail("礼包不存在");
            YearMonth ym = YearMonth.now();
            long total = u.signs.stream().filter(d -> YearMonth.from(d).equals(ym)).count();
            if (total < Integer.parseInt(days)) throw fail("本月签到满" + days + "天才能领取");
            if (!u.parcels.add(ym + "-" + days)) throw fail("该礼包已领取");
            int money = gifts.get(days).getAsInt();
            coupon(u, money, "签到" + days + "天礼包");
            return m("money", money);
        });
    }

    private User child(User me, StubServer.Req r) {
        if (me.grade == 0) throw fail("您不是代理，无此权限");
        User c = user(r.i("userId", 0));
        if (c.parent == null || c.parent != me.id) throw fail("该用户不是您的下级");
        return c;
    }

    private double bought(int userId) {
        return funds.stream().filter(f -> f.user == userId && "9999".equals(f.type)).mapToDouble(f -> f.amount).sum();
    }

    private void unionRoutes() {
        s.on("core/union/tgyl", r -> {
            User u = r.me();
            List<User> subs = byId.values().stream().filter(c -> c.parent != null && c.parent == u.id).collect(Collectors.toList());
            double market = 0, hire = 0;
            int buyers = 0;
            for (User c : subs) {
                double b = bought(c.id);
                market += b;
                if (b > 0) buyers++;
            }
            for (Comm c : comms) if (c.agent == u.id) hire += c.amount;
            return m("userCount", subs.size(), "buyUserCount", buyers,
                    "sumMarketMoney", r2(market), "sumHireMoney", r2(hire), "hireMoney", 0.0, "hireMoneyToBancel", r2(hire), "rebateList", rebates(u));
        });
        s.on("core/union/getUnionMyUser", r -> {
            User u = r.me();
            String key = r.s("userName");
            List<Map<String, Object>> l = new ArrayList<>();
            List<User> subs = new ArrayList<>(byId.values());
            for (int i = subs.size() - 1; i >= 0; i--) {
                User c = subs.get(i);
                if (c.parent == null || c.parent != u.id || !(c.username.contains(key) || String.valueOf(c.id).equals(key))) continue;
                double comm = comms.stream().filter(x -> x.agent == u.id && x.buyer == c.id).mapToDouble(x -> x.amount).sum();
                l.add(m("userId", String.valueOf(c.id), "userNickName", c.username, "grade", String.valueOf(c.grade), "registerTime", c.reg.format(Ref.DT),
                        "commBetMoney", money(comm), "sumMarketMoney", money(bought(c.id)), "money", money(c.balance), "vip", String.valueOf(vip(c)), "imgUrl", r.abs(c.img), "rebateMap", rebates(c)));
            }
            return m("grade", String.valueOf(u.grade), "rebateList", rebates(u), "myUserList", r.page(l));
        });
        s.on("core/union/addUnionMyUser", r -> {
            User u = r.me();
            if (u.grade == 0) throw fail("您不是代理，无此权限");
            String mobile = r.s("mobile"), name = r.s("userName");
            checkMobile(mobile);
            if (byMobile(mobile) != null) throw fail("该手机号已注册");
            if (name.isEmpty()) name = "m-" + mobile;
            checkName(name, null);
            User c = add(name, mobile, code6(), u.id, nextId);
            s.sms(mobile, c.password);
            return m();
        });
        s.on("core/union/doDownRecharge", r -> {
            User u = r.me(), c = child(u, r);
            if (!u.password.equals(r.s("password"))) throw fail("登录密码错误");
            if (!r.s("card").isEmpty() && !r.s("card").equalsIgnoreCase(u.identify)) throw fail("身份证号码不正确");
            double money = r2(r.money("bets"));
            debit(u, money, "1015", "给下级充值", null);
            credit(c, money, "1013", "上级代充", null);
            return m();
        });
        s.on("core/union/doDownRebate", r -> {
            User u = r.me(), c = child(u, r);
            int g = r.i("grade", -1);
            boolean ok = g == 0 || u.grade == 88 && (g == 1 || g == 2) || u.grade == 1 && g == 2;
            if (!ok) throw fail("不能设置该代理等级");
            User tmp = new User();
            for (String e : r.s("rebate").split("[,#;]")) {
                if (e.trim().isEmpty()) continue;
                String k = putRebate(tmp, e);
                if (tmp.rebate.get(k) > u.rebate.getOrDefault(k, 0.0)) throw fail("下级返点不能高于您的返点");
            }
            c.grade = g;
            c.rebate.clear();
            c.rebate.putAll(tmp.rebate);
            return m();
        });
        s.on("core/union/getUnionCommReport", r -> {
            User u = r.me();
            int len = r.i("type", 1) == 2 ? 7 : 10;
            Map<String, List<Comm>> g = new LinkedHashMap<>();
            for (int i = comms.size() - 1; i >= 0; i--) {
                Comm c = comms.get(i);
                if (c.agent == u.id) g.computeIfAbsent(c.time.format(Ref.DAY).substring(0, len), k -> new ArrayList<>()).add(c);
            }
            List<Map<String, Object>> l = new ArrayList<>();
            g.forEach((date, cs) -> l.add(m("date", date, "countUser", String.valueOf(cs.stream().map(c -> c.buyer).distinct().count()),
                    "countMoney", money(cs.stream().mapToDouble(c -> c.buy).sum()), "commBlance", money(cs.stream().mapToDouble(c -> c.amount).sum()))));
            return m("reportList", r.page(l));
        });
        s.on("core/union/getUnionCommReport/list", r -> {
            User u = r.me();
            String date = r.s("date");
            Map<Integer, Double> per = new LinkedHashMap<>();
            for (Comm c : comms) if (c.agent == u.id && !date.isEmpty() && c.time.format(Ref.DAY).startsWith(date)) per.merge(c.buyer, c.buy, Double::sum);
            List<Map<String, Object>> l = new ArrayList<>();
            per.forEach((id, sum) -> l.add(m("userNickName", byId.get(id).username, "imgurl", r.abs(byId.get(id).img), "sumMarketMoney", money(sum))));
            return m("list", r.page(l));
        });
        s.on("core/union/getUnionCommDetail", r -> {
            User u = r.me();
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = comms.size() - 1; i >= 0; i--) {
                Comm c = comms.get(i);
                if (c.agent != u.id) continue;
                l.add(m("seriano", c.serialNo, "pay", "0.00", "income", money(c.amount), "blanace", money(c.balance),
                        "traTime", c.time.format(Ref.DT), "decoration", "下级购彩佣金(" + money(c.buy) + "元)", "userid", String.valueOf(c.buyer),
                        "usernickname", byId.get(c.buyer).username, "tratype", "佣金", "issue", c.issue));
            }
            return m("commDetailList", r.page(l));
        });
        s.on("core/union/getUnionUrl", r -> {
            String url = r.abs("h5/reg?uid=" + (r.s("userId").isEmpty() ? r.me().id : r.i("userId", 0)));
            return m("url", url, "link", url);
        });
        s.on("h5/reg", r -> {
            User inviter = byId.get(r.i("uid", 0));
            return StubServer.page("注册", inviter == null ? "<p>邀请码无效</p>" : "<p>" + inviter.username + " 邀请您注册，邀请码：" + inviter.id + "</p>");
        });
    }
}
