package com.renrolia.norsavio.service.esp;

import com.renrolia.norsavio.com.aeat.valida.Validador;
import com.renrolia.norsavio.service.PersonalNumberValidationService;

/**
 * The check the Spanish card parsers (TIE, NIE, residence permit) ask for: a DNI or NIE number whose
 * check letter matches it.
 */
public class ESPPersonalNumberValidationService implements PersonalNumberValidationService {

    @Override
    public boolean personalNumberIsValid(String personalNumber) {
        return new Validador().checkNif(personalNumber) > 0;
    }
}
