// Stand-in for the MKLoader view library: the served build draws only its own loaders, so it cannot
// host the app's BallPulseIndicator. This view gives the indicator its size, centre, colour and
// itself once it is laid out, initialises it, starts its animation once, and draws it.
package com.tuyenmonkey.mkloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import app.ui.loader.BallPulseIndicator;

public class MKLoader extends View {
    public final BallPulseIndicator indicator = new BallPulseIndicator();
    private boolean started;

    public MKLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicator.width = w;
        indicator.height = h;
        indicator.center.set(w / 2f, h / 2f);
        // Always white, whatever attrs set; the real view takes its colour from XML attributes.
        indicator.color = Color.WHITE;
        indicator.view = this;
        indicator.initialize();
        if (!started) {
            started = true;
            indicator.startAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator.circles != null) {
            indicator.draw(canvas);
        }
    }
}
