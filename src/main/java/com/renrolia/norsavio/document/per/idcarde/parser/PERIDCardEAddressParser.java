/*
 * Reads the address and the three-level administrative division from OCR lines. getLines
 * normalizes the raw lines and drops short ones. parse chooses an admin line and an address line
 * by line count, splits the admin line into three parts and passes them to the corrector. It then
 * stores the address on the helper and copies the helper's values into the PERIDCardE.
 * administrativeDivisionCorrector must be set before parse, and the helper's document must be a
 * PERIDCardE.
 */
package com.renrolia.norsavio.document.per.idcarde.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.per.idcarde.PERIDCardE;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardEAddressParser extends Parser {
	
	private AdministrativeDivisionCorrector administrativeDivisionCorrector;
	
	/**
	 * Only non-null helper values are copied, so a level the corrector did not set keeps the
	 * document's previous value.
	 */
	private void fillAdministrativeDivisionFields(IDDocumentHelper idDocumentHelper) {
		PERIDCardE peridCardE = ((PERIDCardE) idDocumentHelper.getDocument());
		if (idDocumentHelper.getAdFirstLevel() != null) {
			peridCardE.setDepartment(idDocumentHelper.getAdFirstLevel());	
		}		
		if (idDocumentHelper.getAdSecondLevel() != null) {
			peridCardE.setProvince(idDocumentHelper.getAdSecondLevel());	
		}		
		if (idDocumentHelper.getAdThirdLevel() != null) {
			peridCardE.setDistrict(idDocumentHelper.getAdThirdLevel());	
		}	
		if (idDocumentHelper.getAddress() != null) {
			peridCardE.setAddress(idDocumentHelper.getAddress());					
		}				
	}

	public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
		return administrativeDivisionCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData documentRawData) {
		List<String> lines = new ArrayList<>();
		for (String line : getRawLines(documentRawData)){
			
			// The class matches whitespace other than CR and LF, so runs of two or more spaces or
			// tabs become one space; for example "LIMA   /  LIMA" becomes "LIMA / LIMA".
			String lineWithoutMultipleSpaces = line.replaceAll("[^\\S\\r\\n]{2,}", " ").trim();
			
			// Lines of 15 characters or fewer after trimming are dropped.
			if ((lineWithoutMultipleSpaces.length() > 15)){
				lines.add(lineWithoutMultipleSpaces);
			}

		}
		return lines;
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		// With fewer than two or more than four lines, nothing is parsed and the document is left
		// unchanged.
		if (lines.size() < 2 || lines.size() > 4) {
			return;
		}
		
		IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
		
		String adminString = null;
		String addressString = null;

		if (lines.size() == 2) {
			adminString = lines.get(0);
			addressString = lines.get(1);
		}
		if (lines.size() == 3) {
			adminString = lines.get(1);
			addressString = lines.get(2);
		}
		if (lines.size() == 4) {
			adminString = lines.get(1);
			addressString = lines.get(3);
		}

		if (adminString != null && addressString != null) {
			// "A/B/C" gives three parts. String.split drops trailing empty strings, so "A/B/"
			// gives only two, and the line is then split on "Z" instead.
			String[] adminStringSplit = adminString.split("/");
			
			if (adminStringSplit.length != 3) {
				adminStringSplit = adminString.split("Z");
			}
			
			// Without exactly three parts, no division correction runs, but the address is still
			// stored and copied.
			if (adminStringSplit.length == 3) {
				String department = adminStringSplit[0];
				String province = adminStringSplit[1];				
				String district = adminStringSplit[2];
				
				administrativeDivisionCorrector.firstLevelCorrection(idDocumentHelper, department, 1, "PER");
				administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, province, 1, "PER");
				administrativeDivisionCorrector.thirdLevelCorrection(idDocumentHelper, district, 1, "PER");
			}
			
			// The address line is stored as read, with no correction.
			idDocumentHelper.setAddress(addressString);
			
			fillAdministrativeDivisionFields(idDocumentHelper);
		}				
	}

	public void setAdministrativeDivisionCorrector(
			AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}
}
