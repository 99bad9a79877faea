package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.pojos.BlackList;

import java.util.List;

/**
 * Operaciones para los DAO relativos a la lista negra
 */
public interface BlackListDAO {
	
	/**
	 * Método encargado de obtener todos los datos de la lista negra
	 * 
	 * @return blacklist con todas las entradas correspondientes
	 */
	List<BlackList> getAllSpecimens();

}
