/*
 * Runs FaceTrackerActivity under Robolectric with FaceDetector's native calls shadowed, so
 * detection reports a chosen number of faces at a fixed place on a grey 201 by 200 PNG. One test
 * taps the menus and checks pixels at the spots drawEffects computes for that face, then checks
 * the saved file. The other test checks the no-face path.
 */
package makeup.beauty.selfiecam;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.FaceDetector;
import android.os.Environment;
import android.view.*;
import android.widget.ImageView;

import java.io.*;

import makeup.beauty.selfiecam.effects.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceTrackerActivityTest.ShadowFaceDetector.class)
public class FaceTrackerActivityTest {

	// `faces` faces, eyes 40 apart around (100, 80).
	@Implements(FaceDetector.class)
	public static class ShadowFaceDetector {

		/**
		 * Static so launch can set it before the activity is built; each test sets it again
		 * through launch.
		 */
		static int faces;

		@Implementation
		protected int fft_detect(Bitmap bitmap) {
			return faces;
		}

		@Implementation
		protected void fft_get_face(FaceDetector.Face face, int i) {
			// Fills the private fields that getMidPoint and eyesDistance read; every face index
			// gets the same values.
			ReflectionHelpers.setField(face, "mMidPointX", 100f);
			ReflectionHelpers.setField(face, "mMidPointY", 80f);
			ReflectionHelpers.setField(face, "mEyesDist", 40f);
		}
	}

	private FaceTrackerActivity tracker;

	// A grey photo, odd width.
	private void launch(int faces) throws Exception {
		ShadowFaceDetector.faces = faces;
		File file = new File(Environment.getExternalStorageDirectory(), "face.png");
		// The odd width exercises the activity's even-width crop, and the save check later expects
		// 201 back.
		Bitmap photo = Bitmap.createBitmap(201, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GRAY);
		photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		// setup runs onCreate, so face detection and menu loading happen here.
		tracker = Robolectric.buildActivity(FaceTrackerActivity.class,
				new Intent().putExtra("original_image_path", file.getPath())).setup().get();
	}

	private View item(int menu, int position) {
		return ((ViewGroup) tracker.findViewById(menu)).getChildAt(position);
	}

	private int pixel(int x, int y) {
		// Reads whatever bitmap the view shows now, so it sees each redraw.
		return ((BitmapDrawable) ((ImageView) tracker.findViewById(R.id.photo)).getDrawable()).getBitmap().getPixel(x, y);
	}

	private static void assertLipstick(int position, int pixel) {
		// The lipstick is drawn at alpha 128 over grey, whose red is 0x88, so the red channel is
		// about the average of both; for a red of 255 that is 195.5, with 2 of slack for rounding.
		assertEquals((Color.red(Color.parseColor(Utils.COLORS_ARRAY[position])) + 0x88) / 2.0, Color.red(pixel), 2);
	}

	@Test
	public void theMenusDrawOneEffectOfEachKindOnTheFaceAndSaveSavesIt() throws Exception {
		launch(1);
		for (int menu : new int[] { R.id.lashes, R.id.lipstick, R.id.cheek }) {
			assertEquals(10, ((ViewGroup) tracker.findViewById(menu)).getChildCount());
		}
		item(R.id.lipstick, 0).performClick();
		// (100, 120) is the lip oval's centre for midpoint (100, 80) and distance 40.
		assertLipstick(0, pixel(100, 120));
		item(R.id.lipstick, 1).performClick();
		item(R.id.cheek, 0).performClick();
		item(R.id.lashes, 0).performClick();
		// Every redraw starts from the original and keeps one lipstick index, so colour 1 appears
		// blended once, not over colour 0.
		assertLipstick(1, pixel(100, 120));
		// Cheek points (100 ± 28, 104) and lash points (100 ± 20, 80).
		for (int[] at : new int[][] { { 72, 104 }, { 128, 104 }, { 80, 80 }, { 120, 80 } }) {
			assertNotEquals(Color.GRAY, pixel(at[0], at[1]));
		}

		((ViewGroup) tracker.findViewById(R.id.photo).getParent()).getChildAt(2).performClick();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// Takes the first file in the folder, so it expects this save to be the only one there.
		Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "Face Makeup").listFiles()[0].getPath());
		assertEquals(201, saved.getWidth());
		assertEquals(200, saved.getHeight());
		assertLipstick(1, saved.getPixel(100, 120));
	}

	@Test
	public void withNoFaceItSaysSoAndLeavesThePhoto() throws Exception {
		launch(0);
		assertEquals("No face found", ShadowToast.getTextOfLatestToast());
		// Without a face, the photo stays the untouched grey original.
		assertEquals(Color.GRAY, pixel(100, 120));
	}
}
