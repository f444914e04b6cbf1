package faq;

/**
 * The FAQ screen: a web view with a loading notification over it.
 */
public interface FaqView {
    void setupWebView();

    void loadUrl(String url);

    void setContentVisible(boolean visible);

    void showTopNotification();

    void hideNotification();

    void goBack();

    void close();
}
