/*
 * Models the countries payload as a list of per-country entries, each with its name, code, flag,
 * currency, availability and transfer methods. Conversion to the local ZalneLorCountriesData model
 * starts at TransferMethods, which maps every TransferMethodDetails it holds through
 * toTransferMethodDetailsData.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData

class ZalneLorCountriesResponse : BasePublicAPIResponse<List<ZalneLorCountriesResponse.ZalneLorCountriesResponseData>>() {

    data class ZalneLorCountriesResponseData(
        val name: String,
        val code: String,
        val flag: String,
        val currency: String,
        val transferMethods: TransferMethods,
        val available: Boolean,
    ) {
        data class TransferMethods(
            val p2p: List<TransferMethodDetails>?,

            val bankAccounts: List<TransferMethodDetails>?
        ){
            /**
             * A null p2p or bankAccounts list becomes an empty list, so the local model gets no
             * null lists. For example, p2p = null with one bank account yields ([], [that
             * detail]).
             */
            fun toTransferMethodsData(): ZalneLorCountriesData.CountriesData.TransferMethods {
                return ZalneLorCountriesData.CountriesData.TransferMethods(
                    p2p?.map { it.toTransferMethodDetailsData() } ?: emptyList(),
                    bankAccounts?.map { it.toTransferMethodDetailsData() } ?: emptyList()
                )
            }
        }

        data class TransferMethodDetails(
            val type: String,

            val pattern: String?
        ){
            /**
             * Copies type and pattern one-to-one; a null pattern stays null in the local detail.
             */
            fun toTransferMethodDetailsData(): ZalneLorCountriesData.CountriesData.TransferMethodDetail {
                return ZalneLorCountriesData.CountriesData.TransferMethodDetail(
                    type = type,
                    pattern = pattern
                )
            }
        }
    }
}
