/*
 * Receives the list of items that passed a search.
 */
package search;

import java.util.List;

public interface SearchResultsView {

    void setSearchedItems(List<?> items);
}
