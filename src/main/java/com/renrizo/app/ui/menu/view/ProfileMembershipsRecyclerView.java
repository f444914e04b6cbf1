package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.g_2;

import app.network4.Network;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Horizontal, snapping carousel of membership cards. With more than one card it moves one position
 * every 5 seconds, and a touch pauses it.
 */
public class ProfileMembershipsRecyclerView extends RecyclerView {

	private ei.b_2 subscription;

	public ProfileMembershipsRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		androidx.recyclerview.widget.i_2 snapHelper = new androidx.recyclerview.widget.i_2();
		snapHelper.b(this);
		setHasFixedSize(true);
		setLayoutManager(new SmoothLinearLayoutManager(getContext()));
		setAdapter(new ProfileMembershipsAdapter());
	}

	private void scrollToNextPage(long tick) {
		int nextPage = ((SmoothLinearLayoutManager) getLayoutManager()).Y1() + 1;
		s1(nextPage);
	}

	private void updateScrollLimit() {
		// ProfileMembershipsAdapter reports Integer.MAX_VALUE items when it holds two or more
		// memberships. The middle value, Integer.MAX_VALUE / 2 = 1073741823, lies far from both
		// ends.
		boolean cyclical = getAdapter() != null && getAdapter().f() == Integer.MAX_VALUE;
		k1(cyclical ? Integer.MAX_VALUE / 2 : 0);
	}

	private void startAutoScroll() {
		// Any running timer is disposed first, so repeated starts from resume, visibility or touch
		// never leave two timers running.
		disposeSubscription();
		// With zero or one card, no timer is started.
		if (getAdapter() != null && getAdapter().f() > 1) {
			// The first tick comes after 5 s, then one every 5 s.
			subscription = g_2.P(5000L, 5000L, TimeUnit.MILLISECONDS)
				.f0(l -> scrollToNextPage((long) l), e -> ignoreError(e));
		}
	}

	private void stopAutoScroll() {
		disposeSubscription();
	}

	private static void ignoreError(Throwable e) throws Exception {
		//ignore
	}

	private void disposeSubscription() {
		// Only a live subscription is disposed, so calling this again does nothing more.
		if (subscription != null && !subscription.f()) {
			subscription.e();
		}
	}

	public void onPause() {
		stopAutoScroll();
	}

	public void onResume() {
		updateScrollLimit();
		startAutoScroll();
	}

	/**
	 * Becoming hidden does not stop the timer; only onPause, onStop and ACTION_DOWN do.
	 */
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			startAutoScroll();
		}
	}

	public void onStop() {
		stopAutoScroll();
	}

	@Override
	public boolean c0(int velocityX, int velocityY) {
		double density = 0.3; // Damps horizontal flings to 30 percent of their velocity.
		return super.c0((int) (velocityX * density), velocityY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// onTouchEvent runs first so DOWN and UP still pause and restart auto-scroll. The super
		// call happens only when onTouchEvent returns true.
		return onTouchEvent(e) && super.onInterceptTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (getParent() != null) {
					// Once dragging starts, parents stop intercepting so horizontal swipes stay in
					// this list.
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
			// The count may switch between cyclic and plain, so the limit is recomputed. The timer
			// is not started here.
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
		public void I1(RecyclerView recyclerView, RecyclerView.b0_2 state, final int position) {

			androidx.recyclerview.widget.h_2 smoothScroller = new androidx.recyclerview.widget.h_2(
					ProfileMembershipsRecyclerView.this.getContext()) {
				// Returns the vector coordinates of the scrolling direction
				@Override
				public PointF a(int targetPosition) {
					return SmoothLinearLayoutManager.this.a(targetPosition);
				}

				@Override
				protected float v(DisplayMetrics displayMetrics) {
					return super.v(displayMetrics) * 5f; // Lowering the speed of scrolling
				}
			};

			smoothScroller.p(position);
			J1(smoothScroller);
		}
	}
}
