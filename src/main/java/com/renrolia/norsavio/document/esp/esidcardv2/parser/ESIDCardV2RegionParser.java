/*
 * Region parser that tolerates missing raw lines and empty input, and cuts the candidate lines
 * down to two before reading the last one as the region.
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
public class ESIDCardV2RegionParser extends ESIDCardsParser
{
    public ESIDCardV2RegionParser()
    { }

    public ESIDCardV2RegionParser(IDDocumentCorrections correction)
    {
        super(correction);
    }

    @Override
    public List<String> getLines(DocumentRawData data) {

        List<String> out = new ArrayList<>();

        List<String> lines = getRawLines(data);

        // A null raw line list yields an empty result instead of an exception.
        if(lines != null)
        {
            for (String line : lines)
            {
                if (line.length() > 1)
                {
                    out.add(line);
                }
            }
        }
        return out;
    }

    @Override
    public void parse(List<String> input, IDDocument doc) {

        // With no lines the document's region is left unchanged.
        if (input.size() > 0) {


            // Repeatedly drops the shortest line until at most two remain; for example four lines
            // lose their two shortest, while one or two lines are kept as they are.
            while (input.size() > 2) {
                input = removeShortestLine(input);
            }
            ESIDCard2 idCardsV1 = (ESIDCard2) doc;
            //The Region will be the last position between all the lines
            String line = input.get(input.size() - 1);
            line = getIdCardsCorrections().replaceNumberByLetter(line);
            line = line.replace(".", "");
            line = line.replace("<", "");
            idCardsV1.getDistances().setRegion(line.trim());
        }

    }

}
