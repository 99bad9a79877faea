package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioFraudAnalysisValidation;
import com.renrolia.norsavio.metadata.ImageFraudAnalysis;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Forensics Analysis result class.
 */
abstract public class ResultForensicsAnalysis extends Result {

	/**
	 * These keys are used both when writing (createJsonDocument) and when reading back
	 * (fromJsonFile), spelling included. Changing one breaks reading files that were already
	 * written.
	 */
	public static final String FIELD_FRAUD_ANALYSIS_RESULT = "fraudAnalysisResult";
	public static final String FIELD_DIMENSIONS_MISSMATCH = "dimensionsMissmatch";
	public static final String FIELD_DIMENSIONS_MISSMATCH_ERROR = "dimensionsMissmatchError";
	public static final String FIELD_DATES_MISSMATCH = "datesMissmatch";
	public static final String FIELD_DATES_MISSMATCH_ERROR = "datesMissmatchError";
	public static final String FIELD_COMMENT_SUSPICIOUS = "commentsSuspicious";
	public static final String FIELD_COMMENT_SUSPICIOUS_ERROR = "commentsSuspiciousError";
	public static final String FIELD_SOFTWARE_SUSPICIOUS = "softwareSuspicious";
	public static final String FIELD_SOFTWARE_SUSPICIOUS_ERROR = "softwareSuspiciousError";
	public static final String FIELD_HUFFMAN_TABLES_SUSPICOUS = "huffmanTablesSuspicious";
	public static final String FIELD_HUFFMAN_TABLES_SUSPICOUS_ERROR = "huffmanTablesSuspiciousError";
	public static final String FIELD_FORGED = "forged";
	public static final String FIELD_DOUBLE_COMPRESSED = "doubleCompressed";
	public static final String FIELD_SAME_DEVICE = "sameDevice";
	public static final String FIELD_SAME_DEVICE_ERROR = "sameDeviceError";

	/**
	 * <p>
	 * </p>
	 * Constructor.
	 * 
	 */
	public ResultForensicsAnalysis() {
		// Empty Document
	}

	/**
	 * <p>
	 * Get the document represented in the result.
	 * 
	 * @return {@link ImageFraudAnalysis}
	 */
	abstract public ImageFraudAnalysis getDocument();

	/**
	 * <p>
	 * Fill the fields of the document with the fraud analysis data.
	 * </p>
	 * 
	 * @param imageFraudAnalysis
	 *            Information of the fraud analysis.
	 */
	protected void fillWithFraudAnalysisData(ImageFraudAnalysis imageFraudAnalysis) {
		// Populate the document with the fraud analysis result
		if (imageFraudAnalysis != null) {
			// The verdict values are copied only when non-null. A null value in the
			// analysis leaves the document's current value as it is.
			if (imageFraudAnalysis.getCommentsSuspicious() != null)
				getDocument().setCommentsSuspicious(imageFraudAnalysis.getCommentsSuspicious());
			if (imageFraudAnalysis.getDatesMissmatch() != null)
				getDocument().setDatesMissmatch(imageFraudAnalysis.getDatesMissmatch());
			if (imageFraudAnalysis.getDimensionsMissmatch() != null)
				getDocument().setDimensionsMissmatch(imageFraudAnalysis.getDimensionsMissmatch());
			if (imageFraudAnalysis.getSoftwareSuspicious() != null)
				getDocument().setSoftwareSuspicious(imageFraudAnalysis.getSoftwareSuspicious());
			if (imageFraudAnalysis.getHuffmanTablesSuspicious() != null)
				getDocument().setHuffmanTablesSuspicious(imageFraudAnalysis.getHuffmanTablesSuspicious());
			if (imageFraudAnalysis.getForged() != null)
				getDocument().setForged(imageFraudAnalysis.getForged());
			if (imageFraudAnalysis.getDoubleCompressed() != null)
				getDocument().setDoubleCompressed(imageFraudAnalysis.getDoubleCompressed());
			
		}
	}

	/**
	 * Return the result document in a JSON format.
	 * 
	 * @return JSON object with the information.
	 */
	public JSONObject createJsonDocument() {
		// The overload builds every field from getDocument().
		return createJsonDocument(getDocument());
	}

	/**
	 * <p>
	 * Create the json information.
	 * </p>
	 * 
	 * @param document
	 *            ImageForensicAnalysis result.
	 * @return JSON object with the information.
	 */
	protected JSONObject createJsonDocument(ImageFraudAnalysis document) {
		// The verdict fields are turned into strings directly, so each must be non-null or this
		// throws NullPointerException. The error fields fall back to "" when null.
		JSONObject jsonDoc = new JSONObject();
		jsonDoc.put(FIELD_DATES_MISSMATCH, document.getDatesMissmatch().toString());
		jsonDoc.put(FIELD_DATES_MISSMATCH_ERROR,
				document.getDatesMissmatchError() != null
						? document.getDatesMissmatchError().toString()
						: "");
		jsonDoc.put(FIELD_DIMENSIONS_MISSMATCH, document.getDimensionsMissmatch().toString());
		jsonDoc.put(FIELD_DIMENSIONS_MISSMATCH_ERROR,
				document.getDimensionsMissmatchError() != null
						? document.getDimensionsMissmatchError().toString()
						: "");
		jsonDoc.put(FIELD_COMMENT_SUSPICIOUS, document.getCommentsSuspicious().toString());
		jsonDoc.put(FIELD_COMMENT_SUSPICIOUS_ERROR,
				document.getCommentsSuspiciousError() != null
						? document.getCommentsSuspiciousError().toString()
						: "");
		jsonDoc.put(FIELD_SOFTWARE_SUSPICIOUS, document.getSoftwareSuspicious().toString());
		jsonDoc.put(FIELD_SOFTWARE_SUSPICIOUS_ERROR,
				document.getSoftwareSuspiciousError() != null
						? document.getSoftwareSuspiciousError().toString()
						: "");
		jsonDoc.put(FIELD_HUFFMAN_TABLES_SUSPICOUS, document.getHuffmanTablesSuspicious().toString());
		jsonDoc.put(FIELD_HUFFMAN_TABLES_SUSPICOUS_ERROR,
				document.getHuffmanTablesSuspiciousError() != null
						? document.getHuffmanTablesSuspiciousError().toString()
						: "");
		// Forged and doubleCompressed have no error key. The sameDevice keys are not written here.
		jsonDoc.put(FIELD_FORGED, document.getForged().toString());
		jsonDoc.put(FIELD_DOUBLE_COMPRESSED, document.getDoubleCompressed().toString());

		return jsonDoc;
	}

	/**
	 * Constructor
	 *
	 * @param imageFraudAnalysis
	 *            The result image fraud analysis.
	 */
	public ResultForensicsAnalysis(ImageFraudAnalysis imageFraudAnalysis) {
		// if the imageFraudAnalysis is not NULL the data is pre-populated with the FraudAnalysis result
		if (imageFraudAnalysis != null)
			fillWithFraudAnalysisData(imageFraudAnalysis);
	}

	// Exports the result to .json
	public void saveResultIDCardJSON(String jsonFilename) {

		// The report nests the document under FIELD_FRAUD_ANALYSIS_RESULT, next to code and
		// description. fromJsonFile expects this same layout.
		JSONObject jsonReport = new JSONObject();
		jsonReport.put("code", this.getCode());
		jsonReport.put("description", this.getDescription());
		jsonReport.put(FIELD_FRAUD_ANALYSIS_RESULT, this.createJsonDocument());

		// An IOException is only printed, and the method returns normally, so callers get no sign
		// that the write failed.
		// FileOutputStream(String) replaces any existing file with this name.
		try (Writer pw = new OutputStreamWriter(new FileOutputStream(jsonFilename), "UTF-8")) {
			pw.write(jsonReport.toJSONString());

			pw.flush();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * <p>
	 * Fill with the information of the json file.
	 * </p>
	 * 
	 * @param jsonFilename
	 *            Name of the file.
	 */
	// Imports the result from .json
	public void fromJsonFile(String jsonFilename) {

		FileInputStream f = null;
		Reader reader = null;

		try {

			File jsonFile = new File(jsonFilename);

			// If the file is missing, nothing happens: the document keeps its values and no
			// exception is raised.
			if (jsonFile.exists()) {

				f = new FileInputStream(jsonFile);

				reader = new InputStreamReader(f, "UTF-8");

				JSONParser parser = new JSONParser();

				JSONObject jsonObject = (JSONObject) parser.parse(reader);
				// If the key is missing, this gives null and the reads below throw
				// NullPointerException. A non-object value throws ClassCastException. Neither is
				// caught by the handlers below.
				HashMap jsonForensicAnalysisResult = (JSONObject) jsonObject
						.get(FIELD_FRAUD_ANALYSIS_RESULT);

				// Every key must be present. Verdicts are rebuilt from the string form that
				// createJsonDocument writes. Error fields come back as strings, so a null error
				// saved as "" is read back as "", not null.
				this.getDocument().setDatesMissmatch(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_DATES_MISSMATCH).toString()));
				this.getDocument().setDatesMissmatchError(jsonForensicAnalysisResult.get(FIELD_DATES_MISSMATCH_ERROR).toString());
				this.getDocument().setDimensionsMissmatch(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_DIMENSIONS_MISSMATCH).toString()));
				this.getDocument().setDimensionsMissmatchError(jsonForensicAnalysisResult.get(FIELD_DIMENSIONS_MISSMATCH_ERROR).toString());
				this.getDocument().setCommentsSuspicious(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_COMMENT_SUSPICIOUS).toString()));
				this.getDocument().setCommentsSuspiciousError(jsonForensicAnalysisResult.get(FIELD_COMMENT_SUSPICIOUS_ERROR).toString());
				this.getDocument().setSoftwareSuspicious(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_SOFTWARE_SUSPICIOUS).toString()));
				this.getDocument().setSoftwareSuspiciousError(jsonForensicAnalysisResult.get(FIELD_SOFTWARE_SUSPICIOUS_ERROR).toString());
				this.getDocument().setHuffmanTablesSuspicious(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_HUFFMAN_TABLES_SUSPICOUS).toString()));
				this.getDocument().setHuffmanTablesSuspiciousError(jsonForensicAnalysisResult.get(FIELD_HUFFMAN_TABLES_SUSPICOUS_ERROR).toString());
				this.getDocument().setForged(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_FORGED).toString()));
				this.getDocument().setDoubleCompressed(NorsaVioFraudAnalysisValidation.getNorsaVioFraudAnalysis(jsonForensicAnalysisResult.get(FIELD_DOUBLE_COMPRESSED).toString()));
				
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			// Both streams are closed. Closing f first still lets the reader close without error,
			// because any IOException here is only printed.
			try {
				if (f != null)
					f.close();
				if (reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
