/*
 * Provider that builds a new HelpPresenter on each get, taking a RemoteConfigManager from the
 * injected provider at that moment.
 */
package help;

import app.remoteconfig.RemoteConfigManager;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Provider<HelpPresenter> {
    private final Provider<RemoteConfigManager> featureFlagsProvider;

    public HelpPresenterFactory(Provider<RemoteConfigManager> featureFlagsProvider) {
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public HelpPresenter get() {
        return create(featureFlagsProvider.get());
    }

    /**
     * Builds the presenter from a manager already in hand, without going through the provider.
     */
    public static HelpPresenter create(RemoteConfigManager featureFlags) {
        return new HelpPresenter(featureFlags);
    }
}
