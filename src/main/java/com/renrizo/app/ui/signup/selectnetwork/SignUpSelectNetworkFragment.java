/*
 * Lists networks with a search box during sign-up. onCreateView injects and attaches a
 * BookingsPresenter, reads an optional current location from the arguments, and registers a layout
 * listener on the search view. Lists arrive through showCachedBookings, which sorts them by
 * distance when a location is known and hands them back to presenter.displayBookings. They also
 * arrive through showBookings and appendBookings, each of which builds a new BookingsAdapter and
 * records the list and its sort flag. That stored list and flag are passed back to updateBookings
 * on onAfterCreate, on page position 1 and after layout, and search results replace the adapter's
 * items.
 */
package com.renrizo.app.ui.signup.selectnetwork;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import app.network4.Network;

import app.util.ScreenTracker;

import bookings.BookingsAdapter;
import bookings.BookingsPresenter;
import bookings.BookingsView;

import databinding.SignUpSelectNetworkBinding;

import java.util.ArrayList;
import java.util.List;

import searchcondition.SearchCondition;

import search.SearchResultsView;

public class SignUpSelectNetworkFragment extends SignUpFragment implements BookingsView, ViewTreeObserver.OnGlobalLayoutListener {

  BookingsPresenter presenter;

  private SignUpSelectNetworkBinding binding;

  private List<Network> networks;
  /**
   * Stays null until appendBookings sets it to true or showBookings sets it to false, so
   * updateBookings can receive null for both it and networks before any list arrives.
   */
  private Boolean sortByDistance = null;
  private Location location;

  //
  //
  // Setup
  //
  //

  private void injectDependencies() {
    App.getAppComponent().inject(this);
    presenter.attachView(this);
  }


  //
  //
  // Bundle
  //
  //

  private void readLocationArgument() {
    if (getArguments() != null) {
      // Read under the key "CurrentLocation"; it stays null when there are no arguments or no such
      // entry.
      location = getArguments().getParcelable("CurrentLocation");
    }
  }

  //
  //
  // Layout
  //
  //

  private void setupRecyclerView() {
    binding.networksRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  private void setupSearch() {
    binding.searchView.setSearchCondition(new SearchCondition());
    binding.searchView.setCallback(searchCallback);
    // Runs once layout has happened, when the search view's height is known.
    binding.searchView.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  //
  //
  // Fragment
  //
  //

  @Override
  public View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedState) {
    super.onCreateView(i, c, savedState);
    binding = SignUpSelectNetworkBinding.inflate(LayoutInflater.from(getContext()), c, false);

    injectDependencies();
    readLocationArgument();

    setupRecyclerView();
    setupSearch();

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    presenter.detachView();

  }

  //
  //
  // View
  //
  //

  @Override
  public void appendBookings(List<Network> bookings) {
    BookingsAdapter adapter = new BookingsAdapter(this);

    this.networks = bookings;
    // appendBookings always marks its list as sorted by distance before handing it to the new
    // adapter.
    sortByDistance = true;
    adapter.setItemsWithHeader(networks, sortByDistance);

    binding.networksRecyclerView.setAdapter(adapter);
  }

  @Override
  public void setLoading(boolean isLoading) {
    if (!isLoading) {
      // When loading ends, the search view is removed and the list padding is reset to zero, which
      // undoes the top offset that showError sets.
      binding.listContainer.removeView(binding.searchView);
      binding.networksRecyclerView.setPadding(0, 0, 0, 0);
    }
  }

  @Override
  public String getScreenName() {
    return "SelectNetwork";
  }

  //
  //
  // Abstract
  //
  //

  @Override
  public void setupTitle() {
    setTitleRes(R.string.select_a_network);
  }

  @Override
  public void onPageChanged(int position) {
    // Only position 1 reloads, using the stored list and sort flag.
    if (position == 1) {
      presenter.updateBookings(networks, sortByDistance);
    }
  }

  @Override
  public void onAfterCreate() {
    presenter.updateBookings(networks,sortByDistance);
  }

  @Override
  public void showError(int bottomOffset) {
    // The offset is applied as top padding on the list.
    binding.networksRecyclerView.setPadding(0, bottomOffset, 0, 0);
  }

  @Override
  public void showBookings(List<Network> bookings) {
    BookingsAdapter adapter = new BookingsAdapter(this);

    this.networks = bookings;
    sortByDistance = false;
    adapter.setItemsWithHeader(bookings, sortByDistance);

    binding.networksRecyclerView.setAdapter(adapter);
    // The search view also gets the full list, so later searches run over it.
    binding.searchView.setItems(bookings);
  }

  /**
   * Gives the search view's laid-out height to presenter.onError, then requests bookings again
   * with the stored list and flag.
   */
  @Override
  public void onGlobalLayout() {
    binding.networksRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    presenter.onError(binding.searchView.getHeight());
    presenter.updateBookings(networks, sortByDistance);
  }

  @Override
  public void showCachedBookings(List<Network> bookings) {
    // Without a location the list keeps its order and the flag is false; with one,
    // ScreenTracker.sortByDistance orders it and the flag is true.
    if (location == null) {
      presenter.displayBookings(bookings, false);
    } else {
      presenter.displayBookings(ScreenTracker.sortByDistance(location, bookings), true);
    }
  }

  @Override
  public void setListVisible(boolean isVisible) {
    if (isVisible) {
      binding.listContainer.setVisibility(View.VISIBLE);
    } else {
      binding.listContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void openBooking(Network booking) {
    presenter.onBookingSelected(booking);
  }

  private SearchResultsView searchCallback = this::onSearchResults;

  private void onSearchResults(List<?> results) {
    // Results are ignored until an adapter has been set by showBookings or appendBookings.
    if (binding.networksRecyclerView.getAdapter() == null) {
      return;
    }

    // The results are treated as a list of Network and replace the adapter's items.
    if (binding.networksRecyclerView.getAdapter() instanceof BookingsAdapter) {
      ((BookingsAdapter) binding.networksRecyclerView.getAdapter()).setItems((ArrayList<Network>) results);
    }
  }
}
