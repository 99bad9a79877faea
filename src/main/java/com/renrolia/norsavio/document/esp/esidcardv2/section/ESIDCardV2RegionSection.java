/*
 * Reads the region (or country) field on the second-version Spanish identity card. cropSection
 * cuts a fixed rectangle from the detected document image and stores it as the section image.
 * configurePreprocessor supplies five binarization settings for that crop, and parse turns the raw
 * data into lines through the section's parser. correct then runs the parser on those lines. It
 * replaces the region with the nearest known region or country when that candidate's edit distance
 * beats the current one, and records the elapsed time with the shared Timer.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinRegionCountry;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The type ES id card v 2 region section.
 */
public class ESIDCardV2RegionSection extends IDDocumentTextSection {

    /**
     * Holds the latest region-or-country lookup that correct made. It starts as an empty result
     * and is replaced on each pass where the stored region distance is non-zero.
     */
    private LevenshteinRegionCountry lResultRegionCountry = new LevenshteinRegionCountry();

    /**
     * The four getters give the crop rectangle in document-image pixels: left 5, top 300, width
     * 500, height 100. cropSection reads them through the getters.
     */
    @Override
    public int getHeight() {
        return 100;
    }

    @Override
    public int getLeft() {
        return 5;
    }

    @Override
    public int getTop() {
        return 300;
    }

    @Override
    public int getWidth() {
        return 500;
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {

        // The list holds five binarization settings, returned in this order. Each has window size
        // 0, and their k values run 0.5, 0.4, 0.2, 0.3, 0.1. Only the first sets method 'w'; the
        // others keep the class default.
        List<PreprocessorParameters> preprocessors = new ArrayList<>();

        BinarizationPreprocessorParameters binarization = new BinarizationPreprocessorParameters();
        binarization.method = 'w';
        binarization.windowsSize = 0;
        binarization.k = 0.5;
        preprocessors.add(binarization);
        binarization = new BinarizationPreprocessorParameters();
        binarization.windowsSize = 0;
        binarization.k = 0.4;
        preprocessors.add(binarization);
        binarization = new BinarizationPreprocessorParameters();
        binarization.windowsSize = 0;
        binarization.k = 0.2;
        preprocessors.add(binarization);
        binarization = new BinarizationPreprocessorParameters();
        binarization.windowsSize = 0;
        binarization.k = 0.3;
        preprocessors.add(binarization);
        binarization = new BinarizationPreprocessorParameters();
        binarization.windowsSize = 0;
        binarization.k = 0.1;
        preprocessors.add(binarization);
        return preprocessors;
    }

    @Override
    public boolean correct(final IDDocument document, final List<String> lines, final int levDistance) {
        // Timing starts before the empty-lines check, so a call with no lines is still recorded.
        final long start = System.currentTimeMillis();
        boolean corrected = false;
        if (!lines.isEmpty()) {

            final ESIDCardsParser parser = (ESIDCardsParser) getParser();
            // Parsing fills the card's region and its distance record; the correction below reads
            // both.
            parser.parse(lines, document);

            final ESIDCard2 idCard = (ESIDCard2) document;
            // A distance of 0 means the parsed region already matches exactly, so the lookup is
            // skipped.
            int levDist = idCard.getDistances().getRegionDistance();
            if (levDist != 0) {
                lResultRegionCountry = parser.getIdCardsCorrections().regionOrcountryByDistance(idCard.getDistances().getRegion());
                // A distance of 100 from the first lookup makes it retry with every space removed,
                // so a region split by stray OCR spaces can still match.
                if (lResultRegionCountry.getDistance() == 100) {
                    lResultRegionCountry = parser.getIdCardsCorrections().regionOrcountryByDistance(idCard.getDistances().getRegion().replace(" ", ""));
                }

                // A stored distance of 100 is replaced by a threshold of 40% of the country
                // result's length, rounded down. For example, a 10-character result gives
                // floor(4.0) = 4, so a candidate needs distance 3 or less.
                if (levDist == 100) {
                    levDist = (int) Math.floor((lResultRegionCountry.getCountry().getResult().length() * 0.40));
                }

                // The candidate is adopted only when strictly closer than the threshold. It then
                // overwrites the region, the stored distance and the country flag together so they
                // stay consistent.
                if (lResultRegionCountry.getDistance() < levDist) {
                    levDist = lResultRegionCountry.getDistance();
                    idCard.setRegion(lResultRegionCountry.getResult());
                    idCard.getDistances().setRegionDistance(levDist);
                    idCard.getDistances().setRegion(lResultRegionCountry.getResult());
                    idCard.setCountry(lResultRegionCountry.isCountry());
                    // The method reports success only for a near-exact match (distance 0 or 1). A
                    // weaker but still better match is applied to the card but returns false.
                    if (levDist <= 1) {
                        corrected = true;
                    }
                }
            }

            // The stored raw region text is cleared whether or not a correction was made, but only
            // when there were lines to parse.
            idCard.getDistances().setRegion(null);
        }
        final Timer timer = Timer.getInstance();
        // Each timing entry gets a fresh random key, so repeated calls never overwrite one
        // another.
        timer.addTimeCorrectionRegion(UUID.randomUUID().toString(), System.currentTimeMillis() - start);
        return corrected;
    }

    /**
     * Instantiates a new Es id card v 2 region section.
     */
    public ESIDCardV2RegionSection() {
        super();
    }

    @Override
    public List<String> parse(final DocumentRawData rawData) {
        return getParser().getLines(rawData);
    }

    @Override
    public void cropSection(final DocumentRawData rawData, final NorsaVioImageBuilder imageBuilder) {


        final IDDocumentRawData raw = (IDDocumentRawData) rawData;
        final NorsaVioImage detectedDocumentImage = raw.getDetectedDocumentImage();
        final NorsaVioImage region = imageBuilder.createNorsaVioImage("Region");
        final Rect crop = new Rect(getLeft(), getTop(), getWidth(), getHeight());
        // Crops from the detected (perspective-corrected) document image rather than the original
        // upload; the result becomes the section image that OCR works on.
        openCVUtils.getCrop().cropImage(detectedDocumentImage, region, crop);
        raw.setSectionImage(region);
    }

    /**
     * Instantiates a new Es id card v 2 region section.
     *
     * @param ocrEngine    ocrEngine
     * @param preprocessor preprocessor
     * @param parser       parser
     */
    public ESIDCardV2RegionSection(final OCREngine ocrEngine, final Preprocessor preprocessor, final Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

}
