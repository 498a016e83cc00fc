/*
 * Robolectric tests drive MainActivity through its RecyclerView. launch lays the list out very
 * tall, so every row is a child at its own index. setOnline sets connectivity through the
 * ConnectivityManager shadow. The tests read started intents from the activity shadow and idle the
 * main looper to run posted work, such as the interstitial's close callback. They rely on 44
 * topics in a fixed order.
 */
package briberel.weare.com.iitjeemathssolvedpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView recyclerView;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the list is populated
        // before it is measured.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        recyclerView = activity.findViewById(R.id.recyclerView);
        // Tall enough for every row to be bound at once.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        // getChildAt(row) matches adapter position only while every row is laid out; a short
        // height would leave later rows unbound, and getChildAt would return null.
        recyclerView.layout(0, 0, 1080, 100000);
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test stands for being offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private String title(int row) {
        return ((TextView) recyclerView.getChildAt(row).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void launchShowsTheTopics() {
        assertEquals(44, recyclerView.getChildCount());
        assertEquals("1.Trigonometric Functions and Equations", title(0));
        assertEquals("22.Miscellaneous - 11th", title(43));
    }

    @Test
    public void tapOnlineOpensTheRowsFile() {
        setOnline(true);
        for (int row = 0; row < 44; row++) {
            recyclerView.getChildAt(row).performClick();
            // The interstitial shows first; the PDF opens once, when it closes.
            assertNull(title(row), shadowOf(activity).getNextStartedActivity());
            // Idling runs the close callback that the interstitial posted to the main looper, and
            // only then is the PdfActivity intent recorded.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(title(row), PdfActivity.class.getName(), started.getComponent().getClassName());
            // Row r asks for m(r+1).pdf, so row 0 gives m1.pdf and row 43 gives m44.pdf.
            assertEquals(title(row), "m" + (row + 1) + ".pdf", started.getStringExtra("message"));
            // Checks that each tap starts exactly one activity.
            assertNull(title(row), shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void autoFitGridFitsTheSpanToTheSpace() {
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(activity, 200);
        recyclerView.setLayoutManager(layoutManager);
        // Only top and bottom padding is set, so the width stays 1080.
        recyclerView.setPadding(0, 100, 0, 100);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1200);
        // The expected 5 matches 1080 / 200 = 5.4 rounded down.
        assertEquals(5, layoutManager.getSpanCount());
    }

    @Test
    public void tapOfflineShowsTheDialogUntilOnline() {
        setOnline(false);
        recyclerView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connectivity !", shadowOf(dialog).getTitle().toString());
        // The dialog cannot be dismissed by back or an outside touch, only through its buttons.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Pressing retry while still offline dismisses this dialog and, after idling, shows a new
        // instance.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        setOnline(true);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once online, retry shows no new dialog and just closes the current one.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(again.isShowing());
    }
}
