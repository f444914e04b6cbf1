package help;

import app.remoteconfig.RemoteConfigManager;

public final class HelpPresenterFactory implements xi.a_2 {
    /**
     * The HelpPresenter constructor is package-private, so callers outside this package create it
     * here.
     */
    public static HelpPresenter create(RemoteConfigManager featureFlags) {
        return new HelpPresenter(featureFlags);
    }
}
