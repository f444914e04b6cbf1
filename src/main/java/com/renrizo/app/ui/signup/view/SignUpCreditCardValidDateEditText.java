/*
 * Card expiry field that keeps input in MM/YY form, at most five characters, and corrects
 * impossible months and past years while the user types. beforeTextChanged and onTextChanged
 * compare lengths to decide whether an edit added characters, and only such edits are reformatted.
 * afterTextChanged removes the watcher and calls formatDate. That rebuilds the text from getMonth
 * and getYearAbv after validateMonth and validateYear have padded or trimmed them, and the
 * callback fires once the text is five characters long. getMonth and getYearAbv split the text at
 * the slash, or after the first two characters when no slash is present.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.util.ScreenTracker;

import com.renrizo.app.ui.view.EditTextSignUp;

import java.util.Calendar;

public class SignUpCreditCardValidDateEditText extends EditTextSignUp {

    private DateCompleteCallback callback;
    private int previousLength = 0;
    private boolean isTyping = true;

    public interface DateCompleteCallback {
        void onDateComplete();
    }

    public SignUpCreditCardValidDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setType(1);
        InputFilter[] filter = new InputFilter[1];
        // Five characters hold two month digits, the slash, and two year digits.
        filter[0] = new InputFilter.LengthFilter(5);
        setFilters(filter);
        addTextChangedListener(this);
    }

    private boolean bothPartsFilled(CharSequence formattedMonth, CharSequence formattedYearAbv) {
        return formattedMonth.length() == 2 && formattedYearAbv.length() == 2;
    }

    private CharSequence firstDigit(String input) {
        if(input != null && input.length() > 0) {
            return input.subSequence(0, 1);
        } else {
            return "";
        }
    }

    private void formatDate(Editable s) {
        CharSequence formattedMonth = validateMonth(getMonth());
        CharSequence formattedYearAbv = validateYear(getYearAbv());

        // When both parts have two digits, the text is left as it is. Otherwise the slash is added
        // once the month is complete or a year part exists: typing 3 becomes 03/ and 12 becomes
        // 12/, while a lone 1 stays 1.
        if (!bothPartsFilled(formattedMonth, formattedYearAbv)) {
            if (formattedMonth.length() == 2 || !TextUtils.isEmpty(formattedYearAbv)) {
                ScreenTracker.setTextSafely(s, formattedMonth + "/" + formattedYearAbv);
            } else {
                ScreenTracker.setTextSafely(s, formattedMonth);
            }
        }

        // Whenever the month is complete, the cursor moves to the end so it lands after an added
        // slash.
        if(formattedMonth.length() == 2)
            setSelection(s.length());
    }

    private CharSequence validateMonth(String month){
        CharSequence formattedMonth = month;
        if(TextUtils.isEmpty(month)) return "";

        // The first digit is read from the whole text, which is the month's first digit because
        // the month always leads.
        int firstNumber = Integer.parseInt(getText().subSequence(0, 1).toString());
        if(isTyping && month.length() == 1) {
            if (firstNumber > 1) { //first month digit  can be only 0 or 1, 0 when single
                // For example, typing 3 gives 03, because no month starts with a digit above 1.
                formattedMonth = "0" + month;
            }
        } else if (isTyping && length() == 2) {
            int secondNumber = Integer.parseInt(getText().subSequence(1,2).toString());
            if(firstNumber == 1 && (secondNumber > 2) || (firstNumber == 0 && secondNumber == 0)) {
                formattedMonth = firstDigit(month);
            }
        }
        return formattedMonth;
    }

    // drops the last typed year digit when the date would already be past
    private CharSequence validateYear(String year) {
        CharSequence formattedYearAbv = year;
        if (isTyping && year.length() == 1) {
            // Takes the third character of the four-digit year, which is the tens digit. A first
            // year digit below it is dropped.
            int currentDecade = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2, 3));

            if (Integer.parseInt(year.substring(0, 1)) < currentDecade) {
                formattedYearAbv = firstDigit("");
            }
        }
        else if (isTyping && year.length() == 2) {
            // Calendar.MONTH is zero-based, hence the +1. The year is compared as its two-digit
            // form, the current year minus 2000.
            int currentMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1);
            int currentYearAbv = (Calendar.getInstance().get(Calendar.YEAR) - 2000);
            int enteredYearAbv = Integer.parseInt(year);

            if(!TextUtils.isEmpty(this.getMonth())) {
                int enteredMonth = Integer.parseInt(this.getMonth());
                if(enteredYearAbv < currentYearAbv || (enteredMonth < currentMonth && enteredYearAbv == currentYearAbv)) {
                    formattedYearAbv = firstDigit(year);
                }
            } else {
                // Without a month part, only the year is compared. An entry in the current year is
                // kept.
                if(enteredYearAbv < currentYearAbv) {
                    formattedYearAbv = firstDigit(year);
                }
            }
        }

        return formattedYearAbv;
    }

    @Override
    public boolean isValid() {
        // Valid depends only on reaching five characters. The range checks run while typing, not
        // here.
        return getText().toString().length() == 5;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deletions skip both reformatting and the completion callback.
        if(isTyping) {
            // The watcher is removed so that rewriting the text inside formatDate does not
            // re-enter afterTextChanged.
            removeTextChangedListener(this);
            formatDate(s);
            addTextChangedListener(this);

            if (callback != null && isValid()) callback.onDateComplete();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = length();
    }

    public String getMonth() {
        String result;
        String date = getText().toString();
        int position = date.indexOf("/");
        if (position != -1) {
            result = date.substring(0, position);
        } else {
            // Without a slash, the month is the first two characters, or the whole text if it is
            // shorter.
            result = (date.length() > 2) ? date.substring(0, 2) : date;
        }
        return result;
    }

    public String getYear() {
        // Prefixes the two-digit year with 20. With no year part, the result is just 20.
        return "20" + getYearAbv();
    }

    public String getYearAbv() {
        String result;
        String date = getText().toString();
        int position = date.indexOf("/");
        // Without a slash, characters after the first two count as the year. Empty when nothing
        // follows, as in "12/".
        if ((position != -1) && (position + 1 < length())) {
            result = date.substring(position + 1);
        } else if (position == -1 && date.length() > 2) {
            result = date.substring(2);
        } else {
            result = "";
        }
        return result;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentLength = length();
        int direction = currentLength - previousLength;
        // A replacement that keeps the length unchanged counts as not typing.
        isTyping = direction > 0;
    }

    public void setCallback(DateCompleteCallback callback) {
        this.callback = callback;
    }

}
