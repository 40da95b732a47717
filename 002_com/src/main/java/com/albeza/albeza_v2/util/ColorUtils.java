package com.albeza.albeza_v2.util;

/**
 * Colours of the member level tags, by level value ("1", "2", ...). A value that is not a number
 * throws NumberFormatException; a level beyond the palette has no colour (0).
 */
public final class ColorUtils {

    private static final int[] LEVEL_BACKGROUNDS = {0xFFE8F1FF, 0xFFE6F7EC, 0xFFFFF3E0, 0xFFFDE7EA, 0xFFF1E8FF};
    private static final int[] LEVEL_TEXTS = {0xFF1E5BD8, 0xFF1B7F3B, 0xFFB25E00, 0xFFB3202F, 0xFF6A2BC2};

    private ColorUtils() {
    }

    public static int getLevelBackgroundColor(String levelValue) {
        return pick(LEVEL_BACKGROUNDS, levelValue);
    }

    public static int getLevelTextColor(String levelValue) {
        return pick(LEVEL_TEXTS, levelValue);
    }

    private static int pick(int[] palette, String levelValue) {
        int level = Integer.parseInt(levelValue.trim());
        return level >= 1 && level <= palette.length ? palette[level - 1] : 0;
    }
}
