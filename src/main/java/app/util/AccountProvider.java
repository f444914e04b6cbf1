package app.util;

import app.data.local.SessionRepository;
import app.model.User;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment.PaymentPlan;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionReactivate;
import app.subscription.SubscriptionSignUp;
import app.subscription.SubscriptionUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import promo.PromoCode;
import sso.SsoData;

/**
 * What the user has chosen and entered so far in one sign-up or membership change, shared by the
 * step presenters, and the requests built from it. The sign-up type is 1 for a new account, 2 for
 * joining another network, 3 for resubscribing, 4 for changing plan and 5 for reactivating. The
 * signed-in user comes from the SessionRepository.
 */
public class AccountProvider {

    private final SessionRepository session;
    private User user;

    private int signUpType;
    private Network network;
    private PaymentPlan paymentPlan;
    private Integer currentPlanId;
    private PaymentPlan currentPlan;
    private HashMap<String, String> customFields;
    private String language;
    private boolean active;

    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String phoneNumber;
    private String pinCode;
    private String rfidCardNumber;
    private String ssoToken;
    private boolean ssoSignedUp;

    private PaymentMethod paymentMethod;
    private List<CreditCard> creditCards;
    private Integer selectedCardId;
    private String cardNumber;
    private String cardMonth;
    private String cardYear;
    private String cardVerificationCode;

    private Double selectedPrefillAmount;
    private PromoCode promoCode;
    private Boolean pendingRenewal;
    private NetworkSubscription.SubscriptionState subscriptionState;

    public AccountProvider(SessionRepository session) {
        this.session = session;
        this.user = session.getLoggedUser();
    }

    /**
     * Forgets everything chosen and entered, as before a new sign-up.
     */
    public void clear() {
        signUpType = 0;
        network = null;
        paymentPlan = null;
        currentPlanId = null;
        currentPlan = null;
        customFields = null;
        language = null;
        active = false;
        firstName = null;
        lastName = null;
        email = null;
        password = null;
        phoneNumber = null;
        pinCode = null;
        rfidCardNumber = null;
        ssoToken = null;
        ssoSignedUp = false;
        creditCards = null;
        selectedPrefillAmount = null;
        promoCode = null;
        resetSubscription();
        resetPayment();
        refresh();
    }

    /**
     * Reads the signed-in user again from the session, e.g. after a login during the flow.
     */
    public void refresh() {
        user = session.getLoggedUser();
    }

    /** Same as {@link #refresh()}. */
    public void reload() {
        refresh();
    }

    // Sign-up type

    public void setSignUpType(int signUpType) {
        this.signUpType = signUpType;
    }

    /** Same as {@link #setSignUpType(int)}. */
    public void setState(int signUpType) {
        this.signUpType = signUpType;
    }

    public int getSubscriptionAction() {
        return signUpType;
    }

    /** The sign-up type; see {@link #getSubscriptionAction()}. */
    public int getState() {
        return signUpType;
    }

    /** The sign-up type; see {@link #getSubscriptionAction()}. */
    public int getCheckoutStep() {
        return signUpType;
    }

    /** The sign-up type; see {@link #getSubscriptionAction()}. */
    public int getStatus() {
        return signUpType;
    }

    /** The sign-up type; see {@link #getSubscriptionAction()}. */
    public int getSignUpStep() {
        return signUpType;
    }

    // Network and plan

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    /** The chosen plan; same as {@link #getPaymentPlan()}. */
    public PaymentPlan getSelectedPlan() {
        return paymentPlan;
    }

    /** The chosen plan, whose payment methods the payment options offer. */
    public PaymentPlan getPaymentSettings() {
        return paymentPlan;
    }

    public void setSelectedPlan(PaymentPlan plan) {
        this.paymentPlan = plan;
    }

    /**
     * Chooses the network's own plan when it has this id, as a reactivation does; set the network
     * first.
     */
    public void setPaymentPlanId(int paymentPlanId) {
        PaymentPlan networkPlan = network != null ? network.getDetails().getPaymentPlan() : null;
        paymentPlan = networkPlan != null && networkPlan.getId() == paymentPlanId ? networkPlan : null;
    }

    /**
     * The id of the chosen plan, which the email and password checks send.
     */
    public int getUserId() {
        return paymentPlan.getId();
    }

    /** Same as {@link #getUserId()}. */
    public int getPostId() {
        return paymentPlan.getId();
    }

    /** The id of the plan a plan change starts from; null outside a plan change. */
    public Integer getCurrentPlanId() {
        return currentPlanId;
    }

    /** The plan a plan change starts from, as found among the network's plans. */
    public void setCurrentPlan(PaymentPlan plan) {
        this.currentPlan = plan;
    }

    /** The plan a plan change starts from; null until plan selection has found it. */
    public PaymentPlan getPendingPlan() {
        return currentPlan;
    }

    /**
     * Keeps the plan a plan change starts from and the membership's custom fields, which the
     * change sends again. Values are sent as text.
     */
    public void setCustomFields(int currentPlanId, HashMap<String, Object> customFields) {
        this.currentPlanId = currentPlanId;
        if (customFields == null) {
            this.customFields = null;
            return;
        }
        HashMap<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Object> entry : customFields.entrySet()) {
            fields.put(entry.getKey(), entry.getValue() != null ? String.valueOf(entry.getValue()) : null);
        }
        this.customFields = fields;
    }

    /** The values entered for the network's custom fields, by field key; null while none are. */
    public Map<String, String> getCustomFields() {
        return customFields;
    }

    /** Keeps the values entered for the network's custom fields, by field key. */
    public void setCustomFieldValues(Map<String, String> values) {
        this.customFields = values != null ? new HashMap<>(values) : null;
    }

    /** The locale code the new account gets, e.g. "en". */
    public void setLanguage(String language) {
        this.language = language;
    }

    /** Set while plan selection shows its plans; cleared when a network is picked from the list. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Same as {@link #setActive(boolean)}. */
    public void setLoading(boolean active) {
        this.active = active;
    }

    // User details

    public void setUserName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setUserEmail(String email) {
        this.email = email;
    }

    /** The email entered on the email step. */
    public String getAccountId() {
        return email;
    }

    /** Same as {@link #setUserEmail(String)}. */
    public void setAccountId(String email) {
        this.email = email;
    }

    /** The password entered on the password step; null clears it. */
    public void setCommentDraft(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getRfidCardNumber() {
        return rfidCardNumber;
    }

    public void setRfidCardNumber(String rfidCardNumber) {
        this.rfidCardNumber = rfidCardNumber;
    }

    /** True when the signed-in user already has a phone number. */
    public boolean hasPhone() {
        return user != null && user.getPhoneNumber() != null && user.getPhoneNumber().length() > 0;
    }

    // SSO

    /**
     * Takes the names, email and registration token of an SSO login that found no account. A null
     * value changes nothing.
     */
    public void setSsoData(SsoData ssoData) {
        if (ssoData == null) {
            return;
        }
        firstName = ssoData.getFirstName();
        lastName = ssoData.getLastName();
        email = ssoData.getEmail();
        ssoToken = ssoData.getRegistrationToken();
        ssoSignedUp = false;
    }

    /**
     * The token of the SSO login in this flow: the registration token, or the OAuth token when
     * the user already had an account.
     */
    public String getToken() {
        return ssoToken;
    }

    public void setToken(String token) {
        this.ssoToken = token;
    }

    /** Same as {@link #getToken()}; null while no SSO login took place. */
    public String getSsoId() {
        return ssoToken;
    }

    /** True when the SSO login found an existing account, so there is nothing to sign up. */
    public void setPaymentDetailsAdded(boolean ssoSignedUp) {
        this.ssoSignedUp = ssoSignedUp;
    }

    public boolean hasSsoLogin() {
        return ssoSignedUp;
    }

    // Payment

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /** Same as {@link #setPaymentMethod(PaymentMethod)}. */
    public void selectPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void clearPaymentMethod() {
        paymentMethod = null;
    }

    /** The signed-in user's saved cards; null forgets them. */
    public void setCreditCards(List<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    /** The saved cards; empty while none are loaded. */
    public List<CreditCard> getCreditCards() {
        return creditCards != null ? creditCards : new ArrayList<>();
    }

    /** True when the signed-in user has a saved card to pay with. */
    public boolean hasPaymentMethod() {
        return creditCards != null && !creditCards.isEmpty();
    }

    /** Pays with the saved card with this id. */
    public void selectCard(int creditCardId) {
        this.selectedCardId = creditCardId;
    }

    public void clearSelectedCard() {
        selectedCardId = null;
    }

    /** True when a saved card is chosen, so no card needs entering. */
    public boolean hasCreditCard() {
        return selectedCardId != null;
    }

    /** True when the chosen payment method needs no card entry, e.g. fast transfer. */
    public boolean shouldShowConfirmation() {
        return paymentMethod != null && paymentMethod != PaymentMethod.CREDIT_CARD;
    }

    /** The number of the new card, as entered on the card number step. */
    public void setTagId(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void clearTagId() {
        cardNumber = null;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /** The expiry month and year and the verification code of the new card. */
    public void saveCard(String month, String year, String verificationCode) {
        this.cardMonth = month;
        this.cardYear = year;
        this.cardVerificationCode = verificationCode;
    }

    // Amounts and renewal

    /** The amount chosen to prefill a pay-as-you-go account with; null when none is. */
    public Double getSelectedPrefillAmount() {
        return selectedPrefillAmount;
    }

    public void setSelectedPrefillAmount(Double amount) {
        this.selectedPrefillAmount = amount;
    }

    /** Same as {@link #getSelectedPrefillAmount()}. */
    public Double getPrice() {
        return selectedPrefillAmount;
    }

    /** Same as {@link #getSelectedPrefillAmount()}. */
    public Double getPrepaidCredit() {
        return selectedPrefillAmount;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    /** The auto renewal the user chose; null while none is set up. */
    public Boolean getPendingRenewal() {
        return pendingRenewal;
    }

    public void setPendingRenewal(Boolean pendingRenewal) {
        this.pendingRenewal = pendingRenewal;
    }

    /** True when the user's membership in the network already renews itself. */
    public boolean isRenewalPending() {
        NetworkSubscription subscription = network != null ? network.getSubscription() : null;
        return subscription != null && subscription.isAutoRenewal();
    }

    // Result

    /** The membership state the submitted request returned. */
    public void setSubscriptionState(NetworkSubscription.SubscriptionState subscriptionState) {
        this.subscriptionState = subscriptionState;
    }

    /** True when the submitted membership waits for a payment on the payment provider's page. */
    public boolean requiresPaymentRedirect() {
        return subscriptionState == NetworkSubscription.SubscriptionState.PENDING;
    }

    public void resetSubscription() {
        subscriptionState = null;
        pendingRenewal = null;
    }

    public void resetPlan() {
        selectedPrefillAmount = null;
    }

    public void resetPayment() {
        paymentMethod = null;
        selectedCardId = null;
        cardNumber = null;
        cardMonth = null;
        cardYear = null;
        cardVerificationCode = null;
    }

    // Requests

    /**
     * The new account with its first membership (type 1). An SSO login that found an account sends
     * no registration token.
     */
    public SubscriptionSignUp getRegistration() {
        return new SubscriptionSignUp(network.getNetworkId(), firstName, lastName, email, pinCode,
                phoneNumber, password, language, rfidCardNumber, ssoSignedUp ? null : ssoToken,
                paymentPlan.getId(), paymentMethod, selectedPrefillAmount, customFields, promoCode,
                pendingRenewal, getNewCard());
    }

    /**
     * The membership to add, resume or change for the signed-in user (types 2 to 4), paid with the
     * chosen saved card or the new one.
     */
    public SubscriptionUpdate getSubscriptionUpdate() {
        return new SubscriptionUpdate(network.getNetworkId(),
                paymentPlan != null ? paymentPlan.getId() : null, paymentMethod,
                selectedPrefillAmount, customFields, promoCode, pendingRenewal, selectedCardId,
                phoneNumber, rfidCardNumber, getNewCard());
    }

    /** The lapsed membership to take up again (type 5). */
    public SubscriptionReactivate getReactivation() {
        return new SubscriptionReactivate(network.getNetworkId(), promoCode, paymentMethod);
    }

    /**
     * The card entered in this flow, held in the entered names or else the signed-in user's; null
     * when no card number was entered.
     */
    private CreditCardNew getNewCard() {
        if (cardNumber == null) {
            return null;
        }
        String holderFirstName = firstName != null || user == null ? firstName : user.getFirstName();
        String holderLastName = lastName != null || user == null ? lastName : user.getLastName();
        return new CreditCardNew(network.getNetworkId(), holderFirstName, holderLastName, cardNumber,
                cardMonth, cardYear, cardVerificationCode);
    }
}
