package uniffi.minotia_client_sdk;

/**
 * Binds sockets to a chosen network interface.
 * Methods are in vtable order. Suffixed names are part of the contract: callers use them as
 * written.
 */
public interface SocketBinder {
    long bindSocket_l0L9mO4(byte interfaceId, int fd) throws SocketBindException.Failed;
}
