/*
 * Gson model of one card in the service's card list. Gson fills the private fields by reflection
 * from the JSON keys named in @SerializedName. The getters only read them back, and there are no
 * setters.
 */
package rfid;

import com.google.gson.annotations.SerializedName;

/**
 * An RFID card of the user, as the service sends it.
 */
public final class RfidCardEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    /**
     * A missing print_number key leaves this null.
     */
    @SerializedName("print_number")
    private String printNumber;

    @SerializedName("type")
    private String type;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPrintNumber() {
        return printNumber;
    }

    public String getType() {
        return type;
    }
}
