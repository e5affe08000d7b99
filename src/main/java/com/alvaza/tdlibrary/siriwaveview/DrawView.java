package com.alvaza.tdlibrary.siriwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice wave shown while the chatbot listens. The amplitude follows the recognizer level that
 * UpdaterThread passes in; each redraw moves the phase so the wave runs.
 */
public class DrawView extends View {

    private static final int WAVES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float amplitude = 0f;
    private float phase = 0f;

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
    }

    /**
     * Sets the wave height in pixels-per-level units and advances the phase one step.
     */
    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
        this.phase -= 0.15f;
        invalidate();
    }

    public float getAmplitude() {
        return amplitude;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float mid = height / 2f;
        // The level can reach a few thousand; the wave never leaves the view.
        float maxHeight = Math.min(amplitude / 40f, mid - 2f);
        for (int w = 0; w < WAVES; w++) {
            float waveHeight = maxHeight * (1f - w / (float) WAVES);
            paint.setAlpha(255 - w * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float scaling = (float) (-Math.pow(2f * x / width - 1f, 2) + 1f);
                float y = (float) (scaling * waveHeight * Math.sin(2 * Math.PI * 1.5f * x / width + phase + w)) + mid;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
