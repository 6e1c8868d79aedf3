/*
 * Horizontal seek bar drawn by hand: a percentage label on top, with a rounded track, a rounded
 * fill and a circular thumb below it. Attributes are read once in the constructor and the view
 * size is cached in onSizeChanged. Every draw turns the integer progress (0 to 100) into an x
 * position with getPercentage, so the label, fill and thumb share one coordinate. A touch sets
 * progress from the finger's x, caps it at maxProgress, redraws and reports the value to the
 * optional OnChangeClickListener. setProgress and setDisable change state from code and redraw.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.syvivio.libcommon.R;

public class CustomSeekBar extends View {

    private Paint paint;
    private TextPaint textPaint;

    private int sbFillet; // 圆角大小
    private int sbTextTop;// 文本距离顶部多少
    private int sbTextSize;// 文本大小
    private int sbTextColor;//文本颜色
    private int sbBackground;//背景颜色
    private int sbProgressHeight;//进度条高度
    private int sbProgressColor;//进度条颜色
    private int sbProgressDisableColor;//进度条禁用颜色
    private int sbBottomMargin;//底部边距
    private int sbSpotAdjust;//点调整
    private int sbSpotCircleWidth;//点宽度

    private int mWidth;
    private int mHeight;
    /**
     * Progress is a percentage of the full width, not of maxProgress; it starts at 50.
     */
    private int progress = 50;
    private boolean isDisable = false;//默认非禁用状态
    /**
     * Only touch input is capped by this; setProgress stores any value as given.
     */
    private int maxProgress = 100;//最大进度

    private Context mContext;
    private OnChangeClickListener mOnChangeClickListener;

    /**
     * The two shorter constructors end here, with null attrs or defStyleAttr -1. Attributes must
     * be read before initialization, because the text paint takes its colour and size from them.
     */
    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initialization();
    }

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar);
        // Each unset dimension falls back to a dp value (sp for text) converted to pixels, so the
        // defaults scale with screen density.
        sbFillet = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbFillet, ConvertUtils.dp2px(10));
        sbTextTop = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbTextTop, ConvertUtils.dp2px(10));
        sbTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbTextSize, ConvertUtils.sp2px(16));
        sbSpotAdjust = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbSpotAdjust, ConvertUtils.dp2px(10));
        sbSpotCircleWidth = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbSpotCircleWidth, ConvertUtils.dp2px(5));

        sbTextColor = typedArray.getColor(R.styleable.CustomSeekBar_sbTextColor, Color.parseColor("#333333"));
        sbBackground = typedArray.getColor(R.styleable.CustomSeekBar_sbBackground, Color.parseColor("#78849E"));

        sbProgressHeight = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbProgressHeight, ConvertUtils.dp2px(20));
        sbProgressColor = typedArray.getColor(R.styleable.CustomSeekBar_sbProgressColor, Color.parseColor("#105FB1"));
        sbProgressDisableColor = typedArray.getColor(R.styleable.CustomSeekBar_sbProgressDisableColor, Color.parseColor("#FF787D83"));
        sbBottomMargin = typedArray.getDimensionPixelSize(R.styleable.CustomSeekBar_sbBottomMargin, ConvertUtils.dp2px(5));
        typedArray.recycle();
    }

    private void initialization() {
        //创建画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setColor(sbTextColor);
        textPaint.setTextSize(sbTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取宽高
        mWidth = getWidth();
        mHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height fits the label row plus the bar, e.g. font height 40 + progress height 60 + text
        // top 30 = 130 px; sbBottomMargin is not added.
        int targetHeight = (int) (getFontHeight(textPaint) + sbProgressHeight + sbTextTop);
        // Width is 500dp, capped by an upper limit from the parent or replaced by an exact size.
        setMeasuredDimension(getMySize(ConvertUtils.dp2px(500), widthMeasureSpec), getMySize(targetHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, progress);
        // The track is drawn before the fill and the thumb so that they paint over it.
        drawBackground(canvas);
        drawProgress(canvas, progress);
        drawSpot(canvas, progress);
        drawText(canvas, progress);
    }

    private void drawText(Canvas canvas, float width) {
        // Here width holds the progress value; the label is that value truncated to an int,
        // followed by a percent sign.
        String progress = (int) width + "%";
        float position = getPercentage(width);
        float fontWidth = getFontWidth(textPaint, progress);

        float distance = fontWidth / 2;
        // Example: mWidth 1000 and progress 50 give x 500. A label 60 px wide gives distance 30,
        // and with sbSpotAdjust 30 the label starts at 500 - 30 + 15 = 485, near the thumb. Close
        // to the left edge the label starts at the raw x instead.
        if (position > distance) {
            position = position - distance + sbSpotAdjust / 2;
        }
        // Near the right end the label start is pinned to mWidth - fontWidth plus half of
        // sbSpotAdjust; the halving is integer division.
        if (position >= mWidth - fontWidth) {
            position = mWidth - fontWidth + sbSpotAdjust / 2;
        }
        // The baseline y is the reduced font height from getFontHeight, which keeps the text in
        // the row above the track.
        canvas.drawText(progress, position, getFontHeight(textPaint), textPaint);
    }

    //获取宽度百分比
    private int getPercentage(float currentProgress) {
        // Maps 0 to 100 onto 0 to mWidth, truncated: width 1000 and progress 37 give 370 px.
        int percentage = (int) (0.01 * mWidth * currentProgress);
        return percentage;
    }

    //绘制背景
    private void drawBackground(Canvas canvas) {
        paint.setColor(sbBackground);
        // The track runs from below the label row to sbBottomMargin above the bottom; drawProgress
        // uses the same vertical bounds so the fill lines up.
        float top = getFontHeight(textPaint) + sbTextTop;
        RectF rectF = new RectF(0, top, mWidth, mHeight - sbBottomMargin);
        canvas.drawRoundRect(rectF, sbFillet, sbFillet, paint);
    }

    //绘制进度条
    private void drawProgress(Canvas canvas, float progressheight) {
        float progress = getPercentage(progressheight);
        // The disabled state changes only the fill colour here; onTouchEvent blocks touches
        // separately.
        if (isDisable) {
            paint.setColor(sbProgressDisableColor);
        } else {
            paint.setColor(sbProgressColor);
        }
        float top = getFontHeight(textPaint) + sbTextTop;
        // The right edge is the progress x, so progress 0 gives a zero-width rect.
        RectF rectF = new RectF(0, top, progress, mHeight - sbBottomMargin);
        canvas.drawRoundRect(rectF, sbFillet, sbFillet, paint);
    }

    //绘制滑块
    private void drawSpot(Canvas canvas, float x) {
        float position = getPercentage(x);
        // padding is the thumb's outer radius, integer-divided: progress height 60 and spot adjust
        // 30 give 45.
        float padding = (sbProgressHeight + sbSpotAdjust) / 2;
        // Clamping to between padding and mWidth - padding keeps the whole circle inside the view
        // at 0 and 100.
        if (position >= mWidth - padding) {
            position = mWidth - padding;
        }
        if (position <= padding) {
            position = padding;
        }
        // The centre works out to the track top plus half of sbProgressHeight, e.g. top + 45 - 15
        // = top + 30 for a height of 60.
        float top = getFontHeight(textPaint) + padding + sbTextTop - sbSpotAdjust / 2;
        paint.setColor(Color.parseColor("#FFFFFF"));
        // A white disc of radius padding, then a smaller disc in sbProgressColor inset by
        // sbSpotCircleWidth, leaves a white ring of that width.
        canvas.drawCircle(position, top, padding, paint);

        paint.setColor(sbProgressColor);
        canvas.drawCircle(position, top, padding - sbSpotCircleWidth, paint);
    }

    /**
     * 获取自定义view的宽高值
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // Example: a default of 500 dp is 1000 px at density 2. Under AT_MOST 720 the result is
        // 720; under EXACTLY 300 it is 300.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                // AT_MOST uses the default, but never more than the spec size.
                mySize = Math.min(defaultSize, size);
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every event is consumed and nothing changes, and the listener is not
        // called.
        if (isDisable) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Example: mWidth 800 and x 200 give 200 / 800 * 100 = 25. An x past the right
                // edge gives 100, and an x at or left of 0 gives 0.
                if (event.getX() > mWidth) {
                    progress = 100;
                } else if (event.getX() <= 0) {
                    progress = 0;
                } else {
                    progress = (int) (event.getX() / mWidth * 100);
                }
                //最大设置
                if (progress > maxProgress) progress = maxProgress;
                //重绘
                invalidate();
                break;
        }
        // Reached for every action, including ones not handled above. Progress above maxProgress
        // is reported as maxProgress.
        if (mOnChangeClickListener != null) {
            mOnChangeClickListener.onProgress(progress);
        }

        // Returning true on the down event claims the gesture, so the move and up events keep
        // arriving here.
        return true;
    }

    //获取文本高度
    private float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height is the ascent-to-descent span rounded up, minus 10 px. It serves as the
        // label baseline and offsets the track and the thumb.
        float height = (float) Math.ceil(fm.descent - fm.ascent) - 10;
        return height;
    }

    //获取文本宽度
    public float getFontWidth(Paint paint, String str) {
        // Adds 10 px to the measured width; drawText uses this padded width for centring and for
        // clamping at the right edge.
        return paint.measureText(str) + 10;
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////// 对外配置 ////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    /**
     * 设置进度条
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Stored without capping at maxProgress, and the listener is not notified.
        this.progress = progress;
        //重绘
        invalidate();
    }

    /**
     * 设置当前状态 是否禁用
     *
     * @param isDisable
     */
    public void setDisable(boolean isDisable) {
        this.isDisable = isDisable;
        //重绘
        invalidate();
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        // Takes effect only on the next touch; it neither redraws nor caps the current progress.
        this.maxProgress = maxProgress;
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        mOnChangeClickListener = onChangeClickListener;
    }

    public interface OnChangeClickListener {
        /**
         * Receives the progress after each touch event while the bar is enabled.
         */
        void onProgress(int progress);
    }
}
