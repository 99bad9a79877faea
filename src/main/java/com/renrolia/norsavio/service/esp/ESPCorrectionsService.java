/*
 * Supplies the IDCardsCorrections base with the country and ISO 3166 data services set through its
 * setters, and reports its data as always loaded.
 */
package com.renrolia.norsavio.service.esp;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.xml.XMLCountryData;
import com.renrolia.norsavio.xml.XML_ISO3166Data;

public class ESPCorrectionsService extends IDCardsCorrections {

	private XMLCountryData countryService;
	private XML_ISO3166Data iso3166Service;
	final Logger LOG = LoggerFactory.getLogger(ESPCorrectionsService.class);
	
	@Override
	public XMLCountryData getCountryService() {
		return this.countryService;
	}

	@Override
	public XML_ISO3166Data getIso3166Service() {
		return this.iso3166Service;
	}

	public void setCountryService(XMLCountryData countryService) {
		this.countryService = countryService;
	}

	public void setIso3166Service(XML_ISO3166Data iso3166Service) {
		this.iso3166Service = iso3166Service;
	}

	/**
	 * Returns true unconditionally; nothing is loaded here, and the getters return null until the
	 * setters are called.
	 */
	@Override
	public boolean isDataLoaded() {
		return true;
	}
}
