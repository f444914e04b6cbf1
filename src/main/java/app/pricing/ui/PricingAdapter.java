/*
 * Lists payment plans, and each row shows a name, an optional description, a horizontal list of
 * fees and a price button. onBindViewHolder fills the header and fee list for every plan, then
 * picks a price layout by plan type: pay-as-you-go, seasonal, or subscription, which also covers
 * any other type. Prices are formatted through ScreenTracker.formatPrice with the Network from
 * setData, so setData must run before any row is bound. Pressing a row's button passes that row's
 * plan to the PlanSelectionView listener.
 */
package app.pricing.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network4.Network;
import app.planselection.PlanSelectionView;
import app.util.ScreenTracker;
import app.util.PlanFormatter;
import app.util.TimeFormatter;

import com.renrizo.app.R;

import databinding.SignUpPlanListItemBinding;

import plans.FeeItem;
import app.payment.PaymentPlan;
import app.payment.PaymentPlan.PlanType;

import java.util.ArrayList;
import java.util.List;

public class PricingAdapter extends RecyclerView.Adapter<PricingAdapter.ViewHolder> {

    private Context context;
    private PlanSelectionView listener;
    private PlanFormatter priceFormatter;
    private TimeFormatter dateFormatter;

    /**
     * Null until setData is called; every price and date format reads it.
     */
    private Network settings;

    private List<PaymentPlan> items = new ArrayList<>();

    public PricingAdapter(Context context,
                          PlanSelectionView listener,
                          TimeFormatter dateFormatter,
                          PlanFormatter priceFormatter) {
        this.context = context;
        this.listener = listener;
        this.dateFormatter = dateFormatter;
        this.priceFormatter = priceFormatter;
    }

    private void bindHeader(SignUpPlanListItemBinding binding,
                            PaymentPlan plan) {
        binding.planNameTextView.setText(plan.getName());

        // An empty description hides the view with GONE so it takes no space. The VISIBLE branch
        // is needed because a recycled row may arrive hidden.
        if (plan.getDescription().length() > 0) {
            binding.descriptionTextView.setText(plan.getDescription());
            binding.descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            binding.descriptionTextView.setVisibility(View.GONE);
        }
    }

    private void bindPrice(SignUpPlanListItemBinding binding,
                           Double value,
                           String unit) {
        String price = ScreenTracker.formatPrice(value, settings);
        // Every price path ends here, with the button reading the formatted price, then " / ",
        // then the unit.
        binding.choosePlanButton.setText(price + " / " + unit);
    }

    /**
     * Builds rows in a fixed order: trip fee and free time when positive, setup fee for positive
     * pay-as-you-go plans, hourly rate and out-of-hub fee always, and valid-until for seasonal
     * plans that have a date. A plan therefore shows between 2 and 5 fees.
     */
    private void bindFeeList(SignUpPlanListItemBinding binding, PaymentPlan plan) {
        List<FeeItem> feeItems = new ArrayList<>();

        if (plan.getTripFee() > 0) {
            feeItems.add(new FeeItem(context.getResources().getString(R.string.trip_fee),
                    ScreenTracker.formatPrice(plan.getTripFee(), settings)));
        }

        if (plan.getFreeTime() > 0) {
            // The label joins the free-time text with the plan's period name; the value is the
            // minutes followed by the min text.
            feeItems.add(new FeeItem(context.getResources()
                    .getString(R.string.free_time_per) + " " + priceFormatter
                    .formatPeriodName(plan),
                    plan.getFreeTime() + " " + context.getResources().getString(R.string.min)));
        }

        if (plan.getType() == PlanType.PAY_AS_YOU_GO && plan.getSetupFee() > 0) {
            feeItems.add(new FeeItem(context.getResources().getString(R.string.one_time_setup_fee),
                    ScreenTracker.formatPrice(plan.getSetupFee().doubleValue(), settings)));
        }

        feeItems.add(new FeeItem(context.getResources().getString(R.string.hourly_rate),
                ScreenTracker.formatPrice(plan.getHourlyRate(), settings)));
        feeItems.add(new FeeItem(context.getResources().getString(R.string.out_of_hub_fee),
                ScreenTracker.formatPrice(plan.getOutOfHubFee(), settings)));

        if (plan.getType() == PlanType.SEASONAL && plan.getValidUntil() != null) {
            // The short date uses the timezone taken from the Network details passed to setData.
            String date = dateFormatter.formatIsoString(
                    TimeFormatter.TimeFormatType.DATE_SHORT, plan.getValidUntil(), settings.getDetails().getTimezone());
            feeItems.add(new FeeItem(context.getResources().getString(R.string.valid_until), date));
        }

        // A new layout manager and FeeItemAdapter are made on every bind, so a recycled row's
        // nested list always shows this plan's fees.
        LinearLayoutManager mLayoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        FeeItemAdapter adapter = new FeeItemAdapter();
        adapter.setItems(feeItems);

        binding.planDetailsRecyclerView.setLayoutManager(mLayoutManager);
        binding.planDetailsRecyclerView.setAdapter(adapter);
    }

    /**
     * Protected hooks let a subclass change the fallback pay-as-you-go price and its unit label;
     * by default these are the hourly rate and the hour text.
     */
    protected int getUnitLabelRes() {
        return R.string.hour;
    }

    protected Double getBasePrice(PaymentPlan plan) {
        return plan.getHourlyRate();
    }

    private void bindPayAsYouGoPrice(SignUpPlanListItemBinding binding, PaymentPlan plan) {
        // Free time counts only when both the trip fee and the free time are positive. For
        // example, a trip fee of 2.0 with 15 free minutes prices the button as 2.0 per "15" plus
        // the min text, while a trip fee of 0 shows the base price per the hour label.
        boolean freeTimeAvailable = plan.getTripFee() > 0 && plan.getFreeTime() > 0;
        Double value = freeTimeAvailable ? plan.getTripFee() : getBasePrice(plan);
        String unit = freeTimeAvailable
                ? plan.getFreeTime() + " "
                + context.getResources().getString(R.string.min)
                : context.getResources().getString(getUnitLabelRes());

        bindPrice(binding, value, unit);
    }

    private void bindSubscriptionPrice(SignUpPlanListItemBinding binding, PaymentPlan plan) {
        Double price;
        String unit;

        // With the alternate price, the unit is the billing period followed by the contract period
        // in brackets, as in price / billing period (period contract). Otherwise it is the plain
        // price per period.
        if (plan.usesAlternatePrice()) {
            price = plan.getAlternatePrice();

            String priceLabel = priceFormatter
                    .formatPeriod(plan.getBillingPeriod(), false);
            String periodLabel = "(" + priceFormatter
                    .formatPeriod(plan.getPeriod(), true)
                    + " " + context.getResources().getString(R.string.contract) + ")";
            unit = priceLabel + " " + periodLabel;
        } else {
            price = plan.getPrice();
            unit = priceFormatter.formatPeriod(plan.getPeriod(), false);
        }

        bindPrice(binding, price, unit);
    }

    private void bindSeasonalPrice(SignUpPlanListItemBinding binding, PaymentPlan plan) {
        Double price = plan.getPrice();
        String seasonLabel = context.getResources().getString(R.string.season);
        // Seasonal plans always show the plain price; the alternate flag only adds the
        // billed-monthly text after the season label.
        String unit = plan.usesAlternatePrice()
                ? seasonLabel
                + " " + context.getResources().getString(R.string.billed_monthly_bracket)
                : seasonLabel;

        bindPrice(binding, price, unit);
    }

    /**
     * Stores both references and calls no notify method, so rows that are already bound keep their
     * current texts.
     */
    public void setData(Network settings, List<PaymentPlan> items) {
        this.items = items;
        this.settings = settings;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentPlan plan = items.get(position);

        bindHeader(holder.binding, plan);
        bindFeeList(holder.binding, plan);

        // SUBSCRIPTION and any unlisted type share the subscription pricing.
        switch (plan.getType()) {
            case PAY_AS_YOU_GO:
                bindPayAsYouGoPrice(holder.binding, plan);
                break;
            case SEASONAL:
                bindSeasonalPrice(holder.binding, plan);
                break;
            case SUBSCRIPTION:
            default:
                bindSubscriptionPrice(holder.binding, plan);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SignUpPlanListItemBinding binding =
                SignUpPlanListItemBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SignUpPlanListItemBinding binding;

        public ViewHolder(SignUpPlanListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, and the plan is looked up at click time, so
            // rebinding to another position needs no new listener.
            binding.choosePlanButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = this.getAdapterPosition();
            // NO_POSITION means the holder currently has no adapter position, for example when its
            // item was removed or a layout is pending, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PricingAdapter.this.listener.showPlanDetails(PricingAdapter.this.items.get(position));
        }
    }
}
