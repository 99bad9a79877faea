package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.vo.AdministrativeDivision;

import java.util.List;

/**
 * Interfaz que define el DAO para las divisiones administrativas de los distintos países
 */
public interface AdministrativeDivisionDAO {

	/**
	 * Lookup keyed only by country code. The second-region query below narrows it with a
	 * first-region reference.
	 */
	List<AdministrativeDivision> findAdministrativeDivisionByCountryCode(String countryCode);

	/**
	 * Busca las subdivisiones del segundo nivel de acuerdo a los ítems del cuarto nivel
	 *
	 * @param countryCode código de país
	 * @param firstRegion Referencia de acuerdo a la división administrativa del país
	 * @return lista con las divisiones administrativas
	 */
	List<AdministrativeDivision> findAdministrativeDivisionSecondRegionByFourthLevel(String countryCode, String firstRegion);
}
