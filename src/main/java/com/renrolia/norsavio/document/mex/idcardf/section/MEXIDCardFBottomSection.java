/*
 * Decides when the bottom area of the MEX card is done and lists the binarization settings for its
 * text. Completion needs a date of expiry in dd/MM/yyyy that is still in the future, plus VALID
 * state and city validations.
 */
package com.renrolia.norsavio.document.mex.idcardf.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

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
        // A new formatter is built on every call, since SimpleDateFormat keeps mutable parse
        // state.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);
        if (dateOfExpiry != null) {
            ParsePosition pos = new ParsePosition(0);
            // A date equal to today parses to that day's midnight, which has already passed, so an
            // expiry of today counts as incomplete.
            final Date parsedDate = sdf.parse(dateOfExpiry, pos);
            // An invalid date, or one followed by more text, is not complete.
            return parsedDate != null && pos.getIndex() == dateOfExpiry.length() && parsedDate.after(new Date());
        } else {
            return false;
        }
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int lastFrame) {
        // All three checks must pass, with the date checked first. The frame number is not used.
        return isDateOfExpiryComplete(document.getDateOfExpiry()) &&
            document.getValidationState() == NorsaVioValidationState.VALID &&
            document.getValidationCity() == NorsaVioValidationState.VALID;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Returns four settings: first method 'm' with window size 30 and k 0.1, then method 's'
        // with window size 0 at k 0.2, 0.1 and 0.3.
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
