/*
 * Describes the Province text field on this card as a fixed 280 by 60 region whose top-left corner
 * is at 250, 280. It supplies a list of five binarization parameter sets and reports the section
 * as complete once the province distance is at most 1. The region getters and the field name are
 * constants. The preprocessor list is rebuilt on every call.
 */
package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardV1ProvinceSection extends IDDocumentTextSection
{

	@Override
	public int getTop()
	{
		return 250;
	}

	@Override
	public int getLeft()
	{
		return 280;
	}

	@Override
	public int getWidth()
	{
		return 280;
	}

	@Override
	public int getHeight()
	{
		return 60;
	}

	@Override
	public String getFieldName()
	{
		return "Province";
	}

	@Override
	protected List<PreprocessorParameters> configurePreprocessor()
	{
		// The order of the list is fixed: one set with method 'm' and window 30 comes first, then
		// four sets with method 's', window 0 and k rising from 0.1 to 0.4.
		List<PreprocessorParameters> preprocessorParameters = new ArrayList<PreprocessorParameters>();
		BinarizationPreprocessorParameters bpp = new BinarizationPreprocessorParameters();
		bpp.method = 'm';
		bpp.windowsSize = 30;
		bpp.k = 0.1;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.1;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.2;
		preprocessorParameters.add(bpp);

		bpp = new BinarizationPreprocessorParameters();
		bpp.method = 's';
		bpp.windowsSize = 0;
		bpp.k = 0.3;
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
		// A distance of 0 or 1 counts as complete and 2 or more does not, so one differing
		// character is still accepted.
		if (document.getDistances().getAdSecondLevelDistance() > 1)
		{
			result = false;
		}
		return result;
	}
}
