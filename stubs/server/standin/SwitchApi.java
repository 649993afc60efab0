/* Stand-in server: the switch server (ad-config v2/v3/v4, variable lists) and the attribution uploads. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.StandInServer.GSON;
import static standin.StandInServer.Res;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.on;

/**
 * Builds each ad config afresh from SWITCHES on every call, so a value set through
 * /_standin/switch shows in the next answer; sw parses values as integers, so a non-numeric value
 * for such a key makes those routes answer 500. The ad-config routes check only app_id, a
 * 32-character nonce and a non-empty timestamp, then pad the config's JSON with zero bytes to a
 * multiple of 16 (37 bytes become 48, 32 stay 32), encrypt it with AES/ECB under AES_ECB_KEY and
 * return it as base64 in data. Attribution posts are kept with their path in UPLOADS, which
 * /_standin/uploads returns.
 */
final class SwitchApi {
    /** The key the client names in the open (SwitchRequest.AES_ECB_KEY): the protocol encrypts the config with it. */
    static final String AES_ECB_KEY = "YOUR_AES_KEY_16B";
    static final String APP_ID = "com.belvanor.iq";
    /** The switch values kept for the app; tests change them through /_standin/switch. */
    static final Map<String, String> SWITCHES = new LinkedHashMap<>();
    /** Opaque, still-encoded values of the secret-key list (nothing here decodes them). */
    static final Map<String, String> SECRET_KEYS = new LinkedHashMap<>();
    static final List<Map<String, String>> UPLOADS = new ArrayList<>();

    static void register() {
        SWITCHES.put("ad_switch", "0");
        SWITCHES.put("pay_status", "1");
        SWITCHES.put("ad_status", "1");
        SWITCHES.put("pay_channel_type", "1");
        SWITCHES.put("wechat_pay_type", "1");
        SWITCHES.put("hide_function", "0");
        SWITCHES.put("free_times", "3");
        SWITCHES.put("topon_key", "topon-app-key");
        SWITCHES.put("cutprice_switch", "0");
        SWITCHES.put("onpay_switch", "0");
        SWITCHES.put("incentive_switch", "0");
        SWITCHES.put("pay_template", "1");
        SWITCHES.put("file_translate_switch", "0");
        for (String key : new String[] {"TXSJ_common_key", APP_ID + "_voice", "youdao_key"}) {
            SECRET_KEYS.put(key, "enc:" + Integer.toHexString(key.hashCode()));
        }
        on("GET", "/api(-test)?/ad-config-v2", req -> signed(req, v2()));
        on("GET", "/api(-test)?/ad-config-v3", req -> signed(req, v3()));
        on("GET", "/(api|api-test)/ad-config-v4", req -> signed(req, v4()));
        on("GET", "/api/variable-list", req -> {
            if (!APP_ID.equals(req.param("app_id"))) return Res.json(fail(400, "unknown app_id"));
            List<Map<String, String>> list = new ArrayList<>();
            if ("topon".equals(req.param("q"))) {
                if (!SWITCHES.get("topon_key").isEmpty()) list.add(Map.of("key", "topon", "val", SWITCHES.get("topon_key")));
            } else {
                SECRET_KEYS.forEach((k, v) -> list.add(Map.of("key", k, "val", v)));
            }
            return Res.json(ok(Map.of("list", list)));
        });
        on("POST", "/(convert_data|user_monitor_oppo|vivo_convert_data|xm_convert_data|user_monitor_xm|user_monitor_hw|user_monitor_honor)", req -> {
            Map<String, String> upload = new LinkedHashMap<>(req.params);
            upload.put("path", req.path.substring(1));
            synchronized (UPLOADS) { UPLOADS.add(upload); }
            return Res.json(fail(200, "ok"));
        });
        // for tests and runs: read the uploads, change a switch value
        on("GET", "/_standin/uploads", req -> { synchronized (UPLOADS) { return Res.json(UPLOADS); } });
        on("GET", "/_standin/switch", req -> {
            if (!req.param("key").isEmpty()) SWITCHES.put(req.param("key"), req.param("value"));
            return Res.json(SWITCHES);
        });
    }

    private static int sw(String key) { return Integer.parseInt(SWITCHES.get(key)); }

    private static JsonObject v2() {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"pay_status", "ad_status", "pay_channel_type", "wechat_pay_type", "hide_function"}) o.addProperty(k, sw(k));
        JsonObject free = new JsonObject();
        for (int position = 1; position <= 20; position++) free.addProperty(String.valueOf(position), sw("free_times"));
        o.add("fun_free_time", free);
        JsonObject upload = new JsonObject();
        for (String c : new String[] {"OPPO", "VIVO", "XIAOMI", "HUAWEI", "HONOR"}) upload.addProperty(c, 1);
        o.add("channel_upload", upload);
        JsonArray custom = new JsonArray();
        for (String k : new String[] {"onpay_switch", "cutprice_switch", "file_translate_switch"}) {
            JsonObject item = new JsonObject();
            item.addProperty("title", k);
            item.addProperty("content", SWITCHES.get(k));
            custom.add(item);
        }
        JsonObject time = new JsonObject();
        time.addProperty("title", "cutprice_time");
        time.addProperty("content", "1");
        custom.add(time);
        o.add("custom", custom);
        JsonObject incentive = new JsonObject();
        incentive.addProperty("incentiveSwitch", sw("incentive_switch"));
        incentive.addProperty("incentiveTimes", sw("incentive_switch") == 0 ? 0 : 3);
        incentive.addProperty("incentiveStartSwitch", 0);
        o.add("incentive", incentive);
        o.add("vip_template", GSON.toJsonTree(Map.of("pay_template", sw("pay_template"))));
        return o;
    }

    private static JsonObject adType(int type) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("appId", "standin-app");
        for (String k : new String[] {"openScreenId", "bannerId", "newInsertFullScreenId", "newInsertHalfScreenId", "incentiveVideoId", "imformationID"})
            t.addProperty(k, "standin-" + k);
        return t;
    }

    private static JsonObject v3() {
        JsonObject o = new JsonObject();
        o.addProperty("ad_switch", sw("ad_switch"));
        o.add("ad_mode", new JsonObject());
        o.add("ad_type", adType(5));
        return o;
    }

    private static JsonObject v4() {
        JsonObject o = new JsonObject();
        o.addProperty("ad_switch", sw("ad_switch"));
        JsonArray configs = new JsonArray();
        configs.add(adType(1));
        o.add("configs", configs);
        return o;
    }

    /** Checks the request's identity fields, then wraps the config as the client decrypts it (AES/ECB, zero padding). */
    private static Res signed(StandInServer.Req req, JsonObject config) throws Exception {
        if (!APP_ID.equals(req.param("app_id"))) return Res.json(fail(400, "unknown app_id"));
        if (req.param("nonce").length() != 32 || req.param("timestamp").isEmpty()) return Res.json(fail(401, "bad signature fields"));
        byte[] plain = GSON.toJson(config).getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(plain.length + 15) / 16 * 16];
        System.arraycopy(plain, 0, padded, 0, plain.length);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_ECB_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.addProperty("data", Base64.getEncoder().encodeToString(cipher.doFinal(padded)));
        return Res.json(o);
    }

    private SwitchApi() {
    }
}
