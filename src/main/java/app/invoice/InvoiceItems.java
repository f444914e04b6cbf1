/*
 * Gson fills items from the JSON "items" array, and the paging fields come from Pagination; items
 * is null when absent.
 */
package app.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model2.Pagination;

/**
 * One page of the user's invoices.
 */
public final class InvoiceItems extends Pagination {

    @SerializedName("items")
    private List<InvoiceEntity> items;

    public final List<InvoiceEntity> getItems() {
        return items;
    }
}
