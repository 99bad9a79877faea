package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentService;
import com.renrolia.norsavio.document.MEXIDRawData;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3PDF417;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD2;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD3;
import com.renrolia.norsavio.document.nld.NLDPassport;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1PDF417;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardPDF417;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.exception.DocumentNotDetectedException;
import com.renrolia.norsavio.exception.DocumentNotDetectedWithSideInformationException;
import com.renrolia.norsavio.exception.DocumentNotValidException;
import com.renrolia.norsavio.exception.WrongImageException;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.renrolia.norsavio.pojos.ClassificationResult;
import com.renrolia.norsavio.pojos.ScanProcess;
import com.renrolia.norsavio.pojos.request.ClassificationRequestDNN;
import com.renrolia.norsavio.pojos.request.VerificationRequestDNN;
import com.renrolia.norsavio.pojos.result.ResultClassificationDNN;
import com.renrolia.norsavio.pojos.result.ResultIDCard;
import com.renrolia.norsavio.pojos.result.ResultVerificationDNN;
import com.renrolia.norsavio.pojos.result.ScanResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.PDF417Decoder;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.mobbscandetector.DetectionResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Runs the full scan of ID documents and passports. It covers detection, optional swap and
 * orientation checks, classification, per-side scanning with appearance verification on parallel
 * threads, and retries after detection or classification failures. Services are injected through
 * the setters and must be set before any scan.
 */
public class ScanService {

	/**
	 * The pass threshold paired with Detector appearance scores. DNN scores use the licence
	 * default_appearance_score.
	 */
	public static final int DEFAULT_APPEARANCE_SCORE = 50;

	static final Logger LOG = LoggerFactory.getLogger(ScanService.class);

	/** The document service. */
	protected IDDocumentService documentService;

	/** The id card detector service. */
	protected IDCardDetectorService idCardDetectorService;

	/** The id card scan service. */
	protected IDCardScanService idCardScanService;

	protected NorsaVioDNNService norsaVioDNN;

	/**
	 * Used only to locate the MRZ and face on passport images in cropPassportMRZ.
	 */
	protected NorsaVioDetectorInterface norsaVioDetector;

	/** The open CV utils. */
	protected OpenCVUtils openCVUtils;

	/** The pdf417 decoder. */
	protected PDF417Decoder pdf417Decoder;

	/**
	 * Check if a given image is valid.
	 *
	 * @param imageFront
	 *            the image front
	 * @param release
	 *            the release
	 * @return the open CV image
	 * @throws WrongImageException
	 *             the wrong image exception
	 */
	private OpenCVImage checkImageIsValid(NorsaVioImage imageFront, boolean release) throws WrongImageException {
		OpenCVImage openCVImageFront = openCVUtils.readImage(imageFront);

		// Both sides must be strictly above the limits: a 51x26 image passes, while 50x100 or
		// 100x25 throw WrongImageException.
		boolean isBinaryImage = openCVImageFront.cols() > 50 && openCVImageFront.rows() > 25;
		if (!openCVImageFront.isValid() || !isBinaryImage) {
			throw new WrongImageException(imageFront);
		}

		// With release false, the caller owns the returned native image and must release it.
		// cropPassportMRZ does so in its finally block.
		if (release) {
			openCVImageFront.release();
		}

		return openCVImageFront;
	}

	private void createImageCopyFromOriginal(NorsaVioImage original) {
		if (original.getPath() != null) {
			File source = new File(original.getPath());
			Path originalPath = source.toPath();
			// The copy is always named back.jpg, next to the source file, whatever side the image
			// is.
			Path copied = Paths.get(source.getParent() + File.separator + "back.jpg");
			try {
				// Without REPLACE_EXISTING, an existing back.jpg makes Files.copy throw an
				// IOException. That is only logged, and the earlier file is kept.
				Files.copy(originalPath, copied, StandardCopyOption.COPY_ATTRIBUTES);
			} catch (IOException e) {
				LOG.error("Error genereting back_original copy, Ex: " + e.getMessage());
			}
		}

	}

	/**
	 * Crop passport MRZ.
	 *
	 * @param imageBack
	 *            the image back part of the passport
	 * @param fileSource
	 *            the file source (1=file, 0=camera)
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param inputDocumentType
	 *            the input document type
	 * @param resourcesPath
	 *            the resources path
	 */
	private void cropPassportMRZ(NorsaVioImage imageBack, int fileSource, NorsaVioImageBuilder norsaVioImageBuilder,
			String inputDocumentType, String resourcesPath) {
		LOG.debug("Cropping MRZ and face image section with passport detection coordinates");

		OpenCVImage passportOpenCVImage = null;
		OpenCVImage outPassportOpenCVImage = null;
		/**
		 * First we check if the mrz and face regions were already cropped
		 */
		boolean mrzCropped = false;
		boolean faceCropped = false;

		try {
			passportOpenCVImage = checkImageIsValid(imageBack, false);
			if (outPassportOpenCVImage == null) {
				outPassportOpenCVImage = openCVUtils.createImage();
			}

			// A null input type sends the fixed code 4 to the passport detector in place of a
			// parsed type.
			int documentType = inputDocumentType != null
					? PassportUtilCommons.parsePassportDocumentType(inputDocumentType)
					: 4;

			/**
			 * Check mrz
			 */
			NorsaVioImage norsaVioImageMrz = norsaVioImageBuilder
					.createNorsaVioImage(NorsaVioImageType.MRZ.toString());
			try {
				// A missing or unreadable MRZ crop fails this check and is treated as not cropped
				// yet. The same rule applies to the face crop below.
				checkImageIsValid(norsaVioImageMrz, true);

				mrzCropped = true;
			} catch (WrongImageException e) {
				// Nothing to be done here
			}
			/**
			 * Check face
			 */
			NorsaVioImage norsaVioImageFaceDocument = norsaVioImageBuilder
					.createNorsaVioImage(NorsaVioImageType.FACE_DOCUMENT.toString());
			try {
				checkImageIsValid(norsaVioImageFaceDocument, true);

				faceCropped = true;
			} catch (WrongImageException e) {
				// Nothing to be done here
			}

			/**
			 * If mrz or face images are not cropped, we must perform the
			 * detection
			 */
			if ((!mrzCropped || !faceCropped)) {
				// Perform passport detection
				DetectionResult detectionResult = norsaVioDetector.detectPassport(passportOpenCVImage,
						outPassportOpenCVImage, fileSource, true, documentType, resourcesPath);
				// The detector runs only if the MRZ or face crop is missing. A result of 0 means
				// the passport was found; any other value leaves both crops as they were.
				if (detectionResult.getResult() == 0) {
					Rect mrzRect = new Rect(detectionResult.getMrzXcoordinate(), detectionResult.getMrzYcoordinate(),
							detectionResult.getMrzWidth(), detectionResult.getMrzHeight());

					Rect faceRect = new Rect(detectionResult.getFaceXcoordinate(),
							detectionResult.getFaceYcoordinate(), detectionResult.getFaceWidth(),
							detectionResult.getFaceHeight());

					/**
					 * If mrz was not cropped, we use what the detector returns
					 */
					if (!mrzCropped && mrzRect.area() > 0) {
						LOG.debug(
								"No previous MRZ image section found. Cropping MRZ with coordinates returned by NorsaVio-Detector");

						// The MRZ box is first enlarged, then clamped to the image borders, so the
						// crop never reaches outside imageBack. The face box is used exactly as
						// returned.
						Rect mrzRectExtended = openCVUtils.extendMRZCoordinates(mrzRect);

						Rect mrzRectExtendedNotOut = openCVUtils.checkBBIsNotOutOfBounds(mrzRectExtended,
								imageBack);

						norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.MRZ.toString());
						openCVUtils.getCrop().cropMRZPassport(imageBack, norsaVioImageMrz, mrzRectExtendedNotOut);
					}
					/**
					 * If face was not cropped, we use what the detector returns
					 */
					if (!faceCropped && faceRect.area() > 0) {
						LOG.debug(
								"No previous face image section found. Cropping face with coordinates returned by NorsaVio-Detector");
						norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.FACE_DOCUMENT.toString());
						openCVUtils.getCrop().cropImage(imageBack, norsaVioImageFaceDocument, faceRect);
					}
					// The crops above read imageBack before this line overwrites it with the
					// detector's output image. Moving the write earlier would make both crops come
					// from the rewritten file, not from the input.
					openCVUtils.writeImage(imageBack, outPassportOpenCVImage);
				} else {
					LOG.debug("No passport detected in NorsaVio-Detector call");
				}
			}
		} catch (WrongImageException e) {
			LOG.warn("Error trying to crop MRZ section from native", e);
		} finally {
			// Both native images are released on every path. passportOpenCVImage was read with
			// release false because the detector needs it.
			try {
				if (passportOpenCVImage != null) {
					passportOpenCVImage.release();
				}
				if (outPassportOpenCVImage != null) {
					outPassportOpenCVImage.release();
				}
			} catch (Exception e) {
				LOG.warn("Error with unknown exception croping MRZ section:", e);
			}
		}
	}

	/**
	 * Crop MRZ from passports if needed
	 *
	 * @param imageBack
	 *            the image back part of the passport
	 * @param scanProcess
	 *            the scan process
	 * @param fileSource
	 *            the file source (1=file, 0=camera)
	 * @param documentType
	 *            the document type
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 */
	private void cropPassportMRZIfNeeded(NorsaVioImage imageBack, ScanProcess scanProcess, int fileSource,
			String documentType, NorsaVioImageBuilder norsaVioImageBuilder, boolean passportImprovementVersion,
			String resourcesPath) {
		// If the SDK is not the passport improvement version, no MRZ image
		// section cropping is needed
		if (passportImprovementVersion) {
			cropPassportMRZ(imageBack, fileSource, norsaVioImageBuilder, documentType, resourcesPath);
		}
	}

	/**
	 * Detect document.
	 *
	 * @param originalImage
	 *            the original image
	 * @param scannedByMobileSDK
	 *            the scanned by mobile SDK
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param passportImprovementVersion
	 *            the SDK version is the mobil with the detection passport
	 *            improvement
	 * @param documentSide
	 *            the document side
	 * @param documentType
	 *            the document type
	 * @param fileSource
	 *            the file source (1=file, 0=camera)
	 * @param sideSupported
	 *            the side supported
	 * @param resourcesPath
	 *            the resources path
	 * @param licenseConfiguration
	 *            the license file configuration
	 * @param scanOrigin
	 *            true if this operation is called with a scan process
	 * @return the IDDocument raw data
	 * @throws DocumentNotDetectedException
	 *             the document not detected exception
	 */
	private IDDocumentRawData detectDocument(NorsaVioImage originalImage, boolean scannedByMobileSDK,
			NorsaVioImageBuilder norsaVioImageBuilder, boolean passportImprovementVersion, int documentSide,
			String documentType, int fileSource, boolean sideSupported, String resourcesPath,
			Properties licenseConfiguration, boolean scanOrigin) throws DocumentNotDetectedException {

		IDDocumentRawData rawData = new IDDocumentRawData();
		rawData.setScanDocumentOrigin(scanOrigin);
		rawData.setOriginalImage(originalImage);
		OpenCVImage openCVImage = openCVUtils.readImage(originalImage);
		// This backup is written before any detection or rectification. It is what
		// substituteOriginalImagesWithBackupImages copies back over the original when a retry
		// fails.
		NorsaVioImage backupNorsaVioImage = norsaVioImageBuilder.createNorsaVioImage(originalImage.getName() + "_backup");
		openCVUtils.writeImage(backupNorsaVioImage, openCVImage);
		openCVImage.release();
		rawData.setBackupOriginalImage(backupNorsaVioImage);
		rawData.setResourcesPath(resourcesPath);

		/**
		 * Set DNN parameters
		 */
		rawData.setNorsaVioDNNDetectionEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_detection_service")));
		rawData.setNorsaVioDNNDetectionURL(licenseConfiguration.getProperty("norsavio_dnn_document_detection_url"));
		// The timeout property must be present and numeric. Integer.parseInt throws
		// NumberFormatException on null or text, and that propagates out of detection. A missing
		// boolean flag simply parses as false.
		rawData.setNorsaVioDNNDetectionTimeout(Integer.parseInt(licenseConfiguration.getProperty("norsavio_dnn_document_detection_timeout")));
		rawData.setNorsaVioDNNWebDetectionEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_web_detection_service", "false")));

		// When the document is already cropped and is not a passport we enter here
		if (scannedByMobileSDK && !PassportUtilCommons.checkDocumentIsPassport(documentType)) {
			NorsaVioImage resizeNorsaVioImage = norsaVioImageBuilder
					.createNorsaVioImage("resized-" + originalImage.getName());
			// If the SDK is not the passport improvement version, we will do
			// resize without aspect ratio
			if (!passportImprovementVersion && idCardDetectorService.resizeImageWithoutAspectRatio(originalImage,
					resizeNorsaVioImage)) {
				rawData.setDetectedDocumentImage(resizeNorsaVioImage);
			} else {
				rawData.setDetectedDocumentImage(originalImage);
			}

		}
		// If the image is a passport image with the norsavio detector
		// dimensions, or a cropped document, we do not call detection, and the
		// original image will be used
		else {
			// If the documentType is a passport, we check if created image has
			// the proper dimensions of a passport norsavio steady image
			boolean documentNeedToBeDetected = PassportUtilCommons.checkDocumentIsPassport(documentType)
					? !idCardDetectorService.hasNorsaVioDimensions(originalImage)
					: !scannedByMobileSDK;

			// A passport is detected only if it lacks the NorsaVio dimensions. Any other document
			// is detected only if it was not already cropped. A non-zero result means detection
			// failed.
			if (documentNeedToBeDetected) {
				int detectionResult = documentService.detectIDDocumentFromWeb(rawData, documentSide, documentType,
						fileSource, sideSupported, norsaVioImageBuilder, false);
				if (detectionResult != 0) {
					// If the image is a passport and it is already cropped
					// and the detection fails, we will use the original file
					// and proceed with the scan process
					if (PassportUtilCommons.checkDocumentIsPassport(documentType) && scannedByMobileSDK) {
						rawData.setDetectedDocumentImage(originalImage);
						createImageCopyFromOriginal(originalImage);
					} else {
						throw new DocumentNotDetectedException();
					}
				}
			} else {
				createImageCopyFromOriginal(originalImage);
				rawData.setDetectedDocumentImage(originalImage);
			}
		}

		return rawData;
	}

	/**
	 * Detect document from image.
	 *
	 * @param image
	 *            the image
	 * @param scannedByMobileSDK
	 *            the scanned by mobile SDK
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param passportMobileImprovementVersion
	 *            the passport mobile SDK improvement version
	 * @param documentSide
	 *            the document side
	 * @param documentType
	 *            the document type
	 * @param fileSource
	 *            the file source (1=file, 0=camera)
	 * @param sideSupported
	 *            the side supported
	 * @param resourcesPath
	 *            the resources path
	 * @param licenseConfiguration
	 *            the license file configuration
	 * @param scanOrigin
	 *            true if this operation is called with a scan process
	 * @return the IDDocument raw data
	 * @throws WrongImageException
	 *             the wrong image exception
	 * @throws DocumentNotDetectedWithSideInformationException
	 *             the document not detected with side information exception
	 */
	private IDDocumentRawData detectDocumentFromImage(NorsaVioImage image, boolean scannedByMobileSDK,
			NorsaVioImageBuilder norsaVioImageBuilder, boolean passportMobileImprovementVersion, int documentSide,
			String documentType, int fileSource, boolean sideSupported, String resourcesPath,
			Properties licenseConfiguration, boolean scanOrigin)
			throws WrongImageException, DocumentNotDetectedWithSideInformationException {

		IDDocumentRawData rawData = null;
		// A null image yields null raw data and no exception. The validity check runs before
		// detection, so an unreadable or tiny image throws WrongImageException first.
		if (image != null) {
			// Check if it is a valid image
			checkImageIsValid(image, true);

			try {
				rawData = detectDocument(image, scannedByMobileSDK, norsaVioImageBuilder,
						passportMobileImprovementVersion, documentSide, documentType, fileSource, sideSupported,
						resourcesPath, licenseConfiguration, scanOrigin);

			} catch (DocumentNotDetectedException e) {

				// Fallback after a failed detection. Two half-size copies of the same input are
				// made: one is fed to web detection as the original, the other becomes the
				// original once detection succeeds.
				NorsaVioImage resizedDetectedImage = norsaVioImageBuilder
						.createNorsaVioImage(image.getName() + "_resized_detected");
				NorsaVioImage resizedOriginalImage = norsaVioImageBuilder
						.createNorsaVioImage(image.getName() + "_resized_original");
				idCardDetectorService.resizeImage2HalfSize(image, resizedDetectedImage);
				idCardDetectorService.resizeImage2HalfSize(image, resizedOriginalImage);

				rawData = new IDDocumentRawData();
				// The backup is taken from the full-size input, not from the half-size copies.
				rawData.setOriginalImage(resizedDetectedImage);
				OpenCVImage openCVImage = openCVUtils.readImage(image);
				NorsaVioImage backupNorsaVioImage = norsaVioImageBuilder
						.createNorsaVioImage(image.getName() + "_backup");
				openCVUtils.writeImage(backupNorsaVioImage, openCVImage);
				rawData.setBackupOriginalImage(backupNorsaVioImage);
				rawData.setResourcesPath(resourcesPath);

				/**
				 * Set DNN parameters
				 */
				rawData.setNorsaVioDNNDetectionEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_detection_service")));
				rawData.setNorsaVioDNNWebDetectionEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_web_detection_service")));
				rawData.setNorsaVioDNNDetectionURL(licenseConfiguration.getProperty("norsavio_dnn_document_detection_url"));
				rawData.setNorsaVioDNNDetectionTimeout(Integer.parseInt(licenseConfiguration.getProperty("norsavio_dnn_document_detection_timeout")));
				rawData.setScanDocumentOrigin(scanOrigin);
				
				boolean detected = documentService.detectIDDocumentFromWeb(rawData, documentSide, documentType,
						fileSource, sideSupported, norsaVioImageBuilder,
						false) == 0;
				if (!detected) {
					throw new DocumentNotDetectedWithSideInformationException(documentSide);
				}

				rawData.setOriginalImage(resizedOriginalImage);
				// The detected image is named by the text before the first "_" of the input name.
				// For example "a_b" gives "a".
				rawData.setDetectedDocumentImage(
						norsaVioImageBuilder.createNorsaVioImage(image.getName().split("_")[0]));

				/**
				 * Check if it is an ID document anti cloning
				 */
				IDDocumentRawData auxRawData = new IDDocumentRawData();
				auxRawData.setOriginalImage(image);
				if (!PassportUtilCommons.checkDocumentIsPassport(documentType)) {
					// Anti-cloning detection runs only for non-passport types. If it fails, the
					// same side exception is thrown as for a failed plain detection.
					detected = documentService.detectIDACDocumentFromWeb(rawData, auxRawData, documentSide, 2,
							documentType, fileSource, false, norsaVioImageBuilder, false);

					if (!detected) {
						throw new DocumentNotDetectedWithSideInformationException(documentSide);
					}

					// After the anti-cloning step, the half-size files are deleted, and the
					// detected image becomes the original for the rest of the scan.
					rawData.deleteFile(rawData.getOriginalImage().getPath());
					rawData.deleteFile(resizedDetectedImage.getPath());
					rawData.setOriginalImage(rawData.getDetectedDocumentImage());
					auxRawData.deleteFile(auxRawData.getDetectedDocumentImage().getPath());
				}
			}
		}

		if (rawData != null) {
			rawData.setDebugMode(norsaVioImageBuilder.isDebugMode());
		}

		return rawData;
	}

	/**
	 * Document appearance.
	 *
	 * @param document
	 *            the document
	 * @param norsaVioDocumentType
	 *            the mobb scan document type
	 * @param norsaVioDocumentSide
	 *            the mobb scan document side
	 * @param sideDocument
	 *            the side document
	 * @param fileSource
	 *            the file source
	 * @param rawData
	 *            the raw data
	 * @param licenseConfiguration
	 *            the license configuration
	 */
	private void documentAppearance(
			IDDocument document, 
			NorsaVioDocumentType norsaVioDocumentType,
			NorsaVioDocumentSide norsaVioDocumentSide, 
			int sideDocument, 
			int fileSource,
			IDDocumentRawData rawData, 
			Properties licenseConfiguration, 
			ThreadHandlerService threadHandlerService,
			String scanId) {
		
		String documentType = norsaVioDocumentType.toString();
		String documentSide = norsaVioDocumentSide.toString();
		String licenseId = licenseConfiguration.getProperty("licenseId");
		
		try {
			// -1 marks a score the service did not provide. Photocopy and laser-mark results are
			// stored only when a value replaced it, and the Detector path never provides them.
			float documentAppearanceScore = -1;
			float documentPhotocopyScore = -1;
			float documentFaceLaserMarkScore = -1;
			float documentDefaultAppearanceScore = DEFAULT_APPEARANCE_SCORE;
			float documentPhotocopyDefaultScore = -1;
			
			boolean dnnVerificationEnabled = Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_verification_service"));
			
			ResultVerificationDNN resultVerificationDNN = new ResultVerificationDNN();
			VerificationRequestDNN verificationRequestDNN = null;
			
			/**
			 * Check if the dnn verification is enabled
			 */
			if (dnnVerificationEnabled) {
				LOG.verbose("NorsaVio-DNN verification service is enabled" );
				
				verificationRequestDNN = new VerificationRequestDNN();
				
				verificationRequestDNN.setLicenseId(licenseId);
				verificationRequestDNN.setScanId(scanId);
				verificationRequestDNN.setImage(rawData.getDetectedDocumentImage());
				verificationRequestDNN.setDocumentSide(norsaVioDocumentSide);
				
				if (PassportUtilCommons.checkDocumentIsPassport(documentType)) {
					verificationRequestDNN.setDocumentType(NorsaVioDocumentType.TD3Passport);
				} 
				
				else {
					verificationRequestDNN.setDocumentType(NorsaVioDocumentType.getNorsaVioDocumentType(documentType));
				}
				
				verificationRequestDNN.setServiceURL(licenseConfiguration.getProperty("norsavio_dnn_document_verification_url"));
				verificationRequestDNN.setServiceTimeout(
						Integer.parseInt(licenseConfiguration.getProperty("norsavio_dnn_document_verification_timeout")));
				
				List<String> configurationParameters = new ArrayList<>();
				
				/**
				 * Check if the verification must check only the photocopy likeness
				 */
				boolean checkOnlyBWPhotocopy = Boolean.parseBoolean(licenseConfiguration.getProperty("check_only_bw_photocopy"));
				if (checkOnlyBWPhotocopy) {
					configurationParameters.add("appearence_verification");
					LOG.debug("Document appearance (DNN) will check only BW photocopy likeness");
				}
				
				verificationRequestDNN.setConfigurationParameters(configurationParameters);
				
				/**
				 * Perform verification and get score
				 */
				resultVerificationDNN = norsaVioDNN.verifyIDDocumentDNN(verificationRequestDNN);
				documentAppearanceScore = resultVerificationDNN.getVerificationScore();
				documentPhotocopyScore = resultVerificationDNN.getVerificationPhotocopyScore();
				documentFaceLaserMarkScore = resultVerificationDNN.getVerificationFaceLaserMarkScore();
											
				/**
				 * We get the default appearance score
				 */
				documentDefaultAppearanceScore = getDefaultAppearanceScore(licenseConfiguration, documentType, documentSide);
				
				/**
				 * We get the default photocopy score
				 */
				documentPhotocopyDefaultScore = Float.parseFloat(licenseConfiguration.getProperty("default_photocopy_appearance_score"));
			} 
			
			/**
			 * If dnn verification is not enabled, we use the old norsavio-detector verification service
			 */
			else {
				LOG.debug("NorsaVio-DNN verification service is not enabled. Trying again with NorsaVio-Detector" );
				
				documentAppearanceScore = documentService.documentAppearance(rawData.getDetectedDocumentImage(),
						sideDocument, norsaVioDocumentType.toString(), fileSource, rawData.getResourcesPath());
				
				/**
				 * We get the default appearance score
				 */
				documentDefaultAppearanceScore = DEFAULT_APPEARANCE_SCORE;
			}
			
			// The ERROR check applies only to the DNN path. On the Detector path
			// resultVerificationDNN stays an empty object and is never read.
			if (dnnVerificationEnabled && resultVerificationDNN.getVerificationResultCode().equals("ERROR")) {
				// An unsupported document type is recognised only from the wording of the
				// service's error description (see documentNotSupportedByVerificationService).
				if (documentNotSupportedByVerificationService(resultVerificationDNN)) {
					LOG.debug(String.format("NorsaVio-DNN verification service did not recognize the %s document type", verificationRequestDNN.getDocumentType().toString()));
					/**
					 * We check if the norsavio-dnn verification process must be forced with the basic checks
					 */
					boolean forceVerificationProcessBasicChecks = Boolean.parseBoolean(getPropertyValueByLicense(licenseId, "force_verification_process_with_basic_checks"));
					if (forceVerificationProcessBasicChecks) {
						LOG.debug("NorsaVio-DNN verification process will be forced with the basic checks");
						// The same request is sent again with the UNKNOWN type, so the service can
						// apply its type-independent checks.
						verificationRequestDNN.setDocumentType(NorsaVioDocumentType.UNKNOWN);
						resultVerificationDNN = norsaVioDNN.verifyIDDocumentDNN(verificationRequestDNN);
						
						documentAppearanceScore = resultVerificationDNN.getVerificationScore();
						documentPhotocopyScore = resultVerificationDNN.getVerificationPhotocopyScore();
						documentFaceLaserMarkScore = resultVerificationDNN.getVerificationFaceLaserMarkScore();
						/**
						 * We get the default appearance score
						 */
						documentDefaultAppearanceScore = getDefaultAppearanceScore(licenseConfiguration, documentType, documentSide);
						
						/**
						 * We get the default photocopy score
						 */
						documentPhotocopyDefaultScore = Float.parseFloat(licenseConfiguration.getProperty("default_photocopy_appearance_score"));
				
						/**
						 * If the norsavio-dnn verification service fails again, we perform the old and weak appearance verification method
						 */
						if (resultVerificationDNN.getVerificationResultCode().equals("ERROR")) {
							LOG.debug("NorsaVio-DNN verification service finished with error again. Trying again with NorsaVio-Detector" );
							documentAppearanceScore = documentService.documentAppearance(
									rawData.getDetectedDocumentImage(), sideDocument, norsaVioDocumentType.toString(),
									fileSource, rawData.getResourcesPath());
							documentDefaultAppearanceScore = DEFAULT_APPEARANCE_SCORE;
						}	
					}
				} else {
					LOG.debug("NorsaVio-DNN verification service finished with error. Trying again with NorsaVio-Detector" );
					documentAppearanceScore = documentService.documentAppearance(
							rawData.getDetectedDocumentImage(), sideDocument, norsaVioDocumentType.toString(),
							fileSource, rawData.getResourcesPath());
					documentDefaultAppearanceScore = DEFAULT_APPEARANCE_SCORE;
				}
			}
			
			if (norsaVioDocumentSide == NorsaVioDocumentSide.FRONT) {
				
				document.setValidationFrontAppearanceScore(
						documentAppearanceScore, 
						documentDefaultAppearanceScore);
				
				threadHandlerService.setFrontAppearanceScore(document.getValidationFrontAppearanceScore());
				threadHandlerService.setValidationFrontAppearance(document.getValidationFrontAppearance());

				if (documentPhotocopyScore != -1) {
					document.setValidationFrontPhotocopyScore(documentPhotocopyScore, documentPhotocopyDefaultScore);
					threadHandlerService.setFrontPhotocopyScore(document.getValidationFrontPhotocopyScore());
					threadHandlerService.setValidationFrontNotPhotocopy(document.getValidationFrontNotPhotocopy());	
				}
				
				// The face laser-mark score is stored only for the FRONT side; on the back it is
				// ignored.
				if (documentFaceLaserMarkScore != -1) {
					document.setValidationFaceLaserMarkScore(documentFaceLaserMarkScore);
					threadHandlerService.setValidationFaceLaserMarkScore(documentFaceLaserMarkScore);	
				}

			} else if (norsaVioDocumentSide == NorsaVioDocumentSide.BACK) {
				
				document.setValidationBackAppearanceScore(
						documentAppearanceScore, 
						documentDefaultAppearanceScore);
				
				threadHandlerService.setBackAppearanceScore(document.getValidationBackAppearanceScore());
				threadHandlerService.setValidationBackAppearance(document.getValidationBackAppearance());

				if (documentPhotocopyScore != -1) {
					document.setValidationBackPhotocopyScore(documentPhotocopyScore, documentPhotocopyDefaultScore);
					threadHandlerService.setBackPhotocopyScore(document.getValidationBackPhotocopyScore());
					threadHandlerService.setValidationBackNotPhotocopy(document.getValidationBackNotPhotocopy());	
				}
			}
		} catch (Exception e) {
			LOG.error("Error checking document appearance [" + documentType + " - " + documentSide + "], path=" + rawData.getDetectedDocumentImage().getPath(), e);
		}
	}
	
	
	/**
	 * Check if the error result of the norsavio-dnn verification service is because the document type is not supported yet
	 * @param resultVerificationDNN
	 * @return
	 */
	private boolean documentNotSupportedByVerificationService(ResultVerificationDNN resultVerificationDNN) {
		// Both fragments must appear in the service's error description. Any other ERROR wording
		// falls back to the Detector instead.
		return resultVerificationDNN.getVerificationResultDescription().contains("Document type") &&
				resultVerificationDNN.getVerificationResultDescription().contains("is not one of");
	}

	/**
	 * If the IDDocumentMRZAsync is detected properly, this document may be used to perform the scan process of the document using their images:
	 * 		- Original image -> Detected document detection image
	 * 		- Detected document image -> Detected MRZ image
	 * @param rawData
	 * @param norsaVioImageBuilder
	 */
	private void exchangeIDDocumentMRZImagesToUseDetectedAsOriginal(IDDocumentRawData rawData, NorsaVioImageBuilder norsaVioImageBuilder) {
		if (rawData != null) {
			// The backup needs a target even when none was set; it is named after the BACK image
			// type.
			if (rawData.getBackupOriginalImage() == null) {
				rawData.setBackupOriginalImage(norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.BACK.toString() + "_backup"));
			}
			
			if (rawData.getOriginalImage() != null && rawData.getOriginalImage().exists() &&
					rawData.getDetectedDocumentImage() != null && rawData.getDetectedDocumentImage().exists()) {
				
				OpenCVImage openCVImageOriginal = openCVUtils.readImage(rawData.getOriginalImage());
				OpenCVImage openCVImageDetected = openCVUtils.readImage(rawData.getDetectedDocumentImage());
				
				// The order matters: the original is saved to the backup before the detected
				// content overwrites the original file. Swapping these two writes would lose the
				// input.
				openCVUtils.writeImage(rawData.getBackupOriginalImage(), openCVImageOriginal);
				openCVUtils.writeImage(rawData.getOriginalImage(), openCVImageDetected);
				
				rawData.getDetectedDocumentImage().release();
			}
		}
		
	}
	
	/**
	 * Fill document back.
	 *
	 * @param document
	 *            the document
	 * @param jsonDocument
	 *            the json document
	 * @param norsaVioImage
	 *            the back image
	 * @return the IDDocument
	 */
	private IDDocument fillDocumentBack(IDDocument document, String jsonDocument, NorsaVioImage norsaVioImage) {
		// A null or blank JSON string leaves the document unchanged, and so does a parse error,
		// which is only logged.
		if (jsonDocument != null && !StringUtils.isEmpty(jsonDocument.trim())) {
			JSONParser norsaVioJsonParser = new JSONParser();
			try {
				JSONObject norsaVioJSONObject = (JSONObject) norsaVioJsonParser.parse(jsonDocument);
				// Every branch casts the document to IDDocumentHelper wrapping the class that
				// matches its type. Another wrapper makes the cast throw ClassCastException.
				if ((norsaVioJSONObject != null) && !norsaVioJSONObject.isEmpty()) {

					// PER
					if (document.getDocumentType() == NorsaVioDocumentType.PERIDCardV1) {
						PERIDCardV1PDF417 pdf417 = new PERIDCardV1PDF417();
						pdf417.setPersonalNumber((String) norsaVioJSONObject.get("personalNumber"));
						pdf417.setName((String) norsaVioJSONObject.get("name"));
						pdf417.setFirstSurname((String) norsaVioJSONObject.get("firstSurname"));
						pdf417.setSecondSurname((String) norsaVioJSONObject.get("secondSurname"));
						((PERIDCardV1) ((IDDocumentHelper) document).getDocument()).setPdf417(pdf417);
					}
					// CHL
					else if (document.getDocumentType() == NorsaVioDocumentType.CHLIDCardE) {
						((CHLIDCardE) ((IDDocumentHelper) document).getDocument()).fillQrCode(
								(String) norsaVioJSONObject.get("personalNumber"),
								(String) norsaVioJSONObject.get("documentNumber"),
								(String) norsaVioJSONObject.get("mrz"));
					}
					// COL
					else if (document.getDocumentType() == NorsaVioDocumentType.COLIDCardV3) {
						COLIDCardV3PDF417 pdf417 = new COLIDCardV3PDF417();
						pdf417.setDocumentNumber((String) norsaVioJSONObject.get("documentNumber"));
						pdf417.setPersonalNumber((String) norsaVioJSONObject.get("personalNumber"));
						pdf417.setName((String) norsaVioJSONObject.get("name"));
						pdf417.setFirstSurname((String) norsaVioJSONObject.get("firstSurname"));
						pdf417.setSecondSurname((String) norsaVioJSONObject.get("secondSurname"));
						pdf417.setGender((String) norsaVioJSONObject.get("gender"));
						pdf417.setDateOfBirth((String) norsaVioJSONObject.get("dateOfBirth"));
						((COLIDCardV3) ((IDDocumentHelper) document).getDocument()).setPdf417(pdf417);
					}
					// SLV
					else if (document.getDocumentType() == NorsaVioDocumentType.SLVIDCardV1) {
						SLVIDCardPDF417 pdf417 = new SLVIDCardPDF417();
						pdf417.setDocumentNumber((String) norsaVioJSONObject.get("documentNumber"));
						pdf417.setName((String) norsaVioJSONObject.get("name"));
						pdf417.setSurname((String) norsaVioJSONObject.get("surname"));
						pdf417.setGender((String) norsaVioJSONObject.get("gender"));
						pdf417.setDateOfBirth((String) norsaVioJSONObject.get("dateOfBirth"));
						pdf417.setDateOfExpiry((String) norsaVioJSONObject.get("dateOfExpiry"));
						pdf417.setState((String) norsaVioJSONObject.get("state"));
						pdf417.setCity((String) norsaVioJSONObject.get("city"));
						pdf417.setZipCode((String) norsaVioJSONObject.get("zipCode"));
						pdf417.setNit((String) norsaVioJSONObject.get("nit"));
						((SLVIDCardV1) ((IDDocumentHelper) document).getDocument()).setPdf417(pdf417);
					}
					// NLD
					else if (document.getDocumentType() == NorsaVioDocumentType.NLDPassport) {
						// The NLD back is rebuilt entirely from the JSON. Only the place of birth
						// is carried over from the front, and the returned document replaces the
						// one passed in.
						NLDPassport nldPassport = (NLDPassport) NorsaVioDocumentFactory
								.getResultIDCard(document.getDocumentType())
								.getIDCardByJSONString(jsonDocument, document.getDocumentType(),
										NorsaVioDocumentSide.BACK);
						NLDPassport nldFront = (NLDPassport) ((IDDocumentHelper) document).getDocument();
						// set the place of birth from front document
						nldPassport.setPlaceOfBirth(nldFront.getPlaceOfBirth());
						IDDocumentHelper nldHelper = new IDDocumentHelper(nldPassport);
						nldHelper.setDocument(nldPassport);
						document = nldHelper;
					}
				}
			} catch (ParseException pe) {
				LOG.error("Error parsing JSON document." , pe);
			}
		}
		return document;
	}
	
	/**
	 * Gets the default appearance score associated with a document
	 * @param licenseConfiguration
	 * @param documentType
	 * @param documentSide
	 * @return
	 */
	private float getDefaultAppearanceScore(Properties licenseConfiguration, String documentType, String documentSide) {
		// A missing or unparseable default_appearance_score returns -1. The document type and side
		// are used only in the log message.
		float defaultAppearanceScore = -1;
		try {
			defaultAppearanceScore = Float.valueOf(licenseConfiguration.getProperty("default_appearance_score"));
		} catch (Exception e) {
			LOG.warn("Error getting default score of " + documentType + " (" + documentSide + " side)");
		}
		
		return defaultAppearanceScore;
	}

	/**
	 * Parsers the document side given when calling the scan process to the format of the norsavio-dnn api
	 * @param documentSide
	 * @return
	 */
	private List<String> getIncludeSidesFromDocumentSide(String documentSide) {
		List<String> includeSides = new ArrayList<String>();
		// Any value other than FRONT or BACK, matched case-insensitively, requests both sides. A
		// null side throws.
		if (documentSide.equalsIgnoreCase(NorsaVioDocumentSide.FRONT.toString())) {
			includeSides.add(NorsaVioDocumentSide.FRONT.toString());
		} else if (documentSide.equalsIgnoreCase(NorsaVioDocumentSide.BACK.toString())) {
			includeSides.add(NorsaVioDocumentSide.BACK.toString());
		} else {
			includeSides.add(NorsaVioDocumentSide.FRONT.toString());
			includeSides.add(NorsaVioDocumentSide.BACK.toString());
		}
				
		return includeSides;
	}

	/**
	 * This method got the parent path of a NorsaVioImage
	 * @param norsaVioImage
	 * @return the parent path
	 */
	private String getParentPath(NorsaVioImage norsaVioImage) {
		String parentPath = null;
		// Returns null for a null image, an empty path, or a file that does not exist.
		if (norsaVioImage != null && !StringUtils.isEmpty(norsaVioImage.getPath())) {
			File file = new File(norsaVioImage.getPath());
			if (file.exists()) {
				parentPath = file.getParent();
			}
		}
		
		return parentPath;
	}
	
	private boolean imageWasCorrectlyIndicated(String documentType, String documentSide, IDDocumentRawData rawData) {
		
		LOG.info("Checking if input image is a correct " + documentSide + " side image...");
		
		NorsaVioImage norsaVioImage = (rawData.getDetectedDocumentImage() != null && rawData.getDetectedDocumentImage().exists()) ? 
				rawData.getDetectedDocumentImage() : 
			rawData.getOriginalImage();
		
		boolean indicatedOK = false;
		
		/*
		 * If DNN classification is enabled, we use it to indicate if it is correctly indicated
		 */
		if (rawData.isNorsaVioDNNClassificationEnabled()) {
			String detectedDocumentSide = idCardScanService.classifyOnlyDocumentSideDNN(documentType, rawData);
			
			if (detectedDocumentSide != null) {
				indicatedOK = documentSide.equals(detectedDocumentSide);
				if (indicatedOK) {
					LOG.debug("Input image is a correct " + documentSide.toUpperCase() + " image!");
				} else {
					LOG.debug("Input image was indicated as " + documentSide.toUpperCase() + " image, buy actually it is a " + detectedDocumentSide.toUpperCase() + " image");
				}
			} else {
				LOG.warn("Input image could not be classified with enough confidence by DNN. Rotating that image to check a posible bad orientation");
				
				idCardDetectorService.rotateImage(norsaVioImage, 180);
				detectedDocumentSide = idCardScanService.classifyOnlyDocumentSideDNN(documentType, rawData);			
				
				// The second 180 degree rotation puts the file back as it was before the retry.
				// Without it the image would stay upside down for every later step, whatever the
				// classification result.
				idCardDetectorService.rotateImage(norsaVioImage, 180);
				
				if (detectedDocumentSide != null) {
					indicatedOK = documentSide.equals(detectedDocumentSide);
					if (indicatedOK) {
						LOG.debug("Input image is a correct " + documentSide.toUpperCase() + " image! (with the 180\u00ba rotation applied)");
					} else {
						LOG.debug("Input image was indicated as " + documentSide.toUpperCase() + " image, buy actually it is a " + detectedDocumentSide.toUpperCase() + " image (with the 180\u00ba rotation applied)");
					}
				} else {
					LOG.warn("Input image could not be classified with enough confidence by DNN even with the corrected bad orientation. Trying with NorsaVio-Detector");
					indicatedOK = imageWasCorrectlyIndicatedDetector(documentType, documentSide, norsaVioImage, rawData.getFileSource(), rawData.getResourcesPath());
				}
			}
			
		} else {
			/**
			 * If DNN classification is not enabled we use NorsaVioDetector
			 * or we consider it as indicated correctly (just to not make any changes)
			 * 
			 */
			LOG.warn("Skipping classification with DNN");
			indicatedOK = imageWasCorrectlyIndicatedDetector(documentType, documentSide, norsaVioImage, rawData.getFileSource(), rawData.getResourcesPath());
		}
		
		return indicatedOK;
	}
	
	private boolean imageWasCorrectlyIndicatedDetector(String documentType, String documentSide, NorsaVioImage norsaVioImage, 
			int fileSource, String resourcesPath) {
		String detectedDocumentSide;
		LOG.info("Starting with NorsaVio-Detector");
		detectedDocumentSide = idCardDetectorService.checkDocumentSide(documentType, documentSide, norsaVioImage, fileSource, resourcesPath);
		if (detectedDocumentSide != null) {
			if (documentSide.equals(detectedDocumentSide)) {
				LOG.info("NorsaVio-Detector: Input image is a correct " + documentSide.toUpperCase() + " image!");
				return true;
			} else {
				LOG.info("NorsaVio-Detector: Input image was indicated as " + documentSide.toUpperCase() + " image, but actually it is a " + detectedDocumentSide.toUpperCase() + " image");
				return false;
			}
		} else {
			LOG.warn("Input image could not be classified with NorsaVio-Detector, so we don't know if it was correctly indicated");
			// When the detector cannot tell the side, the image counts as correctly indicated.
			// This keeps an undecided classification from ever triggering a front/back swap.
			return true;
		}
	}
	
	/**
	 * Checks if a document needs its back to perform the front scan operation
	 * @param documentType
	 * @return
	 */
	private boolean isBackSideNeededForFrontSideScan(String documentType) {
		// Front scans of these types receive the already scanned back document. That is why
		// scanDocument scans the back first.
		return documentType.equals(NorsaVioDocumentType.MEXIDCard.toString()) 
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardC.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardD.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardE.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardF.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardLite.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardCLite.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardDEFLite.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardGH.toString());
	}

	/**
	 * Check if the document type is a generic one that should be classified
	 *
	 * @param documentType
	 *            the document type
	 * @return true, if is generic document type
	 */
	private boolean isGenericDocumentType(String documentType) {
		// After DNN classification, a result still in this list is classified again with
		// NorsaVio-Detector.
		return documentType.equals(NorsaVioDocumentType.ESP.toString())
				|| documentType.equals(NorsaVioDocumentType.ESPIDCard.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCard.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCardLite.toString())
				|| documentType.equals(NorsaVioDocumentType.NIE.toString())
				// PER
				|| documentType.equals(NorsaVioDocumentType.PERIDCard.toString())
				// CHL
				|| documentType.equals(NorsaVioDocumentType.CHLIDCard.toString())
				// COL
				|| documentType.equals(NorsaVioDocumentType.COLIDCard.toString())
				// SLV
				|| documentType.equals(NorsaVioDocumentType.SLVIDCard.toString())
				// CRI
				|| documentType.equals(NorsaVioDocumentType.CRIIDCard.toString())
				// DEU ID CARD
				|| documentType.equals(NorsaVioDocumentType.DEUIDCard.toString())
				// PAN templates
				|| documentType.equals(NorsaVioDocumentType.PANIDCard.toString())
				|| documentType.equals(NorsaVioDocumentType.GTM.toString())
                || documentType.equals(NorsaVioDocumentType.PAN.toString())
                || documentType.equals(NorsaVioDocumentType.DEU.toString())
                // SLV
                || documentType.equals(NorsaVioDocumentType.SLV.toString())
                ;
	}

	/**
	 * Check if the document type is a generic one that should be classified
	 * with NorsaVio-DNN
	 * 
	 * @param documentType
	 *            the document type
	 * @return true, if is generic document type
	 */
	private boolean isGenericDocumentTypeDNN(String documentType) {
		// Only these types are sent to DNN classification, both in scanDocument and in
		// classifyDocumentProcess.
		return documentType.equals(NorsaVioDocumentType.ESP.toString())
				|| documentType.equals(NorsaVioDocumentType.PRT.toString())
				|| documentType.equals(NorsaVioDocumentType.ESPIDCard.toString())
				|| documentType.equals(NorsaVioDocumentType.NIE.toString())
				// TD1 ID CARD
				|| documentType.equals(NorsaVioDocumentType.TD1IDCard.toString())
				|| documentType.equals(NorsaVioDocumentType.MEXIDCard.toString())
				// Drivings licenses
				|| documentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString())
				// CRI
				|| documentType.equals(NorsaVioDocumentType.CRIIDCard.toString())
				// DEU ID CARD
				|| documentType.equals(NorsaVioDocumentType.DEUIDCard.toString())
				// SLV ID CARD
				|| documentType.equals(NorsaVioDocumentType.SLVIDCard.toString())
				// COL ID CARD
				|| documentType.equals(NorsaVioDocumentType.COLIDCard.toString())
				// CHL ID CARD
				|| documentType.equals(NorsaVioDocumentType.CHLIDCard.toString())
				// PER ID CARD
				|| documentType.equals(NorsaVioDocumentType.PERIDCard.toString())
				// PAN templates
				|| documentType.equals(NorsaVioDocumentType.PANIDCard.toString())
				// SLV driving licenses
                || documentType.equals(NorsaVioDocumentType.SLVDrivingLicense.toString()) 
				|| documentType.equals(NorsaVioDocumentType.SLV.toString())
                // GTM
                || documentType.equals(NorsaVioDocumentType.GTM.toString())
                || documentType.equals(NorsaVioDocumentType.PAN.toString())
                || documentType.equals(NorsaVioDocumentType.DEU.toString())
                // DEU
                || documentType.equals(NorsaVioDocumentType.DEUResidencePermit.toString())
                // ESP
                || documentType.equals(NorsaVioDocumentType.ESPResidencePermit.toString())
		;
	}
	
	/**
	 * Checks if the scan of the back is successful (it has a valid MRZ)
	 * @param documentBack
	 * @return
	 */
	private boolean isSuccessfulMRZScanResult(IDDocument documentBack) {
		
		// Null, an empty MRZ, or any state other than VALID all count as failure.
		return documentBack != null && 
				!StringUtils.isEmpty(documentBack.getMrz()) &&
				documentBack.getValidationMRZ() == NorsaVioValidationState.VALID;
	}

	/**
	 * Launchs the appearance verification thread of the back side.
	 *
	 * @param documentType
	 *            the document type
	 * @param fileSource
	 *            the file source
	 * @param rawDataBack
	 *            the raw data back
	 * @param licenseConfiguration
	 *            the license configuration
	 * @param threadHandlerService
	 *            the thread handler service
	 */
	private void launchBackAppearanceThread(String documentType, final int fileSource,
			final IDDocumentRawData rawDataBack, final Properties licenseConfiguration, 
			final ThreadHandlerService threadHandlerService, final String scanId) {
		// Declare the thread
		Thread thread = new Thread(new Runnable() {
			// Implements run method
			@Override
			public void run() {

				// Each thread fills a throwaway IDDocument. Results reach the scan only through
				// threadHandlerService, which synchronizeAppearanceThreads later merges into the
				// real documents. rawDataBack is shared with scanBack, which runs at the same
				// time.
				IDDocument document = new IDDocument();
				NorsaVioDocumentType norsaVioDocumentType = NorsaVioDocumentType.getNorsaVioDocumentType(documentType);
				documentAppearance(document, norsaVioDocumentType, NorsaVioDocumentSide.BACK,
						1, fileSource, rawDataBack, licenseConfiguration, threadHandlerService, scanId);
			}
		});

		// Sets the back thread id on threadHandlerService
		threadHandlerService.setBackAppearanceThreadID(thread.getName());
		// Starts thread
		thread.start();
	}

	/**
	 * Launchs the appearance verification thread of the front side.
	 *
	 * @param documentType
	 *            the document type
	 * @param fileSource
	 *            the file source
	 * @param rawDataFront
	 *            the raw data front
	 * @param licenseConfiguration
	 *            the license configuration
	 * @param threadHandlerService
	 *            the thread handler service
	 */
	private void launchFrontAppearanceThread(String documentType, final int fileSource,
			final IDDocumentRawData rawDataFront, final Properties licenseConfiguration, final ThreadHandlerService threadHandlerService,
			final String scanId) {
		// Declare the thread
		Thread thread = new Thread(new Runnable() {
			// Implements run method
			@Override
			public void run() {

				IDDocument document = new IDDocument();
				NorsaVioDocumentType norsaVioDocumentType = NorsaVioDocumentType.getNorsaVioDocumentType(documentType);
				documentAppearance(document, norsaVioDocumentType, NorsaVioDocumentSide.FRONT,
						0, fileSource, rawDataFront, licenseConfiguration, threadHandlerService, scanId);
			}
		});

		// Sets the front thread id on threadHandlerService
		threadHandlerService.setFrontAppearanceThreadID(thread.getName());
		// Starts thread
		thread.start();
	}

	/**
	 * Do the same detection improvement of passports as the mobile SDK do, but
	 * only if the scan process is done from file.
	 *
	 * @param fileSource
	 *            the file source
	 * @param documentType
	 *            the document type
	 * @param scanProcess
	 *            the scan process
	 * @return true, if successful
	 */
	private boolean mobileSDKWithPassportDetectorImprovement(int fileSource, String documentType,
			ScanProcess scanProcess) {
		// Returns true only for passports. Other document types are never treated as improved
		// captures.
		final String deviceModelDelimiter = "_";
		final String modelVersionDelimiter = "sdk";
		final String modelTypeTestPageVersion = "TestPage";
		final String modelTypeIPhoneVersion = "iOS";
		final String modelTypeAndroidVersion = "Android";

		// Check if is NorsaVio document (Passport)
		boolean isNorsaVioDocument = PassportUtilCommons.checkDocumentIsPassport(documentType);

		// If is NorsaVioDocument (Passport) and comes from camera source
		// check if is Mobile SDK version
		if (fileSource == 0 && isNorsaVioDocument) {
			String deviceModel = "";

			if (scanProcess != null) {
				deviceModel = scanProcess.getClientVersion();
			}

			if (deviceModel != null && deviceModel.length() > 0 && deviceModel.contains(modelVersionDelimiter)
					&& deviceModel.contains(deviceModelDelimiter)) {
				// The SDK version is the text between "sdk" (3 characters, hence the +3) and the
				// first "_". For example "sdk2.3.2_iOS" gives indexes 0+3 and 8, so the version is
				// "2.3.2".
				String sdkVersion = deviceModel.substring(deviceModel.indexOf(modelVersionDelimiter) + 3,
						deviceModel.indexOf(deviceModelDelimiter));

				// Camera captures of passports count as improved only from these client versions:
				// iOS 2.3.2, Android 2.2, test page 2.1. Any client version containing "JUnit"
				// passes without a version check.
				if (deviceModel.contains(modelTypeIPhoneVersion) && versionCompare(sdkVersion, "2.3.2") >= 0
						|| deviceModel.contains(modelTypeAndroidVersion) && versionCompare(sdkVersion, "2.2") >= 0
						|| deviceModel.contains(modelTypeTestPageVersion) && versionCompare(sdkVersion, "2.1") >= 0
						|| deviceModel.contains("JUnit")) {
					return true;
				}
			}
			// If is from file and document is a passport
		} else if (fileSource != 0 && isNorsaVioDocument) {
			// Passports loaded from file (any non-zero source) always take the improved path,
			// whatever the client version.
			return true;
		}
		return false;
	}

	/**
	 * Perform processing the images to scan the document when a
	 * DocumentNotDetectedWithSideInformationException is thrown.
	 *
	 * @param scanProcessService
	 *            the scan process service
	 * @param imageBack
	 *            the image back
	 * @param imageFront
	 *            the image front
	 * @param scanProcess
	 *            the scan process object
	 * @param otherSideDocument
	 *            the other side document
	 * @param jsonDocument
	 *            the json document
	 * @param isDocumentCropped
	 *            is document cropped
	 * @param fileSource
	 *            the file source (1=file, 0=camera)
	 * @param documentType
	 *            the document type
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param resourcesPath
	 *            the resources path
	 * @param licenseConfiguration
	 *            the license licenseConfiguration
	 * @return the scan result
	 */
	private ScanResult performScanDocumentAfterDocumentNotDetectedException(ScanProcessService scanProcessService,
			NorsaVioImage imageBack, NorsaVioImage imageFront, ScanProcess scanProcess, IDDocument otherSideDocument,
			String jsonDocument, boolean isDocumentCropped, int fileSource, String documentType,
			NorsaVioImageBuilder norsaVioImageBuilder, String resourcesPath, Properties licenseConfiguration,
			boolean checkSwap, boolean checkBadOrientation, boolean passportImprovementVersion,
			int failedDetectionSide, IDDocumentRawData rawData, boolean deleteUselessFiles) {

		ScanResult scanResult = new ScanResult();
		boolean errorInImages = false;
		IDDocumentRawData rawDataToRestore = rawData;

		/**
		 * If front side was not detected, it is rectified and the back side
		 * is detected; if detected, scan process will be performed without
		 * detection
		 */

		if (failedDetectionSide == NorsaVioDocumentSide.FRONT.toInteger()) {
			// When the front was not found, the front is rectified and the back is detected again.
			// The scan is then repeated as if already cropped. A non-zero rectification result
			// means failure.
			LOG.info("Rectifying FRONT image with NorsaVio-Detector...");
			// If returned value is not 0 rectification has failed
			if (idCardDetectorService.rectifyImage(imageFront, NorsaVioDocumentType.valueOf(documentType),
					NorsaVioDocumentSide.FRONT, fileSource, resourcesPath) == 0) {
				LOG.info("Front image was rectified correctly! Detecting back image...");

				try {
					IDDocumentRawData newRawDataBack = detectDocumentFromImage(imageBack, isDocumentCropped,
							norsaVioImageBuilder, passportImprovementVersion,
							NorsaVioDocumentSide.BACK.toInteger(), documentType, fileSource, true, resourcesPath,
							licenseConfiguration,
							true);
					
					if (newRawDataBack != null) {
						/**
						 * If ok back detection, we call scan process without
						 * detection
						 */
						LOG.info(
								"Back image was detected correctly! Doing scan process without detection process...");
						if (newRawDataBack.getDetectedDocumentImage() != null) {
							scanResult = scanDocument(scanProcessService, newRawDataBack.getDetectedDocumentImage(), imageFront, scanProcess,
									otherSideDocument, jsonDocument, true /* isDocumentCropped */,
									fileSource, documentType, norsaVioImageBuilder, resourcesPath,
									licenseConfiguration, checkSwap, checkBadOrientation, deleteUselessFiles);
						} else {
							scanResult = scanDocument(scanProcessService, newRawDataBack.getOriginalImage(), imageFront, scanProcess,
									otherSideDocument, jsonDocument, true /* isDocumentCropped */,
									fileSource, documentType, norsaVioImageBuilder, resourcesPath,
									licenseConfiguration, checkSwap, checkBadOrientation, deleteUselessFiles);
						}
					} else {
						/**
						 * If there is no back image, return error message
						 */
						rawDataToRestore = null;
						// With no back raw data there is nothing to restore, so the backup step
						// below is skipped.
						errorInImages = true;
					}
				} catch (WrongImageException e) {
					LOG.error("Document image file is wrong, path = " + e.getImage().getValue());
					String resultMsg = composeResultMessage(-2);
					scanResult.setSuccess(false);
					scanResult.setErrorReason(resultMsg);
				} catch (DocumentNotDetectedWithSideInformationException e1) {
					LOG.warn("Back image was not detected correctly, rectifying...");

					if (idCardDetectorService.rectifyImage(imageBack, NorsaVioDocumentType.valueOf(documentType),
							NorsaVioDocumentSide.BACK, fileSource, resourcesPath) == 0) {
						LOG.info(
								"Back image was rectified correctly! Doing scan process without detection process...");
						scanResult = scanDocument(scanProcessService, imageBack, imageFront, scanProcess, otherSideDocument,
								jsonDocument, true /* isDocumentCropped */, fileSource, documentType, norsaVioImageBuilder,
								resourcesPath, licenseConfiguration, checkSwap, checkBadOrientation,
								deleteUselessFiles);

					} else {
						/**
						 * If back rectification fails, return error message
						 */
						errorInImages = true;
					}
				}
			} else {
				errorInImages = true;
			}
		}
		/**
		 * If back side was not detected, it is rectified and, if successful,
		 * scan process will be performed without detection
		 */
		else if (failedDetectionSide == NorsaVioDocumentSide.BACK.toInteger()) {
			LOG.info("Rectifying BACK image with NorsaVio-Detector...");
			if (idCardDetectorService.rectifyImage(
					imageBack, 
					NorsaVioDocumentType.valueOf(documentType), 
					NorsaVioDocumentSide.BACK,
					fileSource, 
					resourcesPath) == 0) {
				LOG.info(
						"Back image was rectified correctly! Doing scan process wihtout detection process...");
				// When no raw data is given, the scan is repeated with the original front image.
				if (rawData != null) {
					if ( rawData.getDetectedDocumentImage() != null) {
						scanResult = scanDocument(scanProcessService, imageBack, rawData.getDetectedDocumentImage(), scanProcess,
								otherSideDocument, jsonDocument, true /* isDocumentCropped */,
								fileSource, documentType, norsaVioImageBuilder, resourcesPath, licenseConfiguration,
								checkSwap, checkBadOrientation, deleteUselessFiles);
					} else {
						scanResult = scanDocument(scanProcessService, imageBack, rawData.getOriginalImage(), scanProcess,
								otherSideDocument, jsonDocument, true /* isDocumentCropped */,
								fileSource, documentType, norsaVioImageBuilder, resourcesPath, licenseConfiguration,
								checkSwap, checkBadOrientation, deleteUselessFiles);
					}
				} else {
					scanResult = scanDocument(scanProcessService, imageBack, imageFront, scanProcess,
							otherSideDocument, jsonDocument, true /* isDocumentCropped */, fileSource,
							documentType, norsaVioImageBuilder, resourcesPath, licenseConfiguration,
							checkSwap, checkBadOrientation, deleteUselessFiles);
				}
			} else {
				errorInImages = true;
			}
		}

		// Something went wrong rectifying images
		if (errorInImages) {
			LOG.warn("Something went wrong trying to rectify input images!");
			// Set error message due to rectification process failing
			String resultMsg = composeResultMessage(-1);
			scanResult.setSuccess(false);
			scanResult.setErrorReason(resultMsg);
			// A null raw data makes this a no-op.
			substituteOriginalImagesWithBackupImages(rawDataToRestore);
		}

		return scanResult;
	}

	/**
	 * Perform processing the images to scan the document when a
	 * DocumentNotValidException is thrown.
	 * 
	 * @param rawDataBack
	 *            the raw data back
	 * @param rawDataFront
	 *            the raw data front
	 * @param documentType
	 *            the document type
	 * @param scanProcessService
	 *            the scan process service
	 * @param scanProcess
	 *            the scan process object
	 * @param otherSideDocument
	 *            the other side document
	 * @param jsonDocument
	 *            the json document
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param licenseConfiguration
	 *            the license licenseConfiguration
	 * @return the scan result
	 */
	private ScanResult performScanDocumentAfterDocumentNotValidException(IDDocumentRawData rawDataBack,
			IDDocumentRawData rawDataFront, NorsaVioDocumentType documentType,
			ScanProcessService scanProcessService, ScanProcess scanProcess, IDDocument otherSideDocument,
			String jsonDocument, NorsaVioImageBuilder norsaVioImageBuilder, Properties licenseConfiguration,
			boolean checkSwap, boolean checkBadOrientation, boolean deleteUselessFiles) {

		ScanResult scanResult = new ScanResult();
		// This starts as true, so when either raw data is null no rectification is tried and the
		// -9 "not classified" result is returned.
		boolean errorInImages = true;

		if (rawDataBack != null && rawDataFront != null) {
			LOG.info("Checking back image orientation...");

			NorsaVioImage imageBack = null;
			NorsaVioImage imageFront = null;

			if (rawDataBack.getDetectedDocumentImage() != null) {
				imageBack = rawDataBack.getDetectedDocumentImage();
			} else if (rawDataBack.getOriginalImage() != null) {
				imageBack = rawDataBack.getOriginalImage();
			}

			if (imageBack != null) {
				// The back is rectified first. The front is tried only after the back succeeds,
				// and the scan is repeated only when both succeed, now treated as already cropped.
				int rectificationResult = idCardDetectorService.rectifyImage(
						imageBack, documentType, NorsaVioDocumentSide.BACK,
						rawDataBack.getFileSource(), rawDataBack.getResourcesPath());

				if (rectificationResult == 0) {
					LOG.info("Input back image was rectified! Checking front image orientation...");

					if (rawDataFront.getDetectedDocumentImage() != null) {
						imageFront = rawDataFront.getDetectedDocumentImage();
					} else if (rawDataFront.getOriginalImage() != null) {
						imageFront = rawDataFront.getOriginalImage();
					}

					if (imageFront != null) {
						rectificationResult = idCardDetectorService.rectifyImage(
								imageFront, documentType, NorsaVioDocumentSide.FRONT,
								rawDataFront.getFileSource(), rawDataFront.getResourcesPath());

						if (rectificationResult == 0) {
							LOG.info("Input front image was rectified! Peforming scan process without detection process...");

							scanResult = scanDocument(scanProcessService, imageBack, imageFront, scanProcess,
									otherSideDocument, jsonDocument, true,
									rawDataBack.getFileSource(), documentType.toString(), norsaVioImageBuilder,
									rawDataBack.getResourcesPath(), licenseConfiguration, checkSwap, checkBadOrientation, deleteUselessFiles);

							errorInImages = false;
						} else {
							errorInImages = true;
							LOG.warn("Input front image could not be rectified");
						}
					} else {
						errorInImages = true;
						LOG.warn("It does not exist any front image to rectify");
					}
				} else {
					errorInImages = true;
					LOG.warn("Input back image could not be rectified");
				}
			} else {
				errorInImages = true;
				LOG.warn("It does not exist any back image to rectify");
			}
		}

		if (errorInImages) {
			// Set error message due to rectification process failing
			String resultMsg = composeResultMessage(-9);
			scanResult.setSuccess(false);
			scanResult.setErrorReason(resultMsg);
			substituteOriginalImagesWithBackupImages(rawDataBack);
			substituteOriginalImagesWithBackupImages(rawDataFront);
		}

		return scanResult;
	}
	
	private IDDocumentRawData prepareIDDocumentRawDataForIDDocumentMRZAsyncScan(NorsaVioImage imageBack, ScanProcess scanProcess,
			NorsaVioImageBuilder norsaVioImageBuilder, String resourcesPath) {
		LOG.trace("Preparing IDDocumentRawData object with the needed properties for the IDDocumentMRZAsync scan process");
		IDDocumentRawData rawData = new IDDocumentRawData();
		// getPropertyValueByLicense returns "" in this class, so DNN OCR is off unless a subclass
		// supplies a value.
		String calamariOCRPropertyValue = getPropertyValueByLicense(scanProcess.getLicenseId(), "dnn_ocr_service");
		rawData.setCalamariOCREnabled(StringUtils.isEmpty(calamariOCRPropertyValue) ? false : Boolean.parseBoolean(calamariOCRPropertyValue));
		
		rawData.setOriginalImage(imageBack);
		// The enum is concatenated as a string, so the detected image is named BACK_detected.
		rawData.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage(NorsaVioDocumentSide.BACK + "_detected"));
		rawData.setResourcesPath(resourcesPath);
		rawData.setLicenseId(scanProcess.getLicenseId());
		
		checkAndDeleteUselessFiles(rawData);
		LOG.trace("Preparing IDDocumentRawData object with the needed properties for the IDDocumentMRZAsync scan process");
		return rawData;
	}
	
	private ScanResult prepareScanResultFromScanProcess(ScanProcess scanProcess, IDDocument otherSideDocument, String samplesPath, 
			NorsaVioDocumentType documentType, NorsaVioDocumentSide documentSide, IDDocument detectedDocument) {
		
		ScanResult scanResult = new ScanResult();
		
		// A null document is reported as ERROR_DOCUMENT_NOT_DETECTED, whatever the reason it is
		// missing.
		if (detectedDocument == null) {
			scanResult.setSuccess(false);
			scanResult.setErrorReason("ERROR_DOCUMENT_NOT_DETECTED");
		} else {
			ResultIDCard resultScanDocument = idCardScanService.getScanResult(detectedDocument, otherSideDocument,
					scanProcess, documentType.toString(), documentSide, samplesPath);
			scanResult.setSuccess(true);
			scanResult.setResultIDCard(resultScanDocument);
		}
		
		return scanResult;
		
	}
	
	/**
	 * Restores the original image from its backup copy
	 * @param rawDataBack
	 */
	private void restoreOriginalImage(IDDocumentRawData rawDataBack) {
		
		// Nothing is restored without an existing backup file. The backup is then copied over the
		// original path.
		if (rawDataBack.getBackupOriginalImage() != null  && rawDataBack.getBackupOriginalImage().exists()) {
			OpenCVImage openCVImage = openCVUtils.readImage(rawDataBack.getBackupOriginalImage());
			openCVUtils.writeImage(rawDataBack.getOriginalImage(), openCVImage);
			
			rawDataBack.getBackupOriginalImage().release();
			if (rawDataBack.getDetectedDocumentImage() != null && rawDataBack.getDetectedDocumentImage().exists()) {
				rawDataBack.getDetectedDocumentImage().release();
			}
			checkAndDeleteUselessFiles(rawDataBack);
		}
	}

	/**
	 * Gets the back IDDocument.
	 *
	 * @param documentType
	 *            the document type
	 * @param jsonDocument
	 *            the json document
	 * @param fileSource
	 *            the file source
	 * @param rawData
	 *            the raw data
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @return the back document
	 */
	private IDDocument scanBack(String documentType, String jsonDocument, int fileSource, IDDocumentRawData rawData,
			NorsaVioImageBuilder norsaVioImageBuilder, Properties licenseConfiguration) {
		NorsaVioDocumentSide documentSide = NorsaVioDocumentSide.BACK;
		// On any exception an empty IDDocument is returned, not null. The caller's null check
		// therefore still treats a failed back scan as a result.
		IDDocument document = new IDDocument();
		try {
			rawData.setFileSource(fileSource);
			NorsaVioDocumentType norsaVioDocumentType = NorsaVioDocumentType.getNorsaVioDocumentType(documentType);
			// The result must be taken from fillDocumentBack's return value, because for
			// NLDPassport it is a new object.
			document = documentService.scanIDDocument(rawData, norsaVioDocumentType, documentSide, norsaVioImageBuilder, jsonDocument);
			// fills document with JSON string data
			document = fillDocumentBack(document, jsonDocument, rawData.getOriginalImage());
		} catch (Exception e) {
			LOG.error("Error scaning back side of " + documentType + " document, path="
					+ rawData.getDetectedDocumentImage().getPath(), e);
		}
		return document;
	}
	
	
	/**
	 * Scans back of an IDDocument MRZ and find the data in that image
	 * @param documentType
	 * @param jsonDocument
	 * @param fileSource
	 * @param rawData
	 * @param norsaVioImageBuilder
	 * @return IDDocument with the data found in the back image (the MRZ)
	 */
	private IDDocument scanBackIDDocumentMRZ(NorsaVioDocumentType documentType, String jsonDocument, int fileSource, IDDocumentRawData rawData,
			NorsaVioImageBuilder norsaVioImageBuilder) {
		IDDocument document = documentService.scanIDDocument(rawData, documentType, NorsaVioDocumentSide.BACK, norsaVioImageBuilder, null);
		document = fillDocumentBack(document, jsonDocument, rawData.getOriginalImage());
		return document;
	}

	/**
	 * Gets the front IDDocument.
	 *
	 * @param documentType
	 *            the document type
	 * @param fileSource
	 *            the file source
	 * @param backDocument
	 *            the back document
	 * @param rawData
	 *            the raw data
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @return the front document
	 */
	private IDDocument scanFront(String documentType, int fileSource, IDDocument backDocument, IDDocumentRawData rawData,
			NorsaVioImageBuilder norsaVioImageBuilder, Properties licenseConfiguration) {
		NorsaVioDocumentSide documentSide = NorsaVioDocumentSide.FRONT;
		IDDocument document = new IDDocument();

		try {
			NorsaVioDocumentType norsaVioDocumentType = NorsaVioDocumentType
					.getNorsaVioDocumentType(documentType);

			rawData.setFileSource(fileSource);

			// MEXICAN ID CARDS
			if (isBackSideNeededForFrontSideScan(documentType)) {
				MEXIDRawData mexIDRawData = new MEXIDRawData(backDocument, rawData);
				document = documentService.scanIDDocument(mexIDRawData, norsaVioDocumentType, documentSide,
						norsaVioImageBuilder, null);
			} 			
			// ALL DOCUMENTS WITHOUT BACK
			else {
				document = documentService.scanIDDocument(rawData, norsaVioDocumentType, documentSide,
						norsaVioImageBuilder, null);
			}

		} catch (Exception e) {
			LOG.error("Error scaning " + documentSide.toString() + " side of " + documentType
					+ " document, path=" + rawData.getDetectedDocumentImage().getPath(), e);
		}

		return document;
	}
	
	/**
	 * Calls the scan process for an IDDocumentMRZAsync document trying to previously detect it with NorsaVio DNN
	 * @param scanProcess
	 * @param jsonDocument
	 * @param fileSource
	 * @param norsaVioImageBuilder
	 * @param documentType
	 * @param rawDataBack
	 * @return scanned document, or null if the document was not detected
	 */
	private IDDocument scanIDDocumentMRZAsyncWithDocumentDetection(ScanProcess scanProcess, String jsonDocument,
			int fileSource, NorsaVioImageBuilder norsaVioImageBuilder, NorsaVioDocumentType documentType,
			IDDocumentRawData rawDataBack) {
		
		LOG.debug("Scanning IDDocumentMRZAsync document, a previous document detection will be performed to try improving the scan process");
		
		IDDocument detectedDocument = null;	
		
		performDetectionDNNFromImage(scanProcess.getScanId(), scanProcess.getLicenseId(), rawDataBack.getOriginalImage(), rawDataBack.getDetectedDocumentImage());
		
		// performDetectionDNNFromImage does nothing in this class, so this branch runs only if a
		// subclass writes the detected file, or one already exists at that path. Otherwise null is
		// returned.
		if (rawDataBack.getDetectedDocumentImage().exists()) {
			LOG.debug("Document was detected successfully! The scan process images will be exchanged to use the detected image");
			/**
			 * Change the way NorsaVioImage instances of the IDDocumentRawData object are used to perform the scan process
			 */
			exchangeIDDocumentMRZImagesToUseDetectedAsOriginal(rawDataBack, norsaVioImageBuilder);
			
			/**
			 * Scan process
			 */
			detectedDocument = scanIDDocumentMRZAsyncWithMRZDetection(rawDataBack.getOriginalImage(), scanProcess, jsonDocument, 
					fileSource, norsaVioImageBuilder, documentType, rawDataBack);
		}
		return detectedDocument;
	}
	
	
	/**
	 * Calls the scan process for an IDDocumentMRZAsync document trying to perform the MRZ detection with NorsaVio DNN
	 * @param norsaVioImageBack
	 * @param scanProcess
	 * @param jsonDocument
	 * @param fileSource
	 * @param norsaVioImageBuilder
	 * @param documentType
	 * @param rawDataBack
	 * @return scanned document
	 */
	private IDDocument scanIDDocumentMRZAsyncWithMRZDetection(NorsaVioImage norsaVioImageBack, 
			ScanProcess scanProcess, String jsonDocument, int fileSource, NorsaVioImageBuilder norsaVioImageBuilder,
			NorsaVioDocumentType documentType, IDDocumentRawData rawDataBack) {
		
		LOG.debug("MRZ detection with DNN flag is enabled, performing call to the service");
		
		// The MRZ detection hook is empty in this class, so unless a subclass overrides it the
		// detected file is usually absent and the copy below is used.
		performMRZDetectionDNNFromImage(norsaVioImageBack, rawDataBack.getDetectedDocumentImage(), scanProcess);	
		if (rawDataBack.getDetectedDocumentImage().exists()) {
			LOG.debug("DNN detection service returned a valid image with a detected MRZ");
		} else {
			LOG.debug("DNN detection service did not return a valid image with a detected MRZ, the original image is going to be used as detected image to perform the scan process");
			// The original is written to the detected path so that the scan always finds an image
			// there.
			OpenCVImage openCVImage = openCVUtils.readImage(norsaVioImageBack);
			openCVUtils.writeImage(rawDataBack.getDetectedDocumentImage(), openCVImage);
		}
			
		return scanBackIDDocumentMRZ(documentType, jsonDocument, fileSource, rawDataBack, norsaVioImageBuilder);
	}
	
	/**
	 * Gets the detected and resized document DNN image from the original image
	 * @param scanId
	 * @param licenseId
	 * @param originalImage
	 * @param detectedNorsaVioImage
	 */
	protected void performDetectionDNNFromImage(String scanId, String licenseId, NorsaVioImage originalImage, NorsaVioImage detectedNorsaVioImage) {
	}
	
	/**
	 * Gets the detected MRZ DNN image from the back image
	 * 
	 * @param originalImage
	 * @param detectedNorsaVioImage
	 * @param scanProcess
	 */
	protected void performMRZDetectionDNNFromImage(NorsaVioImage originalImage, NorsaVioImage detectedNorsaVioImage, ScanProcess scanProcess) {
	}

	/**
	 * Substitutes the original image of a IDDocumentRawData object for its backup image
	 * @param rawData
	 */
	private void substituteOriginalImagesWithBackupImages(IDDocumentRawData rawData) {
		if (rawData != null) {
			// The backup is copied over the original only if it decoded as a non-empty image.
			OpenCVImage openCVImageBackup = openCVUtils.readImage(rawData.getBackupOriginalImage());
			
			if (!openCVImageBackup.empty()) {
				openCVUtils.writeImage(rawData.getOriginalImage(), openCVImageBackup);
			}
		}
	}
	
	/**
	 * Swaps the detected and original images of front and back sides. This operation is only done when images are swapped by the user
	 * @param rawDataBack
	 * @param rawDataFront
	 * @param norsaVioImageBuilder
	 */
	private void swapFrontAndBack(IDDocumentRawData rawDataBack, IDDocumentRawData rawDataFront, NorsaVioImageBuilder norsaVioImageBuilder) {
		
		// Swap original images
		OpenCVImage backOpenCVImage = openCVUtils.readImage(rawDataBack.getOriginalImage());
		OpenCVImage frontOpenCVImage = openCVUtils.readImage(rawDataFront.getOriginalImage());
		// Only the file contents are exchanged. Each raw data keeps its own paths, so FRONT paths
		// now hold the former back picture and the other way round.
		openCVUtils.writeImage(rawDataBack.getOriginalImage(), frontOpenCVImage);
		openCVUtils.writeImage(rawDataFront.getOriginalImage(), backOpenCVImage);
		backOpenCVImage.release();
		frontOpenCVImage.release();
		
		LOG.info("Original front and back images have been swapped!");
		
		// Delete image of the mrz
		NorsaVioImage mrzImage = norsaVioImageBuilder.createNorsaVioImage("mrz");
		if (mrzImage.exists()) {
			// Any existing MRZ crop came from the image that was the back before the swap, so it
			// is deleted to make it be produced again from the new back.
			rawDataBack.deleteFile(mrzImage.getPath());
		}
		
		// We will swap detected image only if it has been detected
		boolean swapedDetected = false;
		// A detected image whose path equals the original's path is the same file, already swapped
		// above. Only a separate detected file is swapped here.
		if (rawDataBack.getDetectedDocumentImage() != null && 
				!rawDataBack.getDetectedDocumentImage().getPath().equals(rawDataBack.getOriginalImage().getPath()) ) {
			
			backOpenCVImage = openCVUtils.readImage(rawDataBack.getDetectedDocumentImage());
			
			if (rawDataFront.getDetectedDocumentImage() != null && 
					!rawDataFront.getDetectedDocumentImage().getPath().equals(rawDataFront.getOriginalImage().getPath()) ) {
			
				LOG.info("Swapping detected front and back images!");
				
				swapedDetected = true;
				
				frontOpenCVImage = openCVUtils.readImage(rawDataFront.getDetectedDocumentImage());
				
				// Swap images
				openCVUtils.writeImage(rawDataBack.getDetectedDocumentImage(), frontOpenCVImage);
				openCVUtils.writeImage(rawDataFront.getDetectedDocumentImage(), backOpenCVImage);
				
				backOpenCVImage.release();
				frontOpenCVImage.release();
			} else {
				LOG.info("Detected back image exists and detected front image does not exist, creating detected front image with the detected back image...");
				// When only the back has a separate detected image, it is copied under the same
				// name with BACK replaced by FRONT. The back's detected file is then deleted and
				// its reference cleared, so the back side is left without a detected image.
				NorsaVioImage backFinalImage = norsaVioImageBuilder.createNorsaVioImage(rawDataBack.getDetectedDocumentImage().getName().replace(NorsaVioDocumentSide.BACK.toString(), NorsaVioDocumentSide.FRONT.toString()));
				openCVUtils.writeImage(backFinalImage, backOpenCVImage);
				backOpenCVImage.release();
				
				// Delete back detected image
				File f = new File(rawDataBack.getDetectedDocumentImage().getPath());
				if (f.delete()){
					LOG.info("Detected back image has been deleted correctly! It must not exist because there was no detected front image!");
				}else{
					LOG.error("ERROR deleting detected back image. It must not exist!");
				}
				
				rawDataBack.setDetectedDocumentImage(null);
			}
		} else {
			LOG.info("Detected back image doesn't exist, it have not been swapped.");
		}
		
		// This second block covers the case where only the front had a separate detected image. It
		// mirrors the block above with the sides reversed.
		if (!swapedDetected) {
			if (rawDataFront.getDetectedDocumentImage() != null && 
					!rawDataFront.getDetectedDocumentImage().getPath().equals(rawDataFront.getOriginalImage().getPath()) ) {
				
				frontOpenCVImage = openCVUtils.readImage(rawDataFront.getDetectedDocumentImage());
				
				if (rawDataBack.getDetectedDocumentImage() != null && 
						!rawDataBack.getDetectedDocumentImage().getPath().equals(rawDataBack.getOriginalImage().getPath()) ) {
				
					LOG.info("Swapping detected front and back images!");
					swapedDetected = true;
					
					backOpenCVImage = openCVUtils.readImage(rawDataBack.getDetectedDocumentImage());
					
					// Swap images
					openCVUtils.writeImage(rawDataBack.getDetectedDocumentImage(), frontOpenCVImage);
					openCVUtils.writeImage(rawDataFront.getDetectedDocumentImage(), backOpenCVImage);
					
					backOpenCVImage.release();
					frontOpenCVImage.release();
				} else {
					LOG.info("Detected front image exists and detected back image does not exist, creating detected back image with the detected front image...");
					NorsaVioImage frontFinalImage = norsaVioImageBuilder.createNorsaVioImage(rawDataFront.getDetectedDocumentImage().getName().replace(NorsaVioDocumentSide.FRONT.toString(), NorsaVioDocumentSide.BACK.toString()));
					openCVUtils.writeImage(frontFinalImage, frontOpenCVImage);
					frontOpenCVImage.release();
					
					// Delete front detected image
					File f = new File(rawDataFront.getDetectedDocumentImage().getPath());
					if (f.delete()){
						LOG.info("Detected front image has been deleted correctly! It must not exist because there was no detected back image!");
					}else{
						LOG.error("ERROR deleting detected front image. It must not exist!");
					}
					
					rawDataFront.setDetectedDocumentImage(null);
				}
			} else {
				LOG.info("Detected front image doesn't exist, it have not been swapped.");
			}
		} else {
			LOG.info("Detected front and back images have been already swapped!.");
		}
	}

	/**
	 * Compares two versions.
	 *
	 * @param version1
	 *            the version 1
	 * @param version2
	 *            the version 2
	 * @return the int
	 */
	private int versionCompare(String version1, String version2) {
		try {
			String[] versionFirst = version1.split("\\.");
			String[] versionSecond = version2.split("\\.");
			int index = 0;

			// set index to first unequal ordinal or length of shortest version
			// string
			while (index < versionFirst.length && index < versionSecond.length
					&& versionFirst[index].equals(versionSecond[index])) {
				index++;
			}
			// compare first non-equal ordinal number
			if (index < versionFirst.length && index < versionSecond.length) {
				// Segments are compared as integers, not as text, so "2.10" against "2.2" compares
				// 10 with 2 and returns 1. The result is always -1, 0 or 1.
				int comparation = Integer.valueOf(versionFirst[index]).compareTo(Integer.valueOf(versionSecond[index]));
				return Integer.signum(comparation);
			} else {
				// the strings are equal or one string is a substring of the
				// other
				// e.g. "1.2.3" =
				// "1.2.3" or "1.2.3" < "1.2.3.4"
				return Integer.signum(versionFirst.length - versionSecond.length);
			}
		} catch (Exception e) {
			LOG.debug("Exception comparing device version");
			e.printStackTrace();
			// A non-numeric segment or a null version lands here. Returning 0 means equal, so a
			// check such as versionCompare(v, "2.2") >= 0 passes in that case.
			return 0;
		}
	}

	/**
	 * Used to clear the useless files.
	 * 
	 * @param rawData
	 *            the raw data
	 */
	protected void checkAndDeleteUselessFiles(IDDocumentRawData rawData) {
		// A no-op in this class, so all intermediate images stay on disk unless a subclass
		// overrides this.
		LOG.trace("This method is not implemented at NorsaVio-Java project");
	}

	/**
	 * Exposes the document classification process to disable the detection
	 * services or other parameters at real time.
	 *
	 * @param norsaVioImage
	 *            the image to be classified
	 * @param isDocumentCropped
	 *            indicates if the document is cropped in the image
	 * @param fileSource
	 *            the file source
	 * @param documentCode
	 *            the document type to be classified
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param resourcesPath
	 *            the resources path
	 * @param licenseConfiguration
	 *            the license configuration
	 * @param documentSide
	 *            the document side
	 * @param scanId
	 *            the scan id
	 * @return the classification result
	 */
	public ClassificationResult classifyDocumentProcess(
			NorsaVioImage norsaVioImage, 
			boolean isDocumentCropped, 
			int fileSource, 
			String documentCode, 
			NorsaVioImageBuilder norsaVioImageBuilder, 
			String resourcesPath, 
			Properties licenseConfiguration, 
			String documentSide,
			String scanId) {

		String licenseId = licenseConfiguration.getProperty("licenseId");
		ClassificationResult score = null;
		
		IDDocumentRawData detectedRawData = null;
		try {		
			// Only a FRONT request detects with all sides allowed. Any other value is detected as
			// the back.
			boolean detectAllSides = documentSide.equals(NorsaVioDocumentSide.FRONT.toString());
			
			// 1 - DETECTION
			detectedRawData = detectDocumentFromImage(norsaVioImage, isDocumentCropped,
					norsaVioImageBuilder, false,
					documentSide.equals(NorsaVioDocumentSide.FRONT.toString()) ? NorsaVioDocumentSide.FRONT.toInteger() : NorsaVioDocumentSide.BACK.toInteger(),
					documentCode, fileSource, detectAllSides, resourcesPath, licenseConfiguration, true);
			if (detectedRawData != null) {
				detectedRawData.setScanDocumentOrigin(true);
				detectedRawData.setResourcesPath(resourcesPath);
				detectedRawData.setLicenseId(licenseId);
				detectedRawData.setNorsaVioDNNClassificationEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_classification_service")));
				detectedRawData.setNorsaVioDNNClassificationURL(licenseConfiguration.getProperty("norsavio_dnn_document_classification_url"));
				detectedRawData.setNorsaVioDNNClassificationTimeout(Integer.parseInt(licenseConfiguration.getProperty("norsavio_dnn_document_classification_timeout")));
				
				/**
				 * If dnn service is enabled the document is classified
				 */
				if (Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_classification_service")) &&
						isGenericDocumentTypeDNN(documentCode)) {
					
					/**
					 * 2 - CLASSIFICATION (DNN)
					 */
					ClassificationRequestDNN classificationRequestDNN = new ClassificationRequestDNN();
					classificationRequestDNN.setScanId(scanId);
					classificationRequestDNN.setLicenseId(licenseId);
					classificationRequestDNN.setImage(norsaVioImage);
					classificationRequestDNN.setServiceURL(detectedRawData.getNorsaVioDNNClassificationURL());
					classificationRequestDNN.setServiceTimeout(detectedRawData.getNorsaVioDNNClassificationTimeout());
					classificationRequestDNN.setIncludeSide(getIncludeSidesFromDocumentSide(documentSide));
					classificationRequestDNN.setIncludeTags(idCardScanService.parseClassificationTag(documentCode));
					
					// TD1IDCard and TD2IDCard are sent as TD1 and TD2. Any other code must be an
					// exact NorsaVioDocumentType name, or valueOf throws IllegalArgumentException,
					// which is not caught here.
					if (documentCode.equals(NorsaVioDocumentType.TD1IDCard.toString())) {
						classificationRequestDNN.setDocumentType(NorsaVioDocumentType.TD1);
					} else if (documentCode.equals(NorsaVioDocumentType.TD2IDCard.toString())) {
						classificationRequestDNN.setDocumentType(NorsaVioDocumentType.TD2);
					} else {
						classificationRequestDNN.setDocumentType(NorsaVioDocumentType.valueOf(documentCode));
					}
										
					ResultClassificationDNN classificationResults = norsaVioDNN.classifyDocumentDNN(classificationRequestDNN);
					
					if (classificationResults.getClassificationResultCode() != null && 
							!classificationResults.getClassificationResultCode().equals("ERROR")) {
						// The classification request sends the input image, not the detected one.
						// Null is returned when detection fails, when DNN classification is off or
						// does not cover the type, or when the service answers ERROR.
						score = idCardScanService.getFirstMatchingResult(classificationResults, documentCode);
					}
				}
			}
		} catch (WrongImageException e) {
			LOG.warn("Error with the input image (WrongImageException)");
		} catch (DocumentNotDetectedWithSideInformationException e) {
			LOG.warn("Error with the input image (DocumentNotDetected)");
		}
		
		return score;
	}
	
	/**
	 * Compose result message.
	 *
	 * @param result
	 *            the result
	 * @return the string
	 */
	public String composeResultMessage(int result) {
		// -1 and any code not listed give the plain ERROR_DOCUMENT_NOT_DETECTED message.
		String resultMsg = "ERROR_DOCUMENT_NOT_DETECTED";
		switch (result) {
		case -9:
			resultMsg = "ERROR_DOCUMENT_NOT_CLASSIFIED" + " Reason: " + "NOT_VALID_DOCUMENT";
			break;
		case -8:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "BLURRING_CHECK_NOT_PASSED";
			break;
		case -7:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "MRZ_NOT_DETECTED";
			break;
		case -6:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "FACE_NOT_DETECTED";
			break;
		case -5:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "QR_NOT_DETECTED";
			break;
		case -4:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "EMPTY_CORNERS";
			break;
		case -3:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "TOO_MANY_FEW_LINES";
			break;
		case -2:
			resultMsg = "ERROR_DOCUMENT_NOT_DETECTED" + " Reason: " + "NOT_VALID_IMAGE";
			break;
		default:
			break;
		}
		return resultMsg;
	}
	
	public PDF417Decoder getPdf417Decoder() {
		return pdf417Decoder;
	}

	/**
	 * Gets the result of the scan process of a document
	 * 
	 * @param documentBack
	 * @param documentFront
	 * @param scanProcess
	 * @param documentTypeReq
	 * @return
	 */
	public ResultIDCard getScanResult(IDDocument documentBack, IDDocument documentFront, ScanProcess scanProcess,
			String documentTypeReq) {
		return idCardScanService.getScanResult(documentBack, documentFront, scanProcess, documentTypeReq);
	}
	
	/**
	 * Rectify images received as raw data
	 * @param rawData
	 * @param documentType
	 * @param documentSide
	 * @return
	 */
	public int rectifyRawDataImage(IDDocumentRawData rawData, NorsaVioDocumentType documentType, NorsaVioDocumentSide documentSide, NorsaVioImageBuilder norsaVioImageBuilder) {
		NorsaVioImage norsaVioImage;
		
		// The detected image is preferred over the original. Without either, -1 is returned and no
		// rectification is tried.
		if (rawData.getDetectedDocumentImage() != null) {
			norsaVioImage = rawData.getDetectedDocumentImage();
		} else if (rawData.getOriginalImage() != null) {
			norsaVioImage = rawData.getOriginalImage();
		} else {
			return -1;
		}
		
		int rectificationResult = idCardDetectorService.rectifyImage(norsaVioImage, documentType, documentSide, rawData.getFileSource(), rawData.getResourcesPath());
		
		// After a successful front rectification, an existing FACE_DOCUMENT crop is also rotated
		// by 180 degrees.
		if (rectificationResult == 0 && documentSide == NorsaVioDocumentSide.FRONT) {
			NorsaVioImage faceDocument = norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.FACE_DOCUMENT.toString());
			
			if (faceDocument.exists()) {
				idCardDetectorService.rotateImage(faceDocument, 180);
			}
		}
		
		return rectificationResult;
	}

	/**
	 * Execute complete scan process for Id document and passports.
	 *
	 * @param scanProcessService
	 *            the scan process service
	 * @param imageBack
	 *            the image back
	 * @param imageFront
	 *            the image front
	 * @param scanProcess
	 *            the scan process object
	 * @param otherSideDocument
	 *            the other side document
	 * @param jsonDocument
	 *            the json document
	 * @param isDocumentCropped
	 *            the image has been cropped and resized
	 * @param fileSource
	 *            the file source
	 * @param documentType
	 *            the document type
	 * @param norsaVioImageBuilder
	 *            the mobb scan image builder
	 * @param resourcesPath
	 *            the resources path
	 * @param licenseConfiguration
	 *            the license licenseConfiguration
	 * @param checkSwap
	 *            indicates if back images should be swaped to the front
	 * @param checkBadOrientation
	 *            indicates if images should be rotated when not well oriented
	 * @param deleteUselessFiles
	 *            indicates if useless files should be deleted at the end
	 * @return the scan result
	 */
	public ScanResult scanDocument(ScanProcessService scanProcessService, NorsaVioImage imageBack,
			NorsaVioImage imageFront, ScanProcess scanProcess, IDDocument otherSideDocument,
			String jsonDocument, boolean isDocumentCropped, int fileSource, String documentType,
			NorsaVioImageBuilder norsaVioImageBuilder, String resourcesPath, Properties licenseConfiguration,
			boolean checkSwap, boolean checkBadOrientation, boolean deleteUselessFiles) {

		boolean scannedByMobileSDK = mobileSDKWithPassportDetectorImprovement(fileSource, documentType, scanProcess);
		
		String classifiedDocumentType = documentType;

		ThreadHandlerService threadHandlerService = new ThreadHandlerService();

		IDDocumentRawData rawDataBack = null;
		IDDocumentRawData rawDataFront = null;
		IDDocument documentBack = null;

		ScanResult scanResult = new ScanResult();

		String licenseId = licenseConfiguration.getProperty("licenseId");
		
		// Whole scan process (BACK and FRONT classification and scan process), controlled by an exception control block
		try {
			
			// 1 - OTHER SIDE DOCUMENT TYPE
			NorsaVioDocumentType otherSideDocumentType = null;
			if (otherSideDocument != null) {
				otherSideDocumentType = otherSideDocument.getDocumentType();
			}
			
			// 2 - DETECTION
			// 2.1 - DETECT FRONT
			rawDataFront = detectDocumentFromImage(imageFront, isDocumentCropped,
					norsaVioImageBuilder, scannedByMobileSDK,
					0, documentType, fileSource, false, resourcesPath,
					licenseConfiguration,
					true);

			// 2.2 - DETECT BACK
			rawDataBack = detectDocumentFromImage(imageBack, isDocumentCropped,
					norsaVioImageBuilder, scannedByMobileSDK,
					1, documentType, fileSource, true, resourcesPath,
					licenseConfiguration,
					true);

			// Add configuration parameters to the raw data
			boolean thirdPartyOcr = Boolean.parseBoolean(licenseConfiguration.getProperty("third_party_ocr", "false"));
			// Unlike the timeout below, a missing OCR flag defaults to false; the classification
			// timeout must still be numeric.
			boolean calamariOcr = Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_ocr_service", "false"));
			if (rawDataBack != null) {
				rawDataBack.setScanDocumentOrigin(true);
				rawDataBack.setResourcesPath(resourcesPath);
				rawDataBack.setThirdPartyOCREnabled(thirdPartyOcr);
				rawDataBack.setCalamariOCREnabled(calamariOcr);
				rawDataBack.setLicenseId(licenseId);
				
				/**
				 * Set DNN classification configuration
				 */
				rawDataBack.setNorsaVioDNNClassificationEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_classification_service")));
				rawDataBack.setNorsaVioDNNClassificationURL(licenseConfiguration.getProperty("norsavio_dnn_document_classification_url"));
				rawDataBack.setNorsaVioDNNClassificationTimeout(Integer.parseInt(licenseConfiguration.getProperty("norsavio_dnn_document_classification_timeout")));
			}
			if (rawDataFront != null) {
				rawDataFront.setScanDocumentOrigin(true);
				rawDataFront.setResourcesPath(resourcesPath);
				rawDataFront.setThirdPartyOCREnabled(thirdPartyOcr);
				rawDataFront.setLicenseId(licenseId);
				rawDataFront.setCalamariOCREnabled(calamariOcr);
				
				/**
				 * Set DNN classification configuration
				 */
				rawDataFront.setNorsaVioDNNClassificationEnabled(Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_classification_service")));
				rawDataFront.setNorsaVioDNNClassificationURL(licenseConfiguration.getProperty("norsavio_dnn_document_classification_url"));
				rawDataFront.setNorsaVioDNNClassificationTimeout(Integer.parseInt(licenseConfiguration.getProperty("norsavio_dnn_document_classification_timeout")));
			}
			
			// Swap detection needs both raw data objects, so it is skipped when either image was
			// null.
			if(checkSwap && rawDataBack != null && rawDataFront != null) {
				// A swap needs both sides reported as wrong. Because of the short-circuit, the
				// front is classified only when the back was judged wrong. A single wrong side, or
				// an unknown result (counted as correct), leaves the images untouched.
				if (!imageWasCorrectlyIndicated(documentType, NorsaVioDocumentSide.BACK.toString(), rawDataBack)
					&& !imageWasCorrectlyIndicated(documentType, NorsaVioDocumentSide.FRONT.toString(), rawDataFront)
					) {
					LOG.warn("Input images were not indicated correctly. Swapping!");
					swapFrontAndBack(rawDataBack, rawDataFront, norsaVioImageBuilder);
				} else {
					LOG.info("Input images are going to be used without swapping.");
				}
			}
			
			if (checkBadOrientation) {
				if (rawDataBack != null) {
					LOG.info("Checking orientation of input back image...");
					// The input documentType, not the classified one, is used here and must be an
					// exact NorsaVioDocumentType name, or valueOf throws.
					rectifyRawDataImage(rawDataBack, NorsaVioDocumentType.valueOf(documentType), NorsaVioDocumentSide.BACK, norsaVioImageBuilder);
				}
				if (rawDataFront != null) {
					LOG.info("Checking orientation of input front image...");
					rectifyRawDataImage(rawDataFront, NorsaVioDocumentType.valueOf(documentType), NorsaVioDocumentSide.FRONT, norsaVioImageBuilder);
				}
			}
			
			boolean classificationWithDNNEnabled = Boolean.parseBoolean(licenseConfiguration.getProperty("dnn_classification_service"));
			
			// 2.3 - CLASSIFY THE DOCUMENT (DNN)
			if (classificationWithDNNEnabled) {
				if (isGenericDocumentTypeDNN(documentType)) {					
					classifiedDocumentType = idCardScanService.classifyDocumentDNN(documentType, otherSideDocumentType, rawDataBack, rawDataFront, norsaVioImageBuilder);
					// A DNN answer of NOT_VALID_DOCUMENT aborts the scan. It goes to the catch
					// below, which retries with rectified images when checkBadOrientation is set.
					if (classifiedDocumentType.equals("NOT_VALID_DOCUMENT")) {
						throw new DocumentNotValidException();
					}
				}
			}
			
			// 2.3 - CLASSIFY THE DOCUMENT (NorsaVio-Detector)
			if (!classificationWithDNNEnabled || isGenericDocumentType(classifiedDocumentType)) {
				// The Detector classifies when DNN is off, or when DNN left a type that is still
				// generic for the Detector.
				classifiedDocumentType = idCardScanService.classifyDocument(classifiedDocumentType, otherSideDocumentType, rawDataBack, rawDataFront,
						fileSource, norsaVioImageBuilder);
			}
			
			/**
			 * 3- PASSPORT MRZ CROP IF NEEDED
			 */
			cropPassportMRZIfNeeded(imageBack, scanProcess, fileSource, classifiedDocumentType, norsaVioImageBuilder,
					scannedByMobileSDK, resourcesPath);
			
			/**
			 * 4- SCAN THE DOCUMENT WITH LAUNCHED APPEARANCE THREADS
			 */
			// Launch back appearance thread
			if (imageBack != null) {
				// The MRZ crop has already run just above, and only for improved passport
				// captures. Each appearance thread starts before its side's scan so both run in
				// parallel.
				long starTimeStartScanBack = System.currentTimeMillis();
				launchBackAppearanceThread(classifiedDocumentType, fileSource, rawDataBack, licenseConfiguration, threadHandlerService, scanProcess.getScanId());
				documentBack = scanBack(classifiedDocumentType, jsonDocument, fileSource, rawDataBack, norsaVioImageBuilder, licenseConfiguration);
				if (scanProcessService != null) {
					scanProcessService.setScanTimeBack(scanProcess.getScanId(), System.currentTimeMillis() - starTimeStartScanBack);
				}
			}
			// Launch front appearance thread
			IDDocument documentFront = null;
			if (imageFront != null) {
				long starTimeStartScanFront = System.currentTimeMillis();
				// The front is scanned after the back so that Mexican types can use documentBack.
				// synchronizeAppearanceThreads then merges both threads' scores into the
				// documents.
				launchFrontAppearanceThread(classifiedDocumentType, fileSource, rawDataFront, licenseConfiguration, threadHandlerService, scanProcess.getScanId());
				if (isBackSideNeededForFrontSideScan(classifiedDocumentType)) {
					documentFront = scanFront(classifiedDocumentType, fileSource, documentBack, rawDataFront, norsaVioImageBuilder, licenseConfiguration);
				} else {
					documentFront = scanFront(classifiedDocumentType, fileSource, null, rawDataFront, norsaVioImageBuilder, licenseConfiguration);
				}
				if (scanProcessService != null) {
					scanProcessService.setScanTimeFront(scanProcess.getScanId(), System.currentTimeMillis() - starTimeStartScanFront);
				}
			}
			// Synchronize appearance for the two threads
			threadHandlerService.synchronizeAppearanceThreads(documentFront, documentBack);
			
			/**
			 * 5- PREPARE THE FINAL SCAN RESULT
			 */
			if (documentFront != null || documentBack != null) {
				ResultIDCard resultScanDocument;
				// With both images the front and back documents are combined. With one image, the
				// other side comes from otherSideDocument and samples from that image's folder.
				if (imageFront != null && imageBack != null) {
					resultScanDocument = idCardScanService.getScanResult(documentBack, documentFront,
							scanProcess, classifiedDocumentType);
				} else if (imageFront != null) {
					resultScanDocument = idCardScanService.getScanResult(documentFront, otherSideDocument,
							scanProcess, classifiedDocumentType, NorsaVioDocumentSide.FRONT, getParentPath(imageFront));
				} else {
					resultScanDocument = idCardScanService.getScanResult(documentBack, otherSideDocument,
							scanProcess, classifiedDocumentType, NorsaVioDocumentSide.BACK, getParentPath(imageBack));
				}
				scanResult.setSuccess(true);
				scanResult.setResultIDCard(resultScanDocument);
			} else {
				scanResult.setSuccess(false);
				scanResult.setErrorReason("ERROR_DOCUMENT_NOT_DETECTED");
			}
		}

		/**
		 * 6-EXCEPTION HANDLING
		 */
		catch (DocumentNotValidException ex) {
			LOG.warn("Document is not valid (refused at classification step)");
			
			if (checkBadOrientation) {
				LOG.info("Checking posible bad orientation of input images...");
				// Both check flags are false here, so the nested scanDocument cannot come back
				// into this retry path a second time.
				scanResult = performScanDocumentAfterDocumentNotValidException(rawDataBack, rawDataFront, NorsaVioDocumentType.valueOf(documentType), scanProcessService, 
						scanProcess, otherSideDocument, jsonDocument, norsaVioImageBuilder, licenseConfiguration, false /*checkswap*/, false /*checkBadOrientation*/, deleteUselessFiles);
			} else {
				// Set error message due to not classified
				String resultMsg = composeResultMessage(-9);
				scanResult.setSuccess(false);
				scanResult.setErrorReason(resultMsg);
			}
		} catch (DocumentNotDetectedWithSideInformationException ex) {
			LOG.warn("Document not detected on scan operation");
			
			if (checkBadOrientation) {
				LOG.info("Checking posible bad orientation of input images...");
				if (ex.getSideNotDetected() == NorsaVioDocumentSide.FRONT.toInteger()) {
					LOG.info("Checking posible bad orientation of FRONT image...");
					scanResult = performScanDocumentAfterDocumentNotDetectedException(scanProcessService, imageBack, 
							imageFront, scanProcess, otherSideDocument,
							jsonDocument, isDocumentCropped, fileSource, documentType, norsaVioImageBuilder,
							resourcesPath, licenseConfiguration, checkSwap, checkBadOrientation, scannedByMobileSDK,
							ex.getSideNotDetected(), rawDataFront, deleteUselessFiles);
				} else if (ex.getSideNotDetected() == NorsaVioDocumentSide.BACK.toInteger()) {
					LOG.info("Checking posible bad orientation of BACK image...");
					scanResult = performScanDocumentAfterDocumentNotDetectedException(scanProcessService, imageBack, 
							imageFront, scanProcess, otherSideDocument,
							jsonDocument, isDocumentCropped, fileSource, documentType, norsaVioImageBuilder,
							resourcesPath, licenseConfiguration, checkSwap, checkBadOrientation, scannedByMobileSDK,
							ex.getSideNotDetected(), rawDataBack, deleteUselessFiles);
				}
			} else {
				// Set error message due to not detected
				String resultMsg = composeResultMessage(-1);
				scanResult.setSuccess(false);
				scanResult.setErrorReason(resultMsg);
			}
		} catch (WrongImageException ex) {
			LOG.error("Document image file is wrong, path = " + ex.getImage().getValue());
			// Set error message due to wrong image
			String resultMsg = composeResultMessage(-2);
			scanResult.setSuccess(false);
			scanResult.setErrorReason(resultMsg);
		}

		if (deleteUselessFiles) {
			// Cleanup uses the back raw data when present, otherwise the front. It is a no-op in
			// this class.
			checkAndDeleteUselessFiles(rawDataBack != null ? rawDataBack : rawDataFront);
		}
		
		return scanResult;
	}
	
	
	/**
	 * Scan process for IDDocumentMRZ documents
	 * @param imageBack
	 * @param scanProcess
	 * @param otherSideDocument
	 * @param jsonDocument
	 * @param fileSource
	 * @param norsaVioImageBuilder
	 * @param enabledMRZDetectionDNN
	 * @param samplesPath
	 * @param resourcesPath
	 * @param documentType
	 * @return
	 */
	public ScanResult scanIDDocumentMRZ(NorsaVioImage imageBack, ScanProcess scanProcess,
			IDDocument otherSideDocument, String jsonDocument, int fileSource, NorsaVioImageBuilder norsaVioImageBuilder, 
			boolean enabledMRZDetectionDNN,
			String samplesPath, String resourcesPath, NorsaVioDocumentType documentType) {
		
		LOG.info("Starting scan process for IDDocumentMRZ documents");
		
		IDDocument documentBack = null;
		
		if (imageBack != null) {
			// 1 - Prepare the IDDocumentRawData object from the input parameters
			IDDocumentRawData rawDataBack = prepareIDDocumentRawDataForIDDocumentMRZAsyncScan(imageBack, scanProcess, norsaVioImageBuilder, resourcesPath);
			
			if (enabledMRZDetectionDNN) {
				/*
				 * 2 - A first MRZ detection step is performed
				 */
				documentBack = scanIDDocumentMRZAsyncWithMRZDetection(imageBack, scanProcess, jsonDocument, fileSource, norsaVioImageBuilder, documentType, rawDataBack);
			} else {
				// Without MRZ detection, the original image is scanned directly as the detected
				// image.
				rawDataBack.setDetectedDocumentImage(rawDataBack.getOriginalImage());
				documentBack = scanBackIDDocumentMRZ(documentType, jsonDocument, fileSource, rawDataBack, norsaVioImageBuilder);
			}
			// Delete useless files from the scan process operation
			checkAndDeleteUselessFiles(rawDataBack);
			
		} else {
			LOG.debug("Image from which scan process must be done is null, scan process could not be performed");
		}
		
		/**
		 * 3 - Prepare the scan result
		 */
		ScanResult scanResult = prepareScanResultFromScanProcess(scanProcess, otherSideDocument, samplesPath, documentType, NorsaVioDocumentSide.BACK, documentBack);
		
		LOG.info("Scan process for IDDocumentMRZ documents has finished");
		
		return scanResult;
	}
	
	
	/**
	 * Scan process for IDDocumentMRZAsync documents (for the asynchronous scan process)
	 * @param imageBack
	 * @param scanProcess
	 * @param otherSideDocument
	 * @param jsonDocument
	 * @param fileSource
	 * @param samplesPath
	 * @param resourcesPath
	 * @param documentType
	 * @return the scan result of the scan process
	 */
	public ScanResult scanIDDocumentMRZAsync(NorsaVioImage imageBack, ScanProcess scanProcess,
			IDDocument otherSideDocument, String jsonDocument, int fileSource,
			NorsaVioImageBuilder norsaVioImageBuilder, String samplesPath, String resourcesPath, NorsaVioDocumentType documentType) {
		
		LOG.info("Starting scan process for IDDocumentMRZAsync documents (for the asynchronous scan process)");
		
		IDDocument detectedClassifiedDocumentBack = null;
		
		if (imageBack != null) {
			// 1 - Prepare the IDDocumentRawData object from the input parameters
			IDDocumentRawData rawDataBack = prepareIDDocumentRawDataForIDDocumentMRZAsyncScan(imageBack, scanProcess, norsaVioImageBuilder, resourcesPath);

			/*
			 * 2 - A first document detection step is performed
			 */
			detectedClassifiedDocumentBack = scanIDDocumentMRZAsyncWithDocumentDetection(scanProcess, jsonDocument, fileSource, 
					norsaVioImageBuilder, documentType, rawDataBack);
			
			// Only a non-empty MRZ whose validation is VALID counts as success. Anything else,
			// including null, triggers a second attempt on the original image.
			if (!isSuccessfulMRZScanResult(detectedClassifiedDocumentBack)) {
				LOG.debug("Scan process using the previous document detection did not return a valid result, trying it with the original image");
				// The original file may have been overwritten with the detected image by the
				// exchange step. Restoring it from the backup makes the retry scan the real input.
				restoreOriginalImage(rawDataBack);
				detectedClassifiedDocumentBack = scanIDDocumentMRZAsyncWithMRZDetection(imageBack, scanProcess, 
						jsonDocument, fileSource, norsaVioImageBuilder, documentType, rawDataBack);
			}
			
			// Delete useless files from the scan process operation
			checkAndDeleteUselessFiles(rawDataBack);
			
		} else {
			LOG.debug("Image from which scan process must be done is null, scan process could not be performed");
		}
		
		/**
		 * 3 - Prepare the scan result
		 */
		ScanResult scanResult = prepareScanResultFromScanProcess(scanProcess, otherSideDocument, samplesPath, documentType, NorsaVioDocumentSide.BACK, detectedClassifiedDocumentBack);
		
		LOG.info("Starting scan process for IDDocumentMRZAsync documents (for the asynchronous scan process)");
		
		return scanResult;
	}

	/**
	 * Sets the document service.
	 *
	 * @param documentService
	 *            the new document service
	 */
	public void setDocumentService(IDDocumentService documentService) {
		this.documentService = documentService;
	}

	/**
	 * Sets the id card detector service.
	 *
	 * @param idCardDetectorService
	 *            the new id card detector service
	 */
	public void setIdCardDetectorService(IDCardDetectorService idCardDetectorService) {
		this.idCardDetectorService = idCardDetectorService;
	}

	/**
	 * Sets the id card scan service.
	 *
	 * @param idCardScanService
	 *            the new id card scan service
	 */
	public void setIdCardScanService(IDCardScanService idCardScanService) {
		this.idCardScanService = idCardScanService;
	}
	
	/**
	 * Sets the norsavio dnn service that is used.
	 * 
	 * @param norsaVioDNN
	 */
	public void setNorsaVioDNN(NorsaVioDNNService norsaVioDNN) {
		this.norsaVioDNN = norsaVioDNN;
	}

	public void setNorsaVioDetector(NorsaVioDetectorInterface norsaVioDetector) {
		this.norsaVioDetector = norsaVioDetector;
	}

	/**
	 * Sets the open CV utils.
	 *
	 * @param openCVUtils
	 *            the new open CV utils
	 */

	public void setOpenCVUtils(OpenCVUtils openCVUtils) {
		this.openCVUtils = openCVUtils;
	}

	/**
	 * Sets the pdf417 decoder.
	 *
	 * @param pdf417Decoder the new pdf417 decoder
	 */
	public void setPdf417Decoder(PDF417Decoder pdf417Decoder) {
		this.pdf417Decoder = pdf417Decoder;
	}
	
	/**
	 * Validates an input MRZ
	 * @param inputMRZ
	 * @return
	 */
	public ScanResult validateMRZ(String inputMRZ) {
		ScanResult scanResult = new ScanResult();
		
		IDDocument iDDocument = NorsaVioDocumentFactory.getDocumentHelper(NorsaVioDocumentType.IDDocumentMRZ);
		String[] chunks = {};
		if (inputMRZ.length() == 90) {
			// The look-behind on \G splits the string into fixed-width pieces without consuming
			// characters. The three accepted lengths map to the ICAO layouts: 90 = 3 lines of 30
			// (TD1), 72 = 2 lines of 36 (TD2), 88 = 2 lines of 44 (TD3). Any other length is
			// rejected before parsing.
			chunks = inputMRZ.split("(?<=\\G.{30})");
		} else if (inputMRZ.length() == 72) {
			chunks = inputMRZ.split("(?<=\\G.{36})");
		} else if (inputMRZ.length() == 88) {
			chunks = inputMRZ.split("(?<=\\G.{44})");
		} else {
			scanResult.setSuccess(false);
			scanResult.setErrorReason("NOT_VALID_INPUT_MRZ_SIZE");
			return scanResult;
		}
			
		List<String> chunksList = Arrays.asList(chunks);
		
		try {
			// With two lines, the line width tells TD2 (36) from TD3 (44). Three lines are always
			// TD1.
			if (chunksList.size() == 2) {
				if (chunksList.get(0).length() == 36) {
					MRZParserTD2.parseMRZTD2((IDDocumentHelper) iDDocument, chunksList);
					(((IDDocumentHelper) iDDocument)).setIcaoDocumentType(NorsaVioDocumentType.TD2.toString());
				} else {
					MRZParserTD3.parseMRZTD3((IDDocumentHelper) iDDocument, chunksList);
					(((IDDocumentHelper) iDDocument)).setIcaoDocumentType(NorsaVioDocumentType.TD3.toString());
				}
			} else if (chunksList.size() == 3) {
				MRZParserTD1.parseMRZTD1((IDDocumentHelper) iDDocument, chunksList);
				(((IDDocumentHelper) iDDocument)).setIcaoDocumentType(NorsaVioDocumentType.TD1.toString());
			}
		} catch (Exception e) {
			LOG.error("Error parsing MRZ of the document", e);
		}
		
		// A parse exception is only logged. The outcome then depends solely on the validation
		// state the parsers left on the document. A null inputMRZ throws before this point.
		if (iDDocument.getValidationMRZ().equals(NorsaVioValidationState.VALID)) {
			scanResult.setSuccess(true);
			scanResult.setErrorReason("MRZ_VALIDATION_SUCCESS");
		} else {
			scanResult.setSuccess(false);
			scanResult.setErrorReason("ERROR_MRZ_VALIDATION");
		}
		
		return scanResult;
	}
	
	/**
	 * Returns the property value relative with a specific LicenseId. Subclasses
	 * may override it.
	 * 
	 * @param licenseId
	 * @param property
	 * @return
	 */
	public String getPropertyValueByLicense(String licenseId, String property) {
		// In this class every property lookup returns "", which parses as false and counts as
		// empty for the callers here.
		return "";
	}
}
