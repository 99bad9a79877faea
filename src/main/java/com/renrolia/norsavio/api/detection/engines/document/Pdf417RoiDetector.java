package com.renrolia.norsavio.api.detection.engines.document;

import com.renrolia.norsavio.api.NorsaVioDocumentType;

import java.util.HashMap;
import java.util.Map;

import org.opencv.core.Rect;

/**
 * Maps each supported document type to a fixed PDF417 region, given in pixels of a 1011x637
 * reference image and scaled to the real frame size on each call.
 */
public class Pdf417RoiDetector {

    private interface Pdf417DetectorStrategy {
        Rect detectPdf417Region(int width, int height);
    }

    /**
     * One strategy per document type; a second put for the same type would replace the first.
     */
    private final Map<NorsaVioDocumentType, Pdf417DetectorStrategy> strategies = new HashMap<>();

    public Pdf417RoiDetector() {
        registerAllStrategies();
    }

    private void registerAllStrategies() {
        registerSlVidCardStrategy();
        registerColIdCardV3Strategy();
        registerColIdCardExtStrategy();
        registerPeridCardStrategy();
    }

    /**
     * Uses proportional values based on the reference image resolution (1011x637).
     * These values scale automatically with different input image sizes.
      */
    private void registerSlVidCardStrategy() {
        strategies.put(NorsaVioDocumentType.SLVIDCardV1, new Pdf417DetectorStrategy() {
            @Override
            public Rect detectPdf417Region(int imageWidth, int imageHeight) {
                int x = scaleX(80.0f, imageWidth);
                int y = scaleY(20.0f, imageHeight);
                int width = scaleX(850.0f, imageWidth);
                int height = scaleY(170.0f, imageHeight);
                return new Rect(x, y, width, height);
            }
        });
    }

    // Uses proportional values based on the reference image resolution (1011x637).
    // These values scale automatically with different input image sizes.
    private void registerColIdCardV3Strategy() {
        strategies.put(NorsaVioDocumentType.COLIDCardV3, new Pdf417DetectorStrategy() {
            @Override
            public Rect detectPdf417Region(int imageWidth, int imageHeight) {
                int x = scaleX(65.0f, imageWidth);
                int y = scaleY(380.0f, imageHeight);
                int width = scaleX(880.0f, imageWidth);
                int height = scaleY(200.0f, imageHeight);
                return new Rect(x, y, width, height);
            }
        });
    }

    // Uses proportional values based on the reference image resolution (1011x637).
    // These values scale automatically with different input image sizes.
    private void registerColIdCardExtStrategy() {
        strategies.put(NorsaVioDocumentType.COLIDCardExt, new Pdf417DetectorStrategy() {
            @Override
            public Rect detectPdf417Region(int imageWidth, int imageHeight) {
                int x = scaleX(63.0f, imageWidth);
                int y = scaleY(13.0f, imageHeight);
                int width = scaleX(912.0f, imageWidth);
                int height = scaleY(224.0f, imageHeight);
                return new Rect(x, y, width, height);
            }
        });
    }

    // Uses proportional values based on the reference image resolution (1011x637).
    // These values scale automatically with different input image sizes.
    private void registerPeridCardStrategy() {
        strategies.put(NorsaVioDocumentType.PERIDCardV1, new Pdf417DetectorStrategy() {
            @Override
            public Rect detectPdf417Region(int imageWidth, int imageHeight) {
                int x = scaleX(25.0f, imageWidth);
                int y = scaleY(420.0f, imageHeight);
                int width = scaleX(780.0f, imageWidth);
                int height = scaleY(190.0f, imageHeight);
                return new Rect(x, y, width, height);
            }
        });
    }

    /**
     * Rounds rather than truncates. For a 2022-pixel-wide frame, scaleX(80, 2022) = round(80 /
     * 1011 * 2022) = 160.
     */
    private int scaleX(float referenceX, int imageWidth) {
        return Math.round(referenceX / 1011f * imageWidth);
    }

    /**
     * For a 1274-pixel-tall frame, scaleY(170, 1274) = round(170 / 637 * 1274) = 340.
     */
    private int scaleY(float referenceY, int imageHeight) {
        return Math.round(referenceY / 637f * imageHeight);
    }

    public Rect getPdf417RegionOfInterest(NorsaVioDocumentType type, int imageWidth, int imageHeight) {
        // A type with no strategy, including null, gets the whole image rather than an error.
        boolean strategyFound = strategies.containsKey(type) && strategies.get(type) != null;

        if (!strategyFound) {
            return new Rect(0, 0, imageWidth, imageHeight);
        }

        return strategies.get(type).detectPdf417Region(imageWidth, imageHeight);
    }
}
