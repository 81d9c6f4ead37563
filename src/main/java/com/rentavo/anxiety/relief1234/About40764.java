/*
 * Populates an activity from the about40764 layout with a downsampled picture, a name, a title, an
 * HTML description and up to five link buttons. Each element is driven by its own About40764
 * string resource and is shown only when that string is non-empty. A button's click sends its
 * captured URL to openUrl, which opens web URLs in a browser and passes other URLs to launchUrl,
 * toasting on failure. The lifecycle callbacks pair AdHelper calls and open and close an
 * AnalyticsTracker session per start and stop. The imageView field is shared between onCreate,
 * which assigns it, and onDestroy, which releases it; themeId is loaded in onCreate and reapplied
 * in each onStart.
 */
package com.rentavo.anxiety.relief1234;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class About40764 extends SherlockActivity {
    /**
     * Holds the action bar theme id, with -1 as the unloaded marker. onCreate loads it through
     * ActionBarHelper.loadTheme in that case, and onStart reapplies the stored id.
     */
    int themeId = -1;
    private int cachedId = -1;
    /**
     * This field is static, so every instance of this class shares one resolver.
     */
    private static ActionBarHelper.ButtonGridResolver buttonGridResolver = new ActionBarHelper.ButtonGridResolver();
    /**
     * Switch for the image section of onCreate; when false, imageView remains null and onDestroy
     * skips the drawable cleanup.
     */
    private boolean showImage = true;
    /**
     * Filled in onCreate and emptied in onDestroy; it remains null if the image is switched off or
     * the layout has no matching views.
     */
    private ImageView imageView;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about40764);

        BitmapLoader.init(this);

        if (themeId == -1)
            themeId = ActionBarHelper.loadTheme(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The grid comes from the shared resolver under the name "button_grid"; a null support
            // action bar skips both grid and theme.
            ActionBarHelper.applyButtonGrid(actionBar, false, buttonGridResolver.resolve(this, "button_grid"));
            ActionBarHelper.applyTheme(actionBar, themeId);
        }

        BitmapDrawable imageDrawable = null;
        // Nulled first so that any path that skips the image leaves a null field for onDestroy.
        imageView = null;
        if (showImage) {
            imageView = (ImageView)findViewById(R.id.image);
            LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);

            if (imageView != null && imageLayout != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int screenWidth = displaymetrics.widthPixels;
                int screenHeight = displaymetrics.heightPixels;

                // The target size is the screen size with each side limited to 2048, so a
                // 1600x2560 screen requests at most 1600x2048. If decoding yields null, no
                // drawable is made.
                Bitmap bitmap = BitmapLoader.decodeSampled(getResources(),
                        R.drawable.about40764_image,
                        Math.min(2048, screenWidth), Math.min(2048, screenHeight));
                if (bitmap != null)
                    imageDrawable = new BitmapDrawable(getResources(), bitmap);

                // Only portrait screens, where width is less than height, may upscale. Other
                // orientations and a null drawable go to the else, which sets the drawable
                // unchanged, even if null.
                if (screenWidth < screenHeight && imageDrawable != null) {
                    Bitmap imageBitmap = imageDrawable.getBitmap();
                    if (imageBitmap != null) {
                        // Ratio that would stretch the bitmap to the full screen width. A
                        // 1080-wide screen with a 720-wide bitmap gives 1.5, so the copy is 1080
                        // wide and 1.5 times taller.
                        float ratio = (float)screenWidth / imageBitmap.getWidth();
                        // When the bitmap is already as wide as the screen or wider (ratio 1.0 or
                        // less), it is not scaled down and the original drawable is used.
                        if (ratio > 1.0) {
                            imageBitmap = Bitmap.createScaledBitmap(imageBitmap,
                                    (int)(ratio * imageBitmap.getWidth()),
                                    (int)(imageBitmap.getHeight() * ratio),
                                    true);
                            if (imageBitmap != null)
                                imageView.setImageBitmap(imageBitmap);
                        } else
                            imageView.setImageDrawable(imageDrawable);
                    }
                } else
                    imageView.setImageDrawable(imageDrawable);

                    // Not part of the else branch, so both views turn visible whenever they were
                    // found, regardless of whether any image was set.
                    imageLayout.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
            }
        }

        TextView nameView = (TextView) findViewById(R.id.name);
        if (nameView != null) {
            String name = this.getString(R.string.About40764_name);
            // If the string is empty, the view keeps the visibility set in the layout. The title,
            // description and all link buttons follow the same rule.
            if (!name.equals("")) {
                nameView.setText(name);
                nameView.setVisibility(View.VISIBLE);
            }
        }

        TextView titleView = (TextView) findViewById(R.id.title);
        if (titleView != null) {
            String title = this.getString(R.string.About40764_title);
            if (!title.equals("")) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }

        TextView descriptionView = (TextView) findViewById(R.id.description);
        if (descriptionView != null) {
            String description = this.getString(R.string.About40764_description);
            if (!description.equals("")) {
                // The description is read as HTML, so markup in the resource becomes styled text.
                descriptionView.setText(Html.fromHtml(description));
                descriptionView.setVisibility(View.VISIBLE);
            }
        }

        // Button wiring needs this container. It becomes visible with the first button that has a
        // non-empty URL, while buttons with empty URLs stay as the layout defines them.
        RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
        if (buttonLayout != null) {
            ImageButton facebookButton = (ImageButton)findViewById(R.id.aboutUsFacebook);
            if (facebookButton != null) {
                // Made final for capture by the anonymous listener, giving each button its own
                // URL.
                final String url = this.getString(R.string.About40764_facebook);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    facebookButton.setVisibility(View.VISIBLE);
                    facebookButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            ImageButton twitterButton = (ImageButton)findViewById(R.id.aboutUsTwitter);
            if (twitterButton != null) {
                final String url = this.getString(R.string.About40764_twitter);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    twitterButton.setVisibility(View.VISIBLE);
                    twitterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            ImageButton linkedInButton = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
            if (linkedInButton != null) {
                final String url = this.getString(R.string.About40764_linkedin);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    linkedInButton.setVisibility(View.VISIBLE);
                    linkedInButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            ImageButton googlePlusButton = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
            if (googlePlusButton != null) {
                final String url = this.getString(R.string.About40764_googleplus);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    googlePlusButton.setVisibility(View.VISIBLE);
                    googlePlusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }

            ImageButton websiteButton = (ImageButton)findViewById(R.id.aboutUsWebsite);
            if (websiteButton != null) {
                final String url = this.getString(R.string.About40764_website);
                if (!url.equals("")) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    websiteButton.setVisibility(View.VISIBLE);
                    websiteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(url);
                        }
                    });
                }
            }
        }

        // The banner is placed into the contentLayout container after the content views are set
        // up.
        AdHelper.loadBanner(this,
                (LinearLayout)findViewById(R.id.contentLayout));

        // Final step of onCreate, after content and banner are in place.
        ActivityDecorator.decorate(this);
    }

    /**
     * Web URLs (http or https) go through tryOpenBrowser, and a false result shows a toast naming
     * the URL. Every other URL goes to launchUrl, where a missing handler activity shows a toast
     * instead of throwing.
     */
    public final void openUrl(String url) {
        if (UrlUtils.isValidUrl(url)) {
            if (!UrlUtils.tryOpenBrowser(this, url)) {
                // The failed_to_open_url message takes the URL as its format argument, so the
                // toast shows which address failed.
                Toast.makeText(this, getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                UrlUtils.launchUrl(this, url);
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException is turned into a toast here; anything else thrown
                // by launchUrl is not handled.
                Toast.makeText(this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Show ads
        AdHelper.startAds(this);

        // Apply the theme to the action bar
        ActionBarHelper.applyTheme(getSupportActionBar(), themeId);

        // Start the analytics session and track the screen view
        AnalyticsTracker.startSession(this);
        // The screen is recorded under the fixed name "About" after startSession has run.
        AnalyticsTracker.trackScreen(this, "About");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes what onStart opened: the ads are stopped and the analytics session is ended.
        AdHelper.stopAds();
        AnalyticsTracker.endSession(this);
    }

    @Override
    protected void onPause() {
        // Ads are paused and cleared before the superclass pause, and onResume resumes them after
        // the superclass resume.
        AdHelper.pauseAd(this);
        AdHelper.clearAds();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.resumeAds(this);
    }

    @Override
    public void onBackPressed() {
        // AdHelper is told of the back press before the superclass handles it and finishes the
        // activity.
        AdHelper.handleBack(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed first, then the superclass teardown runs. The image view then loses
        // both drawables and the field is nulled, so this activity holds no reference to the
        // decoded bitmap.
        AdHelper.destroyAds();
        super.onDestroy();

        if (imageView != null) {
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
            imageView = null;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            // DialogFactory builds dialog 0; all other ids fall back to the default
            // implementation, which can return null.
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 0:
                // DialogFactory refreshes dialog 0 before each showing; other ids receive only the
                // superclass preparation.
                DialogFactory.prepareDialog(dialog);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // ActionBarHelper supplies the menu items, and the superclass supplies the return value.
        ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar events
        if (ActionBarHelper.handleMenuItem(this, item)) {
            // Items handled by ActionBarHelper are consumed with true, and only unhandled ones
            // reach the superclass.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
