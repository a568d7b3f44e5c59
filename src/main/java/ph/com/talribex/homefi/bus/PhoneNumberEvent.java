package ph.com.talribex.homefi.bus;

/**
 * Posted by setPhoneNumber after the number has been stored.
 */
public class PhoneNumberEvent {}
