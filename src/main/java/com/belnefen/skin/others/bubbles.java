/*
 * Draws a fixed set of white circles and moves them down one frame at a time. The frame runnable
 * advances each circle and wraps it to the top at a new random x once it leaves the bottom. It
 * then requests a redraw and posts itself again about every 16 ms. Positions are scattered over
 * the whole view whenever its size changes. Motion runs only between resume() and pause(), because
 * the constructor does not post the runnable.
 */
package com.belnefen.skin.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The launcher's particle view: snowflakes that fall while resumed and stand still after pause().
 */
public class bubbles extends View {
    private static final int FLAKES = 40;
    private final float[] x = new float[FLAKES];
    private final float[] y = new float[FLAKES];
    private final float[] radius = new float[FLAKES];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < FLAKES; i++) {
                // Speed scales with size: a radius of 2 moves 2 px per frame, and a radius of 6
                // moves 4.
                y[i] += radius[i] / 2 + 1;
                if (y[i] > getHeight() + radius[i]) {
                    // Restarting at -radius puts the circle just above the top edge, so it slides
                    // into view instead of appearing suddenly.
                    y[i] = -radius[i];
                    x[i] = random.nextFloat() * getWidth();
                }
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < FLAKES; i++) {
            // Radii fall in the range [2, 6).
            radius[i] = 2 + random.nextFloat() * 4;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < FLAKES; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
    }

    public void resume() {
        // Removing the runnable first keeps repeated resume() calls from running two loops at
        // once, which would double the speed.
        removeCallbacks(frame);
        post(frame);
    }

    public void pause() {
        removeCallbacks(frame);
    }
}
