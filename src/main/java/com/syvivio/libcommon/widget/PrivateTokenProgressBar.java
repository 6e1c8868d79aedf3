/*
 * Horizontal percentage bar with its label drawn inside the filled part. onSizeChanged stores the
 * size and branch, the pixel width of one percent. setData stores the progress and redraws, and
 * onDraw multiplies the two to find where the fill ends. The light track is painted first and the
 * dark fill over it. The label is right-aligned to the fill's end only when the fill is wider than
 * the text.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.syvivio.libcommon.utils.LogUtils;

public class PrivateTokenProgressBar extends View {

    private static String TAG = PrivateTokenProgressBar.class.getName();
    private Paint paint;

    private int mWidth;
    private int mHeight;

    /**
     * These sizes are raw pixels: r is the corner radius and fontSize goes to setTextSize
     * unconverted. Only defaultSize is converted from dp, in onMeasure.
     */
    private int r = 10;//圆角大小
    private int defaultSize = 50;//默认大小
    private int fontSize = 30;//字体大小
    /**
     * Index 0 is the light track colour and index 1 the dark fill colour.
     */
    private String[] color = {"#DDECF7", "#2185D0"};
    private String[] textColor = {"#FFFFFF", "#707070"};

    private float branch;//自定义刻刻度
    private int progress;//进度百分比

    public PrivateTokenProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initializePainters();
    }

    public PrivateTokenProgressBar(Context context) {
        this(context, null);
    }

    public PrivateTokenProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化画笔
     */
    private void initializePainters() {

        LogUtils.e(TAG, "Initial");
        //创建画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取宽高
        mWidth = getWidth();
        mHeight = getHeight();
        // Pixels per percent: a width of 600 gives 6, so progress 40 fills 240 px.
        branch = (mWidth / 100f);//初始化比例
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions default to 50 dp when the parent does not constrain them.
        setMeasuredDimension(getMySize(ConvertUtils.dp2px(defaultSize), widthMeasureSpec), getMySize(ConvertUtils.dp2px(defaultSize), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progressLength = branch * progress;
        String currentProgress = progress + "%";
        paint.setTextSize(fontSize);

        // At exactly 100 the bar is one dark rect with the label at the right edge; values above
        // 100 take the general path.
        if (progress == 100) {
            drawRect(canvas, paint, color[1], 0, mWidth);
            drawText(currentProgress, canvas, paint, textColor[0], mWidth - getFontWidth(paint, currentProgress));
            return;
        }

        // The track starts 50 px left of the fill's end, so the two overlap and the dark fill
        // drawn next covers the seam.
        drawRect(canvas, paint, color[0], progressLength - 50, mWidth);
        drawRect(canvas, paint, color[1], 0, progressLength);

        // Example: with a 240 px fill and a padded label width of 60, the label starts at 180. At
        // progress 5 (30 px) the label is skipped because it does not fit.
        if (progressLength > getFontWidth(paint, currentProgress)) {
            drawText(currentProgress, canvas, paint, textColor[0], progressLength - getFontWidth(paint, currentProgress));
        }
    }

    /**
     * 绘画矩形
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param c      颜色
     * @param left   左
     * @param right  右
     */
    private void drawRect(Canvas canvas, Paint paint, String c, float left, float right) {
        paint.setColor(Color.parseColor(c));
        RectF rect1 = new RectF(left, 0, right, mHeight);
        canvas.drawRoundRect(rect1, r, r, paint);
    }

    /**
     * 绘画文本
     *
     * @param progress 文本
     * @param canvas   画布
     * @param paint    画笔
     * @param c        颜色
     * @param hepxis   横坐标
     */
    private void drawText(String progress, Canvas canvas, Paint paint, String c, float hepxis) {
        paint.setColor(Color.parseColor(c));
        // The baseline sits half a text height below the vertical centre; mHeight / 2 is integer
        // division.
        canvas.drawText(progress, hepxis, mHeight / 2 + getFontHeight(paint) / 2, paint);
    }

    //获取文字宽度
    public float getFontWidth(Paint paint, String str) {
        // Adds 10 px, so the right-aligned label ends 10 px before the fill's end.
        return paint.measureText(str) + 10;
    }

    //获取文字高度
    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 获取自定义view的宽高值
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // AT_MOST falls through to EXACTLY, so both modes use the spec size; the default applies
        // only to UNSPECIFIED.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
            }
            case MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    public void setData(int progress) {
        // Not range-checked; only the exact value 100 takes the full-bar branch in onDraw.
        this.progress = progress;

        //重绘
        invalidate();
    }
}
