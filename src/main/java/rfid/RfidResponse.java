/*
 * Gson wrapper for the card list, read from the JSON array under items; null if that key is
 * absent.
 */
package rfid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's RFID cards.
 */
public final class RfidResponse {

    @SerializedName("items")
    private List<RfidCardEntity> items;

    public List<RfidCardEntity> getItems() {
        return items;
    }
}
