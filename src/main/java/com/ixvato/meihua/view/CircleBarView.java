/*
 * Draws a light gray full ring and, over it, a green arc with round caps that starts at the top
 * and runs clockwise. setProgressNum animates progressNum from its current value. Each animation
 * frame updates an optional TextView and redraws the view. onDraw reads only progressNum and the
 * view's size.
 */
package com.ixvato.meihua.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Circular progress bar: the arc covers progressNum out of 100 of the circle.
 */
public class CircleBarView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progressNum;
    private ValueAnimator animator;
    private TextView textView;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 12 dp converted to pixels; at density 3 this gives 36 px. Both
        // paints use it.
        float stroke = 12 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4CAF50"));
    }

    /**
     * Sweeps the arc from where it stands to progress (0 to 100) over time milliseconds.
     */
    public void setProgressNum(float progress, int time) {
        // The running animator is cancelled so that two animators never write progressNum at the
        // same time.
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current value. For example, 57 followed by 80 sweeps from
        // 57 to 80 rather than from 0.
        animator = ValueAnimator.ofFloat(progressNum, progress);
        animator.setDuration(time);
        animator.addUpdateListener(animation -> {
            progressNum = (float) animation.getAnimatedValue();
            if (textView != null) {
                // The cast truncates the value, so 57.9 is shown as "57%".
                textView.setText((int) progressNum + "%");
            }
            invalidate();
        });
        animator.start();
    }

    /**
     * The text that shows the value the arc sweeps through.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so that the stroke stays inside the view. For
        // example, a 36 px stroke on a 300 px view gives an oval from 18 to 282.
        float inset = bgPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The angle -90 starts the arc at the top. A progress of 57 sweeps 360 × 57 / 100 = 205.2
        // degrees.
        canvas.drawArc(oval, -90, 360 * progressNum / 100, false, progressPaint);
    }
}
