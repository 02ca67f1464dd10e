/*
 * Custom view that draws a headphone icon on a 24x24 grid scaled by density, with a battery to its
 * right when batteryPercent is non-negative. setPercent stores the value and invalidates only on
 * change. onDraw scales the canvas, draws the icon, then the battery outline, pole and
 * proportional fill. All battery parts are white, or the error colour at 5% or less. onMeasure
 * reports 27 by 24 grid units.
 */
package com.minotia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.minotia.radio.R;

import unnamed.MathUtils;

/**
 * Icona dell'auricolare RSM con la batteria disegnata a fianco: contorno, polo e
 * riempimento proporzionale alla percentuale.
 */
public final class RsmBatteryView extends View {

    // Colore del contorno e del riempimento quando la batteria è critica.
    public final int errorColor;

    /**
     * May be null, in which case onDraw draws only the battery.
     */
    public final Drawable batteryIcon;

    public final Paint outlinePaint;

    public final Paint fillPaint;

    // Fattore di scala, mai sotto 1.
    public final float density;

    // Negativo: percentuale sconosciuta, la batteria non si disegna.
    public int batteryPercent = -1;

    public RsmBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        batteryIcon = context.getDrawable(R.drawable.ic_rsm_headphones);

        errorColor = context.getColor(R.color.state_error);
        fillPaint = new Paint();

        Paint outline = new Paint();
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(1f);
        outlinePaint = outline;
        // Density below 1 is clamped to 1, so 0.75 draws at 1.
        float d = getResources().getDisplayMetrics().density;
        density = d < 1f ? 1f : d;
    }

    /** Converte una coordinata del viewport 960 dell'icona nella griglia 24x24. */
    public static int fromViewport(int v) {
        // Example: 640 becomes 640 * 24 / 960 = 16, 880 becomes 22, 280 becomes 7 and 720 becomes
        // 18. So the body spans x 16 to 22 and y 7 to 18.
        return MathUtils.roundToInt(v * 24f / 960f);
    }

    public final int getContentWidth() {
        // 27 grid units wide; for example, density 2 gives 54 px.
        return MathUtils.roundToInt(27f * density);
    }

    public final int getPercent() {
        return batteryPercent;
    }

    public final void setPercent(int percent) {
        // The same value skips the redraw.
        if (batteryPercent == percent) return;
        batteryPercent = percent;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
     canvas.save();
     float d = density;
     // Everything drawn after this is in grid units, and restore at the end undoes the scale.
     canvas.scale(d, d);

        final Drawable icon = batteryIcon;
        if (icon != null) {
            icon.setBounds(0, 0, 24, 24);
        }
        if (icon != null) {
            icon.draw(canvas);
        }

        if (batteryPercent >= 0) {
            // Sotto il 5% si colora di rosso e il riempimento sparisce.
            boolean critical = batteryPercent <= 5;
            // Exactly 5% is critical too: outline and pole use the error colour, and the body
            // stays empty.
            int tint = critical ? errorColor : Color.WHITE;
            Paint fill = fillPaint;
            fill.setColor(tint);
            Paint outline = outlinePaint;
            outline.setColor(tint);

            int bodyLeft   = fromViewport(640);
            int bodyRight  = fromViewport(880);
            int bodyTop    = fromViewport(280);
            int bodyBottom = fromViewport(720);
            // Inset by half a unit so the 1-unit stroke, centred on the edge, stays within 16 to
            // 22 by 7 to 18.
            canvas.drawRect(bodyLeft + 0.5f, bodyTop + 0.5f, bodyRight - 0.5f, bodyBottom - 0.5f, outline);
            // Pole filled from x 18 to 20 and y 6 to 7, directly above the body.
            canvas.drawRect(fromViewport(720), fromViewport(240), fromViewport(800), bodyTop, fill);

            // Leaves one unit inside the outline at top and bottom: 18 - 7 - 2 = 9 units.
            int maxFill = (bodyBottom - bodyTop) - 2;
            // Rounded up, so any non-critical percent shows at least one unit: 6% gives ceil(0.54)
            // = 1 and 50% gives ceil(4.5) = 5. Values above 100 are capped at 9.
            int fillHeight = critical
                    ? 0
                    : (int) Math.ceil(maxFill * Math.min(batteryPercent, 100) / 100f);
            if (fillHeight > 0) {
                // The fill grows from the bottom; at 50% it spans y 12 to 17 and x 17 to 21.
                canvas.drawRect(bodyLeft + 1, bodyBottom - 1 - fillHeight,
                        bodyRight - 1, bodyBottom - 1, fill);
            }
       }
       canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 24 grid units, for example 48 px at density 2.
        setMeasuredDimension(getContentWidth(), MathUtils.roundToInt(24f * density));
    }
}
