/*
 * Checks that a login saved through one component is read back by a component obtained later from
 * AppComponentLocator, as on the next start. It also checks that clearing the session removes the
 * user but keeps the device's push token and device id. setUp's logIn saves the session the way
 * the app does.
 */
package app.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;
import app.di.StandInGraph;
import appdi.AppComponentLocator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;

/**
 * The session kept between runs: what one graph saves after a login, a graph built later (as on
 * the next start) reads back and sends with its requests.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRepositoryTest {

    private StandInGraph graph;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start().logIn();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    private static AppComponent nextStart() {
        // Built from the same application as the graph, so it reads what the graph's component
        // saved.
        return AppComponentLocator.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSavedSessionIsReadBackOnTheNextStartAndAuthorisesItsRequests() {
        AppComponent next = nextStart();

        assertTrue(next.sessionRepository().isLoggedIn());
        assertEquals("Demo", next.sessionRepository().getLoggedUser().getFirstName());
        // A user id of 1 from getCurrentUser shows that the read-back token is sent with requests.
        assertEquals(1, next.webService().getCurrentUser().blockingFirst().toUser().getId());
    }

    @Test
    public void clearingTheSessionLogsOutAndKeepsTheDevicesTokens() {
        DataPreferences preferences = graph.component.dataPreferences();
        preferences.saveGcmToken("push-1");
        String deviceId = preferences.getDeviceId();

        graph.component.sessionRepository().clearSession();

        AppComponent next = nextStart();
        assertFalse(next.sessionRepository().isLoggedIn());
        assertNull(next.sessionRepository().getLoggedUser());
        assertEquals("push-1", next.dataPreferences().getGcmToken());
        assertEquals(deviceId, next.dataPreferences().getDeviceId());
        // With no session the request is refused with HTTP 401, which blockingFirst rethrows as
        // HttpException.
        HttpException refused = assertThrows(HttpException.class, () -> next.webService().getCurrentUser().blockingFirst());
        assertEquals(401, refused.code());
    }
}
