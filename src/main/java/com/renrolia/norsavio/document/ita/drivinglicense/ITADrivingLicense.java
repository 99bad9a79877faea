package com.renrolia.norsavio.document.ita.drivinglicense;

import com.renrolia.norsavio.document.eur.EURDrivingLicense;

/**
 * Italian driving licence.
 */
public class ITADrivingLicense extends EURDrivingLicense {
}
