/*
 * Reports whether the device runs Android Oreo (API 26) or later.
 */
package ph.com.talribex.homefi.util;

import android.os.Build;

public class SdkChecks {

  public static boolean isOreoOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
