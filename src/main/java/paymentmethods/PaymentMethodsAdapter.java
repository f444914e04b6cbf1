/*
 * Backs a RecyclerView of payment options. Callers fill the item list through the add methods, and
 * rows appear in the order those methods are called. Each row's type code becomes its view type,
 * and both binding and click handling switch on that code. Every row uses the same
 * PaymentOptionItemBinding layout, so the type decides only the label, the icon and which
 * PaymentMethodsView callback a click fires.
 */
package paymentmethods;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.card.CardIcons;
import app.payment2.CreditCard;

import com.renrizo.app.R;
import com.renrizo.app.app.App;

import databinding.PaymentOptionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder> {

   private List<PaymentMethodItem> items;
   private PaymentMethodsView listener;

   public PaymentMethodsAdapter(PaymentMethodsView listener) {
      this.listener = listener;
      this.items = new ArrayList<>();
   }

   /**
    * A null list adds nothing. Otherwise each card becomes a type 0 row, in list order, after any
    * rows already present.
    */
   public void addCardItems(List<CreditCard> cards) {
      if (cards == null) {
         return;
      }

      for (CreditCard card : cards) {
         items.add(new PaymentMethodItem(card));
      }
   }

   /**
    * Type 1 row. Clicking it calls onPaymentTypeSelected.
    */
   public void addAddCardItem() {
      items.add(new PaymentMethodItem(1));
   }

   /**
    * Type 2 row. Clicking it calls onFastTransferClicked.
    */
   public void addCreditCardItem() {
      items.add(new PaymentMethodItem(2));
   }

   /**
    * Type 3 row. Clicking it calls onPayUClicked.
    */
   public void addPayUItem() {
      items.add(new PaymentMethodItem(3));
   }

   /**
    * The type is read from the holder, which matches items because the holder was created for
    * getItemViewType(position). A type outside 0 to 3 leaves the row unbound.
    */
   @Override
   public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
      // view types: 0 saved card, 1 add card, 2 credit card, 3 PayU
      switch (holder.getItemViewType()) {
         // A type 0 row can hold a null card if the list passed to addCardItems contained null.
         // Such a row is not bound.
         case 0 : {
            CreditCard card = items.get(position).getPaymentMethod();

            if (card != null) {
               bindCard(holder.binding, card);
            }
            break;
         }
         case 1 :
            bindAddCard(holder.binding);
            break;
         case 2 :
            bindCreditCardOption(holder.binding);
            break;
         case 3 :
            bindPayUOption(holder.binding);
            break;
      }
   }

   /**
    * A single layout serves every view type, so viewType is ignored here. Holders differ only in
    * what the bind methods write into them.
    */
   @Override public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      PaymentOptionItemBinding binding = PaymentOptionItemBinding.inflate(inflater, parent, false);
      return new PaymentMethodViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   /**
    * Returns the raw type code, so codes 0 to 3 are also the RecyclerView view types. Holders are
    * therefore recycled only among rows with the same code.
    */
   @Override
   public int getItemViewType(int position) {
      return items.get(position).getType();
   }

   private void bindAddCard(PaymentOptionItemBinding binding) {
      binding.labelTextView.setText(R.string.add_credit_card);
      binding.iconImageView.setImageResource(2131230921);
   }

   /**
    * The label joins the prefix string with getEndingNumber. The icon is chosen by card type, and
    * a type outside the six cases keeps whatever icon the recycled view last showed.
    */
   private void bindCard(PaymentOptionItemBinding binding, CreditCard card) {
      Resources res = App.getAppContext().getResources();
      String label = res.getString(R.string.credit_card_number_prefix_secret) + card.getEndingNumber();
      binding.labelTextView.setText(label);

      CreditCard.CardType cardType = card.getType();
      CardIcons.getCardIcon(cardType);

      switch (cardType) {
         case VISA : {
            binding.iconImageView.setImageResource(2131230922);
            break;
         }
         case MASTERCARD : {
            binding.iconImageView.setImageResource(2131230919);
            break;
         }
         case AMERICAN_EXPRESS : {
            binding.iconImageView.setImageResource(2131230914);
            break;
         }
         case DISCOVER : {
            binding.iconImageView.setImageResource(2131230917);
            break;
         }
         case JCB : {
            binding.iconImageView.setImageResource(2131230918);
            break;
         }
         case DINERS_CLUB : {
            binding.iconImageView.setImageResource(2131230916);
            break;
         }
      }
   }

   private void bindCreditCardOption(PaymentOptionItemBinding binding) {
      binding.labelTextView.setText(R.string.credit_card);
      binding.iconImageView.setImageResource(2131230921);
   }

   private void bindPayUOption(PaymentOptionItemBinding binding) {
      binding.labelTextView.setText(R.string.pay_u_szybkie_przelewy);
      binding.iconImageView.setImageResource(2131230920);
   }

   /**
    * Each holder registers itself as the click listener on its row root once, at creation, so one
    * listener serves the row across rebinds.
    */
   public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      PaymentOptionItemBinding binding;

      public PaymentMethodViewHolder(PaymentOptionItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;

         binding.getRoot().setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
         switch (getItemViewType()) {
            case 0 : {
               // The position is read again at click time because the row may have moved.
               // NO_POSITION means the row has no current adapter position, so the click is
               // ignored.
               int pos = getAdapterPosition();
               if (pos == RecyclerView.NO_POSITION) {
                  break;
               }
               CreditCard card = items.get(pos).getPaymentMethod();

               if (card != null) {
                  listener.onCardSelected(card);
               }
               break;
            }
            case 1 :
               listener.onPaymentTypeSelected();
               break;
            case 2 :
               listener.onFastTransferClicked();
               break;
            case 3 :
               listener.onPayUClicked();
               break;
         }
      }
   }
}
