/*
 * Lists RFID cards in a RecyclerView and opens the details screen for a chosen card. After
 * inflating, it injects and attaches a MembershipCardsPresenter and installs the adapter. It then
 * gives the presenter the cards from the "Rfids" argument for sorting, and the list is filled
 * through showCards. Card taps go to the presenter, and editCard pushes an
 * AccountRfidDetailsFragment carrying the card. Presenter calls drive the toolbar, progress and
 * content states.
 */
package com.renrizo.app.ui.account.rfid.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;

import databinding.RfidCardListBinding;

import app.membership.MembershipCardsAdapter;
import app.membership.MembershipCardsPresenter;
import app.membership.MembershipCardsView;

import rfid.RfidCard;

import app.util.ScreenTracker;

import app.screens.AccountScreens;

import java.util.ArrayList;
import java.util.List;

public class AccountRfidCardListFragment extends AccountRfidBaseFragment implements MembershipCardsView {

    MembershipCardsPresenter presenter;

    private RfidCardListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RfidCardListBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.addCardButton.setOnClickListener(this::onAddButtonClicked);

        ScreenTracker.trackScreen(AccountScreens.rfidList);
        injectDependencies();
        // showCards casts the adapter installed here, so this must run before the cards are
        // loaded.
        setupRecyclerView();
        presenter.initToolbar();
        loadRfids();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.hideProgress();
    }

    @Override
    public void finishScreen() {
        presenter.initToolbarAndHideProgress();
    }

    @Override
    public void showEmptyState() {
        presenter.showContent();
    }

    @Override
    public void onCardSelected(RfidCard card) {
        presenter.handleCardSelection(card);
    }

    /**
     * Relies on setupRecyclerView having installed a MembershipCardsAdapter; without it the cast
     * or the call fails.
     */
    @Override
    public void showCards(List<RfidCard> cards) {
        ((MembershipCardsAdapter) binding.rfidCardsRecyclerView.getAdapter())
                .setCards(cards);
    }

    @Override
    public void editCard(RfidCard card) {
        AccountRfidDetailsFragment accountRfidDetailsFragment = new AccountRfidDetailsFragment();
        Bundle args = new Bundle();
        // The "Rfid" key is read back by AccountRfidDetailsFragment.loadRfidArgument.
        args.putParcelable("Rfid", card);
        accountRfidDetailsFragment.setArguments(args);
        // super.presenter names the base class's field, not the MembershipCardsPresenter field
        // declared here, which hides it.
        accountRfidDetailsFragment.setPresenter(super.presenter);
        ((AccountRfidActivity) getActivity()).showFragment(accountRfidDetailsFragment, false);
    }

    /**
     * Hides the activity's top notification.
     */
    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void showToast(int resId, int duration) {
        Toast.makeText(getActivity(), resId, duration).show();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView() {
        // The adapter gets this fragment, the MembershipCardsView whose onCardSelected receives
        // card taps.
        MembershipCardsAdapter adapter = new MembershipCardsAdapter(this);
        binding.rfidCardsRecyclerView.setAdapter(adapter);
        binding.rfidCardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void loadRfids() {
        // With no arguments or no "Rfids" key the list stays empty and the presenter gets no
        // cards.
        if (getArguments() == null || !getArguments().containsKey("Rfids")) {
            return;
        }
        // The list is stored as a Serializable, so it comes back through an unchecked cast to
        // ArrayList<RfidCard>.
        ArrayList<RfidCard> cards = (ArrayList<RfidCard>) getArguments().getSerializable("Rfids");
        presenter.sortAndShowCards(cards);
    }

    private void onAddButtonClicked(View v) {
        // Same presenter call as showEmptyState.
        presenter.showContent();
    }
}
