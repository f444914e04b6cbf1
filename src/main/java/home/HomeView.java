/*
 * Declares the calls a presenter can make on the home view beyond BaseListView: loading and
 * refresh indicators, tab and fragment navigation, starting activities for results, dialogs,
 * titles, an offline message and closing the screen.
 */
package home;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import mvp.BaseListView;

public interface HomeView extends BaseListView {
        void showLoading();

        void showTab(int i);

        void setTabPosition(int i);

        void showEmptyState();

        void startActivityForResultWithRequest(Intent intent, int i, int i1, int i2);

        void startActivityForResultSimple(Intent intent, int i, int i1);

        void openMenu();

        void hideLoading();

        void dismissDialog();

        void refresh();

        void setTitleRes(int i);

        void showFragment(Fragment fragment);

        void replaceFragment(Fragment fragment);

        void showOfflineMessage();

        void setNavigationEnabled(boolean z);

        void clearBackStack();

        void setRefreshing(boolean z);

        void finishScreen();
    }
