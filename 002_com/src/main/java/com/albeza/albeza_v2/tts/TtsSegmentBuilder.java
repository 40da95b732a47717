/*
 * Turns a TtsRequest into an ordered list of raw audio resource names. The list holds amount clips
 * from AudioNameUtil, optionally preceded by a channel or cancel prompt and followed by a yuan
 * clip.
 */
package com.albeza.albeza_v2.tts;

import com.albeza.albeza_v2.util.AudioNameUtil;
import com.albeza.albeza_v2.util.MoneyUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 播报语音构建
 */
public class TtsSegmentBuilder {

    public static List<String> buildSegments(TtsRequest request) {
        List<String> nameList = new ArrayList<>();
        nameList.clear();
        PayInfo payInfo = request.getInfo();
        if (payInfo == null) {
            // speakAmount: the request carries the amount and unit itself.
            nameList = AudioNameUtil.toAudioNames(MoneyUtils.formatAmount(request.getAmount()), "");
            if (request.getUnit() != null) {
                nameList.add(request.getUnit());
            }
            return nameList;
        }
        //交易金额
        String key = MoneyUtils.formatAmount(payInfo.getAmount());
        String status = payInfo.getStatus();
        String channel = payInfo.getChannel();//alipay
        String extra = payInfo.getExtra();
        String payload;
        try {
            // Decode failures, including a null payload, leave payload null.
            payload = URLDecoder.decode(payInfo.getPayload());
        } catch (NullPointerException | IllegalArgumentException e) {
            payload = null;
        }
        nameList = AudioNameUtil.toAudioNames(key, "");
        // status must be non-null, and channel too on success, or a NullPointerException
        // propagates to playRequest, which drops the request. Any other status returns only the
        // amount clips.
        if (status.equals("transSuccess")) {
            if (channel.equals("alipay")) {//支付宝
                // Inserted at index 0 so the channel prompt plays before the amount; an unknown
                // channel gets no prefix but still ends with yuan.
                nameList.add(0, "alipay01");
            } else if (channel.equals("weixin")) {//微信
                nameList.add(0, "weixin01");
            } else if (channel.equals("ylcode")) {//银联二维码
                nameList.add(0, "ysfpay01");
            }
            nameList.add("yuan");//元
        } else if (status.equals("transCancel")) {//交易取消
            nameList.add(0, "qx");
            nameList.add("yuan");//元
        }

        return nameList;
    }
}
