/*
 * Holds three ten-entry arrays of drawable ids that feed the effect menus, a ten-entry list of
 * color strings, and a helper that writes a bitmap as a PNG under external storage.
 */
package makeup.beauty.selfiecam.effects;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import makeup.beauty.selfiecam.R;

public class Utils {

	public static final int[] STICKER_EYE_LASHES_ARRAY = new int[] { R.drawable.ic_left_eye_1_pre, R.drawable.ic_left_eye_2_pre, R.drawable.ic_left_eye_3_pre, R.drawable.ic_left_eye_4_pre, R.drawable.ic_left_eye_5_pre,
			R.drawable.ic_left_eye_6_pre, R.drawable.ic_left_eye_7_pre, R.drawable.ic_left_eye_8_pre, R.drawable.ic_left_eye_9_pre, R.drawable.ic_left_eye_10_pre };

	public static final int[] STICKER_LIPSTICK_ARRAY = new int[] { R.drawable.ic_lipstic_1_pre, R.drawable.ic_lipstic_2_pre, R.drawable.ic_lipstic_3_pre, R.drawable.ic_lipstic_4_pre, R.drawable.ic_lipstic_5_pre,
			R.drawable.ic_lipstic_6_pre, R.drawable.ic_lipstic_7_pre, R.drawable.ic_lipstic_8_pre, R.drawable.ic_lipstic_9_pre, R.drawable.ic_lipstic_10_pre };
  
	public static final int[] STICKER_CHEEK_ARRAY = new int[] { R.drawable.ic_blush_left_1_pre, R.drawable.ic_blush_left_2_pre, R.drawable.ic_blush_left_3_pre, R.drawable.ic_blush_left_4_pre,
			R.drawable.ic_blush_left_5_pre, R.drawable.ic_blush_left_6_pre, R.drawable.ic_blush_left_7_pre, R.drawable.ic_blush_left_8_pre, R.drawable.ic_blush_left_9_pre, R.drawable.ic_blush_left_10_pre };

	/**
	 * Each entry is a #rrggbb string in the form android.graphics.Color.parseColor accepts.
	 */
	public static final String[] COLORS_ARRAY = { "#ed463d", "#7a3337", "#ff3c58", "#d8bbc0", "#ff4ca8", "#fcb0cc", "#a6535b", "#855848", "#6e0596", "#e861da" };

	/**
	 * Returns true only when compress and flush both finish without throwing.
	 */
	public static boolean saveImage(Bitmap bitmapSave, int originalbmpwidth, int originalbmpheight, String filename) {
		boolean check = false;
		// The folder sits under the external storage root; the mkdirs result is not checked, so a
		// failed create surfaces later as an exception from FileOutputStream.
		File dir = new File(Environment.getExternalStorageDirectory() + "/Face Makeup/");

		if (!dir.exists()) {
			dir.mkdirs();
		}
		// A file of the same name is overwritten; filename "a" writes a.png in that folder.
		File mFile = new File(dir, filename + ".png");

		// try-with-resources closes the stream even when compress throws; PNG is lossless, so the
		// quality value of 100 does not change the output.
		try (FileOutputStream out = new FileOutputStream(mFile)) {
			bitmapSave.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			check = true;
		} catch (Exception e) {
			e.printStackTrace();
			check = false;
		}
		return check;
	}
}
