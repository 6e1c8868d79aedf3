/*
 * Stand-in for CombineBitmap (com.othershe.combinebitmap), which Maven Central does not serve: lays
 * up to nine bitmaps out as a group avatar on a light grey square. One bitmap fills a single cell,
 * two to four go two to a row, five to nine three to a row; the top row takes the remainder and
 * rows and cells are centred. Each bitmap is centre-cropped into its square cell; a missing one
 * (null) leaves a grey cell.
 */
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class WechatLayoutManager {
    private static final int BACKGROUND = 0xFFDDDDDD;
    private static final int PLACEHOLDER = 0xFFBBBBBB;

    public Bitmap combineBitmap(int size, int gap, Bitmap[] bitmaps) {
        int count = Math.min(bitmaps.length, 9);
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(BACKGROUND);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int column = i < firstRow ? i : (i - firstRow) % columns;
            int inRow = i < firstRow ? firstRow : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2 + column * (cell + gap);
            int y = top + row * (cell + gap);
            Rect dst = new Rect(left, y, left + cell, y + cell);
            Bitmap bitmap = bitmaps[i];
            if (bitmap == null) {
                paint.setColor(PLACEHOLDER);
                canvas.drawRect(dst, paint);
            } else {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                int x0 = (bitmap.getWidth() - side) / 2;
                int y0 = (bitmap.getHeight() - side) / 2;
                canvas.drawBitmap(bitmap, new Rect(x0, y0, x0 + side, y0 + side), dst, paint);
            }
        }
        return result;
    }
}
