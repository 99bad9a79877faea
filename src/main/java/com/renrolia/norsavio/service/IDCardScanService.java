/*
 * Resolves the concrete type of a scanned identity document and builds the scan result for one
 * side or for both. There are two ways to classify. classifyDocument asks IDDocumentService for
 * each side's type and merges the pair with fixed Spanish or Mexican tables. classifyDocumentDNN
 * sends each side's image to NorsaVioDNNService, keeps the first ranked type allowed for the
 * generic input type, merges the sides and applies the license's score threshold. The
 * getScanResult overloads turn IDDocument data into a ResultIDCard, run extra validations with the
 * blacklist service, save per-side JSON files and move the ScanProcess status toward COMPLETE
 * through ScanProcessService. The four services arrive through setters and must be set before the
 * public methods that use them run.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioOperationMode;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentService;
import com.renrolia.norsavio.pojos.ClassificationResult;
import com.renrolia.norsavio.pojos.ScanProcess;
import com.renrolia.norsavio.pojos.ScanProcess.ScanProcessStatus;
import com.renrolia.norsavio.pojos.request.ClassificationRequestDNN;
import com.renrolia.norsavio.pojos.result.ResultClassificationDNN;
import com.renrolia.norsavio.pojos.result.ResultIDCard;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class IDCardScanService {

	static final Logger LOG = LoggerFactory.getLogger(IDCardScanService.class);
	static final boolean DEBUG = true;
	/**
	 * Passed to fillExtraValidations by both getScanResult overloads; being protected rather than
	 * private, subclasses can reach it.
	 */
	protected BlackListService blackListService;
	
	/**
	 * Read only by classifyDocumentBySide, which feeds the non-DNN path of both classifyDocument
	 * overloads.
	 */
	private IDDocumentService documentService;
	/**
	 * Supplies the DNN rankings and the per-license threshold that most score checks here compare
	 * against; getFinalDocumentSide uses its own fixed 0.8 instead.
	 */
	protected NorsaVioDNNService norsaVioDNN;
	/**
	 * Persists the ScanProcess status and type changes made by the getScanResult overloads.
	 */
	private ScanProcessService scanProcessService;
	
	/**
	 * Tags sent to the DNN service as includeTags. parseClassificationTag sends all three regional
	 * tags for the generic TD1/TD2/TD3 and UNKNOWN types, and DRIVING_LICENSE_TAG for
	 * EURDrivingLicense.
	 */
	public static final String ASI_TAG = "ASI";
	public static final String DRIVING_LICENSE_TAG = "DrivingLicense";
	public static final String EUR_TAG = "EUR";
	public static final String LTM_TAG = "LTM";
	/**
	 * Floors for the lower-scoring side in checkAndGetClassificationScore. FRONT applies when the
	 * front scored strictly lower; BACK applies when the back scored lower or the scores tie.
	 */
	public static final double MIN_CLASSIFICATION_LESS_SCORE_FRONT = 0.70;
	public static final double MIN_CLASSIFICATION_LESS_SCORE_BACK = 0.65;
	/**
	 * Margin by which the front score must beat the back score in mergeMEXIDCardBothSides before a
	 * Mexican front type can win over the back.
	 */
	public static final double MIN_DIFF_BETWEEN_SCORES_MEX = 0.10;
	
	/**
	 * Side codes passed as documentSide to IDDocumentService.classifyDocument by the two-sided
	 * classifyDocument overload.
	 */
	public static final int BACK_SIDE = 1;
	public static final int FRONT_SIDE = 0;
	
	/**
	 * Merges two same-document side scores into one. It normally returns the higher score. When
	 * that score reaches the license threshold and the lower one is under its side floor, it
	 * returns the lower score, so one weak side can get the result rejected later in
	 * getResultDocumentTypeByScore. Example with threshold 0.80: front 0.90 and back 0.60 give a
	 * max of 0.90 and a back floor of 0.65; since 0.60 < 0.65, 0.60 is returned. If the higher
	 * score is under the threshold, it is returned without checking the lower one.
	 */
	private double checkAndGetClassificationScore (ClassificationResult resultFrontSide, ClassificationResult resultBackSide, String licenseId) {
		double classificationScore = Math.max(resultFrontSide.getClassificationScore(), resultBackSide.getClassificationScore());
		if (classificationScore >= norsaVioDNN.getClassificationThreshold(licenseId)) {
			LOG.info("Classification highest score is higher than threshold: " + classificationScore);
			double lowestClassificationScore = Math.min(resultFrontSide.getClassificationScore(), resultBackSide.getClassificationScore());
			// The floor depends on which side scored lower; with equal scores the ternary picks
			// the back floor, 0.65.
			double minClassificationScore = resultFrontSide.getClassificationScore() < resultBackSide.getClassificationScore() ?
							IDCardScanService.MIN_CLASSIFICATION_LESS_SCORE_FRONT : IDCardScanService.MIN_CLASSIFICATION_LESS_SCORE_BACK;
			if (lowestClassificationScore < minClassificationScore) {
				LOG.warn("Classification lowest score is lower than threshold: " + lowestClassificationScore + ". "
						+ "Classification service will return NOT_VALID");
				return lowestClassificationScore;
			}
		}
		return classificationScore;
		
	}
	
	/**
	 * Delegates one side to IDDocumentService. documentSide is FRONT_SIDE or BACK_SIDE, or, from
	 * the one-sided classifyDocument, whatever outputType the caller passed.
	 */
	private NorsaVioDocumentType classifyDocumentBySide(IDDocumentRawData rawData, int documentSide, String frontType, int captureTypeInt, NorsaVioImageBuilder norsaVioImageBuilder) {
		return this.documentService.classifyDocument(rawData, documentSide, frontType, captureTypeInt, norsaVioImageBuilder);
	}
	
	/**
	 * String overload used by fillDocumentTypeWithFrontSide. Both names are mapped to enum values
	 * and merged by the enum overload; if the mapping yields null for a side, that side is handled
	 * as missing.
	 */
	private String classifyESPIDCard(String frontStrType, String backStrType) {
		NorsaVioDocumentType frontType = NorsaVioDocumentType.getNorsaVioDocumentType(frontStrType);
		NorsaVioDocumentType backType = NorsaVioDocumentType.getNorsaVioDocumentType(backStrType);
		return classifyESPIDCard(frontType, backType);
	}
	
	/**
	 * Resolves one Spanish ID card version from the front and back types. A null side yields the
	 * other side's type, and a generic ESPIDCard on one side yields the specific version on the
	 * other. V1 paired with V2 or V3 follows a fixed table that is not symmetric: front V1 with
	 * back V3 gives V3, but front V3 with back V1 gives V1. Equal types are kept, and any other
	 * pair falls back to ESPIDCardV2. Every branch replaces the initial ESPIDCard value.
	 */
	private String classifyESPIDCard(NorsaVioDocumentType frontType, NorsaVioDocumentType backType) {
		String classifyOutput = NorsaVioDocumentType.ESPIDCard.toString();
		if (frontType == null) {
			classifyOutput = backType.toString();
		}
		else if (backType == null) {
			classifyOutput = frontType.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCard && backType == NorsaVioDocumentType.ESPIDCard) {
				// This check must stay ahead of the frontType == backType branch; otherwise two
				// generic sides would return the generic ESPIDCard instead of ESPIDCardV2.
				LOG.debug("Error classifying both sides. Set ESPIDCardV2 as default");
				classifyOutput = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV2 && backType == NorsaVioDocumentType.ESPIDCardV3) {
			LOG.debug("Classifying front side as ESPIDCardV2 and back side as ESPIDCardV3. Set to ESPIDCardV2");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV3 && backType == NorsaVioDocumentType.ESPIDCardV2) {
			LOG.debug("Classifying front side as ESPIDCardV3 and back side as ESPIDCardV2. Set to ESPIDCardV3");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV3.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV2 && backType == NorsaVioDocumentType.ESPIDCard) {
			LOG.debug("Classifying front side as ESPIDCardV2 and back side as ESPIDCard. Set to ESPIDCardV2");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV3 && backType == NorsaVioDocumentType.ESPIDCard) {
			LOG.debug("Classifying front side as ESPIDCardV3 and back side as ESPIDCard. Set to ESPIDCardV3");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV3.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCard && backType == NorsaVioDocumentType.ESPIDCardV2) {
			LOG.debug("Classifying back side as ESPIDCardV2 and front side as ESPIDCard. Set to ESPIDCardV2");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCard && backType == NorsaVioDocumentType.ESPIDCardV3) {
			LOG.debug("Classifying back side as ESPIDCardV3 and front side as ESPIDCard. Set to ESPIDCardV3");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV3.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV1 && backType == NorsaVioDocumentType.ESPIDCardV2) {
			LOG.debug("Classifying back side as ESPIDCardV2 and front side as ESPIDCardV1. Set to ESPIDCardV1");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV1.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV1 && backType == NorsaVioDocumentType.ESPIDCardV3) {
			LOG.debug("Classifying back side as ESPIDCardV3 and front side as ESPIDCardV1. Set to ESPIDCardV3");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV3.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV2 && backType == NorsaVioDocumentType.ESPIDCardV1) {
			LOG.debug("Classifying back side as ESPIDCardV1 and front side as ESPIDCardV2. Set to ESPIDCardV2");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		else if (frontType == NorsaVioDocumentType.ESPIDCardV3 && backType == NorsaVioDocumentType.ESPIDCardV1) {
			LOG.debug("Classifying back side as ESPIDCardV1 and front side as ESPIDCardV3. Set to ESPIDCardV1");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV1.toString();
		}
		else if (frontType == backType) {
			// Only pairs absent from the table reach here; for example, V3 with V3 or V4 with V4
			// keeps the shared type.
			classifyOutput = frontType.toString();
			LOG.debug("Document classification with both sides finished successfully. Final type set to = " + classifyOutput);
		}
		else {
			// Mismatched pairs not covered above, such as front V2 with back V4, default to
			// ESPIDCardV2.
			LOG.warn("Unexpected error classifying document with both sides. Set ESPIDCardV2 as default");
			classifyOutput = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		return classifyOutput;
	}

	/**
	 * Resolves one Mexican ID card subtype from the two sides. A generic MEXIDCard on one side
	 * yields the subtype on the other, a C/D conflict keeps the front subtype, and equal types are
	 * kept, including generic MEXIDCard on both sides. A pair that matches no branch, such as
	 * front MEXIDCardC with back MEXIDCardE, leaves the TD1IDCard default.
	 */
	private String classifyMEXIDCard(NorsaVioDocumentType frontType, NorsaVioDocumentType backType) {
		// TD1IDCard is what comes back when none of the branches below matches.
		String classifyOutput = NorsaVioDocumentType.TD1IDCard.toString();
		if (frontType == null) {
			LOG.debug("Front type document not available");
			classifyOutput = backType.toString();
		}
		else if (backType == null) {
			// With no back type, a generic Mexican front is taken as subtype D; a specific front
			// subtype is kept as is.
			if (frontType == NorsaVioDocumentType.MEXIDCard) {
				classifyOutput = NorsaVioDocumentType.MEXIDCardD.toString();
			}
			else {
				LOG.debug("Back type document not available");
				classifyOutput = frontType.toString();
			}
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCard && backType == NorsaVioDocumentType.MEXIDCardC) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardC.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCard && backType == NorsaVioDocumentType.MEXIDCardD) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardD.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCard && backType == NorsaVioDocumentType.MEXIDCardE) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardE.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardC && backType == NorsaVioDocumentType.MEXIDCard) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardC.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardD && backType == NorsaVioDocumentType.MEXIDCard) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardD.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardE && backType == NorsaVioDocumentType.MEXIDCard) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardE.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardC && backType == NorsaVioDocumentType.MEXIDCardD) {
			// For conflicting C and D subtypes, the front side's subtype is chosen in either
			// order.
			LOG.debug("Classifing front side like MEXIDCardC and back side like MEXIDCardD");
			classifyOutput = NorsaVioDocumentType.MEXIDCardC.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardD && backType == NorsaVioDocumentType.MEXIDCardC) {
			LOG.debug("Classifing front side like MEXIDCardD and back side like MEXIDCardC");
			classifyOutput = NorsaVioDocumentType.MEXIDCardD.toString();
		}
		else if (frontType == backType) {
			classifyOutput = frontType.toString();
			LOG.debug("Classifing front and back sides alike");
		}
		LOG.debug("Document type set to: " + classifyOutput);
		return classifyOutput;
	}
	
	/**
	 * Same resolution as classifyMEXIDCard, for the Lite family. A lone generic MEXIDCardLite
	 * front becomes MEXIDCardDEFLite, and a generic side yields the other side's subtype. A
	 * CLite/DEFLite conflict keeps the front, equal types are kept, and unmatched pairs leave
	 * TD1IDCard.
	 */
	private String classifyMEXIDCardLite(NorsaVioDocumentType frontType, NorsaVioDocumentType backType) {
		String classifyOutput = NorsaVioDocumentType.TD1IDCard.toString();
		if (frontType == null) {
			LOG.debug("Front type document not available");
			classifyOutput = backType.toString();
		}
		else if (backType == null) {
			if (frontType == NorsaVioDocumentType.MEXIDCardLite) {
				classifyOutput = NorsaVioDocumentType.MEXIDCardDEFLite.toString();
			}
			else {
				LOG.debug("Back type document not available");
				classifyOutput = frontType.toString();
			}
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardLite && backType == NorsaVioDocumentType.MEXIDCardCLite) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardCLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardLite && backType == NorsaVioDocumentType.MEXIDCardDEFLite) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardDEFLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardLite && backType == NorsaVioDocumentType.MEXIDCardDEFLite ) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardDEFLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardCLite && backType == NorsaVioDocumentType.MEXIDCardLite) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardCLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardDEFLite && backType == NorsaVioDocumentType.MEXIDCardLite) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardDEFLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardDEFLite && backType == NorsaVioDocumentType.MEXIDCardLite ) {
			classifyOutput = NorsaVioDocumentType.MEXIDCardDEFLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardCLite && backType == NorsaVioDocumentType.MEXIDCardDEFLite) {
			LOG.debug("Classifing front side like MEXIDCardCLite and back side like MEXIDCardDEFLite");
			classifyOutput = NorsaVioDocumentType.MEXIDCardCLite.toString();
		}
		else if (frontType == NorsaVioDocumentType.MEXIDCardDEFLite && backType == NorsaVioDocumentType.MEXIDCardCLite) {
			LOG.debug("Classifing front side like MEXIDCardDEFLite and back side like MEXIDCardCLite");
			classifyOutput = NorsaVioDocumentType.MEXIDCardDEFLite.toString();
		}
		else if (frontType == backType) {
			classifyOutput = frontType.toString();
			LOG.debug("Classifing front and back sides alike");
		}
		LOG.debug("Document type set to: " + classifyOutput);
		return classifyOutput;
	}

	/**
	 * Recovers the Spanish ID card version an earlier scan stored for this side by probing for its
	 * JSON file. It checks V3 first, then V2, then V1, and returns TD1IDCard when none exists.
	 * File names are basePath, the version name and the side's string form followed by ".json",
	 * the same scheme getScanResult uses for jsonPath. basePath is joined as given, so it needs
	 * its trailing separator for the names to match. If several version files exist, the highest
	 * version number wins.
	 */
	private String getESPIDCardDocumentTypeFromFileSystem(String basePath, NorsaVioDocumentSide documentSide) {
		String documentType = NorsaVioDocumentType.TD1IDCard.toString();
		
		// All three paths are built before any check; only their existence on disk is tested, not
		// their content.
		File V1JSON = new File(basePath + NorsaVioDocumentType.ESPIDCardV1.toString() + documentSide + ".json");
		File V2JSON = new File(basePath + NorsaVioDocumentType.ESPIDCardV2.toString() + documentSide + ".json");
		File V3JSON = new File(basePath + NorsaVioDocumentType.ESPIDCardV3.toString() + documentSide + ".json");				
		if (V3JSON.exists()) {
			documentType = NorsaVioDocumentType.ESPIDCardV3.toString();
		}
		else if (V2JSON.exists()) {
			documentType = NorsaVioDocumentType.ESPIDCardV2.toString();
		}
		else if (V1JSON.exists()) {
			documentType = NorsaVioDocumentType.ESPIDCardV1.toString();
		}
		return documentType;
	}
	
	/**
	 * Returns the side of the top-ranked result as a string. It returns null when the result code
	 * is null, ERROR or NOT_VALID_DOCUMENT, or when the top score is under 0.8. The top result is
	 * read from the ranking entry stored under key "0".
	 */
	private String getFinalDocumentSide(ResultClassificationDNN classificationResult) {
		String finalSide  = null;
		// The null test comes first, so the equals calls after it never run on a null code.
		if (classificationResult.getClassificationResultCode() == null || classificationResult.getClassificationResultCode().equals("ERROR")
				|| classificationResult.getClassificationResultCode().equals("NOT_VALID_DOCUMENT")) {
			LOG.error("Classification service returned an error. We can not check the document side.");
		}
		else {
			ClassificationResult result = classificationResult.getClassificationResultRanking().get("0");
			// A fixed 0.8 cut, independent of the license threshold used elsewhere; a score of
			// exactly 0.8 passes.
			if (result.getClassificationScore() >= 0.8) {
				LOG.info("Classification service returned that input image is a " + result.getDocumentSide().toString().toUpperCase() + " image");
				finalSide = result.getDocumentSide().toString();
			}
			else {
				LOG.info("Classification service returned a result without enough confidence!");
			}
		}
		return finalSide;
	}

	/**
	 * Combines the front and back DNN results into a type name or "NOT_VALID_DOCUMENT", and a null
	 * result code marks a side as absent. With both sides present, an ERROR on either side leaves
	 * the result empty, even if the other side said NOT_VALID_DOCUMENT. Otherwise
	 * NOT_VALID_DOCUMENT on either side rejects at once, and two successful sides are merged. With
	 * one side present, only its own NOT_VALID_DOCUMENT rejects. With neither side, the result
	 * stays empty.
	 */
	private String getFinalDocumentType(ResultClassificationDNN classificationResultFront, ResultClassificationDNN classificationResultBack, 
			String inputDocumentType, String licenseId) {
		ClassificationResult result = new ClassificationResult();
		if (classificationResultFront.getClassificationResultCode() != null
				&& classificationResultBack.getClassificationResultCode() != null) {
			if (!classificationResultFront.getClassificationResultCode().equals("ERROR") &&
					!classificationResultBack.getClassificationResultCode().equals("ERROR")) {
				if (classificationResultFront.getClassificationResultCode().equals("NOT_VALID_DOCUMENT") ||
						classificationResultBack.getClassificationResultCode().equals("NOT_VALID_DOCUMENT")) {
					return "NOT_VALID_DOCUMENT";
				}
				// Both sides answered without ERROR or NOT_VALID_DOCUMENT, so each ranking is
				// filtered by the input type and the two are merged.
				result = mergeDocumentTypeBothSides(classificationResultFront, classificationResultBack, inputDocumentType, licenseId);
			}
		}
		else if (classificationResultFront.getClassificationResultCode() != null) {
			if (classificationResultFront.getClassificationResultCode().equals("NOT_VALID_DOCUMENT")) {
				return "NOT_VALID_DOCUMENT";
			}
			else {
				// Also reached when the front code is ERROR, because this path tests only for
				// NOT_VALID_DOCUMENT before filtering the ranking.
				result = getFirstMatchingResult(classificationResultFront, inputDocumentType);
			}
		}
		else if (classificationResultBack.getClassificationResultCode() != null) {
			if (classificationResultBack.getClassificationResultCode().equals("NOT_VALID_DOCUMENT")) {
				return "NOT_VALID_DOCUMENT";
			}
			else {
				result = getFirstMatchingResult(classificationResultBack, inputDocumentType);
			}
		}
		// The input type is also passed as the fallback documentType. An empty result, for example
		// after an ERROR, therefore comes back as the generic input type rather than null.
		String finalType  = this.getResultDocumentTypeByScore(inputDocumentType, inputDocumentType, result, licenseId);
		LOG.debug("Final classification result: " + finalType);
		return finalType;
	}
	
	/**
	 * Sets the document type to the final top-1 returned by the classification service if it is not a generic document type.
	 * If the input document is a generic type (except for the MEXIDCard) and the returned top-1 document
	 * has a score higher than the classification threshold, the final type is updated to the
	 * one returned by the Deep Neural Network classification service
	 * @param inputDocumentType
	 * @param documentType
	 * @param result
	 * @param licenseId
	 * @return
	 */
	private String getResultDocumentTypeByScore (String inputDocumentType, String documentType, ClassificationResult result, String licenseId) {
		// An empty result with no document type skips every threshold check and returns
		// documentType unchanged.
		if (result.getDocumenType() != null) {
			double classificationThreshold = norsaVioDNN.getClassificationThreshold(licenseId);
			// Generic TD1, TD2 and EURDrivingLicense inputs under the threshold keep their generic
			// type instead of being rejected. Example with threshold 0.80: input TD1IDCard with
			// top score 0.75 returns TD1IDCard, while a score of 0.90 falls through to the later
			// branches.
			if (inputDocumentType.equals(NorsaVioDocumentType.TD1IDCard.toString()) &&
					result.getClassificationScore() < classificationThreshold) { 
				LOG.debug("Document classification (DNN). Input document type was generic TD1IDCard and top-1 document score was below threshold. Generic TD1 type assigned.");
				documentType = NorsaVioDocumentType.TD1IDCard.toString();
			}
			else if (inputDocumentType.equals(NorsaVioDocumentType.TD2IDCard.toString()) &&
					result.getClassificationScore() < classificationThreshold) { 
				LOG.debug("Document classification (DNN). Input document type was generic TD2IDCard and top-1 document score was below threshold. Generic TD2 type assigned.");
				documentType = NorsaVioDocumentType.TD2IDCard.toString();
			}
			else if (inputDocumentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString()) && 
					result.getClassificationScore() < classificationThreshold) { 
				LOG.debug("Document classification (DNN). Input document type was generic EURDrivingLicense and top-1 document score was below threshold. Generic EURDrivingLicense type assigned.");
				documentType = NorsaVioDocumentType.EURDrivingLicense.toString();
			}
			else if (inputDocumentType.equals(NorsaVioDocumentType.MEXIDCard.toString()) && 
					result.getClassificationScore() >= classificationThreshold) { 
				// Reached only at or above the threshold. A MEXIDCard under the threshold falls
				// through, and unless isNIEDocument holds for its result, the generic threshold
				// check further down rejects it.
				documentType = result.getDocumenType().toString();
			}
			else if (inputDocumentType.equals(NorsaVioDocumentType.NIE.toString()) || 
					NorsaVioDocumentType.isNIEDocument(result.getDocumenType().toString())) { 
				// Reached by an NIE input, or by any result for which isNIEDocument is true, for
				// example a TD1IDCard input whose top-1 qualifies at or above the threshold. Here
				// a score under the threshold always rejects.
				if (result.getClassificationScore() < classificationThreshold) {
					LOG.debug("Document classification (DNN). Top-1 document score is below threshold in NIE documents case. Process rejected due to false positive control.");
					return "NOT_VALID_DOCUMENT";
				}
				// For an ESPResidencePermit input, the residence-permit family is renamed with
				// getValue rather than toString. NIE becomes ESPResidencePermitV1, ESPIDCardRP
				// becomes V2 and ESPIDCardTIE becomes V3; other types pass through by name.
				if (inputDocumentType.equals(NorsaVioDocumentType.ESPResidencePermit.toString())) {
					if (NorsaVioDocumentType.NIE.toString().equals(result.getDocumenType().toString())) {
						documentType = NorsaVioDocumentType.ESPResidencePermitV1.getValue();
					}
					else if (NorsaVioDocumentType.ESPIDCardRP.toString().equals(result.getDocumenType().toString())) {
						documentType = NorsaVioDocumentType.ESPResidencePermitV2.getValue();
					}
					else if (NorsaVioDocumentType.ESPIDCardTIE.toString().equals(result.getDocumenType().toString())) {
						documentType = NorsaVioDocumentType.ESPResidencePermitV3.getValue();
					}
					else {
						documentType = result.getDocumenType().toString();
					}
				}
				else {
					documentType = result.getDocumenType().toString();
				}
			}
			else if  (result.getClassificationScore() < classificationThreshold) {
				// Every remaining input, specific types included, is rejected under the threshold;
				// at or above it, the top-1 type is taken.
				LOG.debug("Document classification (DNN). Top-1 document score is below threshold. Process rejected due to false positive control.");
				return "NOT_VALID_DOCUMENT";
			}
			else {
				documentType = result.getDocumenType().toString();
			}
		}
		else {
			LOG.warn("The document " + documentType + " has not been classified");
		}
		return documentType;
	}
	
	/**
	 * Builds one ClassificationResult from both sides, after filtering each side's ranking down to
	 * the types allowed for the input. EURDrivingLicense uses only the front, and MEXIDCard defers
	 * to mergeMEXIDCardBothSides. All other inputs need an allowed type on both sides: the
	 * higher-scoring side's type wins, with ties going to the front. The score always comes from
	 * checkAndGetClassificationScore over both sides.
	 */
	private ClassificationResult mergeDocumentTypeBothSides(ResultClassificationDNN classificationResultFront, ResultClassificationDNN classificationResultBack, String inputDocumentType, String licenseId) {
		ClassificationResult result = new ClassificationResult();
		ClassificationResult frontMatchingResult = getFirstMatchingResult(classificationResultFront, inputDocumentType);
		ClassificationResult backMatchingResult = getFirstMatchingResult(classificationResultBack, inputDocumentType);

		// For this type, the back ranking is the score-1.0 entry built in classifyDocumentDNN
		// rather than a service answer, so only the front decides type and score.
		if (inputDocumentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString())) {
			LOG.debug("EURDrivingLicense document type. Final result is set to front document type");
			result.setDocumenType(frontMatchingResult.getDocumenType());
			result.setClassificationScore(frontMatchingResult.getClassificationScore());
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.MEXIDCard.toString())) {
			LOG.debug("MEXIDCard document type. Final result will depend more on the back side than the front side");
			result = mergeMEXIDCardBothSides(frontMatchingResult, backMatchingResult, licenseId);
		}
		else if (frontMatchingResult.getDocumenType() != null &&
					backMatchingResult.getDocumenType()!= null) {
			if (frontMatchingResult.getDocumenType() == backMatchingResult.getDocumenType()) {
				LOG.verbose("Front and back document types are the same");
				result.setDocumenType(frontMatchingResult.getDocumenType());
				double classificationScore = checkAndGetClassificationScore(frontMatchingResult, backMatchingResult, licenseId);
				result.setClassificationScore(classificationScore);
			}
			else {
				LOG.debug("Front and back document types are different. Front: " + frontMatchingResult.getDocumenType().toString() + " Back: " + backMatchingResult.getDocumenType().toString());
				// Example with threshold 0.80 and input ESPIDCard: front ESPIDCardV3 at 0.92 and
				// back ESPIDCardV2 at 0.60 pick V3. However, checkAndGetClassificationScore
				// returns 0.60, so the threshold checks in getResultDocumentTypeByScore see 0.60,
				// not 0.92.
				if (frontMatchingResult.getClassificationScore() >= backMatchingResult.getClassificationScore()) {
					LOG.debug("Front confidence is higher. Front: " + String.valueOf(frontMatchingResult.getClassificationScore()) + " Back: " + String.valueOf(backMatchingResult.getClassificationScore()));
					result.setDocumenType(frontMatchingResult.getDocumenType());
					double classificationScore = checkAndGetClassificationScore(frontMatchingResult, backMatchingResult, licenseId);
					result.setClassificationScore(classificationScore);
				}
				else {
					LOG.debug("Back confidence is higher. Front: " + String.valueOf(frontMatchingResult.getClassificationScore()) + " Back: " + String.valueOf(backMatchingResult.getClassificationScore()));
					result.setDocumenType(backMatchingResult.getDocumenType());
					double classificationScore = checkAndGetClassificationScore(frontMatchingResult, backMatchingResult, licenseId);
					result.setClassificationScore(classificationScore);
				}
			}
		}
		else {
			// The result is left empty, which makes getResultDocumentTypeByScore fall back to the
			// generic input type.
			LOG.debug("Front or back document type is null, so it is not posible to return a final classification.");
		}
		return result;
	}

	/**
	 * Starts from the back side's three validation states, then lets the front only downgrade each
	 * one to NOT_VALID; a front state other than NOT_VALID never overrides the back. Copying the
	 * back after the front checks would erase a front NOT_VALID, so the order matters.
	 * getScanResult calls this after fillExtraValidations, so these three states are the ones left
	 * on the returned document.
	 */
	private void mergeDocumentValidations(IDDocument idCardBack, IDDocument idCardFront, ResultIDCard resultIDCard)
	{
		resultIDCard.getDocument().setValidationDocument(idCardBack.getValidationDocument());
		resultIDCard.getDocument().setValidationDocumentContent(idCardBack.getValidationDocumentContent());
		resultIDCard.getDocument().setValidationDocumentForensics(idCardBack.getValidationDocumentForensics());
		
		if (idCardFront.getValidationDocument() == NorsaVioValidationState.NOT_VALID) resultIDCard.getDocument().setValidationDocument(NorsaVioValidationState.NOT_VALID);
		if (idCardFront.getValidationDocumentContent() == NorsaVioValidationState.NOT_VALID) resultIDCard.getDocument().setValidationDocumentContent(NorsaVioValidationState.NOT_VALID);
		if (idCardFront.getValidationDocumentForensics() == NorsaVioValidationState.NOT_VALID) resultIDCard.getDocument().setValidationDocumentForensics(NorsaVioValidationState.NOT_VALID);
	}
	
	/**
	 * Mexican merge that leans on the back side. Equal types take the back type with the higher of
	 * the two scores. For different types, the back wins when it scores at least as high as the
	 * front. When the front scores higher, it must lead by at least MIN_DIFF_BETWEEN_SCORES_MEX.
	 * If it does not, a back at or above the threshold wins, and a back under it leaves the result
	 * empty, which makes getResultDocumentTypeByScore return the generic MEXIDCard.
	 */
	private ClassificationResult mergeMEXIDCardBothSides(ClassificationResult resultFrontSide, ClassificationResult resultBackSide, String licenseId) {
		ClassificationResult result = new ClassificationResult();
		if (resultFrontSide.getDocumenType() == resultBackSide.getDocumenType()) {
			LOG.debug("Front and back Mexican document types are the same");
			result.setDocumenType(resultBackSide.getDocumenType());
			double classificationScore = Math.max(resultFrontSide.getClassificationScore(), resultBackSide.getClassificationScore());
			result.setClassificationScore(classificationScore);
		}
		else {
			if (resultBackSide.getClassificationScore() >= resultFrontSide.getClassificationScore()) {
				LOG.debug("Mexican back confidence is higher. Front: " + resultFrontSide.getClassificationScore() + " Back: " + resultBackSide.getClassificationScore());
				result.setDocumenType(resultBackSide.getDocumenType());
				result.setClassificationScore(resultBackSide.getClassificationScore());
			}
			else {
				LOG.debug("Mexican front confidence is higher. Front: " + resultFrontSide.getClassificationScore() + " Back: " + resultBackSide.getClassificationScore());
				// We must check if the difference between both scores is high enough
				LOG.debug("We must check the difference between scores");
				// The threshold is fetched only on this front-higher path; the equal-type and
				// back-higher cases never consult it.
				double classificationThreshold = this.norsaVioDNN.getClassificationThreshold(licenseId);
	
				// Examples with threshold 0.80: front 0.95 and back 0.70 give a 0.25 lead, so the
				// front wins. Front 0.75 and back 0.70 give 0.05, so no type is set. With front
				// 0.90 and back 0.85, the 0.05 lead is too small and the back wins.
				if(resultBackSide.getClassificationScore() < classificationThreshold) {
					if((resultFrontSide.getClassificationScore() - resultBackSide.getClassificationScore()) < MIN_DIFF_BETWEEN_SCORES_MEX) {
						LOG.debug("Back and front conficendes are not enough, setting empty type");
					}
					else {
						LOG.debug("Mexican back confidence is not enough, setting front document type");
						result.setDocumenType(resultFrontSide.getDocumenType());
						result.setClassificationScore(resultFrontSide.getClassificationScore());
					}
				}
				else {
					
					if((resultFrontSide.getClassificationScore() - resultBackSide.getClassificationScore()) < MIN_DIFF_BETWEEN_SCORES_MEX) {
						LOG.debug("Difference between scores is not enough, setting back document type");
						result.setDocumenType(resultBackSide.getDocumenType());
						result.setClassificationScore(resultBackSide.getClassificationScore());
					}
					else {
						LOG.debug("Difference between scores is enough, setting front document type");
						result.setDocumenType(resultFrontSide.getDocumenType());
						result.setClassificationScore(resultFrontSide.getClassificationScore());
					}
				}
			}
		}
		return result;
	}

	/**
	 * Single-side classification on the non-DNN path. Because && binds tighter than ||, the
	 * per-side classifier runs for ESPIDCard only when wasDetection is true, but for MEXIDCard
	 * whatever wasDetection is. Every other input is only mapped to its enum value and back to its
	 * name. outputType is handed on as the side code.
	 */
	public String classifyDocument(String inputDocumentType, boolean wasDetection, int outputType,
			IDDocumentRawData rawData, int captureTypeInt, NorsaVioImageBuilder norsaVioImageBuilder) {
		String outputDocumentType = NorsaVioDocumentType.TD1IDCard.toString();
		if (wasDetection && NorsaVioDocumentType.ESPIDCard.toString().equals(inputDocumentType) || 
						NorsaVioDocumentType.MEXIDCard.toString().equals(inputDocumentType))
			outputDocumentType = classifyDocumentBySide(rawData, outputType, inputDocumentType, captureTypeInt, norsaVioImageBuilder).toString();
		else {
			outputDocumentType = NorsaVioDocumentType.getNorsaVioDocumentType(inputDocumentType).toString();
		}
		return outputDocumentType;
	}
	
	/**
	 * Two-sided classification on the non-DNN path. For ESPIDCard, MEXIDCard and MEXIDCardLite,
	 * each side with raw data is classified by IDDocumentService, a side without raw data takes
	 * secondSideDocumentType, and the pair is merged by the matching table. Several other generic
	 * country types are mapped to one fixed version each, and any other input is returned
	 * unchanged.
	 */
	public String classifyDocument(String inputDocumentType, NorsaVioDocumentType secondSideDocumentType, IDDocumentRawData rawBack, IDDocumentRawData rawFront, int captureTypeInt, NorsaVioImageBuilder norsaVioImageBuilder) {
		// ESP is rewritten before the family test, so ESP and ESPIDCard follow the same path from
		// here on.
		if (NorsaVioDocumentType.ESP.toString().equals(inputDocumentType)) inputDocumentType = NorsaVioDocumentType.ESPIDCard.toString();
		if (NorsaVioDocumentType.ESPIDCard.toString().equals(inputDocumentType) || NorsaVioDocumentType.MEXIDCard.toString().equals(inputDocumentType)
				|| NorsaVioDocumentType.MEXIDCardLite.toString().equals(inputDocumentType))
		{
			NorsaVioDocumentType backType = NorsaVioDocumentType.TD1IDCard;
			NorsaVioDocumentType frontType = secondSideDocumentType;

			if (!NorsaVioDocumentType.ESPIDCard.toString().equals(inputDocumentType))
			{
				if (rawBack != null) {
					NorsaVioDocumentType mexicanBackType = NorsaVioDocumentType.MEXIDCard;
				}
				if (rawFront != null) {
					NorsaVioDocumentType mexicanFrontType = NorsaVioDocumentType.MEXIDCard;
				}
			}

			// When both raw sides are null, front and back both end up as secondSideDocumentType.
			if (rawBack != null) backType = classifyDocumentBySide(rawBack, BACK_SIDE, inputDocumentType, captureTypeInt, norsaVioImageBuilder);
			else backType = secondSideDocumentType;
			if (rawFront != null) frontType = classifyDocumentBySide(rawFront, FRONT_SIDE, inputDocumentType, captureTypeInt, norsaVioImageBuilder);
			// An ESPIDCard that survives the merge, for example from a null front with a generic
			// ESPIDCard back, is replaced by ESPIDCardV2.
			if (NorsaVioDocumentType.ESPIDCard.toString().equals(inputDocumentType)) {
				inputDocumentType = classifyESPIDCard(frontType, backType);
				if (NorsaVioDocumentType.ESPIDCard.toString().equals(inputDocumentType))  {
					inputDocumentType = NorsaVioDocumentType.ESPIDCardV2.toString();
				}
			}
			else if (NorsaVioDocumentType.MEXIDCard.toString().equals(inputDocumentType)) {
				inputDocumentType = classifyMEXIDCard(frontType, backType);
			}
			else if (NorsaVioDocumentType.MEXIDCardLite.toString().equals(inputDocumentType)) {
				inputDocumentType = classifyMEXIDCardLite(frontType, backType);
			}
		}
		else if  (NorsaVioDocumentType.PERIDCard.toString().equals(inputDocumentType)) {
			// Each of these generic types is mapped to one fixed version without looking at the
			// images; SLV is treated like SLVIDCard.
			LOG.warn("It's using the generic PERIDCard document type. Because it can't be classified by DNN, we process it as PERIDCardE...");
			inputDocumentType = NorsaVioDocumentType.PERIDCardE.toString();
		}
		else if  (NorsaVioDocumentType.CHLIDCard.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic CHLIDCard document type. Because it can't be classified by DNN, we process it as CHLIDCardE...");
			inputDocumentType = NorsaVioDocumentType.CHLIDCardE.toString();
		}
		else if  (NorsaVioDocumentType.COLIDCard.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic COLIDCard document type. Because it can't be classified by DNN, we process it as COLIDCardV3...");
			inputDocumentType = NorsaVioDocumentType.COLIDCardV3.toString();
		}
		else if  (NorsaVioDocumentType.SLVIDCard.toString().equals(inputDocumentType) || NorsaVioDocumentType.SLV.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic SLVIDCard document type. Because it can't be classified by DNN, we process it as SLVIDCardV1...");
			inputDocumentType = NorsaVioDocumentType.SLVIDCardV1.toString();
		}
		else if  (NorsaVioDocumentType.CRIIDCard.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic CRIIDCard document type. Because it can't be classified by DNN, we process it as CRIIDCardV2...");
			inputDocumentType = NorsaVioDocumentType.CRIIDCardV2.toString();
		}
		else if  (NorsaVioDocumentType.DEUIDCard.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic DEUIDCard document type. Because it can't be classified by DNN, we process it as DEUIDCardV2...");
			inputDocumentType = NorsaVioDocumentType.DEUIDCardV2.toString();
		}
		else if  (NorsaVioDocumentType.PANIDCard.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic PANIDCard document type. Because it can't be classified by DNN, we process it as PANIDCardV2...");
			inputDocumentType = NorsaVioDocumentType.PANIDCardV2.toString();
		}
		else if  (NorsaVioDocumentType.SLVDrivingLicense.toString().equals(inputDocumentType)) {
			LOG.warn("It's using the generic SLVDrivingLicense document type. Because it can't be classified by DNN, we process it as SLVDrivingLicenseV2...");
			inputDocumentType = NorsaVioDocumentType.SLVDrivingLicenseV2.toString();
		}
		return inputDocumentType;
	}
	
	/**
	 * DNN classification. Each side that has raw data is sent to NorsaVioDNNService with its side,
	 * license, a coarse layout type and the tags for the input type. getFinalDocumentType then
	 * merges and thresholds the two rankings. Each request uses the detected document image when
	 * there is one and the original image otherwise. A side without raw data keeps a fresh,
	 * unfilled ResultClassificationDNN.
	 */
	public String classifyDocumentDNN(String inputDocumentType, NorsaVioDocumentType otherSideDocumentType, IDDocumentRawData rawBack, IDDocumentRawData rawFront, NorsaVioImageBuilder norsaVioImageBuilder) {
		LOG.debug("Classifying document (DNN). Generic document type: " + inputDocumentType);
		ResultClassificationDNN resultClassificationDNNBack = new ResultClassificationDNN();
		ResultClassificationDNN resultClassificationDNNFront = new ResultClassificationDNN();
		String finalDocumentType = null;
		
		if (rawBack != null) {
			ClassificationRequestDNN input = new ClassificationRequestDNN();
			// Same image choice as the request below; only its path is needed here, to derive the
			// scan id.
			File file = new File((rawBack.getDetectedDocumentImage() != null ? rawBack.getDetectedDocumentImage() : rawBack.getOriginalImage()).getPath());
			List<String> listSide = new ArrayList<String>();
			listSide.add("back");
			// The scan id is the name of the image's parent directory: for an image at
			// /data/scans/abc123/back.jpg, the parent is /data/scans/abc123 and the id is abc123.
			input.setScanId(file.getParent().substring(file.getParent().lastIndexOf(File.separator) + 1));
			input.setLicenseId(rawBack.getLicenseId());
			// Coarse type for the service: TD1 by default, TD2 for a TD2IDCard input, and
			// EURDrivingLicense for that input.
			input.setDocumentType(NorsaVioDocumentType.TD1);
			if (inputDocumentType.equals(NorsaVioDocumentType.TD2IDCard.toString())) {
				input.setDocumentType(NorsaVioDocumentType.TD2);
			}
			else if (inputDocumentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString())) {
				input.setDocumentType(NorsaVioDocumentType.EURDrivingLicense);
			}
			if (rawBack.getDetectedDocumentImage() != null) {
				input.setImage(rawBack.getDetectedDocumentImage());
			}
			else {
				input.setImage(rawBack.getOriginalImage());
			}
			// For EURDrivingLicense the back is not sent to the service. Instead, a SUCCESS result
			// is built with one BACK entry of that type at score 1.0 under key "0", and
			// mergeDocumentTypeBothSides later ignores it for this type.
			if (!input.getDocumentType().equals(NorsaVioDocumentType.EURDrivingLicense)) {
				input.setServiceURL(rawBack.getNorsaVioDNNClassificationURL());
				input.setServiceTimeout(rawBack.getNorsaVioDNNClassificationTimeout());
				input.setIncludeSide(listSide);
				input.setIncludeTags(parseClassificationTag(inputDocumentType));
				resultClassificationDNNBack = norsaVioDNN.classifyDocumentDNN(input);
			}
			else {
				ClassificationResult backEURDrivingLicense = new ClassificationResult();
				Map<String, ClassificationResult> backclassificationResultRanking = new HashMap<String, ClassificationResult>();
				resultClassificationDNNBack.setClassificationResultCode("SUCCESS");
				backEURDrivingLicense.setDocumenType(NorsaVioDocumentType.EURDrivingLicense);
				backEURDrivingLicense.setDocumentSide(NorsaVioDocumentSide.BACK);
				backEURDrivingLicense.setClassificationScore(1.0);
				backclassificationResultRanking.put(String.valueOf(0), backEURDrivingLicense);
				resultClassificationDNNBack.setClassificationResultRanking(backclassificationResultRanking);
			}
		}

		// The front is always sent to the service when present, EURDrivingLicense included.
		if (rawFront != null) {
			ClassificationRequestDNN input = new ClassificationRequestDNN();
			File file = new File((rawFront.getDetectedDocumentImage() != null ? rawFront.getDetectedDocumentImage() : rawFront.getOriginalImage()).getPath());
			List<String> listSide = new ArrayList<String>();
			listSide.add("front");
			input.setScanId(file.getParent().substring(file.getParent().lastIndexOf(File.separator) + 1));
			input.setLicenseId(rawFront.getLicenseId());
			input.setDocumentType(NorsaVioDocumentType.TD1);
			if (inputDocumentType.equals(NorsaVioDocumentType.TD2IDCard.toString())) {
				input.setDocumentType(NorsaVioDocumentType.TD2);
			}
			else if (inputDocumentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString())) {
				input.setDocumentType(NorsaVioDocumentType.EURDrivingLicense);
			}
			if (rawFront.getDetectedDocumentImage() != null) {
				input.setImage(rawFront.getDetectedDocumentImage());
			}
			else {
				input.setImage(rawFront.getOriginalImage());
			}
			input.setServiceURL(rawFront.getNorsaVioDNNClassificationURL());
			input.setServiceTimeout(rawFront.getNorsaVioDNNClassificationTimeout());
			input.setIncludeSide(listSide);
			input.setIncludeTags(parseClassificationTag(inputDocumentType));
			resultClassificationDNNFront = norsaVioDNN.classifyDocumentDNN(input);
		}
		// Threshold lookups use the back side's license when present, else the front's, else the
		// empty string.
		String licenseId = "";
		if (rawBack != null) licenseId = rawBack.getLicenseId();
		else if (rawFront != null) licenseId = rawFront.getLicenseId(); 
		finalDocumentType = getFinalDocumentType(resultClassificationDNNFront, resultClassificationDNNBack, inputDocumentType, licenseId);
		
		return finalDocumentType;
	}
	
	/**
	 * Asks the DNN service which side an image shows and returns that side's name. It returns null
	 * when rawData is null, when no image is available, or when getFinalDocumentSide finds the
	 * answer missing or under 0.8. The request type is always TD1 whatever the input type; only
	 * the tags depend on the input.
	 */
	public String classifyOnlyDocumentSideDNN(String inputDocumentType, IDDocumentRawData rawData) {
		String finalDocumentSide = null;
		if (rawData != null) {
			ClassificationRequestDNN input = new ClassificationRequestDNN();
			NorsaVioImage imageToClassify = null;
			if (rawData.getDetectedDocumentImage() != null)
				imageToClassify = rawData.getDetectedDocumentImage();
			else if (rawData.getOriginalImage() != null)
				imageToClassify = rawData.getOriginalImage();
			else {
				LOG.error("There is no image to classify!");
				return finalDocumentSide;
			}
			File file = new File(imageToClassify.getPath());
			List<String> listSide = new ArrayList<String>();
			// includeSide gets an empty list here, whereas classifyDocumentDNN passes "back" or
			// "front"; the side is read from the ranking instead.
			input.setIncludeSide(listSide);
			input.setScanId(file.getParent().substring(file.getParent().lastIndexOf(File.separator) + 1));
			input.setLicenseId(rawData.getLicenseId());
			input.setDocumentType(NorsaVioDocumentType.TD1);
			input.setImage(imageToClassify);
			input.setServiceURL(rawData.getNorsaVioDNNClassificationURL());
			input.setServiceTimeout(rawData.getNorsaVioDNNClassificationTimeout());
			input.setIncludeTags(parseClassificationTag(inputDocumentType));
			ResultClassificationDNN resultClassificationDNN = norsaVioDNN.classifyDocumentDNN(input);
			finalDocumentSide = getFinalDocumentSide(resultClassificationDNN);
		}
		else {
			LOG.error("Input rawData is null! It can not be classified.");
		}
		return finalDocumentSide;
	}
	
	/**
	 * Settles a Spanish ID card type once the front is known, and only a generic ESPIDCard front
	 * triggers work. Its version is recovered from the saved front JSON under basePath and, if
	 * found, merged with the back through classifyESPIDCard. If none is found and the back is also
	 * generic ESPIDCard, TD1IDCard is returned. Otherwise backType comes back unchanged. Example:
	 * a saved V3 front and a back of "ESPIDCardV2" give ESPIDCardV3.
	 */
	public String fillDocumentTypeWithFrontSide(String frontType, String backType, String scanId, String basePath) {
		
		if (frontType.equals(NorsaVioDocumentType.ESPIDCard.toString())) {
			// reload the front ESPIDCard version (V3, V2 or V1) saved on disk
			frontType = getESPIDCardDocumentTypeFromFileSystem(basePath, NorsaVioDocumentSide.FRONT);
			
			// The probe returns TD1IDCard when no version file exists, and the else branch handles
			// that case.
			if (frontType.equals(NorsaVioDocumentType.ESPIDCardV1.toString()) || frontType.equals(NorsaVioDocumentType.ESPIDCardV2.toString())
						|| frontType.equals(NorsaVioDocumentType.ESPIDCardV3.toString())) {
				
				backType = classifyESPIDCard(frontType, backType);
			} 
			else if (backType.equals(NorsaVioDocumentType.ESPIDCard.toString())) {
					backType = NorsaVioDocumentType.TD1IDCard.toString();
			}
		}
		
		return backType;
	}

	/**
	 * Picks the first ranking entry whose type is allowed for the generic input type, and copies
	 * its type, side and score into a new result. The allow-list depends on the input type. An
	 * input with no list, such as a specific version like ESPIDCardV3 or MEXIDCardLite, gets an
	 * empty list, so no entry matches and the result keeps a null type. Callers treat that null
	 * type as not classified.
	 */
	public ClassificationResult getFirstMatchingResult(
			ResultClassificationDNN classificationResult, String inputDocumentType) {
		// Starts empty and is returned as is when no ranking entry is allowed.
		ClassificationResult result = new ClassificationResult();
		ArrayList<NorsaVioDocumentType> documentTypeList = new ArrayList<NorsaVioDocumentType>();
		
		if (inputDocumentType.equals(NorsaVioDocumentType.ESPIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV2);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV3);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV4);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.ESP.toString())) {
			// ESP, the bare country code, admits every Spanish card, residence permit and
			// EURDrivingLicense listed here.
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV2);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV3);
			documentTypeList.add(NorsaVioDocumentType.NIE);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardRP);
			documentTypeList.add(NorsaVioDocumentType.EURDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardTIE);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV4);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV1);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV2);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV3);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.PRT.toString())) {
			documentTypeList.add(NorsaVioDocumentType.TD1IDCard);
			documentTypeList.add(NorsaVioDocumentType.PRTIDCard);
			documentTypeList.add(NorsaVioDocumentType.PRTIDCardRT);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.NIE.toString())) {
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardRP);
			documentTypeList.add(NorsaVioDocumentType.NIE);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardTIE);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.MEXIDCard.toString())) {
			// MEXIDCard allows only the C, D and GH subtypes, so an E entry in the ranking is
			// passed over.
			documentTypeList.add(NorsaVioDocumentType.MEXIDCardC);
			documentTypeList.add(NorsaVioDocumentType.MEXIDCardD);
			documentTypeList.add(NorsaVioDocumentType.MEXIDCardGH);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.PERIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.PERIDCardE);
			documentTypeList.add(NorsaVioDocumentType.PERIDCardV1);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.CHLIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.CHLIDCardE);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.COLIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.COLIDCardV3);
			documentTypeList.add(NorsaVioDocumentType.COLIDCardExt);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.SLVIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardCA4);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardNIT);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardV2);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.CRIIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.CRIIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.CRIIDCardV2);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.DEUIDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardV2);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.PANIDCard.toString()) ||
				inputDocumentType.equals(NorsaVioDocumentType.PAN.toString())) {
			documentTypeList.add(NorsaVioDocumentType.PANIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.PANIDCardV2);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.TD1IDCard.toString())) {
			// The generic TD1IDCard input admits the widest list: many countries' cards, residence
			// permits, several driving licenses and TD1IDCard itself.
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV2);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV3);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardRP);
			documentTypeList.add(NorsaVioDocumentType.NIE);
			documentTypeList.add(NorsaVioDocumentType.EURDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ISRDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.MEXIDCardC);
			documentTypeList.add(NorsaVioDocumentType.MEXIDCardD);
			documentTypeList.add(NorsaVioDocumentType.MEXIDCardGH);
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardV2);
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardAF);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardCA4);
			documentTypeList.add(NorsaVioDocumentType.PRTIDCard);
			documentTypeList.add(NorsaVioDocumentType.POLIDCard);
			documentTypeList.add(NorsaVioDocumentType.ITAIDCard);
			documentTypeList.add(NorsaVioDocumentType.HRVIDCard);
			documentTypeList.add(NorsaVioDocumentType.CHLIDCardE);
			documentTypeList.add(NorsaVioDocumentType.CHEIDCard);
			documentTypeList.add(NorsaVioDocumentType.BGRIDCard);
			documentTypeList.add(NorsaVioDocumentType.AUTIDCard);
			documentTypeList.add(NorsaVioDocumentType.GTMIDCard);
			documentTypeList.add(NorsaVioDocumentType.PERIDCardE);
			documentTypeList.add(NorsaVioDocumentType.PERIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.COLIDCardV3);
			documentTypeList.add(NorsaVioDocumentType.CUBIDCard);
			documentTypeList.add(NorsaVioDocumentType.COLIDCardExt);
			documentTypeList.add(NorsaVioDocumentType.MYSIDCard);
			documentTypeList.add(NorsaVioDocumentType.IDNIDCard);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardNIT);
			documentTypeList.add(NorsaVioDocumentType.CRIIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.CRIIDCardV2);
			documentTypeList.add(NorsaVioDocumentType.TD1IDCard);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardTIE);
			documentTypeList.add(NorsaVioDocumentType.SLVDrivingLicenseV1);
			documentTypeList.add(NorsaVioDocumentType.SLVDrivingLicenseV2);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardV4);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV1);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV2);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV3);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardV2);
		}	
		else if (inputDocumentType.equals(NorsaVioDocumentType.TD2IDCard.toString())) {
			documentTypeList.add(NorsaVioDocumentType.ROUIDCard);
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardV1);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString())) {
			documentTypeList.add(NorsaVioDocumentType.EURDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ITADrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.PRTDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.MLTDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.DNKDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ESPDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.NLDDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.IRLDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.GBRDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.CHEDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.FRADrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.GRCDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.LUXDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ESTDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.NORDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.SVNDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.AUTDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ISLDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.FINDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.ROUDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.SWEDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.HRVDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.POLDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.HUNDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.LVADrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.CZEDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.BELDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.BGRDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.LTUDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.SVKDrivingLicense);
			documentTypeList.add(NorsaVioDocumentType.CYPDrivingLicense);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.SLVDrivingLicense.toString())) {
			documentTypeList.add(NorsaVioDocumentType.SLVDrivingLicenseV1);
			documentTypeList.add(NorsaVioDocumentType.SLVDrivingLicenseV2);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.SLV.toString())) {
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardCA4);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardNIT);
			documentTypeList.add(NorsaVioDocumentType.SLVDrivingLicenseV1);
			documentTypeList.add(NorsaVioDocumentType.SLVDrivingLicenseV2);
			documentTypeList.add(NorsaVioDocumentType.SLVIDCardV2);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.ESPResidencePermit.toString())) {
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardRP);
			documentTypeList.add(NorsaVioDocumentType.NIE);
			documentTypeList.add(NorsaVioDocumentType.ESPIDCardTIE);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV1);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV2);
			documentTypeList.add(NorsaVioDocumentType.ESPResidencePermitV3);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.GTM.toString())) {
			documentTypeList.add(NorsaVioDocumentType.GTMIDCard);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.DEU.toString())) {
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardV1);
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardV2);
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardAF);
		}
		else if (inputDocumentType.equals(NorsaVioDocumentType.DEUResidencePermit.toString())) {
			documentTypeList.add(NorsaVioDocumentType.DEUIDCardAF);
		}
		
		// Entries are scanned in the ranking map's own iteration order, and the loop stops at the
		// first allowed type. The map implementation the service returns therefore decides which
		// match wins when several entries qualify.
		Set<Entry<String, ClassificationResult>> resultSet = classificationResult.getClassificationResultRanking().entrySet();
		Iterator<Entry<String, ClassificationResult>> it = resultSet.iterator();
		while(it.hasNext()) {
			Map.Entry<java.lang.String,ClassificationResult> entry = it.next();
			// An entry with a null type never matches, since no allow-list holds null.
			if (documentTypeList.contains(entry.getValue().getDocumenType())) {
				result.setDocumenType(entry.getValue().getDocumenType());
				result.setDocumentSide(entry.getValue().getDocumentSide());
				result.setClassificationScore(entry.getValue().getClassificationScore());
				break;
			}
		}
		
		return result;
	}

	/**
	 * Builds the final two-sided result. Back and front results are made from their IDDocuments
	 * for the same type, and the front's validations and data are folded into the back result,
	 * which is the one returned. After the extra validations, mergeDocumentValidations overrides
	 * the three document validation states. Only then is the scan marked COMPLETE with
	 * newDocumentType and persisted.
	 */
	public ResultIDCard getScanResult(IDDocument idCardBack, IDDocument idCardFront, ScanProcess scanProcess, String newDocumentType) {
		// One parse of newDocumentType drives both sides and the type written on the returned
		// document.
		NorsaVioDocumentType documentType = NorsaVioDocumentType.getNorsaVioDocumentType(newDocumentType);
		ResultIDCard resultIDCard = NorsaVioDocumentFactory.
				getResultIDCard(documentType, NorsaVioDocumentSide.BACK, idCardBack);
		ResultIDCard resultIDCardFront = NorsaVioDocumentFactory.
				getResultIDCard(documentType, NorsaVioDocumentSide.FRONT, idCardFront);
		// The back result is the one returned; the front result only contributes its document's
		// validations and fields here.
		resultIDCard.fillBothSidesValidations(resultIDCardFront.getDocument());
		resultIDCard.fillDocumentWithFrontSide(resultIDCardFront.getDocument());
		resultIDCard.setCode("OK");
		resultIDCard.setDescription("SCAN_DOCUMENT_SUCCESS");
		NorsaVioDocumentType outputDocumentType = reclassifyDocumentIfNecessary(idCardFront, documentType);
		resultIDCard.getDocument().setDocumentType(outputDocumentType);
		// skipCovidException returns false for every license, so fillExtraValidations receives
		// false here.
		boolean skipCovidException = skipCovidException(scanProcess.getLicenseId());
		resultIDCard.fillExtraValidations(this.blackListService, skipCovidException);
		// Completion needs both IDDocuments. With one missing, the result is still returned marked
		// OK, but the process status is neither changed nor persisted.
		if (idCardFront != null && idCardBack != null) {
			mergeDocumentValidations(idCardBack, idCardFront, resultIDCard);
			scanProcess.setStatus(ScanProcessStatus.COMPLETE.toString());
			scanProcess.setDocumentType(newDocumentType);
			this.scanProcessService.updateScanProcess(scanProcess);
		}
		else {
			LOG.debug("getScanResult error, front and/or back document are empty.");
		}
		return resultIDCard;
	}
	
	/**
	 * Currently returns the given document type unchanged.
	 * @param idCardFront
	 * @param documentType
	 * @return the document type to use
	 */
	private NorsaVioDocumentType reclassifyDocumentIfNecessary(IDDocument idCardFront, NorsaVioDocumentType documentType) {
		return documentType;
	}

	/**
	 * Builds the tags sent with a DNN request. An empty type, or one that getNorsaVioDocumentType
	 * maps to null, gives an empty list. The generic TD1/TD2/TD3 layouts and UNKNOWN get the three
	 * regional tags, and EURDrivingLicense gets DrivingLicense. Any other type gets the first
	 * three characters of its name: "ESPIDCardV3" gives "ESP" and "MEXIDCardLite" gives "MEX".
	 */
	public List<String> parseClassificationTag(String documentType) {
		List<String> tagList = new ArrayList<String>();
		NorsaVioDocumentType norsaVioDocType = NorsaVioDocumentType.getNorsaVioDocumentType(documentType);
		// The default branch calls documentType.substring(0, 3), so any recognised name that
		// reaches it must be at least three characters long.
		if (!StringUtils.isEmpty(documentType) && norsaVioDocType != null) {
			switch(norsaVioDocType) {
			case TD1: 
			case TD2: 
			case TD3: 
			case TD1IDCard: 		
			case TD2IDCard:  
			case TD3Passport: 		
			case UNKNOWN:  		
				tagList.add(IDCardScanService.EUR_TAG);
				tagList.add(IDCardScanService.LTM_TAG);
				tagList.add(IDCardScanService.ASI_TAG);
				break;
			case EURDrivingLicense:
				tagList.add(IDCardScanService.DRIVING_LICENSE_TAG);
				break;
			default: 
				tagList.add(documentType.substring(0, 3));
				break;
			}
		}
		return tagList;
	}
	
	/**
	 * None of the four service fields has a default value, so each setter must be called before
	 * the methods that use that service.
	 */
	public void setBlackListService(BlackListService blackListService) {
		this.blackListService = blackListService;
	}

	public void setDocumentService(IDDocumentService documentService) {
		this.documentService = documentService;
	}

	public void setNorsaVioDNN(NorsaVioDNNService norsaVioDNN) {
		this.norsaVioDNN = norsaVioDNN;
	}

	public void setScanProcessService(ScanProcessService scanProcessService) {
		this.scanProcessService = scanProcessService;
	}

	/**
	 * Builds the result for one side and advances the scan process according to its status, the
	 * side and the operation mode. In PENDING_BOTH_SIDES, the side's JSON is saved and the status
	 * moves to wait for the other side. In PENDING_BACK_SIDE with a back, or PENDING_FRONT_SIDE
	 * with a front, the earlier side is merged in or saved, validations rerun and the scan becomes
	 * COMPLETE. IN_PROGRESS first picks a pending status from the mode, then re-enters. COMPLETE
	 * only rewrites this side's JSON.
	 */
	public ResultIDCard getScanResult(IDDocument idCard, IDDocument anotherSideDocument, ScanProcess scanProcess, String strDocumentType, NorsaVioDocumentSide documentSide, String jsonBasePath) {
		NorsaVioDocumentType documentType = NorsaVioDocumentType.getNorsaVioDocumentType(strDocumentType);
		ResultIDCard resultIDCard = NorsaVioDocumentFactory.
				getResultIDCard(documentType, documentSide, idCard);
		// Computed once up front and reused by the extra validations that run again after the
		// other side is merged.
		boolean skipCovidException = skipCovidException(scanProcess.getLicenseId());
		resultIDCard.setCode("OK");
		resultIDCard.setDescription("SCAN_DOCUMENT_SUCCESS");
		resultIDCard.getDocument().setDocumentType(documentType);
		resultIDCard.fillExtraValidations(this.blackListService, skipCovidException);
		
		String jsonPath = null;
		// jsonPath stays null exactly when jsonBasePath is empty, so the later jsonPath == null
		// tests mean no base path was given. Example: base /tmp/scan1 becomes /tmp/scan1/, and the
		// JSON path for an ESPIDCardV3 side is /tmp/scan1/ESPIDCardV3 followed by the side's
		// string form and ".json".
		if  (!StringUtils.isEmpty(jsonBasePath)) {
			if (!jsonBasePath.endsWith(File.separator)) {
				// jsonBasePath itself is extended, so the single-side file names built from it
				// later also get the separator.
				jsonBasePath += File.separator;
			}
			jsonPath = jsonBasePath + documentType.toString() + documentSide + ".json";
		}
		
		LOG.debug("Document Type: " + strDocumentType + ". Scanning status: " + scanProcess.getStatus() + ". Document side: " + documentSide);
		// The type name is set on the process before any branch runs, but it reaches storage only
		// in branches that call updateScanProcess.
		scanProcess.setDocumentType(documentType.toString());
		// First side of a two-sided scan: a BACK leaves the process waiting for the front, and a
		// FRONT leaves it waiting for the back. The process is persisted even when no JSON could
		// be saved.
		if (ScanProcessStatus.PENDING_BOTH_SIDES.toString().equalsIgnoreCase(scanProcess.getStatus())) {
			if (documentSide == NorsaVioDocumentSide.BACK) {
				if (!StringUtils.isEmpty(jsonPath)) {
					LOG.debug("Saving the back result into its JSON file");
					resultIDCard.saveResultIDCardJSON(jsonPath);
				}
				else {
					LOG.debug("JSON path is empty or null, back result can not be saved into its JSON file");
				}
				scanProcess.setStatus(ScanProcessStatus.PENDING_FRONT_SIDE.toString());
			}
			else if (documentSide == NorsaVioDocumentSide.FRONT) {
				if (!StringUtils.isEmpty(jsonPath)) {
					LOG.debug("Saving the front result into its JSON file");
					resultIDCard.saveResultIDCardJSON(jsonPath);
				}
				else {
					LOG.debug("JSON path is empty or null, front result can not be saved into its JSON file");
				}
				scanProcess.setStatus(ScanProcessStatus.PENDING_BACK_SIDE.toString());
			}
			this.scanProcessService.updateScanProcess(scanProcess);
		}
		else if (ScanProcessStatus.PENDING_BACK_SIDE.toString().equalsIgnoreCase(scanProcess.getStatus()) && documentSide == NorsaVioDocumentSide.BACK) {
			// In SCAN_BOTH_SIDES, a base path means this side's JSON is saved; without one, the
			// front document passed in is merged directly. In SCAN_ONLY_BACK, the passed document
			// is merged with fillDocumentWithPreviousBackSide and saved under the base path plus
			// the type name and ".json", with no side in the name.
			if (NorsaVioOperationMode.SCAN_BOTH_SIDES.toString().equalsIgnoreCase(scanProcess.getOperationMode()) && !StringUtils.isEmpty(jsonPath)) {
				LOG.debug("Saving the back result into its JSON file");
				resultIDCard.saveResultIDCardJSON(jsonPath);
			}
			else if (NorsaVioOperationMode.SCAN_BOTH_SIDES.toString().equalsIgnoreCase(scanProcess.getOperationMode()) && jsonPath == null) {
				LOG.debug("Completing document information with the previous front side information");
				if (anotherSideDocument != null) {
					resultIDCard.fillDocumentWithPreviousFrontSide(anotherSideDocument);
				}
			}
			else if (NorsaVioOperationMode.SCAN_ONLY_BACK.toString().equalsIgnoreCase(scanProcess.getOperationMode())) {
				LOG.debug("Completing document information with back side information");
				if (anotherSideDocument != null) {
					resultIDCard.fillDocumentWithPreviousBackSide(anotherSideDocument);
				}
				if (!StringUtils.isEmpty(jsonBasePath)) {
					LOG.debug("Saving the back result into its JSON file");
					resultIDCard.saveResultIDCardJSON(jsonBasePath + documentType.toString() + ".json");
				}
				else {
					LOG.debug("Base path is empty or null, back result can not be saved into its JSON file");
				}
				
			}
			else {
				LOG.warn("Operation mode not available for current mode.");
			}
			// Validations run again on the merged data, then the scan is marked COMPLETE and
			// persisted, whichever mode branch ran, including the unknown-mode warning.
			resultIDCard.fillExtraValidations(this.blackListService, skipCovidException);
			scanProcess.setStatus(ScanProcessStatus.COMPLETE.toString());
			this.scanProcessService.updateScanProcess(scanProcess);
		} 
		else if (ScanProcessStatus.PENDING_FRONT_SIDE.toString().equalsIgnoreCase(scanProcess.getStatus()) && documentSide == NorsaVioDocumentSide.FRONT) {
			// Mirrors the back-side completion. In SCAN_ONLY_FRONT, the file name uses
			// strDocumentType as passed in rather than the parsed type's name.
			if (NorsaVioOperationMode.SCAN_BOTH_SIDES.toString().equalsIgnoreCase(scanProcess.getOperationMode()) && !StringUtils.isEmpty(jsonPath)) {
				LOG.debug("Saving the front result into its JSON file");
				resultIDCard.saveResultIDCardJSON(jsonPath);
			}
			else if (NorsaVioOperationMode.SCAN_BOTH_SIDES.toString().equalsIgnoreCase(scanProcess.getOperationMode()) && jsonPath == null) {
				LOG.debug("Completing document information with the previous back side information");
				if (anotherSideDocument != null) {
					resultIDCard.fillDocumentWithPreviousBackSide(anotherSideDocument);
				}
			}
			else if (NorsaVioOperationMode.SCAN_ONLY_FRONT.toString().equalsIgnoreCase(scanProcess.getOperationMode())) {
				LOG.debug("Completing document information with front side information");
				if (anotherSideDocument != null) {
					resultIDCard.fillDocumentWithPreviousFrontSide(anotherSideDocument);
				}
				if (!StringUtils.isEmpty(jsonBasePath)) {
					LOG.debug("Saving the front result into its JSON file");
					resultIDCard.saveResultIDCardJSON(jsonBasePath + strDocumentType + ".json");
				}
				else {
					LOG.debug("Base path is empty or null, front result can not be saved into its JSON file");
				}
			}
			else {
				LOG.warn("Operation mode not available for current mode.");
			}
			resultIDCard.fillExtraValidations(this.blackListService, skipCovidException);
			scanProcess.setStatus(ScanProcessStatus.COMPLETE.toString());
			this.scanProcessService.updateScanProcess(scanProcess);
		}
		else if (ScanProcessStatus.IN_PROGRESS.toString().equalsIgnoreCase(scanProcess.getStatus()) ) {
			// SCAN_BOTH_SIDES becomes PENDING_BOTH_SIDES, SCAN_ONLY_BACK becomes PENDING_BACK_SIDE
			// and SCAN_ONLY_FRONT becomes PENDING_FRONT_SIDE. An unknown mode stays IN_PROGRESS,
			// so there is no re-entry and nothing is persisted.
			if (NorsaVioOperationMode.SCAN_BOTH_SIDES.toString().equalsIgnoreCase(scanProcess.getOperationMode())) {
				scanProcess.setStatus(ScanProcessStatus.PENDING_BOTH_SIDES.toString());
			} else if (NorsaVioOperationMode.SCAN_ONLY_BACK.toString().equalsIgnoreCase(scanProcess.getOperationMode())) {
				scanProcess.setStatus(ScanProcessStatus.PENDING_BACK_SIDE.toString());
			}  else if (NorsaVioOperationMode.SCAN_ONLY_FRONT.toString().equalsIgnoreCase(scanProcess.getOperationMode())) {
				scanProcess.setStatus(ScanProcessStatus.PENDING_FRONT_SIDE.toString());
			}
			// A status set just above sends the recursive call into one of the pending branches.
			if (!ScanProcessStatus.IN_PROGRESS.toString().equalsIgnoreCase(scanProcess.getStatus())) {
				// The inner call builds a new ResultIDCard and reruns the validations, replacing
				// the one made above. For a side that does not fit the new status, such as a FRONT
				// in SCAN_ONLY_BACK mode, the inner call matches no branch, so the new status is
				// not persisted.
				resultIDCard = getScanResult (idCard, anotherSideDocument, scanProcess, strDocumentType, documentSide, jsonBasePath);
			}
			else {
				LOG.warn("Operation mode not available for current mode.");
			}
		}
		else if (ScanProcessStatus.COMPLETE.toString().equalsIgnoreCase(scanProcess.getStatus())) {
			// This branch neither changes the status nor persists the process; it only rewrites
			// the given side's JSON at jsonPath.
			LOG.debug("Scan process with scanId=%s is COMPLETE, but one of the side results is going to be updated");
			if (documentSide == NorsaVioDocumentSide.BACK) {
				if (!StringUtils.isEmpty(jsonPath)) {
					LOG.debug("Saving the back result into its JSON file");
					resultIDCard.saveResultIDCardJSON(jsonPath);
				}
				else {
					LOG.debug("JSON path is empty or null, back result can not be saved into its JSON file");
				}
			}
			else if (documentSide == NorsaVioDocumentSide.FRONT) {
				if (!StringUtils.isEmpty(jsonPath)) {
					LOG.debug("Saving the front result into its JSON file");
					resultIDCard.saveResultIDCardJSON(jsonPath);
				}
				else {
					LOG.debug("JSON path is empty or null, front result can not be saved into its JSON file");
				}
			}
		}

		return resultIDCard;
	}
	
	/**
	 * Returns false for every license id, so both getScanResult overloads pass false to
	 * fillExtraValidations.
	 */
	public boolean skipCovidException(String licenseId) {
		return false;
	}

}
