/*
 * Presenter for a search box that filters an in-memory list as the query changes. setItems stores
 * the list and clears the query text. onQueryChanged shows the clear icon for non-empty text and
 * sends the matching subset to the view. applyAttributes pushes styled XML attributes to the view
 * and stores a custom pair of search icons. setSearchIconActive uses that pair, or built-in
 * resources when no pair was set.
 */
package search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.screens.ThemeAttributes;
import searchcondition.SearchCondition;
import mvp.BasePresenter;

public class SearchWidget extends BasePresenter<SearchView2> implements SearchPresenter {

    private List<?> items = new ArrayList<>();
    /**
     * Default filter until setFilter replaces it.
     */
    private SearchFilter filter = new SearchCondition();
    // [0] = icon while active, [1] = icon while inactive
    private Integer[] searchIcons = new Integer[2];

    /**
     * Builds a fresh list on each call, keeping the original order and leaving items untouched.
     */
    private void filterItems(String query) {
        List<?> filteredItems = new ArrayList<>();

        for (Object item : items) {
            if (filter.matches(query, item)) {
                ((List) filteredItems).add(item);
            }
        }

        view.setSearchedItems(filteredItems);
    }

    @Override
    public void onQueryChanged(String query) {
        // A null query would throw here. An empty query hides the clear icon but still runs the
        // filter.
        boolean isEmpty = query.length() == 0;

        view.setClearImageVisible(!isEmpty);

        filterItems(query);
    }

    @Override
    public void setSearchIconActive(boolean isEnabled) {
        // Both entries are set together by applyAttributes or not at all, so checking both picks
        // between the custom pair and the built-in fallback.
        if (searchIcons[0] != null && searchIcons[1] != null) {
            view.setSearchImage(isEnabled ? searchIcons[0] : searchIcons[1]);
        } else {
            view.setSearchImage(isEnabled ? 2131231088 : 2131231089);
        }
    }

    @Override
    public void clearQuery() {
        view.setSearchText("");
    }

    /**
     * The search text is cleared after the new list is stored.
     */
    @Override
    public void setItems(List items) {
        this.items = items;
        this.clearQuery();
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.SEARCH_VIEW);

        // A default of -1 marks an attribute as absent, so the view keeps its own value for it.
        // Every read must come before recycle, because the TypedArray can't be used afterwards.
        int background = a.getResourceId(14, -1);
        int textColor = a.getResourceId(21, -1);
        int hintColor = a.getResourceId(17, -1);
        int searchIconOpen = a.getResourceId(19, -1);
        int searchIconClose = a.getResourceId(20, -1);
        int clearIcon = a.getResourceId(18, -1);
        String searchHint = a.getString(16);

        a.recycle();

        if (background != -1) {
            view.setBackground(background);
        }

        if (textColor != -1) {
            view.setTextColor(textColor);
        }

        if (hintColor != -1) {
            view.setHintColor(hintColor);
        }

        // If only the open icon is given, neither icon is stored, and setSearchIconActive keeps
        // using the fallback resources.
        if (searchIconOpen != -1 && searchIconClose != -1) {
            this.searchIcons[0] = searchIconOpen;
            this.searchIcons[1] = searchIconClose;
        }

        if (clearIcon != -1) {
            view.setClearImage(clearIcon);
        }

        if (searchHint != null) {
            view.setHint(searchHint);
        }
    }

    /**
     * The new filter applies from the next query change; current results are not refiltered.
     */
    @Override
    public void setFilter(SearchFilter filter) {
        this.filter = filter;
    }
}
