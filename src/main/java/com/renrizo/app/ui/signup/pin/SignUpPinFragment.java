/*
 * Drives the PIN step of sign-up as a view controlled by a presenter. Each edit of the hidden PIN
 * field goes to the presenter through afterTextChanged. The presenter calls back through
 * updateDigits, clearPin, vibrate and disableInput to update four placeholder characters and the
 * field. onCreateView inflates the binding and then injects and attaches the presenter; onStart
 * starts it and onDestroyView detaches it, so binding and presenter are both in use between those
 * callbacks. Dismissing the description view submits the field's current text as the entered PIN.
 */
package com.renrizo.app.ui.signup.pin;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpPinBinding;

import prompt.Dismissable;

import pinentry.SignUpPinPresenter;
import pinentry.SignUpPinView;

public class SignUpPinFragment extends SignUpFragment implements SignUpPinView, Dismissable, TextWatcher {

  /**
   * Package-private so SignUpPinFragmentInjector in the same package can assign it; it must be set
   * before injectDependencies calls attachView.
   */
  SignUpPinPresenter presenter;
  private SignUpPinBinding binding;
  /**
   * Clicking the field puts the caret at the end, so each new digit goes after the ones already
   * typed.
   */
  private View.OnClickListener clickListener = this::moveCursorToEnd;

  private void injectDependencies() {
    App.getAppComponent().inject(this);
    presenter.attachView(this);
  }

  private void moveCursorToEnd(View view) {
    int length = binding.pinEditText.getText().length();
    binding.pinEditText.setSelection(length);
  }

  @Override
  public View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedState) {
    super.onCreateView(i, c, savedState);
    binding = SignUpPinBinding.inflate(LayoutInflater.from(getContext()), c, false);

    binding.pinEditText.addTextChangedListener(this);
    binding.pinEditText.setOnClickListener(clickListener);
    binding.descriptionView.setCallback(this);

    // Comes after inflation so that binding is set before the presenter is attached to this view.
    injectDependencies();
    return binding.getRoot();
  }

  @Override
  public void onAfterCreate() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    presenter.detachView();
  }

  @Override
  public void showPinInfo(boolean isVisible) {
    if (isVisible) {
      binding.pinInfoTextView.setVisibility(View.VISIBLE);
      // Alpha is reset to 0 first so that every show fades in from invisible over 600 ms, even if
      // the view was already visible.
      binding.pinInfoTextView.setAlpha(0f);
      binding.pinInfoTextView.animate().alpha(1f).setDuration(600).start();
    } else {
      binding.pinInfoTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void clearPin() {
    // setText fires this fragment's TextWatcher, so clearing also sends an empty PIN to
    // presenter.onPinChanged.
    binding.pinEditText.setText("");

    binding.pinCharacter1.setSelected(false);
    binding.pinCharacter2.setSelected(false);
    binding.pinCharacter3.setSelected(false);
    binding.pinCharacter4.setSelected(false);
  }

  @Override
  public void vibrate() {
    // Requests the vibrator system service and buzzes once for 300 ms.
    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    v.vibrate(300L);
  }

  @Override
  public void focusPinInput() {
    focusTextField(binding.pinEditText);
  }

  @Override
  public void updateDigits(int count) {
    // count is the number of digits now entered. Each case marks the newest slot and unmarks the
    // one after it, which covers both typing and deleting. For example, going from 3 digits to 2
    // runs case 2, which keeps slot 2 as '*' and turns slot 3 back to '-'. Case 4 marks all four
    // slots, and values outside 0 to 4 change nothing.
    switch (count) {
      case 1:
        binding.pinCharacter1.setSelected(true);
        binding.pinCharacter2.setSelected(false);
        break;
      case 2:
        binding.pinCharacter2.setSelected(true);
        binding.pinCharacter3.setSelected(false);
        break;
      case 3:
        binding.pinCharacter3.setSelected(true);
        binding.pinCharacter4.setSelected(false);
        break;
      case 4:
        binding.pinCharacter4.setSelected(true);
        binding.pinCharacter1.setSelected(true);
        binding.pinCharacter2.setSelected(true);
        binding.pinCharacter3.setSelected(true);
        break;
      case 0:
        binding.pinCharacter1.setSelected(false);
        break;
      default:
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    presenter.start();
  }

  //
  // Pin EditText Listener
  //

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Every change, including the programmatic one from clearPin, passes the whole current text to
    // the presenter.
    presenter.onPinChanged(s.toString());
  }

  @Override
  public String getScreenName() {
    return "Pin";
  }

  @Override
  public void disableInput() {
    // Disabling the field stops typing and also stops the click listener from reaching it.
    binding.pinEditText.setEnabled(false);
    binding.pinEditText.setClickable(false);
  }

  @Override
  public void setButtonVisible(boolean visible) {
    // The button belongs to descriptionView, so its visibility is set through that view's own
    // presenter.
    binding.descriptionView.getPresenter().setButtonVisible(visible);
  }

  @Override
  public void setupTitle() {
    setTitleRes(R.string.set_up_your_pin);
  }

  @Override
  public void onBackPressed() {
    presenter.onBackPressed();
  }

  @Override
  public void onPageChanged(int position) {
    // Nothing happens when switching back and forth
  }

  @Override
  public void dismiss() {
    // Sends whatever text is in the field when the prompt is dismissed, whatever its length.
    String currentPin = binding.pinEditText.getText().toString();
    presenter.onPinEntered(currentPin);
  }
}
