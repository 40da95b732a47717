package com.albeza.albeza_v2.ui.activity.home;

import android.app.Activity;

/**
 * Purchase order details ("order_id"). Opened by class from a push click (OpenClickActivity, "intent_flag" "jpush_order_details"); the screen's own
 * content belongs to the agent jobs and is not built yet.
 */
public class OrderDetailsAct extends Activity {
}
