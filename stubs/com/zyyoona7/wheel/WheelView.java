// Stand-in for zyyoona7 WheelView<T> (v1, not served): a plain view that keeps a list of items and
// the selected one, draws the selected item in the middle with its neighbours above and below,
// moves the selection one item per item-height of vertical drag, and tells its
// OnItemSelectedListener when the selection changes.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> mData = new ArrayList<>();
    private int mSelectedItemPosition;
    private OnItemSelectedListener<T> mOnItemSelectedListener;
    private float mDragStartY;
    private int mDragStartPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mSelectedItemPosition = Math.max(0, Math.min(mSelectedItemPosition, mData.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        select(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    /** Moves the selection (clamped to the items) and reports it when it changed. */
    private void select(int position) {
        if (mData.isEmpty()) return;
        int clamped = Math.max(0, Math.min(position, mData.size() - 1));
        if (clamped == mSelectedItemPosition) return;
        mSelectedItemPosition = clamped;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(clamped), clamped);
        }
    }

    private String textOf(T item) {
        return item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
    }

    private float itemHeight() {
        return Math.max(1f, (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0f, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, mPaint);
        canvas.drawLine(0f, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, mPaint);
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = mSelectedItemPosition + offset;
            if (index < 0 || index >= mData.size()) continue;
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(textOf(mData.get(index)), cx, cy + offset * itemHeight - baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The drag belongs to the wheel, not to a scrolling or draggable parent.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mDragStartY = event.getY();
                mDragStartPosition = mSelectedItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up brings the next items into the middle.
                select(mDragStartPosition + Math.round((mDragStartY - event.getY()) / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
