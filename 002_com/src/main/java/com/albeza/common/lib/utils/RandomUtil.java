package com.albeza.common.lib.utils;

import android.content.Context;

import com.albeza.common.lib.SuperApplication;

import java.util.UUID;

/**
 * The application context for code without one, and random keys (e.g. the key a captcha image is
 * fetched and checked under).
 */
public final class RandomUtil {

    private RandomUtil() {
    }

    public static Context getContext() {
        return SuperApplication.getContext();
    }

    /** A random 32-character hex key. */
    public static String generateKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
