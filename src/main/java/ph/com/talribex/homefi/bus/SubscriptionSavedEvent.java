/*
 * Empty bus event posted after saveSubscription stores all five values.
 */
package ph.com.talribex.homefi.bus;

public class SubscriptionSavedEvent {}
