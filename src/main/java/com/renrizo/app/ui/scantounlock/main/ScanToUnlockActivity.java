/*
 * Hosts the scan-to-unlock flow: a screen with a close toolbar and a content frame that holds one
 * ScanToUnlockFragment at a time. onCreate attaches the injected presenter, requires a RentState
 * extra, calls onScanClicked and registers on the EventBus. Through its permission-view methods
 * the screen swaps in the permission or scanner fragment. Each RentalLoadedEvent is checked
 * against the kind of RentState the screen was opened with, and the screen closes once that rental
 * situation no longer holds. Fragments call back into showFragment, showProgress, hideProgress and
 * postScannerScreen.
 */
package com.renrizo.app.ui.scantounlock.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.rental.StartRentalPollingEvent;
import app.rental.RentalLoadedEvent;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.ui.view.Overlay;
import com.renrizo.app.ui.view.OverlayView;

import databinding.ToolbarCloseFrameBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import unlock.ScanToUnlockPermissionView;
import unlock.ScanToUnlockPresenter;

import rentals.Rental;
import rentals.RentalState;

import base.BaseActivity;

import app.rent.state.RentState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sorting.MapMode;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ScanToUnlockActivity extends BaseActivity implements ScanToUnlockPermissionView {
    /**
     * Assigned by injection in injectDependencies; every getPresenter call assumes this has
     * already happened.
     */
    public ScanToUnlockPresenter presenter;
    private ToolbarCloseFrameBinding binding;
    private OverlayView overlay;
    /**
     * Read from the intent in onCreate, which throws when it is missing, so it is non-null
     * afterwards.
     */
    private RentState scanToUnlockData;

        private final ScanToUnlockFragment getContentFragment() {
        // Returns null when the content frame holds no ScanToUnlockFragment, which sends back
        // presses to the default handling.
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        return (fragment instanceof ScanToUnlockFragment) ? ((ScanToUnlockFragment)fragment) : null;
    }

        private final void handleBooked(final RentalLoadedEvent rentStateEvent, final RentState.UnlockBooked unlockBooked) {
        // Closes when the booked rental is absent from the event or is no longer BOOKED, for
        // example after it becomes RENTED.
        if (this.isNotInStatus(rentStateEvent.getCurrentRentals().getRental(unlockBooked.getRentalId()), RentalState.BOOKED)) {
            this.finish();
        }
    }

        private final void handleFinished(final RentalLoadedEvent rentStateEvent) {
        // For a single Rent, the screen stays open until the event's current rentals report
        // finished.
        if (rentStateEvent.getCurrentRentals().isFinished()) {
            this.finish();
        }
    }

        private final void handleHold(final RentalLoadedEvent rentStateEvent, final RentState.UnlockHold unlockHold) {
        // Same rule as handleBooked, checked against HOLD.
        if (this.isNotInStatus(rentStateEvent.getCurrentRentals().getRental(unlockHold.getRentalId()), RentalState.HOLD)) {
            this.finish();
        }
    }

        /**
         * Multi-rent case. Both sides are reduced to rental ids before CollectionsKt.intersect, so only
         * which rentals are present matters, not their states.
         */
        private final void handleRentalsChanged(final RentalLoadedEvent rentStateEvent, final RentState.MultiRent multiRent) {
        // currentRentals are the rentals captured when the screen opened; rentals come from the
        // new event.
        final Iterable currentRentals = multiRent.getCurrentRentals().getRentals();
        final Iterable rentals = rentStateEvent.getCurrentRentals().getRentals();
        final Collection<Object> collection = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(rentals, 10));
        final Iterator<Rental> iterator = rentals.iterator();
        while (iterator.hasNext()) {
            collection.add(iterator.next().getId());
        }
        final Collection<Object> collection2 = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(currentRentals, 10));
        final Iterator<Rental> iterator2 = currentRentals.iterator();
        while (iterator2.hasNext()) {
            collection2.add(iterator2.next().getId());
        }
        // Nothing in common means none of the opening rentals remain, for example opening ids {A,
        // B} against event ids {C}, so the screen closes.
        if (CollectionsKt.intersect(collection, collection2).isEmpty()) {
            this.finish();
            return;
        }
        // Close once a rental that was on hold or ending has been rented again.
        final ArrayList<Rental> heldRentals = new ArrayList<Rental>();
        // Keep the opening rentals that were in HOLD or ENDING_RENTAL.
        for (final Object next : currentRentals) {
            final RentalState state = ((Rental)next).getState();
            if (state == RentalState.HOLD || state == RentalState.ENDING_RENTAL) {
                heldRentals.add((Rental)next);
            }
        }
        final ArrayList<Object> heldRentalIds = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(heldRentals, 10));
        final Iterator<Rental> heldIterator = heldRentals.iterator();
        while (heldIterator.hasNext()) {
            heldRentalIds.add(heldIterator.next().getId());
        }
        final ArrayList<Rental> matchingRentals = new ArrayList<Rental>();
        // Pick the event's versions of those held rentals, so their current state can be checked.
        for (final Object rental : rentals) {
            if (heldRentalIds.contains(((Rental)rental).getId())) {
                matchingRentals.add((Rental)rental);
            }
        }
        // The labelled block finds the first RENTED rental among them and breaks out to finish; if
        // none is found, or the list is empty, the method returns and the screen stays. For
        // example, A held at opening and now still HOLD keeps it open.
        findRented: {
            if (!matchingRentals.isEmpty()) {
                final Iterator<Rental> matchingIterator = matchingRentals.iterator();
                while (matchingIterator.hasNext()) {
                    if (matchingIterator.next().getState() == RentalState.RENTED) {
                        break findRented;
                    }
                }
            }
            return;
        }
        this.finish();
    }

        private final boolean isNotInStatus(final Rental rental, final RentalState rentalState) {
        // A missing rental counts as not being in the status.
        return rental == null || rental.getState() != rentalState;
    }

        /**
         * Runs through the overridden finish, so the close button also gets the slide-out
         * animation.
         */
        private static final void onCloseClick(final ScanToUnlockActivity scanToUnlockActivity, final View view) {
        scanToUnlockActivity.finish();
    }

        public final ScanToUnlockPresenter getPresenter() {
        return ScanToUnlockActivity.this.presenter;
    }

        public final RentState getScanToUnlockData() {
        return ScanToUnlockActivity.this.scanToUnlockData;
    }

        /**
         * Returns null when no overlay has been created yet and Unit after hiding it.
         */
        public final Unit hideProgress() {
        final Overlay overlay = this.overlay;
        Unit unit;
        if (overlay == null) {
            unit = null;
        }
        else {
            overlay.hide();
            unit = Unit.INSTANCE;
        }
        return unit;
    }

        public final void postScannerScreen() {
        // Posts a polling request for scanner map mode on the default bus.
        EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.SCANNER));
    }

        @Override
    public void showPermissionRequest() {
        this.showFragment(new ScanToUnlockPermissionsFragment());
    }

        @Override
    public void showScanner() {
        this.showFragment(new ScanToUnlockScannerFragment());
    }

        public final void showFragment(final ScanToUnlockFragment scanToUnlockFragment) {
        // replace keeps one fragment in the frame, and each one goes on the back stack under its
        // class name; the first one therefore leaves a count of 1, which
        // ScanToUnlockFragment.onBackPressed treats as the last screen.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_layout, scanToUnlockFragment).addToBackStack(scanToUnlockFragment.getClass().getName()).commit();
    }

        public final void showProgress(final int n) {
        // The overlay is created on the first call, over the content frame, so binding must
        // already be set by onCreate.
        if (this.overlay == null) {
            final ScanToUnlockActivity activity = this;
            final ToolbarCloseFrameBinding binding = activity.binding;
            final FrameLayout contentFrame = binding.contentFrame;
            activity.overlay = new OverlayView(contentFrame);
        }
        final Overlay overlay = this.overlay;
        if (overlay != null) {
            overlay.show(n);
        }
    }

        @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation; the closing screen slides out toward the bottom.
        this.overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
    }

        private final void injectDependencies() {
        App.getAppComponent().inject(this);
        // The view is attached before onCreate calls onScanClicked, so the presenter has a view
        // when scanning starts.
        this.getPresenter().attachView(this);
    }

        @Override
    public void onBackPressed() {
        final ScanToUnlockFragment contentFragment = this.getContentFragment();
        Unit handled;
        if (contentFragment == null) {
            handled = null;
        }
        else {
            // A hosted fragment handles back itself; the activity default runs only when there is
            // no such fragment.
            contentFragment.onBackPressed();
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            super.onBackPressed();
        }
    }

        @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.injectDependencies();
        final ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.scan_to_unlock_activity);
        // The cast assumes the layout's generated binding is a ToolbarCloseFrameBinding.
        this.binding = (ToolbarCloseFrameBinding)contentBinding;
        final ScanToUnlockActivity activity = this;
        this.binding.toolbar.closeButton.setOnClickListener(view -> onCloseClick(activity, view));
        // The key must match the one used when the intent was built.
        this.scanToUnlockData = this.getIntent().getParcelableExtra("ScanToUnlockData");
        if (this.scanToUnlockData == null) {
            throw new IllegalStateException("No required arguments found: ScanToUnlockData");
        }
        // Runs only after the extra is validated; rental events arrive only after the registration
        // on the next line.
        this.getPresenter().onScanClicked();
        EventBus.getDefault().register(this);
    }

        @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both the presenter attachment and the bus registration made in onCreate.
        this.getPresenter().detachView();
        EventBus.getDefault().unregister(this);
    }

        @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(final RentalLoadedEvent rentStateEvent) {
        final RentState scanToUnlockData = this.scanToUnlockData;
        if (scanToUnlockData instanceof RentState.Rent) {
            this.handleFinished(rentStateEvent);
        }
        else if (scanToUnlockData instanceof RentState.MultiRent) {
            this.handleRentalsChanged(rentStateEvent, (RentState.MultiRent)scanToUnlockData);
        }
        else if (scanToUnlockData instanceof RentState.UnlockBooked) {
            this.handleBooked(rentStateEvent, (RentState.UnlockBooked)scanToUnlockData);
        }
        else if (scanToUnlockData instanceof RentState.UnlockHold) {
            this.handleHold(rentStateEvent, (RentState.UnlockHold)scanToUnlockData);
        }
    }
}
