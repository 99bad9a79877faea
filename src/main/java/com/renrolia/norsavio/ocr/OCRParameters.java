package com.renrolia.norsavio.ocr;

import java.util.Map;

/**
 * Parameters of one OCR call: page segmentation mode (null = engine default), trained language,
 * whether the character set of the configuration applies, the configuration name ("numbers",
 * "letters", "mrz", ...) and, for some, the segmentation coordinates per field.
 */
public class OCRParameters {

    private final Integer pageSegmentationMode;
    private final String language;
    private final boolean useConfiguration;
    private final String configuration;
    private final Map<String, int[]> fieldToParamSegmentationMap;

    public OCRParameters(Integer pageSegmentationMode, String language, boolean useConfiguration, String configuration) {
        this(pageSegmentationMode, language, useConfiguration, configuration, null);
    }

    public OCRParameters(Integer pageSegmentationMode, String language, boolean useConfiguration, String configuration,
                         Map<String, int[]> fieldToParamSegmentationMap) {
        this.pageSegmentationMode = pageSegmentationMode;
        this.language = language;
        this.useConfiguration = useConfiguration;
        this.configuration = configuration;
        this.fieldToParamSegmentationMap = fieldToParamSegmentationMap;
    }

    public Integer getPageSegmentationMode() {
        return pageSegmentationMode;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isUseConfiguration() {
        return useConfiguration;
    }

    public String getConfiguration() {
        return configuration;
    }

    public Map<String, int[]> getFieldToParamSegmentationMap() {
        return fieldToParamSegmentationMap;
    }
}
