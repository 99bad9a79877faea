package com.renrolia.norsavio.api.result;

/**
 * The state of a verification process, read from the server's answer.
 */
public class NorsaVioVerificationProcessResultData {
}
