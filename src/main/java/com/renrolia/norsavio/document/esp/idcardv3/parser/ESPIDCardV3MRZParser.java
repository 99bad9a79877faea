package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentNumberCorrections;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.LevenshteinSurnames;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.ESPIDCardUtils;

public class ESPIDCardV3MRZParser extends IDDocumentMRZTD1Parser {

    private static final int PERSONAL_NUMBER_START_POSITION = 15;
    private static final int PERSONAL_NUMBER_END_POSITION = 23;

    private NameSurnameCorrector nameSurnameCorrector;

    public ESPIDCardV3MRZParser() {
        super();
    }

    /**
     * Corrects the given names one space-separated part at a time. It builds the corrected text,
     * takes the integer average of the distances over all parts and averages the ranking over
     * ranked parts only, giving -1 when no part was ranked. It then keeps the whole-name result of
     * `nameCorrections` instead, but only when that result has a strictly lower distance.
     */
    private LevenshteinResult processMRZName(String userInput, IDDocumentHelper idDocumentHelper) {
        LevenshteinResult result = new LevenshteinResult();
        // Input shorter than two characters, including the empty string, is returned unchanged
        // with distance 0 and ranking 0, and neither corrector is called.
        if (userInput.length() < 2) {
            result.setInput(userInput);
            result.setResult(userInput);
            result.setDistance(0);
            result.setRanking(0);
            return result;
        }

        StringBuilder resultStr = new StringBuilder();

        String[] userInputs = userInput.split(" ");

        int distance = 0;
        int ranking = 0;

        int numberOfProcessedParts = 0;
        int numberOfProcessedPartsWithRanking = 0;
        // These record what the previous part added to the text, distance, ranking and ranked
        // count, so that its contribution can be undone when the last part is merged with it; -1
        // means nothing has been recorded.
        int lastResultStrLength = -1;
        int lastDistance = -1;
        int lastRanking = -1;

        boolean lastPartWasRanked = false;
        for (int i = 0; i < userInputs.length; i++) {
            String mrzPart = userInputs[i];
            LevenshteinResult subResult;
            // Particle names are only processed when they are the last part of a truncated name.
            if (!ESPIDCardUtils.isParticleName(mrzPart) || (i + 1 >= userInputs.length && idDocumentHelper.isNameTruncated())) {
                // The allowed distance is 30% of the part's length rounded down (7 letters give 2,
                // 3 letters give 0). It is computed before any merge, so a merged pair is still
                // judged against the last part's own length.
                int allowedDistance = (int) Math.floor(mrzPart.length() * 0.3);

                // When the name is truncated and the last part has a predecessor, the two are
                // looked up together. For parts "JOSE MAR", "JOSE MAR" is corrected as one string,
                // and everything "JOSE" contributed is first taken back out of the text, the part
                // count, the distance and the ranking.
                if (i - 1 >= 0 && (i + 1 >= userInputs.length && idDocumentHelper.isNameTruncated())) {
                    // may be in the middle of a truncated compound name

                    // merge this mrz part with the previous one and process again the value
                    mrzPart = userInputs[i - 1] + " " + mrzPart;

                    // replace last processed string to process again the merged string
                    if (lastResultStrLength > 0) {
                        // This cuts exactly the previous result plus its trailing space, which is
                        // the length stored in `lastResultStrLength`.
                        resultStr.replace(resultStr.length() - lastResultStrLength, resultStr.length(), "");
                    }

                    // remove from processed parts, distances and rankings
                    numberOfProcessedParts--;
                    if (lastDistance >= 0) {
                        distance -= lastDistance;
                    }
                    if (lastRanking >= 0) {
                        ranking = ranking - lastRanking;
                    }
                    if (lastPartWasRanked) {
                        numberOfProcessedPartsWithRanking--;
                    }
                }

                // process the mrz part
                subResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(mrzPart, allowedDistance, idDocumentHelper.getGender(), idDocumentHelper.getNationality(), idDocumentHelper.getIssuingState());
            } else {
                // Do not process particle names
                subResult = new LevenshteinResult();
                // Skipped particles keep their text with distance 0 and ranking 0, so they still
                // count in both averages and lower them.
                subResult.setResult(mrzPart);
                subResult.setDistance(0);
                subResult.setRanking(0);
            }
            // A lookup that returns no text adds nothing to the name, yet it still counts as a
            // processed part below, and `lastResultStrLength` keeps the previous part's length.
            if (subResult.getResult() != null) {
                resultStr.append(subResult.getResult());
                resultStr.append(" ");
                lastResultStrLength = subResult.getResult().length() + 1;
            }

            numberOfProcessedParts++;
            distance += subResult.getDistance();
            lastDistance = subResult.getDistance();
            // TODO: Ranking is not valid processing mrz parts one at a time.
            if (subResult.getRanking() == -1) {
                // A ranking of -1 marks an unranked part; it is left out of both the ranking sum
                // and the ranked count.
                lastRanking = -1;
                lastPartWasRanked = false;
            } else {
                ranking += subResult.getRanking();
                lastRanking = subResult.getRanking();
                numberOfProcessedPartsWithRanking++;
                lastPartWasRanked = true;
            }
        }
        if (numberOfProcessedParts > 0) {
            result.setResult(resultStr.toString().trim());
            // Integer division truncates, so distances 1 and 2 over two parts average to 1.
            result.setDistance(distance / numberOfProcessedParts);
            result.setInput(userInput);
            if (numberOfProcessedPartsWithRanking > 0) {
                result.setRanking(ranking / numberOfProcessedPartsWithRanking);
            } else {
                result.setRanking(-1);
            }
        }

        // On a tie in distance the part-by-part result is kept, because only a strictly lower
        // distance replaces it.
        LevenshteinResult auxResult = getIdCardsCorrections().nameCorrections(userInput, idDocumentHelper.getGender(), idDocumentHelper.isNameTruncated());
        if (auxResult != null && auxResult.getDistance() < result.getDistance()) {
            result = auxResult;
        }

        return result;
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper front, String mrzLine1, StringBuffer result) {
        String documentNumber;

        if (front.getPersonalNumber() != null) {
            documentNumber = front.getPersonalNumber();
            front.setMrzOptionalDataElementsUpplerLine(documentNumber);
        } else {
            documentNumber = "?????????";
        }


        result.append(documentNumber);
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected void parseLine3(IDDocumentHelper front, String mrzLine3) {
        // Dots are removed first, so the truncation check and the length checks against 30 see
        // only MRZ characters.
        mrzLine3 = mrzLine3.replace(".", "");
        // If last placed '<' is before last character then there has been name truncation.
        front.setNameTruncated(mrzLine3.lastIndexOf('<') != mrzLine3.length()-1);

        // For example, "GARCIA<LOPEZ<<JOSE" splits into the surname "GARCIA<LOPEZ" and the name
        // "JOSE". "GARCIA<<" yields a single piece, because split drops trailing empty strings, so
        // both fields are marked not valid.
        String[] splitiedLine = mrzLine3.split("<<");
        if (splitiedLine.length >= 2) {
            front.setValidationNameNotEmpty(NorsaVioValidationState.VALID);
            front.setValidationSurnameNotEmpty(NorsaVioValidationState.VALID);
            String name = splitiedLine[1].replace("<", " ");
            name = getIdCardsCorrections().replaceNumberByLetter(name);

            LevenshteinResult auxResult;
            auxResult = processMRZName(name, front);

            // A stored name distance of 0 locks the name. Otherwise the new name wins when its
            // distance is lower, or when the distance is equal and its ranking is lower.
            if (front.getDistances().getNameDistance() != 0 && (auxResult.getDistance() < front.getDistances().getNameDistance() || auxResult.getDistance() == front.getDistances().getNameDistance() && auxResult.getRanking() < front.getDistances().getNameRanking())) {
                front.setName(auxResult.getResult());
                int distance = auxResult.getDistance();
                // When the name is truncated and its last input word is contained in the corrected
                // last word, the length gap is taken off the distance. For example, "MAR" against
                // "MARIA" with a distance of 2 gives 2 - 2 = 0.
                if (front.isNameTruncated() && auxResult.getResult() != null) {
                    String[] inputWords = name.split(" ");
                    String[] resultWords = auxResult.getResult().split(" ");
                    if (inputWords.length > 1 && resultWords.length > 1) {
                        String inputLastWord = inputWords[inputWords.length-1];
                        String resultLastWord = resultWords[resultWords.length-1];
                        // If inputLastWord is within resultLastWord then only the distance in length will be taken.
                        if (resultLastWord.contains(inputLastWord)) {
                            distance = distance - Math.abs((resultLastWord.length() - inputLastWord.length()));
                        }
                    }
                } else if (front.isNameTruncated() && name.length() == 1 && mrzLine3.lastIndexOf('<') == mrzLine3.length() - 2) {
                    front.setName(name);
                }

                front.getDistances().setNameDistance(distance);
                front.getDistances().setNameRanking(auxResult.getRanking());
                if (mrzLine3.length() != 30) {
                    front.getDistances().setNameDistance(front.getDistances().getNameDistance() + 1);
                }
                // When the stored name ends up empty and `nameNotFoundOnDB` holds for the result,
                // the raw MRZ name is kept instead.
                if (nameNotFoundOnDB(auxResult) && StringUtils.isEmpty(front.getName())) {
                    front.setName(name);
                }
            }

            // Surnames are looked at again only while the stored surname distance is not 0.
            if (front.getDistances().getSurnameDistance() != 0) {
                String surname = splitiedLine[0].replace("<", " ");
                surname = getIdCardsCorrections().replaceNumberByLetter(surname);

                LevenshteinSurnames auxSurnamesResult = getIdCardsCorrections().surnameCorrections(surname);
                // A first-surname correction is rejected when both strings are longer than two
                // characters and the edit distance is more than 30% of the input length. For
                // "PEREZ", 5 * 0.3 = 1.5, so a distance of 2 rejects it; the raw input is then
                // kept with distance 100 and ranking -1.
                if (auxSurnamesResult.getFirstSurname().getInput() != null && auxSurnamesResult.getFirstSurname().getResult() != null && auxSurnamesResult.getFirstSurname().getInput().length() > 2 && auxSurnamesResult.getFirstSurname().getResult().length() > 2 && StringUtils.getLevenshteinDistance(auxSurnamesResult.getFirstSurname().getInput(), auxSurnamesResult.getFirstSurname().getResult())  > auxSurnamesResult.getFirstSurname().getInput().length() * 0.3) {
                    auxSurnamesResult.getFirstSurname().setResult(auxSurnamesResult.getFirstSurname().getInput());
                    auxSurnamesResult.getFirstSurname().setRanking(-1);
                    auxSurnamesResult.getFirstSurname().setDistance(100);
                }
                if (auxSurnamesResult.getSecondSurname().getInput() != null && auxSurnamesResult.getSecondSurname().getResult() != null && auxSurnamesResult.getSecondSurname().getInput().length() > 2 && auxSurnamesResult.getSecondSurname().getResult().length() > 2 && StringUtils.getLevenshteinDistance(auxSurnamesResult.getSecondSurname().getInput(), auxSurnamesResult.getSecondSurname().getResult()) > auxSurnamesResult.getSecondSurname().getInput().length() * 0.3) {
                    auxSurnamesResult.getSecondSurname().setResult(auxSurnamesResult.getSecondSurname().getInput());
                    auxSurnamesResult.getSecondSurname().setRanking(-1);
                    auxSurnamesResult.getSecondSurname().setDistance(100);
                }
                // The merged surname's distance is the sum of both parts capped at 100. Its
                // ranking is the sum floored at -1, so two rejected parts give -2, which becomes
                // -1.
                auxSurnamesResult.getSurname().setResult(auxSurnamesResult.getMergeSurname());
                auxSurnamesResult.getSurname().setDistance(auxSurnamesResult.getFirstSurname().getDistance() + auxSurnamesResult.getSecondSurname().getDistance());
                auxSurnamesResult.getSurname().setRanking(auxSurnamesResult.getFirstSurname().getRanking() + auxSurnamesResult.getSecondSurname().getRanking());
                if (auxSurnamesResult.getSurname().getDistance() > 100) {
                    auxSurnamesResult.getSurname().setDistance(100);
                }
                if (auxSurnamesResult.getSurname().getRanking() < -1) {
                    auxSurnamesResult.getSurname().setRanking(-1);
                }
                // Because && binds tighter than ||, a lower distance always wins. An equal
                // distance also needs a lower ranking and a line length at least as close to 30 as
                // the line stored before.
                int currentMrzLine3LengthDiff = Math.abs(30 - mrzLine3.length());
                int previousMrzLine3LengthDiff = Math.abs(30 - front.getDistances().getMrzLine3Length());
                if (!StringUtils.isEmpty(auxSurnamesResult.getSurname().getResult()) && (auxSurnamesResult.getSurname().getDistance() < front.getDistances().getSurnameDistance() || auxSurnamesResult.getSurname().getDistance() == front.getDistances().getSurnameDistance() && auxSurnamesResult.getSurname().getRanking() < front.getDistances().getSurnameRanking() && currentMrzLine3LengthDiff <= previousMrzLine3LengthDiff)) {
                    front.setSurname(auxSurnamesResult.getSurname().getResult());
                    front.getDistances().setSurnameDistance(auxSurnamesResult.getSurname().getDistance());
                    front.getDistances().setSurnameRanking(auxSurnamesResult.getSurname().getRanking());
                    front.setFirstSurname(auxSurnamesResult.getFirstSurname().getResult());
                    front.setSecondSurname(auxSurnamesResult.getSecondSurname().getResult());
                    // The line length is stored so that the next read can be compared with it.
                    front.getDistances().setMrzLine3Length(mrzLine3.length());
                    if (mrzLine3.length() != 30) {
                        front.getDistances().setSurnameDistance(front.getDistances().getSurnameDistance() + 1);
                    }
                }
            }
        } else {
            front.setValidationNameNotEmpty(NorsaVioValidationState.NOT_VALID);
            front.setValidationSurnameNotEmpty(NorsaVioValidationState.NOT_VALID);
        }
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper front, String mrzLine1) {
        DocumentNumberCorrections.validateDocumentNumberFormat(front, mrzLine1);

        if (front.getValidationPersonalNumber() != NorsaVioValidationState.VALID || front.isManualCorrectionOnPersonalNumber()) {
            // Only the text before the first '<' is searched for the personal number and its check
            // digit.
            String[] splitiedLine = mrzLine1.split("<");
            if (splitiedLine.length >= 1) {
                String personalNumberLine = splitiedLine[0];
                if (personalNumberLine.length() >= 24) {
                    String personalNumber = personalNumberLine.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION); // Extract the personal number
                    String personalNumberCheckDigit = personalNumberLine.substring(PERSONAL_NUMBER_END_POSITION, PERSONAL_NUMBER_END_POSITION + 1); // Extract the check digit


                    // The format is checked on the raw characters before letters are mapped to
                    // digits.
                    PersonalNumberCorrections.validatePersonalNumberFormat(front, personalNumber, personalNumberCheckDigit);
                    personalNumber = StringCorrections.replaceLetterByNumber(personalNumber);
                    // This is true when `replaceNumberByLetter` changes the check digit. In that
                    // case the manual-correction flag is set to true, whatever `validateESPNIF`
                    // reported.
                    boolean numericCheckDigit = !StringCorrections.replaceNumberByLetter(personalNumberCheckDigit).equals(personalNumberCheckDigit);
                    front.setManualCorrectionOnPersonalNumber(PersonalNumberCorrections.validateESPNIF(front, personalNumber, personalNumberCheckDigit, mrzLine1, false).isManualCorrection());
                    if (numericCheckDigit) {
                        front.setManualCorrectionOnPersonalNumber(numericCheckDigit);
                    }
                }
            }
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String verificationDigit, StringBuffer line2) {
        // Optional fields in second line are empty.
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper front, String mrzLine2) {
        // Optional fields in second line are empty.
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * This gives the corrector that `processMRZName` needs at construction time, as an alternative
     * to calling the setter.
     */
    public ESPIDCardV3MRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
