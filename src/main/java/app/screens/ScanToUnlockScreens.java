/*
 * Names the permissions and scanner screens; their section name, ScanToUnlock, has no spaces,
 * unlike their titles.
 */
package app.screens;

public class ScanToUnlockScreens {
    public static final String[] permissions = new String[]{"scan_to_unlock_permissions", "Scan To Unlock - Permissions", "ScanToUnlock"};
    public static final String[] scanner = new String[]{"scan_to_unlock_scanner", "Scan To Unlock - Scanner", "ScanToUnlock"};
}
