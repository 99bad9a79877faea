/*
 * Writes captured bitmaps as files under the app's private files directory and returns the path.
 * Each method writes only when imageUuid is null; a non-null value is returned unchanged with
 * nothing written. A failed directory creation is only logged and a failed write only prints its
 * stack trace, so the returned path can name a file that was never written.
 */
package com.renrolia.norsavio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DocumentImageFiles {

    /**
     * The file name is the side's toString() plus ".png" inside the shared scannedData folder, so
     * saving the same side again replaces the earlier file.
     */
    public static String saveDocumentImage(final Context context, final String extractionUuid, final NorsaVioDocumentSide documentSide,
                                           String imageUuid, final Bitmap surfaceCroppedBitmap) {
        File dir;
        if (imageUuid == null) {
            dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "scannedData");

            if (!dir.exists() && !dir.mkdirs()) {
                Log.d("NorsaVio", "failed to create directory");
            }

            imageUuid = dir.getPath() + File.separator + documentSide + ".png";

            try (FileOutputStream out = new FileOutputStream(imageUuid)) {
                surfaceCroppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imageUuid;
    }

    public static String saveFaceImage(final Context context, final String extractionUuid, String imageUuid, final Bitmap faceBitmap) {
        File dir;

        if (imageUuid == null) {
            // Face images go into a folder named after extractionUuid, with one faceImage file per
            // extraction.
            dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + extractionUuid);
            if (!dir.exists() && !dir.mkdirs()) {
                Log.d("NorsaVio", "failed to create directory");
            }
            imageUuid = dir.getPath() + File.separator + "faceImage.png";

            try (FileOutputStream faceOut = new FileOutputStream(imageUuid)) {
                faceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, faceOut);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imageUuid;
    }
}
