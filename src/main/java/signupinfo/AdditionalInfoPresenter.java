package signupinfo;

import app.network4.CustomField;
import app.network4.Network;
import app.payment.PaymentPlan;
import app.signup.view.SignUpField;
import app.ui.widget.ValueInputView;
import app.util.AccountProvider;

import mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the additional info step from the network's custom fields that apply to the chosen
 * plan, and from the plan's RFID card request, then stores what the user entered in
 * AccountProvider.
 */
public class AdditionalInfoPresenter extends BasePresenter<AdditionalInfoView> {

    private AccountProvider state;

    public AdditionalInfoPresenter(AccountProvider state) {
        this.state = state;
    }

    /**
     * Adds one input per custom field of the chosen plan, in the network's order. Select fields get
     * a drop-down, date fields a date picker and all other types a text field.
     */
    public void start() {
        Network network = state.getNetwork();
        PaymentPlan plan = state.getPaymentPlan();
        if (network == null || plan == null) {
            return;
        }

        for (CustomField field : network.getDetails().getCustomFields()) {
            if (!field.getPaymentPlanIds().contains(plan.getId())) {
                continue;
            }
            switch (field.getType()) {
                case SELECT:
                    view.addSpinnerField(field);
                    break;
                case DATE:
                    view.addChoiceField(field);
                    break;
                default:
                    view.addTextField(field);
                    break;
            }
        }

        if (plan.requiresAdditionalInfo()) {
            view.addCustomField();
        }
    }

    /**
     * Puts back the values entered before, e.g. when the user returns to this step, then checks
     * the fields.
     */
    public void initFields(List<SignUpField> fields) {
        Map<String, String> values = state.getCustomFields();
        if (values != null) {
            for (SignUpField field : fields) {
                String value = values.get(field.getKey());
                if (value != null) {
                    view.setFieldValue(field, value);
                }
            }
        }

        String rfidCardNumber = state.getRfidCardNumber();
        if (rfidCardNumber != null) {
            view.setCustomFieldValue(rfidCardNumber);
        }

        view.onValidate();
    }

    /**
     * The button shows only while every field is valid, i.e. no required field is empty.
     */
    public void validateFields(List<SignUpField> fields) {
        view.setButtonVisible(allValid(fields));
    }

    /**
     * Stores the field values by key and the RFID card number, then moves on. Nothing is stored
     * while a field is invalid. rfidField is null when the plan does not collect a card number.
     */
    public void submit(List<SignUpField> fields, ValueInputView rfidField) {
        if (!allValid(fields)) {
            view.setButtonVisible(false);
            return;
        }

        HashMap<String, String> values = new HashMap<>();
        for (SignUpField field : fields) {
            values.put(field.getKey(), field.getValue());
        }
        state.setCustomFieldValues(values);
        state.setRfidCardNumber(rfidField != null ? rfidField.getValue() : null);

        view.showEmptyState();
    }

    private boolean allValid(List<SignUpField> fields) {
        for (SignUpField field : fields) {
            if (!field.isValid()) {
                return false;
            }
        }
        return true;
    }
}
