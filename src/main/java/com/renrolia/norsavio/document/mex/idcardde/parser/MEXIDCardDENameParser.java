/*
 * Picks surname and name lines from the card's OCR text and keeps values found on an earlier pass
 * in the helper's Back* fields. getNamesUsingStaticIndexes chooses three consecutive lines by how
 * many lines were read and whether the last one passes isNameLine. It turns digit misreads into
 * letters and lets selectBackFrontName choose between each reading and its Back* value. parse
 * counts calls on the helper; on the first call, any name or surname whose Back* counterpart is
 * empty is moved there and cleared before the inherited parse runs, and the name section resets
 * that count to 0 once it is complete.
 */
package com.renrolia.norsavio.document.mex.idcardde.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCardNameParser;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.List;

public class MEXIDCardDENameParser extends MEXIDCardNameParser {	

	@Override
	public String[] getNamesUsingStaticIndexes(List<String> ocrResults, IDDocumentHelper document) {
		String firstName, secondName, thirdName;
		String[] names; 
		// Fewer than three lines leave all three values null, so the returned array holds three
		// nulls.
		int size = ocrResults.size();
		firstName = secondName = thirdName = null;
		if (size >= 3){
			// Three lines map in order to first surname, second surname and name.
			if (ocrResults.size() == 3){
				firstName = ocrResults.get(0);
				firstName = StringCorrections.replaceNumberByLetter(firstName);
				firstName = selectBackFrontName(firstName,document.getBackFirstSurname());
				secondName = ocrResults.get(1);
				secondName = StringCorrections.replaceNumberByLetter(secondName );
				secondName = selectBackFrontName(secondName,document.getBackSecondSurname());
				thirdName = ocrResults.get(2);
				thirdName = StringCorrections.replaceNumberByLetter(thirdName);
				thirdName = selectBackFrontName(thirdName,document.getBackName());
			}else if (ocrResults.size() == 4){
				if (isNameLine(ocrResults.get(3))){
					firstName = ocrResults.get(1);
					firstName = StringCorrections.replaceNumberByLetter(firstName);
					firstName = selectBackFrontName(firstName,document.getBackFirstSurname());
					secondName = ocrResults.get(2);
					secondName = StringCorrections.replaceNumberByLetter(secondName );
					secondName = selectBackFrontName(secondName,document.getBackSecondSurname());
					thirdName = ocrResults.get(3);
					thirdName = StringCorrections.replaceNumberByLetter(thirdName);
					thirdName = selectBackFrontName(thirdName,document.getBackName());
				}else{
					firstName = ocrResults.get(0);
					firstName = StringCorrections.replaceNumberByLetter(firstName);
					firstName = selectBackFrontName(firstName,document.getBackFirstSurname());
					secondName = ocrResults.get(1);
					secondName = StringCorrections.replaceNumberByLetter(secondName );
					secondName = selectBackFrontName(secondName,document.getBackSecondSurname());
					thirdName = ocrResults.get(2);
					thirdName = StringCorrections.replaceNumberByLetter(thirdName);
					thirdName = selectBackFrontName(thirdName,document.getBackName());
				}
			}else{
				// More than four lines: use the last ones
				if (isNameLine(ocrResults.get(ocrResults.size()-1))){
					// With six lines and a name-like last line, indexes 3, 4 and 5 are used.
					firstName = ocrResults.get(ocrResults.size() -3);
					firstName = StringCorrections.replaceNumberByLetter(firstName);
					firstName = selectBackFrontName(firstName,document.getBackFirstSurname());
					secondName = ocrResults.get(ocrResults.size() -2);
					secondName = StringCorrections.replaceNumberByLetter(secondName );
					secondName = selectBackFrontName(secondName,document.getBackSecondSurname());
					thirdName = ocrResults.get(ocrResults.size() -1);
					thirdName = StringCorrections.replaceNumberByLetter(thirdName);
					thirdName = selectBackFrontName(thirdName,document.getBackName());					
				}else{
					// Otherwise the last line is skipped; with six lines, indexes 2, 3 and 4 are
					// used.
					firstName = ocrResults.get(ocrResults.size() -4);
					firstName = StringCorrections.replaceNumberByLetter(firstName);
					firstName = selectBackFrontName(firstName,document.getBackFirstSurname());
					secondName = ocrResults.get(ocrResults.size() -3);
					secondName = StringCorrections.replaceNumberByLetter(secondName );
					secondName = selectBackFrontName(secondName,document.getBackSecondSurname());
					thirdName = ocrResults.get(ocrResults.size() -2);
					thirdName = StringCorrections.replaceNumberByLetter(thirdName);
					thirdName = selectBackFrontName(thirdName,document.getBackName());
				}
			}
		}
		
		// The order is name, first surname, second surname, not the order in which the lines were
		// read.
		names = new String[] {thirdName,firstName,secondName};
		return names;
	}

	@Override
    public void parse(List<String> ocrResults, IDDocument document) {
		IDDocumentHelper helper = (IDDocumentHelper) document;
		// The count rises on every call, so the moves below happen only when it was 0 before this
		// call.
		helper.setIterationNumber(helper.getIterationNumber() + 1);
		if (helper.getName() != null && helper.getBackName() == null && helper.getIterationNumber() == 1){
			helper.setBackName(helper.getName());
			helper.setName(null);
		}
		if (helper.getSurname() != null && helper.getBackSurname() == null && helper.getIterationNumber() == 1){
			helper.setBackSurname(helper.getSurname());
			helper.setSurname(null);
		}
		if (helper.getFirstSurname() != null && helper.getBackFirstSurname() == null && helper.getIterationNumber() == 1){
			helper.setBackFirstSurname(helper.getFirstSurname());
			helper.setFirstSurname(null);
		}
		if (helper.getSecondSurname() != null && helper.getBackSecondSurname() == null && helper.getIterationNumber() == 1){
			helper.setBackSecondSurname(helper.getSecondSurname());
			helper.setSecondSurname(null);
		}
		// Runs after the moves, so it sees the front fields already cleared on the first call.
		super.parse(ocrResults, document);
	}
	
	
}
