/*
 * Screen for entering a promo code. onCreateView inflates the layout, wires the apply button and a
 * text watcher, injects and attaches PromoCodePresenter, then passes it the subscription id from
 * the arguments. Each edit goes to validateCode, and a button press goes to applyPromoCode with
 * the current text. The presenter answers through the PromoCodeView methods here: they enable or
 * disable the field and the button, show or hide the info text, fill in a code or close the
 * screen. It stays attached until onDestroyView.
 */
package com.renrizo.app.ui.memberships.promocode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.PromoCodeBinding;

import promocode.PromoCodePresenter;
import promocode.PromoCodeView;

import app.screens.MembershipsScreens;

import app.util.ScreenTracker;

public class MembershipsAddPromoCodeFragment extends ProfileBaseFragment implements PromoCodeView {

    private PromoCodeBinding binding;

    /**
     * Package-private so MembershipsAddPromoCodeInjector can set it before attachView.
     */
    PromoCodePresenter presenter;

    /**
     * Only afterTextChanged does work, so validation always sees the complete text after each
     * change.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This also fires when showPromoCode sets the text, so codes supplied by the presenter
            // are validated as well.
            presenter.validateCode(s.toString());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = PromoCodeBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.applyButton.setOnClickListener(this::onSubmitClick);
        ScreenTracker.track(MembershipsScreens.addPromoCode);
        binding.promoCodeEditText.addTextChangedListener(textWatcher);

        initPresenter();
        loadSubscription();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private int getSubscriptionId() {
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, so missing arguments and a missing id both
            // reach initWithId as 0.
            return getArguments().getInt("SubscriptionId");
        } else {
            return 0;
        }
    }

    private void loadSubscription() {
        int subs_id = getSubscriptionId();
        presenter.initWithId(subs_id);
    }

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onSubmitClick(View view) {
        presenter.applyPromoCode(binding.promoCodeEditText.getText().toString());
    }

    @Override
    public void setProgressVisible(boolean enabled) {
        // The flag is applied directly, so passing true leaves the field editable and false locks
        // it.
        binding.promoCodeEditText.setEnabled(enabled);
        binding.promoCodeEditText.setClickable(enabled);

    }

    @Override
    public void setErrorVisible(boolean enabled) {
        // INVISIBLE keeps the text's space, so the layout does not shift when the message toggles.
        binding.promoCodeInfoText.setVisibility(enabled?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void showPromoCode(String code) {
        binding.promoCodeEditText.setText(code);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.showAddPromoTitle();
    }

    @Override
    public void showError(String errorString, int colorResource) {
        binding.promoCodeInfoText.setText(errorString);
        // colorResource is a color resource id resolved here, not a color value.
        binding.promoCodeInfoText.setTextColor(getResources().getColor(colorResource));
    }

    @Override
    public void close() {
        // Closing acts as a back press, returning to the previous screen; it needs an attached
        // activity.
        getActivity().onBackPressed();

    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.applyButton.setEnabled(enabled);
        binding.applyButton.setClickable(enabled);
        // Enabling restores the default button drawable, while disabling replaces the background
        // with a flat color.
        if (enabled) {
            binding.applyButton.setBackgroundResource(R.drawable.btn_default);
        } else {
            binding.applyButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.btn_disabled));
        }
    }
}
