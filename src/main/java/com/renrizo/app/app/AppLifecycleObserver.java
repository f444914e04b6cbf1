/*
 * Tracks whether the app is visible by setting one flag on lifecycle start and clearing it on
 * stop; the flag is false until the first ON_START arrives.
 */
package com.renrizo.app.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppLifecycleObserver implements LifecycleObserver {

    private boolean inForeground;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onEnterBackground() {
        inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onEnterForeground() {
        inForeground = true;
    }

    public final boolean isInForeground() {
        return inForeground;
    }

}
