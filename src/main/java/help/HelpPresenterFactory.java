package help;

import app.remoteconfig.RemoteConfigManager;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Provider {
    /**
     * The HelpPresenter constructor is package-private, so callers outside this package create it
     * here.
     */
    public static HelpPresenter create(RemoteConfigManager featureFlags) {
        return new HelpPresenter(featureFlags);
    }
}
