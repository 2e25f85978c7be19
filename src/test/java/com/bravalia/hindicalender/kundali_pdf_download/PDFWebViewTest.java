/*
 * Checks PDFWebView, which shows the PDF from the url extra inside an embedded web viewer, sends
 * non-web links to other apps and downloads the file through DownloadManager under the user_name
 * extra. start leaves out any extra passed as null, so the missing-extra cases can be built. Page
 * events are driven by calling the WebViewClient callbacks directly.
 */
package com.bravalia.hindicalender.kundali_pdf_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PDFWebViewTest {

    /**
     * Only recorded by the shadows; no request reaches this address.
     */
    private static final String PDF = "http://127.0.0.1:3004/kundali/asha.pdf";

    @Test
    public void loadsThePdfInTheViewerSendsLinksOutAndDownloads() {
        PDFWebView activity = start(PDF, "asha");
        WebView web = activity.findViewById(R.id.web_view);
        // The PDF address is URL-encoded into the viewer's url parameter, and a progress dialog is
        // showing while the page loads.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(PDF),
                shadowOf(web).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A tel link is overridden and started as ACTION_VIEW with the same data, while an https
        // link returns false so the WebView loads it itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:12345"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:12345", call.getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/"));

        activity.findViewById(R.id.download_button).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("asha", shadowOf(request).getTitle().toString());
        assertEquals(PDF, shadowOf(request).getUri().toString());
        // The file is saved under Download/Bharath_PDF, with the user name as its file name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("Download/Bharath_PDF/asha"));
    }

    @Test
    public void aViewerPageWithNoTitleIsReloadedOnce() {
        WebView web = start(PDF, "asha").findViewById(R.id.web_view);
        web.loadUrl("");
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void noUrlClosesTheScreenAndOfflineOrNamelessDownloadsNothing() {
        // Without a url extra, the activity finishes during setup.
        assertTrue(start(null, "asha").isFinishing());

        PDFWebView nameless = start(PDF, null);
        nameless.findViewById(R.id.download_button).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) nameless.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, downloads.getRequestCount());

        // The connectivity and download shadows belong to the application, so going offline here
        // makes the next activity start offline. Its download press then adds no request and shows
        // no_net_des, which it does not show until pressed.
        shadowOf((ConnectivityManager) nameless.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PDFWebView offline = start(PDF, "asha");
        assertNull(ShadowToast.getTextOfLatestToast());
        offline.findViewById(R.id.download_button).performClick();
        assertEquals(0, downloads.getRequestCount());
        assertEquals(offline.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
    }

    private static PDFWebView start(String url, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFWebView.class);
        if (url != null) intent.putExtra("url", url);
        if (name != null) intent.putExtra("user_name", name);
        return Robolectric.buildActivity(PDFWebView.class, intent).setup().get();
    }
}
