/*
 * Defines the bottom text region of the card: the binarization settings for its image and the test
 * that decides the region is fully read. isSectionComplete counts the region as done only when the
 * helper's expiry date parses as a day later than the current moment. Both the general and the
 * city validation states must also be VALID.
 */
package com.renrolia.norsavio.document.mex.idcardc.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MEXIDCardCBottomSection extends IDDocumentTextSection {

    /**
     * Returns true only for a non-null dd/MM/yyyy date later than now. Null gives false, and
     * unparseable text also gives false because the ParseException is swallowed.
     */
    private boolean isDateOfExpiryComplete(String dateOfExpiry) {
        // A new formatter is built per call because SimpleDateFormat holds mutable state and
        // cannot be shared across threads.
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
        boolean isDateComplete = false;
        Date date;

        if (dateOfExpiry != null) {
            try {
                // The parsed date is midnight at the start of that day in the default time zone,
                // so today's date is already past and gives false, while "31/12/2099" gives true.
                date = parser.parse(dateOfExpiry);
                Date now = new Date();
                // If date > current date it means that this date is a valid date and the section is complete
                isDateComplete = date.after(now);
            } catch (ParseException e) {}
        }
        return isDateComplete;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor(){
        // Nine settings in fixed order: 's' at window 0 with k 0.3, 0.2 and 0.1; 'w' at window 20
        // with k 0.1 and 0.3; 's' at window 15 with k 0.35 and window 35 with k 0.2; 'w' at window
        // 30 with k 0.75; and 'n' at window 40 with k -0.6, the only negative k.
        List<PreprocessorParameters> list = new ArrayList<>();
        PreprocessorParameters preprocessorParameters;

        // Each entry is a new object, because reusing one instance would make every list element
        // the same object holding only the last values set.
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.3;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.2;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.1;
        list.add(preprocessorParameters);

        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 20;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.1;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 20;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.3;
        list.add(preprocessorParameters);

        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 15;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.35;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 35;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.2;
        list.add(preprocessorParameters);

        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 30;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.75;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 'n';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 40;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = -0.6;
        list.add(preprocessorParameters);
        return list;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int minimumDate) {
        // When the expiry check fails, the validation states are not consulted and the result is
        // false.
        if(this.isDateOfExpiryComplete(documentHelper.getDateOfExpiry())) {
            return documentHelper.getValidationState() == NorsaVioValidationState.VALID && 
                    documentHelper.getValidationCity() == NorsaVioValidationState.VALID;
        }                   
        return false;
    }


}
