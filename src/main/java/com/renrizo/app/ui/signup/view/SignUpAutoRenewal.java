/*
 * Custom frame view that inflates an auto-renewal button layout into itself and shows it in one of
 * two states. setAutoRenewal swaps the root's background drawable and toggles which of the on and
 * off layouts is visible.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renrizo.app.R;

import databinding.AutoRenewalButtonBinding;

public class SignUpAutoRenewal extends FrameLayout {

    private AutoRenewalButtonBinding binding;

    public SignUpAutoRenewal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void initBinding() {
        binding = AutoRenewalButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setAutoRenewal(boolean isOn) {
        if(isOn)  {
            binding.getRoot().setBackgroundResource(R.drawable.btn_auto_renewal_on);
            binding.onLinearLayout.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, keeps the hidden layout's space, so both states take the same
            // room.
            binding.offLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.btn_auto_renewal_off);
            binding.onLinearLayout.setVisibility(View.INVISIBLE);
            binding.offLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
