/*
 * Kotlin Function1 used as the builder block for remoteConfigSettings: invoke casts its argument
 * to FirebaseRemoteConfigSettings.Builder, applies the settings and returns Unit.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

final class RemoteConfigSettingsInitializer extends Lambda implements Function1 {
    public static final RemoteConfigSettingsInitializer INSTANCE = new RemoteConfigSettingsInitializer();

    RemoteConfigSettingsInitializer() {
        // Arity 1 matches the single builder argument.
        super(1);
    }


    @Override
    public Object invoke(Object value) {
        this.applySettings((FirebaseRemoteConfigSettings.Builder)value);
        return Unit.INSTANCE;
    }

    public final void applySettings(FirebaseRemoteConfigSettings.Builder builder) {
        // 3600 seconds allows a fresh fetch at most once an hour; earlier fetches use cached
        // values.
        builder.setMinimumFetchIntervalInSeconds(3600L);
    }
}
