/* Stand-in server: the primary-school area's endpoints (daily English quote, word audio). */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.on;

final class PrimaryApi {
    /** Quotes served in turn: English, Chinese. */
    static final List<String[]> QUOTES = new ArrayList<>();
    /** How many quotes each key has fetched, so each call gives the next one. */
    static final Map<String, Integer> FETCHED = new HashMap<>();

    static void register() {
        QUOTES.add(new String[] {"Practice makes perfect.", "熟能生巧。"});
        QUOTES.add(new String[] {"Where there is a will, there is a way.", "有志者，事竟成。"});
        QUOTES.add(new String[] {"Knowledge is power.", "知识就是力量。"});
        QUOTES.add(new String[] {"Never too old to learn.", "活到老，学到老。"});
        // the daily quote (apis.tianapi.com): {code, msg, result{en, zh}}, the next quote for that key each call; the
        // app's key comes undecoded from the key server (JniUtils stand-in decodes nothing), so any key is taken
        on("GET", "/enmaxim/index", req -> {
            Map<String, Object> resp = new LinkedHashMap<>();
            String key = req.param("key");
            int n;
            synchronized (FETCHED) {
                n = FETCHED.merge(key, 1, Integer::sum) - 1;
            }
            String[] q = QUOTES.get(n % QUOTES.size());
            resp.put("code", 200);
            resp.put("msg", "success");
            resp.put("result", Map.of("en", q[0], "zh", q[1]));
            return StandInServer.Res.json(resp);
        });
        // word pronunciation (dict.words.example/audio/<word>.mp3): a short audio body naming the word
        on("GET", "/audio/([a-z]+)\\.mp3", req -> {
            String word = req.match.group(1);
            return new StandInServer.Res(200, "audio/mpeg", ("ID3" + word).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    private PrimaryApi() {
    }
}
