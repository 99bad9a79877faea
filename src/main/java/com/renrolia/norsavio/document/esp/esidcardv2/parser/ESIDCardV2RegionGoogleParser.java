/*
 * Extracts the region text for an ESIDCard2 from raw OCR lines: getLines drops lines of one
 * character or fewer, and parse takes the last remaining line, cleans it and stores it as the
 * region in the card's distances object.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of Region for ESIDCard2
 */
public class ESIDCardV2RegionGoogleParser
        extends ESIDCardsParser
{
    public ESIDCardV2RegionGoogleParser()
    { }

    public ESIDCardV2RegionGoogleParser(IDDocumentCorrections correction)
    {
        super(correction);
    }

    @Override
    public List<String> getLines(DocumentRawData data)
    {
        List<String> out = new ArrayList<>();

        List<String> lines = getRawLines(data);

        for (String line : lines)
        {
            // Lines of length 0 or 1 are treated as noise; a two-character line such as "AB" is
            // kept.
            if (line.length() > 1)
            {
                out.add(line);
            }
        }

        return out;
    }

    @Override
    public void parse(List<String> input, IDDocument doc)
    {
        // Assumes doc is an ESIDCard2 and input is non-empty, since the last element is read
        // without a size check.
        ESIDCard2 idCardsV1 = (ESIDCard2)doc;
        //The Region will be the last position between all the lines
        String line = input.get(input.size() - 1);
        line = getIdCardsCorrections().replaceNumberByLetter(line);
        line = line.replace(".", "");
        line = line.replace("<", "");
        idCardsV1.getDistances().setRegion(line.trim());
    }
}
