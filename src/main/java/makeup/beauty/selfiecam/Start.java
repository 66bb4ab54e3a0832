/*
 * Entry screen that logs a "Start" screen view to the app's analytics tracker and shows an
 * AdMobManager ad when one is ready. addPhoto opens GalleryActivity for a result, and
 * onActivityResult reads the returned image path. If the path is non-empty, it starts
 * FaceTrackerActivity with that photo and closes this screen.
 */
package makeup.beauty.selfiecam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.topnew.adclient.AdMobManager;

import java.io.File;

public class Start extends Activity {

	public static final int REQUEST_GALLERY_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		// The cast assumes the application object is an ApplicationController; any other
		// Application class throws ClassCastException here.
		Tracker tracker = ((ApplicationController) getApplication()).getTracker();

		tracker.setScreenName("Start");

		tracker.send(new HitBuilders.AppViewBuilder().build());

		if (AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back shows the ad and finishes only when the ad is ready; otherwise the default back
		// handling runs, so an unready ad never blocks leaving.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_GALLERY_IMAGE:
			// A cancelled pick or a null Intent falls through, and this screen stays open.
			if (resultCode == Activity.RESULT_OK && data != null) {
				String imagePath = data.getStringExtra("original_image_path");

				if (!TextUtils.isEmpty(imagePath)) {
					Intent cameraIntent = new Intent(this,
							FaceTrackerActivity.class);

					// pass the selected photo to the face tracker
					cameraIntent.setData(Uri.fromFile(new File(imagePath)));

					// The same path travels both as the Intent data URI and as a string extra,
					// with isGallery set to true.
					cameraIntent.putExtra("original_image_path", imagePath);
					cameraIntent.putExtra("isGallery", true);

					startActivity(cameraIntent);

					// Finishing drops this screen from the back stack, so leaving the tracker does
					// not return here.
					finish();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void addPhoto(View view) {
		Intent pickImageFromGallery = new Intent(Start.this,
				GalleryActivity.class);
		startActivityForResult(pickImageFromGallery, REQUEST_GALLERY_IMAGE);
	}
}
