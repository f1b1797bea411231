/*
 * Static helpers: a null guard, and a routine that switches on a component of a package that is
 * declared but disabled, at run time.
 */
package common;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class CoreUtils {
  public static void checkNotNull(Object object) {
    // The exception carries no message, so callers get only the stack trace.
    if (object == null) {
      throw new NullPointerException();
    }
  }

  /**
   * Enables the component where the package declares it, among its services when {@code kind} is
   * {@link PackageManager#GET_SERVICES} and its activities when it is
   * {@link PackageManager#GET_ACTIVITIES}, and it is not enabled yet. The app is not killed.
   */
  public static void enableComponent(PackageManager packageManager, ComponentName name, int kind) {
    PackageInfo packageInfo;
    try {
      // MATCH_DISABLED_COMPONENTS is needed: without it a component declared disabled is left out
      // of the returned lists and is never found.
      packageInfo = packageManager.getPackageInfo(
          name.getPackageName(), kind | PackageManager.MATCH_DISABLED_COMPONENTS);
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown package ends the call quietly, with nothing changed.
      return;
    }
    // Any kind other than GET_SERVICES reads the activities list.
    ComponentInfo[] components =
        kind == PackageManager.GET_SERVICES ? packageInfo.services : packageInfo.activities;
    if (components == null) {
      return;
    }
    for (ComponentInfo component : components) {
      // The current setting is read first, so an already enabled component is not written again.
      if (component.name.equals(name.getClassName())
          && packageManager.getComponentEnabledSetting(name)
              != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
        packageManager.setComponentEnabledSetting(
            name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      }
    }
  }
}
