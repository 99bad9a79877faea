/*
 * Declares an empty class with no properties, constructor parameters or body.
 */
package com.dravono.bnext.architecture.models.remote

class RiaBaseCurrencyExchangeDataResponse
