package form;

import com.renrizo.app.R;

/**
 * The fields of the forms that a server error can point at. Each is the string resource of the
 * field's label, which ErrorHelper puts before the server's message; ACCOUNT and
 * PASSWORD_FORBIDDEN are messages of their own, shown when the server gives none.
 */
public final class FormField {
    public static final int GENERAL = R.string.error;
    public static final int EMAIL = R.string.field_email;
    public static final int PHONE_NUMBER = R.string.field_phone_number;
    public static final int PASSWORD = R.string.password;
    public static final int PIN_CODE = R.string.field_pin_code;
    public static final int PROMO_CODE = R.string.promo_code;
    public static final int PAYMENT = R.string.payment;
    public static final int CARD = R.string.credit_card;
    public static final int CUSTOM_FIELDS = R.string.field_custom_fields;
    public static final int RFID_CARD_NUMBER = R.string.access_card;
    public static final int AMOUNT = R.string.field_amount;
    public static final int FIRST_NAME = R.string.field_first_name;
    public static final int LAST_NAME = R.string.field_last_name;
    public static final int ACCOUNT = R.string.wrong_email_or_password;
    public static final int ACCOUNT_PIN_CODE = R.string.field_account_pin_code;
    public static final int LOCALE = R.string.field_language;
    public static final int PASSWORD_FORBIDDEN = R.string.field_password_forbidden;

    private FormField() {
    }
}
