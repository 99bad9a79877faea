/*
 * Handles the PDF417 barcode area as a text section with its own image steps: cropSection cuts the
 * inherited rectangle from the detected document image, runs norsaVioDetector.preprocessPDF417 on
 * the crop, writes the result back and stores it as the section image. The field name is fixed to
 * the PDF417 image type. The preprocessor list holds a single exposure-and-sharpness entry instead
 * of the six binarization settings.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class PDF417Section extends IDDocumentTextSection {

    /**
     * Specific configuration to preprocess PDF417 images.
     * @see IDDocumentTextSection#configurePreprocessor()
     */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor(){
		// Default parameter values only; none of its fields are set here.
		ExposureAndSharpnessPreprocessorParameters exposureAndSharpnessPreprocessorParameters = new ExposureAndSharpnessPreprocessorParameters();
		
		List<PreprocessorParameters> preprocessorsParameters = new ArrayList<>();
		preprocessorsParameters.add(exposureAndSharpnessPreprocessorParameters);
		
        return preprocessorsParameters;
	}
	
	
	@Override
	public void cropSection(DocumentRawData documentRawData,
			NorsaVioImageBuilder norsaVioImageBuilder) {
		IDDocumentRawData idDocumentRawData = (IDDocumentRawData)documentRawData;
		NorsaVioImage processedImage = idDocumentRawData.getDetectedDocumentImage();
		
		Rect regionOfInterest = new Rect(getLeft(), getTop(), getWidth(), getHeight());
		
		NorsaVioImage customSectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());

		openCVUtils.getCrop().cropImage(processedImage, customSectionImage, regionOfInterest);

        // Reads the fresh crop back as an OpenCVImage for the detector, whose output goes to a
        // separate empty image.
        OpenCVImage imageToPreprocess = openCVUtils.readImage(customSectionImage);
		OpenCVImage dstToPreprocess = openCVUtils.createImage();
		
		norsaVioDetector.preprocessPDF417(imageToPreprocess, dstToPreprocess);
		
		// Overwrites the crop with the preprocessed result, so the stored section image is the
		// processed one.
		openCVUtils.writeImage(customSectionImage, dstToPreprocess);
		
		((IDDocumentRawData)documentRawData).setSectionImage(customSectionImage);
	}

	@Override
	public String getFieldName() {
		// Ignores any value given to setFieldName, so the crop image is always named after the
		// PDF417 type.
		return NorsaVioImageType.PDF417.toString();
	}
	
	public boolean isSectionComplete(IDDocumentHelper document) {
		// Complete once the helper holds a PDF417 result, whatever that result contains.
		return document.getIdDocumentPDF417()!=null;
	}
	
}
