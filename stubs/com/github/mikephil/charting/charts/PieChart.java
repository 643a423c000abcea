// Stand-in for MPAndroidChart's PieChart (v3.1.0, not served): a view that holds its PieData and
// draws it as plain arcs (slice colours, gaps, hole, selected slice moved out, values written by
// the data set's formatter), grows in with animateY, and tells its OnChartValueSelectedListener
// which slice a tap selected. Description and legend are kept, not drawn; the pie does not rotate
// (the rotation, drag and centre-text settings are taken but not kept).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private final RectF mSliceBox = new RectF();
    private PieData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDrawEntryLabels = true;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private float mPhaseY = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Values are written as their share of the whole pie in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // not used: the pie does not rotate
    }

    /** Extra space around the pie, in dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        // not used: no centre text is drawn
    }

    /** Angle in degrees where the first slice starts (0 = three o'clock, clockwise). */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * Ignored, so dragging never turns the pie; the library spins it on drag when rotation is
     * enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        // not used: the pie does not rotate
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Selects the given slices; null or empty selects none. The listener is not called. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** The slices sweep from nothing to their full size over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) return true;
        }
        return false;
    }

    private PieDataSet dataSetToDraw() {
        if (mData == null || mData.getDataSets().isEmpty()) return null;
        PieDataSet set = mData.getDataSet();
        return set.getEntryCount() == 0 || set.getYValueSum() <= 0f ? null : set;
    }

    /** Places the pie in the view, leaving room for the moved-out slice and outside values. */
    private float layoutCircle(PieDataSet set) {
        float left = getPaddingLeft() + mExtraLeftOffset;
        float top = getPaddingTop() + mExtraTopOffset;
        float right = getWidth() - getPaddingRight() - mExtraRightOffset;
        float bottom = getHeight() - getPaddingBottom() - mExtraBottomOffset;
        float margin = set.getSelectionShift();
        if (set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            margin += Utils.convertDpToPixel(set.getValueTextSize()) * 2f;
        }
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - margin);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Description and legend are never drawn here, even when enabled; the library draws both.
        super.onDraw(canvas);
        PieDataSet set = dataSetToDraw();
        if (set == null) return;
        float radius = layoutCircle(set);
        if (radius <= 0f) return;
        float total = set.getYValueSum();
        int count = set.getEntryCount();
        float gapAngle = count > 1 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < count; i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * mPhaseY;
            mSliceBox.set(mCircleBox);
            // The selected slice is moved out along its middle angle; the library leaves it
            // centred and draws it with the radius grown by the selection shift.
            if (isHighlighted(i)) {
                double mid = Math.toRadians(angle + sweep / 2f);
                mSliceBox.offset((float) (Math.cos(mid) * set.getSelectionShift()), (float) (Math.sin(mid) * set.getSelectionShift()));
            }
            mPaint.setColor(set.getColor(i));
            if (sweep > gapAngle) canvas.drawArc(mSliceBox, angle + gapAngle / 2f, sweep - gapAngle, true, mPaint);
            angle += sweep;
        }

        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }

        if (!set.isDrawValuesEnabled()) return;
        float textSize = Utils.convertDpToPixel(set.getValueTextSize());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float textRadius = outside ? radius + textSize : (radius + inner) / 2f;
        angle = mRotationAngle;
        for (int i = 0; i < count; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getY() / total * 360f * mPhaseY;
            float value = mUsePercentValues ? entry.getY() / total * 100f : entry.getY();
            ValueFormatter formatter = set.getValueFormatter();
            // With no formatter set, the value is written by String.valueOf; the library falls
            // back to its default formatter instead.
            String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            // The label is joined to the value text and drawn in the value colour; the library
            // draws entry labels separately, with their own colour and text size.
            if (mDrawEntryLabels && entry.getLabel() != null) text = entry.getLabel() + " " + text;
            double mid = Math.toRadians(angle + sweep / 2f);
            mPaint.setColor(set.getValueTextColor(i));
            // Outside values sit one text size beyond the rim with no line to their slice; the
            // library joins them to it with value lines.
            canvas.drawText(text, cx + (float) Math.cos(mid) * textRadius, cy + (float) Math.sin(mid) * textRadius + textSize / 3f, mPaint);
            angle += sweep;
        }
    }

    /** Index of the slice under (x, y), or -1 outside the ring. */
    private int sliceAt(float x, float y) {
        PieDataSet set = dataSetToDraw();
        if (set == null) return -1;
        float radius = layoutCircle(set);
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        double distance = Math.hypot(dx, dy);
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) return -1;
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        float total = set.getYValueSum();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += set.getEntryForIndex(i).getY() / total * 360f * mPhaseY;
            if (fromStart < end) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTapEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            // A tap on the selected slice or beside the pie clears the selection.
            if (index < 0 || isHighlighted(index)) {
                highlightValues(null);
                if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            } else {
                PieEntry entry = mData.getDataSet().getEntryForIndex(index);
                Highlight highlight = new Highlight(index, entry.getY(), 0);
                highlightValues(new Highlight[]{highlight});
                if (mSelectionListener != null) mSelectionListener.onValueSelected(entry, highlight);
            }
        }
        return true;
    }
}
