/*
 * Stand-in for RxTool's RxFeature (com.tamsiree.rxfeature), which Maven Central does not serve:
 * encodes a text as an 800 x 800 black-on-white QR code bitmap through ZXing and shows it in an
 * ImageView.
 */
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Builder keeps only the text; into() encodes it as UTF-8 with a one-module margin, maps each
 * matrix cell to one pixel, then sets and returns the bitmap; an encoding failure becomes
 * IllegalArgumentException.
 */
public class RxQRCode {

    public static class Builder {
        private static final int SIZE = 800;
        private final String content;

        public Builder(String content) {
            this.content = content;
        }

        public Bitmap into(ImageView imageView) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(bitmap);
            return bitmap;
        }
    }
}
