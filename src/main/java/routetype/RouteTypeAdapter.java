/*
 * RecyclerView adapter listing every Route.RouteType except UNKNOWN, in enum order. Each row shows
 * the formatted type name, with a tick only on the selected type, and reuses the account language
 * item binding. A tap reports the type at the tapped position to the RouteTypeView listener. The
 * adapter never changes the selection itself, so the tick moves only when setSelectedType is
 * called.
 */
package routetype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.route.Route;

import databinding.AccountLanguagesItemBinding;

import status.StatusFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The route types a user can choose, UNKNOWN left out, with a tick on the selected one.
 */
public class RouteTypeAdapter extends RecyclerView.Adapter<RouteTypeAdapter.RouteTypeViewHolder> {

    private List<Route.RouteType> types = new ArrayList<>();
    /**
     * Null until setSelectedType is called; until then no row shows a tick.
     */
    private Route.RouteType selectedType;
    private RouteTypeView listener;

    public RouteTypeAdapter(RouteTypeView listener) {
        this.listener = listener;
        for (Route.RouteType type : Route.RouteType.values()) {
            if (type != Route.RouteType.UNKNOWN) {
                types.add(type);
            }
        }
    }

    public void setSelectedType(Route.RouteType selectedType) {
        this.selectedType = selectedType;
        // The whole list is redrawn because both the previously ticked row and the newly ticked
        // row change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public RouteTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccountLanguagesItemBinding binding = AccountLanguagesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteTypeViewHolder holder, int position) {
        holder.bind(types.get(position));
    }

    public class RouteTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AccountLanguagesItemBinding binding;

        public RouteTypeViewHolder(AccountLanguagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Route.RouteType type) {
            binding.nameText.setText(StatusFormatter.format(type));
            // Enum constants compare by identity, so == matches the selected type.
            binding.tickImage.setVisibility(type == selectedType ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row's position is not known, for example while a layout update
            // is pending; the tap is dropped then.
            if (listener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onRouteTypeSelected(types.get(getAdapterPosition()));
        }
    }
}
