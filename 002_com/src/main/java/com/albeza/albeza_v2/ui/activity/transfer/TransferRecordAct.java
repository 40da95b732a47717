package com.albeza.albeza_v2.ui.activity.transfer;

import android.app.Activity;

/**
 * Terminal transfer records. Opened by class from a push click (OpenClickActivity, "intent_flag" "jpush_common_back_main"); the screen's own
 * content belongs to the agent jobs and is not built yet.
 */
public class TransferRecordAct extends Activity {
}
