/*
 * Drives ReportPresenter, built from graph.component.reportApi() for vehicle 301, with real
 * ReportItem rows inflated from ReportActivityBinding under Robolectric, so checking a row goes
 * through the row's own click handling. Tests check rows, pass them with a description to
 * updateReport and submit, or to sendReport, then read the JSON that graph.standIn.reports
 * recorded. The fake view logs button, focus and close calls as strings and keeps message ids
 * apart, so errors compare directly with R.string values.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import app.di.StandInGraph;
import com.google.gson.JsonObject;
import com.renrizo.app.R;
import com.renrizo.app.uireport.view.ReportItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reportbinding.ReportActivityBinding;

/** The problem report, sent to the stand-in through the presenter as ReportComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class ReportPresenterTest {

    private StandInGraph graph;
    private final FakeReportView view = new FakeReportView();
    private ReportPresenter presenter;
    private final List<ReportItem> items = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        presenter = new ReportPresenter(graph.component.reportApi());
        presenter.attachView(view);
        // 301 is the vehicle id the successful test reads back from the sent report.
        presenter.setVehicleId(301);
        // Inflated against the application context with no parent; the nine rows are added in the
        // order of ReportType, which check relies on.
        ReportActivityBinding screen = ReportActivityBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        items.addAll(List.of(screen.firstReportItem, screen.secondReportItem, screen.thirdReportItem, screen.fourthReportItem,
                screen.fifthReportItem, screen.sixthReportItem, screen.seventhReportItem, screen.eighthReportItem,
                screen.ninthReportItem));
        // Each row gets a listener that does nothing, so the clicks in check reach no test code.
        items.forEach(item -> item.setReportListener(reportItem -> { }));
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /** The way a tap on the row checks it; the screen's rows are in the types' order. */
    private void check(ReportItem.ReportType type) {
        // Picks the row by the type's ordinal, which works only while the items list keeps the
        // types' order.
        ReportItem item = items.get(type.ordinal());
        // Clicking the row's first child is what checks it, as a tap would.
        item.getChildAt(0).performClick();
        assertEquals(type, item.getType());
    }

    @Test
    public void sendIsEnabledOnlyWithACheckedProblemAndNothingGoesOutWithout() {
        // With no row checked, send is disabled and the submit right after sends nothing.
        presenter.updateReport(items, "Squeaks", false);
        presenter.submit();
        check(ReportItem.ReportType.SEAT);
        // Only the call passing true is followed by focusDescription; the earlier call with false
        // is not.
        presenter.updateReport(items, "Squeaks", true);

        assertEquals(List.of("setSendEnabled(false)", "setSendEnabled(true)", "focusDescription"), view.calls);
        // No report reached the server: the only submit came before any row was checked.
        assertTrue(graph.standIn.reports.isEmpty());
    }

    @Test
    public void theCheckedProblemsAndTheDescriptionReachTheServerAndTheScreenCloses() {
        check(ReportItem.ReportType.FLAT_TIRE);
        check(ReportItem.ReportType.BRAKES);
        presenter.updateReport(items, "The front tyre is flat", false);

        presenter.submit();
        StandInGraph.await(() -> view.calls.contains("close"));

        JsonObject report = graph.standIn.reports.get(0);
        assertEquals(301, report.get("vehicle_id").getAsInt());
        // The checked problems go out as lower-case names joined by commas in row order, here
        // "flat_tire,brakes".
        assertEquals("flat_tire,brakes", report.get("problems").getAsString());
        assertEquals("The front tyre is flat", report.get("description").getAsString());
    }

    @Test
    public void aBlankDescriptionIsLeftOut() {
        check(ReportItem.ReportType.LOCK);

        // A description of only spaces counts as blank.
        presenter.sendReport(items, "  ");
        StandInGraph.await(() -> view.calls.contains("close"));

        assertEquals("lock", graph.standIn.reports.get(0).get("problems").getAsString());
        // The description key is present in the JSON but holds null rather than an empty string.
        assertTrue(graph.standIn.reports.get(0).get("description").isJsonNull());
    }

    @Test
    public void aServerErrorShowsTheErrorMessageAndKeepsTheScreen() {
        // The server rejects vehicle 9999, giving a server error rather than a connection failure.
        presenter.setVehicleId(9999);
        check(ReportItem.ReportType.FRAME);

        presenter.sendReport(items, "Bent");
        StandInGraph.await(() -> !view.messages.isEmpty());

        // A server error maps to an_error_has_occurred, while the stopped server in the next test
        // maps to connection_error.
        assertEquals(List.of(R.string.an_error_has_occurred), view.messages);
        assertFalse(view.calls.contains("close"));
    }

    @Test
    public void noConnectionShowsTheConnectionMessage() {
        check(ReportItem.ReportType.FRAME);
        // Stopped after the row is checked, so only the send itself fails.
        graph.standIn.stop();

        presenter.sendReport(items, "Bent");
        StandInGraph.await(() -> !view.messages.isEmpty());

        assertEquals(List.of(R.string.connection_error), view.messages);
    }

    private static final class FakeReportView implements ReportView {
        final List<String> calls = new ArrayList<>();
        final List<Integer> messages = new ArrayList<>();

        @Override
        public void showMessage(int messageId) {
            messages.add(messageId);
        }

        @Override
        public void setDescriptionHighlighted(boolean highlighted) {
            calls.add("setDescriptionHighlighted(" + highlighted + ")");
        }

        @Override
        public void setSendVisible(boolean visible) {
            calls.add("setSendVisible(" + visible + ")");
        }

        @Override
        public void setSendEnabled(boolean enabled) {
            calls.add("setSendEnabled(" + enabled + ")");
        }

        @Override
        public void close() {
            calls.add("close");
        }

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void focusDescription() {
            calls.add("focusDescription");
        }
    }
}
