/*
 * Base for parsers of machine-readable zone text, giving subclasses shared checks and assembly
 * steps: three check-digit schemes with matching comparison helpers, date and length validation,
 * gender and empty-string tests, and composeMRZLines, which joins three lines into the full MRZ
 * string. After validation, afterValidateMRZ copies the parsed fields into an MRZData and hands it
 * to the wrapped document as well. A corrections object passed to the constructor is kept only
 * when it is an IDCardsCorrections.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Calendar;

public abstract class MRZParser extends Parser{
	/**
	 * Filler character that composeMRZLines repeats in place of a missing line.
	 */
	public static final String MRZ_PADDING="<";
	public static final String MRZ_MALE_GENDER="M";
	public static final String MRZ_FEMALE_GENDER="F";

	/**
	 * Stays null unless set, or unless an IDCardsCorrections is passed to the constructor.
	 */
	private IDCardsCorrections idCardsCorrections;
	
	public MRZParser() {
		super();
	}
	
	private static int calculateControlDigit(String input){ 
	    // Weights 7, 3 and 1 repeat by position, and the result is the weighted sum mod 10.
	    // Example: "123" gives 1*7 + 2*3 + 3*1 = 16, so 6.
	    int[] valor = {7,3,1}; 
	    int resultadoFinal = 0; 
	    for (int i = 0; i < input.length(); i++) { 
	        char c = input.charAt(i);
	        
	        // isLetter also accepts lowercase and non-Latin letters, which likewise take their
	        // char code minus 55, so 'a' counts as 42.
	        if(Character.isDigit(c)){
	            int v = (int)c;
	        	v = v-48;
	        	resultadoFinal += v*valor[i%3];
	        }else if(Character.isLetter(c)){
	            // Letters count as their char code minus 'A' plus 10. Any other character adds nothing but
	            // still uses up its weight position.
	            int v = (int)c;  
	        	v = v-55;
	        	resultadoFinal += v*valor[i%3];
	        }else{
	            continue; 
	        }
	    }
	    
	    return resultadoFinal%10;
	}
	
	private static int calculateControlDigitV2(String data) {
        // Trims and uppercases first, then walks from the last character backwards, doubling every
        // other value starting with the last.
        String str = data.toUpperCase().trim();
        int controlAcum = 0;

        for (int i = 0; i < str.length(); i++) {
        	char charAt = str.charAt(str.length() - i - 1);
            int stri = "0123456789ABCDEFGHIJKLMNOPQRSTUVYWXZ_".indexOf(charAt);
        
            // Any character outside the accepted set makes the whole result -1, which no
            // single-digit check string matches.
            if (stri < 0) {
                return -1;
            }

            // The value used is the char code minus 48, so digits give 0-9 and letters give larger
            // numbers, such as 17 for 'A'.
            stri = charAt - 48;

            if (i % 2 == 0) {
                // For digits this is the digit sum of the doubled value: 7 gives 14 - 9 = 5, and 4
                // gives 8.
                stri = (stri * 2) - ((stri / 5) * 9);
            }

            controlAcum += stri;

        }

        // Turns the sum into the amount needed to reach the next multiple of 10. Example: "79"
        // sums 9 (9 doubled to 18, minus 9) plus 7 = 16, giving 4.
        return (10 - ((Math.abs(controlAcum) + 10) % 10)) % 10;
    }
	
	/**
	 * Maps x to x % 10 but turns 0 into 10. Example: 13 gives 3 and 20 gives 10.
	 */
	public static final int mod10ZeroAsTen(final int x) {
		final int remainder = x % 10;
		return remainder != 0 ? remainder : 10;
	}

    private static int calculateControlDigitV3(String data) {
		// Starts at 10, folds each character in with mod10ZeroAsTen and then doubles mod 11;
		// characters enter as code minus 48 with no check on what they are.
		int ctrl = 10;
		for (int i = 0; i < data.length(); i++) {
			ctrl = MRZParser.mod10ZeroAsTen(ctrl + (data.charAt(i) - 48));
			ctrl = (ctrl * 2) % 11; // the weight of the digits
		}
		// The +1 and the final modulo keep the result in 0-9. Example: "1" gives ctrl 2, then 8+1 = 9.
		return ((10 - ((Math.abs(ctrl) + 10) % 10)) % 10 + 1) % 10;
    }

    public static boolean controlDigitIsCorrect(String original,String checkDigit){
	    // The digit is compared as its decimal string, so a null or multi-character checkDigit
	    // never matches.
	    int v = calculateControlDigit(original);
		return String.valueOf(v).equalsIgnoreCase(checkDigit);
	}

    public static boolean controlDigitIsCorrectV3(String original,String checkDigit){
	    int v = calculateControlDigitV3(original);
		return String.valueOf(v).equalsIgnoreCase(checkDigit);
	}
    
    public static boolean controlDigitIsCorrectWithV2(String original,String checkDigit){
	    int v = calculateControlDigit(original);
	    if(!String.valueOf(v).equalsIgnoreCase(checkDigit)){
	    	// Falls back to the V2 scheme only when the 7-3-1 digit does not match; a match under
	    	// either scheme returns true.
	    	v = calculateControlDigitV2(original);
	    }
	    
	    return String.valueOf(v).equalsIgnoreCase(checkDigit);
	}
	
	/**
	 * True only for "NLD"; nationality is consulted only when issuing state is null, so a non-null
	 * issuing state decides on its own.
	 */
	protected static boolean documentNumberFormatException(IDDocumentHelper doc){
		String issuingState = doc.getIssuingState();
		String nationality = doc.getNationality();
		
		if(issuingState != null){
			return doc.getIssuingState().equals("NLD");
		}else if(nationality != null){
			return doc.getNationality().equals("NLD");
		}else{
			return false;
		}
	}
	
	protected void afterValidateMRZ(IDDocumentHelper doc){
		// Filling MRZData must come first so the wrapped document below receives the updated
		// values.
		afterValidateMRZIDDocument(doc);
		if(doc.getDocument() != null){
			// Hands the helper's MRZData to the wrapped document only when one is present.
			doc.getDocument().setMrzData(doc.getMrzData());
		}
	}
	
	protected void afterValidateMRZIDDocument(IDDocument idDoc){
		// fill MRZData fields with actual values processed on idDoc
		MRZData mrzData=idDoc.getMrzData();
		// An existing MRZData is reused and its eight fields overwritten; a new instance is
		// created only when none is set.
		if(mrzData==null){
			mrzData=new MRZData();
		}
		
		mrzData.setName(idDoc.getName());
		
		mrzData.setSurname(idDoc.getSurname());
		mrzData.setDateOfBirth(idDoc.getDateOfBirth());
		mrzData.setDateOfExpiry(idDoc.getDateOfExpiry());
		mrzData.setPersonalNumber(idDoc.getPersonalNumber());
		mrzData.setDocumentNumber(idDoc.getDocumentNumber());
		mrzData.setGender(idDoc.getGender());
		mrzData.setNationality(idDoc.getNationality());
		
		// Set the variable on document
		idDoc.setMrzData(mrzData);
	}
	
	protected void composeMRZLines(IDDocumentHelper doc, int lenthLine){
		String padding = "";
		for(int i = 0; i < lenthLine; i++){
			padding += MRZ_PADDING;
		}
		StringBuffer sb = new StringBuffer("");
		if(doc.getMrzLine1() != null && doc.getMrzLine1().length() > 0){
			sb.append(doc.getMrzLine1());
		}else{
			sb.append(padding);
		}
		if(doc.getMrzLine2() != null && doc.getMrzLine2().length() > 0){
			sb.append(doc.getMrzLine2());
		}else{
			sb.append(padding);
		}
		if(doc.getMrzLine3() != null && doc.getMrzLine3().length() > 0){
			// Only the third line has its accents removed, according to the nationality.
			sb.append(StringCorrections.removeAccents(doc.getMrzLine3(), doc.getNationality()));
		}else{
			sb.append(padding);
		}
		doc.setMrz(sb.toString());
	}
	
	protected boolean genderDigitMatchesWithTheExpected(String genderDigit){
		// Accepts only M or F in either case; anything else, including an empty value, is
		// rejected.
		if(!StringUtils.isEmpty(genderDigit) && (genderDigit.equalsIgnoreCase(MRZ_MALE_GENDER) || genderDigit.equalsIgnoreCase(MRZ_FEMALE_GENDER))){
			return true;
		}
		return false;
	}
	
	public IDCardsCorrections getIdCardsCorrections() {
		return idCardsCorrections;
	}
	protected boolean isEmpty(String str) {
		// Null and zero length count as empty; whitespace does not.
		return str == null || str.length() == 0;
	}
	
	protected boolean nameNotFoundOnDB(LevenshteinResult res){
		// All three must hold: distance exactly 100, ranking -1 and a null result; any other
		// combination counts as found.
		if(res.getDistance() == 100 && res.getRanking() == -1 && res.getResult() == null){
			return true;
		}else{
			return false;
		}
	}

	
	protected boolean personalNumberFormatIsCorrect(String personalNumber, NorsaVioDocumentType docType){
		// fails on a null document type
		docType.ordinal();
		return true;
	}
	
	public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
		this.idCardsCorrections = idCardsCorrections;
	}

	protected boolean validDate(String day, String month, String year) {
		try {
			// Non-numeric parts throw NumberFormatException, which the catch turns into false.
			int d = Integer.parseInt(day);
			int m = Integer.parseInt(month);
			int y = Integer.parseInt(year);

			Calendar calendar= Calendar.getInstance(); 
			calendar.setLenient(false);
			
		    // Calendar months are zero-based, hence m-1; with leniency off, getTime throws for an
		    // impossible date. Example: 31, 02, 2020 fails, while 29, 02, 2020 passes.
		    calendar.set(y,m-1,d);
		    calendar.getTime();
		} catch (Exception e) {
			return false;
		}
		return true; 
	}

	protected boolean validDate(String day, String month, String year, NorsaVioDocumentType docType) {
		try {
			int d = Integer.parseInt(day);
			int m = Integer.parseInt(month);
			int y = Integer.parseInt(year);
			Calendar calendar= Calendar.getInstance(); 
			calendar.setLenient(false);
			
		    calendar.set(y,m-1,d);
		    calendar.getTime();
		    // Only for types whose name contains ESPIDCard, a year more than 10 past the current
		    // one fails unless it is 9999. Example: the current year plus 10 passes, plus 11
		    // fails.
		    if(docType!=null && docType.toString().contains("ESPIDCard")){
			    int actualYear = Calendar.getInstance().get(Calendar.YEAR);
			    int expirationYear = Integer.parseInt(year);
			    if(expirationYear!=9999 && (expirationYear-actualYear)>10){
			    	return false;
			    }
		    }
		    
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	protected boolean validLength(String mrz,int length){
		// Allows from 2 below to 5 above the target length, so length 30 accepts 28 to 35
		// characters; a null mrz throws.
		return mrz.length() >= length-2 && mrz.length() <= length+5;
	}

	public MRZParser(IDDocumentCorrections documentCorrections) {
		// Any other corrections type, or null, leaves idCardsCorrections null.
		if (documentCorrections instanceof IDCardsCorrections)
			setIdCardsCorrections((IDCardsCorrections) documentCorrections);
	}
}
