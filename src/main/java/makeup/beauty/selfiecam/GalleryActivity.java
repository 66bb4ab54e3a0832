/*
 * Lists the JPEG and PNG files in the Camera folder under public DCIM, sorted by path, as square
 * thumbnails in a three-column grid. A tap returns the file's path as "original_image_path" with
 * RESULT_OK and closes the screen.
 */
package makeup.beauty.selfiecam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import java.io.*;
import java.util.Arrays;

public class GalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		File[] photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"Camera").listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				// Lower-casing makes the match case-insensitive, so "B.PNG" and "a.jpeg" pass
				// while "c.txt" fails.
				return name.toLowerCase().matches(".*\\.(jpe?g|png)");
			}
		});
		// listFiles gives null when the folder is missing or unreadable; an empty array then shows
		// an empty grid.
		photos = photos == null ? new File[0] : photos;
		// File compares by path, so within one folder the order is by name.
		Arrays.sort(photos);

		// A third of the screen width for three columns; integer division drops any remainder.
		final int itemSize = getResources().getDisplayMetrics().widthPixels / 3;
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<File>(this, 0, photos) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView = new ImageView(getContext());
				imageView.setLayoutParams(new GridView.LayoutParams(itemSize, itemSize));
				imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
				return imageView;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setResult(RESULT_OK, new Intent().putExtra("original_image_path",
						((File) parent.getItemAtPosition(position)).getPath()));
				finish();
			}
		});
		setContentView(grid);
	}
}
