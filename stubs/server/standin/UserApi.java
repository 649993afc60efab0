/*
 * Stand-in server: the user area's endpoints. On the user server (https://api.app-host.example/api/{v1|v1_test}/):
 * accounts (SMS code, register, login, reset password, phone activation/binding, deletion, user info), goods, orders
 * and their pay state, help centre, refunds. On the background server (https://keyserver.example/{api|api-test}/):
 * pay templates and refund requests. Payment is never made here: an order stays unpaid unless a test calls
 * /_standin/pay itself. Tests read an issued SMS code from /_standin/sms?phone=.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static standin.StandInServer.GSON;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.on;

final class UserApi {
    /** Users by phone: user_id, phone, password, user_name, vip fields. */
    static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    /** Logged-in tokens to phone. */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Last SMS code issued per phone. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Goods on sale. */
    static final List<Map<String, Object>> GOODS = new ArrayList<>();
    /** Orders by order number: goods_id, phone, pay_channel, paid. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** Refund requests by user id. */
    static final Map<String, List<Map<String, Object>>> REFUNDS = new ConcurrentHashMap<>();
    /** Help-centre entries: type, question, answer, status (2 = hidden). */
    static final List<Map<String, Object>> HELP = new ArrayList<>();
    /** Objects PUT into the image bucket (ss.bscstorage.com/ijj-static/...), by key. */
    static final Map<String, byte[]> BUCKET = new ConcurrentHashMap<>();
    private static int nextUserId = 1000;
    private static final String USER = "/api/v1(?:_test)?";
    private static final String BG = "/api(?:-test)?";

    static void register() {
        goods(1, 1, "永久会员", 128, 298, 0, 36500, "超值", false);
        goods(2, 2, "年度会员", 98, 168, 0, 365, "热销", false);
        goods(3, 5, "月度会员", 25, 38, 0, 30, "", false);
        goods(4, 102, "连续包月", 18, 38, 18, 30, "", false);
        goods(5, 1, "限时特惠永久会员", 68, 298, 0, 36500, "限时", true);
        help(1, "打开后白屏怎么办？", "请检查网络后重新打开应用。", 1);
        help(2, "会员到期时间在哪里看？", "在“我的”页面的会员卡上查看。", 1);
        help(2, "旧版本问题", "已下线。", 2);
        help(3, "广告加载慢？", "广告由网络加载，请稍候。", 1);
        help(4, "如何使用单词卡？", "在首页选择年级后点击单词卡。", 1);

        on("POST", USER + "/user/sendCode", req -> {
            String phone = req.param("phone");
            if (!phone.matches("1\\d{10}")) return json(fail(400, "请输入正确的手机号"));
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            CODES.put(phone, code);
            return json(ok(Map.of("phone", phone)));
        });
        on("POST", USER + "/user/checkPhone", req -> {
            String phone = req.param("phone");
            if (!phone.matches("1\\d{10}")) return json(fail(400, "请输入正确的手机号"));
            return json(ok(Map.of("can_register", !USERS.containsKey(phone))));
        });
        on("POST", USER + "/user/register", req -> {
            String phone = req.param("phone"), pwd = req.param("password");
            if (!phone.matches("1\\d{10}")) return json(fail(400, "请输入正确的手机号"));
            if (pwd.length() < 6) return json(fail(400, "密码至少6位"));
            if (USERS.containsKey(phone)) return json(fail(409, "手机号已注册"));
            Map<String, Object> user = new ConcurrentHashMap<>();
            user.put("user_id", nextUserId++);
            user.put("phone", phone);
            user.put("password", pwd);
            user.put("user_name", "用户" + phone.substring(7));
            USERS.put(phone, user);
            return json(ok(login(user)));
        });
        on("POST", USER + "/user/login", req -> {
            Map<String, Object> user = USERS.get(req.param("phone"));
            if (user == null || !user.get("password").equals(req.param("password")))
                return json(fail(400, "手机号或密码错误"));
            return json(ok(login(user)));
        });
        on("POST", USER + "/user/resetPassword", req -> {
            String phone = req.param("phone");
            Map<String, Object> user = USERS.get(phone);
            if (user == null) return json(fail(404, "手机号未注册"));
            if (!codeMatches(phone, req.param("code"))) return json(fail(400, "验证码错误"));
            if (req.param("password").length() < 6) return json(fail(400, "密码至少6位"));
            user.put("password", req.param("password"));
            CODES.remove(phone);
            return json(ok(Map.of("phone", phone)));
        });
        on("POST", USER + "/user/(activePhone|bindPhone)", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) return json(fail(401, "登录已失效"));
            String phone = req.param("phone");
            if (!codeMatches(phone, req.param("code"))) return json(fail(400, "验证码错误"));
            if (!phone.equals(user.get("phone")) && USERS.containsKey(phone)) return json(fail(409, "手机号已被绑定"));
            if (req.match.group(1).equals("bindPhone")) {
                if (req.param("password").length() < 6) return json(fail(400, "密码至少6位"));
                user.put("password", req.param("password"));
            }
            USERS.remove(String.valueOf(user.get("phone")));
            user.put("phone", phone);
            user.put("phone_active", true);
            USERS.put(phone, user);
            CODES.remove(phone);
            return json(ok(userJson(user, req.header("token"))));
        });
        on("POST", USER + "/user/delete", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) return json(fail(401, "登录已失效"));
            String phone = req.param("phone");
            if (!phone.equals(user.get("phone"))) return json(fail(400, "手机号与账号不符"));
            if (!codeMatches(phone, req.param("code"))) return json(fail(400, "验证码错误"));
            USERS.remove(phone);
            TOKENS.values().removeIf(phone::equals);
            CODES.remove(phone);
            return json(ok(Map.of("user_id", user.get("user_id"))));
        });
        on("GET", USER + "/user/info", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) return json(fail(401, "登录已失效"));
            return json(ok(userJson(user, req.header("token"))));
        });
        on("GET", USER + "/goods/(list|special)", req -> {
            boolean special = req.match.group(1).equals("special");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : GOODS)
                if ((boolean) g.get("special") == special) list.add(g);
            return json(ok(Map.of("list", list)));
        });
        on("POST", USER + "/order/create", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) return json(fail(401, "登录已失效"));
            Map<String, Object> good = null;
            for (Map<String, Object> g : GOODS) if (String.valueOf(g.get("id")).equals(req.param("goods_id"))) good = g;
            if (good == null) return json(fail(404, "商品不存在"));
            String orderNo = "NO" + System.nanoTime();
            Map<String, Object> order = new ConcurrentHashMap<>();
            order.put("order_no", orderNo);
            order.put("goods_id", good.get("id"));
            order.put("phone", user.get("phone"));
            order.put("pay_channel", req.param("pay_channel"));
            order.put("paid", false);
            ORDERS.put(orderNo, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_no", orderNo);
            data.put("goods_price", good.get("goods_price"));
            data.put("pay_info", "order_no=" + orderNo + "&total_amount=" + good.get("goods_price"));
            return json(ok(data));
        });
        on("GET", USER + "/order/status", req -> {
            Map<String, Object> order = ORDERS.get(req.param("order_no"));
            if (order == null) return json(fail(404, "订单不存在"));
            return json(ok(Map.of("order_no", order.get("order_no"), "status", (boolean) order.get("paid") ? 2 : 1)));
        });
        on("GET", USER + "/order/signStatus", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) return json(fail(401, "登录已失效"));
            // a renewal agreement is signed only through a paid subscription order
            boolean signed = false;
            for (Map<String, Object> o : ORDERS.values())
                if (o.get("phone").equals(user.get("phone")) && (boolean) o.get("paid")
                        && String.valueOf(o.get("goods_id")).equals(req.param("goods_id"))) signed = true;
            return json(ok(Map.of("is_sign", signed)));
        });
        on("GET", USER + "/cms/helpCenter", req -> {
            int type = req.param("type").isEmpty() ? 0 : Integer.parseInt(req.param("type"));
            int size = req.param("page_size").isEmpty() ? 20 : Integer.parseInt(req.param("page_size"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : HELP) if ((int) h.get("type") == type && list.size() < size) list.add(h);
            return json(ok(Map.of("data_list", list)));
        });
        on("GET", USER + "/order/user-refund", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) return json(fail(401, "登录已失效"));
            return json(ok(Map.of("data_list", REFUNDS.getOrDefault(String.valueOf(user.get("user_id")), List.of()))));
        });

        on("GET", BG + "/pay-template", req -> {
            if (req.param("app_id").isEmpty()) return json(bg(400, "app_id missing", null));
            int type = Integer.parseInt(req.param("template_type").isEmpty() ? "0" : req.param("template_type"));
            if (type != 1 && type != 2) return json(bg(404, "template not found", null));
            Map<String, Object> images = new LinkedHashMap<>();
            for (String name : new String[] {"user_bg_background", "user_pic_member_opened", "user_pic_member_notopened",
                    "user_img_permanentmember", "user_img_monthlymembership", "user_icon_limit"})
                images.put(name, "https://static.app-host.example/template/" + type + "/" + name + ".png");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("template_type", type);
            data.put("images", images);
            data.put("theme_color", Map.of("theme_colors", type == 1 ? "#FF6A3D" : "#3D7BFF", "auxiliary_color", "#FFB03D"));
            data.put("banner", List.of("https://static.app-host.example/template/" + type + "/banner1.png"));
            data.put("user_comment", List.of());
            return json(bg(10000, "success", data));
        });
        on("POST", BG + "/user-refund", req -> {
            if (req.param("timestamp").isEmpty() || req.param("nonce").length() != 32) return json(bg(400, "签名参数错误", null));
            String userId = req.param("user_id"), content = req.param("content");
            if (userId.isEmpty() || content.isBlank()) return json(bg(400, "参数错误", null));
            List<Map<String, Object>> list = REFUNDS.computeIfAbsent(userId, k -> new ArrayList<>());
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("id", list.size() + 1);
            refund.put("content", content);
            refund.put("images", GSON.fromJson(req.param("images").isEmpty() ? "[]" : req.param("images"), JsonArray.class));
            refund.put("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            refund.put("user_refund_statement", Map.of("status", 1, "remark", ""));
            list.add(refund);
            return json(bg(200, "success", null));
        });

        // the image bucket the refund photos are uploaded to, and read back from
        on("PUT", "/ijj-static/(.+)", req -> {
            if (req.body.length == 0) return StandInServer.Res.text(400, "text/plain", "empty object");
            BUCKET.put(req.match.group(1), req.body);
            return StandInServer.Res.text(200, "text/plain", "");
        });
        on("GET", "/ijj-static/(.+)", req -> BUCKET.containsKey(req.match.group(1))
                ? new StandInServer.Res(200, "application/octet-stream", BUCKET.get(req.match.group(1))) : StandInServer.Res.notFound());

        // test reads: the last SMS code of a phone; a test's own payment of an order
        on("GET", "/_standin/sms", req -> json(ok(Map.of("code", CODES.getOrDefault(req.param("phone"), "")))));
        on("POST", "/_standin/pay", req -> {
            Map<String, Object> order = ORDERS.get(req.param("order_no"));
            if (order == null) return json(fail(404, "no order"));
            order.put("paid", true);
            Map<String, Object> user = USERS.get(String.valueOf(order.get("phone")));
            for (Map<String, Object> g : GOODS)
                if (g.get("id").equals(order.get("goods_id")) && user != null) {
                    user.put("is_vip", 1);
                    user.put("vip_type", g.get("vip_type"));
                    user.put("goods_duration", g.get("goods_duration"));
                }
            return json(ok(Map.of("order_no", order.get("order_no"))));
        });
        on("GET", "/_standin/orders", req -> {
            List<Object> list = new ArrayList<>(ORDERS.values());
            return json(ok(list));
        });
    }

    private static void goods(int id, int vipType, String name, double price, double original, double renew, int days, String badge, boolean special) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("vip_type", vipType);
        g.put("goods_name", name);
        g.put("goods_desc", vipType > 100 ? "首月" + price + "元，次月起" + renew + "元/月，可随时取消" : name);
        g.put("goods_badge", badge);
        g.put("goods_price", price);
        g.put("original_price", original);
        g.put("renew_price", renew);
        g.put("goods_duration", days);
        g.put("special", special);
        GOODS.add(g);
    }

    private static void help(int type, String question, String answer, int status) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("id", String.valueOf(HELP.size() + 1));
        h.put("type", type);
        h.put("question", question);
        h.put("answer", answer);
        h.put("images_url", List.of());
        h.put("status", status);
        HELP.add(h);
    }

    private static boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(CODES.get(phone));
    }

    private static Map<String, Object> byToken(StandInServer.Req req) {
        String token = req.header("token");
        if (token == null || !TOKENS.containsKey(token)) return null;
        return USERS.get(TOKENS.get(token));
    }

    /** Opens a session for the user: a new token. */
    private static JsonObject login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, String.valueOf(user.get("phone")));
        return userJson(user, token);
    }

    /** {token, userInfo{user_id, user_name, phone, is_vip, vip_type}} without the password. */
    private static JsonObject userJson(Map<String, Object> user, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", (int) user.get("user_id"));
        info.addProperty("user_name", String.valueOf(user.get("user_name")));
        info.addProperty("phone", String.valueOf(user.get("phone")));
        info.addProperty("is_vip", (int) user.getOrDefault("is_vip", 0));
        info.addProperty("vip_type", (int) user.getOrDefault("vip_type", 0));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("userInfo", info);
        return o;
    }

    /** The background server's envelope: {code, msg, data}. */
    private static JsonObject bg(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonElement d = GSON.toJsonTree(data);
        if (data != null) o.add("data", d);
        return o;
    }

    private static StandInServer.Res json(Object o) {
        return StandInServer.Res.json(o);
    }

    private UserApi() {
    }
}
