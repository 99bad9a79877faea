package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.List;

/**
 * Operaciones para los DAO relativos a los reemplazos de caracteres
 */
public interface DocumentCorrectionsDAO {

	/**
	 * Replacements are looked up per text fragment and document type together.
	 */
	List<DocumentCorrections> findReplacementWord(String textFragment, String documentType);
}
