/*
 * A full-screen dialog that sends an unsubscribe request for the network id in its arguments, with
 * or without a typed reason, and tells a Listener when it succeeds. onCreateView binds the layout,
 * wires the two buttons, reads the arguments and builds the header text. onActivityCreated then
 * fades and animates the panels. A click on unsubscribe locks the buttons, shows progress and
 * picks one of two SubscriptionApi calls. Its completion either dismisses the dialog and notifies
 * the listener, or restores the buttons and shows a toast.
 */
package com.renrizo.app.ui.dialog;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.renrizo.app.R;

import databinding.UnsubscribeDialogBinding;
import app.payment.PaymentPlan;
import app.network6.SubscriptionApi;

public class UnsubscribeDialog extends DialogFragment {

	/**
	 * Called from onUnsubscribeSuccess after dismiss(), and only when getActivity() is non-null.
	 */
	public interface Listener {
		void onUnsubscribed();
	}

	/**
	 * Set by the one-argument constructor or by setSubscriptionService; both unsubscribe calls
	 * dereference it, so it must be set before the unsubscribe button is pressed.
	 */
	private SubscriptionApi subscriptionService;

	// fields
	private UnsubscribeDialogBinding binding;
	/**
	 * Falls back to -1 when the arguments hold no "NetworkId". readArguments sets it in
	 * onCreateView, before any button can be clicked.
	 */
	private int networkId;
	/**
	 * May stay unset; a successful unsubscribe then only dismisses the dialog.
	 */
	@Nullable
	private Listener listener;

	public UnsubscribeDialog(SubscriptionApi subscriptionService) {
		this.subscriptionService = subscriptionService;
	}

	/**
	 * Used when the system recreates the dialog; SignUpNavigator.attach then hands it the service.
	 */
	public UnsubscribeDialog() {
	}

	public void setSubscriptionService(SubscriptionApi subscriptionService) {
		this.subscriptionService = subscriptionService;
	}

	/**
	 * Both reads call getArguments() directly, so the dialog must be created with an arguments
	 * Bundle.
	 */
	private void readArguments() {
		networkId = getArguments().getInt("NetworkId", -1);
		PaymentPlan paymentPlan = getArguments().getParcelable("PaymentPlan");
	}

	/**
	 * Joins the subclass-overridable message from getMessageResId and the fixed prompt with two
	 * newlines, so a blank line separates them in the one text view.
	 */
	private void showHeaderText() {
		@StringRes int textId = getMessageResId();
		String text = getResources().getString(textId) + "\n\n" + getResources().getString(R.string.tell_us_why_you_are_unsubscribing);
		binding.messageTextView.setText(text);
	}

	private void onUnsubscribeSuccess() {
		// A result can arrive after the dialog has gone; when getActivity() is null, neither dismiss() nor the
		// listener runs.
		if (getActivity() != null) {
			dismiss();
			if (listener != null) {
				listener.onUnsubscribed();
			}
		}
	}

	private void onCancelClick(View view) {
		dismiss();
	}

	private void onUnsubscribeClick(View view) {
		startUnsubscribe();
	}

	/**
	 * Both buttons are disabled before the request, so a second click cannot start another call;
	 * only showError enables them again. An empty field (length 0) selects the call without a
	 * reason, while a reason made only of spaces has non-zero length and is sent.
	 */
	private void startUnsubscribe() {
		// disable buttons
		binding.buttonsInclude.progressView.setVisibility(View.VISIBLE);
		binding.buttonsInclude.progressView.start();
		binding.buttonsInclude.cancelButton.setEnabled(false);
		binding.buttonsInclude.unsubscribeButton.setEnabled(false);

		// check input & call API
		String reason = binding.reasonEditText.getText().toString();
		if (reason.length() > 0) {
			unsubscribeWithReason(reason);
		} else {
			unsubscribeWithoutReason();
		}
	}

	private void showError(Throwable throwable) {
		// Only restores the buttons, stops the progress view and shows the toast while getActivity() is
		// non-null.
		if (getActivity() != null && binding.buttonsInclude.cancelButton != null) { // check if showing
			binding.buttonsInclude.cancelButton.setEnabled(true);
			binding.buttonsInclude.unsubscribeButton.setEnabled(true);
			binding.buttonsInclude.progressView.stop();
			binding.buttonsInclude.progressView.setVisibility(View.GONE);
			Toast.makeText(getActivity(), R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends only the network id. The returned subscription is not stored, so late results are
	 * handled by the getActivity() checks in both callbacks.
	 */
	private void unsubscribeWithoutReason() {
		subscriptionService.unsubscribe2(networkId)
				.subscribe(() -> onUnsubscribeSuccess(), error -> showError(error));
	}

	private void unsubscribeWithReason(String reason) {
		subscriptionService.unsubscribeWithReason(networkId, reason)
				.subscribe(() -> onUnsubscribeSuccess(), error -> showError(error));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_FRAME drops the default dialog frame; onCreateView then stretches the window to
		// MATCH_PARENT with a transparent background, so only the layout's own frames are visible.
		setStyle(STYLE_NO_FRAME, R.style.CustomDialog);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// inflate views
		binding = UnsubscribeDialogBinding.inflate(LayoutInflater.from(getContext()), container, false);

		// listeners
		binding.buttonsInclude.cancelButton.setOnClickListener(v -> onCancelClick(v));
		binding.buttonsInclude.unsubscribeButton.setOnClickListener(v -> onUnsubscribeClick(v));

		// setup
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Arguments are read at this point, so networkId is set before either button can fire.
		readArguments();
		showHeaderText();

		return binding.getRoot();
	}

	public void setListener(@Nullable Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The binding exists by now. The animator fades contentFrameLayout's alpha from 0 to 1
		// over 200 ms while panelFrameLayout runs the popup animation at the same time.
		super.onActivityCreated(savedInstanceState);

		// init animations
		ObjectAnimator dialogAnimator = ObjectAnimator.ofFloat(binding.contentFrameLayout, "alpha", 0, 1);
		dialogAnimator.setDuration(200);
		dialogAnimator.start();

		Animation panelAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_popup_info);
		binding.panelFrameLayout.startAnimation(panelAnimation);
	}

	/**
	 * Subclasses override this to change the text above the reason prompt; the default is the
	 * previous-plan payments string.
	 */
	@StringRes
	protected int getMessageResId() {
		return R.string.payments_made_towards_a_previous_plan;
	}
}
