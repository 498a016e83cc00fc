/*
 * Tests PdfActivity against a local HttpServer bound to the host and port of content_base_url, so
 * the activity's real download code reaches it. open builds the activity with a file name and
 * polls the main looper until pages or the failure toast appear. The server's answers set each
 * outcome: a two-page PDF, a 404, and a 200 that is not a PDF. Page bitmaps are checked by size
 * only, against the MediaBox values in TWO_PAGES.
 */
package briberel.weare.com.iitjeemathssolvedpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    /**
     * Each page's MediaBox gives its size: [0 0 200 300] gives 200 by 300, and [0 0 400 100] gives
     * 400 by 100.
     */
    private static final String TWO_PAGES = "%PDF-1.4\n"
            + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 400 100] >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";
    private HttpServer server;

    /** Serves m1.pdf as a 2-page PDF and m3.pdf as plain text on the content server's port; 404 for the rest. */
    @Before
    public void serve() throws Exception {
        URL base = new URL(RuntimeEnvironment.getApplication().getString(R.string.content_base_url));
        // If the base URL has no explicit port, getPort() is -1 and InetSocketAddress throws
        // IllegalArgumentException.
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // ISO_8859_1 maps each character to one byte, so body.length equals the string length.
            byte[] body = (path.endsWith("/m1.pdf") ? TWO_PAGES : "not a pdf").getBytes(StandardCharsets.ISO_8859_1);
            // m2.pdf gets a 404, so download fails; m3.pdf gets a 200 with a non-PDF body, so the
            // download succeeds and render fails.
            exchange.sendResponseHeaders(path.endsWith("/m1.pdf") || path.endsWith("/m3.pdf") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 frees the port at once, so the next test's serve can bind it again.
        server.stop(0);
    }

    private PdfActivity open(String file) throws InterruptedException {
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("message", file)).setup().get();
        // Waits up to 1000 rounds of 10 ms, about 10 seconds. Each idle runs the runOnUiThread
        // post from the worker thread once it has arrived.
        for (int i = 0; i < 1000 && activity.pages.getChildCount() == 0
                && !ShadowToast.showedToast("Could not load " + file); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private Bitmap page(PdfActivity activity, int index) {
        // Relies on setImageBitmap having wrapped the page in a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.pages.getChildAt(index)).getDrawable()).getBitmap();
    }

    @Test
    public void showsEveryPageOfTheDownloadedPdf() throws Exception {
        PdfActivity activity = open("m1.pdf");
        assertEquals(2, activity.pages.getChildCount());
        assertEquals(200, page(activity, 0).getWidth());
        assertEquals(300, page(activity, 0).getHeight());
        assertEquals(400, page(activity, 1).getWidth());
        assertEquals(100, page(activity, 1).getHeight());
    }

    @Test
    public void tellsOfAMissingFileOrOneThatIsNoPdf() throws Exception {
        // Both cases end in the same toast and an empty column, one through download and one
        // through render.
        for (String file : new String[] {"m2.pdf", "m3.pdf"}) {
            PdfActivity activity = open(file);
            assertTrue(file, ShadowToast.showedToast("Could not load " + file));
            assertEquals(file, 0, activity.pages.getChildCount());
        }
    }
}
