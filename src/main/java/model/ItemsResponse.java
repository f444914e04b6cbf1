/*
 * Gson model for a paginated list whose items array becomes RouteEntity objects.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.model2.Pagination;

public final class ItemsResponse extends Pagination {

    @SerializedName("items")
    private ArrayList<RouteEntity> items;

    /**
     * Null when the JSON has no items key.
     */
    public final ArrayList<RouteEntity> getItems() {
        return items;
    }
}
