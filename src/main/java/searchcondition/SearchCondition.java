package searchcondition;

import app.network4.Network;
import app.network4.NetworkDetails;

import search.SearchFilter;

import java.util.Locale;

/**
 * Keeps the networks whose name or city contains the query, ignoring case and surrounding spaces.
 * An empty query keeps every network.
 */
public class SearchCondition implements SearchFilter<Network> {

    @Override
    public boolean matches(String query, Network network) {
        String text = query.trim().toLowerCase(Locale.getDefault());
        if (text.isEmpty()) {
            return true;
        }
        NetworkDetails details = network.getDetails();
        return contains(details.getName(), text) || contains(details.getCity(), text);
    }

    private boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
    }
}
