/*
 * Starts the sign-up activity from an attached fragment and manages the unsubscribe dialog. Each
 * open method builds an Intent with its own extras. startSignUp tags it with a type number,
 * launches it for result with request code 300 and sets a slide-in-from-bottom transition. attach
 * must come before any open or dialog call, because they all use the fragment. detach drops the
 * fragment and listener. The dialog's dismissal reaches whichever Callback is attached at the
 * time.
 */
package signup.flow;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renrizo.app.R;
import com.renrizo.app.ui.dialog.UnsubscribeDialog;
import com.renrizo.app.ui.signup.SignUpActivity;

import java.util.HashMap;

import app.network4.Network;
import app.network6.SubscriptionApi;
import app.payment.PaymentPlan;

public class SignUpNavigator {

    /**
     * One listener instance serves both new and restored dialogs. It forwards through
     * onUnsubscribed, so after detach the dismissal is dropped instead of reaching a stale
     * callback.
     */
    private UnsubscribeDialog.Listener dismissCallback = this::onUnsubscribed;

    /**
     * Subscription service handed to each unsubscribe dialog, whether new or restored.
     */
    private SubscriptionApi navigation;
    private Fragment fragment;
    private Callback listener;

    public SignUpNavigator(SubscriptionApi navigation) {
        this.navigation = navigation;
    }

    private void onUnsubscribed() {
        if (listener != null) {
            listener.onUnsubscribed();
        }
    }

    /**
     * The type is 2 for location, 3 for network id, 4 for plan and 5 for network. Because
     * FLAG_ACTIVITY_NO_ANIMATION suppresses the default transition, the override after starting
     * supplies the slide-in, with 0 meaning no exit animation. The result reaches the fragment
     * under request code 300.
     */
    private void startSignUp(Intent intent, int type) {
        intent.putExtra("SignUpType", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        fragment.startActivityForResult(intent, 300);
        fragment.getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    public void attach(Fragment fragment, Callback listener) {
        this.fragment = fragment;
        this.listener = listener;
        // An unsubscribe dialog that the system recreated gets the service and listener back.
        Fragment dialog = fragment.getParentFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName());
        if (dialog instanceof UnsubscribeDialog) {
            ((UnsubscribeDialog) dialog).setSubscriptionService(navigation);
            ((UnsubscribeDialog) dialog).setListener(dismissCallback);
        }
    }

    /**
     * After this, the open methods and showUnsubscribeDialog would dereference a null fragment.
     */
    public void detach() {
        fragment = null;
        listener = null;
    }

    public void openWithLocation(Location location) {
        Intent intent = new Intent(this.fragment.getActivity(), SignUpActivity.class);
        intent.putExtra("CurrentLocation", location);
        startSignUp(intent, 2);
    }

    public void openWithPlan(int networkId, int planId, HashMap<String, String> customFields) {
        Intent intent = new Intent(this.fragment.getActivity(), SignUpActivity.class);
        intent.putExtra("NetworkId", networkId);
        intent.putExtra("PaymentPlanId", planId);
        intent.putExtra("CustomFields", customFields);
        startSignUp(intent, 4);
    }

    public void openWithNetwork(Network network) {
        Intent intent = new Intent(this.fragment.getActivity(), SignUpActivity.class);
        intent.putExtra("Network", network);
        startSignUp(intent, 5);
    }

    public void openWithNetworkId(int networkId) {
        Intent intent = new Intent(this.fragment.getActivity(), SignUpActivity.class);
        intent.putExtra("NetworkId", networkId);
        startSignUp(intent, 3);
    }

    /**
     * The dialog can't be cancelled by back or outside taps. Its tag matches the lookup in attach,
     * so a recreated dialog is found and rewired.
     */
    public void showUnsubscribeDialog(int networkId, PaymentPlan plan) {
        UnsubscribeDialog unsubscribeDialog = new UnsubscribeDialog(navigation);
        unsubscribeDialog.setListener(dismissCallback);

        Bundle bundle = new Bundle();
        bundle.putSerializable("NetworkId", networkId);
        bundle.putParcelable("PaymentPlan", plan);

        unsubscribeDialog.setArguments(bundle);
        unsubscribeDialog.setCancelable(false);
        unsubscribeDialog.show(fragment.getParentFragmentManager(), UnsubscribeDialog.class.getName());
    }

    public interface Callback {

        void onUnsubscribed();
    }
}
