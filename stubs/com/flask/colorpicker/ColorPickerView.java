// Stand-in for the colorpicker library's ColorPickerView (com.flask.colorpicker is not served):
// a strip of `density` hues over a strip of greys; touching a swatch selects its colour, reported
// to the change listeners while the finger moves and to the selected listeners when it lifts.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final int ROWS = 2;
    private final Paint paint = new Paint();
    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (96 * context.getResources().getDisplayMetrics().density));
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /**
     * The wheel type is only stored and nothing reads it, so drawing is always the two swatch
     * strips, whereas the library's view picks its wheel renderer (flower or circle) by this type.
     */
    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Sets the colour; notify reports it to the change listeners. */
    public void setSelectedColor(int color, boolean notify) {
        selectedColor = color;
        if (notify) {
            for (OnColorChangedListener l : changedListeners) l.onColorChanged(color);
        }
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    /** Colour of swatch column (0..density-1) in row 0 (hues) or row 1 (white to black). */
    public int colorAt(int column, int row) {
        if (row == 0) return Color.HSVToColor(new float[]{360f * column / density, 1f, 1f});
        int grey = 255 - 255 * column / (density - 1);
        return Color.rgb(grey, grey, grey);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / density, h = (float) getHeight() / ROWS;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < density; column++) {
                paint.setColor(colorAt(column, row));
                canvas.drawRect(column * w, row * h, (column + 1) * w, (row + 1) * h, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) return false;
        int column = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
        int row = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() * ROWS / getHeight())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setSelectedColor(colorAt(column, row), true);
                return true;
            case MotionEvent.ACTION_UP:
                setSelectedColor(colorAt(column, row), true);
                for (OnColorSelectedListener l : selectedListeners) l.onColorSelected(selectedColor);
                performClick();
                return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
