package com.renrolia.norsavio.api.rest;

/**
 * Turns an error answer of the server into an SDK error.
 */
public class ResponseErrorParser {
}
