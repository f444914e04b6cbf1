package netconfig;

import app.util.CurrencyFormatter;
import app.util.DistanceFormatter;
import app.util.PlanFormatter;
import app.util.TimeFormatter;

/**
 * The formatters of the app's language: money, dates and times, plan durations and distances.
 * language.DaggerLanguageComponent builds it.
 */
public interface NetworkConfigModule {
  CurrencyFormatter currencyFormatter();

  TimeFormatter dateFormatter();

  PlanFormatter durationFormatter();

  DistanceFormatter distanceFormatter();
}
