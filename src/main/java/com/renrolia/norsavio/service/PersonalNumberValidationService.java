/*
 * Declares a single yes-or-no validity check for a personal number string.
 */
package com.renrolia.norsavio.service;

public interface PersonalNumberValidationService {

    boolean personalNumberIsValid(String personalNumber);
}
