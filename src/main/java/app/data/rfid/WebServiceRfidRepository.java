/*
 * Implements RfidRepository by calling ApiService and turning its RfidCardEntity results into
 * RfidCard values. Each method takes the service's Observable and maps entities through toCard, or
 * a whole RfidResponse through toCards. It then moves delivery to the Android main thread with
 * observeOn. removeCard passes the service's ResponseBody through unmapped.
 */
package app.data.rfid;

import app.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rfid.RfidCard;
import rfid.RfidCardEntity;
import rfid.RfidResponse;

/**
 * RfidRepository over the app's web service.
 */
public class WebServiceRfidRepository implements RfidRepository {

    private final ApiService webService;

    public WebServiceRfidRepository(ApiService webService) {
        this.webService = webService;
    }

    /**
     * The service names the type ("predefined", "custom"); any other name gives UNKNOWN.
     */
    private static RfidCard.CardType toCardType(String type) {
        // Constant names are matched without regard to case, and equalsIgnoreCase returns false
        // for null, so a null type also ends at UNKNOWN.
        for (RfidCard.CardType cardType : RfidCard.CardType.values()) {
            if (cardType.name().equalsIgnoreCase(type)) {
                return cardType;
            }
        }
        return RfidCard.CardType.UNKNOWN;
    }

    private static RfidCard toCard(RfidCardEntity entity) {
        return new RfidCard(entity.getId(), entity.getUid(), entity.getName(),
                entity.getPrintNumber(), toCardType(entity.getType()));
    }

    private static List<RfidCard> toCards(RfidResponse response) {
        List<RfidCard> cards = new ArrayList<>();
        // getItems must be non-null for this loop. An empty page gives an empty list, and cards
        // keep the order the server sent.
        for (RfidCardEntity entity : response.getItems()) {
            cards.add(toCard(entity));
        }
        return cards;
    }

    @Override
    public Observable<List<RfidCard>> getCards() {
        // observeOn only changes where results are delivered; the request itself runs on whatever
        // scheduler the service's Observable uses.
        return webService.getRfids()
                .map(WebServiceRfidRepository::toCards)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RfidCard> updateCard2(int cardId, String name) {
        return webService.updateRfid(cardId, name)
                .map(WebServiceRfidRepository::toCard)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> removeCard(RfidCard card) {
        // Only the card's id reaches the service; its name and uid are not sent.
        return webService.deleteRfid(card.getCardId())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RfidCard> addCard(String uid, String name) {
        return webService.createRfid(uid, name)
                .map(WebServiceRfidRepository::toCard)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
