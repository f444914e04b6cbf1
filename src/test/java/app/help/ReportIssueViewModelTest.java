package app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import app.di.AppModule;
import app.di.StandInGraph;
import auth.Token;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrizo.app.R;
import di.ApiModule;
import di.HelpApiFactory;
import di.HelpRepositoryFactory;
import di.IssuesApiFactory;
import di.IssuesRepositoryFactory;
import di.OkHttpClientFactory;
import help.FormActions;
import helpusecase.LoadDetailsUseCase;
import helpusecase.PrepareAttachmentUseCase;
import helpusecase.RemoveAttachmentFilesUseCase;
import helpusecase.ReportIssueUseCase;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import notification.NotificationParams;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * A help page's issue report, sent to the stand-in's issues service through the view model as the
 * DI root's help page factory builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportIssueViewModelTest {

    /** A 1x1 PNG, what the camera leaves in its output file. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Holds the camera output file; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInGraph graph;
    private ReportIssueViewModel model;
    private final List<NotificationParams> notices = new ArrayList<>();
    /**
     * The form category; its name, Problems, is what the ticket's category field is expected to
     * hold.
     */
    private final FormActions problems = new FormActions(502, "Problems", "", "issues", List.of(), List.of());

    @Before
    public void setUp() throws Exception {
        // Robolectric's bitmap decoding, like Android's, finds no image in a file that holds none.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        graph = StandInGraph.start();
        // The issues service key is read from this system property; tearDown clears it so it does
        // not carry into other tests.
        System.setProperty("renrizo.issues.key", "app-public-key");
        Context context = graph.component.context();
        Gson gson = graph.component.gson();
        ApiModule module = new ApiModule();
        // A single client serves both the help API and the issues API.
        OkHttpClient client = OkHttpClientFactory.provideOkHttpClient(module, new AppModule().provideHttpLoggingInterceptor());
        model = new ReportIssueViewModelFactory(
                new LoadDetailsUseCase(HelpRepositoryFactory.provideHelpRepository(module,
                        HelpApiFactory.provideHelpApi(module, client, gson))),
                new ReportIssueUseCase(IssuesRepositoryFactory.provideIssuesRepository(module,
                        IssuesApiFactory.provideIssuesApi(module, client, gson), gson), graph.component.dataPreferences()),
                new PrepareAttachmentUseCase(context),
                new RemoveAttachmentFilesUseCase(context)).create(ReportIssueViewModel.class);
        // observeForever needs no lifecycle owner; every value is kept in order, nulls included,
        // so a test can read the latest notice.
        model.getTopNotification().observeForever(notices::add);
    }

    @After
    public void tearDown() {
        System.clearProperty("renrizo.issues.key");
        graph.stop();
    }

    /** The help page as the screen opens it, then a photo taken with the camera. */
    private void openPageAndTakePhoto(byte[] photo) throws Exception {
        model.loadPageDetails(603, 1);
        // The page details are loaded first because submitReport takes them as an argument.
        StandInGraph.await(() -> model.getPageDetails().getValue() != null);
        File output = temp.newFile("temp_photo.jpg");
        Files.write(output.toPath(), photo);
        // The URI is published and then read back from getPhotoUri before the attachment is
        // prepared, as the screen does after the camera returns.
        model.publishPhotoUri(Uri.fromFile(output));
        model.preparePhotoAttachment(model.getPhotoUri().getValue(), true);
        // Boolean.FALSE.equals keeps waiting while the value is still null, so the wait ends only
        // once loading has finished.
        StandInGraph.await(() -> Boolean.FALSE.equals(model.isLoading().getValue()));
    }

    private File[] attachmentFiles() {
        // Prepared attachments are kept as files under the cache's attachments folder; the tests
        // expect it to be empty after a report is sent or a file is rejected.
        return new File(graph.component.context().getCacheDir(), "attachments").listFiles();
    }

    @Test
    public void aReportWithAPhotoReachesTheIssuesServiceAndItsFilesAreRemoved() throws Exception {
        graph.logIn();
        openPageAndTakePhoto(PHOTO);
        assertEquals(1, model.getAttachments().getValue().size());

        model.submitReport(1, model.getPageDetails().getValue(), problems, "The chain is off", "demo@renrizo.example");
        // isSubmitted gets a value only on success; the refused-token test checks that it stays
        // null.
        StandInGraph.await(() -> model.isSubmitted().getValue() != null);

        JsonObject ticket = graph.standIn.tickets.get(0);
        assertEquals(1, ticket.get("user_id").getAsInt());
        assertEquals("1", ticket.get("network_id").getAsString());
        assertEquals("issue", ticket.get("type").getAsString());
        assertEquals("Report a damaged bike", ticket.get("subject").getAsString());
        assertEquals("The chain is off", ticket.get("description").getAsString());
        assertEquals("Problems", ticket.get("category").getAsString());
        assertEquals("demo@renrizo.example", ticket.get("user_email").getAsString());
        assertEquals(1, ticket.getAsJsonArray("attachments").size());
        assertEquals(0, attachmentFiles().length);
        // A null last notice means the model cleared its top notification after the report went
        // through.
        assertNull(notices.get(notices.size() - 1));
    }

    @Test
    public void aTokenTheServiceRefusesShowsItsMessageAndSendsNothing() {
        // A saved token with no login; the issues service rejects it, and the model shows the
        // service's own error text.
        graph.component.dataPreferences().saveToken(new Token("expired", "bearer", "0", null, null));
        model.loadPageDetails(603, 1);
        StandInGraph.await(() -> model.getPageDetails().getValue() != null);

        model.submitReport(1, model.getPageDetails().getValue(), problems, "The chain is off", "demo@renrizo.example");
        StandInGraph.await(() -> model.getErrorMessage().getValue() != null);

        assertEquals("The token is not valid", model.getErrorMessage().getValue().getText());
        assertEquals(2, notices.get(notices.size() - 1).actionArg);
        assertFalse(model.isLoading().getValue());
        assertNull(model.isSubmitted().getValue());
        assertTrue(graph.standIn.tickets.isEmpty());
    }

    @Test
    public void aFileThatIsNoPhotoIsNotAttached() throws Exception {
        // Bytes that decode to no bitmap; the ShadowBitmapFactory setting in setUp makes decoding
        // fail here as it would on a device.
        openPageAndTakePhoto("not an image".getBytes());

        assertTrue(model.getAttachments().getValue().isEmpty());
        assertEquals(Integer.valueOf(R.string.an_error_has_occurred_while_adding_attachment),
                model.getErrorMessage().getValue().getMessageResId());
        assertEquals(3, notices.get(notices.size() - 1).actionArg);
        // The rejected file is not left behind in the attachments folder.
        assertEquals(0, attachmentFiles().length);
    }
}
