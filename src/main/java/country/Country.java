package country;

import java.util.List;

/**
 * A country of the phone number picker: its name, ISO 3166-1 alpha-2 code, place among the
 * popular countries (-1 when it is not one) and calling codes.
 */
public final class Country {
    private final String name;
    private final String cca2;
    private final int sortOrder;
    private final List<String> callingCodes;

    public Country(String name, String cca2, int sortOrder, List<String> callingCodes) {
        this.name = name;
        this.cca2 = cca2;
        this.sortOrder = sortOrder;
        this.callingCodes = callingCodes;
    }

    public String getName() {
        return name;
    }

    public String getCca2() {
        return cca2;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * The first calling code with its "+", e.g. "+1".
     */
    public String getCallingCode() {
        return "+" + callingCodes.get(0);
    }
}
