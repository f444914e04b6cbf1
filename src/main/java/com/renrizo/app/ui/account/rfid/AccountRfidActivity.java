/*
 * Hosts the RFID card flow in one activity. onCreate sets up the binding and toolbar listeners,
 * attaches itself to the injected CardsPresenterImpl as the CardsView, creates an NfcHelper and
 * asks the presenter to load cards. showCards and setEmptyStateVisible build a list or add-card
 * fragment, hand it the same presenter and put it into content_frame_layout through showFragment.
 * Toolbar action clicks and back presses are passed to the shown fragment when it is a HelpView.
 * NFC intents and pause/resume go to the helper, and the top notification stays registered from
 * onStart to onStop.
 */
package com.renrizo.app.ui.account.rfid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import databinding.TopNotificationLayoutBinding2;

import app.cards.CardsPresenterImpl;
import app.cards.CardsView;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.List;

import rfid.RfidCard;

import notification.NotificationParams;

import view.HelpView;

import app.util.NfcHelper;
import app.util.ScreenTracker;

/**
 * Hosts the RFID card screens: the card list and the add-card screen.
 */
public class AccountRfidActivity extends BaseActivity implements CardsView, TopNotification.Callback {

    /**
     * Package-private so AccountRfidActivityInjector can set it; the same instance is later handed
     * to every card fragment through setPresenter.
     */
    CardsPresenterImpl presenter;

    private TopNotificationLayoutBinding2 binding;
    /**
     * Created in onCreate and dropped in finish; each lifecycle forward checks for null, so
     * nothing reaches the helper after finish.
     */
    private NfcHelper nfcHandler;

    // ##########################################
    // #########  Presenter/View Setup  ##############
    // ##########################################

    private void injectDependencies() {
        // Runs after the binding exists and before loadCards, so a view callback during loading
        // can use the toolbar and notification views.
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setAddEnabled(boolean enabled) {
        binding.toolbar.actionButton.setEnabled(enabled);
    }


    // ##########################################
    // #########  Toolbar Interactions  ##############
    // ##########################################


    private void applyToolbarStyle() {
        binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.toolbar_profile_status_bar));
        binding.toolbar.backgroundView.setBackgroundColor(getResources().getColor(R.color.toolbar_profile_background));
        binding.toolbar.titleText.setTextColor(getResources().getColor(R.color.toolbar_profile_label));
        binding.toolbar.backButton.setImageResource(R.drawable.toolbar_profile_back_icon);
    }

    /**
     * Pops every back stack entry synchronously, one per loop pass, so the next list or add screen
     * starts on an empty stack; with three entries the loop runs three times.
     */
    @Override
    public void showCardsLoading() {
        // Clear out any backstack.
        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void setListVisible(boolean show) {
        // INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
        binding.toolbar.actionButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void setToolbarIcon(int iconResource) {
        binding.toolbar.actionButton.setImageResource(iconResource);
    }


    @Override
    public void showNotification(NotificationParams params) {
        binding.topNotification.show(params);
    }


    private void onToolbarBackClick(View view) {
        // Routes the toolbar back button through onBackPressed, so it hides the keyboard and
        // finishes on the last screen just like the system back key.
        onBackPressed();
    }

    private void onToolbarActionClick(View view) {
        notifyTopFragmentAction();
    }

    /**
     * Forwards a click on the toolbar action button to the fragment currently shown.
     */
    private void notifyTopFragmentAction() {
        // Only a HelpView fragment reacts; if the frame is empty or holds another type, the click
        // is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (fragment instanceof HelpView) {
            ((HelpView) fragment).showEmptyState();
        }
    }

    // ##########################################
    // ########  TopNotification Interactions  #############
    // ##########################################


    @Override
    public void onAction(int actionId, int duration) {
        // Only action id 1 reloads the cards; any other id is ignored, and duration is never used.
        if (actionId == 1) {
            presenter.loadCards();
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void hideLoading() {
        binding.topNotification.hide();
    }


    // ##########################################
    // ########  Fragment Screen Navigation  #############
    // ##########################################

    /**
     * Either replaces the shown fragment, or adds the new fragment with a slide animation
     * under a named back stack entry. Both ways the transaction goes onto the back stack.
     */
    public void showFragment(Fragment fragment, boolean replace) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        String backStackName;
        if (replace) {
            // The fragment's class name becomes its tag.
            transaction.replace(R.id.content_frame_layout, fragment, fragment.getClass().getName());
            // A replace goes onto the back stack unnamed, while an add uses the shared name
            // "RfidFragmentTransaction".
            backStackName = null;
        } else {
            // The arguments are enter, exit, pop-enter and pop-exit, so going forward slides in
            // from the right and going back slides the other way.
            transaction.setCustomAnimations(R.animator.fragment_slide_in_from_right,
                    R.animator.fragment_slide_out_to_left,
                    R.animator.fragment_slide_in_from_left,
                    R.animator.fragment_slide_out_to_right);
            // add leaves the previous fragment in the container under the new one, so a pop
            // reveals it as it was.
            transaction.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
            backStackName = "RfidFragmentTransaction";
        }

        transaction.addToBackStack(backStackName);
        // commit schedules the transaction instead of running it at once, unlike the
        // popBackStackImmediate loop in showCardsLoading.
        transaction.commit();
    }

    @Override
    public void setTitle(int titleId) {
        // Puts the title into the custom toolbar text view.
        binding.toolbar.titleText.setText(getResources().getString(titleId));
    }


    @Override
    public void onBackPressed() {
        ScreenTracker.hideKeyboard(this);

        // With one entry left, popping it would leave the content frame empty, so the activity
        // finishes. With two, super pops the top one and the earlier fragment is told through
        // finishScreen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // Only one screen left: close the activity.
            finish();
        } else {
            super.onBackPressed();

            // Let the fragment that is shown again know about it.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
            if (fragment instanceof HelpView) {
                ((HelpView) fragment).finishScreen();
            }
        }
    }

    @Override
    public void finish() {
        // super.finish runs first; the helper is then dropped, so onNewIntent, onPause and
        // onResume skip it from then on.
        super.finish();

        if (nfcHandler != null) {
            nfcHandler = null;
        }

        // No enter animation, and this activity slides out to the right.
        overridePendingTransition(0, R.anim.activity_slide_out_to_right);
    }

    // ##########################################
    // #############  Lifecycle Methods  ##################
    // ##########################################


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.account_rfid_activity);
        // Routes onAction and onDismissed from the notification view back to this activity.
        binding.topNotification.setCallback(this);

        binding.toolbar.backButton.setOnClickListener(this::onToolbarBackClick);
        binding.toolbar.actionButton.setOnClickListener(this::onToolbarActionClick);

        // Dependency Injection
        injectDependencies();

        // Created before the first onResume, so the resume forward always finds it while the
        // activity is starting.
        nfcHandler = new NfcHelper(this);

        applyToolbarStyle();

        // Starts the first card load; onAction with id 1 repeats it.
        presenter.loadCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter stays attached until the activity itself is destroyed.
        presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (nfcHandler != null) {
            // Intents delivered to the running activity go to the NFC helper while it exists.
            nfcHandler.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (nfcHandler != null) {
            nfcHandler.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nfcHandler != null) {
            nfcHandler.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with unregister in onStop, so the notification view listens only while the
        // activity is visible.
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();

        binding.topNotification.unregister();
    }

    // ##########################################
    // ################=  Show List/Add Screen Methods  ###############
    // ##########################################

    @Override
    public void setEmptyStateVisible(boolean replace) {
        // Show the add card screen.
        AccountRfidBaseFragment fragment = new AccountRfidAddCardFragment();
        // The add fragment gets the activity's presenter through setPresenter instead of
        // injection; replace picks the showFragment mode.
        fragment.setPresenter(presenter);
        showFragment(fragment, replace);
    }

    @Override
    public void showCards(List<RfidCard> cards, boolean replace) {
        AccountRfidCardListFragment fragment = new AccountRfidCardListFragment();

        Bundle arguments = new Bundle();
        // cards must be an ArrayList or a subclass, since the raw cast throws ClassCastException
        // otherwise and the Bundle needs a Serializable value.
        arguments.putSerializable("Rfids", (ArrayList) cards);
        fragment.setArguments(arguments);
        fragment.setPresenter(presenter);
        showFragment(fragment, replace);
    }

    @Override
    public void setTabState(int result, int errorId) {
        LinearLayout layout = binding.contentLayout;
        // With no content layout there is no parent view for the Snackbar, so nothing is shown.
        // result is the text resource and errorId the duration given to Snackbar.make.
        if (layout != null) {
            Snackbar.make(layout, result, errorId).show();
        }
    }
}
