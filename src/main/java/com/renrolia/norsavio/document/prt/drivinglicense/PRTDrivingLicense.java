package com.renrolia.norsavio.document.prt.drivinglicense;

import com.renrolia.norsavio.document.eur.EURDrivingLicense;

/**
 * Portuguese driving licence.
 */
public class PRTDrivingLicense extends EURDrivingLicense {
}
