/*
 * Drives the rental map screen: current rentals pushed in through updateRentals, or returned by
 * hold and finish calls, go into the rentals LiveData, and the constructor derives every screen
 * output from it by mapping, merging and combining with map data, symbol size, rack selection and
 * ride durations. Loading rentals that include RIDE entries starts a ride-duration timer and,
 * once, the base-data fetch that fills mapData, retried five seconds after each error. State
 * shared between calls lives in rentalStates, used to spot state changes, previousLocations, used
 * to decide camera moves, and the tracked subscriptions, which onCleared disposes. LiveData is
 * written with setValue, so each Rx chain observes on the main thread first.
 */
package app.rental;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import message.SnackbarMessage;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.ui.SingleEventLiveData;
import app.screens.ContextExtensionsKt;

import app.deeplink.LiveDataExtensionsKt;

import ride.RideRacks;
import ride.RideRentalDurations;
import ride.RideRental;
import ride.RideRentalSelected;
import ride.RideVehicleSymbol;
import ride.RideBaseData;
import ride.RideCurrentRentals;
import ride.RideEvent;
import ride.RideNetworkAreas;
import ride.RideRackDetails;
import ride.RideScanToUnlockState;
import ride.SymbolSize;

import app.ride.usecase.GetRideBaseDataUseCase;
import app.ride.usecase.GetRideDetailsUseCase;
import app.ride.usecase.FinishRentalUseCase;
import app.ride.usecase.HoldRentalUseCase;
import app.ride.usecase.GetRideUseCase;
import app.ride.usecase.SavePreferencesUseCase;

import app.mobility.model.Hub;

import app.network4.Network;
import app.network4.Zone;

import app.map.model.MapFocus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.util.CurrencyFormatter;
import app.util.TimeFormatter;

import rentals.CurrentRentals;
import rentals.Rental;
import rentals.RentalState;
import rentals.RentalCategory;

import notification.NotificationParams;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public final class RentalViewModel extends ViewModel {

    @NonNull private final GetRideBaseDataUseCase fetchInitDataUseCase;
    @NonNull private final GetRideDetailsUseCase fetchRackDetailsUseCase;
    @NonNull private final HoldRentalUseCase holdRentalUseCase;
    @NonNull private final GetRideUseCase extendHoldUseCase;
    @NonNull private final FinishRentalUseCase finishRentalUseCase;
    @NonNull private final SavePreferencesUseCase logoutUserUseCase;
    @NonNull private final RideRentalDurationsTimer rentalDurationsTimer;
    @NonNull private final TimeFormatter dateTimeHelper;
    @NonNull private final CurrencyFormatter numberHelper;

    @NonNull private final RentalComparator rentalComparator = new RentalComparator();

    /**
     * Last known vehicle positions keyed by vehicle id; updateRentalLocations compares against and
     * replaces them, and focusOnRentals reuses them to refocus without new data.
     */
    @NonNull private Map<Integer, ? extends Location> previousLocations = MapsKt.emptyMap();
    /**
     * Last RIDE rental states keyed by rental id, read by RentalChangedFilter through
     * getRentalStates; it starts empty, so every rental in the first list counts as changed.
     */
    @NonNull private Map<Integer, ? extends RentalState> rentalStates = MapsKt.emptyMap();

    //////////////////////////////////////////////////////////////////////////////////////

    @NonNull private MutableLiveData<SnackbarMessage> dialogMessage = new MutableLiveData<>();
    @NonNull private final SingleEventLiveData<RideRentalDurations> durations = new SingleEventLiveData<>();
    @NonNull private final MutableLiveData<RideRentalSelected> selectedRentalEvents = new MutableLiveData<>();
    /**
     * Stays null until the base-data fetch delivers, which is how fetchInitIfNeeded decides
     * whether a fetch is still needed.
     */
    @NonNull private final MutableLiveData<RideBaseData> mapData = new MutableLiveData<>();
    /**
     * Written only by setMapSize; selectRack reads it to decide the camera zoom.
     */
    @NonNull private final MutableLiveData<SymbolSize> mapSize = new MutableLiveData<>();
    @NonNull private final SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();
    @NonNull private final MutableLiveData<NotificationParams> topNotification = new MutableLiveData<>();
    @NonNull private final SingleEventLiveData<RideEvent> actions = new SingleEventLiveData<>();
    @NonNull private final SingleEventLiveData<Network> rackDetailsSubject = new SingleEventLiveData<>();
    /**
     * Cleared when tracked vehicles move noticeably, by clearSelection and focusOnRentals, and
     * refreshed by updateSelectedRack when rack details arrive.
     */
    @NonNull private final MutableLiveData<Hub> selectedRack = new MutableLiveData<>();
    /**
     * Holds the latest current rentals; every rental-derived output starts from this value.
     */
    @NonNull private final MutableLiveData<CurrentRentals> rentals = new MutableLiveData<>();

    //////////////////////////////////////////////////////////////////////////////////////

    @NonNull private final LiveData<List<Rental>> rideRentals;
    @NonNull private final LiveData<RideRentalSelected> rentalState;
    /**
     * Camera moves requested directly by selectRack and focusOnRentals, merged with the
     * movement-driven mapCamera into one output.
     */
    @NonNull private final MutableLiveData<MapFocus> cameraUpdates = new MutableLiveData<>();
    @NonNull private final LiveData<MapFocus> mapCamera;
    @NonNull private final LiveData<RideRentalSelected> selectedRentalOutput;

    //////////////////////////////////////////////////////////////////////////////////////

    @NonNull public final LiveData<CurrentRentals> getRentals() {
        return rentals;
    }

    @NonNull public final LiveData<Network> getRackDetails() {
        return rackDetails;
    }

    @NonNull public final LiveData<MapFocus> getMapCameraUpdates() {
        return mapCameraUpdates;
    }

    @NonNull public final LiveData<RentalCategory> getRentalType() {
        return rentalType;
    }

    @NonNull public final LiveData<RideNetworkAreas> getRideState() {
        return rideState;
    }

    @NonNull public final LiveData<List<Zone>> getAvailableSections() {
        return availableSections;
    }

    @NonNull public final LiveData<RideRackDetails> getHoldStatus() {
        return holdStatus;
    }

    @NonNull public final LiveData<RideRacks> getMapState() {
        return mapState;
    }

    @NonNull public final LiveData<RideEvent> getActionEvents() {
        return actionEvents;
    }

    @NonNull public final LiveData<RideCurrentRentals> getRideCurrentRentals() {
        return rideCurrentRentals;
    }

    @NonNull public final LiveData<RideScanToUnlockState> getEndRentalState() {
        return endRentalState;
    }

    @NonNull public final LiveData<RideRentalSelected> getSelectedRentalState() {
        return selectedRentalOutput;
    }

    @NonNull public final LiveData<SnackbarMessage> getDialogMessage() {
        return dialogMessage;
    }

    @NonNull public final LiveData<NotificationParams> getTopNotification() {
        return topNotification;
    }

    @NonNull public final LiveData<List<RideVehicleSymbol>> getRentalItems() {
        return rentalItems;
    }

    /**
     * Stores the collaborators, then wires the outputs; the derived blank-final fields must be
     * assigned in dependency order, because Java rejects reading one before it is assigned, for
     * example rideRentals before rentalState and selectedRentalOutput before rideState.
     */
    public RentalViewModel(
            @NonNull GetRideBaseDataUseCase fetchInitDataUseCase,
            @NonNull GetRideDetailsUseCase fetchRackDetailsUseCase,
            @NonNull HoldRentalUseCase holdRentalUseCase,
            @NonNull GetRideUseCase extendHoldUseCase,
            @NonNull FinishRentalUseCase finishRentalUseCase,
            @NonNull SavePreferencesUseCase logoutUserUseCase,
            @NonNull RideRentalDurationsTimer rentalDurationsTimer,
            @NonNull TimeFormatter dateTimeHelper,
            @NonNull CurrencyFormatter numberHelper
    ) {
        super();

        this.fetchInitDataUseCase = fetchInitDataUseCase;
        this.fetchRackDetailsUseCase = fetchRackDetailsUseCase;
        this.holdRentalUseCase = holdRentalUseCase;
        this.extendHoldUseCase = extendHoldUseCase;
        this.finishRentalUseCase = finishRentalUseCase;
        this.logoutUserUseCase = logoutUserUseCase;
        this.rentalDurationsTimer = rentalDurationsTimer;
        this.dateTimeHelper = dateTimeHelper;
        this.numberHelper = numberHelper;

        rideRentals = LiveDataExtensionsKt.mapNotNull$default(rentals, false, RideRentalsExtractor.INSTANCE, 1, null);
        // Each new RIDE list is checked against rentalStates and yields a STATE_UPDATED selection
        // for the highest-priority rental whose state changed.
        rentalState = LiveDataExtensionsKt.mapNotNull(rideRentals, false, this::findChangedRental);

        // Each RIDE list also recomputes the camera focus and drops the rack selection when a
        // vehicle moved.
        mapCamera = LiveDataExtensionsKt.mapNotNull(rideRentals, true, this::updateRentalLocations);

        // User selections from page changes and symbol clicks share one output with state-change
        // selections.
        selectedRentalOutput = LiveDataExtensionsKt.mergeWith$default(selectedRentalEvents, rentalState, false, 2, null);

        actionEvents = actions;
        rackDetails = rackDetailsSubject;

        rideState = LiveDataExtensionsKt.combineWith$default(mapData, rideRentals, selectedRentalOutput, false, false, SelectedRentalCombiner.INSTANCE, 12, null);
        availableSections = LiveDataExtensionsKt.mapNotNull$default(mapData, false, AvailableSectionsFilter.INSTANCE, 1, null);
        mapState = LiveDataExtensionsKt.combineWith$default(mapData, mapSize, false, false, MapStateCombiner.INSTANCE, 6, null);
        holdStatus = LiveDataExtensionsKt.combineWith$default(selectedRack, mapData, false, true, RackScreenCombiner.INSTANCE, 2, null);
        mapCameraUpdates = LiveDataExtensionsKt.mergeWith(mapCamera, cameraUpdates, false);
        // The method reference gives buildCurrentRentals the formatters, which the Function3
        // singletons could not reach.
        rideCurrentRentals = LiveDataExtensionsKt.combineWith(rideRentals, mapData, durations, false, false, this::buildCurrentRentals);
        rentalItems = LiveDataExtensionsKt.combineWith$default(rideRentals, selectedRentalOutput, false, false, RentalItemsCombiner.INSTANCE, 6, null);
        rentalType = LiveDataExtensionsKt.mapNotNull$default(rentals, false, RentalCategoryMapper.INSTANCE, 1, null);
        // Uses the whole CurrentRentals rather than the RIDE list, since the limit check counts
        // its active rentals.
        endRentalState = LiveDataExtensionsKt.combineWith$default(mapData, rentals, false, false, EndRentalCombiner.INSTANCE, 6, null);
    }

    // Picks the first rental (by state priority) whose state differs from the last known one
    private RideRentalSelected findChangedRental(List<Rental> rideRentals) {
        // Filter and sort are lazy sequences, so RentalChangedFilter reads rentalStates only while
        // the loop below iterates; that loop runs before rentalStates is replaced, so the
        // comparison is against the previous list, and moving the assignment above it would make
        // no rental look changed.
        Sequence changedRentals = rideRentals == null ? null : SequencesKt.filter(CollectionsKt.asSequence(rideRentals), new RentalChangedFilter(this));
        Sequence sortedRentals = changedRentals == null ? null : SequencesKt.sortedWith(changedRentals, rentalComparator);

        Map<Integer, RentalState> changedStates = null;
        if (sortedRentals != null) {
            // LinkedHashMap keeps the sorted order so its first entry is the highest-priority
            // change; sortedWith is stable, so equal priorities keep list order.
            changedStates = new LinkedHashMap<>();
            for (Iterator iterator = sortedRentals.iterator(); iterator.hasNext(); ) {
                Rental rental = (Rental) iterator.next();
                changedStates.put(rental.getId(), rental.getState());
            }
        }

        Map<Integer, RentalState> states = null;
        if (rideRentals != null) {
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(rideRentals, 10)), 16);
            states = new LinkedHashMap<>(capacity);
            for (Rental rental : rideRentals) {
                states.put(rental.getId(), rental.getState());
            }
        }

        // Recorded for the next call; a null list resets to empty, so the following list counts
        // every rental as changed.
        rentalStates = states == null ? MapsKt.emptyMap() : states;

        Set<Map.Entry<Integer, RentalState>> entries = changedStates == null ? null : changedStates.entrySet();
        Map.Entry<Integer, RentalState> entry = entries != null ? (Map.Entry<Integer, RentalState>) CollectionsKt.firstOrNull(entries) : null;
        // Example: previous states {1: HOLD, 2: RENTED} and new list [1 RENTED, 2 RENTED, 3 HOLD]
        // make 1 and 3 changed; HOLD sorts before RENTED, so rental 3 is selected.
        Integer rentalId = entry != null ? entry.getKey() : null;

        return rentalId != null ? new RideRentalSelected(rentalId.intValue(), RideRentalSelected.SelectionType.STATE_UPDATED) : null;
    }

    /**
     * Stores the new locations for the next comparison and returns a focus only when something
     * changed, so unchanged updates leave the camera alone.
     */
    private MapFocus updateRentalLocations(List<Rental> rideRentals) {
        Map<Integer, Location> rentalLocations = buildRentalLocations(rideRentals);
        boolean hasLocationChanged = hasLocationChanged(rentalLocations, previousLocations);
        previousLocations = rentalLocations;
        if (hasLocationChanged) {
            selectedRack.setValue(null);
        }
        return buildCameraUpdate(rentalLocations, hasLocationChanged);
    }

    private RideCurrentRentals buildCurrentRentals(List<Rental> rideRentals, RideBaseData baseData, RideRentalDurations rentalDurations) {
        return new RideCurrentRentals(rideRentals, rentalDurations, baseData.getNetwork(), baseData.getUser(), dateTimeHelper, numberHelper);
    }

    /**
     * Keyed by vehicle id rather than rental id, so hasLocationChanged matches the same vehicle
     * across updates; vehicles without a location are left out and a null list gives an empty map.
     */
    private Map<Integer, Location> buildRentalLocations(List<Rental> list) {
        Map<Integer, Location> map;
        if (list == null) {
            map = null;
        } else {
            ArrayList<Rental> locatedRentals = new ArrayList<>();
            for (Rental rental : list) {
                if (rental.getVehicle().getLocation() != null) {
                    locatedRentals.add(rental);
                }
            }
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(locatedRentals, 10)), 16);
            map = new LinkedHashMap<>(capacity);
            for (Rental rental : locatedRentals) {
                map.put(rental.getVehicleId(), rental.getVehicle().getLocation());
            }
        }
        return map == null ? MapsKt.emptyMap() : map;
    }

    /**
     * Package-private so RentalChangedFilter can read the recorded states.
     */
    Map<Integer, ? extends RentalState> getRentalStates() {
        return rentalStates;
    }

    @Override
    protected void onCleared() {
        // Disposes the rack, hold, extend and finish requests collected in disposables, plus the
        // separately tracked timer and base-data subscriptions.
        super.onCleared();
        disposables.clear();
        if (rentalSubscription != null) rentalSubscription.dispose();
        if (rideSubscription != null) rideSubscription.dispose();
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public void updateRentals(CurrentRentals currentRentals) {
        // Null is ignored, so the outputs keep showing the last rentals.
        if (currentRentals == null) return;
        setRentalsAndUpdate(currentRentals);
    }

    public void logout() {
        logoutUserUseCase.save();
    }

    public void setMapSize(int count) {
        // Only a count of exactly 3 selects BIG; 2 or 4 give SMALL.
        boolean areaIsSmall = count == 3;
        mapSize.setValue(areaIsSmall ? SymbolSize.BIG : SymbolSize.SMALL);
    }

    public void clearSelection() {
        clearSelectedRack();
    }

    public void selectRack(int id) {
        Integer currentSelectedId = selectedRack.getValue() == null ? null : selectedRack.getValue().getId();
        // Tapping the rack that is already selected does nothing: no camera move and no details
        // request.
        if (currentSelectedId == null || (id != currentSelectedId)) {
            Hub hub = null;
            RideBaseData data = mapData.getValue();
            List<Hub> racks = data == null ? null : data.getHubs();
            if (racks != null) {
                for (Hub rack : racks) {
                    if (rack.getId() == id) {
                        hub = rack;
                        break;
                    }
                }
            }

            // An unknown id or a rack without a location leaves the selection and the camera
            // unchanged.
            if (hub == null) return;
            Location location = hub.getLocation();

            if (location == null) return;

            setSelectedRack(hub);

            // A zoom is given only for small symbols; otherwise the focus carries a null zoom.
            Double zoom = mapSize.getValue() == SymbolSize.SMALL ? Double.valueOf(14.1f) : null;

            cameraUpdates.setValue(new MapFocus.Location(new LatLng(location), zoom));

            // Details are requested only for hubs reporting racks; the result refreshes the
            // selection through updateSelectedRack.
            if (hub.getRacksAmount() > 0) fetchRackDetails(hub.getId());
        }
    }

    public void onPageChanged(int position) {
        selectedRentalEvents.setValue(new RideRentalSelected(position, RideRentalSelected.SelectionType.PAGE_CHANGED));
    }

    public void cancelRideDurations() {
        // Once disposed, the next rentals update restarts the timer through updateRideDurations.
        if (rideSubscription != null) rideSubscription.dispose();
    }

    public void onSymbolClicked(int id) {
        selectedRentalEvents.setValue(new RideRentalSelected(id, RideRentalSelected.SelectionType.SYMBOL_CLICKED));
    }

    public void requestRackPopup(int id) {
        actions.setValue(new RideEvent.VehicleIdEvent(4, id));
    }

    public void requestRentalPopup(boolean rentalAvailable, @NonNull CurrentRentals currentRentals) {
        // With rentalAvailable false the popup is replaced by a snackbar about reaching the
        // maximum number of rentals.
        if (rentalAvailable) {
            actions.setValue(new RideEvent.RentalsEvent(3, currentRentals));
        } else {
            dialogMessage.setValue(new SnackbarMessage(null, Integer.valueOf(R.string.you_have_reach_max_number_of_rentals), null, 5, null));
        }
    }

    public void requestRentalPopupFor(int id) {
        actions.setValue(new RideEvent.RentalIdEvent(2, id));
    }

    public void focusOnRentals() {
        // With no known locations there is nothing to frame; otherwise the last locations are
        // refocused as changed, so one rental gives a zoom-14 point and several give an area.
        if (previousLocations.isEmpty()) return;
        clearSelectedRack();
        cameraUpdates.setValue(buildCameraUpdate(previousLocations, true));
    }

    public void publishRackDetails() {
        Network network = mapData.getValue() == null ? null : mapData.getValue().getNetwork();
        if (network == null) return;
        rackDetailsSubject.setValue(network);
    }

    public void setRentalsAndUpdate(@NonNull CurrentRentals currentRentals) {
        // Rentals are published first so derived outputs update, then onRentalsLoaded starts the
        // timer and base-data fetch as needed; hold and finish results also arrive here.
        this.rentals.setValue(currentRentals);
        onRentalsLoaded(currentRentals);
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private void subscribeRideDurations(List<Rental> rideRentals) {
        // Disposing first keeps a single duration timer running.
        if (rideSubscription != null) rideSubscription.dispose();

        // Errors are swallowed; the subscription then counts as disposed, so the next rentals
        // update resubscribes.
        rideSubscription = rentalDurationsTimer
                .observeRentalDurations(rideRentals)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rentalDurations -> postDurations(this, rentalDurations), RentalViewModel::ignoreRideError);
    }

    private void fetchInitData(int networkId) {
        // On each attempt doOnSubscribe shows the top notification again, doOnError shows the
        // error notification and retryWhen resubscribes after the delay, while doOnComplete hides
        // the notification after success.
        rentalSubscription = fetchInitDataUseCase
                .invoke(networkId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onFetchInitStart(this, disposable))
                .doOnComplete(() -> onFetchInitComplete(this))
                .doOnError(throwable -> onFetchInitError(this, throwable))
                .retryWhen(RentalViewModel::withFiveSecondDelay)
                .subscribe(this::onMapDataReceived, RentalViewModel::logFetchInitError);
    }

    private void fetchRackDetails(int rackId) {
        Disposable disposable = fetchRackDetailsUseCase
                .invoke(rackId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRackDetailsFetched, RentalViewModel::ignoreRackError);

        // Detail requests are not tracked one by one, so several can run at once;
        // updateSelectedRack ignores results for a rack no longer selected.
        ContextExtensionsKt.addTo(disposable, disposables);
    }

    private void fetchInitIfNeeded(CurrentRentals currentRentals) {
        boolean mapDataLoaded = mapData.getValue() != null;
        // Base data is fetched at most once successfully per view model.
        if (mapDataLoaded) return;

        // A subscription not yet disposed, including one waiting to retry, blocks a duplicate
        // fetch.
        boolean initRequestInProgress = rentalSubscription != null && !rentalSubscription.isDisposed();
        if (initRequestInProgress) return;

        fetchInitData(currentRentals.getNetworkId());
    }

    private void onRentalsLoaded(@NonNull CurrentRentals currentRentals) {
        // Only RIDE rentals drive the timer and the fetch; with none, neither starts and a running
        // timer is left as is.
        List<Rental> rideRentals = currentRentals.getRentals(RentalCategory.RIDE);

        if (rideRentals.isEmpty()) {
            return;
        }

        updateRideDurations(rideRentals);
        fetchInitIfNeeded(currentRentals);
    }

    private void updateRideDurations(@NonNull List<Rental> rideRentals) {
        RideRentalDurations rideDurations = durations.getValue();

        // Resubscribes when no durations exist yet or they no longer match the rental states.
        if (rideDurations == null || !rideDurations.matchesStates(rideRentals)) {
            subscribeRideDurations(rideRentals);
        }

        // This second check restarts a timer that was cancelled or ended on error even when the
        // durations still match, for example after cancelRideDurations; right after the branch
        // above it simply returns.
        boolean subscriptionActive = rideSubscription != null && !rideSubscription.isDisposed();
        if (subscriptionActive) return;

        subscribeRideDurations(rideRentals);
    }

    private void showLoading() {
        // Loading pairs the top notification with the loading flag, and the two hide variants
        // reset the flag while either clearing the notification or replacing it with an error one.
        showNotification();
        loading.setValue(Boolean.TRUE);
    }

    private void hideLoading() {
        hideNotification();
        loading.setValue(Boolean.FALSE);
    }

    private void hideLoadingOnError() {
        showErrorNotification(false);
        loading.setValue(Boolean.FALSE);
    }

    private boolean hasLocationChanged(@NonNull Map<Integer, ? extends Location> currentLocations, @NonNull Map<Integer, ? extends Location> oldLocations) {
        // A vehicle added or removed changes the size and counts as a move.
        if (oldLocations.size() != currentLocations.size()) {
            return true;
        }

        for (Map.Entry<Integer, ? extends Location> entry : currentLocations.entrySet()) {
            Location location = entry.getValue();
            Location oldLocation = oldLocations.get(entry.getKey());

            // Same size but a different vehicle id also counts as a change.
            if (oldLocation == null) {
                return true;
            }

            float distanceTo = location.distanceTo(oldLocation);

            // Location.distanceTo gives metres: moving 15 m keeps the camera, 25 m triggers a
            // refocus.
            if (distanceTo > 20) {
                return true;
            }
        }

        return false;
    }

    private MapFocus buildCameraUpdate(Map<Integer, ? extends Location> currentLocations, boolean changed) {
        MapFocus focus = null;
        // Unchanged locations and an empty map both give null.
        if (changed) {
            if (currentLocations.size() == 1) {
                // A single vehicle is centred at zoom 14.0; several are framed as an area covering
                // all points.
                focus = new MapFocus.Location(new LatLng(CollectionsKt.first(currentLocations.entrySet()).getValue()), 14.0);
            } else if (currentLocations.size() > 1) {
                ArrayList<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentLocations.entrySet(), 10));
                for (Map.Entry<Integer, ? extends Location> entry : currentLocations.entrySet()) {
                    points.add(new LatLng(entry.getValue()));
                }
                focus = new MapFocus.Area(points);
            }
        }
        return focus;
    }

    private void postDurations(RideRentalDurations durations) {
        this.durations.setValue(durations);
    }

    private void postMapData(@NonNull RideBaseData data) {
        mapData.setValue(data);
    }

    private void clearSelectedRack() {
        selectedRack.setValue(null);
    }

    private void setSelectedRack(Hub hub) {
        selectedRack.setValue(hub);
    }

    private void updateSelectedRack(@NonNull Hub rack) {
        Integer currentSelectedId = selectedRack.getValue() == null ? null : selectedRack.getValue().getId();

        // Only refreshes the rack that is still selected, so a late response does not reselect a
        // rack the user left or cleared.
        boolean isTheSameSelected = currentSelectedId != null && currentSelectedId == rack.getId();

        if (isTheSameSelected) {
            selectedRack.setValue(rack);
        }
    }

    private void showNotification() {
        topNotification.setValue(new TopNotification.Builder().setType(10).build());
    }

    private void hideNotification() {
        topNotification.setValue(null);
    }

    private void showErrorNotification(boolean canHide) {
        // postValue hands the value to the main thread later instead of setting it at once;
        // callers here pass false for auto-hide.
        topNotification.postValue(new TopNotification.Builder().setType(22).setAutoHide(canHide).build());
    }

    /**
     * Duration timer subscription, replaced on every resubscribe and checked for activity in
     * updateRideDurations.
     */
    private Disposable rideSubscription;
    /**
     * Base-data fetch subscription, checked in fetchInitIfNeeded to avoid duplicate fetches.
     */
    private Disposable rentalSubscription;

    /**
     * Collects rack-detail, hold, extend and finish requests so onCleared can dispose them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    //////////////////////////////////////////////////////////////////////////////////////

    private static void logExtendHoldError(Throwable t) {
        Timber.e(t);
    }

    private static void onExtendHoldStart(RentalViewModel rideViewModel, Disposable disposable) {
        rideViewModel.showLoading();
    }

    private static void onExtendHoldComplete(RentalViewModel rideViewModel) {
        rideViewModel.hideLoading();
    }

    private static void onExtendHoldError(RentalViewModel rideViewModel, Throwable throwable) {
        rideViewModel.hideLoadingOnError();
    }

    private static void onExtendHoldSuccess(RentalViewModel rideViewModel, Rental rental) {
        rideViewModel.onRideRentalUpdated(rental);
    }

    private static void logFetchInitError(Throwable t) {
        Timber.e(t);
    }

    private static void onFetchInitStart(RentalViewModel rideViewModel, Disposable disposable) {
        // The base-data fetch shows only the top notification, not the loading flag used by hold,
        // extend and finish.
        rideViewModel.showNotification();
    }

    private void onMapDataReceived(RideBaseData baseData) {
        postMapData(baseData);
    }

    private void onRackDetailsFetched(Hub hub) {
        updateSelectedRack(hub);
    }

    private static void ignoreRideError(Throwable t) {
    }

    private static void ignoreRackError(Throwable t) {
    }

    private static void onFetchInitError(RentalViewModel rideViewModel, Throwable throwable) {
        rideViewModel.showErrorNotification(false);
    }

    private static void postDurations(RentalViewModel rideViewModel, RideRentalDurations durations) {
        rideViewModel.postDurations(durations);
    }

    private static void onFetchInitComplete(RentalViewModel rideViewModel) {
        rideViewModel.hideNotification();
    }

    // Re-subscribes to the init data five seconds after each completion
    private static ObservableSource withFiveSecondDelay(Observable it) {
        // Each error item is delayed five seconds before being re-emitted, and every re-emission
        // resubscribes, so the fetch keeps retrying until it succeeds or is disposed.
        return it.delay(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    //////////////////////////////////////////////////////////////////////////////////////

    @NonNull private final LiveData<List<Zone>> availableSections;
    @NonNull private final LiveData<RideRacks> mapState;
    @NonNull private final LiveData<RideRackDetails> holdStatus;
    @NonNull private final LiveData<MapFocus> mapCameraUpdates;
    @NonNull private final LiveData<RideNetworkAreas> rideState;
    @NonNull private final LiveData<RideCurrentRentals> rideCurrentRentals;
    @NonNull private final LiveData<List<RideVehicleSymbol>> rentalItems;
    @NonNull private final LiveData<RentalCategory> rentalType;
    @NonNull private final LiveData<RideScanToUnlockState> endRentalState;

    @NonNull private final LiveData<RideEvent> actionEvents;
    @NonNull private final LiveData<Network> rackDetails;

    /**
     * Orders rentals by state priority, lowest first: ENDING_RENTAL (0), then HOLD (1), then
     * RENTED (2), and every other state last.
     */
    private static final class RentalComparator implements Comparator<Rental> {
        private int priority(Rental rental) {
            switch (rental.getState()) {
                case RENTED:
                    return 2;
                case HOLD:
                    return 1;
                case ENDING_RENTAL:
                    return 0;
                default:
                    return Integer.MAX_VALUE;
            }
        }

        @Override public int compare(Rental a, Rental b) {
            // Equal priorities compare as 0, so the stable sort keeps their original order.
            return Intrinsics.compare(priority(a), priority(b));
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public void holdRental(int rentalId) {
        // On success the returned rentals replace the current ones through setRentalsAndUpdate,
        // and the loading flag and notification frame the call.
        Disposable disposable = holdRentalUseCase
                .invoke(rentalId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> onHoldRentalStart(this, subscription))
                .doOnComplete(() -> onHoldRentalComplete(this))
                .doOnError(throwable -> onHoldRentalError(this, throwable))
                .subscribe(it -> onHoldRentalSuccess(this, it), RentalViewModel::logHoldError);

        ContextExtensionsKt.addTo(disposable, disposables);
    }

    private static void logHoldError(Throwable t) {
        Timber.e(t);
    }

    private static void onHoldRentalStart(RentalViewModel rideViewModel, Disposable disposable) {
        rideViewModel.showLoading();
    }

    private static void onHoldRentalComplete(RentalViewModel rideViewModel) {
        rideViewModel.hideLoading();
    }

    private static void onHoldRentalError(RentalViewModel rideViewModel, Throwable throwable) {
        rideViewModel.hideLoadingOnError();
    }

    private static void onHoldRentalSuccess(RentalViewModel rideViewModel, CurrentRentals it) {
        rideViewModel.onRentalsChanged(it);
    }

    private void onRentalsChanged(@NonNull CurrentRentals changedRentals) {
        setRentalsAndUpdate(changedRentals);
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public void extendHold(int rentalId) {
        // The success value is a single rental, which onRideRentalUpdated patches into the current
        // rentals.
        Disposable disposable = extendHoldUseCase
                .invoke(rentalId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> onExtendHoldStart(this, subscription))
                .doOnComplete(() -> onExtendHoldComplete(this))
                .doOnError(throwable -> onExtendHoldError(this, throwable))
                .subscribe(rental -> onExtendHoldSuccess(this, rental), RentalViewModel::logExtendHoldError);

        ContextExtensionsKt.addTo(disposable, disposables);
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public void finishRental(int rentalId) {
        // Like holdRental, the returned rentals replace the current ones through
        // setRentalsAndUpdate.
        Disposable disposable = finishRentalUseCase
                .invoke(rentalId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> onFinishRentalStart(this, subscription))
                .doOnComplete(() -> onFinishRentalComplete(this))
                .doOnError(throwable -> onFinishRentalError(this, throwable))
                .subscribe(it -> onFinishRentalSuccess(this, it), RentalViewModel::logFinishError);

        ContextExtensionsKt.addTo(disposable, disposables);
    }

    private static void logFinishError(Throwable t) {
        Timber.e(t);
    }

    private static void onFinishRentalStart(RentalViewModel rideViewModel, Disposable disposable) {
        rideViewModel.showLoading();
    }

    private static void onFinishRentalComplete(RentalViewModel rideViewModel) {
        rideViewModel.hideLoading();
    }

    private static void onFinishRentalError(RentalViewModel rideViewModel, Throwable throwable) {
        rideViewModel.hideLoadingOnError();
    }

    private static void onFinishRentalSuccess(RentalViewModel rideViewModel, CurrentRentals it) {
        rideViewModel.onRentalsRefreshed(it);
    }

    private void onRentalsRefreshed(@NonNull CurrentRentals refreshedRentals) {
        setRentalsAndUpdate(refreshedRentals);
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private void onRideRentalUpdated(@NonNull Rental updatedRental) {
        CurrentRentals currentRentals = rentals.getValue();
        // Patches one rental without calling onRentalsLoaded, so the timer and fetch are left
        // alone; with no current rentals the value stays null.
        rentals.setValue(currentRentals == null ? null : currentRentals.withRental(updatedRental));

        RideRental currentRental = null;
        // Looks up the card for the updated rental in the latest current-rentals output; without a
        // matching card no event is sent.
        RideCurrentRentals rideRentalsState = rideCurrentRentals.getValue();
        if (rideRentalsState != null && rideRentalsState.getItems() != null) {
            for (RideRental item : rideRentalsState.getItems()) {
                if (item.getRentalId() == updatedRental.getId()) {
                    currentRental = item;
                    break;
                }
            }
        }

        if (currentRental == null) return;

        actions.setValue(new RideEvent.RentalEvent(1, currentRental));
    }
}
