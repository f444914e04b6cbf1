/*
 * Builds one name/value line of the sign-up summary from an inflated binding. The boolean marks a
 * total row: it shows the dash line and uses the total font instead of the default one. An
 * optional tag string is kept and returned by getTag, which overrides View.getTag with a String
 * return.
 */
package app.plan.pricing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.renrizo.app.R;

import databinding.SignUpSummaryInfoBinding;

/**
 * Represents summary row view component
 */
public class SummaryRowView extends LinearLayout {
    private SignUpSummaryInfoBinding binding;
    /**
     * Replaced only by a non-null constructor argument, so getTag does not return null.
     */
    private String tag = "";

    public SummaryRowView(Context context, int i, String str, boolean z, String str2) {
        // Resolves the name from a string resource, then delegates.
        this(context, context.getResources().getString(i), str, z, str2);
    }

    public SummaryRowView(Context context, String str, String str2, boolean z, String str3) {
        super(context);
        if (str3 != null) {
            tag = str3;
        }
        bind(str, str2, z);
        // applyValueStyle reads binding, so it must run after bind creates it.
        applyValueStyle(z);
    }

    private void applyValueStyle(boolean z) {
        // If the font lookup fails, the error is printed and both texts keep their current
        // typeface.
        try {
            int i = z ? R.font.font_sign_up_summary_value_total : R.font.font_sign_up_summary_value_default;
            Typeface typeface = ResourcesCompat.getFont(getContext(), i);
            binding.nameText.setTypeface(typeface);
            binding.valueText.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bind(String str, String str2, boolean z) {
        // attachToParent is true, so the inflated layout becomes this LinearLayout's child.
        binding = SignUpSummaryInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.nameText.setText(str);
        binding.valueText.setText(str2);
        binding.dashLine.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setValue(String str) {
        binding.valueText.setText(str);
    }
}
