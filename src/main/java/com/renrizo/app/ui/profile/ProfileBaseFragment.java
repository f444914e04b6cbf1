/*
 * Base for fragments hosted in ProfileActivity. It implements ProfileView by forwarding toolbar,
 * snackbar, notification, result and navigation requests to the host activity, and gives
 * subclasses empty onSelectionChanged and onBackPressed hooks. Fragment changes all go through
 * showFragment, which the host carries out.
 */
package com.renrizo.app.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

import app.profile.ProfileActivity;
import app.profile.ProfileView;
import app.ui.ActivityUtils;
import notification.NotificationParams;

/**
 * Each helper does nothing when getActivity() is null. Otherwise it casts the result to ProfileActivity,
 * which throws for any other Activity type.
 */
public abstract class ProfileBaseFragment extends Fragment implements ProfileView {

    @Override
    public void finishScreen() {
        // Goes through the activity's back handling rather than finishing it directly, unlike
        // finish().
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void setToolbarTitle(int title) {
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).setToolbarTitle(title);
        }
    }

    @Override
    public void showSnackbar(int text) {
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).showSnackbar(text);
        }
    }

    @Override
    public void showSnackbarMessage(String message) {
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).showSnackbarMessage(message);
        }
    }

    @Override
    public void showTopNotification(NotificationParams params) {
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).showTopNotification2(params);
        }
    }

    @Override
    public void hideProgress() {
        // Hides progress by dismissing the host's current top notification.
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).dismissNotification2();
        }
    }

    @Override
    public void dismissNotification() {
        // Only hides the soft keyboard; no notification call is made here.
        ActivityUtils.hideKeyboard(getActivity());
    }

    /**
     * Empty hooks for subclasses; PaymentRedirectFragment overrides onBackPressed.
     */
    public void onSelectionChanged(int position) {
        //no impl
    }

    public void onBackPressed() {
        //no impl
    }

    public void replaceFragment(ProfileBaseFragment fragment) {
        // Always adds to the back stack, with no shared-element transitions.
        showFragment(fragment, null, true);
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The LinkedHashMap keeps the insertion order of transition names when handed to the host.
     */
    public void replaceFragmentWithTransitions(ProfileBaseFragment fragment, LinkedHashMap<String, View> transitions) {
        showFragment(fragment, transitions, true);
    }

    public void showFragment(ProfileBaseFragment fragment, LinkedHashMap<String, View> transitions, boolean addToBackStack) {
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).showFragment(fragment, transitions, addToBackStack);
        }
    }

    public void showSnackbarAction(String snackbarLabel, int snackbarBody, int snackbarAction, View.OnClickListener onClickListener) {
        if (getActivity() != null){
            ((ProfileActivity) getActivity()).showSnackbarAction(snackbarLabel, snackbarBody, snackbarAction, onClickListener);
        }
    }

    @Override
    public void setStatusColor(int messageResId) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("MessageResId", messageResId);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void setTitleText(String title) {
        if (getActivity() != null) {
            ((ProfileActivity) getActivity()).setTitleText(title);
        }
    }
}
