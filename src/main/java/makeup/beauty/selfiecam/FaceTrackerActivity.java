/*
 * Loads the photo whose path comes in the "original_image_path" extra, shows it, and uses
 * Android's FaceDetector to find one face's eye midpoint and eye distance. If no face is found, it
 * shows a toast and returns before the effect menus are loaded, so no effect can be picked. Each
 * menu callback stores its choice in a field and calls drawEffects. drawEffects repaints every
 * chosen effect on a fresh copy of the original, placing each one from the eye data. save writes
 * madeUp, which is the original itself until the first redraw.
 */
package makeup.beauty.selfiecam;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.media.FaceDetector;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import makeup.beauty.selfiecam.effects.*;

public class FaceTrackerActivity extends Activity implements EffectSelectListener {

	private ImageView photo;
	/**
	 * original is never drawn on; madeUp starts as the same object and is replaced by each
	 * redraw's copy.
	 */
	private Bitmap original, madeUp;
	private PointF eyes = new PointF();
	private float eyesDistance;
	// Drawable ids (0: none) and the lipstick's position (-1: none).
	private int lashes, cheek, lipstick = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_tracker);

		photo = findViewById(R.id.photo);
		madeUp = original = BitmapFactory.decodeFile(getIntent().getStringExtra("original_image_path"));
		photo.setImageBitmap(original);

		// The detector reads an RGB_565 copy of even width.
		Bitmap face = Bitmap.createBitmap(original, 0, 0, original.getWidth() & ~1, original.getHeight())
				.copy(Bitmap.Config.RGB_565, false);
		// One slot, matching the maxFaces of 1 given to the detector.
		FaceDetector.Face[] faces = new FaceDetector.Face[1];
		if (new FaceDetector(face.getWidth(), face.getHeight(), 1).findFaces(face, faces) == 0) {
			Toast.makeText(this, R.string.no_face, Toast.LENGTH_LONG).show();
			return;
		}
		// The detector's copy starts at (0, 0) and at most drops the last column, so these
		// coordinates fit the original too.
		faces[0].getMidPoint(eyes);
		eyesDistance = faces[0].eyesDistance();

		// Reached only when a face was found, so every callback below has eye data to place
		// effects with.
		UtilUIEffectMenu.loadEffects(this, findViewById(R.id.lashes), this, Utils.STICKER_EYE_LASHES_ARRAY);
		UtilUIEffectMenu.loadEffectsLipstick(this, findViewById(R.id.lipstick), this, Utils.STICKER_LIPSTICK_ARRAY);
		UtilUIEffectMenu.loadEffectsCheek(this, findViewById(R.id.cheek), this, Utils.STICKER_CHEEK_ARRAY);
	}

	@Override
	public void onStickerSelect(int resId) {
		lashes = resId;
		drawEffects();
	}

	@Override
	public void onLipstickSelect(int resId) {
		// Maps the resource id to its index, which later picks the colour from COLORS_ARRAY; an
		// unknown id keeps the previous choice, and on duplicates the last match wins.
		for (int i = 0; i < Utils.STICKER_LIPSTICK_ARRAY.length; i++) {
			if (Utils.STICKER_LIPSTICK_ARRAY[i] == resId) {
				lipstick = i;
			}
		}
		drawEffects();
	}

	@Override
	public void onCheekSelect(int resId) {
		cheek = resId;
		drawEffects();
	}

	// On a fresh copy, so a new effect replaces the earlier one of its kind.
	private void drawEffects() {
		// Canvas needs a mutable bitmap, hence the mutable ARGB_8888 copy.
		madeUp = original.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(madeUp);
		// Example: midpoint (100, 80) and distance 40.
		float x = eyes.x, y = eyes.y, d = eyesDistance;

		if (lipstick >= 0) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.parseColor(Utils.COLORS_ARRAY[lipstick]));
			// Set after setColor, so it overrides the colour's own alpha and the photo shows
			// through at about half strength.
			paint.setAlpha(128);
			// With the example: 80..120 across and 112..128 down, centred on (100, 120).
			canvas.drawOval(new RectF(x - d / 2, y + d * 0.8f, x + d / 2, y + d * 1.2f), paint);
		}
		// side takes -1 then +1, mirroring each sticker left and right; with the example, cheeks
		// land at (72, 104) and (128, 104) and lashes at (80, 80) and (120, 80), drawn over the
		// lipstick.
		for (int side = -1; side <= 1; side += 2) {
			drawSticker(canvas, cheek, x + side * d * 0.7f, y + d * 0.6f);
			drawSticker(canvas, lashes, x + side * d / 2, y);
		}
		photo.setImageBitmap(madeUp);
	}

	private void drawSticker(Canvas canvas, int resId, float x, float y) {
		if (resId != 0) {
			// Half the sticker's side, truncated: a distance of 40 gives a 20 by 20 sticker
			// centred on the point.
			int r = (int) (eyesDistance / 4);
			Drawable sticker = getResources().getDrawable(resId);
			sticker.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
			sticker.draw(canvas);
		}
	}

	/**
	 * Takes a View so it can be a click handler; madeUp is a same-size copy of the original, so
	 * these dimensions match it.
	 */
	public void save(View view) {
		boolean saved = Utils.saveImage(madeUp, original.getWidth(), original.getHeight(),
				"FaceMakeup_" + System.currentTimeMillis());
		Toast.makeText(this, saved ? R.string.saved : R.string.not_saved, Toast.LENGTH_SHORT).show();
	}
}
