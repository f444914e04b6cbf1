/*
 * Hand-built container that lazily creates one Gson, one DataPreferences and one ApiService per
 * component and feeds them to AppModule factory methods. It also injects presenters, repositories
 * and formatters into three route activities through their injector classes. The three cached
 * getters are synchronized, so concurrent first calls build each instance once. webService() calls
 * dataPreferences() and gson() itself, so callers need no particular order. Builder gathers a
 * ContextModule and an optional NetworkModule and makes a new AppModule on every build.
 */
package app.di;

import android.content.Context;

import app.api.ApiService;
import app.data.local.DataPreferences;
import app.data.local.SessionRepository;
import app.di2.NetworkModule;
import app.network7.NetworkRepository;
import app.report.ReportApi;
import app.route2.RouteRepository;
import app.util.CurrencyFormatter;
import app.util.DistanceFormatter;
import app.util.TimeFormatter;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uiroute.details.RouteDetailsInjector;
import com.renrizo.app.uiroute.list.RouteListActivity;
import com.renrizo.app.uiroute.list.RouteListInjector;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;
import com.renrizo.app.uiroute.type.SetRouteTypeInjector;
import com.google.gson.Gson;
import di2.DaggerPreconditions;
import history.HistoryPresenter;
import routedetails.RouteMapPresenter;
import routetype.RouteTypePresenter;
import terms.TermsService;
import trip.TripPresenter;
import tripdata.TripRepository;

/**
 * The data graph of the screens that build their own component: the web service, the session and
 * the repositories over them, each made by AppModule. One web service and one set of preferences
 * serve a component; the repositories and presenters are new on every call.
 */
public final class AppComponent {
    private final AppModule appModule;
    private final ContextModule contextModule;
    private final NetworkModule networkModule;
    /**
     * These three fields stay null until first asked for; the synchronized getters below fill them
     * once and then reuse them.
     */
    private Gson gson;
    private DataPreferences dataPreferences;
    private ApiService webService;

    private AppComponent(AppModule appModule, ContextModule contextModule, NetworkModule networkModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.networkModule = networkModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context context() {
        return contextModule.provideContext();
    }

    public synchronized Gson gson() {
        if (gson == null) {
            gson = appModule.provideGson();
        }
        return gson;
    }

    public synchronized DataPreferences dataPreferences() {
        if (dataPreferences == null) {
            // Java locks are reentrant, so calling the synchronized gson() from inside this
            // synchronized method on the same object does not deadlock.
            dataPreferences = appModule.provideDataPreferences(contextModule.provideSharedPreferences(), gson(), context());
        }
        return dataPreferences;
    }

    /**
     * The headers interceptor reads the stored token and language on every request.
     */
    public synchronized ApiService webService() {
        if (webService == null) {
            // The client gets the logging interceptor and a headers interceptor over this
            // component's own DataPreferences, so requests carry whatever session that store
            // currently holds.
            webService = appModule.provideWebService(
                    appModule.provideOkHttpClient(appModule.provideHttpLoggingInterceptor(),
                            appModule.provideHttpHeadersInterceptor(dataPreferences())),
                    gson());
        }
        return webService;
    }

    /**
     * Not cached: each call goes back to provideDataSettings, which receives the shared
     * DataPreferences.
     */
    public SessionRepository sessionRepository() {
        return appModule.provideDataSettings(dataPreferences());
    }

    public NetworkRepository sponsorshipRepository() {
        return appModule.provideNetworkRepository(webService());
    }

    public ReportApi reportApi() {
        return appModule.provideReportApi(webService());
    }

    public TermsService termsService() {
        return appModule.provideTermsService(webService());
    }

    public RouteRepository routeRepository() {
        return appModule.provideRouteRepository(webService());
    }

    /**
     * Each inject call creates fresh presenters and formatters, and calls routeRepository() again
     * for the presenter.
     */
    public void inject(RouteListActivity activity) {
        RouteListInjector.setPresenter(activity, new HistoryPresenter(routeRepository()));
        RouteListInjector.setRepository(activity, sessionRepository());
        RouteListInjector.setViewModel(activity, new DistanceFormatter(context()));
        RouteListInjector.setState(activity, new TimeFormatter(context()));
    }

    public void inject(SetRouteTypeActivity activity) {
        SetRouteTypeInjector.setPresenter(activity, new RouteTypePresenter(routeRepository()));
    }

    public void inject(RouteDetailsActivity activity) {
        RouteDetailsInjector.setPresenter(activity, new RouteMapPresenter());
        RouteDetailsInjector.setNavigator(activity, new TimeFormatter(context()));
        // TripPresenter gets its own new TripRepository over the same cached web service, plus
        // repositories and formatters from separate calls.
        RouteDetailsInjector.setViewModel(activity, new TripPresenter(new TripRepository(webService()),
                routeRepository(), sessionRepository(), new DistanceFormatter(context()),
                new TimeFormatter(context()), new CurrencyFormatter()));
    }

    public static final class Builder {
        private ContextModule contextModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = DaggerPreconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = DaggerPreconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * contextModule must be set; the network module is made when it is not.
         */
        public AppComponent build() {
            DaggerPreconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            // A missing network module is filled with a default one rather than failing the build.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            // A new AppModule per build means two components share no cached Gson, preferences or
            // web service.
            return new AppComponent(new AppModule(), contextModule, networkModule);
        }
    }
}
