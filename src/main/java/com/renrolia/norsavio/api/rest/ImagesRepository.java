package com.renrolia.norsavio.api.rest;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioImageType;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The images of each scan fetched from the server, kept in memory by scan id and image type.
 */
public class ImagesRepository {

    private static final Map<String, Map<NorsaVioImageType, Bitmap>> images = new HashMap<>();

    /** Keeps the images of the answer: each field named after an image type holds it in base64. */
    public static synchronized void storeImages(String scanId, JSONObject imagesJson) {
        Map<NorsaVioImageType, Bitmap> scanImages = new EnumMap<>(NorsaVioImageType.class);
        if (imagesJson != null) {
            Iterator<String> keys = imagesJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                NorsaVioImageType type = NorsaVioImageType.getNorsaVioImageType(key);
                Bitmap bitmap = ImageStringDecoder.decode(imagesJson.optString(key, null));
                if (type != null && bitmap != null) {
                    scanImages.put(type, bitmap);
                }
            }
        }
        images.put(scanId, scanImages);
    }

    public static synchronized Bitmap getImage(String scanId, NorsaVioImageType type) {
        Map<NorsaVioImageType, Bitmap> scanImages = images.get(scanId);
        return scanImages != null ? scanImages.get(type) : null;
    }
}
