/*
 * Maps a credit card type to the drawable shown for it, with a generic card drawable for any type
 * not listed.
 */
package app.card;

import androidx.annotation.DrawableRes;

import com.renrizo.app.R;

import kotlin.jvm.internal.Intrinsics;
import app.payment2.CreditCard;

public final class CardIcons
{
	static {
		new CardIcons();
	}
	private CardIcons() {}

	@DrawableRes
	public static final int getCardIcon(CreditCard.CardType type) {
		// A null type is rejected with an exception naming the parameter before the switch is
		// reached.
		Intrinsics.checkNotNullParameter(type, "type");
		switch (type) {
			case VISA:
				return R.drawable.ic_card_visa;
			case MASTERCARD:
				return R.drawable.ic_card_master;
			case AMERICAN_EXPRESS:
				return R.drawable.ic_card_amex;
			case DISCOVER:
				return R.drawable.ic_card_discover;
			case JCB:
				return R.drawable.ic_card_jcb;
			case DINERS_CLUB:
				return R.drawable.ic_card_diners_cards;
			// Any other card type, including ones added to the enum later, falls back to the
			// generic icon.
			default:
				return R.drawable.ic_card;
		}
	}
}
