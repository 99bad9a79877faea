/*
 * Picks out the lines of one TD1, TD2 or TD3 machine readable zone from raw OCR text and hands
 * them to the matching format parser. getLines strips spaces from each raw line supplied by the
 * base class and keeps lines of 30, 36 or 44 characters. checkLines then accepts them only as
 * three 30-character lines or as two 36- or 44-character lines. parse chooses the format from the
 * line count and first-line length, records the ICAO type, and acts only on an IDDocumentHelper.
 */
package com.renrolia.norsavio.document.iddocumentmrz.parser;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class IDDocumentMRZMRZParser extends MRZParser  { 

	static final Logger LOG = LoggerFactory.getLogger(IDDocumentMRZMRZParser.class);

	public IDDocumentMRZMRZParser() {
	}

	/**
	 * Keeps the lines only if they form a complete TD1, TD2 or TD3 MRZ, otherwise returns an empty list.
	 */
	private List<String> checkLines(List<String> lines) {
		List<String> res = new ArrayList<>();

		List<String> td2Lines = new ArrayList<>();
		List<String> td3Lines = new ArrayList<>();
		List<String> td1Lines = new ArrayList<>();
		for (String line: lines) {
			if(line.length() == 30) {
				td1Lines.add(line);
			}
			else if(line.length() == 36) {
				td2Lines.add(line);
			}
			else if(line.length() == 44) {
				td3Lines.add(line);
			}
		}
		// TD1 is tested first, so three 30-character lines win over two 36-character lines in the
		// same input; counts must match exactly, so three 36-character lines give an empty list.
		if(td1Lines.size() == 3) res = td1Lines;
		else if(td2Lines.size() == 2) res = td2Lines;
		else if(td3Lines.size() == 2) res = td3Lines;
		return res;
	}

	@Override
	public List<String> getLines(DocumentRawData doc) {
		List<String> lines = new ArrayList<String>();
		List<String> auxList = getRawLines(doc);
		for (String line: auxList) {
			// Removing spaces first lets a line whose characters OCR split with spaces still reach
			// its nominal length.
			String auxString = line.replace(" ", "");
			if(auxString.length() == 30 || auxString.length() == 36 || auxString.length() == 44) {
				lines.add(auxString);
			}
		}
		return checkLines(lines);
	}

	@Override
	public void parse(List<String> lines, IDDocument idDocument) {
		if (idDocument instanceof IDDocumentHelper) {
			IDDocumentHelper document = (IDDocumentHelper) idDocument;
			try {
				// Any two-line list whose first line is not 36 characters long goes to the TD3
				// parser; other line counts leave the document untouched.
				if(lines.size() == 2){ //TD2/TD3
					if(lines.get(0).length() == 36) { //TD2
						MRZParserTD2.parseMRZTD2(document, lines);
						document.setIcaoDocumentType(NorsaVioDocumentType.TD2.toString());
					} else {
						MRZParserTD3.parseMRZTD3(document, lines);
						document.setIcaoDocumentType(NorsaVioDocumentType.TD3.toString());
					}
				}
				else if(lines.size() == 3){ //TD1
					MRZParserTD1.parseMRZTD1(document, lines);
					document.setIcaoDocumentType(NorsaVioDocumentType.TD1.toString());
				}
			} catch (Exception ex) {
				// Failures are logged, not rethrown, so fields set before the failure stay on the
				// document and no ICAO type is recorded.
				LOG.error("Error parsing MRZ of the document", ex);
			}
		}
	}

	public IDDocumentMRZMRZParser(IDDocumentCorrections queue) {
		super(queue);
	}

}
