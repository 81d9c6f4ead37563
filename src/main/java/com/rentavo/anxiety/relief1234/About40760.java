/*
 * Shows the About screen backed by the about40760 layout and resources: a display-sized header
 * image, name, title, an HTML description and up to five link buttons, each handled by openUrl.
 * onCreate populates everything once and only ever switches views to visible, never hiding them,
 * and only when the view exists and its resource is non-empty. Ads and analytics are started,
 * paused, resumed and stopped in matching lifecycle callbacks, and onStart reapplies the theme id
 * that onCreate stored in actionBarTheme. Dialog id 0 and the options menu are delegated to shared
 * helpers, with the superclass as fallback.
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

public class About40760 extends SherlockActivity {

    /**
     * Theme id, with -1 meaning not yet loaded. onCreate fills it and onStart reuses it.
     */
    int actionBarTheme = -1;

    private ImageView headerImageView;

    /**
     * Static, so every instance of this activity shares a single resolver.
     */
    private static ActionBarHelper.ButtonGridResolver buttonGridResolver = new ActionBarHelper.ButtonGridResolver();

	private int image = -1;

	/**
	 * When false, the header image is neither decoded nor shown, and its layout keeps its XML
	 * visibility.
	 */
	private boolean showImage = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must come before the lookups below; otherwise findViewById returns null and every block is
	// skipped.
	setContentView(R.layout.about40760);

	BitmapLoader.init(this);

	// -1 means the theme has not been loaded yet
	if (actionBarTheme == -1) {
	    actionBarTheme = ActionBarHelper.loadTheme(this);
	}

	final ActionBar actionbar = getSupportActionBar();
	if (actionbar != null) {
	    ActionBarHelper.applyButtonGrid(
		    actionbar,
		    false,
		    buttonGridResolver.resolve(this,
			    "button_grid"));
	    // Both action bar calls are skipped when there is no action bar. onStart applies the theme
	    // again without that check.
	    ActionBarHelper.applyTheme(actionbar, actionBarTheme);
	}

		headerImageView = (ImageView) findViewById(R.id.image);
	final LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
	// A view missing from the layout makes the whole image block skip rather than throw.
	if (headerImageView != null && imageLayout != null && showImage) {
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Scale image if it happens to be larger than the maximum texture
		// size.
		final int w = metrics.widthPixels;
		final int h = metrics.heightPixels;
		// Each decode bound is the screen dimension capped at 2048. For example, a 1440x3040
		// screen requests at most 1440x2048.
		final Bitmap resampled = BitmapLoader.decodeSampled(getResources(),
				R.drawable.about40760_image, Math.min(2048, w),
				Math.min(2048, h));

		BitmapDrawable image = null;
		// Equal width and height count as landscape, so no extra scaling happens.
		final boolean landscape = w >= h;

		if (resampled != null) {
			image = new BitmapDrawable(getResources(), resampled);
		}

		// If we're in portrait mode, we need to perform an additional scaling
		// step to match with the width of the screen.
		if (!landscape && image != null) {
			final Bitmap b = image.getBitmap();
			if (b != null) {
				// Worked example: a screen 1080 wide and a 720x480 bitmap give a scale of 1.5, so
				// the bitmap is scaled to 1080x720. A bitmap at least as wide as the screen gets a
				// scale of at most 1 and is used as decoded.
				final float scale = (float) w / b.getWidth();
				if (scale > 1) {
					final Bitmap scaled = Bitmap.createScaledBitmap(b,
							(int) (scale * b.getWidth()),
							(int) (scale * b.getHeight()), true);

					// With no scaled bitmap, the view keeps its existing drawable.
					if (scaled != null) {
						headerImageView.setImageBitmap(scaled);
					}
				} else {
					headerImageView.setImageDrawable(image);
				}
			}
		} else {
			// Also runs when decoding returned null, and then clears the view's drawable.
			headerImageView.setImageDrawable(image);
		}
			// Visibility is set whether or not a bitmap was attached.
			imageLayout.setVisibility(View.VISIBLE);
			headerImageView.setVisibility(View.VISIBLE);
	}

  TextView tv = null;

    // A text view is filled only when it exists and its string is non-empty; otherwise it is left
    // untouched.
    tv = (TextView) findViewById(R.id.name);
    if (tv != null) {
    	final String name = getString(R.string.About40760_name);
		if (!name.equals("")) {
			tv.setText(name);
			tv.setVisibility(View.VISIBLE);
		}
    }

  tv = (TextView) findViewById(R.id.title);
    if (tv != null) {
    	final String title = getString(R.string.About40760_title);
		if (!title.equals("")) {
			tv.setText(title);
			tv.setVisibility(View.VISIBLE);
		}
    }

    tv = (TextView) findViewById(R.id.description);
    if (tv != null) {
    	final String description = getString(R.string.About40760_description);
		if (!description.equals("")) {
			// Html.fromHtml turns the description's markup into styled text instead of showing the
			// tags.
			tv.setText(Html.fromHtml(description));
			tv.setVisibility(View.VISIBLE);
		}
	}

    // The buttons are processed only if the container exists. The container turns visible as soon
    // as any button has a non-empty URL.
    final RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
    if (buttonLayout != null) {
        ImageButton button = (ImageButton) findViewById(R.id.aboutUsFacebook);

	if (button != null) {
    	// Read once; the listener closes over this value.
    	final String url = getString(R.string.About40760_facebook);
		if (!url.equals("")) {
			buttonLayout.setVisibility(View.VISIBLE);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					openUrl(url);
				}
			});
		}
	}

        // Same check for the next button, reusing the same variable.
        button = (ImageButton) findViewById(R.id.aboutUsTwitter);
	if (button != null) {
    	final String url = getString(R.string.About40760_twitter);
		if (!url.equals("")) {
			buttonLayout.setVisibility(View.VISIBLE);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					openUrl(url);
				}
			});
		}
	}

        button = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
	if (button != null) {
    	final String url = getString(R.string.About40760_linkedin);
		if (!url.equals("")) {
			buttonLayout.setVisibility(View.VISIBLE);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					openUrl(url);
				}
			});
		}
	}	

        button = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
	if (button != null) {
    	final String url = getString(R.string.About40760_googleplus);
		if (!url.equals("")) {
			buttonLayout.setVisibility(View.VISIBLE);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					openUrl(url);
				}
			});
		}
	}

        button = (ImageButton) findViewById(R.id.aboutUsWebsite);
	if (button != null) {
    	final String url = getString(R.string.About40760_website);
		if (!url.equals("")) {
			buttonLayout.setVisibility(View.VISIBLE);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					openUrl(url);
				}
			});
		}
	}

    }

	final LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
	AdHelper.loadBanner(this, contentLayout);

	// Called after every view and the banner are in place.
	ActivityDecorator.decorate(this);
    }

    /**
     * A string that passes isValidUrl is handed to tryOpenBrowser, and a false return produces a
     * toast that includes the URL. Any other string goes to launchUrl, and if no activity can
     * handle it, the ActivityNotFoundException becomes a toast instead of propagating.
     */
    public final void openUrl(final String url) {
		if (UrlUtils.isValidUrl(url)) {
			if (!UrlUtils.tryOpenBrowser(this, url)) {
				Toast.makeText(
						this,
						getString(R.string.failed_to_open_url, url),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlUtils.launchUrl(this, url);
			} catch (ActivityNotFoundException ex) {
				// No apps can handle the intent
				Toast.makeText(this, R.string.no_app_found_to_open_url,
						Toast.LENGTH_SHORT).show();
			}
		}
    }

    @Override
    protected void onStart() {
	super.onStart();

	AdHelper.startAds(this);

	// Reapplied each time the screen starts, using the id cached in onCreate.
	ActionBarHelper.applyTheme(getSupportActionBar(), actionBarTheme);

	// Paired with endSession in onStop. The screen name is fixed as "About".
	AnalyticsTracker.startSession(this);
	AnalyticsTracker.trackScreen(this, "About");
    }

    @Override
    protected void onStop() {
	super.onStop();

	AdHelper.stopAds();

	AnalyticsTracker.endSession(this);
    }

    @Override    
    protected void onPause() {
	// Pausing and clearing ads happens before the superclass's onPause.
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
	AdHelper.handleBack(this);

	super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
	AdHelper.destroyAds();

	super.onDestroy();

    // Runs after ads are destroyed and super.onDestroy returns. The image view's image, its
    // background and the field are dropped, so this activity holds no reference to the header
    // bitmap.
    if (headerImageView != null) {
        headerImageView.setImageDrawable(null);
        headerImageView.setBackgroundDrawable(null);
        headerImageView = null;
    }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
	Dialog dialog;

	// Id 0 comes from DialogFactory. Other ids go to the superclass, which can return null.
	switch (id) {
	case 0:
	    dialog = DialogFactory.createDialog(this);
	    break;
	default:
	    dialog = super.onCreateDialog(id);
	    break;
	}

	return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
	super.onPrepareDialog(id, dialog);

	// The superclass prepares the dialog first, and id 0 then gets the factory's own preparation.
	switch (id) {
	case 0:
	    DialogFactory.prepareDialog(dialog);
	    break;
	default:
	    break;
	}
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
	// Inflate menu
	ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
	
	return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
	// Short-circuit ||: the superclass handles the item only when the helper returns false.
	return ActionBarHelper.handleMenuItem(this, item)
		|| super.onOptionsItemSelected(item);
    }
}
