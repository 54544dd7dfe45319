/*
 * Checks how AddressPresenter loads country and state data over the API, saves it in local storage
 * and builds the address form from it. Before each test an ApiServer starts on a free port over
 * the countries and states data files, and its URL and country id 2 are stored. The presenter then
 * works only through that storage. Asynchronous answers are awaited by polling while running the
 * main looper. The view and handler callbacks land in one ordered list of strings for comparison.
 */
package alrelio.android.consumer.user.profile.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import alrelio.android.consumer.base.contract.BaseView;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.models.AddressField;
import alrelio.android.consumer.data.models.ConsumerAddress;
import alrelio.android.consumer.data.models.CountryWrapper;
import alrelio.android.consumer.insurance.InsuranceRestHandler;
import alrelio.android.consumer.ownership.models.DeviceDetailField;
import alrelio.android.consumer.util.AppPrefs;
import apistub.ApiServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The presenter in the app, against the stand-in API server of stubs/, or a MockWebServer for
 * answers that the stand-in never gives. The test is the form's view and insurance handler, and
 * records what the presenter tells them.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPresenterTest implements BaseView, InsuranceRestHandler {
    /**
     * These are the key names of the fallback configuration, joined with commas as keys() joins
     * them.
     */
    private static final String RAW_FIELDS = "Address,Landmark,City,State,PinCode";
    /**
     * This is the entry showMessage records on failure: a generic text with showHeader set to
     * true.
     */
    private static final String ERROR = "message Something went wrong. Please try again. true";
    /**
     * This is the toString of getStateNames once states are loaded: a prompt entry followed by the
     * state names.
     */
    private static final String NAMES = "[Select location, Alder, Birch, Cedar, Dogwood]";
    /**
     * The same store is handed to every presenter, so tests can seed it and read back what the
     * presenter saved.
     */
    private final LocalDataStore store = new LocalDataStore();
    /**
     * Callbacks are recorded in arrival order, and await polls this list.
     */
    private final List<String> calls = new ArrayList<>();
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port.
        server = ApiServer.start(0, Paths.get("stubs/data/countries.json"),
                Paths.get("stubs/data/states.json"));
        store.save(LocalDataStore.BASE_URL, server.url());
        // Country 2 is the default, and tests for other countries overwrite it before loading.
        store.save(AppPrefs.COUNTRY_ID, 2);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadCountriesSavesTheConfigThatTheFormIsBuiltFrom() throws Exception {
        loaded();
        // Once the server is stopped, a fresh presenter can only build its fields from the
        // configuration that loadCountries saved.
        server.stop();
        List<DeviceDetailField> fields = presenter().buildDeviceDetailFields(
                RuntimeEnvironment.getApplication(), null, false);
        // The form has four fields in display order, each with its configured label. Unlike
        // RAW_FIELDS, it has no City field.
        assertEquals("[Address Street, UserLandmark Near, State Region, Zipcode Zip]",
                fields.stream().map(f -> f.getField() + " " + f.getDisplayText())
                        .collect(Collectors.toList()).toString());
    }

    @Test
    public void loadStatesCachesThemBehindThePromptAndHandsOn() throws Exception {
        HashMap<String, Object> data = new HashMap<>();
        data.put("plan", 7);
        AddressPresenter presenter = presenter();
        // The first call fetches the states. Progress is shown, hidden on the answer, and then the
        // handler gets getStateCodes with the caller's data unchanged.
        presenter.loadStates(data);
        // Waits for three entries, of which the handler call comes last.
        await(() -> calls.size() > 2);
        assertEquals(List.of("progress", "hide", "handler getStateCodes {plan=7}"), calls);
        calls.clear();
        // With the server stopped, a new presenter still lists the states and hands on at once
        // with no progress calls, so the first load saved the states in storage.
        server.stop();
        presenter = presenter();
        assertEquals(NAMES, presenter.getStateNames().toString());
        presenter.loadStates(data);
        assertEquals(List.of("handler getStateCodes {plan=7}"), calls);
    }

    @Test
    public void countriesWithoutFieldsOrAFailedAnswerFallBackToTheRawConfig() throws Exception {
        // Countries 1 and 9 both end with the raw configuration.
        for (int country : new int[] {1, 9}) {
            store.save(AppPrefs.COUNTRY_ID, country);
            // Clearing the saved states makes each round load them again. Otherwise loaded() could
            // find the earlier round's states and return before the new load completes.
            store.save("states", null);
            // The message names the country of a failing round.
            assertEquals("country " + country, RAW_FIELDS, keys(loaded()));
        }
    }

    @Test
    public void unreachableServerFallsBackToTheRawConfigAndShowsTheError() throws Exception {
        server.stop();
        AddressPresenter presenter = presenter();
        presenter.loadCountries(null);
        await(() -> calls.contains(ERROR));
        // hide is reported twice before the error is shown.
        assertEquals(List.of("progress", "hide", "hide", ERROR), calls);
        assertEquals(RAW_FIELDS, keys(presenter));
    }

    @Test
    public void anAnswerWithoutCountriesIsKeptAndFallsBackToTheRawConfig() throws Exception {
        // The first answer carries an empty country list, and the two failed answers serve the
        // requests that follow it, one answer per request.
        MockWebServer web = answering("{\"status\":true,\"data\":{\"countries\":[]}}",
                "{\"status\":false}", "{\"status\":false}");
        AddressPresenter presenter = presenter();
        presenter.loadCountries(null);
        await(() -> calls.contains(ERROR));
        web.shutdown();
        // The empty list is still saved under countryWrapper, even though the form falls back.
        assertTrue(store.get("countryWrapper", CountryWrapper.class).getCountries().isEmpty());
        assertEquals(RAW_FIELDS, keys(presenter));
    }

    @Test
    public void aFailedStateAnswerHidesTheProgressAndShowsTheError() throws Exception {
        // The state request fails with its own msg, but the recorded message is the generic ERROR
        // text.
        MockWebServer web = answering("{\"status\":false,\"msg\":\"No states\"}");
        presenter().loadStates(null);
        await(() -> calls.contains(ERROR));
        web.shutdown();
        // Here hide is reported once, unlike the unreachable-server case.
        assertEquals(List.of("progress", "hide", ERROR), calls);
    }

    @Test
    public void buildsTheFormFieldsFromTheConfig() throws Exception {
        AddressPresenter presenter = loaded();
        Context app = RuntimeEnvironment.getApplication();
        // Birch is a known state, so the State field shows it.
        ConsumerAddress address = address("Birch");
        address.setZipcode("54321");
        address.setAddress("1 Elm Row");
        address.setUserLandmark("Mill");
        // Each line lists the key, value, type, editable, mandatory, display order, valid length
        // and error message. With the last argument true, State and Zipcode become read-only.
        assertEquals(List.of(
                "Address 1 Elm Row AlphaNumeric true true 1 120 Please enter a valid address",
                "UserLandmark Mill Text true false 1 0 Please enter a valid landmark",
                "State Birch AutoComplete false true 3 0 Please select a valid state",
                "Zipcode 54321 Number false true 4 5 Please enter a valid pincode"),
                presenter.buildDeviceDetailFields(app, address, true).stream()
                        .map(f -> f.getField() + " " + f.getValue() + " " + f.getType() + " "
                                + f.isEditable() + " " + f.isMandatory() + " " + f.getDisplayOrder()
                                + " " + f.getValidLength() + " " + f.getValidationErrorMsg())
                        .collect(Collectors.toList()));
        // A null address leaves every value null, and false keeps every field editable.
        for (DeviceDetailField field : presenter.buildDeviceDetailFields(app, null, false)) {
            assertNull(field.getField(), field.getValue());
            assertTrue(field.getField(), field.isEditable());
        }
    }

    @Test
    public void setAddressValueFillsTheField() throws Exception {
        AddressPresenter presenter = loaded();
        ConsumerAddress address = new ConsumerAddress();
        // State names match case-insensitively. birch gets id 12, and the text is kept as given.
        presenter.setAddressValue(address, "State", "birch");
        // An int zipcode fills both pincode and zipcode with 54321.
        presenter.setAddressValue(address, "Zipcode", 54321);
        presenter.setAddressValue(address, "City", "Ashby");
        presenter.setAddressValue(address, "Address", "1 Elm Row");
        presenter.setAddressValue(address, "Landmark", "Mill");
        presenter.setAddressValue(address, "UserLandmark", "Pond");
        // A null value, a null or empty key, and an unknown key such as Country change nothing, so
        // City stays Ashby.
        presenter.setAddressValue(address, "City", null);
        presenter.setAddressValue(address, null, "Ford");
        presenter.setAddressValue(address, "", "Ford");
        presenter.setAddressValue(address, "Country", "Ford");
        assertEquals("birch 12 Ashby 54321 54321 1 Elm Row Mill Pond", address.getState() + " "
                + address.getStateId() + " " + address.getCity() + " " + address.getPincode()
                + " " + address.getZipcode() + " " + address.getAddress() + " "
                + address.getLandmark() + " " + address.getUserLandmark());
        // An unknown state name resets the id to 0.
        presenter.setAddressValue(address, "State", "Elm");
        assertEquals(0, address.getStateId());
    }

    @Test
    public void findsStatesByName() throws Exception {
        AddressPresenter bare = presenter();
        // Before any states are loaded, validateStateId accepts even an unknown name, and
        // getStateId gives 0.
        assertTrue(bare.validateStateId(address("Elm")));
        assertEquals(0, bare.getStateId("Alder"));
        AddressPresenter presenter = loaded();
        assertEquals(NAMES, presenter.getStateNames().toString());
        // A known name in any case gives its id, an unknown name gives 0, and the prompt entry
        // gives -1.
        assertEquals(List.of(13, 0, -1), List.of(presenter.getStateId("cedar"),
                presenter.getStateId("Elm"), presenter.getStateId("Select location")));
        ConsumerAddress address = address("Birch");
        // validateStateId also writes the id it found into the address.
        assertTrue(presenter.validateStateId(address));
        assertEquals(12, address.getStateId());
        // Once states are loaded, both the prompt entry and an unknown name fail validation.
        assertFalse(presenter.validateStateId(address("Select location")));
        assertFalse(presenter.validateStateId(address("Elm")));
    }

    @Test
    public void readsTheGeocoderAddress() throws Exception {
        // Without loaded states, no state name is matched.
        assertNull(presenter().matchStateName(geo("Cedar", "Ashby")));
        AddressPresenter presenter = loaded();
        // The admin area matches case-insensitively and comes back in the stored spelling, Cedar.
        assertEquals("Cedar", presenter.matchStateName(geo("cedar", "Ashby")));
        assertNull(presenter.matchStateName(geo("Elm", "Ashby")));
        assertEquals("Ashby", presenter.getCityFromAddress(geo("Cedar", "Ashby")));
        // An empty locality falls back to the sub-admin area, and a null address gives an empty
        // string.
        assertEquals("Shire", presenter.getCityFromAddress(geo("Cedar", "")));
        assertEquals("", presenter.getCityFromAddress(null));
    }

    private AddressPresenter presenter() {
        AddressPresenter presenter =
                new AddressPresenter(RuntimeEnvironment.getApplication(), store);
        // The test itself receives the view and handler callbacks, so they end up in calls.
        presenter.setBaseView(this);
        presenter.setInsuranceHandler(this);
        return presenter;
    }

    /** A presenter that has loaded the countries and then the states. */
    private AddressPresenter loaded() throws InterruptedException {
        AddressPresenter presenter = presenter();
        presenter.loadCountries(null);
        // getStates turns non-null only after the second request, so this waits for both loads.
        await(() -> presenter.getStates() != null);
        return presenter;
    }

    /** A server that gives these answers in turn, set as the app's base URL. */
    private MockWebServer answering(String... answers) throws IOException {
        MockWebServer web = new MockWebServer();
        for (String answer : answers) {
            // MockWebServer serves the queued answers in order, one per request, whatever the
            // path.
            web.enqueue(new MockResponse().setBody(answer));
        }
        web.start();
        // Stored as the base URL, this server takes over the presenter's next requests from the
        // ApiServer.
        store.save(LocalDataStore.BASE_URL, web.url("/").toString());
        return web;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 200 rounds of 50 ms, about 10 s. Each round runs the main looper
        // so that callbacks posted there reach calls.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in 10 s", done.getAsBoolean());
    }

    private static String keys(AddressPresenter presenter) {
        // Key names are joined with commas in the presenter's order, for comparison with
        // RAW_FIELDS.
        return presenter.getFields().stream().map(AddressField::getKeyName)
                .collect(Collectors.joining(","));
    }

    private static ConsumerAddress address(String state) {
        ConsumerAddress address = new ConsumerAddress();
        address.setState(state);
        return address;
    }

    private static Address geo(String state, String city) {
        Address address = new Address(Locale.US);
        address.setAdminArea(state);
        address.setLocality(city);
        // The fixed sub-admin area is what getCityFromAddress falls back to when the locality is
        // empty.
        address.setSubAdminArea("Shire");
        return address;
    }

    @Override
    public void showProgress() {
        calls.add("progress");
    }

    @Override
    public void hideProgress() {
        calls.add("hide");
    }

    @Override
    public void showMessage(String message, boolean showHeader) {
        // The message is recorded as one string, as in ERROR.
        calls.add("message " + message + " " + showHeader);
    }

    @Override
    public void sessionExpired() {
        calls.add("session expired");
    }

    @Override
    public void restWorkHandle(String requestId, HashMap<String, Object> customData) {
        // customData is printed through HashMap's toString, as in {plan=7}.
        calls.add("handler " + requestId + " " + customData);
    }
}
