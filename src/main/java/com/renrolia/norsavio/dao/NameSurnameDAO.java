package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.vo.NameSurname;

import java.util.List;

/**
 * Operaciones para los DAO relativos a nombres y apellidos por país
 */
public interface NameSurnameDAO {

	/**
	 * Men's names, women's names and surnames are separate queries, each keyed by country code.
	 */
	List<NameSurname> findMenNamesByCountryCode(String countryCode);
	
	List<NameSurname> findWomenNamesByCountryCode(String countryCode);
	
	List<NameSurname> findSurnamesByCountryCode(String countryCode);
}
