/*
 * Displays a photo scaled to fill the view and lets the user trace a freehand outline over it with
 * a finger. setBitmap supplies the image, and setFile optionally supplies the file whose EXIF
 * orientation decides the rotation; on the first draw the rotated image is rendered once into a
 * view-sized cached bitmap. Every touch event appends a point to mPoints, and onDraw smooths those
 * points into a dashed path. On release, unless the stroke already ends on its start, the first
 * point is appended to close the loop and IImageCroppedDelegate is notified. getPoints and
 * getTransformedBitmap expose the outline and the cached image in view coordinates.
 */
package it.pelralix.clickwash.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.clickwash.ui.interfaces.IImageCroppedDelegate;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CropImageView extends View implements View.OnTouchListener {

    private static final String TAG = "CropImageView";

    Bitmap mBitmap;
    int DIST = 2;
    boolean mFlgPathDraw = true;
    /**
     * View-sized rendering of mBitmap, built in drawBitmap and reused until it is null or
     * recycled; getTransformedBitmap copies it.
     */
    Bitmap mScaledBitmap;
    Context mContext;
    /**
     * mFirstpoint is set by the first touch after construction or resetView, and the release point
     * is compared against it.
     */
    Point mLastpoint, mFirstpoint;
    boolean mIsFirstpoint;
    private Paint mPaint;
    /**
     * Touch positions in view pixels, in arrival order; fillInPartOfPath may append a copy of the
     * first one.
     */
    private List<Point> mPoints;
    private File mFile;

    private IImageCroppedDelegate mImageCroppedDelegate;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(this.getResources().getColor(R.color.colorPrimary));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        float[] f = {5, 5, 5, 5};
        mPaint.setPathEffect(new DashPathEffect(f, 3));

        mPoints = new ArrayList<>();

        mIsFirstpoint = false;
        setOnTouchListener(this);
    }

    public void setFile(File file) {
        this.mFile = file;
    }

    /**
     * Only triggers a redraw; drawBitmap renders mBitmap into the cache when the cache is null or
     * recycled.
     */
    public void setBitmap(Bitmap bm) {
        mBitmap = bm;
        invalidate();
    }

    public void setImageCroppedDelegate(IImageCroppedDelegate delegate){
        this.mImageCroppedDelegate = delegate;
    }

    /**
     * Without a file the bitmap is returned unchanged. On phones the EXIF rotation is applied as
     * read. Otherwise the angle is lowered by 90 degrees: ROTATE_180 becomes 90, NORMAL stays
     * unrotated, and any other value, including undefined, rotates by -90.
     */
    private Bitmap rotateImageIfRequired(Bitmap bitmap) throws IOException {
        Bitmap rotatedBitmap = bitmap;
        if(mFile != null) {
            ExifInterface exif = new ExifInterface(mFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (CandyApplication.isPhone) {
                switch (orientation) {

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap = rotateImage(bitmap, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap = rotateImage(bitmap, 180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap = rotateImage(bitmap, 270);
                        break;
                }
            } else {
                switch (orientation) {

                    case ExifInterface.ORIENTATION_NORMAL:
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap = rotateImage(bitmap, 0);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap = rotateImage(bitmap, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap = rotateImage(bitmap, 180);
                        break;

                    default:
                        rotatedBitmap = rotateImage(bitmap, -90);
                }
            }
        }

        return rotatedBitmap;
    }

    /**
     * Recycles src, so callers must switch to the returned bitmap, as drawBitmap does by
     * reassigning mBitmap.
     */
    private static Bitmap rotateImage(Bitmap src, int degree) {

        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);

        // return new bitmap rotated using matrix
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        // free the source bitmap's memory
        src.recycle();

        return bitmap;
    }

    private void drawBitmap(Canvas canvas) {

        int viewW = getWidth();
        int viewH = getHeight();

        // Rotation and scaling happen only when the cache is rebuilt, so each rebuild rotates
        // mBitmap once.
        if (mScaledBitmap == null || mScaledBitmap.isRecycled()) {
            try {
                mBitmap = rotateImageIfRequired(mBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The view must be laid out first: Bitmap.createBitmap throws IllegalArgumentException
            // for a zero width or height.
            mScaledBitmap = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
            Canvas drawCanvas = new Canvas(mScaledBitmap);

            float bmW = mBitmap.getWidth();
            float bmH = mBitmap.getHeight();

            float scale;
            float dx = 0, dy = 0;

            // Takes the larger of the two scales, so the image covers the whole view and the
            // overflow is centered off-screen. Example: for a 1000x2000 view and a 3000x4000
            // bitmap, 0.5 beats 0.333, so scale is 0.5, the scaled width is 1500, and dx = (1000 -
            // 1500) * 0.5 = -250, trimming 250 px on each side.
            if (viewH / bmH > viewW / bmW) {
                scale = viewH / bmH;
                dx = (viewW - bmW * scale) * 0.5f;
            } else {
                scale = viewW / bmW;
                dy = (viewH - bmH * scale) * 0.5f;
            }

            Matrix matrix = new Matrix();
            matrix.postTranslate(dx, dy);
            // Because preScale follows postTranslate, the scale applies first and the centering
            // offset second, so dx and dy are in view pixels.
            matrix.preScale(scale, scale);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            drawCanvas.drawBitmap(mBitmap, matrix, paint);
        }
        canvas.drawBitmap(mScaledBitmap, null, new RectF(0, 0, viewW, viewH), null);
    }

    /**
     * Valid only after a draw has built mScaledBitmap. Returns a mutable copy rather than the
     * cached bitmap itself.
     */
    public Bitmap getTransformedBitmap() {
        return mScaledBitmap.copy(mScaledBitmap.getConfig(), true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }

        drawBitmap(canvas);

        // Uses every second point. The first becomes moveTo, each later even index is a quadratic
        // control point ending at its successor, and a trailing even index without a successor
        // ends with lineTo. Example with five points: move to p0, quad through p2 to p3, line to
        // p4; p1 is skipped.
        Path path = new Path();
        boolean first = true;
        for (int i = 0; i < mPoints.size(); i += 2) {
            Point point = mPoints.get(i);
            if (first) {
                first = false;
                path.moveTo(point.x, point.y);
            } else if (i < mPoints.size() - 1) {
                Point next = mPoints.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            } else {
                mLastpoint = mPoints.get(i);
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, mPaint);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        mPoints.add(point);
        if (!mIsFirstpoint) {
            mFirstpoint = point;
            mIsFirstpoint = true;
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mLastpoint = point;

            // Unless the stroke already ends on its start, the loop is closed by appending the
            // first point and the delegate is notified. A stroke that ends on its start adds
            // nothing and does not notify.
            if (!comparePoint(mFirstpoint, point)) {
                fillInPartOfPath();
                if(mImageCroppedDelegate != null){
                    mImageCroppedDelegate.onImageCropped();
                }
            }
        }
        return true;
    }

    /**
     * True only when first lies strictly within 3 px of current on both axes and at least ten
     * points exist. Example: current (100,100) matches first (102,98) but not (103,100).
     */
    private boolean comparePoint(Point first, Point current) {
        int left = current.x - 3;
        int top = current.y - 3;
        int right = current.x + 3;
        int bottom = current.y + 3;
        if (left < first.x && first.x < right) {
            if (top < first.y && first.y < bottom) {
                if (mPoints.size() >= 10)
                    return true;
            }
        }
        return false;
    }

    /**
     * Requires at least one point, because mPoints.get(0) throws on an empty list. The appended
     * copy of the first point makes onDraw's path end back at its start.
     */
    public void fillInPartOfPath() {
        Point point = new Point();
        point.x = mPoints.get(0).x;
        point.y = mPoints.get(0).y;
        mPoints.add(point);
        invalidate();
    }

    /**
     * Replaces both the point list and the paint. The new paint keeps the width and color but has
     * no dash effect or round join and cap, so strokes drawn afterwards are solid. Clearing
     * mIsFirstpoint makes the next touch start a new outline.
     */
    public void resetView() {
        mPoints.clear();
        mPaint.setColor(Color.WHITE);

        mPaint.setStyle(Paint.Style.STROKE);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(this.getResources().getColor(R.color.colorPrimary));

        mPoints = new ArrayList<>();

        mIsFirstpoint = false;
        mFlgPathDraw = true;
        invalidate();
    }

    /**
     * Returns the live list, not a copy; resetView clears this list before swapping in a new one.
     */
    public List<Point> getPoints() {
        return mPoints;
    }
}
