/* Stand-in for the private file toolkit com.ijj.tookit (not served): saves a bitmap as a PNG in the app's cache. */
package com.ijj.tookit.file;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IFileUtils {
    private static final IFileUtils INSTANCE = new IFileUtils();

    public static IFileUtils getInstance() { return INSTANCE; }

    /** Writes {@code bitmap} to a new PNG file and returns its path. */
    public String saveBitmap2Png(Bitmap bitmap) {
        File dir = new File(Utils.getApp().getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }
}
