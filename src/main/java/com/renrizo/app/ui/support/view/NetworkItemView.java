package com.renrizo.app.ui.support.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrizo.app.R;

import databinding.SupportNetworkItemBinding;

import app.network4.Network;
import app.network4.NetworkDetails;

/**
 * One network's contact row on the support screen: icon, name, e-mail, phone and a terms link.
 * Clicking the terms link reports the network id to the listener.
 */
public class NetworkItemView extends NetworkSelectorView {

    public NetworkItemView(Context context, Network network) {
        super(context);
        setOrientation(VERTICAL);
        SupportNetworkItemBinding binding = SupportNetworkItemBinding.inflate(LayoutInflater.from(context), this, true);

        NetworkDetails details = network.getDetails();
        ImageLoader.getInstance().displayImage(details.getIconUrl(), binding.avatarImageView);
        binding.nameTextView.setText(details.getName());
        binding.emailTextView.setText(details.getContactEmail());
        binding.phoneTextView.setText(details.getContactPhoneNumber());
        binding.termsTextView.setText(R.string.terms);
        binding.termsTextView.setOnClickListener(view -> selectTab(network.getNetworkId()));
    }
}
