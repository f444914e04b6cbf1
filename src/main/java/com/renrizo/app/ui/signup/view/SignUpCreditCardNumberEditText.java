/*
 * Card number field that detects the card type from the typed text, groups digits with spaces as
 * the user types, and reports validity. On each edit, afterTextChanged first updates the card type
 * and length limit. It then rewrites the text in grouped form with the watcher removed, moves the
 * cursor over a space next to it, and tells the callback whether the number is valid.
 * beforeTextChanged and onTextChanged compare lengths to tell typing from deleting, and
 * adjustCursor uses that result. maxLength doubles as the formatting mode: 19 characters for
 * groups of four, or 17 for the 4-6-5 layout used for American Express.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import app.payment2.CreditCard;

import com.renrizo.app.ui.view.EditTextSignUp;

import card.CardNumberUtils;

public class SignUpCreditCardNumberEditText extends EditTextSignUp {

    private CreditCard.CardType cardType;
    /**
     * Also selects the grouping in applyFormatting. setCardType only ever assigns 19 or 17.
     */
    private int maxLength = 19;
    private boolean isTypingForward = true;
    private int previousLength = 0;
    private InputFilter[] lengthFilters = new InputFilter[1];
    private CardInputCallback callback;

    public interface CardInputCallback {
        void onCardTypeChanged(CreditCard.CardType type);
        void onCardValid();
        void onCardInvalid();
    }

    public SignUpCreditCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        setType(1);
        addTextChangedListener(this);
    }

    @Override
    public boolean isValid() {
        try {
            // An exception from parsing or checking counts as invalid instead of propagating to
            // the caller.
            return CardNumberUtils.isValidNumber(CardNumberUtils.parseNumber(getText().toString()));
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getValidCardNumber() {
        String cardNumber = null;
        if (isValid()) {
            // Returns the parsed number as a string without spaces, or null while the text is not
            // valid.
            cardNumber = CardNumberUtils.parseNumber(getText().toString()) + "";
        }

        return cardNumber;
    }

    private boolean isSpaceBeforeCursor(int start, int cursorPosition, Editable text) {
        // Looks at the character just left of the cursor, or uses an empty string at position 0.
        // The result is true only when the cursor is still where the edit started and that
        // character is a space.
        String before = cursorPosition > 0 ? text.toString().substring(cursorPosition - 1, cursorPosition) : "";
        return start == cursorPosition && " ".equals(before);
    }

    private void adjustCursor(Editable formattedCard, int start, boolean spaceAdded) {
        // The cursor position is read after formatting, while start is the position from before
        // it. Example: typing 5 after 1234 gives 1234 5. If the cursor is still at 5, it sits just
        // after the space, so it moves to 6 when typing and back to 4 when deleting.
        int position = getSelectionEnd();
        if (spaceAdded) {
            setSelection(position + 1);
        } else if (isSpaceBeforeCursor(start, position, formattedCard)){
            if (isTypingForward) {
                setSelection(position + 1);
            } else {
                setSelection(position - 1);
            }
        }
    }

    // spaces after the 4th and the 10th digit
    private String formatAmex(String input) {
        StringBuilder formatted = new StringBuilder();
        int length = input.length();
        for (int i = 1; i <= length; i++) {
            formatted.append(input.charAt(i - 1));
            // The i != length check keeps a space from trailing the last digit. For example, 12345
            // becomes 1234 5, and 15 digits become groups of 4, 6 and 5.
            if ((i == 4 || i == 10) && i != length) {
                formatted.append(" ");
            }
        }
        return formatted.toString();
    }

    // a space after every fourth digit, up to the 16th
    private String formatDefault(String input) {
        StringBuilder formatted = new StringBuilder();
        int length = input.length();
        for (int i = 1; i <= length; i++) {
            formatted.append(input.charAt(i - 1));
            // No space is added after the 16th digit or after the final digit. Sixteen digits
            // therefore fill exactly 19 characters.
            if (i % 4 == 0 && i < 16 && i != length) {
                formatted.append(" ");
            }
        }
        return formatted.toString();
    }

    private void reformat(Editable s) {
        // The watcher is removed while the text is rewritten, because setting the formatted text
        // would otherwise re-enter afterTextChanged. The cursor position is captured before
        // formatting for adjustCursor.
        removeTextChangedListener(this);
        int position = getSelectionEnd();
        boolean isSpaceAdded = applyFormatting(s);
        adjustCursor(s, position, isSpaceAdded);
        addTextChangedListener(this);
    }

    private boolean applyFormatting(Editable s) {
        String number = s.toString();
        // Formatting is rebuilt from the digits alone each time, so spaces typed or left in wrong
        // places are normalised.
        String onlyNumber = CardNumberUtils.stripFormatting(number);
        String formattedNumber = null;

        // maxLength is only ever 19 or 17, so one of these branches always sets formattedNumber.
        if (maxLength == 19) {
            formattedNumber = formatDefault(onlyNumber);
        } else if (maxLength == 17) {
            formattedNumber = formatAmex(onlyNumber);
        }
        setFormattedText(formattedNumber);
        return wasSpaceInserted(formattedNumber, number);
    }

    private boolean wasSpaceInserted(String newText, String oldTxt) {
        // True only when the formatted text is exactly one character shorter than the edited text,
        // and the edited text's second-to-last character is a space.
        return newText.length() + 1 == oldTxt.length() &&
                oldTxt.length() > 2 &&
                oldTxt.substring(oldTxt.length()-2, oldTxt.length()-1).equals(" ");
    }

    private void notifyCallback() {
        if(callback == null) return;

        if (isValid()) {
            callback.onCardValid();
        } else {
            callback.onCardInvalid();
        }
    }
    private void setCardType(String number) {
        CreditCard.CardType type = CardNumberUtils.getCardType(number);
        // Returns early when the type is unchanged, so the callback and length filter change only
        // when the type does. The first call always proceeds because cardType starts out null.
        if (cardType != null && cardType == type) return;

        cardType = type;
        if (callback != null) {
            callback.onCardTypeChanged(type);
        }

        // American Express gets 17 characters (15 digits and 2 spaces). Every other type gets 19
        // (16 digits and 3 spaces).
        int length = type == CreditCard.CardType.AMERICAN_EXPRESS ? 17 : 19;
        maxLength = length;
        lengthFilters[0] = new InputFilter.LengthFilter(length);
        setFilters(lengthFilters);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString();
        // The type is set first because it sets maxLength, which reformat uses to choose the
        // grouping. Validity is then reported on the reformatted text.
        setCardType(number);
        reformat(s);
        notifyCallback();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentLength = length();
        int direction = currentLength - previousLength;
        // A replacement that keeps the length unchanged counts as not typing forward.
        isTypingForward = direction > 0;
    }

    public void setCallback(CardInputCallback callback) {
        this.callback = callback;
    }
}
