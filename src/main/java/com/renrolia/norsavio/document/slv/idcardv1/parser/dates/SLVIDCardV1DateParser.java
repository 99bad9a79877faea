package com.renrolia.norsavio.document.slv.idcardv1.parser.dates;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the date parsers of the Salvadoran ID card: the first line holding a real date
 * (dd/mm/yyyy, with '/', '.', '-' or no separators) gives it, formatted dd/MM/yyyy, to setDate.
 */
public abstract class SLVIDCardV1DateParser extends IDDocumentParser {

    protected static Logger LOG = LoggerFactory.getLogger(SLVIDCardV1DateParser.class);

    private static final Pattern DATE = Pattern.compile("[0-9]{2}[/.\\-]?[0-9]{2}[/.\\-]?[0-9]{4}");

    protected abstract void setDate(String date, IDDocument document);

    @Override
    public void parse(List<String> lines, IDDocument document) {
        for (String line : lines) {
            Matcher matcher = DATE.matcher(line.replace(" ", ""));
            while (matcher.find()) {
                String date = StringUtils.formatDate(matcher.group());
                if (date != null) {
                    setDate(date, document);
                    return;
                }
            }
        }
    }
}
