/*
 * Converts phone number strings: it normalizes to a digits-only form starting with 9, or prefixes
 * a 0 to make a local form.
 */
package ph.com.talribex.homefi.util;

import android.text.TextUtils;

public class PhoneNumbers {

  public static String normalizePhoneNumber(String phoneNumber) {

    String normalizedNumber = digitsOnly(phoneNumber);

    // For example, "0917-123-4567" becomes 09171234567, 11 digits, then 9171234567; "+63 917 123
    // 4567" gives 639171234567, 12 digits, then 9171234567. Other lengths come back as digits
    // only.
    if (normalizedNumber.startsWith("09") && normalizedNumber.length() == 11) {
      normalizedNumber = normalizedNumber.replaceFirst("09", "9");
    } else if (normalizedNumber.startsWith("639") && normalizedNumber.length() == 12) {
      normalizedNumber = normalizedNumber.replaceFirst("639", "9");
    }

    return normalizedNumber;
  }

  public static String toLocalNumber(String maskedPhoneNumber) {
    String localNumber;
    // Numbers that already start with 63, +63 or 0 are returned unchanged.
    if (maskedPhoneNumber.startsWith("63") || maskedPhoneNumber.startsWith("+63")
      || maskedPhoneNumber.startsWith("0")) {
      localNumber = maskedPhoneNumber;
    } else {
      localNumber = "0" + maskedPhoneNumber;
    }
    return localNumber;
  }

  private static String digitsOnly(String phoneNumber) {
    return TextUtils.isEmpty(phoneNumber) ? "" :
      phoneNumber.replaceAll("[^\\d]", "");
  }
}
