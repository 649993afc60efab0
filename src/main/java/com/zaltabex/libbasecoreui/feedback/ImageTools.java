package com.zaltabex.libbasecoreui.feedback;

import android.content.Context;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads feedback images to the static bucket (ss.bscstorage.com/ijj-static). */
public class ImageTools {
    private static final String BUCKET_URL = "http://ss.bscstorage.com/ijj-static/";
    private static OkHttpClient client;

    public static synchronized void initBsy() {
        if (client == null) {
            client = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS).build();
        }
    }

    /**
     * PUTs the image file to the bucket, blocking, and returns its key there (the path under the
     * bucket URL). A failed upload throws.
     */
    public static String getUrl(Context app, String image) throws IOException {
        initBsy();
        File file = new File(image);
        String key = "feedback/" + AppConfigInfo.APPLICATION_ID + "/" + System.currentTimeMillis() + "_" + file.getName();
        Request request = new Request.Builder()
                .url(BUCKET_URL + key)
                .put(RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("image upload failed: HTTP " + response.code());
        }
        return key;
    }
}
