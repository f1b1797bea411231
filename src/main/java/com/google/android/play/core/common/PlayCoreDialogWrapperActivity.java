/*
 * An Activity subclass with no behavior of its own beyond one public static int field.
 */
package com.google.android.play.core.common;

import android.app.Activity;

/** The activity that shows the store's dialogs; declared disabled in the manifest. */
public class PlayCoreDialogWrapperActivity extends Activity {
  public static int d;
}
