/*
 * Handles the front name area of an ESIDCard2: cropSection cuts a fixed rectangle from the
 * detected document image into the section image, parse returns the parser's lines, and correct
 * parses them into the card, then picks a best candidate from each of three maps for name, first
 * surname and second surname. Those candidates replace the front fields on every non-empty call,
 * and the section reports success only when all three candidates exist with values of at least 2.
 * configurePreprocessor supplies fourteen binarization settings, most of them using method 's'
 * with varied k and window sizes.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Name section of ESIDCard2
 */
public class ESIDCardV2FrontNameSection extends IDDocumentTextSection
{
    public ESIDCardV2FrontNameSection()
    { }

    public ESIDCardV2FrontNameSection(OCREngine ocrEngine, Preprocessor prep,
            Parser parser)
    {
        super(ocrEngine,prep,parser);
    }

    /**
     * This class overrides no position getters, so the rectangle below is the only place in this
     * class where its crop area is set.
     */
    @Override
    public void cropSection(DocumentRawData data, NorsaVioImageBuilder
            imageBuilder)
    {
        // Assumes data is an IDDocumentRawData; the cropped image is stored back on that same
        // object as its section image.
        IDDocumentRawData sectionData = (IDDocumentRawData)data;
        NorsaVioImage image = sectionData.getDetectedDocumentImage();
        NorsaVioImage ocrImage = imageBuilder.createNorsaVioImage(
                this.getFieldName());

        // Left 262, top 62, width 412, height 178 in pixels of the detected document image, in the
        // same Rect argument order the back section uses.
        Rect rect = new Rect(262, 62, 412, 178);

        openCVUtils.getCrop().cropImage(image,ocrImage,rect);

        sectionData.setSectionImage(ocrImage);
    }

    @Override
    public List<String> parse(DocumentRawData data)
    {
        // Returns the parser's lines without touching the document; correct does the parsing.
        return this.getParser().getLines(data);
    }

    @Override
    public boolean correct(IDDocument document, List<String> line, int count)
    {
        // Null or empty input returns false with the document untouched.
        boolean ret = false;

        if(line!=null) {
            if (line.size() > 0) {

                // The document must be an ESIDCard2, as it is cast here and below; parsing happens
                // before the maps are read, so anything the parser adds to them is included in the
                // candidate choice.
                this.getParser().parse(line, (ESIDCard2) document);

                // getCandidateFromMap returns an entry whose key becomes the field text and whose
                // value is tested below; a null entry leaves that field empty.
                Map.Entry<String, Integer> candidateName = ((ESIDCard2)document).getFront().getCandidateFromMap(((ESIDCard2) document).getFront().getNamesMap());
                Map.Entry<String, Integer> candidateFirstSurname = ((ESIDCard2) document).getFront().getCandidateFromMap(((ESIDCard2) document).getFront().getFirstSurnamesMap());
                Map.Entry<String, Integer> candidateSecondSurname = ((ESIDCard2) document).getFront().getCandidateFromMap(((ESIDCard2) document).getFront().getSecondSurnamesMap());

                //Clear the fields before setting the best candidates
                ((ESIDCard2) document).getFront().setName("");
                ((ESIDCard2) document).getFront().setFirstSurname("");
                ((ESIDCard2) document).getFront().setSecondSurname("");

                // Each field is set on its own, so a missing second surname still leaves the name
                // and first surname filled; because of the clearing above, a field with a null
                // candidate ends up empty rather than holding an earlier value.
                if (candidateName != null){
                    ((ESIDCard2) document).getFront().setName(candidateName.getKey());
                }
                if (candidateFirstSurname != null){
                    ((ESIDCard2) document).getFront().setFirstSurname(candidateFirstSurname.getKey());
                }
                if (candidateSecondSurname != null){
                    ((ESIDCard2) document).getFront().setSecondSurname(candidateSecondSurname.getKey());
                }

                // Success needs all three candidates and a value of at least 2 in each: values 3,
                // 2, 2 give true, while 3, 2, 1 give false even though all three fields were set
                // above.
                if ((candidateName != null) && (candidateFirstSurname != null) && (candidateSecondSurname != null)) {

                    int totalNames = candidateName.getValue();
                    int totalFirstSurnames = candidateFirstSurname.getValue();
                    int totalSecondSurnames = candidateSecondSurname.getValue();

                    if ((totalNames >=2) &&(totalFirstSurnames >= 2) && (totalSecondSurnames >= 2)) {
                        ret = true;
                    }
                }
            }
        }
        // Returns false whenever any candidate is missing or below 2, even though the front fields
        // have already been overwritten with what was found.
        return ret;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor()
    {
        List<PreprocessorParameters> preProcessorParametersList = new ArrayList<>();

        // The list holds fourteen entries: the first uses method 'm', the third 'w' and the rest
        // 's'; windowsSize stays 0 for the first eight, after which windows of 14, 8, 12, 16, 20
        // and 16 follow.
        BinarizationPreprocessorParameters preprocessorParameters = new BinarizationPreprocessorParameters();
        preprocessorParameters.method = 'm';
        preprocessorParameters.windowsSize = 0;
        preprocessorParameters.k = 0.1;

        preProcessorParametersList.add(preprocessorParameters);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters3 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters3.method = 's';
        binarizationPreprocessorParameters3.windowsSize = 0;
        binarizationPreprocessorParameters3.k = 0.2;

        preProcessorParametersList.add(binarizationPreprocessorParameters3);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters6 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters6.method = 'w';
        binarizationPreprocessorParameters6.windowsSize = 0;
        binarizationPreprocessorParameters6.k = 0.5;

        preProcessorParametersList.add(binarizationPreprocessorParameters6);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters5 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters5.method = 's';
        binarizationPreprocessorParameters5.windowsSize = 0;
        binarizationPreprocessorParameters5.k = 0.5;

        preProcessorParametersList.add(binarizationPreprocessorParameters5);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.7;

        preProcessorParametersList.add(binarizationPreprocessorParameters);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters1 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters1.method = 's';
        binarizationPreprocessorParameters1.windowsSize = 0;
        binarizationPreprocessorParameters1.k = 0.3;

        preProcessorParametersList.add(binarizationPreprocessorParameters1);

        // Method 's' with k 0.1 appears at window 0 here and again at windows 14, 8, 12 and 16
        // below, so the same k is paired with several window sizes.
        BinarizationPreprocessorParameters binarizationPreprocessorParameters2 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters2.method = 's';
        binarizationPreprocessorParameters2.windowsSize = 0;
        binarizationPreprocessorParameters2.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters2);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters4 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters4.method = 's';
        binarizationPreprocessorParameters4.windowsSize = 0;
        binarizationPreprocessorParameters4.k = 0.4;

        preProcessorParametersList.add(binarizationPreprocessorParameters4);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters7 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters7.method = 's';
        binarizationPreprocessorParameters7.windowsSize = 14;
        binarizationPreprocessorParameters7.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters7);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters8 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters8.method = 's';
        binarizationPreprocessorParameters8.windowsSize = 8;
        binarizationPreprocessorParameters8.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters8);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters9 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters9.method = 's';
        binarizationPreprocessorParameters9.windowsSize = 12;
        binarizationPreprocessorParameters9.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters9);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters10 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters10.method = 's';
        binarizationPreprocessorParameters10.windowsSize = 16;
        binarizationPreprocessorParameters10.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters10);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters11 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters11.method = 's';
        binarizationPreprocessorParameters11.windowsSize = 20;
        // The last two entries raise k to 0.2 for windows 20 and 16, so window 16 appears with
        // both k 0.1 and k 0.2.
        binarizationPreprocessorParameters11.k = 0.2;

        preProcessorParametersList.add(binarizationPreprocessorParameters11);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters12 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters12.method = 's';
        binarizationPreprocessorParameters12.windowsSize = 16;
        binarizationPreprocessorParameters12.k = 0.2;

        preProcessorParametersList.add(binarizationPreprocessorParameters12);

        return preProcessorParametersList;
    }
}
