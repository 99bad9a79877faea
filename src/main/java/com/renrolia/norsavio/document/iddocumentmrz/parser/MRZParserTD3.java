package com.renrolia.norsavio.document.iddocumentmrz.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Abstract and made only of static methods, so it is used through the class name and never
 * instantiated here.
 */
public abstract class MRZParserTD3 extends MRZParser {


    public static void composeMRZTD3Line1(IDDocumentHelper document, String mrz) {

        // Document code prefix: "P<" by default, with ROU and CHN given their own second
        // character.
        String startMrzLine1 = "P<";

        if (document.getIssuingState() != null && document.getIssuingState().equals("ROU")) {
            startMrzLine1 = "PE";
        } else if (document.getIssuingState() != null && document.getIssuingState().equals("CHN")) {
            startMrzLine1 = "P0";
        }

        // "???" keeps the three-character state slot filled when the state is unknown; DEU is
        // written back as "D<<", the reverse of the mapping in getIssuingSate.
        String issuingState = "???";

        if (document.getIssuingState() != null) {
            if (document.getIssuingState().equals("DEU")) {
                issuingState = "D<<";
            } else {
                issuingState = document.getIssuingState();
            }
        }

        String surname = "????????<????????"; //Rellenamos con ? cuando no sabemos el surname

        if (document.getSurname() != null) {
            // Spaces inside the name become "<" fillers, e.g. "DE LA CRUZ" becomes "DE<LA<CRUZ".
            surname = document.getSurname().replaceAll(" ", "<");
        }

        String name = "??????"; //Rellenamos con 6 unknow cuando no tenemos el nombre

        if (document.getName() != null) {
            name = document.getName().replaceAll(" ", "<");
        }

        String mrzLine1;
        // MYS documents carry the name alone with no surname and no "<<" separator, matching
        // parseMRZTD3Line1, where the first segment of an MYS line is read as the name.
        if ("MYS".equals(document.getNationality())) {
            mrzLine1 = startMrzLine1 + issuingState + name;
        } else {
            mrzLine1 = startMrzLine1 + issuingState + surname + "<<" + name;
        }
        // Padding and then cutting to 44 makes the line exactly 44 characters long: short results
        // are filled with "<" and long names are cut off at the end.
        mrzLine1 = StringUtils.rightPad(mrzLine1,44, "<");

        // Recortar a 44 caracteres
        mrzLine1 = mrzLine1.substring(0,44);

        document.setMrzLine1(mrzLine1);
    }

    private static void composeMRZTD3Line2(IDDocumentHelper document, String mrz) {
        String mrzLine2;

        String passportNumber;

        if (document.getDocumentNumber() != null) {

            passportNumber = document.getDocumentNumber();

            // A number shorter than 9 characters is padded with "<" before its check digit is
            // appended, e.g. "AB12345" becomes "AB12345<<" followed by the digit.
            if (passportNumber.length() != 9) {
                passportNumber = StringUtils.rightPad(passportNumber,9, "<");
            }

            passportNumber += document.getCheckDocumentNumber();
        } else {
            // With no document number, ten zeros fill both the number slot and its check digit.
            passportNumber = "0000000000";
        }

        String nationality;

        if (document.getNationality() != null) {

            if (document.getNationality().equals("DEU")) {
                nationality = "D<<";
            } else {
                nationality =  document.getNationality();
            }

        } else {
            // "XXX" holds the three-character nationality slot when nationality is unknown.
            nationality = "XXX";
        }

        String mrzDob;

        if (document.getMrzDob() != null) {
            mrzDob = document.getMrzDob() + document.getCheckDateOfBirth();
        } else {
            // Seven nines fill the date and its check digit when no date is stored; the padding
            // below fills a shorter stored value with "?" up to 7.
            mrzDob = "9999999";
        }
        mrzDob=StringUtils.rightPad(mrzDob,7,"?");

        String gender;

        if (document.getGender() != null) {
            gender = document.getGender();
        } else {
            // An unknown sex is written as "M" so the single-character slot is never empty.
            gender = "M";
        }

        String mrzDoe;

        if (document.getMrzDoe() != null) {
            mrzDoe = document.getMrzDoe() + document.getCheckDateOfExpiry();
        } else {
            mrzDoe = "9999999";
        }
        mrzDoe=StringUtils.rightPad(mrzDoe,7, "?");

        String mrzPersonal;

        // A stored personal number is written with its check digit. Otherwise the field becomes 14
        // fillers plus "0" if the stored check digit is "0" or raw character 42 reads as "0" after
        // replaceOby0, and 15 fillers if not. This requires mrz to be at least 43 characters long.
        if (document.getMrzPersonalNumber() != null && !document.getMrzPersonalNumber().equals("")) {

            mrzPersonal = document.getMrzPersonalNumber() + document.getCheckPersonalNumber();
        } else if ((document.getCheckPersonalNumber() != null && document.getCheckPersonalNumber().equals("0"))||
                StringCorrections.replaceOby0(mrz.substring(42,43)).equals("0")) {
            mrzPersonal = "<<<<<<<<<<<<<<" + "0";
        } else {

            mrzPersonal = "<<<<<<<<<<<<<<<";
        }

        String compositeCheck;

        // A missing composite digit is written as "0" so the line still ends in a digit.
        if (document.getCheckComposite() != null) {
            compositeCheck = document.getCheckComposite();
        } else {
            compositeCheck = "0";
        }

        // If any part is not its nominal length, the pad and cut below still force the line to
        // exactly 44 characters.
        mrzLine2 = passportNumber + nationality + mrzDob + gender + mrzDoe + mrzPersonal + compositeCheck;
        mrzLine2= StringUtils.rightPad(mrzLine2,44, "<");
        mrzLine2 = mrzLine2.substring(0,44);
        document.setMrzLine2(mrzLine2);

    }

    public static void composeMRZTD3Lines(IDDocumentHelper document) {
        StringBuffer finalMRZ = new StringBuffer("");

        if (document.getMrzLine1() != null && document.getMrzLine1().length() > 0) {
            finalMRZ.append(StringCorrections.removeAccents(document.getMrzLine1(),document.getNationality()));
        } else { //si el valor del MRZ es vacio se rellena con dicha(?) cadena de simbolos ?.
            finalMRZ.append("????????????????????????????????????????????");
        }

        if (document.getMrzLine2() != null && document.getMrzLine2().length() > 0) {
            finalMRZ.append(document.getMrzLine2());
        } else { //si el valor del MRZ es vacio se rellena con dicha(?) cadena de simbolos ?.
            finalMRZ.append("????????????????????????????????????????????");
        }

        document.setMrz(finalMRZ.toString());
    }


    public static void getIssuingSate(IDDocumentHelper document, String mrzLine){

        if (!document.getValidationIssuingState().equals(NorsaVioValidationState.VALID)){

            String issuingState = StringCorrections.replaceNumberByLetter(mrzLine.substring(2,5));

            // Each branch maps a known OCR confusion of letters to a country code, e.g. "KHT"
            // becomes "KWT". "<D<" catches the German "D" when it appears shifted by one position.
            if (issuingState.equals("D<<") || issuingState.equals("D<<") || issuingState.equals("<D<")) {
                issuingState = "DEU";
            } else if (issuingState.equals("IMD")) {
                issuingState = "IND";
            } else if (issuingState.equals("KUT")
                    || issuingState.equals("KHT")) {
                issuingState = "KWT";
            } else if (issuingState.equals("ARH")) {
                issuingState = "ARM";
            } else if (issuingState.equals("HNE")) {
                issuingState = "MNE";
            } else if (issuingState.equals("VNH")) {
                issuingState = "VNM";
            } else if (issuingState.equals("SHE")) {
                issuingState = "SWE";
            } else if (issuingState.equals("HEX") || issuingState.equals("REX")) {
                issuingState = "MEX";
            } else if (issuingState.equals("HYS") || issuingState.equals("RYS")) {
                issuingState = "MYS";
            }

            LevenshteinResult nationalityResult = StringCorrections.nationalityByDistance(issuingState);

            // The state is stored even when it ends up NOT_VALID, so document-number parsing and
            // line recomposition still have a best guess to work with.
            document.setIssuingState(issuingState);

            // Only the distance returned by nationalityByDistance is used: 0 means the corrected
            // code is already a known code. The code that the lookup suggests is not written back
            // to the document.
            if(nationalityResult.getDistance() == 0){
                document.setValidationIssuingState(NorsaVioValidationState.VALID);
            }else{
                document.setValidationIssuingState(NorsaVioValidationState.NOT_VALID);
            }

        }

    }


    public static void getIssuingStateNationality(IDDocumentHelper document, String mrzLine1, String mrzLine2){

        if (!StringUtils.isEmpty(mrzLine1)){
            getIssuingSate(document,mrzLine1);
        }

        if(!StringUtils.isEmpty(mrzLine2)){
            getNationality(document,mrzLine2);
        }


    }


    public static void getNationality(IDDocumentHelper document, String mrzLine2) {

        if(!document.getValidationNationality().equals(NorsaVioValidationState.VALID)){

            String nationality = StringCorrections.replaceNumberByLetter(mrzLine2.substring(10,13));

            // For Germany, the match is by Levenshtein distance rather than exact text, so one
            // wrong character is enough to map to DEU, e.g. "DK<" against "D<<" has distance 1.
            if(StringUtils.getLevenshteinDistance(nationality,"D<<") <= 1){
                nationality = "DEU";
            } else if (nationality.equals("KUT")
                    || nationality.equals("KHT")) {
                nationality = "KWT";
            } else if (nationality.equals("ARH")) {
                nationality = "ARM";
            } else if (nationality.equals("HNE")) {
                nationality = "MNE";
            } else if (nationality.equals("VNH")) {
                nationality = "VNM";
            } else if (nationality.equals("ONK")) {
                nationality = "DNK";
            } else if (nationality.equals("HEX") || nationality.equals("REX")) {
                nationality = "MEX";
            } else if (nationality.equals("HYS") || nationality.equals("RYS")) {
                nationality = "MYS";
            }

            document.setNationality(nationality);

            LevenshteinResult nationalityResult = StringCorrections.nationalityByDistance(nationality);

            if(nationalityResult.getDistance() == 0){
                document.setValidationNationality(NorsaVioValidationState.VALID);
            } else{
                document.setValidationNationality(NorsaVioValidationState.NOT_VALID);
            }

        }

    }


    /**
     * Only a list of exactly two lines is parsed; any other size returns the document unchanged.
     */
    public static IDDocumentHelper parseMRZTD3(IDDocumentHelper document, List<String> lines) throws Exception {
        //FIXME REVIEW IGUAL DEPENDE DEL CASO DE USO SI SOLO DEBERIAN LLEGAR DOS LINEAS
        if (lines.size() == 2) {

            String mrzLine1 = null;
            String mrzLine2 = null;

            // Index 1 is classified first and index 0 second, so if both lines are classified as
            // the same kind, index 0 overwrites index 1 and the other slot stays null. A line that
            // fails the 44-length check leaves its slot null.
            if (MRZParserUtils.validLength(lines.get(1), 44)) {
                if (PassportUtilCommons.checkIsFirstLine(lines.get(1))) {
                    mrzLine1 = lines.get(1);
                } else {
                    mrzLine2 = lines.get(1);
                }
            }

            if (MRZParserUtils.validLength(lines.get(0), 44)) {
                if (!PassportUtilCommons.checkIsFirstLine(lines.get(0))) {
                    mrzLine2 = lines.get(0);
                } else {
                    mrzLine1 = lines.get(0);
                }
            }

            getIssuingStateNationality(document,mrzLine1,mrzLine2);

            if (!StringUtils.isEmpty(mrzLine2)) {
                document = parseMRZTD3Line2(document, mrzLine2);
            }

            if (!StringUtils.isEmpty(mrzLine1)) {
                document = parseMRZTD3Line1(document, mrzLine1);
            }

            // Composition and the composite check come last because they read the number, dates,
            // personal number and check digits stored by both line parsers.
            MRZParserTD3.composeMRZTD3Lines(document);

            validateMRZTD3(document);
        }
        return document;
    }

    private static IDDocumentHelper parseMRZTD3Line1(IDDocumentHelper document, String mrzLine1) throws Exception {
        String surname = "";
        String name = "";

        getIssuingSate(document,mrzLine1);

        document.setNameTruncated(PassportUtilCommons.checkTruncatedName(mrzLine1));

        String substring = mrzLine1.substring(5, mrzLine1.length());

        // For example, "DOE<<JANE<ANN<<<<" after position 5 splits into "DOE" and "JANE<ANN",
        // followed by filler pieces that are ignored.
        String items[] = substring.split("<<");


        // In an MYS passport the first segment is the name and the surname stays empty. With fewer
        // than two segments, both the name and the surname stay empty.
        if ((items.length >= 1) && MRZParserUtils.isMYSPassport(document)) {
            name = items[0];
        } else if (items.length < 2){
            surname = "";
        } else {
            surname = items[0];
            name = items[1];
        }


        // The surname is stored only when a name was also found, so a line with a surname and
        // nothing after "<<" stores neither.
        if (!StringUtils.isEmpty(name)) {

            if (!StringUtils.isEmpty(surname)) {
                // The "<" fillers become spaces before digits are turned into letters, e.g.
                // "DOE<SMITH" becomes "DOE SMITH". The result is trimmed so trailing fillers leave
                // no spaces.
                surname = StringCorrections.replaceNumberByLetter(surname.replace("<", " ")).trim();
                surname = MRZParserUtils.basicNameCorrections(surname);
                document.setSurname(surname);
            }

            // Short words are removed from the given name only, not from the surname.
            name = PassportUtilCommons.removeShortWords(StringCorrections.replaceNumberByLetter(name.replace("<", " ")));
            name = MRZParserUtils.basicNameCorrections(name);
            document.setName(name);
        }

        document.setValidationNameNotEmpty( !StringUtils.isEmpty(name)?
                NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
        document.setValidationSurnameNotEmpty(!StringUtils.isEmpty(surname) ?
                NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);

        // MYS documents have no surname field, so the surname check takes the name's VALID state
        // instead of failing.
        if (document.getValidationSurnameNotEmpty().equals(NorsaVioValidationState.NOT_VALID)
            && document.getValidationNameNotEmpty().equals(NorsaVioValidationState.VALID)
            && MRZParserUtils.isMYSPassport(document)){
            document.setValidationSurnameNotEmpty(document.getValidationNameNotEmpty());
        }

        composeMRZTD3Line1(document, mrzLine1);

        return document;
    }

    public static IDDocumentHelper parseMRZTD3Line2(IDDocumentHelper document, String mrzLine2) {

        String line2Section;
        NorsaVioValidationState parseStepValidation;
        // The distances object comes from the document; only the sex step writes to it here.
        IDDocumentHelperDistances dataDistance = document.getDistances();

        //Nationality
        getNationality(document,mrzLine2);

        parseStepValidation = document.getValidationMRZCheckDocumentNumber();

        //Document Number

        if(!parseStepValidation.equals(NorsaVioValidationState.VALID)){

            // With a trusted issuing state, the first 9 characters are corrected by that state's
            // document-number pattern; otherwise only replaceOuByZero is applied. The check digit
            // at index 9 has letters turned into digits.
            if(document.getIssuingState() != null && document.getValidationIssuingState().equals(NorsaVioValidationState.VALID)){
                String documentNumberPatter = MRZParserUtils.getPassportDocumentNumberPattern(document.getIssuingState());
                line2Section = MRZParserUtils.documentNumberCorrectionWithPattern(mrzLine2.substring(0,9),documentNumberPatter);
            } else {
                line2Section = PassportUtilCommons.replaceOuByZero(mrzLine2.substring(0,9));
            }
            String controlDigit = StringCorrections.replaceLetterByNumber(mrzLine2.substring(9,10));

            document.setCheckDocumentNumber(controlDigit);

            if(MRZParserUtils.controlDigitIsCorrect(line2Section,controlDigit)) {
                // A DEU number also needs exactly 9 characters and must pass the first-letter and
                // DEU format checks. If those checks fail, the number is kept only when it has 9
                // non-filler characters.
                if(document.getIssuingState() != null && document.getIssuingState().equals("DEU")){
                    if(line2Section.length() == 9 && MRZParserUtils.firstLetterIsCorrect(line2Section)
                            && PassportUtilCommons.DEUPassFormatIsValid(line2Section)){
                        document.setDocumentNumber(line2Section.replaceAll("<", ""));
                        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                        document.setValidationDocumentNumber(NorsaVioValidationState.VALID);
                    } else{
                        if (line2Section.replaceAll("<", "").length() == 9) {
                            document.setDocumentNumber(line2Section);
                        }
                        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                        document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
                    }
                } else if(PassportUtilCommons.numberOfLetters(line2Section) > 5 && !MRZParser.documentNumberFormatException(document)) {
                    document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                    document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
                } else {
                    document.setDocumentNumber(line2Section.replaceAll("<", ""));
                    document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                    document.setValidationDocumentNumber(NorsaVioValidationState.VALID);
                }

            } else{
                // When the check digit does not match, the number is still stored without fillers,
                // so the line can be rebuilt and shown, but it is marked NOT_VALID.
                document.setDocumentNumber(line2Section.replaceAll("<", ""));
                document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
            }

        }
        //DateOfBirth
        if(!document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)) {
            // Birth date is YYMMDD at characters 13 to 19, with letters turned into digits; the
            // check digit is at 19. The raw date and digit are stored before validation so the
            // composite check always has them.
            line2Section = StringCorrections.replaceLetterByNumber(mrzLine2.substring(13, 19));
            String year = line2Section.substring(0, 2);
            String month = line2Section.substring(2, 4);
            String day = line2Section.substring(4, 6);

            String controlDigit = StringCorrections.replaceLetterByNumber(mrzLine2.substring(19, 19 + 1));
            document.setMrzDob(line2Section);
            document.setCheckDateOfBirth(controlDigit);

            if(MRZParserUtils.validDate(day,month,year)) {


                document.setValidationDateOfBirth(NorsaVioValidationState.VALID);

                // Only a date that passes the check digit gets a display form such as "850312"
                // becoming "12/03/" plus completeYearDigitsOfBirth("85").
                if(MRZParserUtils.controlDigitIsCorrect(line2Section,controlDigit) && MRZParserUtils.validDate(day,month,year)) {

                    String dateFormatted = day + "/" + month + "/" + StringCorrections.completeYearDigitsOfBirth(year);
                    document.setDateOfBirth(dateFormatted);

                    document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);

                } else {
                    // A failed check changes the state only from NOT_CHECKED to NOT_VALID; any
                    // other state already set stays as it is.
                    if (document.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.NOT_CHECKED) {
                        document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
                    }
                }

            } else{
                document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
            }

        }

        if(!document.getValidationGender().equals(NorsaVioValidationState.VALID)) {

            // Sex is at character 20. A correction distance of 0 is accepted, and so is a raw "H",
            // which is given distance 0. The corrected value is stored in either case.
            LevenshteinResult genderResult = StringCorrections.genderCorrectionWithDistance(mrzLine2.substring(20, 21));
            document.setGender(genderResult.getResult());
            if(genderResult.getDistance() == 0){
                dataDistance.setGenderDistance(genderResult.getDistance());
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else if(genderResult.getInput().equals("H")) {
                dataDistance.setGenderDistance(0);
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else{
                document.setValidationGender(NorsaVioValidationState.NOT_VALID);
            }

        }

        if(!document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)){

            // Expiry is YYMMDD at characters 21 to 27, with its check digit at 27. It is first
            // stored with a two-digit year, and the year is completed only after the check digit
            // passes.
            line2Section = StringCorrections.replaceLetterByNumber(mrzLine2.substring(21, 27));
            String year = line2Section.substring(0, 2);
            String month = line2Section.substring(2, 4);
            String day = line2Section.substring(4, 6);

            String dateFormatted = day + "/" + month + "/" + year;

            String controlDigit = StringCorrections.replaceLetterByNumber(mrzLine2.substring(27, 27 + 1));

            document.setMrzDoe(line2Section);
            document.setCheckDateOfExpiry(controlDigit);
            document.setDateOfExpiry(dateFormatted);

            String expDate = document.getCheckDateOfExpiry();

            if (expDate == null) {
                expDate = mrzLine2.substring(27, 27 + 1);
            }

            // The expiry check runs after the expiry fields are stored on the document, and before
            // the date itself is validated.
            MRZParserUtils.checkDocumentExpired(document);

            if(MRZParserUtils.validDate(day,month,year)) {

                document.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

                if(MRZParserUtils.controlDigitIsCorrect(line2Section, expDate)  && MRZParserUtils.validDate(day,month,year)) {

                    dateFormatted = day + "/" + month + "/" + StringCorrections.completeYearDigitsValidTo(year);

                    document.setDateOfExpiry(dateFormatted);
                    document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);

                } else {
                    // As with birth date, a failed check moves the state from NOT_CHECKED to
                    // NOT_VALID and leaves any other state alone.
                    if (document.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.NOT_CHECKED)
                        document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                }

            }else{
                document.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
            }
        }


        if(!document.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID)){
            final String line2WithoutCheckPersonal;
            final String checkPersonal;
            final String line2CheckNumber;

            // For Spanish documents, character 28 has digits turned into letters, character 29 is
            // kept as read, and characters 30 to 42 have letters turned into digits. The format
            // check runs on both the raw and the corrected pieces. For other states, characters 28
            // to 42 are used as read.
            if((document.getIssuingState() != null && document.getIssuingState().equals("ESP")) ||
                    (document.getNationality() != null && document.getNationality().equals("ESP"))) {

                PersonalNumberCorrections.validatePersonalNumberFormat(document, mrzLine2.substring(29,37), mrzLine2.substring(28,29));

                String partOfPersonalNumber = mrzLine2.substring(28,29);
                partOfPersonalNumber = StringCorrections.replaceNumberByLetter(partOfPersonalNumber);

                String partOfPersonalNumber1 = mrzLine2.substring(29,30);

                String partOfPersonalNumber2 = mrzLine2.substring(30,42);
                partOfPersonalNumber2 = StringCorrections.replaceLetterByNumber(partOfPersonalNumber2);

                PersonalNumberCorrections.validatePersonalNumberFormat(document, partOfPersonalNumber2, partOfPersonalNumber);

                line2WithoutCheckPersonal = partOfPersonalNumber + partOfPersonalNumber1 + partOfPersonalNumber2;

            }else {
                line2WithoutCheckPersonal = mrzLine2.substring(28, 42);
            }

            line2CheckNumber = mrzLine2.substring(42, 43);
            checkPersonal = StringCorrections.replaceLetterByNumber(line2CheckNumber);

            // A field with 3 or fewer non-filler characters counts as empty and leaves all
            // personal-number state unchanged.
            if(line2WithoutCheckPersonal.replace("<","").length() > 3) {

                if (MRZParserUtils.controlDigitIsCorrect(line2WithoutCheckPersonal, checkPersonal)) {
                    document.setCheckPersonalNumber(checkPersonal);
                    document.setPersonalNumber(line2WithoutCheckPersonal.replace("<", ""));
                    String mrzPersonal = line2WithoutCheckPersonal;
                    document.setMrzPersonalNumber(mrzPersonal);
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                    document.setValidationPersonalNumber(NorsaVioValidationState.VALID);

                } else {
                    // A mismatched check of "<" or "0" is treated as an unused field, NOT_CHECKED,
                    // and nothing is stored. Any other mismatched digit stores the number and
                    // marks it NOT_VALID.
                    if ((checkPersonal.equals("<")) || (checkPersonal.equals("0"))) {
                        document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
                    } else{
                        document.setCheckPersonalNumber(checkPersonal);
                        document.setPersonalNumber(line2WithoutCheckPersonal.replace("<", ""));
                        document.setMrzPersonalNumber(line2WithoutCheckPersonal);
                        document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
                        document.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                    }
                }
            }
        }

        // For issuing states whose passports carry no personal number, any value read is cleared,
        // whatever its earlier state. That makes composeMRZTD3Line2 write the filler form of the
        // field.
        if(document.getIssuingState() != null
                && !PassportUtilCommons.checkPassportContainsPersonalNumber(document.getIssuingState())){
            document.setPersonalNumber(null);
            document.setMrzPersonalNumber(null);
            document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
        }


        // The composite digit at character 43 is stored here and checked later by validateMRZTD3.
        document.setCheckComposite(StringCorrections.replaceLetterByNumber(mrzLine2.substring(43, 43 + 1)));

        composeMRZTD3Line2(document, mrzLine2);

        return document;
    }

    /**
     * Rebuilds the composite check input from the stored number, dates, personal number and their
     * check digits, and sets the composite, MRZ and output-condition states. It does nothing once
     * the MRZ is already VALID.
     */
    public static void validateMRZTD3(IDDocumentHelper document) {

        if (!document.getValidationMRZ().equals(NorsaVioValidationState.VALID)) {

            //Obtencion de los valores del MRZ
            String numDocument = document.getDocumentNumber();

            if (document.getDocumentNumber() != null && (document.getDocumentNumber().length() != 9)) {
                // The number is padded back to 9 with "<" so the composite input matches the
                // layout of the line.
                numDocument = StringUtils.rightPad(document.getDocumentNumber(),9, "<");
            }

            String controlDigitDocumentNumber = document.getCheckDocumentNumber();
            String date = document.getMrzDob();
            String controlDigitDate = document.getCheckDateOfBirth();
            String dateExpired = document.getMrzDoe();
            String controlDigitDateExpired = document.getCheckDateOfExpiry();
            String nif = document.getMrzPersonalNumber();
            String controlDigitNIF = document.getCheckPersonalNumber();

            //Composicion del MRZ Intero para hacer su respectiva validacion
            String mrzCheckComposite;
            mrzCheckComposite = numDocument + controlDigitDocumentNumber +
                    date + controlDigitDate + dateExpired + controlDigitDateExpired + nif+ controlDigitNIF;
            // Concatenating a null field yields the text "null", which is removed here, so a
            // missing personal number and its check digit simply drop out of the composite input.
            mrzCheckComposite=mrzCheckComposite.replaceAll("null","");

            String checkComposite = document.getCheckComposite();

            // A matching composite gives a VALID MRZ only if checkMRZIsComplete also passes. A
            // mismatch always leaves the MRZ NOT_VALID, but the output condition can still be
            // VALID when the MRZ is complete.
            if(MRZParserUtils.controlDigitIsCorrect(mrzCheckComposite,checkComposite)) {

                document.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);

                if(MRZParserUtils.checkMRZIsComplete(document)) {
                    document.setValidationMRZ(NorsaVioValidationState.VALID);
                    document.setMrzOutputCondition(NorsaVioValidationState.VALID);
                } else{
                    document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                    document.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);
                }
            }else{
                document.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
                document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);

                if(MRZParserUtils.checkMRZIsComplete(document)) {
                    document.setMrzOutputCondition(NorsaVioValidationState.VALID);
                } else{
                    //El checkComposite previo se restablece para no dar como valido el check composite en el estado actual.
                    document.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);
                    document.setCheckComposite(checkComposite);
                }
            }

        }
    }

}
