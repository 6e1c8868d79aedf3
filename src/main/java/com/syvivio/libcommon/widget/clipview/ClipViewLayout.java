/*
 * A cropping layout that stacks a matrix-scaled ImageView under a mask view that darkens
 * everything outside a centered frame. One shared Matrix is changed by pinch scaling,
 * single-finger dragging and the initial fit, and each change is pushed back with setImageMatrix.
 * Images come in as a Bitmap or a Uri, the latter downsampled before decoding; fitting waits for
 * layout through post. clip() renders the ImageView as it currently sits into a bitmap the size of
 * the frame.
 */
package com.syvivio.libcommon.widget.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 头像裁剪：图片可拖动、双指缩放，clip() 取出中间裁剪框（clipType 1 圆形，其他为方形）内的图像
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * Cap in pixels on the longer side of a bitmap decoded from a Uri.
     */
    private static final int MAX_SIZE = 1080;

    private final ImageView imageView;
    private final View maskView;
    /**
     * All transforms are posted onto this matrix in turn, so scale and drag compose; fitClipRect
     * resets it with setScale.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * 1 draws a circular hole in the mask; any other value a square one.
     */
    private int clipType = 1;
    /**
     * Last touch position, used to turn each move event into a drag delta.
     */
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // MATRIX scale type is required for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Added before the mask so the mask draws on top of the image.
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                RectF rect = getClipRect();
                Path path = new Path();
                // With EVEN_ODD the hole area is covered twice by the combined path and so stays
                // unfilled, leaving the image visible inside the frame.
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                Path hole = new Path();
                if (clipType == 1) {
                    hole.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2, Path.Direction.CW);
                } else {
                    hole.addRect(rect, Path.Direction.CW);
                }
                path.addPath(hole);
                canvas.drawPath(path, maskPaint);
                // Outlines the hole with the white stroke set up below.
                canvas.drawPath(hole, borderPaint);
            }
        };
        addView(maskView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Semi-transparent black for the area outside the frame.
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the gesture's focus point so the spot between the fingers stays in
                // place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setClipType(int clipType) {
        this.clipType = clipType;
        maskView.invalidate();
    }

    public void setImageSrc(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Posted because fitClipRect needs a measured size; called before layout, width is 0 and
        // the fit would return without doing anything.
        post(this::fitClipRect);
    }

    public void setImageSrc(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits, e.g. 4000x3000: 4000 and 2000
            // are over 1080, 4000 / 4 = 1000 is not, so inSampleSize is 4.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The stream is opened a second time because the first one was consumed reading the
            // bounds.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                setImageSrc(BitmapFactory.decodeStream(in, null, options));
            }
        } catch (Exception e) {
            // Any failure is only logged; the image shown stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 裁剪框内的图像
     */
    public Bitmap clip() {
        RectF rect = getClipRect();
        // The output size is the frame in view pixels, not bitmap pixels, and it covers the square
        // frame for either clipType.
        Bitmap out = Bitmap.createBitmap((int) rect.width(), (int) rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifts the canvas so the frame's top-left lands at the bitmap origin when the ImageView
        // draws.
        canvas.translate(-rect.left, -rect.top);
        imageView.draw(canvas);
        return out;
    }

    private RectF getClipRect() {
        // The frame is a square of 80% of the shorter side, centered, e.g. 1000x1600 gives 800,
        // with left 100 and top 400.
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        return new RectF(left, top, left + size, top + size);
    }

    /**
     * 图片缩放到刚好盖住裁剪框并居中
     */
    private void fitClipRect() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF rect = getClipRect();
        // The larger ratio makes both sides cover the frame, e.g. a 1000x500 bitmap and an 800
        // frame give max(0.8, 1.6) = 1.6, i.e. 1600x800.
        float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centers the scaled image in the view, which also centers it on the frame.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so it can track all pointers.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch in progress, so scaling and moving do
                // not fight.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                // The last position is updated even when no drag was applied, so the first move
                // after a pinch does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Consuming every event, including DOWN, is what keeps the later MOVE events coming to
        // this view.
        return true;
    }
}
