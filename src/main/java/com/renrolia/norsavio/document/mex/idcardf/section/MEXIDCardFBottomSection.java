package com.renrolia.norsavio.document.mex.idcardf.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MEXIDCardFBottomSection extends IDDocumentTextSection {

    /**
     * Incomplete when the date is null, unparseable or not strictly after now. The formatter
     * is strict, so out-of-range values such as "32/01/2030" and trailing text are rejected.
     */
    private boolean isDateOfExpiryComplete(String dateOfExpiry) {
        // A new formatter per call, because SimpleDateFormat holds parse state.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);
        if (dateOfExpiry != null) {
            try {
                ParsePosition pos = new ParsePosition(0);
                final Date parsedDate = sdf.parse(dateOfExpiry, pos);
                if (parsedDate == null || pos.getIndex() != dateOfExpiry.length()) {
                    throw new ParseException(dateOfExpiry, pos.getErrorIndex());
                }
                return parsedDate.after(new Date());
            } catch (ParseException e) {
                return false; // Invalid date
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int lastFrame) {
        // Also needs the state and city validations to be VALID.
        return isDateOfExpiryComplete(document.getDateOfExpiry()) &&
            document.getValidationState() == NorsaVioValidationState.VALID &&
            document.getValidationCity() == NorsaVioValidationState.VALID;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessParameters = new ArrayList<>();
        BinarizationPreprocessorParameters params = new BinarizationPreprocessorParameters();
        params.method = 'm';
        params.windowsSize = 30;
        params.k = 0.1;
        preprocessParameters.add(params);

        params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.2;
        preprocessParameters.add(params);

        params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.1;
        preprocessParameters.add(params);

        params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.3;
        preprocessParameters.add(params);

        return preprocessParameters;
    }
}
