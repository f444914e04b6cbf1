package app.plans;

import java.util.List;

import mvp.BaseListView;
import country.Country;

/**
 * An interface for a view that displays a list of country plans.
 * 
 *
 */
public interface SortedPlansView extends BaseListView {	
	/**
	 * Shows loaded plans in the view.
	 * @param countries sorted plans to show
	 * @param allCountries all loaded plans
	 */
    void showPlans(List<Country> countries, List<Country> allCountries);

}
