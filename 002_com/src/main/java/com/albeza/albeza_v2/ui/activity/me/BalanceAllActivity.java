package com.albeza.albeza_v2.ui.activity.me;

import android.app.Activity;

/**
 * Wallet balance overview. Opened by class from a push click (OpenClickActivity, "intent_flag" "jpush_balance"); the screen's own
 * content belongs to the agent jobs and is not built yet.
 */
public class BalanceAllActivity extends Activity {
}
