/*
 * Enables or disables a Button and switches its background to match. The button is enabled only
 * when its condition holds and no load is running. An enabled button gets the default drawable; a
 * disabled one gets the disabled background colour.
 */
package ui2;

import android.widget.Button;

import com.renrizo.app.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.TextValidator;

public final class ButtonStateKt {

   public static final void setButtonState(
      Button button,
      boolean shouldEnable,
      boolean isLoading
   ) {
      Intrinsics.checkNotNullParameter(button, "button");
      // shouldEnable true with isLoading true still disables the button.
      boolean enable = shouldEnable && !isLoading;
      button.setEnabled(enable);
      if (enable) {
         button.setBackgroundResource(R.drawable.btn_default);
      } else {
         /** @noinspection deprecation*/
         button.setBackgroundColor(
               button.getResources().getColor(
                     R.color.default_button_disabled_background
               )
         );
      }
   }

   /**
    * Same enable and background logic, with the condition being that both email and message match
    * their patterns.
    */
   public static final void setEmailButtonState(
      Button button,
      String email,
      String regexEmail,
      String message,
      String messagePattern,
      boolean isLoading) {
      Intrinsics.checkNotNullParameter(button, "button");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(messagePattern, "messagePattern");
      // Both texts must pass TextValidator.matches against their own pattern, and no load may be
      // running.
      boolean enable = TextValidator.matches(email, regexEmail) && TextValidator.matches(message, messagePattern) &&
            !isLoading;
      button.setEnabled(enable);
      if (enable) {
         button.setBackgroundResource(R.drawable.btn_default);
      } else {
         button.setBackgroundColor(
               button.getResources().getColor(
                     R.color.default_button_disabled_background
               )
         );
      }
   }
}
