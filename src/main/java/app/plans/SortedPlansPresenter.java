package app.plans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.local.CountryRepository;
import app.sorting.LocationComparators;
import mvp.BasePresenter;
import country.Country;

/**
 * A presenter for sorted plans.
 * The presenter loads a plan source, keeps the plans that have a sort order, sorts them
 * and shows them in the view together with the full list.
 * 
 *
 */
public class SortedPlansPresenter extends BasePresenter<SortedPlansView> {

	private CountryRepository planSource;

	public SortedPlansPresenter(CountryRepository planSource) {
		super();
		this.planSource = planSource;
	}

	private List<Country> sortPlans(List<Country> countries) {
		List<Country> sorted = new ArrayList<>();		
		for (Country ld : countries) {
			// A sort order of -1 leaves the country out of the sorted list.
			if (ld.getSortOrder() != -1) {
				sorted.add(ld);
			}
		}
		// The order comes from the comparator, not from the sort order value.
		Collections.sort(sorted, new LocationComparators.CountryNameComparator());
		return sorted;
	}

	public void loadPlans() {
		List<Country> countries = planSource.getCountries();		
		// sortPlans builds a new list, so the view gets the filtered list and the untouched source
		// list.
		List<Country> filtered = sortPlans(countries);
		view.showPlans(filtered, countries);
	}

	
}
