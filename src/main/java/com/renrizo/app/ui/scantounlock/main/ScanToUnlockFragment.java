/*
 * Base class for the fragments shown in ScanToUnlockActivity; it carries out the view contract by
 * forwarding to that host. showCountdown shows the overlay progress, hideLoading hides it, and
 * showLoading posts the scanner polling event. Every helper first checks that the host is a
 * ScanToUnlockActivity, and otherwise does nothing or returns null or false, as happens when the
 * fragment is detached.
 */
package com.renrizo.app.ui.scantounlock.main;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unlock.ScanToUnlockView;

import app.rent.state.RentState;

public abstract class ScanToUnlockFragment extends Fragment implements ScanToUnlockView {

        /**
         * Null when the fragment is detached or hosted by another activity.
         */
        public RentState getScanToUnlockData() {
        final FragmentActivity fragmentActivity = this.getActivity();
        ScanToUnlockActivity scanActivity = null;
        if (fragmentActivity instanceof ScanToUnlockActivity) {
            scanActivity = (ScanToUnlockActivity)fragmentActivity;
        }
        if (scanActivity != null) {
            return scanActivity.getScanToUnlockData();
        }
        return null;
    }

        /**
         * False without a ScanToUnlockActivity host; otherwise asks the package manager for the
         * camera-flash system feature.
         */
        protected final boolean hasFlash() {
        final FragmentActivity fragmentActivity = this.getActivity();
        Activity activity = null;
        if (fragmentActivity instanceof ScanToUnlockActivity) {
            activity = (ScanToUnlockActivity)fragmentActivity;
        }
        PackageManager packageManager = null;
        if (activity != null) {
            packageManager = activity.getPackageManager();
        }
        if (packageManager != null) {
            return packageManager.hasSystemFeature("android.hardware.camera.flash");
        }
        return false;
    }

    /**
     * Each fragment is added to the back stack through showFragment, so one entry means this is
     * the only screen and the activity closes; otherwise the activity's back dispatcher handles
     * it.
     */
    public void onBackPressed() {
        if (this.requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            this.requireActivity().finish();
        }
        else {
            this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

        /**
         * Going through showFragment adds the new fragment to the back stack too; nothing happens
         * when the fragment is detached.
         */
        protected final void replaceWith(final ScanToUnlockFragment scanToUnlockFragment) {
        final FragmentActivity fragmentActivity = this.getActivity();
        ScanToUnlockActivity scanActivity = null;
        if (fragmentActivity instanceof ScanToUnlockActivity) {
            scanActivity = (ScanToUnlockActivity)fragmentActivity;
        }
        if (scanActivity != null) {
            scanActivity.showFragment(scanToUnlockFragment);
        }
    }

        @Override
    public void hideLoading() {
        final FragmentActivity fragmentActivity = this.getActivity();
        ScanToUnlockActivity scanActivity = null;
        if (fragmentActivity instanceof ScanToUnlockActivity) {
            scanActivity = (ScanToUnlockActivity)fragmentActivity;
        }
        if (scanActivity != null) {
            scanActivity.hideProgress();
        }
    }

        @Override
    public void showCountdown(final int n) {
        final FragmentActivity fragmentActivity = this.getActivity();
        ScanToUnlockActivity scanActivity = null;
        if (fragmentActivity instanceof ScanToUnlockActivity) {
            scanActivity = (ScanToUnlockActivity)fragmentActivity;
        }
        if (scanActivity != null) {
            scanActivity.showProgress(n);
        }
    }

        @Override
    public void showLoading() {
        final FragmentActivity fragmentActivity = this.getActivity();
        ScanToUnlockActivity scanActivity = null;
        if (fragmentActivity instanceof ScanToUnlockActivity) {
            scanActivity = (ScanToUnlockActivity)fragmentActivity;
        }
        if (scanActivity != null) {
            scanActivity.postScannerScreen();
        }
    }
}
