package latest.whatsapp.status.quotees;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.5f;

    @Override
    @SuppressLint({"NewApi"})
    public void transformPage(View view, float f) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Views with f outside the range -1 to 1 are fully transparent.
        if (f < -1.0f) {
            view.setAlpha(0.0f);
        } else if (f <= 1.0f) {
            // Scale shrinks with |f| but never goes below 0.85. For example, f = 0.1 gives scale
            // 0.9 and alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
            float max = Math.max(MIN_SCALE, 1.0f - Math.abs(f));
            float f2 = ((1.0f - max) * height) / 2.0f;
            float f3 = ((1.0f - max) * width) / 2.0f;
            if (f < 0.0f) {
                view.setTranslationX(f3 - (f2 / 2.0f));
            } else {
                view.setTranslationX((-f3) + (f2 / 2.0f));
            }
            view.setScaleX(max);
            view.setScaleY(max);
            view.setAlpha(MIN_ALPHA + (((max - MIN_SCALE) / (1.0f - MIN_SCALE)) * (1.0f - MIN_ALPHA)));
        } else {
            view.setAlpha(0.0f);
        }
    }
}
