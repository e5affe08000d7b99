// Stand-in for MPAndroidChart (v2 API) com.github.mikephil.charting.charts.PieChart, not the real library:
// a plain View that draws the slices of its PieData (share of the total, colours in order), the hole,
// the values through the data's ValueFormatter, the slice texts, the description and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {

    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();

    private PieData mData;
    private boolean mUsePercentValues = false;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mTouchEnabled = true;
    private boolean mDrawSliceText = true;
    private float mHoleRadiusPercent = 50f;
    private String mDescription = "Description";
    private int mHighlighted = -1;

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
        mHighlighted = -1;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The value shown for an entry: its share of the total in percent when percent values are on. */
    private float shownValue(PieDataSet set, Entry e) {
        if (!mUsePercentValues) {
            return e.getVal();
        }
        float sum = set.getYValueSum();
        return sum == 0f ? 0f : Math.abs(e.getVal()) / sum * 100f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data set this stub draws nothing, while the library draws its no-data text.
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float sum = set.getYValueSum();
        float legendHeight = mLegend.isEnabled() ? mData.getValueTextSize() * 2f : 0f;
        float size = Math.min(getWidth(), getHeight() - legendHeight);
        if (size <= 0f || sum <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = size / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getVal()) / sum * 360f;
            mSlicePaint.setColor(set.getColor(i));
            // Here a highlighted slice is only drawn translucent; the library instead pushes it
            // outward by the data set's selection shift.
            if (i == mHighlighted) {
                mSlicePaint.setAlpha(160);
            }
            canvas.drawArc(mCircle, start, sweep, true, mSlicePaint);
            start += sweep;
        }
        // Only the hole is painted here. The library also draws a translucent ring around it, at
        // 55% of the radius by default.
        if (mHoleRadiusPercent > 0f) {
            mSlicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mSlicePaint);
        }

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mData.getValueTextSize());
        float textRadius = radius * (1f + mHoleRadiusPercent / 100f) / 2f;
        List<String> xVals = mData.getXVals();
        ValueFormatter formatter = mData.getValueFormatter();
        start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getVal()) / sum * 360f;
            double mid = Math.toRadians(start + sweep / 2f);
            float tx = cx + (float) (textRadius * Math.cos(mid));
            float ty = cy + (float) (textRadius * Math.sin(mid));
            float value = shownValue(set, e);
            String text = formatter != null
                    ? formatter.getFormattedValue(value, e, 0, mViewPortHandler)
                    : String.valueOf(value);
            mTextPaint.setColor(mData.getValueTextColor());
            canvas.drawText(text, tx, ty, mTextPaint);
            if (mDrawSliceText && xVals != null && e.getXIndex() < xVals.size()) {
                canvas.drawText(xVals.get(e.getXIndex()), tx, ty + mData.getValueTextSize(), mTextPaint);
            }
            start += sweep;
        }

        if (mLegend.isEnabled() && xVals != null) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            float x = 0f;
            float y = getHeight() - mData.getValueTextSize() / 2f;
            for (int i = 0; i < xVals.size(); i++) {
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - mData.getValueTextSize(), x + mData.getValueTextSize(), y, mSlicePaint);
                x += mData.getValueTextSize() * 1.5f;
                mTextPaint.setColor(Color.BLACK);
                canvas.drawText(xVals.get(i), x, y, mTextPaint);
                x += mTextPaint.measureText(xVals.get(i)) + mData.getValueTextSize();
            }
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.BLACK);
            canvas.drawText(mDescription, getWidth(), getHeight(), mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getDataSet() == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            PieDataSet set = mData.getDataSet();
            float sum = set.getYValueSum();
            double angle = Math.toDegrees(Math.atan2(event.getY() - mCircle.centerY(), event.getX() - mCircle.centerX()));
            float fromTop = (float) ((angle - 270 + 720) % 360);
            float start = 0f;
            int touched = -1;
            for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
                start += Math.abs(set.getEntryForIndex(i).getVal()) / sum * 360f;
                if (fromTop < start) {
                    touched = i;
                    break;
                }
            }
            mHighlighted = touched == mHighlighted ? -1 : touched;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
