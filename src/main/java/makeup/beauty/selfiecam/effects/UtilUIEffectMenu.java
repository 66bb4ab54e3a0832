/*
 * Fills a given LinearLayout with square thumbnail ImageViews, one per drawable id in an array,
 * and routes each tap to an EffectSelectListener. All four loaders take the same steps: clear the
 * layout, size each item from texture_view_size with 5 px margins, set the drawable and view id,
 * and attach a click handler. They differ only in which listener method a tap calls.
 * loadGridLayouts also uses the array index instead of the drawable as the id.
 */
package makeup.beauty.selfiecam.effects;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import makeup.beauty.selfiecam.R;

public class UtilUIEffectMenu {

  public static ArrayList<ImageView> shapeViews = new ArrayList<>();

	public static void loadEffects(Context context, LinearLayout menu,
			 final EffectSelectListener listener, int[] stickers) {

		// getDimension returns pixels as a float, and the cast truncates it, so 64.8 becomes 64;
		// the same value serves as both width and height.
		final int itemSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

		// Clearing first means a reload replaces the previous set of items instead of appending a
		// second one.
		if (menu != null)
			menu.removeAllViewsInLayout();

		for (int i = 0; i < stickers.length; i++) {

      LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(itemSize, itemSize);
      mParams.setMargins(5, 5, 5, 5);

			final ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(mParams);
			imageView.setImageResource(stickers[i]);
			// The drawable id doubles as the view id, so a tap hands the chosen resource straight
			// back with no lookup; a repeated entry in the array yields two views with the same
			// id.
			imageView.setId(stickers[i]);
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onStickerSelect(imageView.getId());
				}
			});

			menu.addView(imageView);
		}
	}

	public static void loadEffectsLipstick(Context context, LinearLayout menu,
  final EffectSelectListener listener, int[] stickers) {

    final int itemSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

    if (menu != null)
      menu.removeAllViewsInLayout();

    for (int i = 0; i < stickers.length; i++) {

      LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(itemSize, itemSize);
      mParams.setMargins(5, 5, 5, 5);

      final ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(mParams);
      imageView.setImageResource(stickers[i]);
      imageView.setId(stickers[i]);
      imageView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // Same steps as loadEffects, except taps report through onLipstickSelect.
          listener.onLipstickSelect(imageView.getId());
        }
      });

      menu.addView(imageView);
    }
  }

  public static void loadEffectsCheek(Context context, LinearLayout menu,
  final EffectSelectListener listener, int[] stickers) {

    final int itemSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

    if (menu != null)
      menu.removeAllViewsInLayout();

    for (int i = 0; i < stickers.length; i++) {

      LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(itemSize, itemSize);
      mParams.setMargins(5, 5, 5, 5);

      final ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(mParams);
      imageView.setImageResource(stickers[i]);
      imageView.setId(stickers[i]);
      imageView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // Same steps as loadEffects, except taps report through onCheekSelect.
          listener.onCheekSelect(imageView.getId());
        }
      });

      menu.addView(imageView);
    }
  }

	public static void loadGridLayouts(Context context, LinearLayout menu,
			final EffectSelectListener listener, int[] stickers) {

		final int itemSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

		if (menu != null)
			menu.removeAllViewsInLayout();

		for (int i = 0; i < stickers.length; i++) {

      LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(itemSize, itemSize);
      mParams.setMargins(5, 5, 5, 5);

			final ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(mParams);
			imageView.setImageResource(stickers[i]);
			// Here the id is the position, so an array {a, b, c} reports 0, 1 or 2 through
			// onStickerSelect rather than a drawable id; the listener must know which loader
			// filled the menu to read the value.
			imageView.setId(i);
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onStickerSelect(imageView.getId());
				}
			});

			menu.addView(imageView);

		}
	}

}
