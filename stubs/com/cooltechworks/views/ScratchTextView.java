// Small working replacement for the scratch-card library's view: a TextView whose text lies under
// an opaque layer, kept as a grid of cells. Touching and dragging clears the cells under the
// finger; each change reports the cleared share, and once half is clear the whole text shows and
// onRevealed is called, once.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    private static final int CELLS = 20;
    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private final Paint layer = new Paint();
    private final float brush;
    private IRevealListener listener;
    private boolean revealed;
    private int clearedCells;
    private float lastX, lastY;

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layer.setColor(Color.GRAY);
        brush = 16 * getResources().getDisplayMetrics().density;
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int x = 0; x < CELLS && !revealed; x++) {
            for (int y = 0; y < CELLS; y++) {
                if (!cleared[x][y]) {
                    // One pixel over the next cell, so that no seam shows the text.
                    canvas.drawRect(x * w, y * h, (x + 1) * w + 1, (y + 1) * h + 1, layer);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return true;
        }
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        // Clear along the finger's way since the last event, not only where it is now.
        int before = clearedCells;
        int steps = (int) (Math.hypot(x - lastX, y - lastY) / (brush / 2)) + 1;
        for (int i = 0; i <= steps; i++) {
            clear(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
        }
        lastX = x;
        lastY = y;
        if (clearedCells != before) {
            float percent = clearedCells / (float) (CELLS * CELLS);
            if (listener != null) {
                listener.onRevealPercentChangedListener(this, percent);
            }
            if (percent >= 0.5f) {
                revealed = true;
                if (listener != null) {
                    listener.onRevealed(this);
                }
            }
            invalidate();
        }
        return true;
    }

    private void clear(float x, float y) {
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int cx = Math.max(0, (int) ((x - brush) / w)); cx < CELLS && cx * w <= x + brush; cx++) {
            for (int cy = Math.max(0, (int) ((y - brush) / h)); cy < CELLS && cy * h <= y + brush; cy++) {
                if (!cleared[cx][cy]) {
                    cleared[cx][cy] = true;
                    clearedCells++;
                }
            }
        }
    }
}
