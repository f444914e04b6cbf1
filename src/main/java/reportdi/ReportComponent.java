/*
 * Hand-built injector for the report activity. The builder must receive an AppComponent before
 * build is called. Each inject call creates a fresh ReportPresenter over the report API taken from
 * that component and hands it to ReportPresenterBinder together with the activity.
 */
package reportdi;

import com.renrizo.app.uireport.ReportActivity;
import com.renrizo.app.uireport.ReportPresenterBinder;

import app.di.AppComponent;
import di2.DaggerPreconditions;
import report.ReportPresenter;

/**
 * Injects the report screen with a new presenter over the report API.
 */
public final class ReportComponent {
    private final AppComponent appComponent;

    private ReportComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new presenter is built on every call, so injecting the same activity twice binds a second,
     * separate presenter.
     */
    public void inject(ReportActivity activity) {
        ReportPresenterBinder.bindPresenter(activity,
                new ReportPresenter(DaggerPreconditions.checkComponentNotNull(appComponent.reportApi())));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = DaggerPreconditions.checkNotNull(appComponent);
            return this;
        }

        public ReportComponent build() {
            DaggerPreconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ReportComponent(appComponent);
        }
    }
}
