/*
 * Names the seven memberships screens, covering the list, details, status, promo codes, adding
 * funds and rates, each as a key, title and section triple under Memberships. Adding funds spans
 * two entries, amount and then payment, so each step has its own key.
 */
package app.screens;

public class MembershipsScreens {
    public static final String[] list = new String[]{"memberships_list", "Memberships - List", "Memberships"};
    public static final String[] details = new String[]{"memberships_details", "Memberships - Details", "Memberships"};
    public static final String[] status = new String[]{"memberships_status", "Memberships - Status", "Memberships"};
    public static final String[] addPromoCode = new String[]{"memberships_add_promo_code", "Memberships - Add Promo Code", "Memberships"};
    public static final String[] addFundsAmount = new String[]{"memberships_add_funds_amount", "Memberships - Add Funds Amount", "Memberships"};
    public static final String[] addFundsPayment = new String[]{"memberships_add_funds_payment", "Memberships - Add Funds Payment", "Memberships"};
    public static final String[] rates = new String[]{"memberships_rates", "Memberships - Rates", "Memberships"};
}
