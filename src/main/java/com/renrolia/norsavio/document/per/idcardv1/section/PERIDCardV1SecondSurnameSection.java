/*
 * Describes the SecondSurname text field as a 450 by 70 region at top 160, left 250, with six
 * binarization parameter sets. Completeness depends on the second-surname distance being at most
 * 1. When the iteration number points at the last parameter set and no second surname has been
 * read, it takes the best OCR candidate from the helper's distances and appends it to the full
 * surname.
 */
package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PERIDCardV1SecondSurnameSection extends IDDocumentTextSection
{

	@Override
	public int getTop()
	{
		return 160;
	}

	@Override
	public int getLeft()
	{
		return 250;
	}

	@Override
	public int getWidth()
	{
		return 450;
	}

	@Override
	public int getHeight()
	{
		return 70;
	}

	@Override
	public String getFieldName()
	{
		return "SecondSurname";
	}

	@Override
	protected List<PreprocessorParameters> configurePreprocessor()
	{
		// This list has six entries, so the last iteration index tested in isSectionComplete is 5.
		// Adding or removing an entry moves that index.
		List<PreprocessorParameters> preprocessorParameters = new ArrayList<>();
		BinarizationPreprocessorParameters bpp = new BinarizationPreprocessorParameters();
		bpp.method = 'm';
		bpp.windowsSize = 30;
		bpp.k = 0.1;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.7;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.5;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.3;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.2;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.4;
		preprocessorParameters.add(bpp);

		return preprocessorParameters;
	}

	@Override
	public boolean isSectionComplete(final IDDocumentHelper document, final int iterationNumber)
	{
		boolean result = true;
		// On the last iteration, fall back to the best OCR candidate if no second surname was read
		if (iterationNumber == configurePreprocessor().size() - 1)
		{
			if (StringUtils.isEmpty(document.getSecondSurname()))
			{
				Map.Entry<String, Integer> bestValue1 = document.getDistances().getOcrBestValue1();
				if (bestValue1 != null)
				{
					// The candidate is used only when its integer value is 2 or more. A null entry
					// or a lower value leaves the second surname empty.
					if (bestValue1.getValue() >= 2)
					{
						document.setSecondSurname(bestValue1.getKey());
						// The full surname becomes the old surname, a space and the candidate. If
						// getSurname returns null, the string "null" is written into the result.
						document.setSurname(document.getSurname() + " " + document.getSecondSurname());
					}
				}
			}
		}
		// This check runs on every iteration, including right after the fallback. The result
		// therefore reflects whatever distance the helper holds at that moment.
		if (document.getDistances().getSecondSurnameDistance() > 1)
		{
			result = false;
		}
		return result;
	}
}
