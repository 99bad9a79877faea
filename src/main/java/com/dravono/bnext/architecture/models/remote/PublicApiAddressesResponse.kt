/*
 * Types the public API response whose payload is a list of addresses.
 */
package com.dravono.bnext.architecture.models.remote

class PublicApiAddressesResponse :
    BasePublicAPIResponse<List<PublicApiAddressResponse.PublicApiAddressResponseData>>()
