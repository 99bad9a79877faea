package com.renrolia.norsavio.document.mex.idcardf.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds "street, city and state, country" from the address lines.
 */
public class MEXIDCardFAddressParser  extends Parser{

    /**
     * Check if the address is completed
     * @param address address string
     * @return true if the address is completed
     */
    private static boolean addressIsFullyFormed(String address){

        // Fully formed means exactly three comma-separated parts. A comma inside one part gives
        // four parts, which does not count.
        boolean resultVal = false;
        String[] addressTokens = address.split(",");
        if(3 == addressTokens.length){
            resultVal = true;
        }
        return resultVal;
    }

    /**
     * Compare if selected address is more complete than stored
     * @param address address to store
     * @param helper document helper
     * @return true if current address is better
     */
    private static boolean currentAddressIsBetter(String address, IDDocumentHelper helper){

        boolean resultVal = false;

        MEXIDCard mexidCard = (MEXIDCard)helper.getDocument();

        if(null == mexidCard.getAddress()){
            resultVal = true;
        }else{
            // The new address is preferred only over a stored address that is not fully formed. It
            // must either be fully formed or have more parts, at most three.
            if(!addressIsFullyFormed(mexidCard.getAddress()) && addressIsFullyFormed(address) ||
                (!addressIsFullyFormed(mexidCard.getAddress()) &&
                 mexidCard.getAddress().split(",").length < address.split(",").length &&
                    address.split(",").length <= 3)){
               resultVal = true;
            }
        }

        return resultVal;
    }

    /**
     * Store the address in the document file
     * @param helper document helper
     * @param address address string
     */
    private static void fillAddressFile(IDDocumentHelper helper, String address){

        MEXIDCard mexidCard = (MEXIDCard)helper.getDocument();

        // Writes when no address is stored, or replaces a stored address when the new one is better.
        if(null == mexidCard.getAddress() || currentAddressIsBetter(address, helper)){
            mexidCard.setAddress(address);
        }
    }


    public static void parseImplementation(List<String> lines, IDDocument document) {

        String street = null;
        String countryAndPostalCode = null;
        String cityAndState = null;

        // At least three lines are needed. With exactly three they map in order. With more, the
        // first line is skipped and lines 1 to 3 are used.
        if(lines.size() > 2){
            IDDocumentHelper helper = (IDDocumentHelper) document;

            if(3 == lines.size()) {
                street = lines.get(0);
                cityAndState = lines.get(1);
                countryAndPostalCode = lines.get(2);
            }else{
                street = lines.get(1);
                cityAndState = lines.get(2);
                countryAndPostalCode = lines.get(3);
            }


            String completeAddress = null;

            if(null != street) {
                completeAddress = street;
            }
            if(null != cityAndState) {
                completeAddress = completeAddress + ", " + cityAndState;
            }
            if(null != countryAndPostalCode) {

                String country = countryAndPostalCode;
                // Within distance 3 of "UNITED STATES" the whole line, postal code included, is
                // replaced by that country name. For example "UNITED STATFS" has distance 1.
                if(StringUtils.getLevenshteinDistance( countryAndPostalCode, "UNITED STATES") < 4){
                    country = "UNITED STATES";
                }
                completeAddress = completeAddress + ", " + country;
            }

            if(currentAddressIsBetter(completeAddress, helper)) {
                fillAddressFile(helper, completeAddress);
            }
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {

        // After dots become commas, lines with ten or more commas are discarded, such as a run of
        // ten dots.
        Pattern pattern = Pattern.compile("^([^,]*,){10}.*$");

        List<String> lines = new ArrayList<>();

        for (String line : getRawLines(documentRawData)) {
            // A line must also contain at least one space.
            if (line.length()  > 5 && line.split(" ").length > 1) { //Very short lines are not expected to be part of an address
                if (!pattern.matcher( line.trim().replace(".", ",")).find()) {
                    lines.add(line.trim());
                }
            }
        }

        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {

        parseImplementation(lines, document);
    }
}
