/*
 * Checks under Robolectric that the app's dependency graph sends API calls through its header and
 * auth interceptors to the base URL held in local storage. It also checks that the graph switches
 * to a new stored URL between calls, and that it can supply the image loader and several
 * presenters.
 */
package alrelio.android.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import alrelio.android.consumer.android.AlrelioApp;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.insurance.models.State;
import alrelio.android.consumer.webservice.model.AlrelioResponse;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void apiCallsGoThroughTheGraphToTheStoredBaseUrl() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        AppComponent component = ((AlrelioApp) RuntimeEnvironment.getApplication()).getComponent();
        // The URL is stored after the component already exists. The call below can only reach the
        // server if the service reads the setting per call rather than when the graph is built.
        Hawk.put(LocalDataStore.BASE_URL, server.url("/").toString());
        Hawk.put(LocalDataStore.AUTH_TOKEN, "token-1");
        // status arrives as the number 1, not true, so the assertion below checks that numeric
        // flags are read as true.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":[{\"state\":\"Goa\",\"stateID\":10}]}"));

        AlrelioResponse<ArrayList<State>> response = component.getAlrelioApi().getStateCodes().blockingFirst();
        assertEquals(true, response.isStatus());
        assertEquals("Goa", response.getData().get(0).getState());
        assertEquals(10, response.getData().get(0).getStateID());
        RecordedRequest request = server.takeRequest();
        assertEquals("/getStateCodes", request.getPath());
        // The token is expected verbatim, with no scheme prefix.
        assertEquals("token-1", request.getHeader("Authorization"));
        assertEquals("Android", request.getHeader("Platform"));

        // Pointing the stored URL at /v2/ must send the next call under that path, so the cached
        // service has to be rebuilt rather than reused.
        Hawk.put(LocalDataStore.BASE_URL, server.url("/v2/").toString());
        server.enqueue(new MockResponse().setBody("{\"status\":true,\"data\":[]}"));
        component.getAlrelioApi().getStateCodes().blockingFirst();
        assertEquals("/v2/getStateCodes", server.takeRequest().getPath());

        assertNotNull(component.getPicasso());
        assertNotNull(component.getHomePresenter());
        assertNotNull(component.createHomePresenter());
        assertNotNull(component.getHomeScreenPresenter());
    }
}
