/*
 * Declares the one entry point that injects a SponsorshipActivity.
 */
package app.di.sponsorship;

import com.renrizo.app.uisponsorship.SponsorshipActivity;

public interface SponsorshipInjector {
  void inject(SponsorshipActivity activity);
}
