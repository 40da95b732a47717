package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.tts.NumberToChinese;
import com.albeza.albeza_v2.tts.TtsConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an amount into the names of the res/raw clips that read it aloud in Chinese: digits
 * "num_0".."num_9", units ten/hundred/thousand/ten_thousand/ten_million and "dot" before the
 * decimals. "56.78" gives num_5, ten, num_6, dot, num_7, num_8.
 */
public class AudioNameUtil {

    /**
     * @param amount a plain decimal amount such as "1000" or "99.5"
     * @param prefix put before every clip name ("" for the raw clips)
     * @return a new mutable list, so callers may add the channel and "yuan" clips
     */
    public static List<String> toAudioNames(String amount, String prefix) {
        List<String> names = new ArrayList<>();
        String integerPart = amount;
        String decimalPart = "";
        int dot = amount.indexOf(TtsConstants.DOT_SYMBOL);
        if (dot >= 0) {
            integerPart = amount.substring(0, dot);
            decimalPart = amount.substring(dot + 1);
        }
        String spoken = NumberToChinese.toChinese(Integer.parseInt(integerPart.isEmpty() ? "0" : integerPart));
        for (char c : spoken.toCharArray()) {
            names.add(prefix + clipName(c));
        }
        if (!decimalPart.isEmpty()) {
            names.add(prefix + TtsConstants.DOT_NAME);
            for (char c : decimalPart.toCharArray()) {
                names.add(prefix + clipName(c));
            }
        }
        return names;
    }

    private static String clipName(char c) {
        switch (c) {
            case '拾':
                return TtsConstants.TEN_NAME;
            case '佰':
                return TtsConstants.HUNDRED_NAME;
            case '仟':
                return TtsConstants.THOUSAND_NAME;
            case '万':
                return TtsConstants.TEN_THOUSAND_NAME;
            case '亿':
                return TtsConstants.TEN_MILLION_NAME;
            default:
                return "num_" + c;
        }
    }
}
