/*
 * Callback a menu item calls with its stored view id when tapped, one method per effect kind.
 */
package makeup.beauty.selfiecam.effects;

public interface EffectSelectListener {

  void onStickerSelect(int resId);
  void onLipstickSelect(int resId);
  void onCheekSelect(int resId);

}
