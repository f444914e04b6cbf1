/*
 * Static binding helpers, shaped like Kotlin top-level functions, that set backgrounds, text,
 * colors, images and visibility from nullable inputs. For background and text resources, a null or
 * 0 id leaves the view unchanged, while a null string clears the text. setHtmlText is the main
 * text path: it parses HTML, linkifies the rendered result, then reapplies the HTML anchors. Each
 * public method throws on a null view through the Intrinsics checks.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ViewBindingsKt {
    public static final void setBackgroundResource(View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Boxes the id and delegates, so 0 is a no-op here as well.
        setBackgroundResource(view, Integer.valueOf(resId));
    }

    public static final void setBackgroundResource(View view, Integer backgroundRes) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (backgroundRes != null && backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes.intValue());
        }
    }

    public static final void setTextOrEmpty(TextView textView, Integer stringRes) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (stringRes != null) {
            // The resource string goes through setHtmlText, so markup in it is rendered and links
            // become clickable; a null id clears the text instead.
            setHtmlText(textView, textView.getResources().getString(stringRes.intValue()));
        } else {
            textView.setText("");
        }
    }

    public static final void setHtmlText(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (str != null) {
            // Flag 0 is FROM_HTML_MODE_LEGACY. Every image tag renders as the transparent
            // placeholder, and no tag handler is supplied, so other unknown tags are dropped.
            Spanned html = HtmlCompat.fromHtml(str, 0, source -> createPlaceholder(source), null);
            textView.setText(new SpannableString(html));
            // Runs after setText so that it scans the rendered text for web, email, phone and map
            // links.
            Linkify.addLinks(textView, Linkify.ALL);
            // Linkify drops existing URL spans, so the HTML anchors are put back afterwards.
            restoreUrlSpans(textView.getText(), html);
        } else {
            textView.setText("");
        }
    }

    private static void restoreUrlSpans(CharSequence shown, Spanned html) {
        // Spans can only be reapplied to Spannable text; otherwise Linkify's result is left as it
        // is.
        if (!(shown instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) shown;
        // Each anchor is reapplied at the same offsets it had in the parsed HTML, after removing
        // any URL span Linkify placed over that range. This works because SpannableString and
        // Linkify keep the characters of html unchanged.
        for (URLSpan span : html.getSpans(0, html.length(), URLSpan.class)) {
            int start = html.getSpanStart(span);
            int end = html.getSpanEnd(span);
            for (URLSpan overlap : spannable.getSpans(start, end, URLSpan.class)) {
                spannable.removeSpan(overlap);
            }
            spannable.setSpan(span, start, end, html.getSpanFlags(span));
        }
    }

    private static final Drawable createPlaceholder(String str) {
        return new ColorDrawable(0);
    }

    public static final void setRoundedBitmap(ImageView imageView, Bitmap image, float cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (image != null) {
            // The corner radius is in pixels; a null bitmap leaves the current image in place.
            RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), image);
            roundedDrawable.setCornerRadius(cornerRadius);
            Unit result = Unit.INSTANCE;
            imageView.setImageDrawable(roundedDrawable);
        }
    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The url goes unchecked to the Universal Image Loader singleton, which must already be
        // initialized.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public static final void setTextColorRes(TextView textView, Integer textColor, Integer defaultColor) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // A null or 0 color resource falls back to defaultColor, which is applied as a raw color
        // value, not a resource id; if it is also null or 0 nothing changes. Example: textColor
        // null and defaultColor 0xFF000000 gives opaque black.
        if (textColor == null || textColor == 0) {
            if (defaultColor != null && defaultColor != 0) {
                textView.setTextColor(defaultColor.intValue());
                return;
            }
            return;
        }
        textView.setTextColor(textView.getResources().getColor(textColor.intValue()));
    }

    public static final void setTextResource(TextView textView, int resId) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        setTextResource(textView, Integer.valueOf(resId));
    }

    public static final void setTextResource(TextView textView, Integer stringRes) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (stringRes != null && stringRes != 0) {
            textView.setText(stringRes.intValue());
        }
    }

    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setValidationState(EditText editText, String text, String value) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(text, "text");
        // Validity is decided by ValidationHelper from the edit text and value, and picks the
        // VALID or INVALID background to apply.
        ValidationHelper.applyBackground(editText, ValidationHelper.isValid(editText, value ) ? ValidationBackgrounds.VALID : ValidationBackgrounds.INVALID);
    }
}
