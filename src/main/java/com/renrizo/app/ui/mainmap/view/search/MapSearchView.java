/*
 * Search overlay for the map: a LinearLayout that inflates its own layout, forwards clicks, focus
 * changes and text edits to a SearchPresenter, and carries out the presenter's calls by toggling
 * child views, filling the results adapter, running slide animations and passing picked items to a
 * MapSearchListener. attachPresenter must run before any user input, since every handler uses
 * presenter. It also registers a one-shot global layout listener that builds both slide animators
 * once the view's height is known, then asks the presenter to hide search. The MapboxMap from
 * setMap supplies the last known location handed to the adapter with each result set.
 */
package com.renrizo.app.ui.mainmap.view.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.R;

import databinding.MapSearchBinding;

import app.mobility.model.Addressable;
import app.mobility.model.Hub;
import app.mobility.model.Street;
import app.mobility.model.Vehicle;

import app.screens.SearchScreen;
import app.search.SearchPresenter;
import app.search.SearchPresenterImpl;
import app.search.SearchResultsAdapter;
import app.search.SearchView2;
import app.ui.ActivityUtils;
import app.util.ScreenTracker;

import permissions.LocationPermissions;

import repository.SearchRepository;

import java.util.List;

public class MapSearchView extends LinearLayout implements
		SearchView2,
		View.OnFocusChangeListener,
		ViewTreeObserver.OnGlobalLayoutListener,
		TextWatcher {
	/**
	 * Package-private; created in attachPresenter and null until then.
	 */
	SearchPresenter presenter;

	/**
	 * Optional; while null, results reach the adapter without a location.
	 */
	private MapboxMap map;

	private MapSearchBinding binding;

	/**
	 * Both animators stay null until onGlobalLayout, because their travel distance comes from
	 * getHeight(), which is 0 before the first layout.
	 */
	private ObjectAnimator slideInAnimator;
	private ObjectAnimator slideOutAnimator;

	/**
	 * May be null; each forwarding method checks it before calling.
	 */
	private MapSearchListener callback;

	/**
	 * Inflation and click wiring happen here; focus, text and layout listeners are added only in
	 * attachPresenter.
	 */
	public MapSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindListeners();
	}

	private void createSlideInAnimator() {
		// Moves from fully above the resting place down to 0; a 300px view starts at -300. The
		// height is read once, so later size changes don't alter the distance.
		slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", -getHeight(), 0.0F);
		slideInAnimator.setDuration(getResources().getInteger(R.integer.map_search_animation_duration));
		slideInAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// The presenter hears the panel is open only when the slide finishes, not when it
				// starts.
				presenter.onSearchOpened();
			}
		});
	}

	private void bindListeners() {
		// attachToParent is true, so the layout's views become children of this LinearLayout.
		binding = MapSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);

		binding.input.clearImageView.setOnClickListener(this::onBackButtonClick);
		binding.searchButton.setOnClickListener(this::onSearchButtonClick);
		// A tap on the results frame asks the presenter to react to a change in results.
		binding.resultsFrameLayout.setOnClickListener(this::onLocateButtonClick);
		binding.resultsListView.setOnItemClickListener(this::onResultItemClick);
	}

	private void onBackButtonClick(View view) {
		presenter.clearResults();
	}

	private void onSearchButtonClick(View view) {
		presenter.search(binding.input.searchEditText.getText().toString());
	}

	private void onLocateButtonClick(View view) {
		presenter.onResultsChanged();
	}

	private void onResultItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectResult(position);
	}


	private void createSlideOutAnimator() {
		// Slides up by the full height; a 300px view goes from 0 to -300.
		slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", 0.0F, -getHeight());
		slideOutAnimator.setDuration(getResources().getInteger(R.integer.map_search_animation_duration));
		slideOutAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// Like the slide-in, the presenter is told only after the view has fully moved
				// out.
				presenter.onSearchHidden();
			}
		});
	}

	private void selectResult(int position) {
		// The cast relies on attachPresenter having set a SearchResultsAdapter on the list.
		SearchResultsAdapter adapter = (SearchResultsAdapter) binding.resultsListView.getAdapter();
		Addressable place = adapter.getItem(position);
		presenter.onItemSelected(place);
	}

	/**
	 * Does nothing before the animators exist; afterwards reports whether the panel is VISIBLE and
	 * whether either slide is still running.
	 */
	public void refreshVisibility() {
		if (slideInAnimator != null && slideOutAnimator != null) {
			boolean visible = getVisibility() == View.VISIBLE;
			boolean isAnimationRunning = slideInAnimator.isRunning() || slideOutAnimator.isRunning();
			presenter.onFocusChanged(visible, isAnimationRunning);
		}
	}

	@Override
	public void showKeyboard() {
		ScreenTracker.trackScreen(SearchScreen.search);
		slideInAnimator.start();
	}

	/**
	 * Besides storing the map, reports whether the panel is GONE and whether a slide is running;
	 * INVISIBLE counts as not hidden here, while refreshVisibility tests for VISIBLE.
	 */
	public void setMap(MapboxMap map) {
		this.map = map;

		if (slideInAnimator != null && slideOutAnimator != null) {
			boolean hidden = getVisibility() == View.GONE;
			boolean isAnimationRunning = slideInAnimator.isRunning() || slideOutAnimator.isRunning();
			presenter.onSearchToggled(hidden, isAnimationRunning);
		}
	}

	@Override
	public void hideKeyboard() {
		// Empties the results list by clearing the adapter's items.
		SearchResultsAdapter adapter = (SearchResultsAdapter) binding.resultsListView.getAdapter();
		adapter.clearItems();
	}

	@Override
	public void showLocationPrompt() {
		binding.input.searchEditText.requestFocus();
	}

	@Override
	public void showEmptyState() {
		Context context = getContext();
		// The keyboard helper needs an Activity; if the view's context is any other kind, nothing
		// happens.
		if (context instanceof Activity) {
			ActivityUtils.showKeyboard((Activity) context);
		}
	}

	@Override
	public void showResults(List<Vehicle> vehicles, List<Hub> hubs, List<Street> streets) {
		Location location;
		// The location is used only when permission is granted, a map is set and its location
		// component is enabled; otherwise the adapter gets null.
		if (LocationPermissions.isGranted(getContext())
				&& map != null && map.getLocationComponent().isLocationComponentEnabled()) {
			location = map.getLocationComponent().getLastKnownLocation();
		} else {
			location = null;
		}

		SearchResultsAdapter adapter = (SearchResultsAdapter) binding.resultsListView.getAdapter();
		adapter.updateItems(location, vehicles, hubs, streets);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the text length reaches the presenter, for example 0 after the field is cleared.
		presenter.onClearVisibilityChanged(s.length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * The three add methods route by type: a street goes to onPlaceSelected, a vehicle to
	 * onSuggestionSelected, a hub to onStationSelected.
	 */
	@Override
	public void addRoute(Street street) {
		if (callback == null) {
			return;
		}
		callback.onPlaceSelected(street);
	}

	@Override
	public void clearQuery() {
		Context context = getContext();
		if (context instanceof Activity) {
			ActivityUtils.hideKeyboard((Activity) context);
		}
	}

	@Override
	public void addPlace(Vehicle vehicle) {
		if (callback == null) {
			return;
		}
		callback.onSuggestionSelected(vehicle);
	}

	@Override
	public void addTrip(Hub hub) {
		if (callback == null) {
			return;
		}
		callback.onStationSelected(hub);
	}

	@Override
	public void refresh() {
		if (callback != null) {
			callback.onSearchCleared();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only focus changes of the search field update the search icon.
		if (v != binding.input.searchEditText) {
			return;
		}

		presenter.setSearchIconState(hasFocus);
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so animator creation and the initial hide happen once, on the first layout
		// pass, when getHeight() is known.
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
		createSlideInAnimator();
		createSlideOutAnimator();

		presenter.hideSearch();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void showSearchHint() {
		// Slides the panel out; the presenter is notified when the slide ends.
		slideOutAnimator.start();
	}

	public void setCallback(MapSearchListener callback) {
		this.callback = callback;
	}

	@Override
	public void setClearButtonVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
		binding.input.clearImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setListVisible(boolean visible) {
		binding.resultsListView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setNoResultLabelVisible(boolean visible) {
		binding.noResultsTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setProgressBarVisible(boolean visible) {
		binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setSearchIcon(int resId) {
		binding.input.searchImageView.setImageResource(resId);
	}

	@Override
	public void setSearchVisible(boolean visible) {
		setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showSearchPanel() {
		// Emptying the text triggers afterTextChanged, so the presenter then receives length 0.
		binding.input.searchEditText.setText("");
	}

	public void attachPresenter(SearchRepository searchRepository) {
		// Each call builds a new presenter and a new adapter, replacing any earlier ones.
		this.presenter = new SearchPresenterImpl(searchRepository);
		presenter.attachView(this);
		binding.resultsListView.setAdapter(new SearchResultsAdapter(getContext()));

		binding.input.searchEditText.setOnFocusChangeListener(this);
		binding.input.searchEditText.addTextChangedListener(this);

		// Animators are created on the next layout; until then calls that start them have nothing
		// to run.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * Receives the item the user picked, by type, and the signal that search was cleared.
	 */
	public interface MapSearchListener {
		void onPlaceSelected(Street street);

		void onSuggestionSelected(Vehicle vehicle);

		void onStationSelected(Hub hub);

		void onSearchCleared();
	}
}
