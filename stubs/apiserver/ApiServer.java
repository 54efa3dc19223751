/*
 * Stand-in for the app's backend API server (it cannot be had): a small working replacement on
 * this machine (127.0.0.1 only) that serves the ApiService paths the app calls, answers in the
 * shape of api.data.Response ({code, message, object, rows, totalPage}; code 0 is success), keeps
 * its state in memory (users, tokens, cert states, banks, borrows, e-mail, phone choice; fresh per
 * start) and computes every answer from what it was sent. Seed content is stubs/apiserver/seed.json
 * (read relative to the working directory, the project root), where "{base}" stands for this
 * server's base URL. It also serves the tiny web pages the app's web views open (h5/...).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    // Constants.CertState / BorrowState / OrderType of the app
    private static final int YES = 1, ING = 2, FAIL = 3;
    private static final int HAS_BORROW = 4, HAS_REPAY = 9;
    private static final int RENEW = 2;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A user and everything the server keeps for them; seeded fields come from seed.json. */
    static class User {
        String mobile, password, realName, certNo, email;
        int userCert, addrCert, bankCert, operatorsCert, taobaoCert, alipayCert, zmxyCert, isRejected;
        List<Card> banks = new ArrayList<>();
        transient String pendingCard;   // card number of the last getbankdata, signed by signBank
        transient JsonObject product;   // phone choice (SaveIphoneData)
        transient String imei;
    }

    /** A bank card in the wire form of api.data.Bank. */
    static class Card {
        int Id;
        String bankName, bankNo, realbankno, realName, province, city, branch, branchName;
        int state = YES;
    }

    /** A borrow in the wire form of api.data.Borrow. */
    static class Borrow {
        String Id, BorrowDate, EndDate, StateMark, IphoneVersion, HcUrl, CJUrl;
        double BorrowAmount, LateFee, AmerceLateFee, ContinueAmount, ManageAmount, SumAmount, Interest,
                DayAmount, DaySumAmount, SumBackAmount, AccountAmount, OneDayAmount, ThreeDayAmount;
        boolean CanBack, CanContinueBorrow;
        int State, OpenReNew, ShowAliPay, ShowHCPay, OpenCJPay;
        transient User owner;
        transient boolean jh;                     // made with ApplyRong
        transient int pendingType, pendingDays;   // the order waiting for SendPayResult (0: none)
    }

    /** An answer with a non-zero code and the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final String base;
    private final JsonObject seed, config, rates;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Borrow> borrows = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(Paths.get("stubs/apiserver/seed.json")), UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        rates = seed.getAsJsonObject("rates");
        for (User u : GSON.fromJson(seed.get("users"), User[].class)) users.put(u.mobile, u);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a fresh server (fresh state from the seed file) on 127.0.0.1:port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Port from args[0], else the port of the app's api_base_url setting; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), UTF_8);
            Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>([^<]*)<").matcher(xml);
            if (!m.find()) throw new IllegalStateException("api_base_url not found in settings.xml");
            port = URI.create(m.group(1).trim()).getPort();
        }
        ApiServer server = start(port);
        System.out.println("ApiServer listening on " + server.base);
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().trim();
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, form, files);
            } else {
                parseForm(new String(body, UTF_8), form);
            }
            if (path.startsWith("/h5/")) {
                type = "text/html; charset=utf-8";
                String page = page(path, "POST".equals(ex.getRequestMethod()), form);
                if (page == null) status = 404;
                out = (page == null ? "Not found" : page).getBytes(UTF_8);
            } else {
                Object answer;
                try {
                    answer = api(path, form, files);
                } catch (Fail f) {
                    answer = answer(f.code, f.getMessage(), null, null);
                }
                if (answer == null) status = 404;
                out = (answer == null ? "{\"code\":404,\"message\":\"Not found\"}" : GSON.toJson(answer)).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(answer(500, "服务器错误", null, null)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer to an API call, or null for an unknown path. */
    private Object api(String path, Map<String, String> f, Map<String, byte[]> files) {
        User u;
        Borrow b;
        switch (path) {
            case "/api/user/Login": {
                u = users.get(f.get("mobile"));
                if (u == null || !u.password.equals(f.get("password"))) throw new Fail(1, "手机号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                return ok(map("mobile", u.mobile, "realName", u.realName, "token", token));
            }
            case "/api/user/getuserinfo":
                u = me(f);
                return ok(map("mobile", u.mobile, "realName", u.realName, "token", f.get("token")));
            case "/api/user/GetUserState":
            case "/api/user/GetRongAccountState":
                return ok(userState(me(f)));
            case "/api/user/getuserdata":
                u = me(f);
                return ok(map("mobile", u.mobile, "realName", u.realName, "certNo", u.certNo));
            case "/api/index/Getconfig":
                return ok(config);
            case "/api/index/getbanner":
                return rows(seed.get("banners"));
            case "/api/index/GetAlipayCertMsg":
                return ok(map("adMsg", seed.get("alipayCertMsg").getAsString()));
            case "/api/userbank/getregion":
                return rows(seed.get("regions"));
            case "/api/userbank/getbanklist": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("banks")) {
                    list.add(map("bank", str(e, "bank"), "name", str(e, "name")));
                }
                return rows(list);
            }
            case "/api/userbank/checkBankNo": {
                JsonObject bank = bankOf(f.get("bankNo"));
                return ok(map("bankname", str(bank, "name"), "banktype", str(bank, "type")));
            }
            case "/api/userbank/getbankdata": {
                u = me(f);
                bankOf(f.get("bankNo"));
                u.pendingCard = f.get("bankNo");
                Map<String, Object> data = map("user_id", u.mobile, "acct_name", u.realName, "id_no", u.certNo,
                        "card_no", u.pendingCard);
                data.put("sign", sign(data));
                return ok(data);
            }
            case "/api/userbank/signBank": {
                u = me(f);
                if (empty(f.get("result_sign")) || !u.mobile.equals(f.get("user_id"))) throw new Fail(1, "银行卡签约失败");
                if (u.pendingCard == null) throw new Fail(1, "请先填写银行卡");
                Card card = new Card();
                card.Id = ids.incrementAndGet();
                card.bankName = str(bankOf(u.pendingCard), "name");
                card.bankNo = card.realbankno = u.pendingCard;
                card.realName = u.realName;
                u.banks.add(card);
                u.pendingCard = null;
                u.bankCert = YES;
                return ok(null);
            }
            case "/api/userbank/addbank": {
                u = me(f);
                checkNo(f.get("bankNo"));
                int id = (int) num(f.get("id"), 0);
                Card card = null;
                for (Card c : u.banks) if (c.Id == id) card = c;
                if (id != 0 && card == null) throw new Fail(1, "银行卡不存在");
                if (card == null) {
                    card = new Card();
                    card.Id = ids.incrementAndGet();
                    u.banks.add(card);
                }
                card.bankNo = card.realbankno = f.get("bankNo");
                card.bankName = f.get("bankName");
                card.province = f.get("province");
                card.city = f.get("city");
                card.branch = card.branchName = f.get("branch");
                card.realName = u.realName;
                u.bankCert = YES;
                return ok(null);
            }
            case "/api/userbank/getMyBank":
                return rows(me(f).banks);
            case "/api/UserCert/submitorcCert":
                u = me(f);
                if (empty(f.get("realName")) || empty(f.get("certNo"))) throw new Fail(1, "请填写姓名和身份证号");
                u.realName = f.get("realName");
                u.certNo = f.get("certNo");
                u.userCert = YES;
                return ok(null);
            case "/api/address/uploadaddress":
                u = me(f);
                if (empty(f.get("contacts"))) throw new Fail(1, "请填写联系人");
                u.addrCert = YES;
                return ok(null);
            case "/api/UserCert/SendMobleCode":
            case "/api/UserCert/SendMobleCodeMX":
                me(f).operatorsCert = "0000".equals(f.get("status")) ? YES : FAIL;
                return ok(null);
            case "/api/UserCert/SendTaoBaoCode":
            case "/api/UserCert/SendMXTaoBaoCode":
                u = me(f);
                u.taobaoCert = u.alipayCert = "0000".equals(f.get("status")) ? YES : FAIL;
                return ok(null);
            case "/api/index/GetBorrowAmount":
                return ok(borrowInfo(tokens.get(f.get("token"))));
            case "/api/index/GetAdRong":
                return ok(borrowInfoJH(tokens.get(f.get("token"))));
            case "/api/Loan/GetDepositRate":
            case "/api/Loan/GetRongRate":
                return ok(rates);
            case "/api/user/SaveEmail":
                u = me(f);
                if (f.get("email") == null || !f.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail(1, "邮箱格式不正确");
                }
                u.email = f.get("email");
                return ok(null);
            case "/api/product/GetProducts":
                return rows(seed.get("products"));
            case "/api/product/SaveIphoneData": {
                u = me(f);
                JsonObject product = null;
                for (JsonElement e : seed.getAsJsonArray("products")) {
                    if (str(e, "id").equals(f.get("productId"))) product = e.getAsJsonObject();
                }
                if (product == null) throw new Fail(1, "请选择机型");
                u.product = product;
                u.imei = f.get("imei");
                return ok(null);
            }
            case "/api/Loan/ApplyBorrow":
            case "/api/Loan/ApplyRong":
                return applyLoan(me(f), path.endsWith("ApplyRong"), f, files.get("file"));
            case "/api/Loan/GetBorrows":
            case "/api/Loan/GetRongBorrows": {
                u = me(f);
                boolean jh = path.endsWith("GetRongBorrows");
                List<Borrow> list = new ArrayList<>();
                for (int i = borrows.size() - 1; i >= 0; i--) {
                    b = borrows.get(i);
                    if (b.owner == u && b.jh == jh) list.add(figures(b));
                }
                return rows(list);
            }
            case "/api/Loan/GetBorrowDetail":
            case "/api/Loan/GetRongDetail":
                return ok(figures(own(me(f), f.get("id"))));
            case "/api/loan/OrderPay":
            case "/api/loan/OrderRongPay":
                return ok(orderPay(me(f), f));
            case "/api/loan/SendPayResult": {
                b = figures(own(me(f), f.get("id")));
                if (b.State != HAS_BORROW) throw new Fail(1, "该借款已还款");
                if (b.pendingType == 0) {
                    b.pendingType = (int) num(f.get("orderType"), 1);
                    b.pendingDays = rate("day").intValue();
                }
                if (b.pendingType == RENEW) {
                    b.EndDate = LocalDate.parse(b.EndDate).plusDays(b.pendingDays).toString();
                    b.StateMark = "已续期";
                } else {
                    b.State = HAS_REPAY;
                    b.StateMark = "已还款";
                    b.CanBack = false;
                    b.CanContinueBorrow = false;
                }
                b.pendingType = b.pendingDays = 0;
                figures(b);
                return ok(null);
            }
            case "/api/lmzx/data": {
                Map<String, Object> m = map("code", "0000", "message", "ok");
                m.put("type", f.get("type"));
                return m;
            }
            default:
                return null;
        }
    }

    // ---- computations ----

    private Map<String, Object> userState(User u) {
        boolean taobao = config.get("showTaobao").getAsInt() == 1;
        String[] names = {"个人信息", "联系人", "银行卡", "运营商", "淘宝", "芝麻信用"};
        int[] states = {u.userCert, u.addrCert, u.bankCert, u.operatorsCert,
                !taobao ? YES : u.taobaoCert != YES ? u.taobaoCert : u.alipayCert, u.zmxyCert};
        String mark = "已完成全部认证";
        for (int i = states.length - 1; i >= 0; i--) {
            if (states[i] == FAIL) mark = names[i] + "认证失败，请重新认证";
            else if (states[i] == ING) mark = names[i] + "认证审核中";
            else if (states[i] != YES) mark = "请先完成" + names[i] + "认证";
        }
        Map<String, Object> m = map("userCert", u.userCert, "addrCert", u.addrCert, "bankCert", u.bankCert,
                "operatorsCert", u.operatorsCert, "taobaoCert", u.taobaoCert, "alipayCert", u.alipayCert);
        m.put("zmxyCert", u.zmxyCert);
        m.put("scoreFinished", scoreFinished(u) ? 2 : 0);
        m.put("isRejected", u.isRejected);
        m.put("stateMark", mark);
        return m;
    }

    /** Every certification the config requires is done. */
    private boolean scoreFinished(User u) {
        boolean taobao = config.get("showTaobao").getAsInt() == 1;
        return u.userCert == YES && u.addrCert == YES && u.bankCert == YES && u.operatorsCert == YES
                && u.zmxyCert == YES && (!taobao || (u.taobaoCert == YES && u.alipayCert == YES));
    }

    private double unrepaid(User u) {
        double sum = 0;
        for (Borrow b : borrows) if (b.owner == u && b.State != HAS_REPAY) sum += b.BorrowAmount;
        return sum;
    }

    private int needEmail(User u) {
        return u != null && config.get("needEmail").getAsInt() == 1 && empty(u.email) ? 1 : 0;
    }

    private Map<String, Object> borrowInfo(User u) {
        double limit = seed.get("creditLimit").getAsDouble(), already = u == null ? 0 : unrepaid(u);
        Map<String, Object> m = map("BorrowAmount", limit, "AlreadyBorrow", already,
                "CanBorrowAmount", u != null && scoreFinished(u) ? Math.max(0, limit - already) : 0,
                "MinAmount", seed.get("minAmount").getAsInt());
        m.put("needEmail", needEmail(u));
        return m;
    }

    private Map<String, Object> borrowInfoJH(User u) {
        JsonObject p = u == null ? null : u.product;
        double price = p == null ? 0 : p.get("price").getAsDouble();
        boolean busy = u != null && unrepaid(u) > 0;
        Map<String, Object> m = map("borrowAmount", price, "accountAmount", price,
                "dayAmount", round(price * rate("dayRate")), "backBuyAmount", round(price * rate("backBuyRate")),
                "minAmount", seed.get("minAmount").getAsDouble(), "productName", productName(p));
        m.put("isSelect", p == null ? 0 : 1);
        m.put("canBorrow", busy ? 0 : 1);
        m.put("btnName", busy ? "您有未完成的订单" : "立即申请");
        m.put("needEmail", needEmail(u));
        return m;
    }

    private static String productName(JsonObject p) {
        return p == null ? null : str(p, "name") + " " + str(p, "color") + " " + str(p, "size");
    }

    private Object applyLoan(User u, boolean jh, Map<String, String> f, byte[] file) {
        if (file == null || file.length == 0) throw new Fail(1, "请先签署电子合同");
        double amount = num(f.get("amount"), -1), min = seed.get("minAmount").getAsDouble();
        double max;
        if (jh) {
            if (u.product == null) throw new Fail(1, "请先选择机型");
            if (unrepaid(u) > 0) throw new Fail(1, "您有未完成的订单");
            max = u.product.get("price").getAsDouble();
        } else {
            max = ((Number) borrowInfo(u).get("CanBorrowAmount")).doubleValue();
        }
        if (amount < min || amount > max) throw new Fail(1, "借款金额不正确");
        Borrow b = new Borrow();
        b.Id = String.valueOf(ids.incrementAndGet());
        b.owner = u;
        b.jh = jh;
        b.BorrowAmount = amount;
        b.BorrowDate = LocalDate.now().toString();
        b.EndDate = LocalDate.now().plusDays(rate("day").intValue()).toString();
        b.State = HAS_BORROW;
        b.StateMark = "待还款";
        b.CanBack = b.CanContinueBorrow = true;
        b.OpenReNew = 1;
        b.ShowAliPay = 1;
        b.HcUrl = b.CJUrl = base + "h5/pay";
        if (jh) b.IphoneVersion = productName(u.product);
        borrows.add(figures(b));
        return ok(null);
    }

    /**
     * The borrow's fees from the rates. Non-JH: a management fee of manageFee percent a day.
     * JH: rent of dayRate a day, bought back at amount + backBuyRate, and once past EndDate a late
     * rent per overdue day plus a one-off penalty of backBuyRate.
     */
    private Borrow figures(Borrow b) {
        if (b.State != HAS_BORROW) return b;
        double day = rate("day"), a = b.BorrowAmount;
        if (b.jh) {
            long late = Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(b.EndDate), LocalDate.now()));
            b.AccountAmount = a;
            b.DayAmount = round(a * rate("dayRate"));
            b.DaySumAmount = round(b.DayAmount * day);
            b.ManageAmount = round(a * rate("backBuyRate"));
            b.SumBackAmount = round(a + b.ManageAmount);
            b.LateFee = round(b.DayAmount * late);
            b.AmerceLateFee = late > 0 ? b.ManageAmount : 0;
            b.Interest = b.DaySumAmount;
            b.SumAmount = round(b.SumBackAmount + b.DaySumAmount + b.LateFee + b.AmerceLateFee);
        } else {
            b.ManageAmount = round(a * rate("manageFee") / 100 * day);
            b.Interest = 0;
            b.SumAmount = round(a + b.ManageAmount + b.Interest);
        }
        b.ContinueAmount = renewFee(b, day);
        b.OneDayAmount = renewFee(b, 1);
        b.ThreeDayAmount = renewFee(b, 3);
        return b;
    }

    /** What renewing for the given days costs. */
    private double renewFee(Borrow b, double days) {
        return b.jh ? round(b.DayAmount * days + b.LateFee + b.AmerceLateFee)
                : round(b.BorrowAmount * rate("manageFee") / 100 * days);
    }

    private Map<String, Object> orderPay(User u, Map<String, String> f) {
        Borrow b = figures(own(u, f.get("id")));
        if (b.State != HAS_BORROW) throw new Fail(1, "该借款已还款");
        int type = (int) num(f.get("orderType"), 1), days = (int) num(f.get("renewDay"), 0);
        if (type == RENEW && days <= 0) days = rate("day").intValue();
        b.pendingType = type;
        b.pendingDays = type == RENEW ? days : 0;
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String no = "Q" + now + ids.incrementAndGet();
        String goods = type == RENEW ? "借款续期" + days + "天" : "借款还款";
        Map<String, Object> m = map("acct_name", u.realName, "busi_partner", "101001", "dt_order", now,
                "id_no", u.certNo, "id_type", "0", "info_order", goods + " " + b.Id);
        m.put("money_order", String.format("%.2f", type == RENEW ? renewFee(b, days) : b.SumAmount));
        m.put("name_goods", goods);
        m.put("no_order", no);
        m.put("notify_url", base + "api/loan/SendPayResult");
        m.put("user_id", u.mobile);
        m.put("valid_order", "30");
        m.put("sign_type", "SHA1");
        m.put("sign", sign(m));
        m.put("url", base + "h5/alipay?no_order=" + no);
        return m;
    }

    // ---- web pages ----

    private String page(String path, boolean post, Map<String, String> f) {
        switch (path) {
            case "/h5/agree":
                return html("借款协议", "<p>借款人按约定的期限和金额还款，逾期将产生违约费用。</p>");
            case "/h5/qa":
                return html("常见问题", "<p>问：如何借款？</p><p>答：登录并完成全部认证后即可申请。</p>");
            case "/h5/about":
                return html("关于我们", "<p>Quatera 钱包</p>");
            case "/h5/alipay":
                return html("支付宝支付", "<p>订单 " + esc(f.get("no_order")) + "</p>");
            case "/h5/operator":
            case "/h5/zmxy":
            case "/h5/pay":
                break;
            default:
                return null;
        }
        String title = path.equals("/h5/operator") ? "运营商认证" : path.equals("/h5/zmxy") ? "芝麻信用认证" : "支付";
        if (!post) {
            StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + path + "\">");
            for (String key : new String[]{"token", "id", "orderType", "renewDay"}) {
                if (f.containsKey(key)) {
                    form.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(esc(f.get(key))).append("\">");
                }
            }
            String button = path.equals("/h5/pay") ? "确认支付" : "授权认证";
            return html(title, form + "<button id=\"submit\" type=\"submit\">" + button + "</button></form>");
        }
        User u = tokens.get(f.get("token"));
        if (u == null) return html(title, "<p>请先登录</p>");
        if (path.equals("/h5/operator")) {
            u.operatorsCert = YES;
        } else if (path.equals("/h5/zmxy")) {
            // ZMXY is authorised through Alipay, so it certifies Alipay too.
            u.zmxyCert = u.alipayCert = YES;
        } else {
            Borrow b;
            try {
                b = own(u, f.get("id"));
            } catch (Fail e) {
                return html(title, "<p>" + e.getMessage() + "</p>");
            }
            if (b.State != HAS_BORROW) return html(title, "<p>该借款已还款</p>");
            b.pendingType = (int) num(f.get("orderType"), 1);
            b.pendingDays = b.pendingType == RENEW ? (int) num(f.get("renewDay"), rate("day")) : 0;
            if (b.pendingType == RENEW && b.pendingDays <= 0) b.pendingDays = rate("day").intValue();
        }
        return html(title, "<p>" + (path.equals("/h5/pay") ? "支付已提交" : "认证成功") + "</p>"
                + "<script>if (window.tb_android) tb_android.tbgoback();</script>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----

    /** The user of the call's token, else "请先登录". */
    private User me(Map<String, String> f) {
        User u = tokens.get(f.get("token"));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private Borrow own(User u, String id) {
        for (Borrow b : borrows) if (b.owner == u && b.Id.equals(id)) return b;
        throw new Fail(1, "借款不存在");
    }

    /** The seed bank of a card number (digits only, 16-19 long), by its prefix. */
    private JsonObject bankOf(String bankNo) {
        checkNo(bankNo);
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            if (bankNo.startsWith(str(e, "prefix"))) return e.getAsJsonObject();
        }
        throw new Fail(1, "暂不支持该银行的银行卡");
    }

    private static void checkNo(String bankNo) {
        if (bankNo == null || !bankNo.matches("\\d{16,19}")) throw new Fail(1, "银行卡号不正确");
    }

    private Double rate(String name) {
        return rates.get(name).getAsDouble();
    }

    private static Map<String, Object> answer(int code, String message, Object object, Object rows) {
        Map<String, Object> m = map("code", code, "message", message, "object", object);
        m.put("rows", rows == null ? new JsonArray() : rows);
        m.put("totalPage", rows == null ? 0 : 1);
        return m;
    }

    private static Map<String, Object> ok(Object object) {
        return answer(0, "成功", object, null);
    }

    private static Map<String, Object> rows(Object rows) {
        return answer(0, "成功", null, rows);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static String str(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double num(String s, double fallback) {
        try {
            return s == null || s.trim().isEmpty() ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** SHA-1 (lower-case hex) of the sorted "key=value" pairs of the non-empty fields, joined by "&". */
    private static String sign(Map<String, Object> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) {
            if (e.getValue() == null || e.getValue().toString().isEmpty()) continue;
            text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** multipart/form-data: text parts into form, parts with a filename into files. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> form, Map<String, byte[]> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(ISO_8859_1);
        int at = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
        while (at >= 0) {
            int start = at + delim.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, UTF_8);
            Matcher nm = name.matcher(head);
            if (nm.find()) {
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
                if (head.contains("filename=")) files.put(nm.group(1), data);
                else form.put(nm.group(1), new String(data, UTF_8));
            }
            at = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
