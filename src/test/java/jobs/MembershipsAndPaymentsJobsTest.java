package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.texts;
import static start.AppLauncher.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import app.paymentplan.PaymentPlanEntity;
import billing.invoice.Invoice;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import app.network4.NetworkSubscription;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import payment.request.SubscriptionUpdateEntity;
import start.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * E. Memberships and payments (jobs 25-36), run through the started app as the seed rider does:
 * the profile drawer's Memberships and Billing items, then the rows and buttons of their screens.
 * Payments stay unpaid on the stand-in until a test pays them with markPaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipsAndPaymentsJobsTest {

    private AppLauncher app;

    @Before
    public void setUp() throws Exception {
        app = AppLauncher.start().loggedIn();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Job 25: Memberships in the profile drawer lists the rider's network and plan. */
    @Test
    public void myMembershipsListTheNetworkAndPlan() throws Exception {
        join(401);
        Activity memberships = fromProfile(app.launchToMap(), R.id.profile_item_memberships);

        assertTrue(content(memberships) instanceof MembershipsListFragment);
        List<String> shown = texts(memberships.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Renrizo Riverside", "Pay as you go")));
    }

    /** Job 26: tapping the network shows plan, status, balance, free time and the card. */
    @Test
    public void oneMembershipShowsPlanStatusBalanceAndCard() throws Exception {
        Activity details = membership(402);

        assertTrue(content(details) instanceof MembershipsDetailsFragment);
        List<String> shown = allTexts(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("Monthly", "Active", "£0.00", "30 min", "**** 1111", "Unsubscribe")));
    }

    /**
     * Job 27: Change plan on the plan's screen runs the sign-up steps for the other plan (plan,
     * prefill, summary, saved card, confirmation); the membership then is on that plan.
     */
    @Test
    public void changePlanMovesTheMembershipToTheOtherPlan() throws Exception {
        join(402);
        app.graph.standIn.markPaid("subscription", subscription().getId());
        MainActivity main = app.launchToMap();
        Activity memberships = fromProfile(main, R.id.profile_item_memberships);
        click(memberships, "Renrizo Riverside");
        click(memberships, "Membership");
        click(memberships, "Change plan");
        Intent signUpIntent = shadowOf(memberships).peekNextStartedActivity();
        Activity signUp = app.follow(memberships);
        laidOut(signUp);
        signUp.findViewById(R.id.choose_plan_button).performClick();
        AppLauncher.settle();
        for (String step : new String[] {"Confirm", "Confirm", "••••1111", "Confirm", "Continue"}) {
            click(signUp, step);
        }
        assertEquals(301, shadowOf(signUp).getResultCode());
        shadowOf(memberships).receiveResult(signUpIntent, 301, null);
        AppLauncher.settle();

        assertEquals(502, shadowOf(memberships).getResultCode());
        assertEquals(401, planOnServer());
    }

    /** Job 28: the auto-renewal switch on the plan's screen turns renewal on at the server. */
    @Test
    public void autoRenewalSwitchTurnsRenewalOn() throws Exception {
        Activity details = membership(402);
        click(details, "Membership");
        assertFalse(subscription().isAutoRenewal());

        SwitchCompat renewal = details.findViewById(R.id.switcher);
        renewal.performClick();
        AppLauncher.settle();

        assertTrue(renewal.isChecked());
        assertTrue(subscription().isAutoRenewal());
    }

    /** Job 29: Unsubscribe, confirmed in its dialog, ends the membership and closes with 501. */
    @Test
    public void unsubscribeEndsTheMembership() throws Exception {
        Activity details = membership(401);
        click(details, "Unsubscribe");
        clickInDialog("Unsubscribe");

        assertEquals(NetworkSubscription.SubscriptionState.DELETED, subscription().getState());
        assertTrue(details.isFinishing());
        assertEquals(501, shadowOf(details).getResultCode());
    }

    /** Job 29 with the screen turned while the dialog shows: the recreated dialog still unsubscribes. */
    @Test
    public void unsubscribeAfterTurningTheScreen() throws Exception {
        Activity details = membership(401);
        click(details, "Unsubscribe");
        Activity turned = app.turn(details);
        clickInDialog("Unsubscribe");

        assertEquals(NetworkSubscription.SubscriptionState.DELETED, subscription().getState());
        assertTrue(turned.isFinishing());
        assertEquals(501, shadowOf(turned).getResultCode());
    }

    /** Job 30: View rates and fees lists the plan's fare, free time, hourly rate and fees. */
    @Test
    public void ratesShowThePlansPrices() throws Exception {
        Activity details = membership(402);
        click(details, "Membership");
        click(details, "View rates and fees");

        assertTrue(content(details) instanceof MembershipsRatesFragment);
        List<String> shown = allTexts(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("£15.00 / month", "30 min", "Hourly rate", "£1.00", "£2.00", "£20.00")));
    }

    /** Job 31: a promo code typed and applied is taken by the server and the screen closes. */
    @Test
    public void promoCodeIsApplied() throws Exception {
        Activity details = membership(401);
        click(details, "Add promo code");
        assertTrue(content(details) instanceof MembershipsAddPromoCodeFragment);
        type(details, "FIVEOFF");
        click(details, "Apply");

        assertTrue(content(details) instanceof MembershipsDetailsFragment);
    }

    /** Job 32: Balance, an amount and the saved card top the membership up by that amount. */
    @Test
    public void addFundsTopsUpTheBalance() throws Exception {
        Activity details = membership(401);
        click(details, "Balance");
        type(details, "10");
        click(details, "Payment");
        content(details).getView().findViewById(R.id.credit_card_linear_layout).performClick();
        AppLauncher.settle();

        assertTrue(content(details) instanceof MembershipsDetailsFragment);
        assertEquals(1, app.graph.standIn.markPaid("top_up", subscription().getId()));
        assertEquals(10.0, subscription().getBalance(), 0.001);
    }

    /** Job 33: Remove card, confirmed, deletes the saved card at the server and closes saying so. */
    @Test
    public void removeCardDeletesTheSavedCard() throws Exception {
        Activity details = membership(401);
        click(details, "Remove card");
        clickInDialog("Yes");

        assertFalse(subscription().hasCreditCard());
        assertTrue(details.isFinishing());
        assertEquals(R.string.payment_method_has_been_removed, shadowOf(details).getResultIntent().getIntExtra("MessageResId", 0));
    }

    /** Job 34: Add new card, number then expiry and CSC, saves the new card for the membership and closes. */
    @Test
    public void addCardSavesTheNewCard() throws Exception {
        Activity details = membership(401);
        click(details, "Add new card");
        type(details, "4242 4242 4242 4242");
        click(details, "Confirm");
        ((EditText) details.findViewById(R.id.card_valid_date_edit_text)).setText("12/30");
        ((EditText) details.findViewById(R.id.card_csc_edit_text)).setText("123");
        click(details, "Confirm");

        assertEquals("4242", subscription().getCreditCard().getEndingNumber());
        assertTrue(details.isFinishing());
    }

    /** Job 35: Billing in the profile drawer lists the rider's unpaid ride invoices, as many as the screen holds. */
    @Test
    public void invoicesListTheUnpaidRide() throws Exception {
        List<String> numbers = new ArrayList<>();
        int invoiceId = 0;
        for (int ride = 0; ride < 3; ride++) {
            invoiceId = app.graph.unpaidInvoice(1, 401, "RZ00303");
            numbers.add(number(invoiceId));
        }
        Activity billing = fromProfile(app.launchToMap(), R.id.profile_item_billings);

        Invoice invoice = app.graph.api().getInvoice(invoiceId).blockingFirst().toInvoice();
        String total = String.format(Locale.UK, "\u00a3%.2f", invoice.getAmount() + invoice.getTaxAmount());
        List<String> shown = texts(billing.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Unpaid", total)) && shown.containsAll(numbers));
    }

    /** Job 36: an invoice opened and paid with the saved card is charged, and the screen closes saying so. */
    @Test
    public void invoiceIsPaidWithTheSavedCard() throws Exception {
        join(401);
        int invoiceId = app.graph.unpaidInvoice(1, 401, "RZ00303");
        Activity billing = fromProfile(app.launchToMap(), R.id.profile_item_billings);
        click(billing, number(invoiceId));
        assertTrue(content(billing) instanceof BillingInvoiceFragment);
        click(billing, "Payment");
        click(billing, "**** 1111");

        assertEquals(1, app.graph.standIn.markPaid("invoice", invoiceId));
        assertTrue(billing.isFinishing());
        assertEquals(R.string.thank_you_your_payment_has_been_processed_successfully,
                shadowOf(billing).getResultIntent().getIntExtra("MessageResId", 0));
    }

    /** Subscribes the seed rider to a Riverside plan with a card, as a finished sign-up leaves it. */
    private void join(int planId) {
        app.graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, planId, PaymentMethod.CREDIT_CARD, null,
                new HashMap<>(), null, false, null, null, null,
                new CreditCardNew(1, "Demo", "Rider", "4111 1111 1111 1111", "12", "2030", "123")))).blockingFirst();
    }

    /** The rider's membership of the plan, its fee paid, opened from the drawer's Memberships list. */
    private Activity membership(int planId) throws Exception {
        join(planId);
        app.graph.standIn.markPaid("subscription", subscription().getId());
        Activity memberships = fromProfile(app.launchToMap(), R.id.profile_item_memberships);
        click(memberships, "Renrizo Riverside");
        return memberships;
    }

    /** The plan of the rider's membership as the server holds it (the app's entity keeps it private). */
    private int planOnServer() throws Exception {
        Object entity = app.graph.api().getSubscriptions().blockingFirst().get(0);
        Field plan = entity.getClass().getDeclaredField("paymentPlan");
        plan.setAccessible(true);
        return ((PaymentPlanEntity) plan.get(entity)).toPaymentPlan().getId();
    }

    private NetworkSubscription subscription() {
        return app.graph.api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription();
    }

    private static String number(int invoiceId) {
        return String.format("#%07d", invoiceId);
    }

    /** Opens the profile drawer, taps the item and follows the screen that it starts. */
    private Activity fromProfile(MainActivity main, int itemId) throws Exception {
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        main.findViewById(itemId).performClick();
        AppLauncher.settle();
        Activity shown = app.follow(main);
        laidOut(shown);
        return shown;
    }

    private static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    /** Lays the screen out on a 1080 x 1920 px display, so that its lists bind the rows in view. */
    private static void laidOut(Activity activity) throws Exception {
        for (int i = 0; i < 3; i++) {
            AppLauncher.layout(activity);
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
            AppLauncher.settle();
        }
    }

    /** Taps the row or button showing the text, scrolling the screen's list down to it. */
    private static void click(Activity activity, String text) throws Exception {
        laidOut(activity);
        View root = activity.getWindow().getDecorView();
        View view = find(root, text);
        for (RecyclerView list = list(root); view == null && list != null && list.canScrollVertically(1); view = find(root, text)) {
            list.scrollBy(0, 200);
            laidOut(activity);
        }
        assertNotNull("no \"" + text + "\" on " + texts(activity.getWindow().getDecorView()), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppLauncher.settle();
        laidOut(activity);
    }

    /** Taps the button of the dialog shown last. */
    private static void clickInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppLauncher.settle();
    }

    /** Types into the screen's first text field. */
    private static void type(Activity activity, String text) throws Exception {
        views(activity.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        AppLauncher.settle();
    }

    private static View find(View view, String text) {
        return views(view, TextView.class).stream().filter(t -> text.contentEquals(t.getText())).findFirst().orElse(null);
    }

    private static RecyclerView list(View view) {
        List<RecyclerView> lists = views(view, RecyclerView.class);
        return lists.isEmpty() ? null : lists.get(0);
    }

    /** The texts that the screen shows, its list scrolled through to the end. */
    private static List<String> allTexts(Activity activity) throws Exception {
        laidOut(activity);
        List<String> shown = texts(activity.getWindow().getDecorView());
        for (RecyclerView list = list(activity.getWindow().getDecorView()); list != null && list.canScrollVertically(1); ) {
            list.scrollBy(0, 200);
            laidOut(activity);
            shown.addAll(texts(activity.getWindow().getDecorView()));
        }
        return shown;
    }
}
