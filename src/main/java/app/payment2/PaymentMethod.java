/*
 * Names the supported ways of paying, each tied to a fixed integer code. The Companion converts a
 * code back to its constant, and codes that match nothing give UNKNOWN.
 */
package app.payment2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PaymentMethod {
   UNKNOWN(-1),
   CREDIT_CARD(1),
   FAST_TRANSFER(2),
   CASH(3);

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final int value;

    private PaymentMethod(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

       public Companion(DefaultConstructorMarker  $constructor_marker) {
         this();
        }

        // Returns the payment method with the given value, or UNKNOWN when none matches.
        public final PaymentMethod fromValue(int value) {
            PaymentMethod[] methods;
            int count = (methods = PaymentMethod.values()).length;

            PaymentMethod temp2 = null;
            int i = 0;
            // Linear search in declaration order; fromValue(2) returns FAST_TRANSFER, while
            // fromValue(0) finds no match and yields UNKNOWN.
            while(i <count) {

                PaymentMethod temp = methods[i];

                if (temp.getValue() == value) {
                    temp2 = temp;
                    break;
                }
                i++;
            }

            return temp2 != null ? temp2 : PaymentMethod.UNKNOWN;
        }
    }
}
