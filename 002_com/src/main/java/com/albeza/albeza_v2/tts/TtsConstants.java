/*
 * Shared string constants for voice prompt names and a sound file path pattern.
 */
package com.albeza.albeza_v2.tts;

public class TtsConstants {

    /**
     * Path pattern with a single %s placeholder.
     */
    public static final String SOUND_FILE_FORMAT = "sound/tts_%s.mp3";

    public static final String DOT_SYMBOL = ".";
    public static final String DOT_NAME = "dot";
    public static final String TEN_NAME = "ten";
    public static final String HUNDRED_NAME = "hundred";
    public static final String THOUSAND_NAME = "thousand";
    public static final String TEN_THOUSAND_NAME = "ten_thousand";
    public static final String TEN_MILLION_NAME = "ten_million";
    /**
     * TtsPlayer.speakAmount uses SUCCESS_NAME as the request type and YUAN_NAME as the unit clip
     * appended last.
     */
    public static final String SUCCESS_NAME = "success";
    public static final String YUAN_NAME = "yuan";
}
