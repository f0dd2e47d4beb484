// Small working replacement for the lucky-wheel library's view: one equal segment per item, in its
// colour with its text and icon, and a fixed pointer at the top. A spin turns the wheel setRound
// whole turns and more, stops with the target item under the pointer, and reports that item's
// position counted from 1.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    private LuckyRoundItemSelectedListener listener;

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Item i is drawn centred i segments clockwise from the top, so turning back i segments brings it up. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float current = getRotation();
        float target = current - current % 360 + round * 360 + (360 - index * 360f / items.size()) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, target);
        animator.setDuration(800L * round);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index + 1);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / Math.max(1, items.size());
        paint.setTextSize(radius / 8);
        int iconSize = (int) (radius / 6);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            paint.setColor(item.color);
            canvas.drawArc(oval, i * sweep - 90 - sweep / 2, sweep, true, paint);
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            paint.setColor(Color.BLACK);
            canvas.drawText(item.text, cx, cy - radius * 0.75f, paint);
            Drawable icon = getResources().getDrawable(item.icon);
            icon.setBounds((int) cx - iconSize / 2, (int) (cy - radius * 0.65f), (int) cx + iconSize / 2, (int) (cy - radius * 0.65f) + iconSize);
            icon.draw(canvas);
            canvas.restore();
        }
        // Undo the view's own turn so that the pointer stays at the top.
        canvas.rotate(-getRotation(), cx, cy);
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius);
        pointer.lineTo(cx + radius / 10, cy - radius);
        pointer.lineTo(cx, cy - radius * 0.88f);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
