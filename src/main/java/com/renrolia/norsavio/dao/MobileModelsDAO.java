package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.vo.MobileModels;

import java.util.List;

/**
 * Interfaz de acceso a BBDD de los modelos de dispositivos moviles
 */
public interface MobileModelsDAO {

    /**
     * Obtiene los modelos de teléfonos moviles
     * @return listado de modelos de moviles
     */
    List<MobileModels> getMobileModels();

}
