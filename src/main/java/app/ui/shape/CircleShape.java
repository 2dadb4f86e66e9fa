/*
 * Holds a drawable circle's mutable centre, radius and anti-aliased paint as public fields.
 */
package app.ui.shape;

import android.graphics.Paint;
import android.graphics.PointF;

public class CircleShape {
    public final PointF center = new PointF();
    public float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
