/*
 * Supplies the preprocessing passes for the name section and decides when that section has been
 * read well enough. Four binarization parameter sets are returned as one ordered list. The section
 * counts as complete only when the front name and both front surnames, with Ñ folded to N, equal
 * the values read from the back. On success the document's iteration number is reset to zero.
 */
package com.renrolia.norsavio.document.deu.idcardaf.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Name section that tries four binarization passes and counts as complete once the front names
 * match the back name and surnames.
 */
public class DEUIDCardAFNameSection extends IDDocumentTextSection {

    /**
     * Each pass is a separate parameter object, so changing one pass leaves the others as they
     * are. The list order is the order in which the passes are offered.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> parameterList = new ArrayList<>();

        BinarizationPreprocessorParameters parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.3;
        parameterList.add(parameters);

        BinarizationPreprocessorParameters parametersSechon = new BinarizationPreprocessorParameters();
        parametersSechon.method = 's';
        parametersSechon.windowsSize = 0;
        parametersSechon.k = 0.2;
        parameterList.add(parametersSechon);

        BinarizationPreprocessorParameters parametersThird = new BinarizationPreprocessorParameters();
        parametersThird.method = 'w';
        parametersThird.windowsSize = 10;
        parametersThird.k = 0.5;
        parameterList.add(parametersThird);

        BinarizationPreprocessorParameters parametersFourth = new BinarizationPreprocessorParameters();
        parametersFourth.method = 's';
        parametersFourth.windowsSize = 0;
        parametersFourth.k = 0.1;
        parameterList.add(parametersFourth);

        return parameterList;
    }

    /**
     * A null front name or surname means the section is incomplete. The back values are not
     * checked for null, but equals returns false for null, so a missing back value also gives
     * false. Example: a front first surname "NUÑEZ" becomes "NUNEZ" and matches a back value
     * "NUNEZ".
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int numOfMatchesRequired) {
        String name;
        String firstSurname;
        String secondSurname;
        if (document.getName() == null || document.getFirstSurname() == null || document.getSecondSurname() == null) {
            return false;
        } else {
            name = document.getName().replace("Ñ", "N");
            firstSurname = document.getFirstSurname().replace("Ñ", "N");
            secondSurname = document.getSecondSurname().replace("Ñ", "N");
        }
        // The name and each surname are compared with the back values.
        if (name.equals(document.getBackName()) && firstSurname.equals(document.getBackFirstSurname()) && secondSurname.equals(document.getBackSecondSurname())) {
            // The iteration number is reset only on a full match. A mismatch leaves it untouched.
            document.setIterationNumber(0);
            return true;
        } else {
            return false;
        }
    }
}
