/*
 * Decodes a PDF417 barcode from an image file. The file is loaded as an Android bitmap and its
 * ARGB pixels are copied into an int array. ZXing then binarises the pixels and searches them with
 * PDF417 as the only format and the harder search enabled. Each failure along the way yields null
 * rather than an exception.
 */
package com.renrolia.norsavio.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;
import com.renrolia.norsavio.api.NorsaVioImage;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the PDF417 barcode of a document image file (ZXing).
 */
public class PDF417Decoder {

    /** The text of the barcode in the image, or null when there is none. */
    public String decode(NorsaVioImage image) {
        if (image == null || !image.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel, row by row with a stride of width, so a 1000x800 image needs
        // 800000 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.PDF_417));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new PDF417Reader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
