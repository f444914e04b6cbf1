package app.data.rfid;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import rfid.RfidCard;

/**
 * The user's RFID and member cards on the app's servers. Results arrive on the main thread.
 */
public interface RfidRepository {

    Observable<List<RfidCard>> getCards();

    /**
     * Renames the card with the given id and emits the card as the server now holds it.
     */
    Observable<RfidCard> updateCard2(int cardId, String name);

    Observable<ResponseBody> removeCard(RfidCard card);

    /**
     * Adds the card with the given NFC tag uid under the given name and emits the card as the
     * server now holds it.
     */
    Observable<RfidCard> addCard(String uid, String name);
}
