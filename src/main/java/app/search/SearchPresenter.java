/*
 * Presenter contract for the search panel, attached to a SearchView2. Its methods take input
 * events such as focus, toggling, queries, clear-button changes and result selection, and turn
 * them into view updates.
 */
package app.search;

import mvp.MvpPresenter;
import app.mobility.model.Addressable;

public interface SearchPresenter extends MvpPresenter<SearchView2> {

    void onItemSelected(Addressable addressable);

    void onResultsChanged();

    void hideSearch();

    void onSearchOpened();

    void onSearchToggled(boolean isOpened, boolean alreadyOpened);

    void onSearchHidden();

    void clearResults();

    void search(String query);

    void onFocusChanged(boolean hasFocus, boolean alreadyFocused);

    void setSearchIconState(boolean enabled);

    void onClearVisibilityChanged(int visibility);
}
