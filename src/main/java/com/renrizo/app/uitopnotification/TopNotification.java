/*
 * A top banner view that slides in and out by animating its own layout height between zero and its
 * measured content height. Callers describe a banner with Builder, which produces
 * NotificationParams. show applies those params to the background, text, spinner and action icon,
 * then either snaps the banner open or starts the show animation. An RxJava timer hides
 * auto-hiding banners after four seconds. Once register has been called, EventBus events hide the
 * banner or replace it with a network-error banner, and banners marked as requiring network stay
 * up while the device is offline.
 */
package com.renrizo.app.uitopnotification;

import events.HideNotificationEvent;
import events.NetworkErrorEvent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.uicore.view.LoadingIcon;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import notification.NotificationParams;
import topnotification.TopNotificationColorRes;
import topnotification.TopNotificationDrawableRes;
import topnotification.TopNotificationIdRes;
import topnotification.TopNotificationIntegerRes;
import topnotification.TopNotificationLayoutRes;
import topnotification.TopNotificationStringRes;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TopNotification extends LinearLayout {

  public static final class Builder {

    /**
     * -1 means unset; build passes every field through unchanged, and show ignores params whose
     * type is still -1.
     */
    private int type = -1;
    private int actionType = -1;
    private int actionArg = -1;

    /**
     * updateText prefers non-empty text over textRes, so setting text overrides any preset string.
     */
    private String text = "";
    private int textRes = -1;

    private boolean loading = false;
    private boolean autoHide = true;
    private boolean requireNetwork = false;

    public Builder() {

    }

    public Builder(int type) {
      this();
      this.type = type;
    }

    public NotificationParams build() {
      return new NotificationParams(type, actionType, actionArg,
          text, textRes, loading, autoHide, requireNetwork);
    }

    public Builder setActionArg(int actionArg) {
      this.actionArg = actionArg;
      return this;
    }

    /**
     * Maps a preset code to a display type plus defaults, overwriting only the fields each case
     * names. For example, setType(21) gives type 1, action type 1 (settings icon), sync_location
     * text and no auto-hide. Cases 11 and 12 set no text, and an unlisted code changes nothing, so
     * type stays -1 after new Builder(). Call it before the other setters, or a preset may
     * overwrite their values.
     */
    public Builder setType(int type) {

      switch (type) {
        case 21: {
          this.type = 1;
          actionType = 1;
          actionArg = -1;
          textRes = TopNotificationStringRes.sync_location;
          loading = false;
          autoHide = false;

          break;
        }
        case 22: {
          this.type = 1;
          textRes = TopNotificationStringRes.sync_location;
          loading = false;
          autoHide = true;

          break;
        }

        case 11: {
          this.type = 2;
          loading = true;
          autoHide = false;

          break;
        }

        case 10: {
          this.type = 2;
          loading = true;
          textRes = TopNotificationStringRes.sync_in_progress;
          autoHide = false;

          break;
        }

        case 12: {
          this.type = 2;
          loading = false;
          autoHide = false;

          break;
        }

        case 13: {
          this.type = 1;
          loading = false;
          textRes = TopNotificationStringRes.sync_success;
          autoHide = true;

          break;
        }

        case 32: {
          this.type = 1;
          textRes = TopNotificationStringRes.network_error;
          loading = false;
          autoHide = false;
          // requireNetwork lets show accept this banner while offline and makes hide refuse to
          // remove it until a connection returns.
          requireNetwork = true;

          break;
        }

      }

      return this;
    }

    public Builder setAutoHide(boolean autoHide) {
      this.autoHide = autoHide;
      return this;
    }

    public Builder setLoading(boolean loading) {
      this.loading = loading;
      return this;
    }

    public Builder setTextRes(int textRes) {
      this.textRes = textRes;
      return this;
    }

    public Builder setText(String text) {
      this.text = text;
      return this;
    }
  }

  public interface Callback {
    /**
     * Receives the params' action type and argument when the action icon is tapped; onDismissed
     * fires only on HideNotificationEvent.
     */
    abstract void onAction(int action, int actionArg);
    abstract void onDismissed();
  }

  private Callback callback;

  private TextView message;

  private FrameLayout container;

  private LoadingIcon loadingIcon;

  private ImageView actionIcon;

  private ValueAnimator showAnimator;
  private ValueAnimator hideAnimator;

  private Disposable timerSubscription;

  /**
   * Null until the first accepted show and cleared again by unregister; hide and notifyAction do
   * nothing while it is null.
   */
  private NotificationParams params = null;

  /**
   * Measured once in init; both animators capture their ranges from it when they are created.
   */
  private int contentHeight;

  public TopNotification(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  private void createHideAnimator() {

    // Counts from 0 down to -contentHeight; onAnimationUpdate adds contentHeight, so the height
    // shrinks from full to zero, then the end listener sets GONE.
    hideAnimator = ValueAnimator.ofInt(
        0, -contentHeight
    );

    hideAnimator.setDuration(
        getResources().getInteger(TopNotificationIntegerRes.animation_duration)
    );

    hideAnimator.addUpdateListener(animation -> onAnimationUpdate(animation));

    hideAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        setVisibility(GONE);
      }
    });

  }

  private void createShowAnimator() {

    showAnimator = ValueAnimator.ofInt(
        -contentHeight, 0
    );

    showAnimator.setDuration(
        getResources().getInteger(TopNotificationIntegerRes.animation_duration)
    );

    showAnimator.addUpdateListener(animation -> onAnimationUpdate(animation));

    showAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Visibility is set at start so the growing height is actually drawn.
        setVisibility(VISIBLE);
      }
    });

  }

  private void measureContentHeight() {

    // UNSPECIFIED specs measure the inflated content at its natural size, independent of any
    // parent constraint.
    final int widthSpec  = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    measure(widthSpec, heightSpec);

    contentHeight = getMeasuredHeight();
  }

  private void init(Context context) {

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    );

    inflater.inflate(TopNotificationLayoutRes.top_notification, this);

    message = findViewById(TopNotificationIdRes.message);

    container = findViewById(TopNotificationIdRes.container);

    loadingIcon = findViewById(TopNotificationIdRes.loading_icon);

    actionIcon = findViewById(TopNotificationIdRes.action_icon);
    actionIcon.setOnClickListener((view) -> onIconClick(view));

    // Measurement must follow inflation and precede animator creation, because the animators read
    // contentHeight.
    measureContentHeight();

    createShowAnimator();

    createHideAnimator();

  }

  private boolean isNetworkAvailable() {
    ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

    // True only when an active network reports connected; a null network or a NullPointerException
    // from the check gives false.
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    if (netInfo != null) {
      try {
        if (netInfo.isConnected()) {
          return true;
        }
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  private void onIconClick(View view) {
    notifyAction();
  }

  /**
   * The tick value is ignored; reaching it simply hides the banner.
   */
  private void onTimerTick(Long timerTick) throws Exception {
    hide();
  }

  /**
   * Timer errors are swallowed so they do not reach RxJava's default error handler.
   */
  private static void onTimerError(Throwable throwable) throws Exception {}

  private void onAnimationUpdate(ValueAnimator animation) {
    Integer animatedValue = (Integer) animation.getAnimatedValue();
    // Example: contentHeight 120 and animated value -30 give a height of 90. This needs layout
    // params, so the view must already be in a parent.
    getLayoutParams().height = contentHeight + animatedValue;
    requestLayout();
  }

  private void notifyAction() {

    // Taps are ignored without a callback, without params, or when the action type is -1.
    if (callback == null) return;
    if (params == null)   return;

    if (params.actionType != -1) {
      callback.onAction(params.actionType, params.actionArg);
    }

  }

  private void updateIcon() {

    // Action type 1 shows a settings icon, 2 a close icon, and anything else removes the icon.
    switch (params.actionType) {
      case 1: {

        actionIcon.setImageResource(TopNotificationDrawableRes.ic_settings);
        actionIcon.setVisibility(VISIBLE);

        break;
      }
      case 2: {

        actionIcon.setImageResource(TopNotificationDrawableRes.ic_close);
        actionIcon.setVisibility(VISIBLE);

        break;
      }

      case -1:
      default: {
        actionIcon.setVisibility(GONE);
        break;
      }
    }

  }

  private void updateBackground() {

    // Types 1, 2 and 3 choose the background and text colour; any other type leaves the previous
    // styling in place.
    switch (params.type) {
      case 1: {

        container.setBackgroundResource(TopNotificationColorRes.dynamic_background);
        message.setTextColor(
            getContext().
                getResources().
                getColor(TopNotificationColorRes.default_text)
        );

        break;
      }

      case 2: {

        container.setBackgroundResource(TopNotificationColorRes.static_background);
        message.setTextColor(
            getContext().
                getResources().
                getColor(TopNotificationColorRes.default_text)
        );

        break;
      }

      case 3: {

        container.setBackgroundResource(TopNotificationColorRes.advert_background);
        message.setTextColor(
            getContext().
                getResources().
                getColor(TopNotificationColorRes.advert_text)
        );

        break;
      }
    }

  }

  private void scheduleAutoHide() {

    // Cancelling first gives each newly shown banner a full four seconds and stops an older timer
    // from hiding it.
    cancelAutoHide();

    if (params.autoHide) {

      // Results are delivered on the main thread because hide touches views.
      timerSubscription = Single.timer(
            4000L, TimeUnit.MILLISECONDS
      ).observeOn(
          AndroidSchedulers.mainThread()
      ).subscribe(
          timerTick -> onTimerTick(timerTick),
          error -> onTimerError(error)
      );

    }

  }

  private void updateLoading() {

    if (params.loading) {
      loadingIcon.setVisibility(VISIBLE);
      loadingIcon.start();
    } else {
      loadingIcon.setVisibility(GONE);
      loadingIcon.stop();
    }

  }

  private void updateText() {

    // With neither text nor textRes the banner shows an empty message; toUpperCase() uses the
    // default locale.
    String displayText = "";
    if (params.text != null && params.text.length() > 0) {
      displayText = params.text;
    }
    else if (params.textRes != -1) {
      displayText = getContext().getString(params.textRes);
    }

    message.setText(displayText.toUpperCase());

  }

  private void showNetworkError() {
    show(
        new Builder()
          .setType(32)
        .build()
    );
  }

  private void cancelAutoHide() {

    if (timerSubscription != null && !timerSubscription.isDisposed()) {
      timerSubscription.dispose();
    }

  }

  public void hide() {

    // Skips hiding if already hidden, never shown, or mid-hide, so a repeated call does not
    // restart the animation.
    if (getVisibility() == VISIBLE &&
        params              != null   &&
        hideAnimator        != null &&
        !hideAnimator.isRunning()) {

        if (params.requireNetwork && !isNetworkAvailable()) return;

        hideAnimator.start();
    }

  }

  @Override
  protected void onDetachedFromWindow() {

    super.onDetachedFromWindow();

    // Disposing the timer stops it from calling hide after the view has left the window.
    cancelAutoHide();

  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  public void onMessageEvent(HideNotificationEvent event) {
    // onDismissed is reported even when hide did nothing.
    hide();

    if (callback == null) return;
    callback.onDismissed();
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  public void onMessageEvent(NetworkErrorEvent event) {
    showNetworkError();
  }

  /**
   * Pair with unregister. Offline, this immediately shows the network-error banner; online with no
   * params, it collapses the view.
   */
  public void register() {

    EventBus.getDefault().register(this);

    if (!isNetworkAvailable()) {
      showNetworkError();
    }
    else if (params == null) {
      setVisibility(GONE);
    }

  }

  public void unregister() {

    EventBus.getDefault().unregister(this);

    // Clearing params means a later register while online hides the banner again.
    params = null;

  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Null hides the current banner; anything else goes through show's filters.
   */
  public void setParams(NotificationParams params) {

    if (params != null) {
      show(params);
    } else {
      hide();
    }

  }

  public void show(NotificationParams params) {

    // Null or untyped params are dropped.
    if (params == null || params.type == -1) return;

    boolean isNetworkAvaliable = isNetworkAvailable();

    // While offline, only banners that require network are accepted, and a rejected call keeps the
    // current banner unchanged.
    if (!isNetworkAvaliable && !params.requireNetwork) return;

    this.params = params;

    updateBackground();

    updateText();

    updateLoading();

    updateIcon();

    scheduleAutoHide();

    // If the banner is visible or hiding, it snaps to full height without animating. Cancelling an
    // Android animator also fires onAnimationEnd, which sets GONE, so VISIBLE must be set again
    // afterwards.
    if (hideAnimator.isRunning() || getVisibility() == VISIBLE) {
      hideAnimator.cancel();
      setVisibility(VISIBLE);
      getLayoutParams().height = contentHeight;
      requestLayout();
    } else {
      showAnimator.start();
    }

  }

}
