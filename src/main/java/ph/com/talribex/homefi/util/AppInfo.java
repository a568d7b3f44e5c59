/*
 * Holds the app name and package name, read from the App singleton when the class is first loaded,
 * so App.onCreate must have run before any use.
 */
package ph.com.talribex.homefi.util;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;

public class AppInfo {

  public static final String appName = App.getInstance().getString(R.string.app_name);
  private static String packageName = App.getInstance().getPackageName();

  public static void logTagged(String tag, String message) {
  }

  public static void logError(String errorMessage) {
  }

  public static void logMessage(String message) {
  }
}
