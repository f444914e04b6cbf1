/*
 * View contract for the price list screen: summary texts, the option list, the confirm button
 * state and selection callbacks.
 */
package app.pricing;

import java.util.List;

import app.network4.Network;
import app.options.SettingsView;
import model.PrefillOption;

public interface PriceListView extends SettingsView {

    void showTitle(String value);

    void showTripFee(String value);

    void showPriceOptions(Network currency, PrefillOption selected, List<PrefillOption> prices);

    void setConfirmEnabled(boolean isEnabled);

    void onPriceSelected(int position, PrefillOption price);

    void markSelected(int position);

}
