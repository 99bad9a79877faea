/*
 * Front-side driving-license parser that reads fields from numbered labels on OCR lines: "1." for
 * surname, "2." for name, "3." for date of birth and "5." for the number. The date-of-birth search
 * stores the line index in a static field, and the issuing-date fallback scans forward from it, so
 * setDateOfBirth must run before setDateOfIssuing. Because the field is static, every instance
 * shares that index. Nationality is filled from the "ITALIANA" legend before the inherited
 * issuing-state logic runs.
 */
package com.renrolia.norsavio.document.ita.drivinglicense.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.drivinglicense.parser.EURDrivingLicenseFrontParser;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class in charge to get Driving License data from Front.
 * 
 */
public class ITADrivingLicenseFrontParser extends EURDrivingLicenseFrontParser {

	static final Logger LOG = LoggerFactory.getLogger(ITADrivingLicenseFrontParser.class);
	/**
	 * Index of the line where the last valid date of birth was found; -1 until one is found, and
	 * it keeps its value between parses.
	 */
	private static int dateOfBirthPos = -1;
	@Override
	protected void setDateOfBirth (List<String> lines, IDDocumentHelper helper) {
		String correctLine;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// Only lines carrying the "3." label are searched. A date that fails formatting or
			// checks sets NOT_VALID, but the search goes on, so a later line can still set VALID.
			if (line.contains("3.")) {
				Pattern p = Pattern.compile("[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}");
				Matcher m = p.matcher(line);
				if (m.find()) {
					correctLine = line.substring(m.start(), m.end());
					// Separators are removed to leave eight digits, e.g. "01/02/1980" becomes
					// "01021980", before formatDate runs.
					String dateOfBirth = correctLine.replaceAll("[,-./ ]", "");
					String processedDOB = formatDate(dateOfBirth, true);
					if (processedDOB != null && checkDateOfBirth(processedDOB)){
						helper.setDateOfBirth(processedDOB);
						helper.setValidationDateOfBirth(NorsaVioValidationState.VALID);
						ITADrivingLicenseFrontParser.dateOfBirthPos = i;
						break;
					} else {
						helper.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
					}
				}
			}
		}
	}

	@Override
	protected void setDateOfIssuing(List<String> lines, IDDocumentHelper helper) {
		// The inherited search runs first; the fallback below runs only when it left the issuing
		// validation null.
		super.setDateOfIssuing(lines, helper);
		if(helper.getValidationDateOfIssuing() == null) {
			Pattern p = Pattern.compile(getDatePattern(helper.getNationality()));
			if(helper.getValidationDateOfBirth() != null && helper.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID)) {
				// Scanning starts on the line after the date of birth. The first date-pattern
				// match decides VALID or NOT_VALID, and reaching the end of the list sets nothing.
				int i = ITADrivingLicenseFrontParser.dateOfBirthPos;
				String correctLine;
				do {
					i += 1;
					if(i >= lines.size())
						return;
					correctLine = lines.get(i);
					Matcher m = p.matcher(correctLine);
					if (m.find()) {
						correctLine = correctLine.substring(m.start(), m.end());
						String dateOfIssuing=correctLine.replaceAll("[,-./ ]", "");
						String processedDOBTag = formatDate(dateOfIssuing, false);
						if (processedDOBTag != null && checkIssuingDate(processedDOBTag)){
							helper.setDateOfIssuing(processedDOBTag);
							helper.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
							return;
						} else {
							helper.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
							return;
						}
					}
				} while (true);
			}
		}
	}

	@Override
	protected void setIssuingState(List<String> lines, IDDocumentHelper helper) {
		for (String line : lines) {
			// Each line is offered to setNationality until the nationality becomes VALID; this
			// assumes the validation state is never null.
			if(!helper.getValidationNationality().equals(NorsaVioValidationState.VALID))
				setNationality(line, helper);
		}
		super.setIssuingState(lines, helper);
	}
	
	@Override
	protected void setNameSurname(List<String> lines, IDDocumentHelper helper) {
		boolean setName = false;
		boolean setSurname = false;
		for (String line : lines) {	
			// Any line containing "1." "1," "2." or "2," qualifies, but only its first character
			// picks the field, and the text after its first space becomes the value, e.g. "1.
			// ROSSI" sets surname "ROSSI". Later matching lines overwrite earlier ones.
			if (line.contains("1.") || line.contains("1,") || line.contains("2.") || line.contains("2,")) {
				int iniSeparator = line.indexOf(" ");
				if(iniSeparator > -1){
					if(line.startsWith("1")){
						helper.setSurname(line.substring(iniSeparator).trim());
						setSurname = true;
					}
					else if(line.startsWith("2")){
						helper.setName(line.substring(iniSeparator).trim());
						setName = true;
					}
				}
			}
		}
		// Validation is set only when both fields were found; otherwise it is left as it was.
		if(setName && setSurname)
			helper.setValidationNameSurname(NorsaVioValidationState.VALID);
	}
	
	@Override
	protected void setNationality(String line, IDDocumentHelper helper) {
		if (contains(line, getIssuingStateLegend())) {
			helper.setNationality(getIssuingStateConstant());
			helper.setValidationNationality(NorsaVioValidationState.VALID);
		}
	}

	@Override
	protected void setPersonalNumber(List<String> lines, IDDocumentHelper helper) {
		for (int i=0; i<lines.size(); i++){
			String line = lines.get(i);
			// The number either follows "5." on the same line or, when the label stands alone, is
			// taken from the next line. A bare label on the last line gives no number.
			if (line.startsWith("5.")){
				if(line.trim().length() > 2)
					helper.setPersonalNumber(line.replaceAll("5\\.", "").trim());
				else if (i + 1 < lines.size()) {
					line = lines.get(i + 1);
					helper.setPersonalNumber(line.trim());
				}
			}
		}
		// The MRZ check for this number is always marked NOT_CHECKED, whether or not a number was
		// found.
		helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
	}
	
	@Override
	protected String getIssuingStateConstant() {
		return "ITA";
	}

	@Override
	protected String getIssuingStateLegend() {
		return "ITALIANA";
	}
	
	@Override
	protected String getDatePattern(String nationality) {
		return "[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}";
	}
	
	public ITADrivingLicenseFrontParser() {
		super();
	}
	
	public ITADrivingLicenseFrontParser(NameSurnameCorrector nameSurnameCorrector) {
		// Stores the corrector in the field inherited from the European parser.
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

}
