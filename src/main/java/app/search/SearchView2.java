/*
 * View contract the search presenter drives: keyboard and panel control and visibility of the
 * list, no-result label, progress bar and clear button. It also covers the search icon, results
 * passed as separate vehicle, hub and street lists, and an add method for each chosen item type.
 */
package app.search;

import mvp.BaseListView;
import app.mobility.model.Hub;
import app.mobility.model.Street;
import app.mobility.model.Vehicle;

import java.util.List;

public interface SearchView2 extends BaseListView {

    void showKeyboard();

    void hideKeyboard();

    void showLocationPrompt();

    void showEmptyState();

    void showResults(List<Vehicle> addressable, List<Hub> list, List<Street> streets);

    void addRoute(Street data);

    void clearQuery();

    void addPlace(Vehicle place);

    void addTrip(Hub hub);

    void refresh();

    void showSearchHint();

    void showSearchPanel();

    void setClearButtonVisible(boolean visible);

    void setListVisible(boolean visible);

    void setNoResultLabelVisible(boolean visible);

    void setProgressBarVisible(boolean visible);

    void setSearchIcon(int resource);

    void setSearchVisible(boolean visible);
}
