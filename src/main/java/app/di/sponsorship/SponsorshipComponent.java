/*
 * Supplies a SponsorshipActivity with its presenter: inject builds a new SponsorshipPresenter over
 * the app component's sponsorship repository and hands it to the activity's injector, so each
 * inject call yields a fresh presenter. The Builder must receive an AppComponent, either directly
 * or built from a ContextModule, before build is called.
 */
package app.di.sponsorship;

import com.renrizo.app.uisponsorship.SponsorshipActivity;

import app.di.AppComponent;
import app.di.ContextModule;

import sponsorship.SponsorshipPresenter;

import di2.DaggerPreconditions;

public final class SponsorshipComponent implements SponsorshipInjector {
  private final AppComponent appComponent;

  private SponsorshipComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per injection, so two activities never share a presenter.
   */
  private SponsorshipPresenter getSponsorshipPresenter() {
    return new SponsorshipPresenter(DaggerPreconditions.checkComponentNotNull(appComponent.sponsorshipRepository()));
  }

  private SponsorshipActivity injectSponsorshipActivity(SponsorshipActivity instance) {
    com.renrizo.app.uisponsorship.SponsorshipInjector.setPresenter(instance, getSponsorshipPresenter());
    return instance;
  }

  @Override
  public void inject(SponsorshipActivity activity) {
    injectSponsorshipActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent component) {
      this.appComponent = DaggerPreconditions.checkNotNull(component);
      return this;
    }

    /**
     * Sets the app component built over the given context module.
     */
    public Builder contextModule(ContextModule contextModule) {
      // Builds a new AppComponent on each call and stores it through setAppComponent, so whichever
      // of the two setters runs last wins.
      return setAppComponent(AppComponent.builder().contextModule(contextModule).build());
    }

    public SponsorshipInjector build() {
      DaggerPreconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SponsorshipComponent(appComponent);
    }
  }
}
