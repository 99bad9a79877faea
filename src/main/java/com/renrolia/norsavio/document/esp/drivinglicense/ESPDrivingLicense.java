package com.renrolia.norsavio.document.esp.drivinglicense;

import com.renrolia.norsavio.document.eur.EURDrivingLicense;

/**
 * Spanish driving licence.
 */
public class ESPDrivingLicense extends EURDrivingLicense {
}
