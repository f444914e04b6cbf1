/*
 * A text view for a single PIN slot. On construction it takes its size, font, colour and padding
 * from resources. It shows '*' when selected and '-' otherwise.
 */
package com.renrizo.app.ui.signup.pin;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrizo.app.R;

import androidx.core.content.res.ResourcesCompat;

public class SignUpPinItemTextView extends AppCompatTextView {

  public SignUpPinItemTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    applyTextSize();
    applyTypeface();
    applyTextColor();
    // Called here so every slot starts out showing '-'.
    setSelected(false);
    applyPadding();
  }

  private void applyPadding() {
    int padding = (int) getResources().getDimension(R.dimen.sign_up_pin_input_padding);
    setPadding(padding, 0, padding, 0);
  }

  private void applyTextColor() {
    setTextColor(getResources().getColor(R.color.default_text));
  }

  private void applyTypeface() {
    // If the font cannot be loaded, the stack trace is printed and the default typeface stays.
    try {
      Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_sign_up_pin_item);
      setTypeface(typeface);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void applyTextSize() {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sign_up_pin_input_text));
  }

  public void setValue(String value) {
    setText(value);
  }

  /**
   * Replaces the text instead of changing the view's selected state: true shows '*' and false
   * shows '-', so the slot shows a mask rather than the typed digit.
   */
  @Override
  public void setSelected(boolean selected) {
    String selectedValue = selected ? "*" : "-";
    setText(selectedValue);
  }
}
