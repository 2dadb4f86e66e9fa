package app.ui.loader;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

/**
 * A loader drawn inside a host view: the host sets the size, centre, colour and itself, then calls
 * initialize(), startAnimation() and, on each frame, draw().
 */
public abstract class BaseIndicator {
    public int width;
    public int height;
    public int color;
    /**
     * Final, so the host moves the centre in place with set(x, y).
     */
    public final PointF center = new PointF();
    public View view;

    public abstract void draw(Canvas canvas);

    public abstract void initialize();

    public abstract void startAnimation();
}
