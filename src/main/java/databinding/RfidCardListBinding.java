/*
 * View binding for the account RFID card list screen. inflate builds the layout, optionally
 * attaches it, then calls bind. bind requires an add-card Button and a RecyclerView of cards under
 * a FragmentSlideFrameLayout root. The two lookups run in order, and the first id not found is
 * named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class RfidCardListBinding {
    private final FragmentSlideFrameLayout rootView;
    
    public final Button addCardButton;
    
    public final RecyclerView rfidCardsRecyclerView;
    
    private RfidCardListBinding(FragmentSlideFrameLayout rootView, Button addCardButton, RecyclerView rfidCardsRecyclerView) {
        this.rootView = rootView;
        this.addCardButton = addCardButton;
        this.rfidCardsRecyclerView = rfidCardsRecyclerView;
    }
    
    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }
    
    public static RfidCardListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The attach flag is false so the inflated root comes back for bind; attaching happens
        // through addView only on request.
        View root = inflater.inflate(R.layout.account_rfid_card_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static RfidCardListBinding bind(View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            // id is updated before each search. If both views are missing, only add_card_button is
            // reported, because the block is left at the first failure.
            id = R.id.add_card_button;
            Button addCardButton = ViewBindings.findChildViewById(rootView, id);
            if (addCardButton == null) break missingId;
            
            id = R.id.rfid_cards_recycler_view;
            RecyclerView rfidCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rfidCardsRecyclerView == null) break missingId;
            
            // Casting the root throws ClassCastException if it is not a FragmentSlideFrameLayout.
            return new RfidCardListBinding((FragmentSlideFrameLayout) rootView, addCardButton,
                    rfidCardsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
