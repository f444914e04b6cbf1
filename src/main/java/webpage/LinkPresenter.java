/*
 * Shows the logged-in user's final redirect URL in the view and reacts to page and link events.
 * loadLink falls back to the empty state when there is no user or no URL; otherwise it starts the
 * link loading indicator and passes the URL on. A clicked URL closes the screen only if it starts
 * with the app host prefix, and any other URL shows a type 11 notification.
 */
package webpage;

import app.data.local.SessionRepository;
import app.model.User;
import com.renrizo.app.uitopnotification.TopNotification;
import mvp.BasePresenter;

public class LinkPresenter extends BasePresenter<LinkView> {

    private SessionRepository linkProvider;

    public LinkPresenter(SessionRepository linkProvider) {
        this.linkProvider = linkProvider;
    }

    private void showInvalidLinkError() {
        view.showOption(new TopNotification.Builder()
                .setType(11)
                .build());
    }

    public void loadLink() {
        User user = linkProvider.getLoggedUser();
        // A missing user and a missing URL both lead to the same empty state, with no loading
        // indicator started.
        if (user == null || user.getFinalRedirectUrl() == null) {
            view.showEmptyState();
            return;
        }

        view.showLinkLoading();
        String url = user.getFinalRedirectUrl();
        view.showUrl(url);
    }

    public void onPageFinished(String url) {
        // A null URL is ignored, and the link loading indicator stays as it is.
        if (url == null) {
            return;
        }

        view.showLoading();
        view.hideLinkLoading();
    }

    public void onUrlClicked(String url) {
        if (url == null) {
            return;
        }

        // Only a URL that starts with the app host closes the screen.
        if (url.startsWith("https://app.ridehub.example/")) {
            // Closes first, then shows the empty state, the same order as onBackPressed.
            view.closeScreen();
            view.showEmptyState();
        } else {
            showInvalidLinkError();
        }
    }

    public void onBackPressed() {
        view.closeScreen();
        view.showEmptyState();
    }
}
