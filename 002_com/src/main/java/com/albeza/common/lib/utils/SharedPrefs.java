/*
 * Every read and write goes through sp(), so all keys share one private file. put and get pick the
 * typed accessor from the runtime class of the value or default, the single-type helpers call it
 * directly, and lists are Java-serialized, then Base64-encoded into a string entry. Writes use
 * apply, so they return before the data reaches disk.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.albeza.common.lib.SuperApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's key/value settings, kept in one SharedPreferences file of the application context.
 */
public class SharedPrefs {

    private static final String FILE_NAME = "albeza_prefs";

    /**
     * Android caches the SharedPreferences object per file name, so fetching it on each call does
     * not reread the file.
     */
    private static SharedPreferences sp() {
        return SuperApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Long or Float under its own type; anything else as its text. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value stores null, which SharedPreferences treats as removing the key; any
            // other type is kept as its toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /** Reads the value stored under key with the type of defValue; defValue when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        SharedPreferences sp = sp();
        Object value;
        // The type is chosen by defValue alone, so a null default reads a String, and reading a
        // key stored under another type throws ClassCastException.
        if (defValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            value = sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            value = sp.getFloat(key, (Float) defValue);
        } else {
            value = sp.getString(key, (String) defValue);
        }
        // The cast is unchecked, so T must match the type of defValue.
        return (T) value;
    }

    /** A stored boolean flag, false when unset. */
    public static boolean get(String key) {
        return getBoolean(key);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /** Stores a list of Serializable items as one Base64 string. */
    public static <T> void putList(List<T> list, String key) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Copying into an ArrayList makes the written object an ArrayList whatever the list's
            // own class; every item must still be Serializable.
            oos.writeObject(new ArrayList<>(list));
            oos.close();
            // getList decodes with the same NO_WRAP flag.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // A failure is only logged, and any value stored earlier under the key stays.
            e.printStackTrace();
        }
    }

    /** The list stored by {@link #putList}; an empty list when there is none or it cannot be read. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key) {
        // A missing key reads as "", which gives an empty list.
        String text = getString(key, "");
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            // The element type is not checked here; a wrong T fails later, where the items are
            // used.
            List<T> list = (List<T>) ois.readObject();
            ois.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
