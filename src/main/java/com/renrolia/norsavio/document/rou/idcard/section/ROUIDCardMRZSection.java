/*
 * Crops the machine-readable zone of a Romanian ID card into its own section image and supplies
 * the binarization settings used on it. cropSection creates the section image and stores it on the
 * raw data. Only when that image is still empty does it run MRZ detection, passing the warped
 * document image, the original photo and fixed bounds built from getLeft and getTop. A non-zero
 * rotation angle from detection is written back onto the original photo.
 */
package com.renrolia.norsavio.document.rou.idcard.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.exception.WrongImageException;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;

import java.util.ArrayList;
import java.util.List;

public class ROUIDCardMRZSection extends IDDocumentMRZSection {

	/**
	 * Returns seven binarization settings in this order: three with method 's' at k 0.2, 0.3 and
	 * 0.1, then four with method 'w' at k 0.1, 0.2, 0.3 and 0.5; every one sets windowsSize to 0.
	 */
	@Override
	public List<PreprocessorParameters> configurePreprocessor() {
		final List<PreprocessorParameters> preprocessorsParams = new ArrayList<PreprocessorParameters>();

		BinarizationPreprocessorParameters outParamsSauvola02 = new BinarizationPreprocessorParameters();
		outParamsSauvola02.method = 's';
		outParamsSauvola02.windowsSize = 0;
		outParamsSauvola02.k = 0.2;
		preprocessorsParams.add(outParamsSauvola02);

		BinarizationPreprocessorParameters outParamsSauvola03 = new BinarizationPreprocessorParameters();
		outParamsSauvola03.method = 's';
		outParamsSauvola03.windowsSize = 0;
		outParamsSauvola03.k = 0.3;
		preprocessorsParams.add(outParamsSauvola03);

		BinarizationPreprocessorParameters outParamsSauvola01 = new BinarizationPreprocessorParameters();
		outParamsSauvola01.method = 's';
		outParamsSauvola01.windowsSize = 0;
		outParamsSauvola01.k = 0.1;
		preprocessorsParams.add(outParamsSauvola01);

		BinarizationPreprocessorParameters outParamsWolf01 = new BinarizationPreprocessorParameters();
		outParamsWolf01.method = 'w';
		outParamsWolf01.windowsSize = 0;
		outParamsWolf01.k = 0.1;
		preprocessorsParams.add(outParamsWolf01);

		BinarizationPreprocessorParameters outParamsWolf02 = new BinarizationPreprocessorParameters();
		outParamsWolf02.method = 'w';
		outParamsWolf02.windowsSize = 0;
		outParamsWolf02.k = 0.2;
		preprocessorsParams.add(outParamsWolf02);

		BinarizationPreprocessorParameters outParamsWolf03 = new BinarizationPreprocessorParameters();
		outParamsWolf03.method = 'w';
		outParamsWolf03.windowsSize = 0;
		outParamsWolf03.k = 0.3;
		preprocessorsParams.add(outParamsWolf03);

		BinarizationPreprocessorParameters outParamsWolf05 = new BinarizationPreprocessorParameters();
		outParamsWolf05.method = 'w';
		outParamsWolf05.windowsSize = 0;
		outParamsWolf05.k = 0.5;
		preprocessorsParams.add(outParamsWolf05);

		return preprocessorsParams;
	}

	@Override
	public int getLeft() {
		return 10;
	}

	/**
	 * getTop feeds both the top bound and the derived lower bound in cropSection, so changing it
	 * moves both.
	 */
	@Override
	public int getTop() {
		return 470;
	}

	@Override
	public void cropSection(final DocumentRawData data, final NorsaVioImageBuilder norsaVioImageBuilder) {
		final IDDocumentRawData rawData = (IDDocumentRawData) data;

		final NorsaVioImage warpedImageOriginal = rawData.getDetectedDocumentImage();
		final NorsaVioImage inputImageOriginalInput = rawData.getOriginalImage();

		// With top 470, bot is 637 - 470 - 5 = 162, and rig stays 991; these four values are the
		// bounds handed to detectMRZ.
		final int left = getLeft(), top = getTop(), bot = 637 - getTop() - 5, rig = 991;

		final NorsaVioImage output = norsaVioImageBuilder.createNorsaVioImage(this.getFieldName());
		// The section image is set on the raw data before any detection, so it is present even
		// when detection is skipped or fails.
		rawData.setSectionImage(output);

		int rotAngle;
		OpenCVImage outMat = null;
		OpenCVImage warpedImageOriginalMat = null;
		try {
			outMat = this.openCVUtils.readImage(output);
			// An image that already holds pixels is kept as is and no detection runs; only an
			// empty one is filled.
			if (outMat.empty()) {
				warpedImageOriginalMat = checkImageIsValid(warpedImageOriginal);
				final OpenCVImage inputImageOriginalInputMat = checkImageIsValid(inputImageOriginalInput);

				rotAngle = norsaVioDetector.detectMRZ(warpedImageOriginalMat, inputImageOriginalInputMat, outMat, left, top, rig, bot,
						rawData.getResourcesPath());

				this.openCVUtils.writeImage(output, outMat);
				// A non-zero angle overwrites the original input image with a rotated copy, so any
				// later reader of that image sees it rotated.
				if (rotAngle != 0) {
					final OpenCVImage rotatedMat = this.openCVUtils.getRotate().rotateImage(inputImageOriginalInputMat, rotAngle);
					this.openCVUtils.writeImage(inputImageOriginalInput, rotatedMat);
					rotatedMat.release();
				}
				inputImageOriginalInputMat.release();
				warpedImageOriginalMat.release();
				outMat.release();
			}
			outMat.release();

		} catch (WrongImageException e) {
			// A WrongImageException raised in this block is reported on standard output with the
			// image's value, and the warped and output mats are released if they were created.
			System.out.println("Error when trying to crop MRZ at IDDocumentMRZSection " + e.getImage().getValue());
			if (warpedImageOriginalMat != null) {
				warpedImageOriginalMat.release();
			}
			if (outMat != null) {
				outMat.release();
			}
		}
	}

}
