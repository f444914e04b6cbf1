/*
 * Top panel that shows rack details from a data binding. bindRackDetails sets the model, applies
 * it at once and then calls the base class's show, so the panel appears with current data.
 */
package com.renrizo.app.ui.ride.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.renrizo.app.ui.mainmap.view.AnimatedTopView;

import databinding.RideRackDetailsBinding;

import ride.RideRackDetails;

public final class RideRackDetailsView extends AnimatedTopView {
    private final RideRackDetailsBinding binding;

    public RideRackDetailsView(final Context context,
                               final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideRackDetailsView(final Context context,
                               final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RideRackDetailsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Left empty; the content comes from the binding and bindRackDetails.
     */
    @Override
    protected void initView() {
    }

    public void bindRackDetails(final RideRackDetails rackDetails) {
        binding.setModel(rackDetails);
        // Forces bound values into the views before show() is called.
        binding.executePendingBindings();
        show();
    }

    @Override
    protected void onHidden() {
    }

}
