/*
 * Shows a one-column list of 44 topic titles. When a topic is tapped while a network is connected,
 * it opens PdfActivity with a "message" extra naming a PDF file for that topic. onCreate loads an
 * interstitial ad, builds the list, and wires the adapter with this activity as the object that
 * implements TopicAdapter.OnTopicClickListener; if the device is online at start, it also loads a
 * banner ad. onTopicClick maps the tapped title to a file name, then either shows the loaded
 * interstitial and starts PdfActivity when the ad closes, or starts PdfActivity at once. The
 * interstitialAd and pdfIntent fields are shared by the click handler and the ad-closed callback.
 * A tap made while offline shows a dialog that cannot be cancelled.
 */
package briberel.weare.com.iitjeemathssolvedpapers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * onTopicClick, required by TopicAdapter.OnTopicClickListener, is the entry point for a tapped
 * topic; the activity passes itself to the adapter for this.
 */
public class MainActivity extends AppCompatActivity implements TopicAdapter.OnTopicClickListener{
    RecyclerView recyclerView;
    ArrayList<TopicItem> topicItems;
    /**
     * Held as a field rather than a local because the ad-closed callback starts it later, after
     * onTopicClick has returned. Each online tap replaces it.
     */
    Intent pdfIntent;
    /**
     * Assigned in onCreate before any tap can arrive, and replaced with a fresh, newly loading
     * instance each time a shown ad is closed.
     */
    private InterstitialAd interstitialAd=null;



    /**
     * Assigned only when the device is online during onCreate; otherwise it stays null.
     */
    private AdView adView;


    /**
     * Reports true only when there is an active network and it is connected. It is checked afresh
     * on each tap and on each press of the dialog's button.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, so the null test must come
        // before isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    /**
     * Keeps asking the user to go online. Each press of Close rechecks connectivity: if connected,
     * the dialog goes away; if still offline, a new dialog is built and shown. The tapped topic is
     * not reopened afterwards, so the user taps it again.
     */
    private void showInternetDialog()
    {
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        // Not cancellable, so back or an outside touch cannot close it; only the Close button can.
        builder.setCancelable(false);
        builder.setTitle("Internet Connectivity !");
        builder.setMessage("Switch on internet to download contents and click Close!").setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (isOnline()) {
                    dialogInterface.dismiss();
                }
                else {
                    // Recursion only through user presses: each offline press creates and shows
                    // one more dialog of the same kind.
                    showInternetDialog();
                }
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    @Override
    public void onTopicClick(TopicItem topicItem) {


        // An offline tap skips all of the mapping and ad logic and only shows the connectivity
        // dialog.
        if (isOnline()) {
            pdfIntent = new Intent(this, PdfActivity.class);
            // Titles are compared whole, ignoring case, so each must match a title added in
            // onCreate exactly apart from case. A title that matches no branch still starts
            // PdfActivity, with no "message" extra.
            if (topicItem.title.equalsIgnoreCase("1.Trigonometric Functions and Equations")) {
                pdfIntent.putExtra("message", "m1.pdf");
            } else if (topicItem.title.equalsIgnoreCase("2.Complex Numbers")) {
                pdfIntent.putExtra("message", "m2.pdf");
            } else if (topicItem.title.equalsIgnoreCase("3.Quadratic equation and inequation")) {
            pdfIntent.putExtra("message", "m3.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("4.Permutations and Combinations")) {
                pdfIntent.putExtra("message", "m4.pdf");
            } else if (topicItem.title.equalsIgnoreCase("5.Mathematical Induction and Binomial theorem")) {
                pdfIntent.putExtra("message", "m5.pdf");
            } else if (topicItem.title.equalsIgnoreCase("6.Sequences and Series")) {
                pdfIntent.putExtra("message", "m6.pdf");
            } else if (topicItem.title.equalsIgnoreCase("7.Straight lines and Pair of straight lines")) {
                pdfIntent.putExtra("message", "m7.pdf");
            } else if (topicItem.title.equalsIgnoreCase("8.Circle")) {
                pdfIntent.putExtra("message", "m8.pdf");
            } else if (topicItem.title.equalsIgnoreCase("9.Conic Sections")) {
                pdfIntent.putExtra("message", "m9.pdf");
            } else if (topicItem.title.equalsIgnoreCase("10.Functions")) {
                pdfIntent.putExtra("message", "m10.pdf");
            } else if (topicItem.title.equalsIgnoreCase("11.Limits Continuity and Differentiabilty")) {
                pdfIntent.putExtra("message", "m11.pdf");
            } else if (topicItem.title.equalsIgnoreCase("12.Differentiation")) {
                pdfIntent.putExtra("message", "m12.pdf");
            } else if (topicItem.title.equalsIgnoreCase("13.Properties of triangle")) {
                pdfIntent.putExtra("message", "m13.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("14.Inverse trignometric functions")) {
                pdfIntent.putExtra("message", "m14.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("15.Matrices and Determinants")) {
                pdfIntent.putExtra("message", "m15.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("16.Applications of Derivatives")) {
                pdfIntent.putExtra("message", "m16.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("17.Indefinite Integrals")) {
                pdfIntent.putExtra("message", "m17.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("18.Definite Integrals and applications of integrals")) {
                pdfIntent.putExtra("message", "m18.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("19.Differential Equations")) {
                pdfIntent.putExtra("message", "m19.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("20.Vector algebra and three dimensional geometry")) {
                pdfIntent.putExtra("message", "m20.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("21.Probability")) {
                pdfIntent.putExtra("message", "m21.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("22.Miscellaneous")) {
                pdfIntent.putExtra("message", "m22.pdf");
            }


            else if (topicItem.title.equalsIgnoreCase("1.Trigonometric Functions and Equations - 11th")) {
                // The "- 11th" titles map to file numbers 22 above their leading number. For
                // example, "8.Circle - 11th" gives 8 + 22 = 30, so m30.pdf, while "8.Circle" gives
                // m8.pdf.
                pdfIntent.putExtra("message", "m23.pdf");
            } else if (topicItem.title.equalsIgnoreCase("2.Complex Numbers - 11th")) {
                pdfIntent.putExtra("message", "m24.pdf");
            } else if (topicItem.title.equalsIgnoreCase("3.Quadratic equation and inequation - 11th")) {
                pdfIntent.putExtra("message", "m25.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("4.Permutations and Combinations - 11th")) {
                pdfIntent.putExtra("message", "m26.pdf");
            } else if (topicItem.title.equalsIgnoreCase("5.Mathematical Induction and Binomial theorem - 11th")) {
                pdfIntent.putExtra("message", "m27.pdf");
            } else if (topicItem.title.equalsIgnoreCase("6.Sequences and Series - 11th")) {
                pdfIntent.putExtra("message", "m28.pdf");
            } else if (topicItem.title.equalsIgnoreCase("7.Straight lines and Pair of straight lines - 11th")) {
                pdfIntent.putExtra("message", "m29.pdf");
            } else if (topicItem.title.equalsIgnoreCase("8.Circle - 11th")) {
                pdfIntent.putExtra("message", "m30.pdf");
            } else if (topicItem.title.equalsIgnoreCase("9.Conic Sections - 11th")) {
                pdfIntent.putExtra("message", "m31.pdf");
            } else if (topicItem.title.equalsIgnoreCase("10.Functions - 11th")) {
                pdfIntent.putExtra("message", "m32.pdf");
            } else if (topicItem.title.equalsIgnoreCase("11.Limits Continuity and Differentiabilty - 11th")) {
                pdfIntent.putExtra("message", "m33.pdf");
            } else if (topicItem.title.equalsIgnoreCase("12.Differentiation - 11th")) {
                pdfIntent.putExtra("message", "m34.pdf");
            } else if (topicItem.title.equalsIgnoreCase("13.Properties of triangle - 11th")) {
                pdfIntent.putExtra("message", "m35.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("14.Inverse trignometric functions - 11th")) {
                pdfIntent.putExtra("message", "m36.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("15.Matrices and Determinants - 11th")) {
                pdfIntent.putExtra("message", "m37.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("16.Applications of Derivatives - 11th")) {
                pdfIntent.putExtra("message", "m38.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("17.Indefinite Integrals - 11th")) {
                pdfIntent.putExtra("message", "m39.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("18.Definite Integrals and applications of integrals - 11th")) {
                pdfIntent.putExtra("message", "m40.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("19.Differential Equations - 11th")) {
                pdfIntent.putExtra("message", "m41.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("20.Vector algebra and three dimensional geometry - 11th")) {
                pdfIntent.putExtra("message", "m42.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("21.Probability - 11th")) {
                pdfIntent.putExtra("message", "m43.pdf");
            }
            else if (topicItem.title.equalsIgnoreCase("22.Miscellaneous - 11th")) {
                pdfIntent.putExtra("message", "m44.pdf");
            }
            // When this returns true, the ad is shown and PdfActivity starts once it closes, from
            // the callback below. Otherwise it starts at once, in the else branch.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                // The listener is attached right after show(); onAdClosed is the point where
                // PdfActivity starts for this tap.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                       // A shown interstitial is not reused, so a new one is created and starts
                       // loading here. It may already be loaded by the next tap; if not, isLoaded
                       // is false and that tap opens the PDF without an ad.
                       interstitialAd = new InterstitialAd(MainActivity.this);
                        interstitialAd.setAdUnitId(getString(R.string.admobinter));

                        AdRequest adrequest = new AdRequest.Builder().build();

                        interstitialAd.loadAd(adrequest);

                        // Uses the pdfIntent field as it stands when the ad closes, which is the
                        // intent built for the tap that showed the ad.
                        startActivity(pdfIntent);
                    }
                });

            }
        else {
            // No ad is ready, for example while the first load is still in progress, so the PDF
            // screen opens without waiting.
            startActivity(pdfIntent);
        }
            }
        else {
            // Shown instead of opening anything; connectivity is checked again only when the
            // dialog's button is pressed.
            showInternetDialog();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


       // The interstitial starts loading before the list is built, so it has as long as possible
       // to be ready for the first tap.
       interstitialAd = new InterstitialAd(this);
       interstitialAd.setAdUnitId(getString(R.string.admobinter));

        AdRequest adrequest = new AdRequest.Builder().build();

       interstitialAd.loadAd(adrequest);

        recyclerView =findViewById(R.id.recyclerView);
        // The order of additions is the display order: 22 titles first, then the same 22 with " -
        // 11th" appended. Each title must match a branch in onTopicClick to get a file name.
        topicItems = new ArrayList<>();

        // Each entry passes a title, the platform's star drawable and a hex colour string; only
        // the title affects which file opens.
        topicItems.add(new TopicItem("1.Trigonometric Functions and Equations", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("2.Complex Numbers", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("3.Quadratic equation and inequation", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("4.Permutations and Combinations", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("5.Mathematical Induction and Binomial theorem", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("6.Sequences and Series", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("7.Straight lines and Pair of straight lines", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("8.Circle", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("9.Conic Sections", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("10.Functions", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("11.Limits Continuity and Differentiabilty", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("12.Differentiation", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("13.Properties of triangle", android.R.drawable.star_big_on, "#4BAA50"));

        topicItems.add(new TopicItem("14.Inverse trignometric functions", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("15.Matrices and Determinants", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("16.Applications of Derivatives", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("17.Indefinite Integrals", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("18.Definite Integrals and applications of integrals", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("19.Differential Equations", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("20.Vector algebra and three dimensional geometry", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("21.Probability", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("22.Miscellaneous", android.R.drawable.star_big_on, "#4BAA50"));



        topicItems.add(new TopicItem("1.Trigonometric Functions and Equations - 11th", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("2.Complex Numbers - 11th", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("3.Quadratic equation and inequation - 11th", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("4.Permutations and Combinations - 11th", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("5.Mathematical Induction and Binomial theorem - 11th", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("6.Sequences and Series - 11th", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("7.Straight lines and Pair of straight lines - 11th", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("8.Circle - 11th", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("9.Conic Sections - 11th", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("10.Functions - 11th", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("11.Limits Continuity and Differentiabilty - 11th", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("12.Differentiation - 11th", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("13.Properties of triangle - 11th", android.R.drawable.star_big_on, "#4BAA50"));

        topicItems.add(new TopicItem("14.Inverse trignometric functions - 11th", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("15.Matrices and Determinants - 11th", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("16.Applications of Derivatives - 11th", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("17.Indefinite Integrals - 11th", android.R.drawable.star_big_on, "#3E51B1"));
        topicItems.add(new TopicItem("18.Definite Integrals and applications of integrals - 11th", android.R.drawable.star_big_on, "#673BB7"));
        topicItems.add(new TopicItem("19.Differential Equations - 11th", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("20.Vector algebra and three dimensional geometry - 11th", android.R.drawable.star_big_on, "#4BAA50"));
        topicItems.add(new TopicItem("21.Probability - 11th", android.R.drawable.star_big_on, "#09A9FF"));
        topicItems.add(new TopicItem("22.Miscellaneous - 11th", android.R.drawable.star_big_on, "#4BAA50"));





        // This activity is passed as both the first and the third argument; the third is the click
        // listener, which is why the class implements TopicAdapter.OnTopicClickListener.
        TopicAdapter topicAdapter = new TopicAdapter(this, topicItems, MainActivity.this);

        recyclerView.setAdapter(topicAdapter);
        // single column, vertical orientation
        GridLayoutManager layoutManager= new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        // A plain GridLayoutManager with span count 1 is used here, so the list is always one
        // column whatever the screen width.
        recyclerView.setLayoutManager(layoutManager);



        // Checked once at creation: if the device is offline now, no banner is requested later
        // even if it comes online.
        if (isOnline()) {
            // The banner request is made only after this initialization, and only inside this
            // online branch.
            MobileAds.initialize(this, getString(R.string.admobappid));
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }
}
