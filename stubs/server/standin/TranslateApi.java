/* Stand-in server: the translation API (openapi.youdao.com) the text, photo and speech translation screens call:
 * text translation (/api), photo translation (/ocrtransapi), speech translation (/speechtransapi) and the speech of a
 * text (/ttsapi), checking the v3 signature as YoudaoApi does. Translation uses a small dictionary kept per language (through English), longest words first, and
 * keeps a word it doesn't know. Its "speech" is a PCM signal that carries the text (a marker, then one sample per UTF-8
 * byte), which its speech recognition reads back; its OCR reads the lines a PNG carries in its tEXt chunks. */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static standin.StandInServer.Res;
import static standin.StandInServer.on;

final class TranslateApi {
    /** English word → the word in each language. */
    static final Map<String, Map<String, String>> WORDS = new LinkedHashMap<>();
    static final String[] LANGS = {"zh-CHS", "en", "ja", "ko", "fr", "de", "es", "ru"};
    static final short[] MARK = {1000, -1000, 2000, -2000};

    private static void word(String en, String... others) {
        Map<String, String> w = new LinkedHashMap<>();
        w.put("en", en);
        for (int i = 0; i < others.length; i++) if (!others[i].isEmpty()) w.put(LANGS[i == 0 ? 0 : i + 1], others[i]);
        WORDS.put(en, w);
    }

    static void register() {
        // the key server's value for the speech engine's keys (the Baidu TTS stand-in takes any), readable by the
        // JniUtils stand-in
        SwitchApi.SECRET_KEYS.put(SwitchApi.APP_ID + "_voice", "standin:standin-voice-app/standin-voice-secret");
        //   english           zh        ja            ko          fr          de          es         ru
        word("hello",         "你好",   "こんにちは", "안녕하세요", "bonjour", "hallo",    "hola",    "привет");
        word("world",         "世界",   "世界",       "세계",     "monde",    "Welt",     "mundo",   "мир");
        word("thank you",     "谢谢",   "ありがとう", "감사합니다", "merci",   "danke",    "gracias", "спасибо");
        word("good morning",  "早上好", "おはよう",   "좋은 아침", "bonjour",  "guten Morgen", "buenos días", "доброе утро");
        word("I",             "我",     "私",         "나",       "je",       "ich",      "yo",      "я");
        word("you",           "你",     "あなた",     "너",       "tu",       "du",       "tú",      "ты");
        word("love",          "爱",     "愛",         "사랑",     "aime",     "liebe",    "amo",     "люблю");
        word("like",          "喜欢",   "好き",       "좋아",     "aime",     "mag",      "gusta",   "нравится");
        word("study",         "学习",   "勉強",       "공부",     "étudier",  "lernen",   "estudiar", "учиться");
        word("English",       "英语",   "英語",       "영어",     "anglais",  "Englisch", "inglés",  "английский");
        word("apple",         "苹果",   "りんご",     "사과",     "pomme",    "Apfel",    "manzana", "яблоко");
        word("teacher",       "老师",   "先生",       "선생님",   "professeur", "Lehrer", "profesor", "учитель");
        word("student",       "学生",   "学生",       "학생",     "étudiant", "Schüler",  "estudiante", "студент");
        word("book",          "书",     "本",         "책",       "livre",    "Buch",     "libro",   "книга");
        word("friend",        "朋友",   "友達",       "친구",     "ami",      "Freund",   "amigo",   "друг");
        word("cat",           "猫",     "猫",         "고양이",   "chat",     "Katze",    "gato",    "кошка");
        word("dog",           "狗",     "犬",         "개",       "chien",    "Hund",     "perro",   "собака");
        word("school",        "学校",   "学校",       "학교",     "école",    "Schule",   "escuela", "школа");

        // text translation: errorCode 101 without q, 102 for a language it doesn't know
        on("POST", "/api", req -> {
            String q = req.param("q"), from = req.param("from"), to = req.param("to");
            Map<String, Object> out = new LinkedHashMap<>();
            String auth = YoudaoApi.authError(req);
            String code = auth != null ? auth : q.isEmpty() ? "101" : !known(from) || !known(to) ? "102" : "0";
            out.put("errorCode", code);
            if (code.equals("0")) {
                String t = translate(q, from, to);
                out.put("query", q);
                out.put("translation", List.of(t));
                out.put("l", from + "2" + to);
                out.put("speakUrl", ttsUrl(q, from));
                out.put("tSpeakUrl", ttsUrl(t, to));
            }
            return Res.json(out);
        });
        // the speech of a text: 16 kHz mono WAV
        on("GET", "/ttsapi", req -> new Res(200, "audio/wav", wav(speech(req.param("q")))));
        // photo translation: q = the picture (base64); each text line it carries is a region
        on("POST", "/ocrtransapi", req -> {
            String from = req.param("from"), to = req.param("to");
            Map<String, Object> out = new LinkedHashMap<>();
            String auth = YoudaoApi.authError(req);
            if (auth != null) return Res.json(Map.of("errorCode", auth));
            byte[] img = Base64.getDecoder().decode(req.param("q"));
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(img));
            if (picture == null || !known(from) || !known(to)) {
                out.put("errorCode", picture == null ? "1001" : "102");
                return Res.json(out);
            }
            List<String> lines = pngText(img);
            List<Map<String, Object>> regions = new ArrayList<>();
            Graphics2D g = picture.createGraphics();
            for (int i = 0; i < lines.size(); i++) {
                String t = translate(lines.get(i), from, to);
                int y = 10 + i * 30;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("boundingBox", "10," + y + "," + (picture.getWidth() - 20) + ",24");
                r.put("linesCount", 1);
                r.put("lineheight", 24);
                r.put("context", lines.get(i));
                r.put("linespace", 6);
                r.put("tranContent", t);
                regions.add(r);
                g.setColor(Color.WHITE);
                g.fillRect(10, y, picture.getWidth() - 20, 24);
                g.setColor(Color.BLACK);
                g.drawString(t, 12, y + 18);
            }
            g.dispose();
            ByteArrayOutputStream rendered = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", rendered);
            out.put("errorCode", "0");
            out.put("orientation", "UP");
            out.put("lanFrom", from);
            out.put("lanTo", to);
            out.put("textAngle", "0");
            out.put("resRegions", regions);
            out.put("render_image", Base64.getEncoder().encodeToString(rendered.toByteArray()));
            return Res.json(out);
        });
        // speech translation: q = 16-bit PCM WAV (base64); what it recognizes, translated
        on("POST", "/speechtransapi", req -> {
            String from = req.param("from"), to = req.param("to");
            Map<String, Object> out = new LinkedHashMap<>();
            String auth = YoudaoApi.authError(req);
            if (auth != null || !known(from) || !known(to)) {
                out.put("errorCode", auth != null ? auth : "102");
                return Res.json(out);
            }
            String query = recognize(Base64.getDecoder().decode(req.param("q")));
            String t = query.isEmpty() ? "" : translate(query, from, to);
            out.put("errorCode", "0");
            out.put("query", query);
            out.put("translation", query.isEmpty() ? List.of() : List.of(t));
            out.put("speakUrl", ttsUrl(query, from));
            out.put("tSpeakUrl", ttsUrl(t, to));
            return Res.json(out);
        });
    }

    static boolean known(String lang) {
        for (String l : LANGS) if (l.equals(lang)) return true;
        return false;
    }

    private static String ttsUrl(String text, String lang) {
        return "https://openapi.youdao.com/ttsapi?q=" + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&langType=" + lang;
    }

    /** Longest known word of the source language at each place, through English to the target; unknown text stays. */
    static String translate(String q, String from, String to) {
        boolean spaced = !(to.equals("zh-CHS") || to.equals("ja"));
        boolean unspaced = from.equals("zh-CHS") || from.equals("ja");
        List<String> out = new ArrayList<>();
        StringBuilder unknown = new StringBuilder();
        int i = 0;
        while (i < q.length()) {
            String best = null, bestEn = null;
            for (Map<String, String> w : WORDS.values()) {
                String s = w.get(from);
                if (s != null && q.regionMatches(true, i, s, 0, s.length()) && (best == null || s.length() > best.length())
                        && (unspaced || (i == 0 || !Character.isLetter(q.charAt(i - 1)))
                            && (i + s.length() == q.length() || !Character.isLetter(q.charAt(i + s.length()))))) {
                    best = s;
                    bestEn = w.get("en");
                }
            }
            if (best == null) {
                char c = q.charAt(i++);
                if (Character.isWhitespace(c)) {
                    if (unknown.length() > 0) out.add(unknown.toString());
                    unknown.setLength(0);
                } else unknown.append(c);
                continue;
            }
            if (unknown.length() > 0) out.add(unknown.toString());
            unknown.setLength(0);
            out.add(WORDS.get(bestEn).getOrDefault(to, bestEn));
            i += best.length();
        }
        if (unknown.length() > 0) out.add(unknown.toString());
        return String.join(spaced ? " " : "", out);
    }

    /** The signal that carries a text: the marker, then one sample per UTF-8 byte, then 0.2 s of silence. */
    static short[] speech(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        short[] s = new short[MARK.length + b.length + 1 + 3200];
        System.arraycopy(MARK, 0, s, 0, MARK.length);
        for (int i = 0; i < b.length; i++) s[MARK.length + i] = (short) (((b[i] & 0xff) + 1) * 64);
        return s;
    }

    /** The text a signal made by speech() carries, wherever it starts in the recording; "" when there is none. */
    static String recognize(byte[] wav) {
        ByteBuffer buf = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int start = wav.length >= 44 && new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF") ? 44 : 0;
        int n = (wav.length - start) / 2;
        short[] s = new short[n];
        for (int i = 0; i < n; i++) s[i] = buf.getShort(start + i * 2);
        for (int i = 0; i + MARK.length <= n; i++) {
            boolean mark = true;
            for (int k = 0; k < MARK.length && mark; k++) mark = s[i + k] == MARK[k];
            if (!mark) continue;
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            for (int j = i + MARK.length; j < n && s[j] > 0 && s[j] % 64 == 0; j++) text.write(s[j] / 64 - 1);
            return text.toString(StandardCharsets.UTF_8);
        }
        return "";
    }

    static byte[] wav(short[] samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
            .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length * 2);
        for (short v : samples) b.putShort(v);
        return b.array();
    }

    /** The text of each tEXt chunk of a PNG, in order. */
    static List<String> pngText(byte[] png) {
        List<String> lines = new ArrayList<>();
        ByteBuffer b = ByteBuffer.wrap(png);
        int p = 8;
        while (p + 8 <= png.length) {
            int len = b.getInt(p);
            String type = new String(png, p + 4, 4, StandardCharsets.US_ASCII);
            if (type.equals("tEXt")) {
                String chunk = new String(png, p + 8, len, StandardCharsets.ISO_8859_1);
                String value = chunk.substring(chunk.indexOf('\0') + 1);
                lines.add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            p += 12 + len;
        }
        return lines;
    }

    private TranslateApi() {
    }
}
