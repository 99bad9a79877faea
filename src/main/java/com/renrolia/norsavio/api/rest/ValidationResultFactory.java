/*
 * Builds the validation result object for a given validation type from image files on disk, and
 * maps a result plus JSON to a validation state. createValidationResult decodes every path first,
 * then places the bitmaps into the type's result class by position. getValidationState hands face
 * results to SpanishDocumentDetector and leaves other results at NOT_CHECKED.
 */
package com.renrolia.norsavio.api.rest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.NorsaVioValidationType;
import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2FaceValidationResultData;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2KinegramValidationResultData;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2LaserMarkValidationResultData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ValidationResultFactory {

    /**
     * Paths are decoded in order and kept in order, so position decides meaning. For the two face
     * types, index 0 is the current face and 1 the document face; for kinegram, 0 is visible and 1
     * invisible; for laser mark, 0 is the date image and 1 the initials image. Any other type
     * returns null, after the files have still been decoded.
     */
    public static NorsaVioValidationResultData createValidationResult(NorsaVioValidationType validationType, List<String> resultsFrontsPaths, String initials, String expirationDate) {
        List<Bitmap> resultFronsBitmapList = new ArrayList<>();
        for (String resultFrontPath : resultsFrontsPaths) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode; that null still
            // takes its slot, so later images keep their indexes.
            resultFronsBitmapList.add(BitmapFactory.decodeFile(resultFrontPath));
        }

        NorsaVioValidationResultData result = null;
        if (NorsaVioValidationType.ESPIDCardV2_FACE.equals(validationType)) {
            result = new ESIDCardV2FaceValidationResultData();
            result.setNorsaVioValidationType(validationType);

            ((ESIDCardV2FaceValidationResultData) result).setImageFaceNow(getBitmapAt(resultFronsBitmapList, 0));
            ((ESIDCardV2FaceValidationResultData) result).setImageFaceDocument(getBitmapAt(resultFronsBitmapList, 1));
        } else if (NorsaVioValidationType.FACE.equals(validationType)) {
            result = new ESIDCardV2FaceValidationResultData();
            result.setNorsaVioValidationType(validationType);

            ((ESIDCardV2FaceValidationResultData) result).setImageFaceNow(getBitmapAt(resultFronsBitmapList, 0));
            ((ESIDCardV2FaceValidationResultData) result).setImageFaceDocument(getBitmapAt(resultFronsBitmapList, 1));
        } else if (NorsaVioValidationType.ESPIDCardV2_KINEGRAM.equals(validationType)) {
            result = new ESIDCardV2KinegramValidationResultData();
            result.setNorsaVioValidationType(validationType);

            ((ESIDCardV2KinegramValidationResultData) result).setImageKinegramVisible(getBitmapAt(resultFronsBitmapList, 0));
            ((ESIDCardV2KinegramValidationResultData) result).setImageKinegramInvisible(getBitmapAt(resultFronsBitmapList, 1));
        } else if (NorsaVioValidationType.ESPIDCardV2_LASER_MARK.equals(validationType)) {
            // The expirationDate argument is stored through setExpeditionDate, next to the first
            // image.
            result = new ESIDCardV2LaserMarkValidationResultData();
            result.setNorsaVioValidationType(validationType);

            ((ESIDCardV2LaserMarkValidationResultData) result).setExpeditionDate(expirationDate);
            ((ESIDCardV2LaserMarkValidationResultData) result).setExpeditionDateImage(getBitmapAt(resultFronsBitmapList, 0));
            ((ESIDCardV2LaserMarkValidationResultData) result).setInitials(initials);
            ((ESIDCardV2LaserMarkValidationResultData) result).setInitialsImage(getBitmapAt(resultFronsBitmapList, 1));
        }

        return result;
    }

    /**
     * Bounds guard: with one path, index 1 returns null instead of throwing, so a short list
     * leaves the second image unset.
     */
    private static Bitmap getBitmapAt(List<Bitmap> resultFronsBitmapList, int index) {
        return resultFronsBitmapList.size() > index ? resultFronsBitmapList.get(index) : null;
    }

    /**
     * Starts at NOT_CHECKED and returns it for every result that is not an
     * ESIDCardV2FaceValidationResultData, including null.
     */
    public static NorsaVioValidationState getValidationState(NorsaVioValidationResultData result, JSONObject jsonObject) {
        NorsaVioValidationState validationState = NorsaVioValidationState.NOT_CHECKED;
        if (result instanceof ESIDCardV2FaceValidationResultData) {
            validationState = SpanishDocumentDetector.parseFaceValidationState(result, jsonObject);
        }

        return validationState;
    }
}
