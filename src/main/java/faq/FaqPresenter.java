package faq;

import android.content.Context;

import mvp.BasePresenter;

/**
 * Loads the FAQ pages into the view and moves back through the pages the user opened before
 * closing the screen.
 */
public class FaqPresenter extends BasePresenter<FaqView> {
    /** The address of the FAQ pages. */
    static final String FAQ_URL = "https://help.example";

    private final Context context;

    public FaqPresenter(Context context) {
        this.context = context;
    }

    /**
     * The page stays hidden under the loading notification until onPageLoaded.
     */
    public void loadFaq() {
        view.setupWebView();
        view.setContentVisible(false);
        view.showTopNotification();
        view.loadUrl(FAQ_URL);
    }

    public void onPageLoaded() {
        view.hideNotification();
        view.setContentVisible(true);
    }

    /**
     * Back goes to the previous page while the web view has one, and closes the screen otherwise.
     */
    public void onBackPressed(boolean canGoBack) {
        if (canGoBack) {
            view.goBack();
        } else {
            view.close();
        }
    }
}
