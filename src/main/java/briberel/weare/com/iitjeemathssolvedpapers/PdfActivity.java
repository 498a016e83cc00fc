/*
 * Downloads one PDF and shows each of its pages as an image. onCreate builds the address from the
 * content_base_url resource and the "message" extra, then starts a worker thread. That thread
 * calls download, which saves the body to a cache file, and, only if that succeeds, render, which
 * turns the saved file into one bitmap per page. The result goes back to the UI thread, where null
 * brings up a toast and a list becomes one ImageView per page, appended to pages in page order.
 */
package briberel.weare.com.iitjeemathssolvedpapers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the PDF named in the "message" extra from the content server and shows its pages,
 * one image a page, in a scrolling column.
 */
public class PdfActivity extends AppCompatActivity {
    /**
     * Column that gets one ImageView per page; it is package-private and PdfActivityTest counts
     * and reads its children.
     */
    LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pages = findViewById(R.id.pages);

        final String message = getIntent().getStringExtra("message");
        // The extra is appended verbatim, so a base of ".../" and a message of "m1.pdf" give
        // ".../m1.pdf"; a missing extra gives null, which the concatenation turns into the text
        // "null".
        final String url = getString(R.string.content_base_url) + message;
        // Every open uses this same cache file, so each download overwrites the last one.
        final File file = new File(getCacheDir(), "topic.pdf");
        // The download and the rendering run off the main thread; the pages are added back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bitmaps = download(url, file) ? render(file) : null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmaps == null) {
                            Toast.makeText(PdfActivity.this, "Could not load " + message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        for (Bitmap bitmap : bitmaps) {
                            ImageView imageView = new ImageView(PdfActivity.this);
                            imageView.setImageBitmap(bitmap);
                            imageView.setAdjustViewBounds(true);
                            pages.addView(imageView);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Gives true only for a 200 response whose body was copied in full; any other status, or an
     * IOException from connecting or copying, gives false.
     */
    private boolean download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return true;
            } finally {
                // Runs on the early return for a bad status as well as after the copy, and before
                // an IOException reaches the catch.
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** Renders every page of the file, or returns null when it is no PDF. */
    private List<Bitmap> render(File file) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // A file without a PDF header makes the constructor throw IOException, which yields null;
        // try-with-resources closes the renderer, and the renderer owns the descriptor.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            // A PDF with no pages returns an empty list, so no toast appears and no views are
            // added.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // A new bitmap starts fully transparent, so filling it with white first gives each
                // page an opaque background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page must be closed
                // before the next openPage call.
                page.close();
                bitmaps.add(bitmap);
            }
            return bitmaps;
        } catch (IOException e) {
            return null;
        }
    }
}
