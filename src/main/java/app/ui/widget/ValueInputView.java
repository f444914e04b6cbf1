/*
 * A LinearLayout that inflates the SignUpRfidBinding layout into itself when constructed and
 * exposes the text of its valueEditText as a plain string to read and set.
 */
package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.SignUpRfidBinding;

public class ValueInputView extends LinearLayout {

    private SignUpRfidBinding binding;

    public ValueInputView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attached to this layout during construction, so binding is set before getValue or
        // setValue can run.
        binding = SignUpRfidBinding.inflate(inflater, this, true);
    }

    public String getValue() {
        return binding.valueEditText.getText().toString();
    }

    public void setValue(String value) {
        binding.valueEditText.setText(value);
    }
}
