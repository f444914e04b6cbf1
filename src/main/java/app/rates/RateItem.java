package app.rates;

/**
 * Data object representing a row in the Rates list.
 * It consists of a label, value and a row type (i.e. plan title, item row, etc.).
 *
 */
public final class RateItem {

    /** Row types */
    public enum RowType {
        /**
         * Each code is also the RecyclerView view type in RatesAdapter, so codes must stay
         * distinct. UNKNOWN is the fallback for codes that match nothing.
         */
        UNKNOWN(-1), HEADER(1), ITEM(2), PLAN_DESCRIPTION(3);

        public static final RowTypeLookup LOOKUP = new RowTypeLookup();

        private final int code;

        RowType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static RowType fromCode(int code) {
            return LOOKUP.findByCode(code);
        }

        public static final class RowTypeLookup {
            private RowTypeLookup() {
            }

            /**
             * Scans all values and returns the first one with a matching code. It never returns
             * null: an unmatched code, including -1, yields UNKNOWN.
             */
            public RowType findByCode(int code) {
                RowType result = null;
                RowType[] values = RowType.values();
                for (RowType i : values) {
                    if (i.getCode() == code) {
                        result = i;
                        break;
                    }
                }
                if (result == null) {
                    result = UNKNOWN;
                }
                return result;
            }
        }
    }

    private final String label;
    private final String value;
    private final RowType type;

    /**
     * Creates a data object.
     *
     * @param label Label text
     * @param value Item value text
     * @param type Row type
     */
    public RateItem(String label, String value, RowType type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    /**
     * A convenience constructor for rows that only contain title info (i.e. headers).
     * The value of this row is set to the empty String.
     *
     * @param label Label text
     * @param type Row type
     */
    public RateItem(String label, RowType type) {
        this(label, "", type);
    }

    public String getLabel() {
        return label;
    }

    public RowType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateItem)) {
            return false;
        }

        RateItem r = (RateItem) o;
        // label, value and type must be non-null, because equals and hashCode dereference label
        // and value.
        return label.equals(r.label) && value.equals(r.value) && type == r.type;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (label * 31 + value) * 31 + type, so equal items always get equal
        // hashes.
        int x = label.hashCode();
        x = value.hashCode() + x * 31;
        return type.hashCode() + x * 31;
    }

    @Override
    public String toString() {
        return "MembershipsRatesData(" + "label=" + label + ", value=" + value + ", type=" +
               type + ")";
    }
}
