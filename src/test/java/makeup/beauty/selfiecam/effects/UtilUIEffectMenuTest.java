/*
 * Checks that loadGridLayouts fills a layout with one item per array entry, drops the items of an
 * earlier call and reports a tapped item through onStickerSelect with its position rather than a
 * resource id.
 */
package makeup.beauty.selfiecam.effects;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UtilUIEffectMenuTest {

	@Test
	public void loadGridLayoutsGivesPositionsAsIdsAndReplacesItems() {
		Context context = RuntimeEnvironment.getApplication();
		LinearLayout menu = new LinearLayout(context);
		// A one-element array lets the anonymous listener record the value; -1 means no tap yet.
		final int[] tapped = { -1 };
		EffectSelectListener listener = new EffectSelectListener() {
			public void onStickerSelect(int resId) { tapped[0] = resId; }
			public void onLipstickSelect(int resId) {}
			public void onCheekSelect(int resId) {}
		};
		UtilUIEffectMenu.loadGridLayouts(context, menu, listener, Utils.STICKER_CHEEK_ARRAY);
		UtilUIEffectMenu.loadGridLayouts(context, menu, listener, Utils.STICKER_LIPSTICK_ARRAY);

		// After the second call, the count shows the first call's items did not remain.
		assertEquals(10, menu.getChildCount());
		menu.getChildAt(3).performClick();
		// The fourth item reports 3, its position.
		assertEquals(3, tapped[0]);
	}
}
