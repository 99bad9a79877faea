/*
 * Supplies the text section for the name and surnames. It returns four binarization parameter sets
 * in order: 's' with k 0.3, 's' with k 0.2, 'w' with window 10 and k 0.5, then 's' with k 0.1.
 * Completion is judged by comparing the front name fields with the back ones, or by their summed
 * distances.
 */
package com.renrolia.norsavio.document.mex.idcarddeflite.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardDEFLiteNameSection extends IDDocumentTextSection {
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessors = new ArrayList<PreprocessorParameters>();

        //Binarize image
        BinarizationPreprocessorParameters binarizePreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizePreprocessorParameters.method = 's';
        binarizePreprocessorParameters.windowsSize = 0;
        binarizePreprocessorParameters.k = 0.3;
        preprocessors.add(binarizePreprocessorParameters);

        binarizePreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizePreprocessorParameters.method = 's';
        binarizePreprocessorParameters.windowsSize = 0;
        binarizePreprocessorParameters.k = 0.2;

        preprocessors.add(binarizePreprocessorParameters);


        //Binarize image
        binarizePreprocessorParameters = new BinarizationPreprocessorParameters();
        // The only set with method 'w' and a non-zero window size, placed third between the 's'
        // passes.
        binarizePreprocessorParameters.method = 'w';
        binarizePreprocessorParameters.windowsSize = 10;
        binarizePreprocessorParameters.k = 0.5;
        preprocessors.add(binarizePreprocessorParameters);

        binarizePreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizePreprocessorParameters.method = 's';
        binarizePreprocessorParameters.windowsSize = 0;
        binarizePreprocessorParameters.k = 0.1;
        preprocessors.add(binarizePreprocessorParameters);

        return preprocessors;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper iddocumentHelper, int iteration) {
        boolean response = false;
        String name;
        String firstSurname;
        String secondSurname;

        // Ñ becomes N on the front values only, so a front "PEÑA" matches a back "PENA" but not a
        // back "PEÑA". All three getters must return non-null strings.
        name = iddocumentHelper.getName().replace("Ñ","N");
        firstSurname = iddocumentHelper.getFirstSurname().replace("Ñ","N");
        secondSurname = iddocumentHelper.getSecondSurname().replace("Ñ","N");


        IDDocumentHelperDistances distances = iddocumentHelper.getDistances();
            // The name and surnames are compared with the back values. Alternatively the section is
            // complete when the three distances sum to at most 1, for example 0 + 1 + 0.
            if((name.equals(iddocumentHelper.getBackName())
                    && firstSurname.equals(iddocumentHelper.getBackFirstSurname())
                    && secondSurname.equals(iddocumentHelper.getBackSecondSurname()))
                    || (distances.getNameDistance() + distances.getFirstSurnameDistance() + distances.getSecondSurnameDistance() <= 1)
                    ) {
                response = true;
                // Success resets the helper's iteration number to 0; a false result changes
                // nothing on the helper.
                iddocumentHelper.setIterationNumber(0);
            }

        return response;
    }
}
