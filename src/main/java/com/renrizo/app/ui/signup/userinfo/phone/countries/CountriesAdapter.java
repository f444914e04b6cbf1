/*
 * RecyclerView adapter that shows countries as one flat list, popular entries first and then the
 * rest, with each row showing a name and calling code. setCountries rebuilds the list and records
 * how many popular entries lead it. bind uses that count to show the all-countries header only on
 * the last popular row. A row click sends the country at the holder's current adapter position to
 * the listener given with the list.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CountryListItemBinding;

import country.Country;

import java.util.ArrayList;
import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {

    public interface CountrySelectionListener {
        void onCountrySelected(Country country);
    }

    private CountrySelectionListener listener;
    private List<Country> countries = new ArrayList<>();

    /**
     * Count of leading popular entries. When it is 0, no row shows the header.
     */
    private int firstListSize = 0;

    public void setCountries(List<Country> populars, List<Country> other, CountrySelectionListener listener) {
        // Each call starts a new list, so earlier entries are dropped. No change notification is
        // sent, and the shown caller sets the list before attaching the adapter.
        this.countries = new ArrayList<>();
        this.firstListSize = populars.size();
        this.countries.addAll(populars);
        this.countries.addAll(other);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        holder.bind(countries.get(position), position);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CountryListItemBinding binding = CountryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CountryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CountryListItemBinding binding;

       public CountryViewHolder(CountryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Country country, int position) {
           binding.nameText.setText(country.getName());
           binding.numberText.setText(country.getCallingCode());

           // the last popular country carries the header of the full list
           if (firstListSize > 0 && position == firstListSize - 1) {
               // For example, with 3 popular and 200 other countries, only position 2 shows the
               // header.
               binding.allCountriesText.setVisibility(View.VISIBLE);
           } else {
               // Set explicitly for every other row because holders are recycled, and a reused
               // holder could still show the header from an earlier bind.
               binding.allCountriesText.setVisibility(View.GONE);
           }
        }

        @Override
        public void onClick(View view) {
           // getAdapterPosition is NO_POSITION while a holder is being removed or before layout. A
           // click in that state is ignored.
           if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
           listener.onCountrySelected(countries.get(getAdapterPosition()));
        }
    }
}
