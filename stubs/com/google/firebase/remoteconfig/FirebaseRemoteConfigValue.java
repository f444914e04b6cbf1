// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry serves here.
package com.google.firebase.remoteconfig;

/** One config value, read as the type the app wants. */
public interface FirebaseRemoteConfigValue {

    String asString();

    boolean asBoolean();
}
