/*
 * Lists the account area's screens. Each is a three-string array of a snake_case key, a readable
 * title and the section name, which is Account for every entry. Readers index elements by
 * position, so inserting an element would shift the meaning of the ones after it.
 */
package app.screens;

public class AccountScreens {
    public static final String[] main = new String[]{"account_main", "Account", "Account"};
    public static final String[] languages = new String[]{"account_languages", "Account - Languages", "Account"};
    public static final String[] password = new String[]{"account_password", "Account - Password", "Account"};
    public static final String[] pin = new String[]{"account_pin", "Account - PIN", "Account"};
    /**
     * The three RFID entries start their titles with Account RFID rather than Account -, but keep
     * Account as the section.
     */
    public static final String[] rfidList = new String[]{"account_rfid_list", "Account RFID - List", "Account"};
    public static final String[] rfidDetails = new String[]{"account_rfid_details", "Account RFID - Details", "Account"};
    public static final String[] rfidAdd = new String[]{"account_rfid_add", "Account RFID - Add", "Account"};
    public static final String[] privacy = new String[]{"account_privacy", "Account - Privacy", "Account"};
    public static final String[] downloadData = new String[]{"account_download_data", "Account - Download Data", "Account"};
    public static final String[] dataCollection = new String[]{"account_data_collection", "Account - Data Collection Info", "Account"};
}
