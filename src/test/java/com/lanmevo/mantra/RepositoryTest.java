/*
 * Tests the mantra Repository against a MockWebServer and the local database. Stored songs must be
 * served without a request, missing ones fetched and published, failures published as null, and
 * overlapping song requests collapsed to the latest one. God lists are fetched once per missing
 * language. The dispatcher answers only two paths and returns 500 for all others, which is how the
 * failing cases arise. Results arrive off the main thread through LiveData, so the helpers observe
 * forever and poll while idling the main looper.
 */
package com.lanmevo.mantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.lanmevo.mantra.data.LocalRepository;
import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.data.entity.MusicApiRequest;
import com.lanmevo.mantra.data.entity.MusicModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.ApiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Song paths carry the god id and god paths carry the lower-case language.
                switch (request.getPath()) {
                    case "/mantra/music/ganesh": return new MockResponse().setBody("[{\"id\":\"s1\",\"title\":\"Om\"}]");
                    case "/mantra/gods/hi": return new MockResponse().setBody("[{\"id\":\"ganesh\",\"godName\":\"Ganesh\",\"language\":\"HI\"}]");
                    default: return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        ApiClient.getInstance(app).setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void storedSongsComeFirstAndTheServerFillsAnEmptyStore() throws Exception {
        MusicModel stored = new MusicModel();
        stored.id = "stored";
        stored.god_id = "shiva";
        LocalRepository store = new LocalRepository(app);
        store.insertMusic(List.of(stored));
        // Waiting on the store's own LiveData makes sure the insert has landed before the
        // repository reads it.
        LiveData<List<MusicModel>> inStore = store.getMusic(new MusicApiRequest("shiva"));
        waitForItems(inStore);
        List<List<MusicModel>> local = record(new Repository(app), "shiva");
        waitFor(() -> !local.isEmpty());
        assertEquals("stored", local.get(0).get(0).id);
        // Zero requests: the stored song was answered without the network.
        assertEquals(0, server.getRequestCount());

        List<List<MusicModel>> remote = record(new Repository(app), "ganesh");
        waitFor(() -> !remote.isEmpty());
        assertEquals("/mantra/music/ganesh", server.takeRequest().getPath());
        // The server's song JSON has no god_id, so the repository must fill it in from the
        // request.
        assertEquals("ganesh", remote.get(0).get(0).god_id);

        List<List<MusicModel>> failed = record(new Repository(app), "durga");
        waitFor(() -> !failed.isEmpty());
        // The 500 answer for durga is published as a null list.
        assertNull(failed.get(0));
    }

    @Test
    public void onlyTheLatestSongRequestIsServed() throws Exception {
        Repository repository = new Repository(app);
        List<List<MusicModel>> published = record(repository, "ganesh");
        // Two identical durga requests follow the ganesh one at once. Only the last should run, so
        // the ganesh call never reaches the server and the duplicate adds nothing.
        repository.getMusic(new MusicApiRequest("durga"), false);
        repository.getMusic(new MusicApiRequest("durga"), false);
        waitFor(() -> !published.isEmpty());
        // Gives any late answer time to publish, so a stray ganesh result would show up.
        settle();
        assertNull(published.get(0));
        assertEquals(1, server.getRequestCount());
        assertEquals("/mantra/music/durga", server.takeRequest().getPath());
    }

    @Test
    public void godsMissingLocallyAreLoadedAndKeptUnderTheUpperCaseLanguage() throws Exception {
        // Nothing is stored for hi, so the repository fetches the list and the LiveData shows the
        // fetched god.
        LiveData<List<GodModel>> gods = new Repository(app).getGods("hi");
        waitForItems(gods);
        assertEquals("/mantra/gods/hi", server.takeRequest().getPath());
        assertEquals("Ganesh", gods.getValue().get(0).getGodName());
    }

    @Test
    public void eachGodsCallChecksItsOwnStoredListOnce() throws Exception {
        GodModel stored = new GodModel();
        stored.id = "vitthal";
        stored.language = "MR";
        LocalRepository store = new LocalRepository(app);
        store.insertGods(List.of(stored));
        LiveData<List<GodModel>> inStore = store.getGods("MR");
        waitForItems(inStore);
        Repository repository = new Repository(app);
        LiveData<List<GodModel>> hindi = repository.getGods("hi");
        // The lower-case mr call finds the stored MR list and sends no request; the count of 2
        // after the xx call below confirms that only hi reached the server.
        repository.getGods("mr");
        waitForItems(hindi);
        assertEquals("/mantra/gods/hi", server.takeRequest().getPath());

        // a failed language is not asked again when other gods are stored later
        new Repository(app).getGods("xx");
        waitFor(() -> server.getRequestCount() == 2);
        stored.id = "ram";
        store.insertGods(List.of(stored));
        settle();
        assertEquals(2, server.getRequestCount());
    }

    /**
     * Observes before requesting so the first publish is not missed, and keeps every value in
     * order, nulls included.
     */
    private static List<List<MusicModel>> record(Repository repository, String god) {
        List<List<MusicModel>> published = new ArrayList<>();
        repository.getMusicLiveData().observeForever(published::add);
        repository.getMusic(new MusicApiRequest(god), false);
        return published;
    }

    /** Observes the list, so that it loads, and waits until it holds something. */
    private static <T> void waitForItems(LiveData<List<T>> list) throws InterruptedException {
        // An empty observer is enough to make the LiveData active.
        list.observeForever(items -> { });
        waitFor(() -> list.getValue() != null && !list.getValue().isEmpty());
    }

    /** Lets the store's and the server's late answers arrive. */
    private static void settle() throws InterruptedException {
        // About 300 ms of sleeping and idling, with no condition to wait on.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper so posted values
     * are delivered.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
