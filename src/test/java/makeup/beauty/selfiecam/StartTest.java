/*
 * Runs Start under Robolectric with the active network marked connected, then checks its first
 * screen, the back key and how it handles a gallery result. Analytics and ads are observed only
 * through the "Tracker" and "AdMobManager" log tags, since Tracker.send and AdMobManager.show just
 * log.
 */
package makeup.beauty.selfiecam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.view.*;
import android.widget.Button;

import java.io.File;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Start start;

	@Before
	public void launchOnline() {
		// Done before the activity is built, because AdMobManager.isReady checks isConnected on
		// this network.
		shadowOf(((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.CONNECTED);
		start = Robolectric.buildActivity(Start.class).setup().get();
	}

	@Test
	public void launchShowsAddPhotoReportsTheScreenAndShowsAnAd() {
		Button addPhoto = (Button) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Add photo", addPhoto.getText().toString());
		// Tracker.send logs the screen name, a space, then the hit, so this shows the first hit
		// went out under the screen name "Start".
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.startsWith("Start "));
		// One log line per show call, so exactly one ad at launch.
		assertEquals(1, ShadowLog.getLogsForTag("AdMobManager").size());

		addPhoto.performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
		assertEquals(Start.REQUEST_GALLERY_IMAGE, gallery.requestCode);
	}

	@Test
	public void backWhileOnlineShowsTheAdAndFinishes() {
		// Back is consumed, shows a second ad and finishes Start.
		assertTrue(start.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(2, ShadowLog.getLogsForTag("AdMobManager").size());
		assertTrue(start.isFinishing());
	}

	@Test
	public void aPickedPhotoGoesToTheFaceTrackerAndAnEmptyPathStaysHere() {
		// An empty path starts nothing and keeps Start open.
		start.onActivityResult(Start.REQUEST_GALLERY_IMAGE, Start.RESULT_OK, new Intent().putExtra("original_image_path", ""));
		assertNull(shadowOf(start).getNextStartedActivity());
		assertFalse(start.isFinishing());

		// A real path opens FaceTrackerActivity with the file URI as data, the path as an extra
		// and isGallery set, and Start finishes.
		start.onActivityResult(Start.REQUEST_GALLERY_IMAGE, Start.RESULT_OK, new Intent().putExtra("original_image_path", "/a.jpg"));
		Intent tracker = shadowOf(start).getNextStartedActivity();
		assertEquals(FaceTrackerActivity.class.getName(), tracker.getComponent().getClassName());
		assertEquals(Uri.fromFile(new File("/a.jpg")), tracker.getData());
		assertEquals("/a.jpg", tracker.getStringExtra("original_image_path"));
		assertTrue(tracker.getBooleanExtra("isGallery", false));
		assertTrue(start.isFinishing());
	}
}
