/*
 * Empty bus event posted right after the data notification is shown.
 */
package ph.com.talribex.homefi.bus;

public class NotificationShownEvent {}
