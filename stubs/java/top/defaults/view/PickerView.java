/*
 * Stand-in for PickerView (top.defaults.view), which Maven Central does not serve: a wheel picker
 * drawn in code. It shows five rows with the selected item between two lines in the middle;
 * dragging (with a fling) or tapping a row changes the selection, which is reported to the listener
 * given to setItems whenever it moves to another item.
 */
package top.defaults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

public class PickerView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFFAAAAAA;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int itemHeight;
    private final int touchSlop;
    private List<? extends PickerItem> items = Collections.emptyList();
    private OnItemSelectedListener<PickerItem> listener;
    private int selected;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragged;
    private VelocityTracker velocityTracker;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text size and row height are fixed at 18sp and 40dp here, and attrs is never read for
        // picker settings, unlike the library's PickerView, which takes such settings from its
        // layout attributes.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @SuppressWarnings("unchecked")
    public <T extends PickerItem> void setItems(List<T> items, OnItemSelectedListener<T> listener) {
        this.items = items != null ? items : Collections.<T>emptyList();
        this.listener = (OnItemSelectedListener<PickerItem>) listener;
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        offset = 0;
        select(position);
        invalidate();
    }

    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        return items.isEmpty() ? null : cls.cast(items.get(selected));
    }

    private void select(int position) {
        position = Math.max(0, Math.min(position, items.size() - 1));
        if (position != selected) {
            selected = position;
            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float textWidth = 0;
        for (PickerItem item : items) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item.getText())));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight / 2;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setColor(LINE_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int shift = Math.round(offset / itemHeight);
        for (int i = selected - shift - VISIBLE_ITEMS / 2 - 1; i <= selected - shift + VISIBLE_ITEMS / 2 + 1; i++) {
            // Indexes past either end are skipped, so the list never wraps around, unlike the
            // library's picker, which can also run in cyclic mode.
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + (i - selected) * itemHeight + offset;
            float distance = Math.min(Math.abs(y - centerY) / itemHeight, 2f);
            paint.setColor(distance < 0.5f ? SELECTED_COLOR : OTHER_COLOR);
            paint.setTextSize(textSize * (1f - 0.12f * distance));
            canvas.drawText(String.valueOf(items.get(i).getText()), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > touchSlop;
                // the first item can't go below the middle row, nor the last above it
                offset = Math.max((selected - items.size() + 1) * itemHeight,
                        Math.min(selected * itemHeight, offset + event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float fling = velocityTracker.getYVelocity() * 0.15f;
                    target = selected - Math.round((offset + fling) / itemHeight);
                } else {
                    target = selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                offset = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    select(target);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
