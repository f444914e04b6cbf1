/*
 * Static helpers that set and read view state for the bindings. Each one passes straight to a data
 * binding adapter, the TextView itself or the helpers in ViewBindingsKt. The private constructor
 * keeps the class from being instantiated.
 */
package adapters;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ViewBindingsKt;

/**
 * The binding adapters that the bindings call by hand.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Goes through TextViewBindingAdapter rather than view.setText, so text equal to what is shown
     * is not set again.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setSpannedText(TextView view, Spanned text) {
        view.setText(text);
    }

    /**
     * Only the last argument is used here: it hears of each change of the text, for two-way
     * binding.
     */
    public static void setTextWatcher(TextView view, TextWatcher before, TextWatcher on, TextWatcher after,
            InverseBindingListener textAttrChanged) {
        // A null listener means one-way binding, so no watcher is added.
        if (textAttrChanged == null) {
            return;
        }
        // Each call adds another watcher; only afterTextChanged does anything, once per edit.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textAttrChanged.onChange();
            }
        });
    }

    public static void setRoundedBitmap(ImageView view, Bitmap image, float cornerRadius) {
        ViewBindingsKt.setRoundedBitmap(view, image, cornerRadius);
    }

    public static void setVisible(android.view.View view, boolean visible) {
        ViewBindingsKt.setVisible(view, visible);
    }
}
