package ph.com.talribex.homefi.bus;

/**
 * Posted by setAccessToken after the token has been stored.
 */
public class AccessTokenEvent {}
