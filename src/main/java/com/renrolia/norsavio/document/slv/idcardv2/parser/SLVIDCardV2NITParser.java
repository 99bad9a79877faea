/*
 * Runs the inherited NIT extraction on the same lines and document. Any exception it throws is
 * caught and logged at debug level, so it never reaches the caller.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1NITParser;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;

public class SLVIDCardV2NITParser extends SLVIDCardV1NITParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV2NITParser.class);

    @Override
    public void parse(List<String> textLines, IDDocument documentHelper) {
        try {
            setNIT(textLines, documentHelper);
        } catch (Exception e) {
            LOG.debug("Error parsing SLVIDCardV2NITSection: " + e.getMessage());
        }
    }

}
