/*
 * Stand-in server: the video server (video.app.example) — playlists by pid, the playlists of a category, an
 * episode's play URL — with the media and cover files it makes itself at start.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.on;

final class VideoApi {
    /** Playlists: pid, title, category id, episode count, the episode that is offline (0: none). */
    static final Object[][] PLAYLISTS = {
        {"iqy_a_19rrhbdq39", "三年级英语课上册", "1", 4, 0},
        {"iqy_a_19rrhbdpyd", "小学英语同步课程", "1", 5, 0},
        {"iqy_a_19rrgj6w65", "英语音标课程", "1", 3, 3},
        {"iqy_a_19rrhayrdt", "通用英语语法", "1", 4, 0},
        {"iqy_m_220849814", "剑桥少儿英语初级", "2", 3, 0},
        {"iqy_m_220844814", "剑桥少儿英语进阶", "2", 3, 0},
        {"iqy_a_19rrh90kh1", "新概念英语入门", "2", 4, 0},
        {"iqy_a_19rrh90kh2", "新概念英语第一册", "2", 4, 0},
        {"iqy_a_19rrh90kh3", "新概念英语第二册", "2", 4, 0},
        {"iqy_a_19rrnjs001", "牛津树 第1级", "3", 3, 0},
        {"iqy_a_19rrnjs002", "牛津树 第2级", "3", 3, 0},
        {"iqy_a_19rrnjs003", "牛津树 第3级", "3", 3, 0},
        {"iqy_a_19rrraz0aa", "Raz AA级", "3", 3, 0},
        {"iqy_a_19rrraz00a", "Raz A级", "3", 3, 0},
        {"iqy_a_19rrraz00b", "Raz B级", "3", 3, 0},
        {"iqy_a_19rrhnm0gk", "海尼曼 GK", "3", 3, 0},
        {"iqy_a_19rrhnm0g1", "海尼曼 G1", "3", 3, 0},
        {"iqy_a_19rrhnm0g2", "海尼曼 G2", "3", 3, 0},
        {"iqy_m_210866814", "小学英语动画课程", "4", 5, 0},
        {"iqy_a_19rrerge01", "字母歌", "4", 2, 0},
        {"iqy_a_19rrerge02", "数字歌", "4", 2, 0},
        {"iqy_a_19rrerge03", "颜色歌", "4", 2, 0},
        {"iqy_a_19rrhvkygt", "地道英语天天练", "5", 4, 0},
        {"iqy_a_19rrhrqutp", "实用英语积累", "5", 4, 0},
        {"iqy_a_19rrhbzqdh", "海外生存口语", "5", 4, 0},
        {"iqy_a_19rrh9pjj9", "口语天天学", "5", 4, 0},
    };
    /** Made at start: the media body every episode plays (an MP4 file-type box) and the covers by vid. */
    static byte[] media;
    static final Map<String, byte[]> COVERS = new LinkedHashMap<>();

    static void register() throws Exception {
        media = "\0\0\0\u0018ftypisom\0\0\u0002\0isomiso2".getBytes(StandardCharsets.ISO_8859_1);
        // the episodes of a playlist, up to page_size: {total, search_lists}; an unknown pid has none
        on("GET", "/video/playlist", req -> {
            Object[] p = playlist(req.param("pid"));
            int size = req.param("page_size").isEmpty() ? 20 : Integer.parseInt(req.param("page_size"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int n = 1; p != null && n <= (int) p[3] && list.size() < size; n++) list.add(episode(p, n));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", p == null ? 0 : p[3]);
            data.put("search_lists", list);
            return StandInServer.Res.json(ok(data));
        });
        // the playlists of a category
        on("GET", "/video/category", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] p : PLAYLISTS) {
                if (!p[2].equals(req.param("category_id"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("pid", p[0]);
                item.put("img", "https://video.app.example/video/cover/" + p[0] + "_1.png");
                item.put("title", p[1]);
                item.put("create_time", created(p));
                list.add(item);
            }
            return StandInServer.Res.json(ok(list));
        });
        // the play URL of an episode (vid "<pid>_<n>") for the video type; none for an unknown or offline one
        on("GET", "/video/play_url", req -> {
            String vid = req.param("vid");
            int cut = vid.lastIndexOf('_');
            Object[] p = cut < 0 ? null : playlist(vid.substring(0, cut));
            int n = p == null ? 0 : parse(vid.substring(cut + 1));
            if (p == null || n < 1 || n > (int) p[3]) return StandInServer.Res.json(fail(404, "视频不存在"));
            if (n == (int) p[4]) return StandInServer.Res.json(fail(410, "该视频已下架"));
            return StandInServer.Res.json(ok("https://video.app.example/video/media/" + parse(req.param("type")) + "/" + vid + ".mp4"));
        });
        on("GET", "/video/media/\\d+/(.+)\\.mp4", req -> COVERS.containsKey(req.match.group(1))
            ? new StandInServer.Res(200, "video/mp4", media) : StandInServer.Res.notFound());
        on("GET", "/video/cover/(.+)\\.png", req -> COVERS.containsKey(req.match.group(1))
            ? new StandInServer.Res(200, "image/png", COVERS.get(req.match.group(1))) : StandInServer.Res.notFound());
        for (Object[] p : PLAYLISTS) {
            for (int n = 1; n <= (int) p[3]; n++) {
                BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
                Color c = Color.getHSBColor(((p[0] + "_" + n).hashCode() & 0xff) / 255f, 0.6f, 0.9f);
                for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) img.setRGB(x, y, c.getRGB());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                COVERS.put(p[0] + "_" + n, out.toByteArray());
            }
        }
    }

    static Object[] playlist(String pid) {
        for (Object[] p : PLAYLISTS) if (p[0].equals(pid)) return p;
        return null;
    }

    static Map<String, Object> episode(Object[] p, int n) {
        Map<String, Object> e = new LinkedHashMap<>();
        String vid = p[0] + "_" + n;
        e.put("id", n);
        e.put("desc", p[1] + "，第" + n + "课");
        e.put("title", p[1] + " 第" + n + "集");
        e.put("img", "");
        e.put("vid", vid);
        e.put("status", n == (int) p[4] ? 0 : 1);
        e.put("badge", "");
        e.put("pid", p[0]);
        e.put("img_oss_id", "//video.app.example/video/cover/" + vid + ".png");
        e.put("url", "");
        e.put("create_time", created(p));
        return e;
    }

    static String created(Object[] p) {
        return String.format("2026-11-%02d 08:00:00", 1 + Math.floorMod(p[0].hashCode(), 28));
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private VideoApi() {
    }
}
