/*
 * Presenter contract bound to HomeView, adding session selection and view teardown.
 */
package home;

import rentals.CurrentRentals;

import mvp.MvpPresenter;

public interface HomePresenter  extends MvpPresenter<HomeView> {
    void onSessionSelected(CurrentRentals currentRentals);
    void onDestroyView();
}
