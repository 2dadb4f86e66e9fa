/*
 * Loader that draws five circles in a row, each bobbing up and down with its own looping animator.
 * initialize must run before draw or startAnimation, because it builds the circles from the
 * inherited width, color and center. The animator listeners move each circle's center and
 * invalidate the inherited view, and draw then shifts each circle sideways by its offset.
 */
package app.ui.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import app.ui.shape.CircleShape;

/**
 * 五个球依次上下跳动的加载动画
 */
public class BallPulseIndicator extends BaseIndicator {
    public float spacing;
    public CircleShape[] circles;
    /**
     * Slot of each circle around the center. With width 100, spacing is 9, so the shifts are -36,
     * -18, 0, 18 and 36, and neighbouring circles of radius 9 just touch.
     */
    public int[] offsets = {-2, -1, 0, 1, 2};

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            canvas.save();
            float translateX = spacing * 2 * offsets[i];
            canvas.translate(translateX, 0);
            canvas.drawCircle(circles[i].center.x, circles[i].center.y, circles[i].radius, circles[i].paint);
            canvas.restore();
        }

    }

    @Override
    public void initialize() {
        circles = new CircleShape[5];
        spacing = width / 10f - width / 100f;

        for (int i = 0; i < 5; i++) {
            circles[i] = new CircleShape();
            circles[i].paint.setColor(color);
            circles[i].radius = spacing;
            circles[i].center.set(center.x, center.y);
        }
    }

    @Override
    public void startAnimation() {
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // Each cycle goes center.y, then height/4, then 3*height/4, then back to center.y over
            // 1000 ms. The start delay of 120 ms per index applies only before the first run, so
            // the circles keep that lag while repeating.
            ValueAnimator animator = ValueAnimator.ofFloat(center.y, height / 4f, height * 3 / 4f, center.y);
            animator.setDuration(1000);
            animator.setStartDelay(index * 120);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    circles[index].center.set(center.x, (float) animation.getAnimatedValue());
                    if (view != null) {
                        view.invalidate();
                    }
                }
            });
            animator.start();
        }
    }
}
