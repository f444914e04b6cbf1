/*
 * View contract shared by profile screens on top of BaseListView: closing the screen, toolbar
 * title and status color, snackbars, top notifications and progress.
 */
package app.profile;

import mvp.BaseListView;
import notification.NotificationParams;

public interface ProfileView extends BaseListView {

    void finishScreen();

    void setToolbarTitle(int resId);

    void showSnackbar(int resId);

    void showSnackbarMessage(String message);

    void showTopNotification(NotificationParams params);

    void hideProgress();

    void dismissNotification();

    void setStatusColor(int color);

    void setTitleText(String value);
}
