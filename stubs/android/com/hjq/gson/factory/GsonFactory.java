// Stand-in for GsonFactory (com.github.getActivity:GsonFactory, JitPack only, not served here): the one shared Gson
// the picture-book requests convert with; a plain Gson from the served gson library.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) sGson = new Gson();
            }
        }
        return sGson;
    }
}
