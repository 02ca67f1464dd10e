/*
 * Draws a compact status strip on a canvas scaled to logical pixels. The signal icon, an optional
 * label, a carrier badge and the Wi-Fi and Bluetooth icons are laid out left to right from a 3 px
 * margin, while the clock and battery are placed right to left from the opposite margin. Callers
 * store state through the setters, and each onDraw reads it afresh, sizes the label, spreads the
 * leftover width as gaps of at most 3 px, then paints. Paints and tinted drawables are created
 * once per view and reused, with drawSignalIcon as the shared routine that layers a dim full icon
 * under a partly clipped bright one.
 */
package com.minotia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.minotia.radio.R;

import unnamed.MathUtils;
import unnamed.CarrierInfo;

/**
 * Renders the in-app status bar: network, carrier, signal, Wi-Fi, Bluetooth, clock and battery.
 *
 * All dimensions are expressed in logical pixels; onDraw scales the canvas by the display density
 * (never below 1.0).
 */
public final class StatusBarView extends View {
    /**
     * Clip widths in 48ths of a pixel: level 1 reveals 380/48 ≈ 7.9 px and level 2 reveals 620/48
     * ≈ 12.9 px of the 20 px signal icon, measured from its left edge.
     */
    public static final float[] signalClipScales = {380f, 620f}; // levels 1 and 2 (out of level 3)
    /**
     * Clip radii in 48ths of a pixel for the Wi-Fi circle: 260/48 ≈ 5.4 px at level 1 and 500/48 ≈
     * 10.4 px at level 2, centred 10 px in and about 17.5 px down the icon.
     */
    public static final float[] wifiClipScales = {260f, 500f};   // levels 1 and 2 (out of level 3)

    public final Paint boldTextPaint;
    public final Paint labelPaint;
    public final Paint carrierPaint;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final RectF batteryRect;
    public final Path clipPath;
    /**
     * Floored at 1 so drawing never shrinks below logical size on low-density screens; every
     * logical dimension in onDraw is multiplied by it.
     */
    public final float density;
    /**
     * Logical size of the view, recomputed at the start of each onDraw as pixel size divided by
     * density, truncated.
     */
    public int viewWidthPx;
    public int viewHeightPx;

    /**
     * A negative value gives display level 0, so only the dim signal icon is drawn; the signal
     * slot itself is always present.
     */
    public int signalLevel = -1;
    public String networkType = "";
    /**
     * A negative value hides the Wi-Fi icon and its slot entirely, unlike signalLevel.
     */
    public int wifiLevel = -1;
    public boolean bluetooth;
    /**
     * A negative value hides the battery; other values are clamped to 0..100 when the lit segments
     * are counted.
     */
    public int batteryPercent = -1;
    public boolean charging;
    public String clock = "";
    /**
     * When true the label reads MINOTIA instead of networkType.
     */
    public boolean loggedIn;
    /**
     * Null hides the carrier badge and its 11 px slot.
     */
    public CarrierInfo carrier;

    /**
     * Size 16 is in logical pixels because onDraw scales the canvas by density before any text is
     * measured or drawn.
     */
    public static Paint createTextPaint(Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        paint.setTextSize(16f); // logical pixels
        return paint;
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface bold = Typeface.DEFAULT_BOLD;
        boldTextPaint = createTextPaint(bold);
        labelPaint = createTextPaint(bold);
        carrierPaint = createTextPaint(Typeface.create("sans-serif-black", Typeface.NORMAL));

        // Both fill and stroke paints are white; the battery body uses the 1 px stroke, and its
        // nub and charge segments use the fill.
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f); // 1 logical pixel
        strokePaint.setColor(Color.WHITE);

        batteryRect = new RectF();
        clipPath = new Path();

        float rawDensity = getResources().getDisplayMetrics().density;
        density = (rawDensity >= 1f) ? rawDensity : 1f;
    }

    /**
     * Setters only store the value and request no redraw, so a change appears at the next onDraw.
     */
    public final int getSignalLevel() { return signalLevel; }

    public final void setSignalLevel(int value) { signalLevel = value; }

    public final String getNetworkType() { return networkType; }

    public final void setNetworkType(String value) { networkType = value; }

    public final int getWifiLevel() { return wifiLevel; }

    public final void setWifiLevel(int value) { wifiLevel = value; }

    public final boolean getBluetooth() { return bluetooth; }

    public final void setBluetooth(boolean value) { bluetooth = value; }

    public final int getBatteryPercent() { return batteryPercent; }

    public final void setBatteryPercent(int value) { batteryPercent = value; }

    public final boolean getCharging() { return charging; }

    public final void setCharging(boolean value) { charging = value; }

    public final String getClock() { return clock; }

    public final void setClock(String value) { clock = value; }

    public final boolean getLoggedIn() { return loggedIn; }

    public final void setLoggedIn(boolean value) { loggedIn = value; }

    public final CarrierInfo getCarrier() { return carrier; }

    public final void setCarrier(CarrierInfo value) { carrier = value; }

    // Maps a 0..4 level to a 0..3 display level; below the full level the icon is clipped
    // so that only part of it is drawn.
    public final void drawSignalIcon(Canvas canvas, Drawable offIcon, Drawable icon, float x, int y, int level, boolean isWifi) {
        // The dim icon is drawn at full size first, so when the bright icon is clipped, the part
        // it leaves out still shows greyed behind it.
        if (offIcon != null) {
            int roundX = MathUtils.roundToInt(x);
            offIcon.setBounds(roundX, y, roundX + 20, y + 20);
            offIcon.draw(canvas);
        }

        // Example: level 0 → 3/4 = 0, 1 → 6/4 = 1, 2 → 9/4 = 2, 3 → 12/4 = 3, 4 or more → 15/4 =
        // 3; negative levels give 0.
        int displayLevel = (level < 0) ? 0 : ((Math.min(level, 4) * 3) + 3) / 4;
        if (displayLevel == 0) {
            return;
        }

        // Rounded the same way as the icon bounds so the clip lines up with the drawn pixels.
        float startX = MathUtils.roundToInt(x);
        // save/restore keeps the clip from reaching later drawing on the same canvas; display
        // level 3 skips clipping and shows the whole bright icon.
        canvas.save();
        if (displayLevel < 3) {
            if (isWifi) {
                clipPath.reset();
                clipPath.addCircle(startX + 10f, y + 17.458334f, wifiClipScales[displayLevel - 1] * (1f / 48f), Path.Direction.CW);
                canvas.clipPath(clipPath);
            } else {
                float clipRight = startX + (signalClipScales[displayLevel - 1] * (1f / 48f));
                canvas.clipRect(startX, y, clipRight, y + 20);
            }
        }

        if (icon != null) {
            int roundX = MathUtils.roundToInt(x);
            icon.setBounds(roundX, y, roundX + 20, y + 20);
            icon.draw(canvas);
        }
        canvas.restore();
    }

    public final Drawable loadTintedIcon(int resId, int tint) {
        Drawable icon = getContext().getDrawable(resId);
        if (icon != null) {
            // mutate is needed because the same resource is loaded twice with different tints;
            // without it the two drawables would share state and both end with the last tint
            // applied.
            icon = icon.mutate();
            if (icon != null) {
                icon.setTint(tint);
                return icon;
            }
        }
        return null;
    }

    /**
     * These initializers run right after super() and before the constructor body, so getContext()
     * is already available; the off variants use a translucent white tint.
     */
    public final Drawable signalOffIcon = loadTintedIcon(R.drawable.ic_status_signal, 0x55ffffff);
    public final Drawable signalIcon = loadTintedIcon(R.drawable.ic_status_signal, Color.WHITE);
    public final Drawable wifiOffIcon = loadTintedIcon(R.drawable.ic_status_wifi, 0x55ffffff);
    public final Drawable wifiIcon = loadTintedIcon(R.drawable.ic_status_wifi, Color.WHITE);

    public final Drawable bluetoothIcon = loadTintedIcon(R.drawable.ic_status_bluetooth, Color.WHITE);

    public final Drawable boltIcon = loadTintedIcon(R.drawable.ic_status_bolt, Color.WHITE);
    /**
     * Black copy used only to outline the charging bolt.
     */
    public final Drawable boltShadowIcon = loadTintedIcon(R.drawable.ic_status_bolt, Color.BLACK);

    @Override
    public final void onDraw(Canvas canvas) {
        // Truncating division: for example, 1080 px at density 2.75 gives 392 logical px.
        viewWidthPx = (int) (getWidth() / density);
        viewHeightPx = (int) (getHeight() / density);

        canvas.save();
        // All following coordinates are logical; the matching restore is the last call of onDraw.
        canvas.scale(density, density);

        final int width = viewWidthPx;
        final int height = viewHeightPx;
        // Centres the 20 px icons vertically; textY centres the bold text, since ascent is
        // negative and descent positive.
        final int iconY = (height - 20) / 2;
        final float textY = (height - boldTextPaint.descent() - boldTextPaint.ascent()) / 2f;

        String label = loggedIn ? "MINOTIA" : networkType;

        float clockWidth = clock.isEmpty() ? 0f : boldTextPaint.measureText(clock);

        // The signal icon always counts; Wi-Fi and Bluetooth each add a 20 px slot when shown.
        int iconCount = 1 + (wifiLevel >= 0 ? 1 : 0) + (bluetooth ? 1 : 0);
        float carrierWidth = (carrier != null) ? 11f : 0f;
        float batteryWidth = (batteryPercent >= 0) ? 35f : 0f;

        // Shrink the label font (not below 10) when the label does not fit beside the other items.
        labelPaint.setTextSize(16f); // a prior overflow pass may have reduced it
        float labelWidth;
        if (label.isEmpty()) {
            labelWidth = 0f;
        } else {
            labelWidth = labelPaint.measureText(label);
        }

        // 6 covers the 3 px margin on each side; fullWidth is the room left for the label before
        // any gaps.
        float fullWidth = width - 6 - ((iconCount * 20) + carrierWidth + batteryWidth + clockWidth);
        if (labelWidth > fullWidth) {
            // Proportional shrink: fullWidth 60 with size 16 and labelWidth 80 gives 12; with
            // fullWidth 30 the ratio 6 is raised to 10, and the label may still overflow.
            float sizeRatio = fullWidth * labelPaint.getTextSize() / labelWidth;
            labelPaint.setTextSize((sizeRatio < 10f) ? 10f : sizeRatio);
            labelWidth = labelPaint.measureText(label);
        }

        float availWidth = width - 6 - ((iconCount * 20) + labelWidth + carrierWidth + batteryWidth + clockWidth);
        // One gap fewer than visible items; with only the signal icon shown the sum is 0, so the
        // next line keeps the divisor at 1.
        int segmentCount = iconCount + (labelWidth > 0f ? 1 : 0) + (carrierWidth > 0f ? 1 : 0) + (batteryWidth > 0f ? 1 : 0) + (clockWidth > 0f ? 1 : 0) - 1;
        if (segmentCount < 1) segmentCount = 1;
        // Example: width 200 with two icons, a 50 px label, a 40 px clock and the battery leaves
        // 200 - 6 - 165 = 29 px over 4 gaps, 7 each, coerced down to 3; a negative leftover
        // coerces to 0.
        float gapWidth = MathUtils.coerceIn((int) (availWidth / segmentCount), 0, 3);

        float xPos = 3f;
        drawSignalIcon(canvas, signalOffIcon, signalIcon, xPos, iconY, signalLevel, false);
        xPos += 20f + gapWidth;

        if (labelWidth > 0f) {
            // The label gets its own baseline because its text size may differ from
            // boldTextPaint's.
            float labelTextY = (height - labelPaint.descent() - labelPaint.ascent()) / 2f;
            canvas.drawText(label, xPos, labelTextY, labelPaint);
            xPos += labelWidth + gapWidth;
        }

        CarrierInfo localCarrier = carrier;
        if (localCarrier != null) {
            String text = String.valueOf(localCarrier.name);
            int color = localCarrier.color;
            // The carrier paint's colour is replaced on every draw with the carrier's own colour.
            carrierPaint.setColor(color);
            float textWidth = carrierPaint.measureText(text);
            // The text is centred in a fixed 11 px slot whatever its measured width.
            canvas.drawText(text, xPos + (11f - textWidth) / 2f, textY, carrierPaint);
            xPos += 11f + gapWidth;
        }

        if (wifiLevel >= 0) {
            drawSignalIcon(canvas, wifiOffIcon, wifiIcon, xPos, iconY, wifiLevel, true);
            xPos += 20f + gapWidth;
        }

        // Bluetooth is the last left-hand item, so xPos is not advanced after it.
        if (bluetooth) {
            Drawable icon = bluetoothIcon;
            if (icon != null) {
                int roundX = MathUtils.roundToInt(xPos);
                icon.setBounds(roundX, iconY, roundX + 20, iconY + 20);
                icon.draw(canvas);
            }
        }

        // Right-hand items are placed from the right margin inward: the clock first, then the
        // battery to its left.
        float rightEdge = width - 3;
        if (clockWidth > 0f) {
            rightEdge -= clockWidth;
            canvas.drawText(clock, rightEdge, textY, boldTextPaint);
            rightEdge -= gapWidth;
        }

        if (batteryPercent >= 0) {
            // The battery spans 35 px: a 33 px body plus a 2 px nub on its right.
            int batX = MathUtils.roundToInt(rightEdge - batteryWidth); // ~35 logical px total
            int batY = (viewHeightPx - 14) / 2;
            // Insetting by 0.5 makes the 1 px stroke cover whole pixels instead of straddling two.
            batteryRect.set(batX + 0.5f, batY + 0.5f, (batX + 33) - 0.5f, (batY + 14) - 0.5f);
            canvas.drawRect(batteryRect, strokePaint);
            canvas.drawRect(batX + 33, batY + 4, batX + 35, batY + 10, fillPaint);

            float segTop = batY + 2;
            float segBot = batY + 12;

            // One segment per started 20 percent: 1..20 → 1, 21 → 2, 100 → 5, 0 → 0.
            int litCount = MathUtils.coerceIn((MathUtils.coerceIn(batteryPercent, 0, 100) + 19) / 20, 0, 5);

            for (int i = 0; i < litCount; i++) {
                // Segments are 5 px wide at a 6 px pitch from batX + 2, so the fifth ends at batX
                // + 31, inside the 33 px body.
                float segX = (batX + 2) + (i * 6);
                canvas.drawRect(segX, segTop, segX + 5, segBot, fillPaint);
            }

            if (charging) {
                // 8.5 plus half of the 16 px bolt puts its centre at batX + 16.5, the middle of
                // the body.
                float bkX = batX + 8.5f;
                int bkY = (viewHeightPx - 16) / 2;

                // Outline the bolt by drawing the dark copy at the eight surrounding offsets.
                for (int dx = -1; dx < 2; dx++) {
                    for (int dy = -1; dy < 2; dy++) {
                        if (dx == 0 && dy == 0) continue;
                        float shX = bkX + dx;
                        int shY = bkY + dy;
                        Drawable shadow = boltShadowIcon;
                        if (shadow != null) {
                            int roundX = MathUtils.roundToInt(shX);
                            shadow.setBounds(roundX, shY, roundX + 16, shY + 16);
                            shadow.draw(canvas);
                        }
                    }
                }

                // The white bolt is drawn last so it sits on top of its black outline.
                Drawable bolt = boltIcon;
                if (bolt != null) {
                    int roundX = MathUtils.roundToInt(bkX);
                    bolt.setBounds(roundX, bkY, roundX + 16, bkY + 16);
                    bolt.draw(canvas);
                }
            }
        }

        canvas.restore();
    }
}
