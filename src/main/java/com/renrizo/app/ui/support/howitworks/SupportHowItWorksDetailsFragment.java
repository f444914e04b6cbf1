/*
 * Shows one support topic's steps in a vertical list. onCreateView inflates the layout, wires the
 * adapter, records the screen view, injects and attaches the presenter, and then hands it the
 * topic from the arguments. The presenter answers through showTopic, which refills the adapter.
 * The view is detached in onDestroyView, so each view lifecycle has one attach and one detach.
 */
package com.renrizo.app.ui.support.howitworks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.app.App;

import databinding.HowItWorksDetailsBinding;

import app.screens.SupportScreens;
import app.support.howitworks.HowItWorksAdapter;
import app.support.howitworks.HowItWorksPresenter;
import app.support.howitworks.HowItWorksView;
import app.support.howitworks.SupportTopic;
import app.util.ScreenTracker;

/**
 * Lists the steps of one "how it works" topic, given under the "SupportTopic" argument.
 * HowItWorksInjector sets the presenter.
 */
public class SupportHowItWorksDetailsFragment extends Fragment implements HowItWorksView {

    /**
     * Package-private so HowItWorksInjector can set it. It is unset until the first injection.
     */
    HowItWorksPresenter presenter;

    private HowItWorksDetailsBinding binding;

    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated.
     */
    private final HowItWorksAdapter adapter = new HowItWorksAdapter() {
    };

    public static SupportHowItWorksDetailsFragment newInstance(SupportTopic topic) {
        final SupportHowItWorksDetailsFragment fragment = new SupportHowItWorksDetailsFragment();
        final Bundle args = new Bundle();
        // The key is the one onCreateView reads back.
        args.putSerializable("SupportTopic", topic);
        fragment.setArguments(args);
        return fragment;
    }

    private void attachPresenter() {
        // Injection must come before attachView, because presenter is unset before the first
        // injection.
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HowItWorksDetailsBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.detailsRecyclerView.setAdapter(adapter);
        ScreenTracker.trackScreen(SupportScreens.howItWorksDetails);
        attachPresenter();
        // Without arguments the topic is null, which the presenter ignores.
        final SupportTopic topic = getArguments() != null ? (SupportTopic) getArguments().getSerializable("SupportTopic") : null;
        // Runs on every view creation, so a recreated view asks for its topic again.
        presenter.selectTopic(topic);
        return binding.getRoot();
    }

    @Override
    public void showTopic(SupportTopic topic) {
        adapter.setTopic(topic);
        // Redraws every row, since the whole topic is replaced at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view attached in onCreateView, so each attach is paired with one detach.
        presenter.detachView();
    }
}
