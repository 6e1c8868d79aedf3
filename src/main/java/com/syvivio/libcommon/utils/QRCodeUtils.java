/*
 * Draws QR codes into an ImageView through RxQRCode, and reads every QR code found in an image
 * file with ZXing.
 */
package com.syvivio.libcommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.tamsiree.rxfeature.tool.RxQRCode;

import java.util.Hashtable;

public class QRCodeUtils {


    public static void creatQRCode(String content, ImageView imageView) {
        new RxQRCode.Builder(content).into(imageView);
    }

    public static Result[] scan(String photoPath){
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, "3");

        Bitmap scanBitmap ;
        // decodeFile returns null when the file can't be decoded, and the next line would then
        // throw, so photoPath must point to a readable image.
        scanBitmap = BitmapFactory.decodeFile(photoPath);
        // One ARGB int per pixel, stored row by row, so the stride passed to getPixels equals the
        // width.
        int[] data = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        scanBitmap.getPixels(data, 0, scanBitmap.getWidth(),
                0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());

        RGBLuminanceSource source=new RGBLuminanceSource(scanBitmap.getWidth(),scanBitmap.getHeight(),data);

        // HybridBinarizer turns luminance into black and white by local region before the reader
        // searches for codes.
        BinaryBitmap bitmap=new BinaryBitmap(new HybridBinarizer(source));

        QRCodeMultiReader reader=new QRCodeMultiReader();

        // Starts as an empty array, so a picture with no QR code returns zero results instead of
        // null.
        Result[] result=new Result[]{};
        try {
            result=reader.decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
       return result;
    }



}
