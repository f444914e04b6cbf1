/*
 * Decides where the app goes after the splash once a login result arrives. A logged-in session is
 * reloaded from the server and routed by the user's current rentals, while a missing session is
 * cleared and sent to the main screen. A load that fails with 401 or 403 clears the session; any
 * other failure shows a notice and re-runs the whole check after 4000 ms. The two Disposable
 * fields hold the live request and the pending retry timer, and cancelSubscriptions disposes both.
 */
package com.renrizo.app.ui.splash;

import app.data.local.SessionRepository;

import app.model.User;

import app.rental.repository.RentalDataSource;

import app.splash.SplashView;

import app.util.LocaleHolder;

import io.reactivex.Observable;

import language.Language;

import io.reactivex.disposables.Disposable;

import rentals.CurrentRentals;

import retrofit2.HttpException;

import mvp.BasePresenter;

import kotlin.Pair;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Set by onLoginResult; until then resume does nothing.
     */
    private boolean navigationPending;
    private RentalDataSource sessionManager;
    private Disposable timerSubscription;
    private Disposable sessionSubscription;
    private SessionRepository settings;

    public SplashPresenter(RentalDataSource sessionManager, SessionRepository settings) {
        this.settings = settings;
        this.sessionManager = sessionManager;
    }

    private void checkSession() {
        if (settings.isLoggedIn()) {
            subscribeSession();
        } else {
            onSessionMissing();
        }
    }

    private void onSessionMissing() {
        LocaleHolder.language = Locale.getDefault().getLanguage();
        settings.clearSession();
        view.navigateToMain();
    }

    private void subscribeSession() {
        // Disposes any request still running, so a repeated check (for example from resume) leaves
        // one subscription delivering results.
        if (sessionSubscription != null && !sessionSubscription.isDisposed()) {
            sessionSubscription.dispose();
        }
        sessionSubscription = sessionManager.getUserAndRentals()
                .subscribe(this::onSessionLoaded,
                        this::onSessionError);
    }

    private void onDelayElapsed(Long l) throws Exception {
        checkSession();
    }

    private void onSessionLoaded(Pair<User, CurrentRentals> sessionData) {
        User user = sessionData.getFirst();
        CurrentRentals currentRentals = sessionData.getSecond();
        settings.saveLoggedUser(user);
        // Replaces the device-language value set on the missing-session path with the code
        // Language.of derives from the user's locale.
        LocaleHolder.language = Language.of(user.getLocale()).getCode();

        switch (currentRentals.getType()) {
            case RIDE:
                view.openRentalsInProgress(currentRentals);
                break;
            case BOOKING:
                view.openRentalActivity(currentRentals);
                break;
            case MAIN:
                view.navigateToMain();
                break;
        }
    }

    private void onAuthFailed() {
        settings.clearSession();
        view.navigateToMain();
    }

    private void onSessionError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            int code = error.code();
            // Only 401 and 403 count as an invalid session. For example, a 500, or a failure that
            // is not an HttpException at all, goes to the retry path instead.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    code == HttpURLConnection.HTTP_FORBIDDEN) {
                onAuthFailed();
            } else {
                scheduleFallback();
            }
        } else {
            scheduleFallback();
        }
    }

    private void scheduleFallback() {
        view.showTopNotification();
        // Replaces any earlier timer, so overlapping failures schedule a single retry 4000 ms
        // after the latest one.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
        timerSubscription = Observable.timer(4000, TimeUnit.MILLISECONDS)
                .subscribe(this::onDelayElapsed);
    }

    // Public

    public void resume() {
        if (navigationPending) {
            checkSession();
        }
    }

    /**
     * Disposing stops a pending retry or an in-flight response from later reaching the view.
     */
    public void cancelSubscriptions() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }

        if (sessionSubscription != null && !sessionSubscription.isDisposed()) {
            sessionSubscription.dispose();
        }
    }

    public void onLoginResult(boolean success) {
        // Set even when login failed, so a later resume still re-checks the session.
        navigationPending = true;
        if (success) {
            view.openWelcome();
            checkSession();
        } else {
            view.showPlayServicesError();
        }
    }
}
