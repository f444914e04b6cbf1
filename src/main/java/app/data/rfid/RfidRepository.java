package app.data.rfid;

/**
 * The user's RFID and member cards on the app's servers.
 */
public interface RfidRepository {
}
