package ph.com.talribex.homefi.util;

import java.text.DecimalFormat;

public class ByteFormatter {

  public static String formatBytes(long bytes) {
    // Zero and negative inputs both return "0 KB".
    if (bytes <= 0) {
      return "0 KB";
    }
    final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
    // The unit index is the whole number of powers of 1024. For example, 1536 gives index 1 and
    // formats as 1.5 with units[1], "KB".
    int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
    return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " "
      + units[digitGroups];
  }
}
