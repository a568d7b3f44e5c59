/*
 * Empty marker event for the bus; it has no state.
 */
package ph.com.talribex.homefi.bus;

public class SyncEvent {}
