/*
 * Builds the paths of the offline engine's model files inside a tts folder under the app's files
 * directory, creating the folder if needed. The folder holds one shared text model and one speech
 * model per voice type; for example, voiceType "F" gives speech_model_F.dat. Only the paths are
 * built; the files themselves are not checked.
 */
package com.renmeno.voice.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The offline engine's model files for one voice type, kept in the app's files folder.
 */
public class OfflineResource {
    private final String textFilename;
    private final String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        File dir = new File(context.getFilesDir(), "tts");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        textFilename = new File(dir, "text_model.dat").getAbsolutePath();
        modelFilename = new File(dir, "speech_model_" + voiceType + ".dat").getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
