package com.zaltabex.libbasecoreui.utils;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * mmkv 存储工具类
 */
public class MmkvUtils {
    /**
     * Created when the class loads, so MMKV.initialize must have run before any method here is
     * first used.
     */
    public static final MMKV mmkv = MMKV.defaultMMKV();

    /*
        存储实现
     */
    public static void save(String key, String val) {
        mmkv.encode(key, val);
    }

    public static void save(String key, int val) {
        mmkv.encode(key, val);
    }

    public static void save(String key, long val) {
        mmkv.encode(key, val);
    }

    public static void save(String key, boolean val) {
        mmkv.encode(key, val);
    }

    public static void save(String key, double val) {
        mmkv.encode(key, val);
    }

    public static void save(String key, float val) {
        mmkv.encode(key, val);
    }

    public static <T extends Parcelable> void save(String key, T obj) {
        mmkv.encode(key, obj);
    }

    /**
     * Lists are stored as a JSON string rather than as Parcelables, so read them back only with
     * getList. A null list is stored as the text "null".
     */
    public static <T extends Parcelable> void saveList(String key, List<T> objList) {
        String jsonTmp = new Gson().toJson(objList);
        mmkv.encode(key, jsonTmp);
    }

    /*
        取值实现
     */
    public static String get(String key, String defVal) {
        return mmkv.decodeString(key, defVal);
    }

    public static int get(String key, int defVal) {
        return mmkv.decodeInt(key, defVal);
    }

    public static long get(String key, long defVal) {
        return mmkv.decodeLong(key, defVal);
    }

    public static boolean get(String key, boolean defVal) {
        return mmkv.decodeBool(key, defVal);
    }

    public static double get(String key, double defVal) {
        return mmkv.decodeDouble(key, defVal);
    }

    public static float get(String key, float defVal) {
        return mmkv.decodeFloat(key, defVal);
    }

    public static <T extends Parcelable> T get(String key, Class<T> clazz) {
        return mmkv.decodeParcelable(key, clazz);
    }

    /**
     * A missing key or an empty string gives an empty list. Unparsable JSON is logged and also
     * gives an empty list. Stored "null" comes back as null.
     */
    public static <T extends Parcelable> ArrayList<T> getList(String key, Class<T> clazz) {
        try {
            String tmpValue = mmkv.decodeString(key, "");
            if (tmpValue.isEmpty()) return new ArrayList<>();

            // 使用TypeToken获取正确的类型信息
            Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
            return new Gson().fromJson(tmpValue, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
