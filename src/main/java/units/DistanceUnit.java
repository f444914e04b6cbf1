package units;

/**
 * The user's units of measurement, as the service names them.
 */
public enum DistanceUnit {
    METRIC("metric"),
    IMPERIAL("imperial");

    private final String serviceName;

    DistanceUnit(String serviceName) {
        this.serviceName = serviceName;
    }

    public final String getServiceName() {
        return serviceName;
    }

    /**
     * Converts a distance in miles, as the service gives it, to kilometres.
     */
    public static double toMetricDistance(double miles) {
        return miles * 1.60934;
    }

    /**
     * An unknown or missing name gives METRIC.
     */
    public static DistanceUnit getTypeByServiceName(String serviceName) {
        for (DistanceUnit unit : values()) {
            if (unit.serviceName.equals(serviceName)) {
                return unit;
            }
        }
        return METRIC;
    }
}
