/* Stand-in server: point reading's page images, book covers and sentence audio (res.pointread.example). */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import static standin.StandInServer.on;

final class PointApi {
    /** Books whose covers are served: key → cover colour. */
    static final Map<String, Color> COVERS = new TreeMap<>(Map.of(
        "sh3a", new Color(0x2E7D32), "sh3b", new Color(0x1565C0), "sh4a", new Color(0xC62828), "pep3a", new Color(0x6A1B9A)));
    /** Pages (books_read ids) that have an image and sentence audio. */
    static final int PAGES = 7;

    static void register() {
        on("GET", "/cover/(\\w+)\\.png", req -> {
            Color c = COVERS.get(req.match.group(1));
            return c == null ? StandInServer.Res.notFound() : png(90, 120, c);
        });
        // a page: light background whose shade follows the page number
        on("GET", "/page/(\\d+)\\.png", req -> {
            int page = Integer.parseInt(req.match.group(1));
            return page < 1 || page > PAGES ? StandInServer.Res.notFound()
                : png(300, 400, Color.getHSBColor(page / (float) PAGES, 0.15f, 1f));
        });
        // sentence n of a page: a short tone, higher for later sentences
        on("GET", "/audio/(\\d+)_(\\d+)\\.wav", req -> {
            int page = Integer.parseInt(req.match.group(1)), n = Integer.parseInt(req.match.group(2));
            return page < 1 || page > PAGES ? StandInServer.Res.notFound() : new StandInServer.Res(200, "audio/wav", tone(330 + 110 * n, 0.4));
        });
    }

    private static StandInServer.Res png(int w, int h, Color c) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInServer.Res(200, "image/png", out.toByteArray());
    }

    /** 16-bit mono 8 kHz PCM WAV of a sine tone. */
    private static byte[] tone(int hz, double seconds) {
        int rate = 8000, samples = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
            .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
            .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }

    private PointApi() {
    }
}
