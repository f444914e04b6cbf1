package app.api;

import okhttp3.HttpUrl;

/**
 * The setting that points the app at its servers. Unset, each service keeps the base URL that its
 * module names. Set, to a base URL such as http://127.0.0.1:8480/ (the environment variable
 * RENRIZO_SERVICES_URL, or the system property renrizo.services.url, which wins), every service is
 * sent to that scheme, host and port with its own path kept: the stand-in for the app's servers on
 * this machine answers them all.
 */
public final class ServiceUrls {

    public static final String PROPERTY = "renrizo.services.url";
    public static final String VARIABLE = "RENRIZO_SERVICES_URL";

    private ServiceUrls() {
    }

    public static String of(String defaultUrl) {
        String target = System.getProperty(PROPERTY, System.getenv(VARIABLE));
        if (target == null || target.isEmpty()) {
            return defaultUrl;
        }
        HttpUrl to = HttpUrl.get(target);
        return HttpUrl.get(defaultUrl).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
