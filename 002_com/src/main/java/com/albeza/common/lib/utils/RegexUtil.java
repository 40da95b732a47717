package com.albeza.common.lib.utils;

import java.util.regex.Pattern;

/**
 * Checks text against a regular expression.
 */
public final class RegexUtil {

    private RegexUtil() {
    }

    /** True when the whole input matches the regex. */
    public static boolean matches(String input, String regex) {
        return input != null && Pattern.compile(regex).matcher(input).matches();
    }
}
