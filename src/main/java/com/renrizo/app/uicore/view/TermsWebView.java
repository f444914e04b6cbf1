/*
 * Keeps the given HTML string and loads it as a page with no base URL, so hasContent answers from
 * the string, not from the page.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a legal document's HTML and remembers whether it has any.
 */
public class TermsWebView extends WebView {

    private String content;

    public TermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String html) {
        this.content = html;
        // A null string loads as an empty page but still counts as no content.
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }

    public boolean hasContent() {
        return content != null && !content.isEmpty();
    }
}
