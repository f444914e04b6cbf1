/*
 * Hands out the language graph's four formatters. A Builder takes the AppDependencies, and build
 * wraps them in this component. Each formatter method then constructs a fresh instance, the
 * context-based ones pulling the context from AppDependencies on that call. Nothing is cached, so
 * a caller that wants to reuse one formatter must hold on to it.
 */
package language;

import android.content.Context;

import app.di4.AppDependencies;
import app.util.CurrencyFormatter;
import app.util.DistanceFormatter;
import app.util.PlanFormatter;
import app.util.TimeFormatter;

import dagger.internal.Preconditions;

import netconfig.NetworkConfigModule;

/**
 * Builds the formatters over the application context of AppDependencies. Each call returns a new
 * formatter, so one made after App.setLocale reads the new language.
 */
public final class DaggerLanguageComponent implements NetworkConfigModule {
  /**
   * This is the component's only state, and it is queried again at every formatter call rather
   * than read once.
   */
  private final AppDependencies appDependencies;

  private DaggerLanguageComponent(AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dagger's check fails here when AppDependencies yields a null context, so a formatter is never
   * built over null.
   */
  private Context context() {
    return Preconditions.checkNotNullFromComponent(appDependencies.getContext());
  }

  @Override
  public CurrencyFormatter currencyFormatter() {
    // This one takes no context, unlike the other three formatters.
    return new CurrencyFormatter();
  }

  @Override
  public TimeFormatter dateFormatter() {
    return new TimeFormatter(context());
  }

  @Override
  public PlanFormatter durationFormatter() {
    return new PlanFormatter(context());
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    return new DistanceFormatter(context());
  }

  public static final class Builder {
    private AppDependencies appDependencies;

    private Builder() {
    }

    public Builder appDependencies(AppDependencies appDependencies) {
      // A null argument is rejected at once, so build's requirement check only catches a setter
      // that was never called.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * Fails if appDependencies was never set.
     */
    public NetworkConfigModule build() {
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      return new DaggerLanguageComponent(appDependencies);
    }
  }
}
