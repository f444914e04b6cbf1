/*
 * Drives LegalPresenter against the server StandInGraph starts, through a fake view that records
 * the terms HTML, the top notifications and whether loading was hidden. Each test picks a document
 * by a type and an id with setSelection, calls loadLegal and waits with StandInGraph.await,
 * because the result reaches the view asynchronously. LocaleHolder.language is a static field that
 * every test shares, so setUp saves it and tearDown restores it before stopping the graph.
 */
package legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.StandInGraph;
import app.util.LocaleHolder;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The legal documents, read from the stand-in through the presenter as LegalComponent builds it
 * over AppComponent's terms service.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalPresenterTest {

    private StandInGraph graph;
    private final FakeLegalView view = new FakeLegalView();
    private LegalPresenter presenter;
    private String language;

    @Before
    public void setUp() throws Exception {
        // Saved before any test runs, because the German test writes this static field and every
        // later test in the same process would otherwise inherit it.
        language = LocaleHolder.language;
        graph = StandInGraph.start();
        // The terms service comes from graph.component, so the graph has to be started first.
        presenter = new LegalPresenter(graph.component.termsService());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        LocaleHolder.language = language;
        graph.stop();
    }

    /**
     * Returns the HTML that reached the view, waiting until terms is set; the wait depends on
     * terms starting out null, which it does in the fake view.
     */
    private String load(int type, int id) {
        presenter.setSelection(type, id);
        presenter.loadLegal();
        StandInGraph.await(() -> view.terms != null);
        return view.terms;
    }

    @Test
    public void thePrivacyPolicyComesAsHtml() {
        // The assertion ties type 1 to the privacy policy.
        String html = load(1, -1);

        assertTrue(html, html.startsWith("<p>Privacy policy: ") && html.endsWith("</p>\n"));
        // A successful load leaves exactly one notification, the loading one, and no retry.
        assertEquals(List.of("loading"), view.notices());
        assertTrue(view.loadingHidden);
    }

    @Test
    public void theTermsOfUseComeAsHtml() {
        String html = load(2, -1);

        assertTrue(html, html.startsWith("<p>Terms of use: ") && html.endsWith("</p>\n"));
    }

    @Test
    public void aNetworksTermsComeInTheAppsLanguage() {
        // Set before loading, so the request is built in German; tearDown puts the saved value
        // back.
        LocaleHolder.language = "de";

        // Type 3 with network id 1; the expected German prefix shows that this id names the
        // Riverside network.
        String html = load(3, 1);

        assertTrue(html, html.startsWith("<p>Nutzungsbedingungen Riverside: "));
    }

    @Test
    public void aFailedLoadShowsTheRefreshNotificationAndIsLoadedAgainWhenNeeded() {
        // The server knows no network 99, so this load fails.
        presenter.setSelection(3, 99);
        presenter.loadLegal();
        // Two notifications, loading then retry, mark the end of the first failed attempt;
        // loadIfNeeded then tries again because nothing was shown, adding two more.
        StandInGraph.await(() -> view.notifications.size() == 2);
        presenter.loadIfNeeded();
        StandInGraph.await(() -> view.notifications.size() == 4);

        assertEquals(List.of("loading", "retry", "loading", "retry"), view.notices());
        // terms stays null because showTerms is never reached on either attempt.
        assertEquals(null, view.terms);
    }

    /**
     * Notifications are kept as objects, and notices turns them into short names with
     * StandInGraph.notice, for example "loading" or "retry".
     */
    private static final class FakeLegalView implements LegalView {
        final List<NotificationParams> notifications = new ArrayList<>();
        String terms;
        boolean loadingHidden;

        List<String> notices() {
            List<String> types = new ArrayList<>();
            notifications.forEach(n -> types.add(StandInGraph.notice(n)));
            return types;
        }

        @Override
        public void hideLoading() {
            loadingHidden = true;
        }

        @Override
        public void showTerms(String content) {
            terms = content;
        }

        @Override
        public void showTopNotification(NotificationParams notification) {
            notifications.add(notification);
        }
    }
}
