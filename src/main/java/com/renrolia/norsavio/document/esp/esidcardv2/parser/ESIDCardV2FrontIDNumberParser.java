/*
 * Extracts the personal number from the front-side text lines of an ESIDCard2. getLines strips
 * dots and spaces from the raw lines and keeps only lines of at least nine characters, so parse
 * can always cut an eight-character body and a ninth character. parse walks those lines while the
 * card's personal-number state is not VALID. It repairs character swaps and stores each candidate
 * that fits eight digits plus one uppercase letter. checkNif then decides VALID or NOT_VALID, and
 * a NOT_VALID result can still be replaced by a later line.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.com.aeat.valida.Validador;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.IDCardFrontIDNumberParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESIDCardV2FrontIDNumberParser extends IDCardFrontIDNumberParser {

    public ESIDCardV2FrontIDNumberParser() {
        super();
    }

    public ESIDCardV2FrontIDNumberParser(IDDocumentCorrections idDocumentCorrections) {
        super(idDocumentCorrections);
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> linesResult = new ArrayList<>();

        List<String> lines = this.getRawLines(documentRawData);

        if (lines != null) {
            for (String line : lines) {
                // Dots and spaces are removed before the length test, so "12.345.678 Z" becomes
                // the nine-character "12345678Z" and is kept.
                line = line.replaceAll("\\.", "");
                line = line.replaceAll(" ", "");

                // Nine is the minimum parse relies on, since it cuts substring(0, 8) and
                // substring(8, 9) without checking the length itself.
                if (line.length() >= 9) {
                    linesResult.add(line);
                }
            }
        }

        return linesResult;
    }

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {
        Validador validador = new Validador();

        if (idDocument.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            // The document must be an ESIDCard2, otherwise this cast throws ClassCastException.
            ESIDCard2 esidCardV2 = (ESIDCard2) idDocument;
            NorsaVioValidationState norsaVioValidationState;
            String finalSubString;

            for (String line : lines) {
                if (line != null) {

                    // Rechecked for each line because an earlier line may have set VALID; after
                    // that, the remaining lines are ignored.
                    if (!esidCardV2.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
                        String substring = line.substring(0, 8);
                        String subchar = line.substring(8, 9);
                        // The first eight characters are pushed toward digits and the ninth toward
                        // a letter, matching the digits-then-letter pattern tested below.
                        substring = StringCorrections.replaceLetterByNumber(substring);
                        subchar = StringCorrections.replaceNumberByLetter(subchar);
                        finalSubString = substring + subchar;
                        Pattern idCardNumberPattern = Pattern.compile("\\d{8}[A-Z]");
                        Matcher idCardNumberMatcher = idCardNumberPattern.matcher(finalSubString);
                        // These distances measure how much the corrections changed the raw text.
                        // For example, three characters swapped one for one give a sum of at most
                        // 3, which passes the limit of 4.
                        int levenSubstringNIF = StringUtils.getLevenshteinDistance(substring, line.substring(0, 8));
                        int levenSubcharNIF = StringUtils.getLevenshteinDistance(subchar, line.substring(8, 9));
                        int sumNIFLeven = levenSubstringNIF + levenSubcharNIF;


                        if (idCardNumberMatcher.find() && sumNIFLeven <= 4) {
                            esidCardV2.setPersonalNumber(finalSubString);
                            esidCardV2.getFront().setPersonalNumber(esidCardV2.getPersonalNumber());
                            idDocument.setPersonalNumber(esidCardV2.getPersonalNumber());

                            // The pattern has a fixed width of nine characters, so every match
                            // spans nine positions and group() returns those nine characters.
                            int start = idCardNumberMatcher.start();
                            int end = idCardNumberMatcher.end();

                            esidCardV2.setPersonalNumber(idCardNumberMatcher.group());


                            // A checkNif return above zero counts as a passed check. Any other
                            // return sets NOT_VALID, and the loop goes on to try later lines.
                            if (validador.checkNif(idCardNumberMatcher.group()) > 0 && (end - start) == 9) {
                                norsaVioValidationState = NorsaVioValidationState.VALID;
                                esidCardV2.setValidationPersonalNumber(norsaVioValidationState);
                            } else {
                                norsaVioValidationState = NorsaVioValidationState.NOT_VALID;
                                esidCardV2.setValidationPersonalNumber(norsaVioValidationState);
                            }
                        }
                    }
                }
            }
        }
    }
}
