/*
 * Turns UI events into SearchView2 updates. search queries SearchRepository and routes each
 * SearchResult to showResults or onSearchError. In-flight searches are kept in one
 * CompositeDisposable that detachView clears, so a pending result is dropped before the view goes
 * away.
 */
package app.search;

import mvp.BasePresenter;
import repository.SearchRepository;
import app.mobility.model.Addressable;
import app.mobility.model.Hub;
import app.mobility.model.SearchResult;
import app.mobility.model.Street;
import app.mobility.model.Vehicle;

import com.renrizo.app.R;

import io.reactivex.disposables.CompositeDisposable;

public class SearchPresenterImpl extends BasePresenter<SearchView2>
        implements SearchPresenter {

    private SearchRepository searchRepository;
    /**
     * Holds every search subscription; clear disposes them but leaves the container usable for
     * later searches.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SearchPresenterImpl(SearchRepository searchRepository){
        this.searchRepository = searchRepository;
    }

    /**
     * A search still in flight is disposed with the view, so its result reaches no detached view.
     */
    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    @Override
    public void onItemSelected(Addressable addressable) {
        // Picks the view method by runtime type; an Addressable of any other type adds nothing but
        // still triggers the refresh.
        if (addressable instanceof Vehicle) {
            view.addPlace((Vehicle) addressable);
        } else if (addressable instanceof Hub) {
            view.addTrip((Hub) addressable);
        } else if (addressable instanceof Street) {
            view.addRoute((Street) addressable);
        }
        view.refresh();
    }

    @Override
    public void onResultsChanged() {
        view.refresh();
    }

    @Override
    public void hideSearch() {
        view.setSearchVisible(false);
    }

    @Override
    public void onSearchOpened() {
        view.showLocationPrompt();
        view.showEmptyState();
    }

    @Override
    public void onSearchToggled(boolean isOpened, boolean alreadyOpened) {
        // Acts only on the change from closed to open; closing, or a repeat call while already
        // open, leaves the view alone.
        if (isOpened && !alreadyOpened) {
            view.showSearchPanel();
            view.hideKeyboard();
            view.setSearchVisible(true);
            view.showKeyboard();
        }
    }

    @Override
    public void onSearchHidden() {
        view.setSearchVisible(false);
    }

    @Override
    public void clearResults() {
        view.showSearchPanel();
        view.hideKeyboard();
    }

    @Override
    public void search(String query) {
        // Progress shows while the list and the no-result label are hidden, and the query text is
        // cleared once it is submitted.
        view.setProgressBarVisible(true);
        view.setNoResultLabelVisible(false);
        view.setListVisible(false);
        view.clearQuery();

        disposables.add(searchRepository.search(query)
                .subscribe(this::showResults,
                        this::onSearchError));
    }

    private void showResults(SearchResult result) {
        view.setProgressBarVisible(false);
        // Any non-empty list shows results: for example, 0 hubs, 0 vehicles and 2 streets still
        // show the list.
        if (result.getHubs().size() > 0 || result.getVehicles().size() > 0 || result.getStreets().size() > 0) {
            view.setNoResultLabelVisible(false);
            view.setListVisible(true);
            view.showResults(result.getVehicles(), result.getHubs(), result.getStreets());
        } else {
            view.setNoResultLabelVisible(true);
            view.setListVisible(false);
        }
    }

    /**
     * Only the progress bar is hidden, so after an error both the list and the no-result label
     * stay hidden from search.
     */
    private void onSearchError(Throwable throwable) {
        try {
            view.setProgressBarVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus, boolean alreadyFocused) {
        if (hasFocus && !alreadyFocused) {
            view.clearQuery();
            view.showSearchHint();
        }
    }

    @Override
    public void setSearchIconState(boolean enabled) {
        // Enabled shows the back icon, disabled the search icon.
        view.setSearchIcon(enabled ? R.drawable.ic_toolbar_back : R.drawable.ic_toolbar_search);
    }

    @Override
    public void onClearVisibilityChanged(int visibility) {
        // A visibility of 0 hides the clear button; any other value shows it.
        view.setClearButtonVisible(visibility != 0);
    }

}
