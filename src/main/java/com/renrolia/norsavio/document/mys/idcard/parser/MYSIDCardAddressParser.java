package com.renrolia.norsavio.document.mys.idcard.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.service.documentCorrections.MYSDocumentCorrectionsService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the back-side lines into address and state of residence. The last one or two lines are
 * tried for a state, and all lines above them form the address.
 */
public class MYSIDCardAddressParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(MYSIDCardAddressParser.class);

    private MYSDocumentCorrectionsService mysDocumentCorrector;

    /**
     * To determine how to start building the address, it is necessary to discover the state of residence. To do this, capture
     * and analyze the last two lines of the back of the document.
     *
     * @param address Address line to be evaluated
     * @param docHelper IDDocument with the data.
     * @return Boolean that reveals if what is on the line is state.
     */
    private boolean checkState(String address, IDDocumentHelper docHelper){

        List<String> malaysianTerritories = this.mysDocumentCorrector.getMalayTerritories();
        boolean outState = false;
        // A line mentioning PERSEKUTUAN is handled as a federal territory, whose name is then read
        // from brackets.
        String aux = StringUtils.findSubstring("PERSEKUTUAN", address, 3);
        String state = null;

        int distance = (int) Math.floor(address.length() * 0.3); //Allowed distance: 30% of the line length
        String line = address;
        if(aux == null){ //No federal territory: compare the whole line with the states

            for(String state2 : malaysianTerritories){
                state = state2;

                if(address.contains(state)){ //Line contains the state

                    outState = true;
                    break;

                } else { //Line is close enough to the state

                    // With a 20-character line, floor(20*0.3)=6, so a state name within 5 edits of
                    // the line is taken.
                    if(StringUtils.getLevenshteinDistance(state, line) < distance) {

                        int thisDistance = StringUtils.getLevenshteinDistance(state, line);
                        address = state;
                        outState = true;
                        if(thisDistance == 0) { //Best possible match found, finish check
                            break;
                        } else {
                            distance = thisDistance;
                        }
                    }
                }
            }
        } else {

            Pattern pattern = Pattern.compile("\\([A-Z ]+\\)");
            Matcher m = pattern.matcher(address);
            if(m.find()){
                //found, take the content without parentheses
                int start = m.start();
                int end = m.end();

                state = address.substring(start+1, end-1);
                // KL is kept as read. Any other bracketed name is replaced by each listed
                // territory within the allowed distance, so a later close match overwrites an
                // earlier one.
                if(!state.equals("KL")) {
                    for (String state2 : malaysianTerritories) {

                        //If the state matches, replace it in the address
                        if ((StringUtils.getLevenshteinDistance(state, state2) <= distance)
                                || StringUtils.findSubstring(state, state2, distance) != null) {
                            address = address.substring(0, start+1) + state2 + address.substring(end-1);
                            end = start + state2.length() + 2;
                        }
                    }
                }
                outState = true;
            }
        }

        // Written even when no state matched, so the line last tested is stored as the state. A
        // second attempt overwrites what the first one stored.
        docHelper.setState(address);

        return outState;
    }


    /**
     * Returns the non-empty lines of the capture.
     */
    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        // Lines holding only spaces are not empty and are kept.
        List<String> rawLines = getRawLines(documentRawData);
        List<String> linesWithAddress = new ArrayList<String>();
        
        for (String line : rawLines) {
            if (!line.isEmpty())
                linesWithAddress.add(line);
        }
        
        return linesWithAddress;
    }

    public MYSDocumentCorrectionsService getMysDocumentCorrector() {
        return mysDocumentCorrector;
    }

    /**
     * Set the address and state.
     *
     * @param lines  Lines parsed.
     * @param document IDDocument to be set.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper docHelper = (IDDocumentHelper) document;
            try {
                List<String> addressLines = new ArrayList<String>();
                
                int i = lines.size()-1;
                boolean foundState = false;
                int attempts = 0;
                if(!lines.isEmpty()){

                    // Lines are walked bottom-up. At most two lines are tested for a state; once
                    // one matches, or after two tries, every remaining line goes to the address.
                    // Tested lines never reach the address, even when neither held a state.
                    while(i >= 0){
                       if(!foundState && attempts < 2){
                           foundState = this.checkState(lines.get(i), docHelper);
                           attempts++;
                       } else {
                           addressLines.add(lines.get(i));
                       }
                        i--;
                    }

                    if(addressLines.size() > 0){
                        StringBuilder addressSection = new StringBuilder();
                        // Lines were gathered bottom-up, so they are joined back in reading order
                        // with single spaces, and the trailing space is cut.
                        for (int j = addressLines.size()-1; j >= 0; j--) {
                            addressSection.append(addressLines.get(j));
                            addressSection.append(" ");
                        }
                        docHelper.setAddress(addressSection.substring(0, addressSection.length()-1));
                    }
                }

            } catch (Exception e) {
                LOG.error("Error parsing MYSIDCardAddressSection", e);
            }

        }
    }

    public void setMysDocumentCorrector(MYSDocumentCorrectionsService mysDocumentCorrector) {
        this.mysDocumentCorrector = mysDocumentCorrector;
    }

}
