/*
 * Fits itself to a ratio that is given after the camera's preview size is chosen, and forwards
 * surface events to one delegate. setAspectRatio stores the ratio and requests a new layout, and
 * onMeasure then picks the largest box of that ratio that fits the space given. Until a ratio is
 * set, or when either part is 0, the view takes the whole space.
 */
package it.pelralix.clickwash.ui.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import it.pelralix.clickwash.ui.interfaces.ISurfaceTextureListenerDelegate;

/**
 * The camera preview surface. It keeps the aspect ratio of the preview size it is given and tells
 * its delegate when the surface is ready or resized; getBitmap gives the frame shown.
 */
public class Camera2Preview extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Ratio parts, not pixels; 0 in either one means no ratio.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    private ISurfaceTextureListenerDelegate mDelegate;

    public Camera2Preview(Context context) {
        this(context, null);
    }

    public Camera2Preview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Camera2Preview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    public void setDelegate(ISurfaceTextureListenerDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Negative sizes are rejected; 0 x 0 means "fill the space given".
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else if (width < height * mRatioWidth / mRatioHeight) {
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        } else {
            // Otherwise the height is kept and the width follows from it.
            setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no delegate set, the event is dropped and is not repeated later.
        if (mDelegate != null) {
            mDelegate.onSurfaceAvailable(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mDelegate != null) {
            mDelegate.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
