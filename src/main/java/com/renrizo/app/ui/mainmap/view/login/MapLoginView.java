/*
 * Runs the login panel that drops down from the top of the map and the register and login buttons
 * beneath it. A small START, LOGIN, ERROR state machine sets the buttons' labels and colours,
 * shows the panel and shows credential errors. Focus changes in the email and password fields
 * switch each field between its default, selected and error styles. A valid submit starts the
 * spinner and hands the email and password to the callback; showError moves to ERROR. The first
 * global layout measures the panel and builds the animator that grows its height from zero.
 * onHidden resets everything to START.
 */
package com.renrizo.app.ui.mainmap.view.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.view.AnimatedTopView;

import databinding.MapLoginBinding;

import app.data.local.SessionRepository;

public class MapLoginView extends AnimatedTopView implements View.OnFocusChangeListener {
    private MapLoginBinding binding;

    /**
     * Built on the first layout pass. animatePanelIn reads it, so the LOGIN state needs that pass
     * to have happened.
     */
    private ValueAnimator panelAnimator;
    private AnimatedTopView.TopViewListener callback;
    private LoginState state;
    private SessionRepository session;
    private int panelHeight;
    /**
     * When true, each layout pass re-runs hideLoginPanel and switches to LOGIN.
     */
    private boolean restoreOnLayout = false;

    public MapLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The icon is hidden before stop is tried, so it disappears even if stop throws; the exception
     * is only printed.
     */
    private void stopLoading() {
        binding.buttons.loginLoadingIcon.setVisibility(View.GONE);
        try {
            binding.buttons.loginLoadingIcon.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the first global layout. It reads panelHeight from the panel's current height,
     * hides the panel and creates panelAnimator.
     */
    private void initPanelAnimation() {
        panelHeight = binding.panel.getRoot().getHeight();
        // The panel is hidden once measured; the animator's start listener makes it visible again.
        binding.panel.getRoot().setVisibility(GONE);

        panelAnimator = ValueAnimator.ofFloat(-panelHeight, 0);
        panelAnimator.setDuration(getResources().getInteger(R.integer.map_login_panel_animation_duration));
        panelAnimator.addUpdateListener(this::onPanelAnimationUpdate);
        panelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.panel.getRoot().setVisibility(VISIBLE);
            }
        });
    }

    private void onPanelAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // The animated value runs from -panelHeight up to 0, so the height grows from 0 to full.
        // With panelHeight 300 and a value of -120, the height becomes 180.
        binding.panel.getRoot().getLayoutParams().height = panelHeight + value.intValue();
        binding.panel.getRoot().requestLayout();
    }

    private void onClearEmailClicked(View view) {
        clearEmail();
    }

    private void onClearPasswordClicked(View view) {
        clearPassword();
    }

    private void onForgotClicked(View view) {
        openForgotPassword();
    }

    private void onRegisterClicked(View view) {
        openRegister();
    }

    private void onLoginClicked(View view) {
        handleLoginButton();
    }

    private void submitLogin() {
        String email = binding.panel.emailEditText.getText().toString();
        String password = binding.panel.passwordEditText.getText().toString();
        // Both fields must be non-empty. A visible spinner means a login is already pending, so a
        // second tap sends nothing.
        if (email.length() > 0 && password.length() > 0 && binding.buttons.loginLoadingIcon.getVisibility() != View.VISIBLE) {
            binding.panel.emailEditText.clearFocus();
            binding.panel.passwordEditText.clearFocus();
            // Focus moves to the panel root so neither field keeps focus or its selected style.
            binding.panel.getRoot().requestFocus();
            startLoading();
            callback.showMessage(email, password);
        }
    }

    private void clearEmail() {
        // Clearing works only on the focused field; the clear icon is shown only by the selected
        // styles.
        if (binding.panel.emailEditText.hasFocus()) {
            binding.panel.emailEditText.setText("");
        }
    }

    private void handleLoginButton() {
        // From START the button first opens the panel; only in LOGIN does it submit. In ERROR it
        // does nothing.
        switch (state) {
            case START:
                setState(LoginState.LOGIN);
                break;
            case LOGIN:
                submitLogin();
                break;
            default:
        }
    }

    private void clearPassword() {
        if (binding.panel.passwordEditText.hasFocus()) {
            binding.panel.passwordEditText.setText("");
        }
    }

    private void openRegister() {
        callback.onCloseClicked();
    }

    private void applyButtonState(int left, int right, int backgroundResId, boolean isSeparatorVisible, boolean isLeftEnabled, boolean isRightEnabled) {
        // Passing login_via as the left label hides both the register button and the divider; any
        // other label shows them.
        int viewState = left == R.string.login_via ? View.GONE : View.VISIBLE;
        binding.buttons.registerButton.setVisibility(viewState);
        binding.buttons.dividerFrameLayout.setVisibility(viewState);
        binding.buttons.registerButton.setText(left);
        binding.buttons.loginButton.setText(right);
        binding.buttons.registerButton.setEnabled(isLeftEnabled);
        binding.buttons.loginButton.setEnabled(isRightEnabled);
        binding.buttons.getRoot().setBackgroundResource(backgroundResId);
    }

    private void applyDefaultEmailStyle() {
        applyEmailFieldStyle(2131230954, R.drawable.edit_text_background_default, false, R.color.default_edit_text_text);
    }

    private void applyErrorEmailStyle() {
        applyEmailFieldStyle(2131230953, R.drawable.edit_text_background_error, false, R.color.default_error);
    }

    private void applyEmailFieldStyle(int iconResId, int backgroundResId, boolean isClearButtonVisible, int textColor) {
        binding.panel.emailImageView.setImageResource(iconResId);
        binding.panel.emailParentLinearLayout.setBackgroundResource(backgroundResId);
        binding.panel.emailClearImageView.setVisibility(isClearButtonVisible ? VISIBLE : GONE);
        binding.panel.emailEditText.setTextColor(getResources().getColor(textColor));
    }

    private void applySelectedEmailStyle() {
        applyEmailFieldStyle(2131230955, R.drawable.edit_text_background_selected, true, R.color.default_edit_text_text);
    }

    private void applyDefaultPasswordStyle() {
        applyPasswordFieldStyle(2131230957, R.drawable.edit_text_background_default, false, 1, R.color.default_hint, R.string.password);
    }

    private void applyWrongCredentials() {
        binding.panel.passwordEditText.setText("");
        applyPasswordFieldStyle(2131230956, R.drawable.edit_text_background_error, false, 2, R.color.default_error, R.string.wrong_email_or_password);
    }

    private void applyPasswordFieldStyle(int iconResId, int backgroundResId, boolean isClearButtonVisible, int forgotBgMode, int hintColor, int hint) {
        binding.panel.passwordImageView.setImageResource(iconResId);
        binding.panel.passwordParentLinearLayout.setBackgroundResource(backgroundResId);
        binding.panel.passwordClearImageView.setVisibility(isClearButtonVisible ? VISIBLE : GONE);
        binding.panel.passwordEditText.setHintTextColor(getResources().getColor(hintColor));
        binding.panel.passwordEditText.setHint(hint);
        // Mode -1 hides the forgot link, 1 shows it with its normal look, 2 shows it with the
        // highlighted look, and 0 or any other value leaves it unchanged.
        switch (forgotBgMode) {
            case -1:
                binding.panel.forgotLink.getRoot().setVisibility(GONE);
                break;
            case 0:
            default:
                break;
            case 1:
                binding.panel.forgotLink.getRoot().setVisibility(VISIBLE);
                binding.panel.forgotLink.getRoot().setBackgroundResource(R.drawable.btn_login_forgot);
                binding.panel.forgotLink.forgotTextView.setTextColor(getResources().getColorStateList(R.color.btn_login_forgot_text));
                break;
            case 2:
                binding.panel.forgotLink.getRoot().setVisibility(VISIBLE);
                binding.panel.forgotLink.getRoot().setBackgroundResource(R.drawable.btn_login_forgot_on);
                binding.panel.forgotLink.forgotTextView.setTextColor(getResources().getColor(R.color.login_button_forgot_text_on));
        }
    }

    private void applySelectedPasswordStyle() {
        applyPasswordFieldStyle(2131230958, R.drawable.edit_text_background_selected, true, -1, R.color.default_hint, R.string.password);
    }

    private void startLoading() {
        binding.buttons.loginLoadingIcon.setVisibility(View.VISIBLE);
        try {
            binding.buttons.loginLoadingIcon.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animatePanelIn() {
        // The panel only animates from GONE. If it is already visible, as after showLoginPanel, no
        // animation runs.
        if (binding.panel.getRoot().getVisibility() == GONE && !panelAnimator.isRunning()) {
            panelAnimator.start();
        }
    }

    private void setState(LoginState newState) {
        switch (newState) {
            case START:
                applyButtonState(R.string.register, R.string.login, R.color.map_login_button_background, false, true, true);
                binding.panel.emailEditText.setText("");
                binding.panel.passwordEditText.setText("");
                break;
            case LOGIN:
                // LOGIN hides register, disables the left button and keeps login enabled before
                // sliding the panel in.
                applyButtonState(R.string.login_via, R.string.login, R.color.map_login_button_background, true, false, true);
                animatePanelIn();
                break;
            case ERROR:
                // ERROR disables both buttons, stops the spinner, marks the email field as an
                // error and clears the password.
                applyButtonState(R.string.login_via, R.string.login, R.color.default_error, false, false, false);
                stopLoading();
                applyErrorEmailStyle();
                applyWrongCredentials();
                break;
        }
        // state is stored only after the branch, so handleLoginButton sees the new state on the
        // next tap.
        state = newState;
    }

    @Override
    public void hide() {
        super.hide();
        stopLoading();
    }

    @Override
    protected void onHidden() {
        // START clears both fields. The field containers then get back full alpha, zero offset and
        // a visible password row.
        setState(LoginState.START);
        applyDefaultEmailStyle();
        applyDefaultPasswordStyle();
        binding.panel.emailParentLinearLayout.setAlpha(1.0f);
        binding.panel.passwordParentLinearLayout.setAlpha(1.0f);
        binding.panel.emailParentLinearLayout.setTranslationY(0.0f);
        binding.panel.passwordParentLinearLayout.setTranslationY(0.0f);
        binding.panel.passwordParentLinearLayout.setVisibility(View.VISIBLE);
    }

    public void setSession(SessionRepository session) {
        this.session = session;
    }

    public boolean isPanelVisible() {
        return getVisibility() == VISIBLE;
    }

    public void prepareEmailInput() {
        stopLoading();
        // Focusing the email field triggers onFocusChange, which applies the selected email style.
        binding.panel.emailEditText.requestFocus();
    }

    public void showError() {
        setState(LoginState.ERROR);
    }

    void openForgotPassword() {
        callback.onOpenClicked();
    }

    public String getPassword() {
        return binding.panel.passwordEditText.getText().toString();
    }

    public void hideLoginPanel() {
        // Does nothing once the session reports a login. Otherwise the panel is hidden and the top
        // view itself is shown.
        if (!session.isLoggedIn()) {
            binding.panel.getRoot().setVisibility(GONE);
            show();
        }
    }

    public void showLoginPanel() {
        if (!session.isLoggedIn()) {
            // The panel is made VISIBLE before LOGIN, so animatePanelIn finds it already shown and
            // does not slide it.
            binding.panel.getRoot().setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            setState(LoginState.LOGIN);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view == binding.panel.emailEditText) {
            if (hasFocus) {
                // Re-applies the current state's button setup; in ERROR that also clears the
                // password again. The field styles below then override the error look.
                setState(state);
                applySelectedEmailStyle();
                applyDefaultPasswordStyle();
            } else {
                applyDefaultEmailStyle();
            }
        }
        if (view == binding.panel.passwordEditText) {
            if (hasFocus) {
                // Focusing the password field always returns to LOGIN, which leaves ERROR.
                setState(LoginState.LOGIN);
                applySelectedPasswordStyle();
                applyDefaultEmailStyle();
            } else {
                applyDefaultPasswordStyle();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        // The panel animation is built once, from the first layout pass.
        if (panelAnimator == null) {
            initPanelAnimation();
        }
        if (restoreOnLayout) {
            hideLoginPanel();
            setState(LoginState.LOGIN);
        }
    }

    public void setCallback(AnimatedTopView.TopViewListener callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        binding = MapLoginBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.panel.emailClearImageView.setOnClickListener(this::onClearEmailClicked);
        binding.panel.passwordClearImageView.setOnClickListener(this::onClearPasswordClicked);
        binding.panel.forgotLink.getRoot().setOnClickListener(this::onForgotClicked);
        binding.buttons.registerButton.setOnClickListener(this::onRegisterClicked);
        binding.buttons.loginButton.setOnClickListener(this::onLoginClicked);
        binding.panel.emailEditText.setOnFocusChangeListener(this);
        binding.panel.passwordEditText.setOnFocusChangeListener(this);
        // Makes onGlobalLayout run on every layout pass of this view's tree.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // START here needs no animator. LOGIN would, so it must wait for the first layout.
        setState(LoginState.START);
    }

    private enum LoginState {
        START, LOGIN, ERROR
    }
}
