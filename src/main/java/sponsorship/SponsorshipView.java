package sponsorship;

/**
 * The sponsor page: header content (title, image, progress), a WebView for the sponsor's web page
 * and a top notification.
 */
public interface SponsorshipView {

    void setupWebView();

    void setTitle(String name);

    void loadImage(String imageUrl);

    void setWebViewVisible(boolean visible);

    void loadUrl(String url);

    void setProgressVisible(boolean visible);

    /**
     * Toast that the sponsor has nothing to show.
     */
    void showMessage();

    /**
     * Retry notification; its action hands icon back to the presenter.
     */
    void showErrorNotification(int icon);

    void showGenericError();

    void hideStatus();

    void finish();
}
