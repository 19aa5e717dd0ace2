/*
 * Makes pager pages shrink, fade and slide toward the centre as they move away from it. The pager
 * calls transformPage for each page with its offset from the current position, 0 when centred.
 */
package latest.whatsapp.status.quotees;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.5f;

    @Override
    @SuppressLint({"NewApi"})
    public void transformPage(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Views with position outside the range -1 to 1 are fully transparent.
        if (position < -1.0f) {
            view.setAlpha(0.0f);
        } else if (position <= 1.0f) {
            // Scale shrinks with |position| but never goes below 0.85. For example, position = 0.1
            // gives scale 0.9 and alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
            float scaleFactor = Math.max(MIN_SCALE, 1.0f - Math.abs(position));
            // Margins are half the space the scale frees in each direction.
            float vertMargin = ((1.0f - scaleFactor) * height) / 2.0f;
            float horzMargin = ((1.0f - scaleFactor) * width) / 2.0f;
            if (position < 0.0f) {
                // For example, width 1080, height 1920 and position -0.5 give scale 0.85,
                // vertMargin 144, horzMargin 81 and a shift of 81 - 72 = 9 pixels to the right.
                view.setTranslationX(horzMargin - (vertMargin / 2.0f));
            } else {
                view.setTranslationX((-horzMargin) + (vertMargin / 2.0f));
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1.0f - MIN_SCALE)) * (1.0f - MIN_ALPHA)));
        } else {
            view.setAlpha(0.0f);
        }
    }
}
