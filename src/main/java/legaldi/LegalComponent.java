/*
 * Wires the two legal screens by hand. A Builder collects the AppComponent and
 * NavigationComponent, build checks both with DaggerPreconditions before constructing, and each
 * inject overload fills one fragment type. Dependencies are fetched at injection time rather than
 * at build. Each LegalDetailsFragment injection therefore gets its own presenter, and the list
 * fragment takes whatever navigator NavigationComponent returns at that moment.
 */
package legaldi;

import com.renrizo.app.uilegal.LegalFragment;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;

import app.di.AppComponent;
import di2.DaggerPreconditions;
import legal.LegalDetailsInjector;
import legal.LegalPresenter;
import navigation.NavigationComponent;

/**
 * Injects the legal screens: the list gets the navigator that opens a document, the document page
 * a new presenter over the terms service.
 */
public final class LegalComponent {
    private final AppComponent appComponent;
    private final NavigationComponent navigationComponent;

    private LegalComponent(AppComponent appComponent, NavigationComponent navigationComponent) {
        this.appComponent = appComponent;
        this.navigationComponent = navigationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The field is assigned directly from another package, so legalNavigator must stay public on
     * LegalFragment.
     */
    public void inject(LegalFragment fragment) {
        fragment.legalNavigator = DaggerPreconditions.checkComponentNotNull(navigationComponent.getNavigator());
    }

    /**
     * The presenter goes in through LegalDetailsInjector rather than a direct field write, and the
     * terms service is looked up anew on each call.
     */
    public void inject(LegalDetailsFragment fragment) {
        LegalDetailsInjector.injectPresenter(fragment,
                new LegalPresenter(DaggerPreconditions.checkComponentNotNull(appComponent.termsService())));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NavigationComponent navigationComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = DaggerPreconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = DaggerPreconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Both components are needed: appComponent serves the details page and navigationComponent
         * serves the list.
         */
        public LegalComponent build() {
            DaggerPreconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            DaggerPreconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
            return new LegalComponent(appComponent, navigationComponent);
        }
    }
}
