/*
 * Requests and checks the SMS permission, on Oreo and later asking for phone-state access as well.
 * The results come back to the activity with request code 123.
 */
package ph.com.talribex.homefi.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

  public static void requestSmsPermissions(Activity activity) {

    if (SdkChecks.isOreoOrLater()) {
      ActivityCompat.requestPermissions(activity, new String[]{
    android.Manifest.permission.SEND_SMS,
    android.Manifest.permission.READ_PHONE_STATE
      },
       123);
    } else {
      ActivityCompat.requestPermissions(activity, new String[]{
    android.Manifest.permission.SEND_SMS,
      },
       123);
    }
  }

  /**
   * Checks SEND_SMS only, even on Oreo where phone state is also requested.
   */
  public static boolean hasSmsPermission(Context context) {
    return isPermissionGranted(context, android.Manifest.permission.SEND_SMS);
  }

  private static boolean isPermissionGranted(Context context, String permission) {
  return ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
  }
}
