/*
 * Lays out an adapter's whole list once in a themed RecyclerView, so every position has a bound
 * view holder. Each holder is turned into a line of text from its holder type and its visible
 * text. Rows are then found by that text, to be listed, tapped or returned. rows, tap and holder
 * all go through read, which walks the row's views with collect and find.
 */
package app.list;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: an item list laid out in a RecyclerView, its rows read as the user sees them and
 * tapped. A row reads "[Label]" for a button, "Label on|off" for a switch, "Label: value" for a
 * detail (" >" when it can be tapped) and "# Title" for a section title; empty spacers are left out.
 */
public final class ItemListRows {
    private final RecyclerView list;

    public ItemListRows(ItemListAdapter adapter) {
        // Uses the app's theme so that row layouts relying on theme attributes can inflate.
        list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // An exact 1080 by 20000 pixel size lays out every row at once;
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // read would then fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    public List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String row = read(list.findViewHolderForAdapterPosition(i));
            // Spacers and untitled headers read as empty and are skipped.
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Taps the row that reads so: a switch's switch, any other row itself. */
    public void tap(String row) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (read(holder).equals(row)) {
                // The first CompoundButton found depth-first gets the click; a row without one is
                // clicked on its root view.
                CompoundButton toggle = find(holder.itemView, CompoundButton.class);
                (toggle != null ? toggle : holder.itemView).performClick();
                return;
            }
        }
        // Lists the rows on screen, so a failing test prints what it could have tapped.
        throw new AssertionError("no row " + row + " in " + rows());
    }

    /** The holder of the row that reads so. */
    public RecyclerView.ViewHolder holder(String row) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (read(list.findViewHolderForAdapterPosition(i)).equals(row)) {
                // Only the first row with matching text is returned.
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no row " + row + " in " + rows());
    }

    private static String read(RecyclerView.ViewHolder holder) {
        List<String> texts = new ArrayList<>();
        collect(holder.itemView, texts);
        // Visible texts are joined with ": " in depth-first order, so a label followed by its
        // value reads "Status: Active".
        String text = String.join(": ", texts);
        if (holder instanceof ItemListAdapter.ItemViewHolder) {
            return "[" + text + "]";
        }
        if (holder instanceof ItemListAdapter.CheckboxViewHolder) {
            // collect leaves switch text out, so the on or off state comes from isChecked instead.
            return text + (find(holder.itemView, CompoundButton.class).isChecked() ? " on" : " off");
        }
        if (holder instanceof ItemListAdapter.HeaderViewHolder) {
            return text.isEmpty() ? "" : "# " + text;
        }
        // Any other holder is read as a detail row; " >" marks a row view that is clickable.
        return text + (holder.itemView.isClickable() ? " >" : "");
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add nothing, so an unset value doesn't leave a stray ": ".
        if (view instanceof TextView && !(view instanceof CompoundButton) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is checked before its children, and null comes back
        // when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
