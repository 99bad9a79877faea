/*
 * Turns a QR code image into lines of text. The image file is decoded to an Android bitmap, its
 * pixels are handed to the ZXing QR reader, and the decoded text is split on line breaks. Each
 * failure along the way returns an empty list.
 */
package com.renrolia.norsavio.parser;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.tools.DocumentRawData;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of a QR code section: its lines are the lines of the text the QR code holds.
 */
public abstract class QRCodeParser extends Parser {

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        // Raw data of any other type has no QR image, so it gives no lines.
        if (!(documentRawData instanceof IDDocumentRawData)) {
            return lines;
        }
        NorsaVioImage qrImage = ((IDDocumentRawData) documentRawData).getQrCodeImage();
        // A missing image reference or file also gives an empty list.
        if (qrImage == null || !qrImage.exists()) {
            return lines;
        }
        // decodeFile returns null when the file cannot be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(qrImage.getPath());
        if (bitmap == null) {
            return lines;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int per pixel, row by row with a stride of width; a 200x100 image needs
        // 20000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Any decode error, such as no code being found, throws before the loop runs, so the
            // list stays empty.
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            // Splits on \n or \r\n; blank and untrimmed lines are kept, but split drops empty
            // strings at the end.
            for (String line : result.getText().split("\\r?\\n")) {
                lines.add(line);
            }
        } catch (Exception e) {
            // no QR code found in the section
        }
        return lines;
    }
}
