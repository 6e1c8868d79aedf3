/*
 * Hand-drawn horizontal bar showing one or two percentages: a foreground rounded rectangle grows
 * from the left in proportion to the first value over a background one filling the rest, each
 * labelled with its number. Colours are read from styled attributes once, at construction.
 * onSizeChanged caches width, height and pixels per percent, and onDraw combines those with the
 * progress fields set by setData or setProgress, both of which request a redraw. setData turns on
 * a mode where the second value is labelled and can fill the bar; setProgress turns it off.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.syvivio.libcommon.R;

public class TokenProgressBar extends View {

    private static String TAG = TokenProgressBar.class.getCanonicalName();
    //圆角大小
    private int r = 15;

    // 进度
    private int progress1;
    private int progress2;
    // 自定义属性
    private int foregroundColor;
    private int backgroundColor;
    private int foregroundTextColor;
    private int backgroundTextColor;
    private int defaultSize = 50;
    /**
     * Passed to Paint.setTextSize, which takes pixels, so the label size is not scaled by screen
     * density.
     */
    private int fontSize = 30;
    /**
     * Pixels per percentage point, width / 100, set in onSizeChanged; e.g. a 400 px bar gives 4,
     * so progress1 of 30 ends the foreground at x = 120.
     */
    private float branch;
    private int mWidth;
    private int mHeight;
    private Paint paint;
    /**
     * True after setData and false after setProgress; progress2 is labelled or allowed to fill the
     * bar only when it is true.
     */
    private boolean model = false;

    private Context mContext;

    public TokenProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initializePainters(attrs);
    }


    public TokenProgressBar(Context context) {
        this(context, null);
    }

    public TokenProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initializePainters(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.TokenProgressBar);

        backgroundColor = mTypedArray.getColor(R.styleable.TokenProgressBar_tpb_background_color, Color.parseColor("#DDECF7"));
        foregroundColor = mTypedArray.getColor(R.styleable.TokenProgressBar_tpb_foreground_color, Color.parseColor("#2185D0"));
        backgroundTextColor = mTypedArray.getColor(R.styleable.TokenProgressBar_tbp_background_text_color, Color.parseColor("#707070"));
        foregroundTextColor = mTypedArray.getColor(R.styleable.TokenProgressBar_tbp_foreground_text_color, Color.parseColor("#FFFFFF"));
        // Each default colour applies when its attribute is absent; the array is recycled only
        // after all four are read.
        mTypedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = getWidth();
        mHeight = getHeight();

        branch = mWidth / 100f;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super: each dimension is 50 dp when the parent leaves it
        // unspecified and the parent's size otherwise (see getMySize).
        setMeasuredDimension(getMySize(ConvertUtils.dp2px(defaultSize), widthMeasureSpec),
                getMySize(ConvertUtils.dp2px(defaultSize), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float val = branch * progress1;
        String progress1Str = progress1 + "%";
        String progress2Str = progress2 + "%";
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(false);
        // A full first value paints a single foreground bar with its label at the right end,
        // skipping the split layout.
        if (progress1 == 100) {
            drawRect(canvas, paint, foregroundColor, 0, mWidth);
            drawText(progress1Str, canvas, paint, foregroundTextColor, mWidth - getFontWidth(paint, progress1Str));
        } else if (progress2 == 100 && model) {
            drawRect(canvas, paint, backgroundColor, 0, mWidth);
            drawText(progress2Str, canvas, paint, backgroundTextColor, mWidth - getFontWidth(paint, progress2Str));
        } else {
            // The background starts 50 px left of the foreground's end, so the foreground, drawn
            // second on top, hides the background's rounded left corner and the two join without a
            // gap.
            drawRect(canvas, paint, backgroundColor, val - 50, mWidth);
            drawRect(canvas, paint, foregroundColor, 0, val);
            //右边进度
            if ((mWidth - val) > getFontWidth(paint, progress2Str) && model) {
                // Right-aligned at the bar's end; reached only in two-value mode when the unfilled
                // width exceeds the label width plus padding.
                drawText(progress2Str, canvas, paint, backgroundTextColor, mWidth - getFontWidth(paint, progress2Str));
            }
            //左边进度
            if (val > getFontWidth(paint, progress1Str)) {
                // Ends at the foreground's edge and is skipped when the filled part is narrower
                // than the label; e.g. val 120 with a 60 px label puts it at x = 60.
                drawText(progress1Str, canvas, paint, foregroundTextColor, val - getFontWidth(paint, progress1Str));
            }
        }
    }


    private void drawRect(Canvas canvas, Paint paint, int color, float x, float y) {
        paint.setColor(color);
        RectF back = new RectF(x, 0, y, mHeight);
        canvas.drawRoundRect(back, r, r, paint);
    }

    private void drawText(String str, Canvas canvas, Paint paint, int color, float x) {
        paint.setColor(color);
        // Lowers the baseline by half the font height from the vertical middle (integer half of
        // mHeight) so the text sits inside the bar.
        canvas.drawText(str, x, mHeight / 2 + getFontHeight(paint) / 2, paint);
    }

    /**
     * 获取字体长度
     */
    public float getFontWidth(Paint paint, String str) {

        // Adds 10 px of padding, used both to test whether a label fits and to offset it from the
        // edge it is aligned to.
        return paint.measureText(str) + 10;

    }

    /**
     * 获取字体高度
     */
    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }


    /**
     * 获取布局尺寸
     *
     * @param defaultSize 默认尺寸
     * @param measureSpec 测量规格
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // UNSPECIFIED gives the default; AT_MOST and EXACTLY both return the spec size, so
        // wrap_content takes all the space the parent offers.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    /**
     * 设置进度
     *
     * @param progress1 进度1
     * @param progress2 进度2
     */
    public void setData(int progress1, int progress2) {
        // Values are percentages from 0 to 100, since 100 maps to the full width; they are not
        // clamped here.
        this.model = true;
        this.progress1 = progress1;
        this.progress2 = progress2;
        invalidate();
    }

    /**
     * 设置进度
     *
     * @param progress1 进度1
     */
    public void setProgress(int progress1) {
        // progress2 keeps its old value but is neither labelled nor used for the full-bar case
        // while model is false.
        this.model = false;
        this.progress1 = progress1;
        invalidate();
    }
}
