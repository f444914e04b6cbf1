/*
 * Gson fills items from the "items" JSON key, and Pagination carries the paging fields.
 */
package app.vehicle2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model2.Pagination;

/**
 * One page of a network's vehicles.
 */
public final class VehicleResponseEntity extends Pagination {

    @SerializedName("items")
    private List<VehicleEntity> items;

    /**
     * Null when the response has no "items" key.
     */
    public final List<VehicleEntity> getItems() {
        return items;
    }
}
