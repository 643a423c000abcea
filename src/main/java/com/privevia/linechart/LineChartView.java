/*
 * Draws a month-style line chart on a custom View: an x axis with labels, horizontal gridlines, a
 * filled polyline with hollow point markers, a rounded hint box showing the selected point's
 * value, a vertical marker line and a filled dot on the selected point. Callers set data with
 * setBrokenLineData and enable drawing with startDraw. On each draw, onDraw resolves padding and
 * calls bunild, which turns the TreeMap data into pixel points once per data set and picks the
 * last point. The drawing methods then share mPaint, mTextPaint, the cached points and
 * brokenSelectPoint. drawX stores the slot spacing and drawSelectRateResult stores the hint box
 * rectangle; onTouchEvent reads both to move the selection or report a tap on the box through
 * OnSelectRateClickListener.
 */
package com.privevia.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Public fields hold every style and layout value, so they can be set directly or through the
 * setters below. The fields under the points divider are derived state that bunild rebuilds
 * whenever brokenKey is 0, and the draw and touch methods read them.
 */
public class LineChartView extends View {
    public static final String TAG = "LineChatView";
    /**
     * Kept so that ConvertUtil can turn dp and sp values into pixels in the drawing code and in
     * the unit-converting setters.
     */
    public Context mContext;
    //----------------------------------------------------------------------------------------------
    /**
     * Title: X轴数据单位.
     * Description:
     */
    public String xAxisUnit = "月";
    /**
     * Title: X轴数据数据.
     * Description:[1月，2月，3月，.......,12月]
     */
    public List<String> mXAxisData = Arrays.asList("1月",
            "2月",
            "3月",
            "4月",
            "5月",
            "6月",
            "7月",
            "8月",
            "9月",
            "10月",
            "11月",
            "12月");
    /**
     * Title: X轴数据是否显示.
     * Description:
     */
    public List<Boolean> mXAxisShowData = Arrays.asList(true,
            false,
            true,
            false,
            false,
            true,
            false,
            false,
            true,
            false,
            false,
            true);
    /**
     * Title: X轴数据文字颜色.
     * Description:
     */
    @ColorInt
    public int xAxisDataTextColor = 0xff666666;
    /**
     * Title: X轴数据文字大小（单位为px）.
     * Description:
     */
    public int xAxisDataTextSizePx = 23;
    /**
     * Title: X轴数据上边缘距离X轴距离（单位为px）.
     * Description:
     */
    public int xAxisDataMarginTopSizePx = 25;
    //----------------------------------------------------------------------------------------------
    /**
     * Title: 移动X轴线粗细.
     * Description:
     */
    public int moveXLineThicknessPx = 3;
    /**
     * Title: 移动X轴线颜色.
     * Description:
     */
    @ColorInt
    public int moveXLineColor = 0xff03d57a;
    /**
     * Title: X轴宽度.
     * Description:
     */
    public int xAxisWidthPx = 2;
    /**
     * Title: X轴颜色.
     * Description:
     */
    @ColorInt
    public int xAxisColor = 0xffd0d0d0;
    //----------------------------------------------------------------------------------------------
    /**
     * Title: Y轴数据单位.
     * Description:
     */
    public String yAxisUnit = "￥";
    /**
     * Title: Y轴数据数据.
     * Description:[20K，40K，60K，80K，100K]
     */
    public List<String> mYAxisData = new ArrayList<>();
    /**
     * Title: Y轴宽度.
     * Description:
     */
    public int yAxisWidthPx = 2;
    /**
     * Title: Y轴颜色.
     * Description:
     */
    @ColorInt
    public int yAxisColor = 0xff666666;
    /**
     * Title: Y轴数据文字颜色.
     * Description:
     */
    @ColorInt
    public int mYAxisDataTextColor = 0xff666666;
    /**
     * Title: Y轴数据文字大小（单位为px）.
     * Description:
     */
    public int yAxisDataTextSizePx = 0;
    /**
     * Title: Y轴数据右边缘距离Y轴距离（单位为px）.
     * Description:
     */
    public int yAxisDataMarginEndSizePx = 0;
    /**
     * Title: Y轴上面数据是否绘制到画布上.
     * Description:
     */
    public boolean yAxisDataIsDraw = false;
    //----------------------------------------------------------------------------------------------
    /**
     * Title: Y轴绘制轴线数量.
     * Description:
     */
    public int yLineNumber = 3;
    /*
     * Title: Y轴线条间隔.
     * Description:
     */
    public int yLineIntervalSizePx = 65;
    /**
     * Title: Y轴线条粗细.
     * Description:
     */
    public int yLineThicknessPx = 2;
    /*
     * Title: Y轴线条颜色.
     * Description:
     */
    @ColorInt
    public int yLineColor = 0xffe1e1e1;
    //----------------------------------------------------------------------------------------------
    /**
     * Title: 额外附加的数据（搭配点击事件中的month数据获取）.
     * Description:
     * eg:年份、展示的条数(如23/23)等数据
     */
    public String extraData = "2020年";
    //------------------------------------折线图----------------------------------------------------
    /**
     * Title: 折线点数据Map.
     * Description:
     */
    public Map<Integer, Double> brokenLineData = new TreeMap<>();
    /**
     * Title: 折线颜色.
     * Description:
     */
    @ColorInt
    public int brokenlineColor = 0xff03d57a;
    /**
     * Title: 折线粗细.
     * Description:
     */
    public int borkenLineThicknessPx = 4;
    //------------------------------------折线上的点-------------------------------------------------
    /**
     * Title: 折线点上面圆的粗细.
     * Description:
     */
    public int borkenLinePointThicknessPx = 2;
    /**
     * Title: 折线点上面圆的半径.
     * Description:
     */
    public int borkenLinePointCircleRadiusPx = 8;
    //------------------------------------折线图填充颜色区域-------------------------------------------------
    /**
     * Title: 折线下面的填充颜色.
     * Description:
     */
    @ColorInt
    public int brokenLineDownFillColor = 0xffecf5fb;
    //------------------------------------当月费率---------------------------------------------------
    /**
     * Title: 当月费率容器的宽度.
     * Description:
     */
    public int lineChatMoveHintViewWidth = 203;
    /**
     * Title: 当月费率容器的高度.
     * Description:
     */
    public int lineChatMoveHintViewHieght = 104;
    /**
     * Title: 当月费率距离左右边界的padding，值包括当月费率左右间距以及为了文字居中设置的值.
     * Description:
     */
    public int lineChatMoveHintViewPaddingLeft = 28;
    /**
     * Together with lineChatMoveHintViewPaddingLeft, this is added to the measured text widths to
     * size the hint box. The text inside the box is placed at fixed dp offsets, not at these
     * paddings.
     */
    public int lineChatMoveHintViewPaddingRight = 56;
    /**
     * Title: 移动提示容器背景颜色.
     * Description:
     */
    @ColorInt
    public int moveHintViewBackgroundColor = 0xff03d57a;
    /**
     * Title: 移动提示文本颜色.
     * Description:
     */
    @ColorInt
    public int mMoveHintViewTextColor = 0xffffffff;
    /**
     * Title: 移动提示文本大小（单位为px）.
     * Description:
     */
    public int moveHintViewTextSizePx = 27;
    //------------------------------------折线上的选中点-------------------------------------------------
    /**
     * Title: 折线上的选中点的圆的粗细.
     * Description:
     */
    public int borkenLineSelectPointThicknessPx = 2;
    /**
     * Title: 折线上的选中点的圆的半径.
     * Description:
     */
    public int borkenLineSelectPointCircleRadiusPx = 10;
    //----------------------------------------------------------------------------------------------
    /**
     * Title: 是否开始绘制.
     * Description:
     */
    public boolean startDraw = false;
    /**
     * Title: 画笔.
     * Description:
     */
    public Paint mPaint = new Paint();
    /**
     * Title: 文字画笔.
     * Description:
     */
    public TextPaint mTextPaint = new TextPaint();
    /**
     * Title: 折线图、三角形轨迹.
     * Description:
     */
    public Path brokenPath = new Path();
    /**
     * Reused for the small arrow drawn inside the hint box; it is reset before each use.
     */
    public Path trianglePath = new Path();
    //----------------------------------------------------------------------------------------------
    /**
     * Title: X轴原点坐标值.
     * Description:
     */
    public float xAxisZero = 0;
    /**
     * Title: Y轴原点坐标值.
     * Description:
     */
    public float yAxisZero = 0;
    //----------------------------------------------------------------------------------------------
    //-----------------------------------所有折线点--------------------------------------------------
    /**
     * Title: 折线的点数据列表.
     * Description:
     */
    public List<Point> brokenLineDataPoints = new ArrayList<>();
    /**
     * Maps each data key to its pixel Point. Only the entry for brokenKey is read, to seed the
     * selected point. bunild overwrites entries for the current keys but never clears the map.
     */
    public Map<Integer, Point> brokenLineDataPointMap = new TreeMap<>();
    /**
     * Holds the data keys in the same order as brokenLineDataPoints, so index i in one list
     * matches index i in the other. Touch handling relies on this to turn a hit point back into
     * its key.
     */
    public List<Integer> keyValue = new ArrayList<>();
    //------------------------------------选中的折线点------------------------------------------------
    /**
     * Title: 当前选中的点.
     * Description:
     */
    public Point brokenSelectPoint = new Point();
    /**
     * Title: 当前选中的点的key（月份）.
     * Description:
     */
    public int brokenKey = 0;
    //------------------------------------X轴方向数据间隔------------------------------------------------
    public float xAxisDataSpacing = 0;
    //----------------------------------------------------------------------------------------------
    public RectF selectRate;


    //----------------------------------------------------------------------------------------------

    public LineChartView(Context context) {
        super(context);
        // The context is stored so that the dp and sp conversions used while drawing and in the
        // setters have one to work with. The other three constructors do the same.
        mContext = context;
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn beyond the base View until startDraw() has set the flag. The step order
        // matters: bunild must fill the points before the line, markers and hint box read them,
        // and the dot for the selected point is drawn last so it sits on top of the hollow marker
        // and the vertical line.
        super.onDraw(canvas);
        if (startDraw) {
            /**
             * Title: 画布宽度.
             * Description:
             */
            float canvasWidth = getWidth();
            /**
             * Title: 画布高度.
             * Description:
             */
            float canvasHeight = getHeight();
            // A padding of exactly 0 is treated as unset and replaced with 5dp, so a view with
            // explicit zero padding still gets a 5dp margin on each side.
            float padding_left = getPaddingLeft() == 0 ? ConvertUtil.dp2px(mContext, 5.0F) : getPaddingLeft();
            float padding_right = getPaddingRight() == 0 ? ConvertUtil.dp2px(mContext, 5.0F) : getPaddingRight();
            float padding_top = getPaddingTop() == 0 ? ConvertUtil.dp2px(mContext, 5.0F) : getPaddingTop();
            float padding_bottom = getPaddingBottom() == 0 ? ConvertUtil.dp2px(mContext, 5.0F) : getPaddingBottom();
            // bunild computes pixel positions only when brokenKey is 0, which setBrokenLineData
            // guarantees. Later redraws, including those after a size change, reuse the cached
            // points.
            bunild(canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
            drawX(canvas, canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
            //无折线图数据不用绘制以下数据
            if (brokenLineData.size() > 0) {
                drawBorkenLine(canvas, canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
                drawBorkenPoint(canvas, canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
                drawSelectRateResult(canvas, canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
                drawVerticalLine(canvas, canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
                drawSelectPoint(canvas, canvasWidth, canvasHeight, padding_left, padding_right, padding_top, padding_bottom);
            }
        }
    }

    private void bunild(float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        // brokenKey acts as the "points not yet built" marker. After a build it holds the largest
        // key, so the block is skipped until new data resets it. If the largest key is itself 0,
        // the guard stays open and the build, including the listener call, repeats on every draw.
        if (brokenKey == 0) {
            //无值时不需要走这个构造方法
            if (brokenLineData.size() > 0) {
                keyValue.clear();
                brokenLineDataPoints.clear();
                //x轴点位从原点算起
                xAxisZero = padding_left + yAxisWidthPx + yAxisDataMarginEndSizePx + yAxisDataTextSizePx;
                // Baseline for value 0: the y of the x-axis line raised by xAxisWidthPx. For
                // example, with height 400, padding_bottom 14 and the default 25, 2 and 23 px
                // values, this gives 400-14-25-2-23 = 336, while the axis line is drawn at 338.
                yAxisZero = canvasHeight - padding_bottom - xAxisDataMarginTopSizePx - xAxisWidthPx - xAxisDataTextSizePx;
                //求出最大值
                Set<Integer> keySet = brokenLineData.keySet();
                Iterator<Integer> iterator = keySet.iterator();
                ArrayList<Double> doubles = new ArrayList<>();
                while (iterator.hasNext()) {
                    // TreeMap key order yields the values in ascending key order. They are then
                    // sorted so the last element is the largest value.
                    doubles.add(brokenLineData.get(iterator.next()));
                }
                Collections.sort(doubles);
                // Half the maximum, rounded down. For a maximum of 100 this gives v = 50. Any
                // maximum below 2 floors to 0 and is forced to 1, which avoids dividing by zero in
                // yl.
                double v = Math.floor(doubles.get(doubles.size() - 1) / 2);
                if (v == 0) {
                    v = 1;
                }
                // The value range is 3 * v, about 1.5 times the maximum. The pixel range is the
                // total gridline height. With the defaults, 3*65 + 2*3 = 201 px, so for a maximum
                // of 100 the scale is yl = 201/150 = 1.34 px per unit, and the maximum sits 134 px
                // above the baseline, about two thirds of the way up.
                double yItemAll = 3 * v;
                double yLineAll = yLineNumber * yLineIntervalSizePx + yLineThicknessPx * yLineNumber;
                double yl = yLineAll / yItemAll;
                //月份间距
                float monthSpacing = (canvasWidth - padding_left - padding_right) / 13;
                Iterator<Integer> keyIterator = keySet.iterator();
                //获取所有的点坐标
                ArrayList<Integer> monthKeys = new ArrayList<>();
                while (keyIterator.hasNext()) {
                    Integer next = keyIterator.next();
                    // Both coordinates are truncated to int. For example, with width 1080 and 14
                    // px side padding the slot is 1052/13 = 80.92 px; key 3 gives x = (int)(14 +
                    // 242.77) = 256, and value 100 at yl = 1.34 gives y = (int)(336 - 134) = 202.
                    int x = (int) (padding_left + monthSpacing * next);
                    int y = (int) (yAxisZero - brokenLineData.get(next) * yl);
                    Point point = new Point(x, y);
                    brokenLineDataPoints.add(point);
                    brokenLineDataPointMap.put(next, point);
                    keyValue.add(next);
                    monthKeys.add(next);
                }
                // The sort only confirms what the TreeMap order already gives: the last entry is
                // the largest key. It becomes the initial selection, so a fresh data set always
                // opens on its right-most point.
                Collections.sort(monthKeys);
                brokenKey = monthKeys.get(monthKeys.size() - 1);
                if (brokenLineDataPointMap.get(brokenKey) != null) {
                    // The coordinates are copied into brokenSelectPoint instead of sharing the
                    // map's Point instance.
                    brokenSelectPoint.x = brokenLineDataPointMap.get(brokenKey).x;
                    brokenSelectPoint.y = brokenLineDataPointMap.get(brokenKey).y;
                }
                if (onSelectRateClickListener != null){
                    // The listener hears about the initial selection as well as later touch
                    // selections, once per rebuild.
                    onSelectRateClickListener.onMovePosition(brokenKey);
                }
            }
        }
    }

    private void drawY(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
    }

    /**
     * Description:绘制X轴
     *
     * @param canvas
     * @param canvasWidth
     * @param canvasHeight
     * @param padding_left
     * @param padding_right
     * @param padding_top
     * @param padding_bottom
     */
    private void drawX(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        // Both paints are shared by every draw method, and each method resets them first so that
        // stroke width, style or alignment left over from a previous step cannot leak in.
        mPaint.reset();
        mTextPaint.reset();
        //绘制X轴
        mPaint.setColor(xAxisColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(xAxisWidthPx);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The axis line sits above the bottom padding by the label text size plus the label
        // margin. The label baselines go at canvasHeight - padding_bottom, inside that band.
        canvas.drawLine(padding_left,
                canvasHeight - padding_bottom - xAxisDataTextSizePx - xAxisDataMarginTopSizePx,
                canvasWidth - padding_right,
                canvasHeight - padding_bottom - xAxisDataTextSizePx - xAxisDataMarginTopSizePx,
                mPaint);
        //绘制X轴数据
        int xLineItemSize = mXAxisData.size();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(xAxisDataTextColor);
        mTextPaint.setTextSize(xAxisDataTextSizePx);
        //x轴间距
        xAxisDataSpacing = (canvasWidth - padding_left - padding_right) / 13;
        for (int i = 0; i < xLineItemSize; i++) {
            String text = mXAxisData.get(i);
            // Label i is centred at slot i+1. With the 80.92 px slot from the example above, the
            // label for index 0 is centred at x = 94.92.
            float x = (i + 1) * xAxisDataSpacing + padding_left;
            float y = canvasHeight - padding_bottom;
            // mXAxisShowData is indexed with the label index, so it must have at least as many
            // entries as mXAxisData. With the defaults, only labels 1, 3, 6, 9 and 12 are shown.
            if (mXAxisShowData.get(i)) {
                canvas.drawText(text, x, y, mTextPaint);
            }
        }
        //绘制y轴横线
        mPaint.reset();
        mPaint.setColor(yLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(yLineThicknessPx);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Gridlines are placed at whole multiples of yLineIntervalSizePx above the axis line, from
        // 1 to yLineNumber. With the defaults that is 65, 130 and 195 px above it. Line thickness
        // is not added here, unlike the pixel range bunild scales values to.
        for (int i = 1; i <= yLineNumber; ++i) {
            canvas.drawLine(padding_left,
                    canvasHeight - xAxisDataTextSizePx - xAxisDataMarginTopSizePx - padding_bottom - yLineIntervalSizePx * i,
                    canvasWidth - padding_right,
                    canvasHeight - xAxisDataTextSizePx - xAxisDataMarginTopSizePx - padding_bottom - yLineIntervalSizePx * i,
                    mPaint);
        }
    }


    /**
     * Description:绘制折线图
     *
     * @param canvas
     * @param canvasWidth
     * @param canvasHeight
     * @param padding_left
     * @param padding_right
     * @param padding_top
     * @param padding_bottom
     */
    private void drawBorkenLine(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        // The path object is reused, so it is cleared first. Otherwise segments from the previous
        // frame would be drawn again.
        brokenPath.reset();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(borkenLineThicknessPx);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(brokenlineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        if (brokenLineDataPoints.size() != 0) {
            // The loop also calls lineTo for the first point, which adds a zero-length segment
            // after the moveTo.
            brokenPath.moveTo(brokenLineDataPoints.get(0).x, brokenLineDataPoints.get(0).y);
            for (int i = 0; i < brokenLineDataPoints.size(); i++) {
                brokenPath.lineTo(brokenLineDataPoints.get(i).x, brokenLineDataPoints.get(i).y);
            }
        }
        //折线
        canvas.drawPath(brokenPath, mPaint);
        //折线下的填充区域
        brokenPath.lineTo(brokenLineDataPoints.get(brokenLineDataPoints.size() - 1).x, yAxisZero);
        brokenPath.lineTo(brokenLineDataPoints.get(0).x, yAxisZero);
        // The fill is drawn after the stroke, so it paints over the part of the line stroke that
        // lies below the point centres.
        mPaint.setColor(brokenLineDownFillColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(brokenPath, mPaint);
    }

    /**
     * Description:绘制折线图上的点
     *
     * @param canvas
     * @param canvasWidth
     * @param canvasHeight
     * @param padding_left
     * @param padding_right
     * @param padding_top
     * @param padding_bottom
     */
    public void drawBorkenPoint(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(borkenLinePointThicknessPx);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        if (brokenLineDataPoints.size() != 0) {
            for (int i = 0; i < brokenLineDataPoints.size(); i++) {
                mPaint.setColor(brokenlineColor);
                mPaint.setStyle(Paint.Style.STROKE);
                // Each marker is a 4dp stroked ring in the line colour with a white 3dp disc
                // filled on top, which gives a hollow look. The radii are fixed dp values and do
                // not come from the radius fields.
                canvas.drawCircle(brokenLineDataPoints.get(i).x, brokenLineDataPoints.get(i).y, ConvertUtil.dp2px(mContext, 4.0F), mPaint);
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(brokenLineDataPoints.get(i).x, brokenLineDataPoints.get(i).y, ConvertUtil.dp2px(mContext, 3.0F), mPaint);
            }
        }
    }

    /**
     * Description:绘制折线上显示的月份费率
     *
     * @param canvas
     * @param canvasWidth
     * @param canvasHeight
     * @param padding_left
     * @param padding_right
     * @param padding_top
     * @param padding_bottom
     */
    @SuppressLint("DefaultLocale")
    private void drawSelectRateResult(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        mPaint.reset();
        mTextPaint.reset();
        /**
         * Title: 动态宽度（此处默认恒定宽度为lineChatMoveHintViewWidth）.
         * Description:
         */
        int lineChatMoveHintViewWidthTrue = lineChatMoveHintViewWidth;
        mPaint.setColor(moveHintViewBackgroundColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mMoveHintViewTextColor);
        //费率数据宽度
        mTextPaint.setTextSize(moveHintViewTextSizePx + ConvertUtil.dp2pxF(mContext, 3));
        // The value line is measured at the base text size plus 3dp, though it is drawn at plus
        // 2dp. The text is the y unit followed by the value with two decimals in the default
        // locale, which the lint suppression covers.
        float width_max = (mTextPaint.measureText(yAxisUnit + String.format("%.2f", brokenLineData.get(brokenKey))));
        if (((width_max + lineChatMoveHintViewPaddingLeft + lineChatMoveHintViewPaddingRight) > lineChatMoveHintViewWidthTrue)) {
            lineChatMoveHintViewWidthTrue = (int) (width_max + lineChatMoveHintViewPaddingLeft + lineChatMoveHintViewPaddingRight);
        }
        //月份数据宽度
        mTextPaint.setTextSize(moveHintViewTextSizePx);
        // The month line joins extraData, the key and xAxisUnit. With the defaults and key 3, that
        // is "2020年" + 3 + "月".
        float width_min = (mTextPaint.measureText(extraData + brokenKey + xAxisUnit));
        if (((width_min + lineChatMoveHintViewPaddingLeft + lineChatMoveHintViewPaddingRight) > lineChatMoveHintViewWidthTrue)) {
            lineChatMoveHintViewWidthTrue = (int) (width_min + lineChatMoveHintViewPaddingLeft + lineChatMoveHintViewPaddingRight);
        }
        float r = ConvertUtil.dp2pxF(mContext, 5);
        // The half width uses int division, so 203 gives 101. By default the box is centred on the
        // selected point.
        float left = (brokenSelectPoint.x - lineChatMoveHintViewWidthTrue / 2);
        // Right-edge pin. For example, with canvas width 1080, padding_right 14, box width 203 and
        // point x 1000: 1000+101+14 = 1115 > 1080, so left = 1080-203-14 = 863.
        if (((brokenSelectPoint.x + lineChatMoveHintViewWidthTrue / 2 + padding_right) >
                canvasWidth)) {
            left = canvasWidth - lineChatMoveHintViewWidthTrue - padding_right;
        }
        // This check comes after the right-edge check, so when both apply the left pin wins.
        // Example: width 203, point x = 60, padding_left 14. Then 46 < 101, so the box spans
        // 14..217.
        if ((brokenSelectPoint.x - padding_left) < lineChatMoveHintViewWidthTrue / 2) {
            left = padding_left;
        }
        // right is derived with the same two tests in the same order, so it always ends up left
        // plus the box width, give or take one pixel from the int half width. In the example
        // above, right = 1066.
        float right = (brokenSelectPoint.x + lineChatMoveHintViewWidthTrue / 2);
        if (((brokenSelectPoint.x + lineChatMoveHintViewWidthTrue / 2 + padding_right) >
                canvasWidth)) {
            right = canvasWidth - padding_right;
        }
        if ((brokenSelectPoint.x - padding_left) < lineChatMoveHintViewWidthTrue / 2) {
            right = padding_left + lineChatMoveHintViewWidthTrue;
        }
        // The box always sits at the top padding, whatever the selected point's height. Only its
        // horizontal position follows the selection.
        float top = padding_top;
        float bottom = padding_top + lineChatMoveHintViewHieght;
        // A new rectangle is stored on every draw. The touch handlers hit-test against it, so it
        // must match what is on screen.
        selectRate = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(selectRate, r, r, mPaint);
        mTextPaint.setTextSize(moveHintViewTextSizePx);
        // First line: the month label at 16dp from the box's left edge, with its baseline one text
        // size plus 9dp below the top.
        canvas.drawText(extraData + brokenKey + xAxisUnit, left + ConvertUtil.dp2pxF(mContext, 16.0f), top + moveHintViewTextSizePx + ConvertUtil.dp2pxF(mContext, 9.0f), mTextPaint);
        mTextPaint.setTextSize(moveHintViewTextSizePx + ConvertUtil.dp2pxF(mContext, 2));
        // Second line: the value at 14dp from the left edge and 2dp larger than the base size,
        // with its baseline one text size plus 30dp below the top.
        canvas.drawText(yAxisUnit + String.format("%.2f", brokenLineData.get(brokenKey)), left + ConvertUtil.dp2pxF(mContext, 14), top + moveHintViewTextSizePx + ConvertUtil.dp2pxF(mContext, 30.0f), mTextPaint);
        trianglePath.reset();
        mPaint.setColor(mMoveHintViewTextColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // A small right-pointing triangle in the text colour near the box's lower-right corner. It
        // spans 12dp vertically (19dp to 7dp above the bottom) and has its tip 7dp further right,
        // at 13dp from the right edge.
        trianglePath.moveTo(right - ConvertUtil.dp2pxF(mContext, 20.0f), bottom - ConvertUtil.dp2pxF(mContext, 19.0f));
        trianglePath.lineTo(right - ConvertUtil.dp2pxF(mContext, 20.0f), bottom - ConvertUtil.dp2pxF(mContext, 7.0f));
        trianglePath.lineTo(right - ConvertUtil.dp2pxF(mContext, 13.0f), bottom - ConvertUtil.dp2pxF(mContext, 13.0f));
        trianglePath.lineTo(right - ConvertUtil.dp2pxF(mContext, 20.0f), bottom - ConvertUtil.dp2pxF(mContext, 19.0f));
        canvas.drawPath(trianglePath, mPaint);
    }


    /**
     * Description:绘制移动的指向折线图点的纵向线条
     *
     * @param canvas
     * @param canvasWidth
     * @param canvasHeight
     * @param padding_left
     * @param padding_right
     * @param padding_top
     * @param padding_bottom
     */
    private void drawVerticalLine(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        mPaint.reset();
        mPaint.setStrokeWidth(moveXLineThicknessPx);
        mPaint.setColor(moveXLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The marker rises from the value baseline by the same pixel range bunild scales values
        // into. With the defaults it is 201 px tall, so it always reaches past the plotted
        // maximum.
        canvas.drawLine(brokenSelectPoint.x, yAxisZero, brokenSelectPoint.x, (yAxisZero - (yLineNumber * yLineIntervalSizePx + yLineThicknessPx * yLineNumber)), mPaint);
    }

    /**
     * Description:绘制折线图上的选中点
     *
     * @param canvas
     * @param canvasWidth
     * @param canvasHeight
     * @param padding_left
     * @param padding_right
     * @param padding_top
     * @param padding_bottom
     */
    private void drawSelectPoint(Canvas canvas, float canvasWidth, float canvasHeight, float padding_left, float padding_right, float padding_top, float padding_bottom) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(moveXLineColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Filled with the marker-line colour and drawn last, so it covers the hollow marker at the
        // same position.
        canvas.drawCircle(brokenSelectPoint.x,
                brokenSelectPoint.y,
                borkenLineSelectPointCircleRadiusPx,
                mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press only checks for a tap on the hint box. The selection changes on move and release
        // events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                dealActionDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                dealActionUpAndMove(event);
                break;
            }
            default: {
                break;
            }
        }
        // Returning true for every event, including the press, makes the view receive the rest of
        // the gesture. Without it, move and release events would not arrive.
        return true;
    }

    public OnSelectRateClickListener onSelectRateClickListener;

    private void dealActionDown(MotionEvent event) {
        // selectRate is null before the first draw of the current data, so taps are ignored until
        // the box has been drawn. The callback receives the key currently shown in the box.
        if (selectRate != null && selectRate.contains(event.getX(), event.getY())) {
            if (onSelectRateClickListener != null) {
                onSelectRateClickListener.onSelectRateClick(brokenKey);
            }
        }
    }

    /**
     * Description:选中触摸位置所在区间的折线点（费率框内的触摸不切换）
     *
     * @param event
     */
    private void dealActionUpAndMove(MotionEvent event) {
        // Guards against the window before bunild has built points for new data, since
        // setBrokenLineData clears the list.
        if (brokenLineDataPoints.size() == 0) {
            return;
        }
        for (int i = 0; i < brokenLineDataPoints.size(); i++) {
            // A point matches when the touch x lies strictly within half a slot of it. With an
            // 80.92 px slot, a point at x 256 matches touches between 215.54 and 296.46. The loop
            // does not stop at a match, so if int truncation makes two windows overlap, the later
            // point wins.
            if (event.getX() > brokenLineDataPoints.get(i).x - xAxisDataSpacing / 2 &&
                    event.getX() < brokenLineDataPoints.get(i).x + xAxisDataSpacing / 2 &&
                    event.getY() > 0 &&
                    event.getX() < getWidth()) {
                // Touches inside the hint box never move the selection. While selectRate is null
                // (before the first frame of the current data), nothing is selected either.
                if (selectRate != null && !selectRate.contains(event.getX(), event.getY())) {
                    // The selection now shares the Point instance from the list instead of copying
                    // it. Every matching move event redraws and notifies the listener, even when
                    // the key has not changed.
                    brokenSelectPoint = brokenLineDataPoints.get(i);
                    brokenKey = keyValue.get(i);
                    invalidate();
                    if (onSelectRateClickListener != null) {
                        onSelectRateClickListener.onMovePosition(brokenKey);
                    }
                }
            }
        }
    }

    public void setOnSelectRateClickListener(@NonNull OnSelectRateClickListener onSelectRateClickListener) {
        this.onSelectRateClickListener = onSelectRateClickListener;
    }

    public interface OnSelectRateClickListener {
        /**
         * 点击滑动后选中的回调
         *
         * @param month
         */
        void onMovePosition(int month);

        /**
         * 点击选中的回调
         *
         * @param month
         */
        void onSelectRateClick(int month);

    }

    //----------------------------------------------------------------------------------------------
    //---------------------------------UI设置值----------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------

    /**
     * Description:重绘并重新布局
     */
    public void rsync() {
        // Queues both a redraw and a new layout pass. The setters that change data or labels call
        // this, and the plain style setters do not.
        invalidate();
        requestLayout();
    }

    /**
     * Description:数据设置完成后调用开始绘制方法
     */
    public void startDraw() {
        // Only raises the flag and requests no redraw. Drawing begins on the next draw pass, such
        // as one queued by a data setter's rsync.
        startDraw = true;
    }

    /**
     * Description:设置X轴单位
     *
     * @param xAxisUnit
     */
    private void setxAxisUnit(String xAxisUnit) {
        // Private, so the x unit can only change through the public field. The unit appears in the
        // hint box month line.
        this.xAxisUnit = xAxisUnit;
        rsync();
    }

    /**
     * Description:设置Y轴单位
     *
     * @param yAxisUnit
     */
    private void setyAxisUnit(String yAxisUnit) {
        // Private as well. The y unit prefixes the value text, so it affects both the hint box's
        // text and its measured width.
        this.yAxisUnit = yAxisUnit;
        rsync();
    }

    /**
     * Description:设置额外附加的数据
     *
     * @param extraData
     */
    public void setExtraData(String extraData) {
        // extraData leads the month line in the hint box, so a longer string can widen the box on
        // the next draw.
        this.extraData = extraData;
        rsync();
    }

    /**
     * Description:设置折线图数据（Map）
     *
     * @param br
     */
    public void setBrokenLineData(Map<Integer, Double> br) {
        // Setting brokenKey to 0 reopens the guard in bunild, so the next draw rebuilds the points
        // and selects the largest key. The entries are copied into the TreeMap, which orders them
        // by key whatever the map type passed in. Clearing selectRate stops touches from using the
        // old box until the new one is drawn.
        brokenKey = 0;
        brokenLineData.clear();
        brokenLineData.putAll(br);
        keyValue.clear();
        brokenLineDataPoints.clear();
        selectRate = null;
        rsync();
    }

    /**
     * Description:设置X轴数据列表
     *
     * @param xAxisData
     */
    public void setLineChatXAxisData(List<String> xAxisData) {
        // The list is kept by reference, not copied. Its size decides how many labels are drawn,
        // and mXAxisShowData must have at least as many entries.
        mXAxisData = xAxisData;
        rsync();
    }

    /**
     * Description:设置X轴显示数据列表
     *
     * @param xAxisShowData
     */
    public void setLineChatXAxisShowData(List<Boolean> xAxisShowData) {
        // Kept by reference. Each flag decides whether the label at the same index is drawn.
        mXAxisShowData = xAxisShowData;
        rsync();
    }

    public void setLineChatXAxisDataTextColor(@ColorInt int lineChatXAxisDataTextColor) {
        // This setter and the other style setters only store the value and request no redraw. The
        // new value shows on the next draw pass from any source.
        xAxisDataTextColor = lineChatXAxisDataTextColor;
    }

    /**
     * Description:移动线颜色
     */
    public void setLineChatMoveXLineColor(@ColorInt int lineChatMoveXLineColor) {
        moveXLineColor = lineChatMoveXLineColor;
    }

    public void setLineChatxAxisColor(@ColorInt int lineChatXAxisColor) {
        xAxisColor = lineChatXAxisColor;
    }

    public void setLineChatyAxisColorColor(@ColorInt int lineChatYAxisColorColor) {
        yAxisColor = lineChatYAxisColorColor;
    }

    public void setLineChatYAxisDataTextColor(@ColorInt int lineChatYAxisDataTextColor) {
        mYAxisDataTextColor = lineChatYAxisDataTextColor;
    }

    public void setLineChatYLineColor(@ColorInt int lineChatYLineColor) {
        yLineColor = lineChatYLineColor;
    }

    public void setLineChatBrokenLineColor(@ColorInt int lineChatBrokenLineColor) {
        brokenlineColor = lineChatBrokenLineColor;
    }

    public void setLineChatBrokenLineDownFillColor(@ColorInt int lineChatBrokenLineDownFillColor) {
        brokenLineDownFillColor = lineChatBrokenLineDownFillColor;
    }

    public void setLineChatMoveHintViewBackgroundColor(@ColorInt int lineChatMoveHintViewBackgroundColor) {
        moveHintViewBackgroundColor = lineChatMoveHintViewBackgroundColor;
    }

    public void setLineChatMoveHintViewTextColor(@ColorInt int lineChatMoveHintViewTextColor) {
        mMoveHintViewTextColor = lineChatMoveHintViewTextColor;
    }

    /**
     * Description:
     *
     * @param lineChatMoveXLineThicknessPx 单位为px
     */
    public void setLineChatMoveXLineThicknessPx(int lineChatMoveXLineThicknessPx) {
        // Read by drawVerticalLine on every draw, so it applies at the next redraw without
        // rebuilding the points.
        moveXLineThicknessPx = lineChatMoveXLineThicknessPx;
    }

    /**
     * Description:
     *
     * @param lineChatXAxisDataTextSizePx 单位为px
     */
    public void setLineChatXAxisDataTextSizePx(int lineChatXAxisDataTextSizePx) {
        // Used by drawX on every draw, and by bunild for the value baseline. Because bunild caches
        // the points, the axis and labels move at the next redraw, while the plotted line keeps
        // its old baseline until new data is set.
        xAxisDataTextSizePx = lineChatXAxisDataTextSizePx;
    }

    /**
     * Description:
     *
     * @param lineChatYAxisDataTextSizePx 单位为px
     */
    public void setLineChatYAxisDataTextSizePx(int lineChatYAxisDataTextSizePx) {
        yAxisDataTextSizePx = lineChatYAxisDataTextSizePx;
    }

    /**
     * Description:
     *
     * @param lineChatMoveHintViewTextSizePx 单位为px
     */
    public void setLineChatMoveHintViewTextSizePx(int lineChatMoveHintViewTextSizePx) {
        moveHintViewTextSizePx = lineChatMoveHintViewTextSizePx;
    }

    /**
     * Description:
     *
     * @param lineChatXAxisWidthPx 单位为px
     */
    public void setLineChatXAxisWidthPx(int lineChatXAxisWidthPx) {
        // Part of yAxisZero in bunild, so like the text size it affects plotted points only after
        // the data is set again.
        xAxisWidthPx = lineChatXAxisWidthPx;
    }

    /**
     * Description:
     *
     * @param lineChatXAxisDataMarginTopSizePx 单位为px
     */
    public void setLineChatXAxisDataMarginTopSizePx(int lineChatXAxisDataMarginTopSizePx) {
        // Moves the x-axis line and gridlines on the next draw. The cached point positions change
        // only after new data resets brokenKey.
        xAxisDataMarginTopSizePx = lineChatXAxisDataMarginTopSizePx;
    }

    /**
     * Description:
     *
     * @param lineChatYAxisDataMarginEndSizePx 单位为px
     */
    public void setLineChatYAxisDataMarginEndSizePx(int lineChatYAxisDataMarginEndSizePx) {
        yAxisDataMarginEndSizePx = lineChatYAxisDataMarginEndSizePx;
    }

    /**
     * Description:
     *
     * @param lineChatYAxisWidthPx 单位为px
     */
    public void setLineChatYAxisWidthPx(int lineChatYAxisWidthPx) {
        yAxisWidthPx = lineChatYAxisWidthPx;
    }

    /**
     * Description:
     *
     * @param lineChatYLineThicknessPx 单位为px
     */
    public void setLineChatYLineThicknessPx(int lineChatYLineThicknessPx) {
        yLineThicknessPx = lineChatYLineThicknessPx;
    }

    /**
     * Description:
     *
     * @param lineChatYLineIntervalPx 单位为px
     */
    public void setLineChatYLineIntervalPx(int lineChatYLineIntervalPx) {
        // The interval drives both the gridline spacing in drawX and the pixel range in bunild and
        // drawVerticalLine. Changing it after data is shown moves the gridlines and marker height
        // at once, but the points keep their old scale until setBrokenLineData is called again.
        yLineIntervalSizePx = lineChatYLineIntervalPx;
    }

    /**
     * Description:设置Y轴绘制轴线数量
     *
     * @param lineChatYLineNumber
     */
    public void setLineChatYLineNumber(int lineChatYLineNumber) {
        // Also feeds the gridline count, the value scale in bunild and the marker height, with the
        // same caching caveat as the interval.
        yLineNumber = lineChatYLineNumber;
    }

    /**
     * Description:
     *
     * @param lineChatBrokenLineThicknesPx 单位为px
     */
    public void setLineChatBorkenLineThicknesPx(int lineChatBrokenLineThicknesPx) {
        borkenLineThicknessPx = lineChatBrokenLineThicknesPx;
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLinePointThicknesPx 单位为px
     */
    public void setLineChatBorkenLinePointThicknesPx(int lineChatBorkenLinePointThicknesPx) {
        borkenLinePointThicknessPx = lineChatBorkenLinePointThicknesPx;
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLineSelectPointThicknesPx 单位为px
     */
    public void setLineChatBorkenLineSelectPointThicknesPx(int lineChatBorkenLineSelectPointThicknesPx) {
        borkenLineSelectPointThicknessPx = lineChatBorkenLineSelectPointThicknesPx;
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLinePointCircleRadiusPx 单位为px
     */
    public void setLineChatBorkenLinePointCircleRadiusPx(int lineChatBorkenLinePointCircleRadiusPx) {
        borkenLinePointCircleRadiusPx = lineChatBorkenLinePointCircleRadiusPx;
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLineSelectPointCircleRadiusPx 单位为px
     */
    public void setLineChatBorkenLineSelectPointCircleRadiusPx(int lineChatBorkenLineSelectPointCircleRadiusPx) {
        borkenLineSelectPointCircleRadiusPx = lineChatBorkenLineSelectPointCircleRadiusPx;
    }

    /**
     * Description:
     *
     * @param lineChatXAxisDataTextSizeSp 单位为Sp
     */
    public void setLineChatXAxisDataTextSizeSp(int lineChatXAxisDataTextSizeSp) {
        // Converted to whole pixels with ConvertUtil.sp2px. It writes the same field as the px
        // setter, so whichever is called last wins.
        xAxisDataTextSizePx = ConvertUtil.sp2px(mContext, lineChatXAxisDataTextSizeSp);
    }

    /**
     * Description:
     *
     * @param lineChatYAxisDataTextSizeSp 单位为Sp
     */
    public void setLineChatYAxisDataTextSizeSp(int lineChatYAxisDataTextSizeSp) {
        yAxisDataTextSizePx = ConvertUtil.sp2px(mContext, lineChatYAxisDataTextSizeSp);
    }

    /**
     * Description:
     *
     * @param lineChatMoveHintViewTextSizeSp 单位为Sp
     */
    public void setLineChatMoveHintViewTextSizeSp(int lineChatMoveHintViewTextSizeSp) {
        moveHintViewTextSizePx = ConvertUtil.sp2px(mContext, lineChatMoveHintViewTextSizeSp);
    }

    /**
     * Description:
     *
     * @param lineChatMoveXLineThicknessDp 单位为dp
     */
    public void setLineChatMoveXLineThicknessDp(int lineChatMoveXLineThicknessDp) {
        // Converted with ConvertUtil.dp2px. Like every dp setter below, it overwrites the field
        // shared with its px twin.
        moveXLineThicknessPx = ConvertUtil.dp2px(mContext, lineChatMoveXLineThicknessDp);
    }

    /**
     * Description:
     *
     * @param lineChatXAxisWidthDp 单位为dp
     */
    public void setLineChatXAxisWidthDp(int lineChatXAxisWidthDp) {
        xAxisWidthPx = ConvertUtil.dp2px(mContext, lineChatXAxisWidthDp);
    }

    /**
     * Description:
     *
     * @param lineChatXAxisDataMarginTopSizeDp 单位为dp
     */
    public void setLineChatXAxisDataMarginTopSizeDp(int lineChatXAxisDataMarginTopSizeDp) {
        xAxisDataMarginTopSizePx = ConvertUtil.dp2px(mContext, lineChatXAxisDataMarginTopSizeDp);
    }

    /**
     * Description:
     *
     * @param lineChatYAxisDataMarginEndSizeDp 单位为dp
     */
    public void setLineChatYAxisDataMarginEndSizeDp(int lineChatYAxisDataMarginEndSizeDp) {
        yAxisDataMarginEndSizePx = ConvertUtil.dp2px(mContext, lineChatYAxisDataMarginEndSizeDp);
    }

    /**
     * Description:
     *
     * @param lineChatYAxisWidthDp 单位为dp
     */
    public void setLineChatYAxisWidthDp(int lineChatYAxisWidthDp) {
        yAxisWidthPx = ConvertUtil.dp2px(mContext, lineChatYAxisWidthDp);
    }

    /**
     * Description:
     *
     * @param lineChatYLineThicknessDp 单位为dp
     */
    public void setLineChatYLineThicknessDp(int lineChatYLineThicknessDp) {
        yLineThicknessPx = ConvertUtil.dp2px(mContext, lineChatYLineThicknessDp);
    }

    /**
     * Description:
     *
     * @param lineChatYLineIntervalDp 单位为dp
     */
    public void setLineChatYLineIntervalDp(int lineChatYLineIntervalDp) {
        yLineIntervalSizePx = ConvertUtil.dp2px(mContext, lineChatYLineIntervalDp);
    }

    /**
     * Description:
     *
     * @param lineChatBrokenLineThicknesDp 单位为dp
     */
    public void setLineChatBorkenLineThicknessDp(int lineChatBrokenLineThicknesDp) {
        borkenLineThicknessPx = ConvertUtil.dp2px(mContext, lineChatBrokenLineThicknesDp);
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLinePointThicknesDp 单位为dp
     */
    public void setLineChatBorkenLinePointThicknessDp(int lineChatBorkenLinePointThicknesDp) {
        borkenLinePointThicknessPx = ConvertUtil.dp2px(mContext, lineChatBorkenLinePointThicknesDp);
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLineSelectPointThicknesDp 单位为dp
     */
    public void setLineChatBorkenLineSelectPointThicknessDp(int lineChatBorkenLineSelectPointThicknesDp) {
        borkenLineSelectPointThicknessPx = ConvertUtil.dp2px(mContext, lineChatBorkenLineSelectPointThicknesDp);
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLinePointCircleRadiusDp 单位为dp
     */
    public void setLineChatBorkenLinePointCircleRadiusDp(int lineChatBorkenLinePointCircleRadiusDp) {
        borkenLinePointCircleRadiusPx = ConvertUtil.dp2px(mContext, lineChatBorkenLinePointCircleRadiusDp);
    }

    /**
     * Description:
     *
     * @param lineChatBorkenLineSelectPointCircleRadiusDp 单位为dp
     */
    public void setLineChatBorkenLineSelectPointCircleRadiusDp(int lineChatBorkenLineSelectPointCircleRadiusDp) {
        borkenLineSelectPointCircleRadiusPx = ConvertUtil.dp2px(mContext, lineChatBorkenLineSelectPointCircleRadiusDp);
    }

    /**
     * Description:设置移动框距离左右边界距离（单位为dp）
     *
     * @param paddingLeft
     * @param paddingRight
     */
    public void setLineChatMoveHintViewPaddingLeftAndRightDp(int paddingLeft, int paddingRight) {
        // The paddings only widen the box when text plus padding exceeds the configured width. The
        // text positions inside the box stay at fixed dp offsets.
        lineChatMoveHintViewPaddingLeft = ConvertUtil.dp2px(mContext, paddingLeft);
        lineChatMoveHintViewPaddingRight = ConvertUtil.dp2px(mContext, paddingRight);
    }

    /**
     * Description:设置移动框距离左右边界距离（单位为px）
     *
     * @param paddingLeft
     * @param paddingRight
     */
    public void setLineChatMoveHintViewPaddingLeftAndRightPx(int paddingLeft, int paddingRight) {
        lineChatMoveHintViewPaddingLeft = paddingLeft;
        lineChatMoveHintViewPaddingRight = paddingRight;
    }

    /**
     * Description:设置移动框宽度以及高度（单位为dp）
     *
     * @param width
     * @param height
     */
    public void setLineChatMoveHintViewWidthAndHeightDp(int width, int height) {
        lineChatMoveHintViewWidth = ConvertUtil.dp2px(mContext, width);
        lineChatMoveHintViewHieght = ConvertUtil.dp2px(mContext, height);
    }

    /**
     * Description:设置移动框宽度以及高度（单位为Px）
     *
     * @param width
     * @param height
     */
    public void setLineChatMoveHintViewWidthAndHeightPx(int width, int height) {
        // The width is a minimum, since drawSelectRateResult grows the box to fit its text. The
        // height is used as given for the box's bottom edge and the arrow's position.
        lineChatMoveHintViewWidth = width;
        lineChatMoveHintViewHieght = height;
    }

    /**
     * Description:设置Y轴数据
     *
     * @param mYAxisData
     */
    public void setLineChatYAxisData(List<String> mYAxisData) {
        // The list is stored by reference and rsync is called. The drawing steps shown here never
        // read it, so nothing on the chart changes from it.
        this.mYAxisData = mYAxisData;
        rsync();
    }

    /**
     * Description:设置Y轴数据是否显示
     *
     * @param isDraw
     */
    public void setLineChatYAxisDataIsDraw(boolean isDraw) {
        // Only stores the flag and requests no redraw.
        yAxisDataIsDraw = isDraw;
    }

}
