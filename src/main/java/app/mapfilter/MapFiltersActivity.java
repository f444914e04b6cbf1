/*
 * Shows the map filter sheet as an activity that acts as the FilterView and as the
 * FilterItemListener for its filter item views, while a FilterPresenterImpl holds the state.
 * onCreate binds the layout and the items before creating the presenter. The presenter's
 * restoreState reads the launching intent and calls back into setupTouchHandling, which installs
 * drag handling and runs the entry animation. Drags on the top frame move the body. Closing by
 * button, by back or by a long enough drag runs one close animation that ends in the superclass
 * back handling. finish puts the chosen mode and filter ids into the result intent under the keys
 * restoreState reads.
 */
package app.mapfilter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.DataBindingUtil;

import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.filters.item.MapFilterItemView;

import databinding.HeaderPanelBinding;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public abstract class MapFiltersActivity extends BaseActivity
        implements FilterView, FilterItemListener {
    /**
     * Filter item views whose enabled state mirrors the presenter's set of checked ids.
     */
    private ArrayList<MapFilterItemView> filterItems = new ArrayList();
    protected FilterPresenter presenter;
    /**
     * Last open animation, kept so that a new one is not started while it runs.
     */
    private ObjectAnimator openAnimator;
    /**
     * Vertical distance of the current drag from its touch-down point; a positive value means
     * downward.
     */
    private float dragOffset;
    protected HeaderPanelBinding binding;
    /**
     * Created on the first close request and never cleared, so it also marks that closing has
     * begun.
     */
    private AnimatorSet closeAnimator;
    /**
     * Paging touch slop in pixels, read in setupTouchHandling. A drag shorter than this counts as
     * a tap.
     */
    private int touchSlop;
    private float touchDownY;
    /**
     * Returns true for every event on the top frame, so it keeps receiving the move and up events
     * of the gesture.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    dragOffset = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Upward drags are clamped to 0 so the body never moves above its resting
                    // place.
                    dragOffset = event.getY() - touchDownY;
                    if (dragOffset > 0) {
                        presenter.moveSheet(dragOffset);
                    } else {
                        presenter.moveSheet(0);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // a tap closes the sheet; a drag closes it only past the threshold
                    if (Math.abs(dragOffset) < touchSlop) {
                        presenter.closeSheet(dragOffset);
                    } else if (dragOffset > 0) {
                        // The threshold is the body height divided by 2.5. With a 500 pixel body,
                        // a 250 pixel drag closes the sheet and a 150 pixel drag springs back. An
                        // upward drag longer than the slop ends with no call, since the body is
                        // already held at 0.
                        if (dragOffset > binding.bodyLayout.getHeight() / 2.5) {
                            presenter.closeSheet(dragOffset);
                        } else {
                            presenter.restoreSheet(dragOffset);
                        }
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Measures the body with unspecified width and height, so the result is its natural content
     * height whatever the current layout. This value is the start offset for the entry animation.
     */
    private int measureHeaderHeight() {
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        binding.bodyLayout.measure(widthMeasureSpec, heightMeasureSpec);
        return binding.bodyLayout.getMeasuredHeight();
    }

    private void onCloseClicked(View v) {
        presenter.closeSheet(0);
    }

    private void onSwitcherClicked(View v) {
        presenter.toggleSwitcher();
    }

    /**
     * Item views report here, and the call is forwarded unchanged to the presenter.
     */
    @Override
    public void setItemChecked(int id, boolean checked) {
        presenter.setItemChecked(id, checked);
    }

    @Override
    public void setFirstSectionVisible(boolean visible) {
        binding.panel.filters.hubBikeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnResult(int typeId, HashSet<Integer> enabledFilters) {
        // Uses the same extra keys that restoreState reads, so the result can be fed back as the
        // next launch intent. It only sets the result and does not finish the activity.
        Intent intent = new Intent();
        intent.putExtra("MapCurrentFilterType", typeId);
        intent.putExtra("MapFilterItemsEnabled", enabledFilters);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setTranslationY(float y) {
        binding.bodyLayout.setTranslationY(y);
    }

    @Override
    public void animateSwitch(int startOffset) {
        // Entry animation: the body slides up from startOffset to 0 while the root fades from
        // transparent to opaque.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.bodyLayout, "translationY", startOffset,
                        0),
                ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 0, 1));
        animatorSet.setDuration(getResources()
                .getInteger(R.integer.switch_view_default_animation_duration));
        animatorSet.start();
    }

    @Override
    public void finish() {
        // The result must be set before super.finish for the caller to receive it. The zero
        // transition leaves the sheet's own animations as the only motion.
        presenter.applyFilters();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void setEnabledFilters(HashSet<Integer> enabledFilters) {
        for (MapFilterItemView filterItem : filterItems) {
            // Items whose type is absent from the set are disabled, not left as they were.
            filterItem.setEnabled(enabledFilters.contains(filterItem.getType()));
        }
    }

    @Override
    public void animateClose(float startY) {
        // Only the first close request animates. Later ones, such as back pressed in the middle of
        // the animation, are ignored.
        if (closeAnimator != null) {
            return;
        }

        closeAnimator = new AnimatorSet();
        // The body slides from startY down to the root's height while the root fades out.
        closeAnimator.playTogether(
                ObjectAnimator.ofFloat(binding.bodyLayout, "translationY", startY,
                        binding.rootLayout.getHeight()),
                ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 1, 0));
        closeAnimator.setDuration(getResources()
                .getInteger(R.integer.switch_view_default_animation_duration));
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the superclass back handling. This class's onBackPressed would only
                // request another close, which the guard above would drop.
                MapFiltersActivity.super.onBackPressed();
            }
        });
        closeAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // Back is turned into the animated close, which finishes through the superclass once the
        // animation ends.
        presenter.closeSheet(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.map_filters_activity);

        binding.header.closeButton.setOnClickListener(this::onCloseClicked);
        binding.panel.switcherBar.switcherButton.setOnClickListener(this::onSwitcherClicked);
        binding.panel.switcherBar.titleText
                .setText(getResources().getString(R.string.im_looking_for_a) + " ");

        // Filled before the presenter is created, because restoreState reaches setEnabledFilters,
        // which walks this list.
        filterItems =
                new ArrayList(Arrays.asList(binding.panel.filters.hubAvailableFilter,
                        binding.panel.filters.hubEmptyFilter, binding.panel.filters.freeFloatingBikeFilter,
                        binding.panel.filters.rackAvailableFilter, binding.panel.filters.rackFullFilter,
                        binding.panel.filters.rackPublicFilter));

        for (MapFilterItemView filterItem : filterItems) {
            filterItem.setCallback(this);
        }
        // The presenter needs binding and filterItems ready, since restoreState may call any of
        // the view methods.
        presenter = new FilterPresenterImpl(this);
        presenter.restoreState(getIntent());
    }

    @Override
    public void setupTouchHandling() {
        // Called by the presenter at the end of restoreState. Slop is read before the listener is
        // installed, so the first gesture already uses it.
        touchSlop = ViewConfiguration.get(this).getScaledPagingTouchSlop();
        binding.topFrameLayout.setOnTouchListener(touchListener);
        // The entry animation starts at a translation equal to the body's measured height and
        // slides up to its resting place.
        presenter.switchView(measureHeaderHeight());
    }

    @Override
    public void setSecondSectionVisible(boolean visible) {
        binding.panel.filters.rackLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSwitcherIcon(int iconResId) {
        binding.panel.switcherBar.switcherButton.setImageResource(iconResId);
    }

    @Override
    public void animateOpen(float startY) {
        // A new open is skipped while the previous one still runs; a finished one is replaced.
        if (openAnimator != null && openAnimator.isRunning()) {
            return;
        }

        openAnimator = ObjectAnimator.ofFloat(binding.bodyLayout, "translationY", startY, 0);
        // Runs at a third of the shared duration, so a value of 300 ms would give 100 ms.
        openAnimator.setDuration(getResources()
                .getInteger(R.integer.switch_view_default_animation_duration) / 3);
        openAnimator.start();
    }
}
