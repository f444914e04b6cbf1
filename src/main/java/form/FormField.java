package form;

/**
 * The fields of the sign-up and payment forms that a server error can point at.
 */
public final class FormField {
    public static final int GENERAL = 0;
    public static final int EMAIL = 1;
    public static final int PHONE_NUMBER = 2;
    public static final int PASSWORD = 3;
    public static final int PIN_CODE = 4;
    public static final int PROMO_CODE = 5;
    public static final int PAYMENT = 6;
    public static final int CARD = 7;
    public static final int CUSTOM_FIELDS = 8;
    public static final int RFID_CARD_NUMBER = 9;
    public static final int AMOUNT = 10;

    private FormField() {
    }
}
