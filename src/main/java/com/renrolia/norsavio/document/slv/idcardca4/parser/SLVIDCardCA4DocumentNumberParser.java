/*
 * Extracts the card's document number from raw text lines. getLines scans the raw lines for the
 * first run of seven digits and, only if no line has one, for the first run of five, so it returns
 * a list with at most one entry. parse then stores that value on the helper when it has one of
 * those two lengths.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVIDCardCA4DocumentNumberParser extends IDDocumentParser {

    private String findDocumentNumber(String line, String pattern, int length) {
        String documentNumber = null;
        // Dots and commas are removed before matching, so a grouped number such as "1.234.567" is
        // found as "1234567"; a longer digit run gives its first seven digits.
        line = line.replaceAll("\\.", "");
        line = line.replaceAll(",", "");
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(line);

        if (m.find() && m.group().length() == length) {
            documentNumber = m.group();
        }

        return documentNumber;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {

        List<String> lines = new ArrayList<String>();

        List<String> word = getRawLines(documentRawData);

        Iterator<String> iterator = word.iterator();
        while (iterator.hasNext()) {
            String documentNumber = findDocumentNumber(iterator.next(), "\\d{7}", 7);
            if (!StringUtils.isEmpty(documentNumber)) {
                lines.add(documentNumber);
                break;
            }
        }

        // The five-digit pass runs only when no line held seven digits, so a seven-digit match
        // always takes priority.
        if (lines.isEmpty()) {
            iterator = word.iterator();
            while (iterator.hasNext()) {
                String documentNumber = findDocumentNumber(iterator.next(), "\\d{5}", 5);
                if (!StringUtils.isEmpty(documentNumber)) {
                    lines.add(documentNumber);
                    break;
                }
            }
        }

        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // Expects at least one line: on an empty list, get(0) throws IndexOutOfBoundsException,
        // which this method does not catch.
        String documentNumber = lines.get(0);

        IDDocumentHelper slvIDCardCA4Helper = (IDDocumentHelper)document;

        if (documentNumber != null && (documentNumber.length() == 7 || documentNumber.length() == 5)) {
            slvIDCardCA4Helper.setDocumentNumber(documentNumber);
            document.setDocumentNumber(slvIDCardCA4Helper.getDocumentNumber());
        }

    }

}
