/*
 * Returns a fixed country, Spain, on every call and reads no input.
 */
package app.navigation

import app.date.PhoneTypes

object CountryProvider {
    fun getCountry(): PhoneTypes.Country = PhoneTypes.Country.SPAIN
}
