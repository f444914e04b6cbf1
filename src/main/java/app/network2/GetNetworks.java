package app.network2;

/**
 * Asks NetworkServiceManager for every stored network; the answer is a ResultNetworks.
 */
public final class GetNetworks {
}
