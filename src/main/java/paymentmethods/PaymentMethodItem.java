/*
 * One row of the payment methods list: a type code that the adapter uses as its view type, plus
 * the card for saved-card rows.
 */
package paymentmethods;

import app.payment2.CreditCard;

public class PaymentMethodItem {
   private int type;
   private CreditCard paymentMethod;

   public PaymentMethodItem(CreditCard paymentMethod) {
      // type 0 marks a saved card
      this.type = 0;
      this.paymentMethod = paymentMethod;
   }

   /**
    * Used for option rows. paymentMethod stays null, so getPaymentMethod returns null for them.
    */
   public PaymentMethodItem(int type) {
      this.type = type;
   }

   public CreditCard getPaymentMethod() {
      return paymentMethod;
   }

   public int getType() {
      return type;
   }
}
