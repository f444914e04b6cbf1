/*
 * View contract that a help-list presenter drives, adding screen states, tab and scroll control,
 * and refresh feedback to the base list view.
 */
package view;

import mvp.BaseListView;

import notification.NotificationParams;

public interface HelpView extends BaseListView {

    void showEmptyState();

    void showContent();

    void hideKeyboard();

    void showTitle(int title);

    void finishScreen();

    void showItems(NotificationParams entity);

    void dismiss();

    void setSelectedTab(int selectedTabPosition);

    void scrollToPosition(int position, int offset);

    void setRefreshing(boolean show);

}
