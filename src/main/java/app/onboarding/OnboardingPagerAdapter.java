/*
 * Serves as a RecyclerView adapter with one item per OnboardingPage constant, where position i is
 * bound to the i-th constant in declaration order. Each view holder inflates an
 * OnboardingPageBinding and gives it the page and the adapter-wide skip flag. It then wires the
 * skip, previous, next and done buttons to a PageClickListener. The done and next buttons both
 * call onNextClick.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import bindings.OnboardingPageBinding;

public final class OnboardingPagerAdapter
    extends RecyclerView.Adapter<OnboardingPagerAdapter.PageViewHolder>
{
    /**
     * This flag is the same for every page and is handed to each binding on every bind.
     */
    private final boolean skipEnabled;

    private final PageClickListener clickListener;

    public OnboardingPagerAdapter(
            boolean skipEnabled,
            PageClickListener onClickListener
    ) {
        super();
        this.skipEnabled = skipEnabled;
        this.clickListener = onClickListener;
    }

    @Override
    public @NotNull PageViewHolder onCreateViewHolder(
        @NotNull ViewGroup parent,
        int viewType
    ) {
        OnboardingPageBinding binding = OnboardingPageBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count follows the enum, so adding a constant adds a page. Positions 0 to 5 map to P1
        // through P6.
        return OnboardingPage.values().length;
    }

    /**
     * Looks the page up by ordinal. The position must be in 0 to getItemCount()-1, or indexing
     * values() throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isSkippable(int position) {
        return OnboardingPage.values()[position].isLastPage();
    }

    @Override
    public void onBindViewHolder(
        @NotNull PageViewHolder holder,
        int position
    ) {
        // Holders are recycled, so every bind reassigns the page, the flag and all four click
        // listeners instead of relying on the previous binding.
        holder.bind(
                OnboardingPage.values()[position],
                skipEnabled,
                clickListener
        );
    }

    /**
     * Receives page navigation taps. There is no separate done callback.
     */
    public interface PageClickListener {
        public void onPreviousClick();
        public void onNextClick();
        public void onSkipClick();
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        private final OnboardingPageBinding binding;

        public PageViewHolder(OnboardingPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Assigns the {@link OnboardingPage} object to the {@link OnboardingPageBinding}.
         */
        public final void bind(
            @NotNull OnboardingPage page,
            boolean skipEnabled,
            @NotNull PageClickListener onClickListener
        ) {
            binding.setPage(page);
            binding.setSkipEnabled(skipEnabled);

            binding.skipButton.setOnClickListener(view -> {
                handleSkipClick(onClickListener, view);
            });

            binding.previousButton.setOnClickListener(view -> {
                handlePreviousClick(onClickListener, view);
            });

            binding.nextButton.setOnClickListener(view -> {
                handleNextClick(onClickListener, view);
            });

            // The done button reports the same onNextClick as the next button.
            binding.doneButton.setOnClickListener(view -> {
                handleDoneClick(onClickListener, view);
            });

            // Applies the new page and skip flag to the views immediately rather than on the next
            // frame, so a recycled holder does not briefly show its old page.
            binding.executePendingBindings();
        }

        private static final void handleSkipClick(
            @NotNull PageClickListener onClickListener,
            @NotNull View view
        ) {
            onClickListener.onSkipClick();
        }

        private static final void handlePreviousClick(
            @NotNull PageClickListener onClickListener,
            @NotNull View view
        ) {
            onClickListener.onPreviousClick();
        }

        private static final void handleNextClick(
            @NotNull PageClickListener onClickListener,
            @NotNull View view
        ) {
            onClickListener.onNextClick();
        }

        private static final void handleDoneClick(
            @NotNull PageClickListener onClickListener,
            @NotNull View view
        ) {
            onClickListener.onNextClick();
        }
    }
}
