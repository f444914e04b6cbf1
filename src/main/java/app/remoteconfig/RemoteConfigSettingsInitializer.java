package app.remoteconfig;

import jj.l_2;

import kj.j_2;

import yi.t_2;

/**
 * One stateless shared instance, used by RemoteConfigManager to configure the settings builder.
 */
final class RemoteConfigSettingsInitializer extends j_2 implements l_2 {
    public static final RemoteConfigSettingsInitializer INSTANCE = new RemoteConfigSettingsInitializer();

    RemoteConfigSettingsInitializer() {
        super(1);
    }


    @Override
    public Object d(Object value) {
        this.applySettings((com.google.firebase.remoteconfig.l_2.b_2)value);
        return t_2.a;
    }

    public final void applySettings(com.google.firebase.remoteconfig.l_2.b_2 builder) {
        builder.d(3600L);
    }
}
