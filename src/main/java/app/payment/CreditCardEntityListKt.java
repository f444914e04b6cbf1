/*
 * Converts a list of server card records into CreditCards, one per entry and in the same order,
 * through each entity's toCreditCard.
 */
package app.payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.payment2.CreditCard;

public final class CreditCardEntityListKt {
    public static final List<CreditCard> toCreditCards(List<CreditCardEntity> list) {
        // Presized to the input; a null list or a null element throws NullPointerException.
        ArrayList<CreditCard> creditCards = new ArrayList<>(list.size());
        Iterator<CreditCardEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            creditCards.add(iterator.next().toCreditCard());
        }
        return creditCards;
    }
}
