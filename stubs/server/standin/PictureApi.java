/* Stand-in server: the picture-book API (static.app-host.example/api/v1: categories, books, guess-you-like) and the
 * books' zips and covers (ss.bscstorage.com/picture_book), each zip made here at start from the data below. */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import static standin.StandInServer.on;

final class PictureApi {
    static final String HOT_TOPIC = "650824527da3b79214cdaa15", GRADED = "650824527da3b79214cdaa1d",
        DAILY = "650824527da3b79214cdaa23";
    static final String FILES = "http://ss.bscstorage.com/picture_book/";

    /** A sub-category: id, parent id, name. */
    record Category(String id, String parent, String name) { }

    /** A book: id, category (its directory), name, level, pages (English, Chinese). */
    record Book(String id, String category, String name, String level, String[][] pages) { }

    static final List<Category> CATEGORIES = List.of(
        new Category("hot_animals", HOT_TOPIC, "动物"), new Category("hot_family", HOT_TOPIC, "家庭"),
        new Category("level_1", GRADED, "Level 1"), new Category("level_2", GRADED, "Level 2"));
    static final List<Book> BOOKS = List.of(
        new Book("cat", "hot_animals", "The Little Cat", "1", new String[][] {
            {"This is a little cat.", "这是一只小猫。"}, {"The cat likes fish.", "小猫喜欢鱼。"}, {"Good night, cat!", ""}}),
        new Book("dog", "hot_animals", "My Dog", "2", new String[][] {
            {"I have a dog.", "我有一只狗。"}, {"My dog can run fast.", "我的狗跑得很快。"}}),
        new Book("mum", "hot_family", "Mum and Me", "1", new String[][] {
            {"Mum reads with me.", "妈妈和我一起读书。"}, {"I love my mum.", "我爱我的妈妈。"}}),
        new Book("sun", "level_1", "Hello, Sun", "0", new String[][] {
            {"Hello, sun!", "你好，太阳！"}, {"The sun is hot.", "太阳很热。"}}),
        new Book("rain", "level_2", "Rain Day", "3", new String[][] {
            {"It is raining.", "下雨了。"}, {"We stay at home and read.", "我们待在家里读书。"}}),
        // the daily reads have no directory
        new Book("daily_bird", DAILY, "A Bird Sings", "2", new String[][] {
            {"A bird sings in the tree.", "一只鸟在树上唱歌。"}, {"It sings every morning.", "它每天早上唱歌。"}}),
        new Book("daily_fish", DAILY, "Fish in the Sea", "1", new String[][] {
            {"Fish swim in the sea.", "鱼在海里游。"}, {"Big fish, small fish.", "大鱼，小鱼。"}}));
    /** book id -> its zip, made at start */
    static final Map<String, byte[]> ZIPS = new LinkedHashMap<>();
    /** the Range header of each zip request, in order (tests read it) */
    static final List<String> RANGES = new ArrayList<>();

    static void register() throws Exception {
        for (Book b : BOOKS) ZIPS.put(b.id, zip(b));
        on("GET", "/api/v1/GetChildCategory", req -> StandInServer.Res.json(envelope(
            CATEGORIES.stream().filter(c -> c.parent.equals(req.param("category_id"))).map(PictureApi::category).toList())));
        on("GET", "/api/v1/GetFiles", req -> StandInServer.Res.json(envelope(
            BOOKS.stream().filter(b -> b.category.equals(req.param("category_id"))).map(PictureApi::material).toList())));
        // the books of the same directory
        on("GET", "/api/v1/GuessYouLike", req -> StandInServer.Res.json(envelope(
            BOOKS.stream().filter(b -> b.category.equals(req.param("directory_id"))).map(PictureApi::material).toList())));
        // a book's zip from the byte the Range header asks for ("bytes=N-"): 206 with the rest, or 200 with all
        on("GET", "/picture_book/(\\w+)\\.zip", req -> {
            byte[] zip = ZIPS.get(req.match.group(1));
            if (zip == null) return StandInServer.Res.notFound();
            String range = req.header("Range");
            synchronized (RANGES) {
                RANGES.add(String.valueOf(range));
            }
            // Only an open-ended range such as bytes=100- is honoured. A closed range like
            // bytes=100-199, a suffix range like bytes=-500, or a list of ranges all fall back to
            // a start of 0, which gives the whole zip with 200. An HTTP server that supports
            // ranges would answer 206 with just the bytes asked for.
            int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
            // A start of 0 (bytes=0-) gives 200 rather than the 206 that HTTP range rules give for
            // a satisfiable range. A start at or past the end of the zip also gives 200 with the
            // whole file, where those rules call for 416.
            if (from <= 0 || from >= zip.length) return new StandInServer.Res(200, "application/zip", zip);
            return new StandInServer.Res(206, "application/zip", Arrays.copyOfRange(zip, from, zip.length));
        });
        on("GET", "/picture_book/cover/(\\w+)\\.png", req -> new StandInServer.Res(200, "image/png",
            png(60, 80, Color.getHSBColor(Math.abs(req.match.group(1).hashCode()) % 360 / 360f, 0.5f, 0.9f))));
        on("GET", "/_standin/picture/ranges", req -> {
            synchronized (RANGES) {
                return StandInServer.Res.json(StandInServer.ok(RANGES));
            }
        });
    }

    private static Map<String, Object> envelope(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("data", data);
        m.put("msg", "success");
        m.put("request_id", Long.toHexString(System.nanoTime()));
        return m;
    }

    private static Map<String, Object> category(Category c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", c.id);
        m.put("app_id", "com.belvanor.iq");
        m.put("category_alias", c.id);
        m.put("category_name", c.name);
        m.put("create_time", "2024-01-01 00:00:00");
        m.put("label", 0);
        m.put("old_id", "");
        m.put("parent_category_id", c.parent);
        m.put("payment", 0);
        m.put("shelf", 1);
        m.put("weight", CATEGORIES.indexOf(c));
        return m;
    }

    private static Map<String, Object> material(Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", b.id);
        m.put("app_id", "com.belvanor.iq");
        m.put("collection_num", 0);
        m.put("cover", FILES + "cover/" + b.id + ".png");
        m.put("create_time", "2024-01-01 00:00:00");
        CATEGORIES.stream().filter(c -> c.id.equals(b.category)).findFirst().ifPresent(c -> m.put("directory", category(c)));
        m.put("hit_num", 0);
        m.put("label", 0);
        m.put("material_alias", b.id);
        m.put("material_name", b.name);
        m.put("old_id", "");
        m.put("payment", 0);
        m.put("preview", FILES + "cover/" + b.id + ".png");
        m.put("recommend_user", Map.of("cover", FILES + "cover/reader.png", "id", "reader", "name", "Reader Lily"));
        m.put("share_num", 0);
        m.put("shelf", 1);
        m.put("temperature", 0);
        m.put("type", 1);
        m.put("use_num", 0);
        m.put("weight", BOOKS.indexOf(b));
        m.put("zip_path", FILES + b.id + ".zip");
        return m;
    }

    /** json_config.txt, data.xlsx (页码, 图片名称, 英语文本, 中文翻译) and one PNG a page, in a folder named after the book */
    private static byte[] zip(Book b) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            String dir = b.id + "/";
            zip.putNextEntry(new ZipEntry(dir + "json_config.txt"));
            zip.write(StandInServer.GSON.toJson(Map.of("level", b.level, "description", "A picture book about " + b.name + "."))
                .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(dir + "data.xlsx"));
            zip.write(xlsx(b));
            for (int i = 0; i < b.pages.length; i++) {
                zip.putNextEntry(new ZipEntry(dir + "page" + (i + 1) + ".png"));
                zip.write(png(120, 90, Color.getHSBColor(i / (float) b.pages.length, 0.3f, 1f)));
            }
        }
        return out.toByteArray();
    }

    private static byte[] xlsx(Book b) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet("pages");
            String[] header = {"页码", "图片名称", "英语文本", "中文翻译"};
            Row head = sheet.createRow(0);
            for (int i = 0; i < header.length; i++) head.createCell(i).setCellValue(header[i]);
            for (int p = 0; p < b.pages.length; p++) {
                Row row = sheet.createRow(p + 1);
                row.createCell(0).setCellValue(p + 1);
                row.createCell(1).setCellValue("page" + (p + 1));
                row.createCell(2).setCellValue(b.pages[p][0]);
                row.createCell(3).setCellValue(b.pages[p][1]);
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] png(int w, int h, Color c) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private PictureApi() {
    }
}
