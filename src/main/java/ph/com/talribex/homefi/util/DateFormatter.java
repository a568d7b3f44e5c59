/*
 * Formats epoch milliseconds as long dates, with or without a time, in the default locale and time
 * zone.
 */
package ph.com.talribex.homefi.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

  public static String formatDateTime(long dateMillis) {
    // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
    SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy 'at' hh:mm a");
    return format.format(new Date(dateMillis));
  }

  public static String formatDate(long dateMillis) {
    SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy");
    return format.format(new Date(dateMillis));
  }
}
