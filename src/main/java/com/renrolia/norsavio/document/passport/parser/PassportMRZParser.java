/*
 * Turns the 44-character lines of a TD3 passport MRZ into fields on an IDDocumentHelper. getLines
 * picks 44-character candidates from the raw text. parseMRZ decides for each line whether it is
 * the name line or the data line by how many digits it has, then sends the name line to
 * parseMRZLine1 and the data line to MRZParserTD3. After that it composes and validates the
 * result. parseMRZLine1 repairs a misread issuing state and, when a corrector is set, corrects
 * surnames and names whose recorded distances are non-zero.
 */
package com.renrolia.norsavio.document.passport.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD3;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserUtils;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PassportMRZParser extends MRZParser {

    private NameSurnameCorrector nameSurnameCorrector;

    public PassportMRZParser(IDDocumentCorrections iDDocumentCorrections) {
        super(iDDocumentCorrections);
    }

    public PassportMRZParser() {
        super();
    }

    /**
     * Only this constructor and the setter set the corrector. Without it, parseMRZLine1 leaves
     * the surname and name uncorrected.
     */
    public PassportMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    private IDDocumentHelper parseMRZLine1(IDDocumentHelper documentHelper, String line) throws Exception {
        // A state already marked VALID is left untouched, so this repair only runs on a state that
        // did not validate.
        if (!documentHelper.getValidationIssuingState().equals(NorsaVioValidationState.VALID)){
            // Characters 2 to 4 hold the issuing state; they go through replaceNumberByLetter
            // before the fixed misread table below maps them to known codes.
            String tryCode = StringCorrections.replaceNumberByLetter(line.substring(2, 5));
            // Specific German passports whose country code is read that way.
            if(tryCode.equals("D<<")||tryCode.equals("D<<")||tryCode.equals("<D<")){
                tryCode = "DEU";
            }else
            if (tryCode.equals("IMD")) {
                tryCode = "IND";
            } else if ((tryCode.equals("KUT")) || (tryCode.equals("KHT"))) {
                tryCode = "KWT";
            } else if (tryCode.equals("ARH")) {
                tryCode = "ARM";
            } else if (tryCode.equals("HNE")) {
                tryCode = "MNE";
            } else if (tryCode.equals("VNH")) {
                tryCode = "VNM";
            }else if (tryCode.equals("SHE")) {
                tryCode = "SWE";
            }else if (tryCode.equals("HEX") || tryCode.equals("REX")) {
                tryCode = "MEX";
            }else if (tryCode.equals("HYS") || tryCode.equals("RYS")) {
                tryCode = "MYS";
            }
            // The repaired code is stored either way, but it is marked VALID only when the nearest
            // nationality is at distance 0; 'HEX', for instance, is first rewritten to 'MEX' and
            // then checked.
            LevenshteinResult nationalityDistance = StringCorrections.nationalityByDistance(tryCode);
            documentHelper.setIssuingState(tryCode);
            if (nationalityDistance.getDistance() == 0) {
                documentHelper.setValidationIssuingState(NorsaVioValidationState.VALID);
            } else {
                documentHelper.setValidationIssuingState(NorsaVioValidationState.NOT_VALID);
            }
        }
        //Check if data corresponds to a truncated name
        documentHelper.setNameTruncated(PassportUtilCommons.checkTruncatedName(line));
        // Text after the five-character prefix splits on double padding; for example
        // 'DOE<<JOHN<PAUL<<<<' gives parts 'DOE' and 'JOHN<PAUL', because split drops the trailing
        // empty strings.
        String[] parts = line.substring(5, line.length()).split("<<");
        String surnames = "";
        String names = "";
        // When isMYSPassport is true, the first segment is read as the given names and the surname
        // stays empty, which also skips the surname correction below.
        if (parts.length >= 1 && MRZParserUtils.isMYSPassport(documentHelper)) {
            names = parts[0];
        } else if (parts.length >= 2) {
            surnames = parts[0];
            names = parts[1];
        }
        //we are going to try to correct the surname if it does not match exactly
        if (documentHelper.getDistances().getSurnameDistance() != 0 && !StringUtils.isEmpty(surnames) && nameSurnameCorrector != null) {
            // Padding becomes spaces, so a two-part surname such as 'GARCIA<LOPEZ' splits into two
            // words.
            String firstLine = StringCorrections.replaceNumberByLetter(parts[0].replace("<", " ")).trim();
            String[] printedNames = firstLine.split(" ");
            // With exactly two surname words, each one is corrected on its own with a threshold of
            // 30% of its length, floored; a 7-letter word gives floor(2.1) = 2.
            if (printedNames.length == 2) {
                if (documentHelper.getDistances().getFirstSurnameDistance() != 0) {
                    int threshold = (int) Math.floor(printedNames[0].length() * 0.3d);//max error percentage
                    nameSurnameCorrector.firstNameCorrections(documentHelper, printedNames[0], threshold);
                }
                if (documentHelper.getDistances().getSecondSurnameDistance() != 0) {
                    int threshold = (int) Math.floor(printedNames[1].length() * 0.3d);//max error percentage
                    nameSurnameCorrector.secondNameCorrections(documentHelper, printedNames[1], threshold);
                }
                nameSurnameCorrector.mergeSurnames(documentHelper);

            } else {
                // Otherwise the whole surname string is treated as the first surname with a 25%
                // threshold; 12 characters give 3.
                if (documentHelper.getDistances().getFirstSurnameDistance() != 0) {
                    int threshold = (int) Math.floor(firstLine.length() * 0.25d);//max error percentage
                    nameSurnameCorrector.firstNameCorrections(documentHelper, firstLine, threshold);
                }
                nameSurnameCorrector.mergeSurnames(documentHelper);
            }
        }
        if (documentHelper.getDistances().getNameDistance() != 0 && !StringUtils.isEmpty(names) && nameSurnameCorrector != null) {
            // Names lose padding and one-character words before the threshold is taken, so 'JOHN
            // PAUL' (9 characters) gives floor(2.7) = 2.
            String firstLine = PassportUtilCommons.removeShortWords(StringCorrections.replaceNumberByLetter(names.replace("<", " ")));
            int threshold = (int) Math.floor(firstLine.length() * 0.3d);//max error percentage
            nameSurnameCorrector.nameCorrection(documentHelper, firstLine, threshold, true, false, true);
        }

        MRZParserTD3.composeMRZTD3Line1(documentHelper, line);

        return documentHelper;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> outLines = new ArrayList<>();
        // A line that is exactly 44 characters once spaces are removed is kept as is. Otherwise
        // the raw line is split on spaces and only its first 44-character piece is kept, so two
        // MRZ lines read as one raw line yield just the first.
        for(String rawLine : getRawLines(documentRawData)){
            String line = rawLine.replace(" ", "");
            if(line.length() == 44){
                outLines.add(line);
            }else{
                String[] lines = rawLine.split(" ");
                boolean lineAdded = false;
                for(String lineSplit : lines){
                    if(lineSplit.length() == 44 && !lineAdded){
                        outLines.add(lineSplit);
                        lineAdded = true;
                    }
                }

            }
        }
        return outLines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> rawLines, IDDocument idDocument) {
        try {
            // The cast requires an IDDocumentHelper; a failed cast or any parse error is printed
            // and swallowed, and the document keeps whatever was set before the failure.
            parseMRZ((IDDocumentHelper)idDocument, rawLines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IDDocumentHelper parseMRZ(IDDocumentHelper documentHelper, List<String> rawLines) throws Exception {
        // Each line is classified on its own, so the input order does not matter; the second line
        // is parsed first and the first line's values are applied after it. A list of any other
        // size is returned unchanged.
        if (rawLines.size() == 2) {
            //First, check if MRZ has 44 characters, it's a MRZ type TD3
            if(validLength(rawLines.get(1), 44)){
                if(!PassportUtilCommons.checkIsFirstLine(rawLines.get(1))){
                    documentHelper = MRZParserTD3.parseMRZTD3Line2(documentHelper, rawLines.get(1));
                }else{
                    documentHelper = parseMRZLine1(documentHelper, rawLines.get(1));
                }
            }
            if(validLength(rawLines.get(0), 44)){
                if(PassportUtilCommons.checkIsFirstLine(rawLines.get(0))){
                    documentHelper = parseMRZLine1(documentHelper, rawLines.get(0));
                }else{
                    documentHelper = MRZParserTD3.parseMRZTD3Line2(documentHelper, rawLines.get(0));
                }
            }
            // Composition and validation run after both length checks whatever their outcome.
            MRZParserTD3.composeMRZTD3Lines(documentHelper);
            MRZParserTD3.validateMRZTD3(documentHelper);

        } else if (rawLines.size() == 1) {
            if(PassportUtilCommons.checkIsFirstLine(rawLines.get(0))) {
                if(validLength(rawLines.get(0), 44)){
                    // A lone name line goes through replaceNumberByLetter before parsing, which
                    // the two-line case does not do.
                    documentHelper = parseMRZLine1(documentHelper,StringCorrections.replaceNumberByLetter(rawLines.get(0)));
                }
            }else {
                if(validLength(rawLines.get(0), 44)){
                    documentHelper = MRZParserTD3.parseMRZTD3Line2(documentHelper, rawLines.get(0));
                }
            }
            MRZParserTD3.composeMRZTD3Lines(documentHelper);
            MRZParserTD3.validateMRZTD3(documentHelper);
        }
        return documentHelper;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
