/*
 * Holds process-wide static flags that decide whether a hub qualifies, read through isEnabledFor
 * and the isModeOne checks. mode chooses which hub property is tested, and enabledIds chooses
 * which outcomes count. In mode 1, id 1 accepts hubs with available vehicles and id 2 accepts hubs
 * without them; in mode 2, ids 21 and 22 do the same for free racks. The setters change the state
 * for every caller, and reset restores the defaults.
 */
package app.pelretia;

import java.util.Arrays;
import java.util.HashSet;

import app.mobility.model.Hub;

public class FeatureFlags {

    private static int mode = 1;
    /**
     * With the defaults, isEnabledFor returns true for any non-null hub in mode 1 or mode 2.
     */
    private static HashSet<Integer> enabledIds = new HashSet<>(Arrays.asList(1, 2, 3, 21, 22, 23));

    public static int getMode() {
        return mode;
    }

    /**
     * Returns the live set, so any change made through it affects every later check.
     */
    public static HashSet<Integer> getEnabledIds() {
        return enabledIds;
    }

    public static void reset() {
        enabledIds = new HashSet<>(Arrays.asList(1, 2, 3, 21, 22, 23));
        mode = 1;
    }

    public static boolean isModeOneWithId3() {
        return mode == 1 && enabledIds.contains(3);
    }

    public static boolean isModeOneWithId1() {
        return mode == 1 && enabledIds.contains(1);
    }

    public static void setMode(int mode1) {
        // -1 is ignored. Any other value is stored, including values isEnabledFor does not handle.
        if(mode1 != -1) {
            mode = mode1;
        }
    }

    public static void setEnabledIds(HashSet<Integer> ids) {
        // null is ignored. Otherwise the caller's set itself is kept, so the caller's later edits
        // to it show through.
        if(ids != null) {
            enabledIds = ids;
        }
    }

    public static boolean isEnabledFor(Hub hub) {
        if(hub == null) return false;

        // Example: in mode 2 with enabledIds {22}, a hub whose free-racks flag is false gives
        // true; the same hub in mode 3 gives false.
        switch (mode) {
            case 1: {
                return (enabledIds.contains(1) && hub.getHasAvailableVehiclesFlag())
                        || (enabledIds.contains(2) && !hub.getHasAvailableVehiclesFlag());
            }
            case 2: {
                return (enabledIds.contains(21) && hub.getHasFreeRacksFlag())
                        || (enabledIds.contains(22) && !hub.getHasFreeRacksFlag());
            }
            default:
                return false;
        }
    }
}
