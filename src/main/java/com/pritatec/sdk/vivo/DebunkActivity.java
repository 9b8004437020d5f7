package com.pritatec.sdk.vivo;

import android.app.Activity;

/**
 * The screen the comment dialog's debunk button opens.
 */
public final class DebunkActivity extends Activity {
}
