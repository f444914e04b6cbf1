/*
 * Gson maps the JSON "items" array onto items. getItems and component1 return the same list, null
 * when the field was absent.
 */
package app.hub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model2.Pagination;

/**
 * One page of a network's hubs.
 */
public final class HubResponseEntity extends Pagination {

    @SerializedName("items")
    private List<HubDto> items;

    public final List<HubDto> getItems() {
        return items;
    }

    public final List<HubDto> component1() {
        return items;
    }
}
