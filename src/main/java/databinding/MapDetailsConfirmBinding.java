/*
 * Looks up the labels, values and row layouts of the map details confirmation panel and keeps them
 * as final fields for callers to fill. inflate creates the panel and passes its root to bind. bind
 * checks all eight children in a fixed order and stops at the first one that is absent. The holder
 * has no root accessor, so callers that need the root view must keep the one they inflated or
 * passed in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

/**
 * Binding for map_details_confirm_info. Eight views are required, but the per-hour label is
 * only checked, not kept.
 */
public final class MapDetailsConfirmBinding {
  @NonNull
  public final TextView currentPlanLabel;

  @NonNull
  public final TextView currentPlanValue;

  @NonNull
  public final TextView dailyFreeTimeLabel;

  @NonNull
  public final TextView dailyFreeTimeValue;

  @NonNull
  public final LinearLayout dailyFreeTimeLayout;

  @NonNull
  public final LinearLayout perHourLayout;

  @NonNull
  public final TextView perHourValue;

  /**
   * perHourLabel exists here so that bind can require it; it is dropped after construction.
   */
  private MapDetailsConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPlanLabel, @NonNull TextView currentPlanValue,
      @NonNull TextView dailyFreeTimeLabel, @NonNull TextView dailyFreeTimeValue,
      @NonNull LinearLayout dailyFreeTimeLayout, @NonNull TextView perHourLabel,
      @NonNull LinearLayout perHourLayout, @NonNull TextView perHourValue) {
    // rootView is neither stored nor returned; only the seven fields assigned here outlive
    // construction.
    this.currentPlanLabel = currentPlanLabel;
    this.currentPlanValue = currentPlanValue;
    this.dailyFreeTimeLabel = dailyFreeTimeLabel;
    this.dailyFreeTimeValue = dailyFreeTimeValue;
    this.dailyFreeTimeLayout = dailyFreeTimeLayout;
    this.perHourLayout = perHourLayout;
    this.perHourValue = perHourValue;
  }

  @NonNull
  public static MapDetailsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null. When it is true, addView is called on the
    // parent directly.
    View root = inflater.inflate(R.layout.map_details_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDetailsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it names the view
    // that failed. Example: if the first five views exist but per_hour_label_text_view is missing,
    // the checks stop there, the last two views are never searched, and the exception reports that
    // label's name.
    missingId: {
      id = R.id.current_plan_label_text_view;
      TextView currentPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLabel == null) {
        break missingId;
      }

      id = R.id.current_plan_value_text_view;
      TextView currentPlanValue = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanValue == null) {
        break missingId;
      }

      id = R.id.daily_free_time_balance_label_text_view;
      TextView dailyFreeTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeTimeLabel == null) {
        break missingId;
      }

      id = R.id.daily_free_time_balance_value_text_view;
      TextView dailyFreeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeTimeValue == null) {
        break missingId;
      }

      id = R.id.daily_free_time_linear_layout;
      LinearLayout dailyFreeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeTimeLayout == null) {
        break missingId;
      }

      id = R.id.per_hour_label_text_view;
      TextView perHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (perHourLabel == null) {
        break missingId;
      }

      id = R.id.per_hour_linear_layout;
      LinearLayout perHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (perHourLayout == null) {
        break missingId;
      }

      id = R.id.per_hour_value_text_view;
      TextView perHourValue = ViewBindings.findChildViewById(rootView, id);
      if (perHourValue == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root passes every lookup
      // and then fails here with a ClassCastException.
      return new MapDetailsConfirmBinding((LinearLayout) rootView, currentPlanLabel,
          currentPlanValue, dailyFreeTimeLabel, dailyFreeTimeValue, dailyFreeTimeLayout,
          perHourLabel, perHourLayout, perHourValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix plus the
    // resource name, so the caller can tell which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
