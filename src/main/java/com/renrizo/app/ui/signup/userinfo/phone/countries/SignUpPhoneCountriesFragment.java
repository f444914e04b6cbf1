/*
 * Country chooser, a fragment that loads its list through a SortedPlansPresenter and hands the
 * picked country to a PlanSelectionListener. onCreateView injects and attaches the presenter, then
 * asks it to load. The presenter answers through showPlans, which builds a CountriesAdapter from
 * the popular and remaining countries with this fragment as row listener. A selection is forwarded
 * to the listener, and the fragment then pops itself off the back stack.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plans.PlanSelectionListener;
import app.plans.SortedPlansPresenter;
import app.plans.SortedPlansView;

import com.renrizo.app.app.App;

import databinding.CountriesRecyclerBinding;

import country.Country;

import java.util.List;

public class SignUpPhoneCountriesFragment extends Fragment implements SortedPlansView, CountriesAdapter.CountrySelectionListener {

    private CountriesRecyclerBinding binding;

    SortedPlansPresenter presenter;

    private PlanSelectionListener listener;
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CountriesRecyclerBinding.inflate(LayoutInflater.from(getContext()), container, false);

        injectDependencies();
        presenter.loadPlans();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onCountrySelected(Country country) {
        // The back-stack pop sits inside this branch. Without a listener a tap is ignored and the
        // list stays open.
        if (listener != null) {
            listener.onPlanSelected(country);
            getParentFragmentManager().popBackStack();
        }
    }

    public void setListener(PlanSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showPlans(List<Country> populars, List<Country> countries) {
        // A new adapter and layout manager are set on each call, so a repeated showPlans replaces
        // the list rather than adding to it.
        CountriesAdapter adapter = new CountriesAdapter();
        adapter.setCountries(populars, countries, this);
        binding.countriesRecyclerView.setAdapter(adapter);
        binding.countriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
