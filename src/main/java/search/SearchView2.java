/*
 * View contract for a search box. It has styling setters for background, colors, icons and hint,
 * plus setting the query text and showing the filtered results.
 */
package search;

import java.util.List;

import mvp.BaseListView;

public interface SearchView2 extends BaseListView {

    void setBackground(int resource);

    void setTextColor(int res);

    void setHintColor(int color);

    void setSearchImage(int resource);

    void setClearImage(int resource);

    void setClearImageVisible(boolean isVisible);

    void setHint(String value);

    void setSearchText(String query);

    void setSearchedItems(List<?> items);
}
