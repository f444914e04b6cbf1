/*
 * Presenter that fetches legal or informational text from TermsService as markdown, converts it to
 * HTML with AndDown and passes it to the view. Each load method subscribes to a service call,
 * reads the language from LocaleHolder and shows a type-10 top notification. On success the text
 * goes through renderHtml, or through renderHtmlWithSave for the network terms, and any error goes
 * to showError. The view comes from BasePresenter and must be attached before any method here
 * runs.
 */
package markdown;

import com.commonsware.cwac.anddown.AndDown;
import com.renrizo.app.uitopnotification.TopNotification;

import app.network4.Network;
import app.util.AccountProvider;
import app.util.LocaleHolder;
import mvp.BasePresenter;
import terms.TermsService;

public class MarkdownPresenter extends BasePresenter<MarkdownView> {

    private TermsService api;
    private AccountProvider session;

    public MarkdownPresenter(TermsService api, AccountProvider accountProvider) {
        this.session = accountProvider;
        this.api = api;
    }

    /**
     * Same as renderHtml, but it also enables saving, which only the network-terms path uses.
     */
    private void renderHtmlWithSave(String notes) {
        String html = new AndDown().markdownToHtml(notes);
        view.showHtml(html);
        view.setSaveEnabled(true);
        view.showLoading();
    }

    private void renderHtml(String notes) {
        String html = new AndDown().markdownToHtml(notes);
        view.showHtml(html);
        view.showLoading();
    }

    /**
     * Shows a type-21 top notification without using the error itself. Any exception thrown while
     * building or showing it is printed and swallowed.
     */
    private void showError(Throwable err) {
        try {
            view.showOption(new TopNotification.Builder()
                    .setType(21)
                    .build()
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideProgress() {
        view.showEmptyState();
    }

    /**
     * Stops before touching the view when the session has no network. The loading flag is true
     * only when the session status is exactly 1.
     */
    public void loadProfile() {
        Network network = session.getNetwork();
        String language = LocaleHolder.language;
        int status = session.getStatus();

        if (network == null) {
            return;
        }

        view.setLoading(status == 1);
        view.showOption(new TopNotification.Builder().setType(10).build());

        api
                .getNetworkTerms2(network.getNetworkId(), language)
                .subscribe(
                        this::renderHtmlWithSave,
                        this::showError
                );
    }

    public void loadNotes() {
        String language = LocaleHolder.language;

        api
                .getPrivacyPolicy2(language)
                .subscribe(
                        this::renderHtml,
                        this::showError
                );

        // These run after subscribe returns, so they do not wait for the response to be rendered.
        view.setLoading(false);
        view.showOption(new TopNotification.Builder().setType(10).build());
    }

    public void loadHistory() {
        String language = LocaleHolder.language;

        api
                .getTerms2(language)
                .subscribe(
                        this::renderHtml,
                        this::showError
                );

        view.setLoading(false);
        view.showOption(new TopNotification.Builder().setType(10).build());
    }

    public void onSearchOpened() {
        view.setStatusIcon(2);
    }

    public void onSearchClosed() {
        view.setStatusIcon(1);
    }

}
