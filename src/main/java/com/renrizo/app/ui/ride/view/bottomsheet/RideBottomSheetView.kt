/*
 * Shows the current rentals in a bottom sheet, as a ViewPager2 of pages with a tab strip kept in
 * step by TabLayoutMediator. setRideRentals builds the pager on the first non-null rentals and
 * afterwards only passes new rentals to the existing adapter. Button actions from the adapter and
 * page selections are forwarded to the BottomSheetCallback given through setCallback, which must
 * be set before any of these events fires. setSelectedRental moves the pager to a rental chosen
 * from outside, but ignores selections that came from a page change, so the pager and its listener
 * do not keep triggering each other.
 */
package com.renrizo.app.ui.ride.view.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import bottomsheet.RentalAdapter as RideBottomSheetViewPagerAdapter
import databinding.RideBottomSheetBinding
import ride.RideCurrentRentals
import ride.RideRental
import ride.RideRentalSelected

class RideBottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view. It is declared before bottomSheetBehavior because
     * property initializers run in order, and the behavior lookup needs the inflated
     * bottomSheetLayout.
     */
    private val binding =
        RideBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * BottomSheetBehavior.from only finds a behavior on a direct child of a CoordinatorLayout,
     * which is why this view extends CoordinatorLayout.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> =
        BottomSheetBehavior.from(binding.bottomSheetLayout)
    /**
     * Both listeners below read this field, so setCallback must run before any adapter or page
     * event; reading it while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetCallback: BottomSheetCallback

    private fun setupPager(rentals: RideCurrentRentals) {
        val pager = binding.rentalsViewPager
        val pagerAdapter = RideBottomSheetViewPagerAdapter(rentals, rentalAdapterListener)

        pager.adapter = pagerAdapter
        pager.registerOnPageChangeCallback(pageChangeCallback)

        TabLayoutMediator(binding.rentalsTabLayout, pager) { tab, pos ->
            onTabConfigured(tab, pos)
        }.attach()
    }

    private fun onTabConfigured(tab: TabLayout.Tab, pos: Int) {

    }

    private fun ViewPager2.findRentalAt(position: Int): RideRental? {
        return (adapter as? RideBottomSheetViewPagerAdapter)?.getRental(position)
    }

    private fun ViewPager2.selectRental(rental: RideRentalSelected) {
        if (rental.type == RideRentalSelected.SelectionType.PAGE_CHANGED) return // Avoid ping-pong
        if (adapter !is RideBottomSheetViewPagerAdapter) return

        val rentalIndex = (adapter as RideBottomSheetViewPagerAdapter).indexOfRental(rental.id)
        currentItem = rentalIndex
    }

    private fun ViewPager2.setRentalsInPager(rentals: RideCurrentRentals) {
        (adapter as? RideBottomSheetViewPagerAdapter)?.setRentals(rentals)
    }

    private fun setRentals(rentals: RideCurrentRentals) {
        binding.rentalsViewPager.setRentalsInPager(rentals)
    }

    fun collapse() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun isExpanded() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    fun setCallback(bottomSheetCallback: BottomSheetCallback) {
        this.bottomSheetCallback = bottomSheetCallback
    }

    fun setRideRentals(rentals: RideCurrentRentals?) {
        rentals ?: return

        // A null adapter marks the first call. Only then are the adapter, the page-change callback
        // and the tab mediator installed, so later calls do not register them a second time.
        if (binding.rentalsViewPager.adapter == null) {
            setupPager(rentals)
        } else {
            setRentals(rentals)
        }
    }

    fun setSelectedRental(rental: RideRentalSelected?) {
        rental ?: return
        binding.rentalsViewPager.selectRental(rental)
    }

    private val rentalAdapterListener = object : RideBottomSheetViewPagerAdapter.Callback {
        override fun onHoldRequested(rentalId: Int) {
            bottomSheetCallback.onHoldRequested(rentalId)
        }

        override fun onReportRepairRequested(vehicleId: Int) {
            bottomSheetCallback.onReportRepairRequested(vehicleId)
        }

        override fun onEndRideRequested(rentalId: Int) {
            bottomSheetCallback.onEndRideRequested(rentalId)
        }

        override fun onUnlockRequested(rentalId: Int) {
            bottomSheetCallback.onUnlockRequested(rentalId)
        }

        // Opening a rental inside a page is reported to the host as onRentalChanged.
        override fun onRentalOpened(rental: RideRental) {
            bottomSheetCallback.onRentalChanged(rental)
        }

        // The peek height is the tallest page plus the handle and the tab strip, e.g. 300 + 24 +
        // 48 = 372 px. The same value is then reported through onSlide.
        override fun onHeightChanged(tallestHeight: Int) {
            val peekHeight = tallestHeight +
                binding.handlerImageView.height +
                binding.rentalsTabLayout.height

            bottomSheetBehavior.peekHeight = peekHeight
            bottomSheetCallback.onSlide(peekHeight)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // If the adapter has no rental at this position, nothing is reported.
        override fun onPageSelected(position: Int) {
            val pager = binding.rentalsViewPager

            pager.findRentalAt(position)?.let {
                bottomSheetCallback.onRentalSelected(it.rentalId)
            }
        }
    }

    interface BottomSheetCallback {
        fun onHoldRequested(rentalId: Int)
        fun onReportRepairRequested(vehicleId: Int)
        fun onEndRideRequested(rentalId: Int)
        fun onUnlockRequested(rentalId: Int)
        fun onRentalChanged(rental: RideRental)
        fun onSlide(peekHeight: Int)
        fun onRentalSelected(rentalId: Int)
    }
}
