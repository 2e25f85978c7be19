/*
 * Runs MantraActivity for one god against a MockWebServer and a bound MediaPlayerService, checking
 * the song list, playback of a tapped song and the confirmation shown when leaving with downloads.
 * The dispatcher answers only the god's music path, and every other request, the mp3 files
 * included, gets no response. A started download therefore stays active until it is cancelled.
 * Order matters: the list loads before rows are laid out, and a download is running before back is
 * pressed.
 */
package com.bravalia.hindicalender.mantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.musicplayer.MediaPlayerService;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import config.ApiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class MantraActivityTest {

    @Test
    public void listsTheGodsSongsPlaysTheChosenOneAndAsksBeforeLeavingWithDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The song urls point back at this server, so their downloads fall into the
                // no-response branch below.
                if (request.getPath().equals("/mantra/music/ganesh")) {
                    return new MockResponse().setBody("[{\"id\":\"g1\",\"title\":\"Ganesh Vandana\",\"url\":\"" + server.url("/a/g1.mp3")
                            + "\"},{\"id\":\"g2\",\"title\":\"Om Gan Ganapataye\",\"url\":\"" + server.url("/a/g2.mp3") + "\"}]");
                }
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        ApiClient.getInstance(app).setBaseUrl(server.url("/").toString());
        // Created without binding; its binder is registered for the exact intent the activity
        // binds with.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MediaPlayerService.class),
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        GodModel god = new GodModel();
        // The id forms the request path, /mantra/music/ plus the id.
        god.id = "ganesh";
        god.godName = "Ganesh";

        MantraActivity activity = Robolectric.buildActivity(MantraActivity.class,
                new Intent(app, MantraActivity.class).putExtra("god", god)).setup().get();
        RecyclerView songs = activity.findViewById(R.id.rv_songs);
        // Polls up to 500 times, 10 ms apart, for both songs, draining the looper so the network
        // result reaches the adapter.
        for (int i = 0; i < 500 && songs.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView has no children until it is measured and laid out, and 480 by 800 gives
        // room for both rows so getChildAt(1) exists.
        songs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        songs.layout(0, 0, 480, 800);
        // takeRequest returns the earliest recorded request, which must be the song list.
        assertEquals("/mantra/music/ganesh", server.takeRequest().getPath());

        // Tapping the second row shows its title in the player bar and starts the service.
        songs.getChildAt(1).performClick();
        assertEquals("Om Gan Ganapataye", ((TextView) activity.findViewById(R.id.tv_track_title)).getText().toString());
        assertEquals(MediaPlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Downloading the first song leaves exactly one active download, because its mp3 request
        // never gets a reply.
        songs.getChildAt(0).findViewById(R.id.tv_download).performClick();
        MantraFragment list = (MantraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals(1, list.getActiveDownloads().size());
        // Back with a download running shows a confirmation; its positive button must empty the
        // active downloads and finish the activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getActiveDownloads().isEmpty());
        assertTrue(activity.isFinishing());
        server.shutdown();
    }
}
