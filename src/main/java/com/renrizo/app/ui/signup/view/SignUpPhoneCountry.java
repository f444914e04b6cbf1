/*
 * Compound view that holds one Country and shows its calling code and getCca2 value in two text
 * views. It starts from a default built in createDefaultCountry. setCountry replaces and rebinds
 * the country, and getCallingCode reads from whichever country is current.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.SignUpPhoneCountryBinding;

import country.Country;

import java.util.Collections;

public class SignUpPhoneCountry extends LinearLayout {

    private SignUpPhoneCountryBinding binding;
    private Country country;

    public SignUpPhoneCountry(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Set in the constructor, so country is never null and getCallingCode works before any
     * setCountry.
     */
    private void createDefaultCountry() {
        country = new Country("", "US", -1, Collections.singletonList("1"));
    }

    private void initView(Context context) {
        binding = SignUpPhoneCountryBinding.inflate(LayoutInflater.from(context), this, true);
        createDefaultCountry();
        bindCountry();
    }

    private void bindCountry() {
        binding.callingCodeTextView.setText(country.getCallingCode());
        binding.countryCca2TextView.setText(country.getCca2());
    }

    public String getCallingCode() {
        return country.getCallingCode();
    }

    public void setCountry(Country country) {
        // A null country is ignored, and the current one stays shown.
        if (country == null) return;
        this.country = country;
        bindCountry();
    }
}
