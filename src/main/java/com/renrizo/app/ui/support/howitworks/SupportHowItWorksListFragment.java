/*
 * Builds the topic menu. onCreateView inflates the layout, gives each of the five buttons a
 * listener tied to one SupportTopic, and records the screen view. A click creates a new details
 * fragment for that topic and asks the hosting MainActivity to push it.
 */
package com.renrizo.app.ui.support.howitworks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renrizo.app.ui.main.MainActivity;

import databinding.HowItWorksFragmentBinding;

import app.screens.SupportScreens;
import app.support.howitworks.SupportTopic;
import app.util.ScreenTracker;

/**
 * The "how it works" menu of the support screen: one button per topic, each opening that topic's
 * details.
 */
public class SupportHowItWorksListFragment extends Fragment {

    private HowItWorksFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HowItWorksFragmentBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        // Each lambda captures a fixed topic, so the five listeners differ only in the topic they
        // pass on.
        binding.aboutBikeShareButton.setOnClickListener(view -> showTopic(SupportTopic.ABOUT_BIKE_SHARE));
        binding.howToSignUpButton.setOnClickListener(view -> showTopic(SupportTopic.HOW_TO_SIGN_UP));
        binding.reservingABikeButton.setOnClickListener(view -> showTopic(SupportTopic.RESERVING_BIKE));
        binding.lockingABikeButton.setOnClickListener(view -> showTopic(SupportTopic.LOCKING_BIKE));
        binding.ridingSafelyButton.setOnClickListener(view -> showTopic(SupportTopic.RIDING_SAFELY));
        // Counted each time the view is created, not once per fragment.
        ScreenTracker.trackScreen(SupportScreens.howItWorksList);
        return binding.getRoot();
    }

    /**
     * Outside MainActivity the click has no effect, as in SupportCoreFragment.showFragment.
     */
    private void showTopic(SupportTopic topic) {
        // requireActivity throws IllegalStateException while the fragment is not attached to an
        // activity.
        final FragmentActivity activity = requireActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).pushFragment(SupportHowItWorksDetailsFragment.newInstance(topic));
        }
    }
}
