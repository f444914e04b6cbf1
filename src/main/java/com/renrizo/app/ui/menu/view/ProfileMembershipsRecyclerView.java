/*
 * Presents the memberships as a horizontal, snapping carousel that advances one item every five
 * seconds. The owner must forward lifecycle calls: onResume recentres the list and starts the
 * timer, onPause and onStop stop it, and onVisibilityChanged starts it when the carousel is shown.
 * Touches pause the timer on down and start it again on up. Flings are damped, and smooth scrolls
 * go through a slowed scroller from the inner layout manager.
 */
package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.network4.Network;

import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import io.reactivex.disposables.Disposable;

public class ProfileMembershipsRecyclerView extends RecyclerView {

	private Disposable subscription;

	public ProfileMembershipsRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LinearSnapHelper snapHelper = new LinearSnapHelper();
		snapHelper.attachToRecyclerView(this);
		setHasFixedSize(true);
		setLayoutManager(new SmoothLinearLayoutManager(getContext()));
		setAdapter(new ProfileMembershipsAdapter());
	}

	/**
	 * Scrolls to the item after the first visible one; the tick count from the timer is not used.
	 */
	private void scrollToNextPage(long tick) {
		int nextPage = ((SmoothLinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() + 1;
		smoothScrollToPosition(nextPage);
	}

	private void updateScrollLimit() {
		// A repeating adapter starts from the middle so it can be scrolled both ways; for example,
		// with three memberships Integer.MAX_VALUE / 2 is 1073741823, and 1073741823 % 3 is 0, so
		// the first membership is shown.
		boolean cyclical = getAdapter() != null && getAdapter().getItemCount() == Integer.MAX_VALUE;
		scrollToPosition(cyclical ? Integer.MAX_VALUE / 2 : 0);
	}

	private void startAutoScroll() {
		// Disposing first keeps at most one timer running when start is called again, such as on a
		// repeated touch up.
		disposeSubscription();
		if (getAdapter() != null && getAdapter().getItemCount() > 1) {
			// Ticks arrive after 5 s and then every 5 s, and are moved to the main thread before
			// touching the views; an error goes to ignoreError, which does nothing, and ends the
			// stream.
			subscription = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(l -> scrollToNextPage(l), e -> ignoreError(e));
		}
	}

	private void stopAutoScroll() {
		disposeSubscription();
	}

	private static void ignoreError(Throwable e) throws Exception {
		//ignore
	}

	private void disposeSubscription() {
		if (subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
	}

	public void onPause() {
		stopAutoScroll();
	}

	public void onResume() {
		updateScrollLimit();
		startAutoScroll();
	}

	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			startAutoScroll();
		}
	}

	public void onStop() {
		stopAutoScroll();
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		double density = 0.3; // Damps horizontal flings to 30 percent of their velocity.
		return super.fling((int) (velocityX * density), velocityY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Runs the touch handling below on every event that passes through interception, so a down
		// on a child item still pauses the timer; the event is intercepted only if both calls
		// return true.
		return onTouchEvent(e) && super.onInterceptTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (getParent() != null) {
					// Stops an enclosing view from taking over the drag once this list is moving.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_DOWN:
				stopAutoScroll();
				break;
			case MotionEvent.ACTION_UP:
				startAutoScroll();
				break;
		}
		return super.onTouchEvent(e);
	}

	public void setMemberships(List<Network> memberships) {
		if (getAdapter() instanceof ProfileMembershipsAdapter) {
			((ProfileMembershipsAdapter) getAdapter()).setMemberships(memberships);
			// Recentres after every new list, since the count may have switched between repeating
			// and plain.
			updateScrollLimit();
		}
	}

	public void setCallback(OnMembershipClickListener callback) {
		if (getAdapter() instanceof ProfileMembershipsAdapter) {
			((ProfileMembershipsAdapter) getAdapter()).setCallback(callback);
		}
	}

	public interface OnMembershipClickListener {
		void onMembershipClick(int networkId);
	}

	private class SmoothLinearLayoutManager extends LinearLayoutManager {

		public SmoothLinearLayoutManager(Context context) {
			// 0: horizontal orientation
			super(context, 0, false);
		}

		@Override
		public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

			LinearSmoothScroller smoothScroller = new LinearSmoothScroller(
					ProfileMembershipsRecyclerView.this.getContext()) {
				// Returns the vector coordinates of the scrolling direction
				@Override
				public PointF computeScrollVectorForPosition(int targetPosition) {
					return SmoothLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
				}

				@Override
				protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
					// Multiplying the time per pixel by 5 makes each smooth scroll take five times
					// as long.
					return super.calculateSpeedPerPixel(displayMetrics) * 5f; // Lowering the speed of scrolling
				}
			};

			smoothScroller.setTargetPosition(position);
			startSmoothScroll(smoothScroller);
		}
	}
}
