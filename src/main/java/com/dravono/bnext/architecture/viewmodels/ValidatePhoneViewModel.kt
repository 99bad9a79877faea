/*
 * Keeps the phone-check inputs as strings that start empty, so readers never see null.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.ViewModel

class ValidatePhoneViewModel : ViewModel() {
    var phone:                          String = ""
    var code:                           String = ""
    var otp:                            String = ""
    var prefix:                         String = ""
    var reducedPhone:                   String = ""
    /**
     * The only nullable field; it stays null until a session value is assigned.
     */
    var sessionId:                      String? = null
}
