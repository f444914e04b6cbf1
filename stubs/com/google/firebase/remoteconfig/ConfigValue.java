// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry serves here.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/** A value from the defaults, or the static value of a key that has none. */
final class ConfigValue implements FirebaseRemoteConfigValue {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final boolean fromDefaults;

    ConfigValue(String value, boolean fromDefaults) {
        this.value = value;
        this.fromDefaults = fromDefaults;
    }

    @Override
    public String asString() {
        return value;
    }

    /** False for a static value; otherwise the text must read as a boolean. */
    @Override
    public boolean asBoolean() {
        if (!fromDefaults) {
            return false;
        }
        String text = value.trim();
        if (TRUE.matcher(text).matches()) {
            return true;
        }
        if (FALSE.matcher(text).matches()) {
            return false;
        }
        throw new IllegalArgumentException("\"" + value + "\" is not a boolean");
    }
}
