/*
 * Presenter contract for a search box. It covers query changes, icon state, clearing, the list
 * being searched, styled attributes and the filter that decides matches.
 */
package search;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import mvp.MvpPresenter;

public interface SearchPresenter extends MvpPresenter<SearchView2> {

    void onQueryChanged(String query);

    void setSearchIconActive(boolean isEnabled);

    void clearQuery();

    void setItems(List<?> items);

    void applyAttributes(Context context, AttributeSet attrs);

    void setFilter(SearchFilter filter);
}
