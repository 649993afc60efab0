/* Stand-in server: the host app's endpoints (feedback types and feedback, agreement and customer-service pages, articles). */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.ok;
import static standin.StandInServer.on;

final class HostApi {
    /** Feedback types the backend offers, with their ids. */
    static final Map<Integer, String> FEEDBACK_TYPES = new LinkedHashMap<>();
    /** Articles by category. */
    static final List<Map<String, Object>> ARTICLES = new ArrayList<>();
    /** Every attribution upload received: path and fields, newest last. */
    static final List<Map<String, String>> UPLOADS = new ArrayList<>();
    /** Every feedback received: its form fields, newest last. */
    static final List<Map<String, String>> FEEDBACK = new ArrayList<>();
    /** The agreements' titles by type (cms/agreement). */
    static final Map<String, String> AGREEMENTS = Map.of("privacy", "隐私政策", "user_protocol", "用户协议",
        "children_privacy", "儿童隐私政策", "buy_protocol", "会员购买协议", "subscribe_protocol", "自动续费协议");

    static void register() {
        FEEDBACK_TYPES.put(1, "功能异常");
        FEEDBACK_TYPES.put(2, "产品建议");
        FEEDBACK_TYPES.put(3, "内容问题");
        for (String category : new String[] {"reading", "grammar"}) {
            for (int i = 1; i <= 3; i++) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", ARTICLES.size() + 1);
                a.put("category", category);
                a.put("title", category + " article " + i);
                a.put("keyword", category);
                a.put("remark", "");
                a.put("status", 1);
                a.put("cover", null);
                a.put("create_time", "2026-12-0" + i + " 08:00:00");
                a.put("article_link", "https://video.app.example/article/" + (ARTICLES.size() + 1));
                ARTICLES.add(a);
            }
        }
        // feedback types of one app
        on("GET", "/cms/feedbackType", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (!req.param("app_id").isEmpty()) {
                FEEDBACK_TYPES.forEach((id, type) -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", id);
                    item.put("feedback_type", type);
                    list.add(item);
                });
            }
            return StandInServer.Res.json(ok(Map.of("list", list)));
        });
        // a feedback of one app: kept, and read back under /_standin/feedback
        on("POST", "/cms/feedback", req -> {
            if (req.param("app_id").isEmpty() || req.param("content").isEmpty())
                return StandInServer.Res.text(400, "application/json", StandInServer.GSON.toJson(StandInServer.fail(400, "app_id and content required")));
            synchronized (FEEDBACK) { FEEDBACK.add(new LinkedHashMap<>(req.params)); }
            return StandInServer.Res.json(ok(null));
        });
        on("GET", "/_standin/feedback", req -> { synchronized (FEEDBACK) { return StandInServer.Res.json(FEEDBACK); } });
        // an agreement of one app, and its customer-service page, as HTML
        on("GET", "/cms/agreement", req -> {
            String title = AGREEMENTS.get(req.param("type"));
            if (title == null || req.param("app_id").isEmpty()) return StandInServer.Res.notFound();
            return page(title, "本" + title + "适用于应用 " + req.param("app_id") + "。");
        });
        on("GET", "/cms/customerService", req -> req.param("app_id").isEmpty() ? StandInServer.Res.notFound()
            : page("联系客服", "应用 " + req.param("app_id") + " 的客服：工作日 9:00-18:00 在线。"));
        // articles of a category, paged
        on("GET", "/api/v1/article", req -> {
            String category = req.param("category");
            int page = Math.max(1, Integer.parseInt(req.param("page").isEmpty() ? "1" : req.param("page")));
            int size = Integer.parseInt(req.param("page_size").isEmpty() ? "20" : req.param("page_size"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> a : ARTICLES) if (a.get("category").equals(category)) all.add(a);
            int from = Math.min(all.size(), (page - 1) * size);
            List<Map<String, Object>> pageList = all.subList(from, Math.min(all.size(), from + size));
            return StandInServer.Res.json(ok(Map.of("data_list", pageList, "total", all.size())));
        });
    }

    private static StandInServer.Res page(String title, String text) {
        return StandInServer.Res.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
            + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    private HostApi() {
    }
}
