/*
 * Shows a two-step acceptance overlay: first the terms text, then the privacy policy, both
 * confirmed with the same button. Each click runs advance, which moves step from 1 to 2 and shows
 * the policy, then on the second click notifies the listener. While the policy is shown, the
 * button stays disabled until a 500 ms main-thread timer scrolls to the top and re-enables it.
 * Pending timers are cancelled when the view is detached.
 */
package com.renrizo.app.ui.mainmap.view

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import io.reactivex.Single
import com.renrizo.app.R
import app.ui.ActivityUtils
import com.renrizo.app.uitopnotification.TopNotification
import databinding.TermsAcceptBinding
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AcceptTermsView(
  context: Context,
  private val callback: Listener,
  terms: String,
  private val privacyPolicy: String
): LinearLayout(context) {

  interface Listener {

    fun onAccepted()
  }

  private val disposables = CompositeDisposable()
  private val binding = TermsAcceptBinding.bind(inflate(context, R.layout.map_accept_terms, this))

  /**
   * 1 while the terms are shown, 2 once the privacy policy is shown; advance only moves it
   * forward.
   */
  private var step = 1

  init {
    applyTopMargins(context)
    binding.acceptButton.setOnClickListener(::onAcceptClicked)
    binding.termsWebView.setText(terms)
  }

  private fun onAcceptClicked(view: View) {
    advance()
  }

  private fun finishAccepting() {
    showNotification(10)
    // The button is disabled before the listener is called, and only showReminder turns it back
    // on.
    setAcceptEnabled(false)
    callback.onAccepted()
  }

  private fun applyTopMargins(context: Context) {
    // Add status bar top margin on KitKat+ version
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      val topMargin = ActivityUtils.getStatusBarHeight(context)
      (binding.termsWebView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
      (binding.topNotification.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
    }
  }

  private fun advance() {
    // Example: the first click sees 1, sets 2 and shows the policy; the second sees 2 and
    // finishes. Any other value does nothing.
    when (step) {
      1 -> {
        step = 2
        setPrivacyPolicy(privacyPolicy)
      }
      2 -> finishAccepting()
    }
  }

  /**
   * Timer callback, with the emitted value unused; it starts the policy text at the top before
   * allowing acceptance.
   */
  private fun resetScroll(l: Long) {
    binding.termsWebView.scrollTo(0, 0)
    setAcceptEnabled(true)
  }

  /**
   * Enabled and clickable are always set together.
   */
  private fun setAcceptEnabled(enabled: Boolean): Button {
    return binding.acceptButton.apply {
      isEnabled = enabled
      isClickable = enabled
    }
  }

  private fun showNotification(type: Int) {
    binding.topNotification.show(TopNotification.Builder().setType(type).build())
  }

  private fun setPrivacyPolicy(privacyPolicy: String) {
    binding.termsWebView.setText(privacyPolicy)
    setAcceptEnabled(false)
    // Re-enable the button and scroll to the top after a short delay
    disposables.add(
        Single.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::resetScroll)
    )
  }

  fun showReminder() {
    showNotification(22)
    setAcceptEnabled(true)
  }

  /**
   * Takes the overlay off the screen.
   */
  fun dismiss() {
    (parent as? ViewGroup)?.removeView(this)
  }

  /**
   * Clearing cancels a pending timer, so resetScroll does not run on a detached view.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    disposables.clear()
  }

}
