/*
 * Sign-up form field that opens a date picker on tap instead of taking typed input. It displays
 * the picked date as month/day/year and reports it as year-month-day. Its hint is the field name,
 * with an asterisk when required. After each value change its state switches between normal and
 * error, depending on whether a required value is missing. A listener set through setListener
 * hears about dates picked in the dialog.
 */
package app.signup.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.renrizo.app.ui.view.EditTextSignUp;

import app.network4.CustomField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateField extends EditTextSignUp implements SignUpField, View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    private CustomField fieldModel;
    /**
     * Format of the text shown in the field. getValue parses with this format and re-formats with
     * storageFormat.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat storageFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OnChangeListener listener;

    public DateField(Context context, CustomField fieldModel) {
        super(context);
        this.fieldModel = fieldModel;
        applyField(fieldModel);
        refreshState();
    }

    private void applyField(CustomField fieldModel) {
        // Not focusable, so no keyboard opens and the text changes only through setValue, mostly
        // from the picker.
        setFocusable(false);
        setClickable(true);

        String fieldName = fieldModel.getName();

        setHint(fieldModel.isRequired() ? fieldName + "*" : fieldName);

        setOnClickListener(this);
    }

    private void refreshState() {
        // 1 is the normal state, 3 the error state
        setState(isValid() ? 1 : 3);
    }

    @Override
    public boolean isValid() {
        if (fieldModel == null) return true;

        String value = getText().toString();
        // Only emptiness is checked. An optional field is always valid, and a required one is
        // valid with any non-empty text.
        return !(fieldModel.isRequired() && value.length() <= 0);
    }

    @Override
    public String getKey() {
        return fieldModel.getKey();
    }

    @Override
    public String getValue() {
        try {
            // Text shown in month/day/year order comes back in year-month-day order. Empty or
            // unparsable text is logged and gives an empty string.
            Date date = displayFormat.parse(getText().toString());
            return storageFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date each time, not on the date already in the field.
        new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so it is set without adjustment.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setValue(displayFormat.format(calendar.getTime()));
        // Only picked dates notify the listener; calling setValue directly does not.
        if (listener != null) {
            listener.onValueChanged();
        }
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setValue(String value) {
        setText(value);
        refreshState();
    }

    public interface OnChangeListener {
        void onValueChanged();
    }
}
