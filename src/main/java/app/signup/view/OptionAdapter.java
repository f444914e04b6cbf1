/*
 * Supplies spinner entries for a sign-up dropdown. Position 0 is the field name, with an asterisk
 * when required, followed by the model's options in order. Both the closed spinner and the
 * dropdown list draw the hint in the hint colour and the options in the text colour. The dropdown
 * also hides the divider under its last row.
 */
package app.signup.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrizo.app.R;

import databinding.DividerOptionBinding;

import app.network4.CustomField;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends BaseAdapter {
    /**
     * Stays empty when the adapter is built with a null model, so getCount is 0.
     */
    private List<String> options = new ArrayList();
    private Context context;

    public OptionAdapter(Context context, CustomField fieldModel) {
        this.context = context;
        if (fieldModel != null) {
            options = new ArrayList<>();
            String fieldName = fieldModel.getName();

            fieldName = fieldModel.isRequired() ? fieldName + "*" : fieldName;
            options.add(fieldName);
            options.addAll(fieldModel.getOptions());
        }
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    public int indexOfOption(String value) {
        // Returns the first match, so with duplicate options the later copies are never found.
        // Null or absent values give -1.
        if (value != null && options != null && options.contains(value)) {
            return options.indexOf(value);
        }
        return -1;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through the holder stored in the root view's tag, so a recycled view
        // must come from this method.
        if (convertView == null) {
            DividerOptionBinding binding = DividerOptionBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            holder = new ViewHolder(binding);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String option = options.get(position);
        holder.binding.optionTextView.setText(option);
        holder.binding.optionTextView.setTextColor(
                context.getResources().getColor(position == 0 ? R.color.default_hint
                        : R.color.default_text));

        // The divider is hidden on the last row only.
        holder.binding.dividerFrameLayout
                .setVisibility(position == options.size() - 1 ? View.GONE : View.VISIBLE);

        return holder.binding.getRoot();

    }

    @Override
    public long getItemId(int position) {
        // The id is the index of the first equal string, so duplicates share an id. For entries
        // hint, "S", "S", position 2 gets id 1.
        if (options.size() > 0) {
            return options.indexOf(options.get(position));
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, without reusing convertView or attaching it to a
        // parent.
        convertView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.sign_up_spinner_item, null);

        TextView option = convertView.findViewById(R.id.tv_option);
        String o = options.get(position);

        option.setText(o);
        option.setTextColor(context.getResources().getColor(position == 0 ? R.color.default_hint
                : R.color.default_text));
        return convertView;
    }

    /**
     * Keeps a row's binding so a recycled dropdown row can be refilled without inflating again.
     */
    public static class ViewHolder {
        DividerOptionBinding binding;

        public ViewHolder(DividerOptionBinding binding) {
            this.binding = binding;
        }
    }
}
