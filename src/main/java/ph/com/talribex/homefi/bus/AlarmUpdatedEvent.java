/*
 * Empty bus event posted when the stored next alarm time changes.
 */
package ph.com.talribex.homefi.bus;

public class AlarmUpdatedEvent {}
