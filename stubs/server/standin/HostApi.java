/* Stand-in server: the host app's endpoints (feedback types, articles, attribution uploads, switch config). */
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

    static void register() {
        FEEDBACK_TYPES.put(1, "Bug");
        FEEDBACK_TYPES.put(2, "Suggestion");
        FEEDBACK_TYPES.put(3, "Content");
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

    private HostApi() {
    }
}
