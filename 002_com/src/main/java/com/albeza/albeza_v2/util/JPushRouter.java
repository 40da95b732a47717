package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;

import com.albeza.albeza_v2.api.JPushData;
import com.albeza.albeza_v2.bean.JPush;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;

/**
 * Hands an opened push to the running main screen: the push waits in {@link JPushData} and the
 * main screen is brought to the front to take it.
 */
public class JPushRouter {

    public static void handlePushData(Context context, JPush push) {
        JPushData.getInstance().setJPushDataBean(push);
        Intent intent = new Intent(context, MainAutoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
