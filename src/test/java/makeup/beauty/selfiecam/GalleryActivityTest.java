/*
 * Makes empty files a.jpg, b.png and c.txt in DCIM/Camera, opens GalleryActivity, and checks that
 * the grid holds only the two images and that a tap returns the tapped file's path.
 */
package makeup.beauty.selfiecam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	@Test
	public void showsTheCameraPhotosAndReturnsTheTappedOne() throws Exception {
		File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		camera.mkdirs();
		for (String name : new String[] { "a.jpg", "b.png", "c.txt" }) {
			new File(camera, name).createNewFile();
		}
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		GridView grid = (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);

		// c.txt fails the extension filter.
		assertEquals(2, grid.getCount());
		// Position 1 is b.png after the sort by name; the null view is enough to fire the click
		// listener.
		grid.performItemClick(null, 1, 1);
		assertEquals(GalleryActivity.RESULT_OK, shadowOf(gallery).getResultCode());
		assertEquals(camera + "/b.png", shadowOf(gallery).getResultIntent().getStringExtra("original_image_path"));
	}
}
