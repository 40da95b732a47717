package com.albeza.albeza_v2.ui.activity.integral;

import android.app.Activity;

/**
 * Points history. Opened by class from a push click (OpenClickActivity, "intent_flag" "jpush_common_back_main"); the screen's own
 * content belongs to the agent jobs and is not built yet.
 */
public class IntegralDetailListAct extends Activity {
}
