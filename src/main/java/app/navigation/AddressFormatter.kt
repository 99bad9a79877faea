/*
 * Turns address and name data into display strings for the app. formatAddress builds a multi-line
 * address from a PublicApiAddressData and turns its locality into a province name through the
 * injected ProvinceUtils. buildStreetLine joins separate street fields into one comma-separated
 * line, and joinFullName joins a first name with one or two family names. streetTypeName maps a
 * street-type code to its label, reading both from string resources through
 * BnextApplication.context, so that context must be ready before any call that reads resources.
 * None of the methods keep state between calls; each builds a fresh string.
 */
package app.navigation

import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import utils.StringUtils2

/**
 * Holds no state of its own besides provinceUtils, which only formatAddress uses, to turn a
 * locality into a province name.
 */
class AddressFormatter(private val provinceUtils: ProvinceUtils) {

 /**
  * Builds the text in four blocks, in order: the street block from line1 to line3, the fourth
  * line, postal code and city, then province and country. Each block ends with a newline except
  * the last. Empty blocks are left out, and a separator is only written when something already
  * comes before it. Example: line1 "Calle Mayor", line2 "5", line3 and line4 null, postalCode
  * "28001", city "Madrid", locality null, country "ES" gives "Calle Mayor 5", then the template
  * line, then "28001, Madrid", then "ES", one per line.
  */
 fun formatAddress(addressData: PublicApiAddressData): String {
  // Built by plain string concatenation; each += makes a new String, which is fine for the handful
  // of short parts here.
  var address = ""

  // Add line 1
  if (addressData.line1.isNullOrBlank().not()) {
   // isNullOrBlank().not() skips null, empty and whitespace-only values alike, so a line1 of "  "
   // adds nothing.
   address += addressData.line1
  }

  // Add line 2
  if (addressData.line2.isNullOrBlank().not()) {
   // line2 is joined to what comes before with a space, while line3 below is joined with a comma.
   // So line1 "Calle Mayor", line2 "5" and line3 "2B" give "Calle Mayor 5, 2B".
   if (address.isNotBlank()) address += " "
   address += addressData.line2
  }

  // Add line 3
  if (addressData.line3.isNullOrBlank().not()) {
   if (address.isNotBlank()) address += ", "
   address += addressData.line3
  }
  // The newline is only written when the street block has content, so an address with no street
  // parts does not start with an empty line.
  if (address.isNotBlank()) address += "\n"

  // Add line 4, or the "other data" template when it is missing
  var line4 = ""
  // When line4 is null or blank, the string resource
  // fragment_new_register_verify_address_other_data_template takes its place.
  if (addressData.line4.isNullOrBlank().not())
   line4 += addressData.line4 + "\n"
  else
   line4 += BnextApplication.context.getString(R.string.fragment_new_register_verify_address_other_data_template) + "\n"
  // Whichever branch ran, line4 ends with a newline and is not blank, so the fourth line appears
  // in every result, even when every other field is empty.
  if (line4.isNotBlank()) {
   address += line4
  }

  // Add postal code and city
  var localAddress = ""
  // Postal code comes before city, and the two are joined with ", " only when both are present. A
  // postal code alone stays without a comma.
  if (addressData.postalCode.isNullOrBlank().not()) {
   localAddress += addressData.postalCode
  }
  if (addressData.city.isNullOrBlank().not()) {
   if (localAddress.isNotBlank()) localAddress += ", "
   localAddress += addressData.city
  }
  // The newline is added only when postal code or city was written, so a missing local part adds
  // no blank line between the fourth line and the country line.
  if (localAddress.isNotBlank()) localAddress += "\n"
  if (localAddress.isNotBlank()) {
   address += localAddress
  }

  // Add province and country
  var countryLine = ""
  // Only null is checked here. Any non-null locality, including a blank one, is passed to
  // provinceUtils.provinceName, and the result is concatenated as returned.
  addressData.locality?.let {
   countryLine += provinceUtils.provinceName(it)
  }
  // The country follows the province after ", ". With no locality, the country stands alone on the
  // last line.
  if (addressData.country.isNullOrBlank().not()) {
   if (countryLine.isNotBlank()) countryLine += ", "
   countryLine += addressData.country
  }
  // No trailing newline is added, so the result ends with the last non-empty block and has no
  // dangling line break.
  if (countryLine.isNotBlank()) {
   address += countryLine
  }
  return address
 }

 /**
  * Joins the fields in a fixed order: street type, street name, number, other, zip code, city,
  * country code. Any field for which StringUtils2.hasText is false is skipped. Street name is
  * joined with a space and every later field with ", ". Example: ("C", "Mayor", "5", null,
  * "28001", "Madrid", "ES") gives "C Mayor, 5, 28001, Madrid, ES".
  */
 fun buildStreetLine(streetType: String?, streetName: String?, streetNumber: String?, other: String?, zipCode: String?, city: String?, countryCode: String?): String {
  val buffer = StringBuilder()

  if (StringUtils2.hasText(streetType)) {
   buffer.append(streetType)
  }
  // The space is written together with the name, whether or not a street type was written. So
  // streetType null with streetName "Mayor" gives " Mayor".
  if (StringUtils2.hasText(streetName)) {
   buffer.append(" ")
   buffer.append(streetName)
  }

  // Each comma from here on is written before its own field, so whatever later fields are present
  // are joined in order and skipped ones leave no empty slots.
  if (StringUtils2.hasText(streetNumber)) {
   buffer.append(", ")
   buffer.append(streetNumber)
  }

  if (StringUtils2.hasText(other)) {
   buffer.append(", ")
   buffer.append(other)
  }

  if (StringUtils2.hasText(zipCode)) {
   buffer.append(", ")
   buffer.append(zipCode)
  }

  if (StringUtils2.hasText(city)) {
   buffer.append(", ")
   buffer.append(city)
  }

  if (StringUtils2.hasText(countryCode)) {
   buffer.append(", ")
   buffer.append(countryCode)
  }

  // An empty string comes back when no field passes hasText.
  return buffer.toString()
 }

 /**
  * firstName and familyName are appended without any check. StringBuilder.append writes a null
  * String? as the text "null", and the single space between them is always written. Only
  * familyName2 is optional. Example: ("Ana", "Ruiz", "Gil") gives "Ana Ruiz Gil", and ("Ana",
  * "Ruiz", null) gives "Ana Ruiz".
  */
 fun joinFullName(firstName: String?, familyName: String?, familyName2: String?): String {
  val buff = StringBuilder()
  buff.append(firstName)
  buff.append(" ")
  buff.append(familyName)
  // The extra space is added together with familyName2, so a missing second family name leaves no
  // trailing space.
  if (StringUtils2.hasText(familyName2)) {
   buff.append(" ")
   buff.append(familyName2)
  }
  return buff.toString()
 }

 /**
  * Looks up the label for a street-type code. Both the codes and the labels come from string
  * resources rather than being written in the code.
  */
 fun streetTypeName(streetType: String?): String {
  // A when with a subject compares with ==, which for strings is equals: an exact, case-sensitive
  // match. The branches are tried top to bottom, so each code resource is loaded until one
  // matches. If two code resources held the same value, the earlier branch would win.
  return when (streetType) {
   // The street_type_Calle label is both this first match and the else result below. A null
   // streetType, or any code not listed, gives the same label as this code.
   BnextApplication.context.getString(R.string.street_type_Calle_code) -> BnextApplication.context.getString(R.string.street_type_Calle)
   BnextApplication.context.getString(R.string.street_type_Avenida_code) -> BnextApplication.context.getString(R.string.street_type_Avenida)
   BnextApplication.context.getString(R.string.street_type_Paseo_code) -> BnextApplication.context.getString(R.string.street_type_Paseo)
   BnextApplication.context.getString(R.string.street_type_Plaza_code) -> BnextApplication.context.getString(R.string.street_type_Plaza)
   BnextApplication.context.getString(R.string.street_type_Acequia_code) -> BnextApplication.context.getString(R.string.street_type_Acequia)
   BnextApplication.context.getString(R.string.street_type_Aldea_code) -> BnextApplication.context.getString(R.string.street_type_Aldea)
   BnextApplication.context.getString(R.string.street_type_Agregado_code) -> BnextApplication.context.getString(R.string.street_type_Agregado)
   BnextApplication.context.getString(R.string.street_type_Alameda_code) -> BnextApplication.context.getString(R.string.street_type_Alameda)
   BnextApplication.context.getString(R.string.street_type_Apartamento_code) -> BnextApplication.context.getString(R.string.street_type_Apartamento)
   BnextApplication.context.getString(R.string.street_type_Area_code) -> BnextApplication.context.getString(R.string.street_type_Area)
   BnextApplication.context.getString(R.string.street_type_Arrabal_code) -> BnextApplication.context.getString(R.string.street_type_Arrabal)
   BnextApplication.context.getString(R.string.street_type_Apd_Correos_code) -> BnextApplication.context.getString(R.string.street_type_Apd_Correos)
   BnextApplication.context.getString(R.string.street_type_Automovil_code) -> BnextApplication.context.getString(R.string.street_type_Automovil)
   BnextApplication.context.getString(R.string.street_type_Arroyo_code) -> BnextApplication.context.getString(R.string.street_type_Arroyo)
   BnextApplication.context.getString(R.string.street_type_Barco_code) -> BnextApplication.context.getString(R.string.street_type_Barco)
   BnextApplication.context.getString(R.string.street_type_Barriada_code) -> BnextApplication.context.getString(R.string.street_type_Barriada)
   BnextApplication.context.getString(R.string.street_type_Bajada_code) -> BnextApplication.context.getString(R.string.street_type_Bajada)
   BnextApplication.context.getString(R.string.street_type_Bloque_code) -> BnextApplication.context.getString(R.string.street_type_Bloque)
   BnextApplication.context.getString(R.string.street_type_Barrio_code) -> BnextApplication.context.getString(R.string.street_type_Barrio)
   BnextApplication.context.getString(R.string.street_type_Barranco_code) -> BnextApplication.context.getString(R.string.street_type_Barranco)
   BnextApplication.context.getString(R.string.street_type_Carril_code) -> BnextApplication.context.getString(R.string.street_type_Carril)
   BnextApplication.context.getString(R.string.street_type_Corregidor_code) -> BnextApplication.context.getString(R.string.street_type_Corregidor)
   BnextApplication.context.getString(R.string.street_type_Colegio_code) -> BnextApplication.context.getString(R.string.street_type_Colegio)
   BnextApplication.context.getString(R.string.street_type_Chalet_code) -> BnextApplication.context.getString(R.string.street_type_Chalet)
   BnextApplication.context.getString(R.string.street_type_Cortijo_code) -> BnextApplication.context.getString(R.string.street_type_Cortijo)
   BnextApplication.context.getString(R.string.street_type_Calleja_code) -> BnextApplication.context.getString(R.string.street_type_Calleja)
   BnextApplication.context.getString(R.string.street_type_Callejon_code) -> BnextApplication.context.getString(R.string.street_type_Callejon)
   BnextApplication.context.getString(R.string.street_type_Camino_code) -> BnextApplication.context.getString(R.string.street_type_Camino)
   BnextApplication.context.getString(R.string.street_type_Conjunto_code) -> BnextApplication.context.getString(R.string.street_type_Conjunto)
   BnextApplication.context.getString(R.string.street_type_Colonia_code) -> BnextApplication.context.getString(R.string.street_type_Colonia)
   BnextApplication.context.getString(R.string.street_type_Campa_code) -> BnextApplication.context.getString(R.string.street_type_Campa)
   BnextApplication.context.getString(R.string.street_type_Carretera_code) -> BnextApplication.context.getString(R.string.street_type_Carretera)
   BnextApplication.context.getString(R.string.street_type_Caserio_code) -> BnextApplication.context.getString(R.string.street_type_Caserio)
   BnextApplication.context.getString(R.string.street_type_Cuesta_code) -> BnextApplication.context.getString(R.string.street_type_Cuesta)
   BnextApplication.context.getString(R.string.street_type_Cueva_code) -> BnextApplication.context.getString(R.string.street_type_Cueva)
   BnextApplication.context.getString(R.string.street_type_Diputacion_code) -> BnextApplication.context.getString(R.string.street_type_Diputacion)
   BnextApplication.context.getString(R.string.street_type_Diseminador_code) -> BnextApplication.context.getString(R.string.street_type_Diseminador)
   BnextApplication.context.getString(R.string.street_type_Edificio_code) -> BnextApplication.context.getString(R.string.street_type_Edificio)
   BnextApplication.context.getString(R.string.street_type_Extranjero_code) -> BnextApplication.context.getString(R.string.street_type_Extranjero)
   BnextApplication.context.getString(R.string.street_type_Extramuros_code) -> BnextApplication.context.getString(R.string.street_type_Extramuros)
   BnextApplication.context.getString(R.string.street_type_Entrada_code) -> BnextApplication.context.getString(R.string.street_type_Entrada)
   BnextApplication.context.getString(R.string.street_type_Estrarradio_code) -> BnextApplication.context.getString(R.string.street_type_Estrarradio)
   BnextApplication.context.getString(R.string.street_type_Escalinata_code) -> BnextApplication.context.getString(R.string.street_type_Escalinata)
   BnextApplication.context.getString(R.string.street_type_Explanada_code) -> BnextApplication.context.getString(R.string.street_type_Explanada)
   BnextApplication.context.getString(R.string.street_type_Ferrocarril_code) -> BnextApplication.context.getString(R.string.street_type_Ferrocarril)
   BnextApplication.context.getString(R.string.street_type_Galeria_code) -> BnextApplication.context.getString(R.string.street_type_Galeria)
   BnextApplication.context.getString(R.string.street_type_Glorieta_code) -> BnextApplication.context.getString(R.string.street_type_Glorieta)
   BnextApplication.context.getString(R.string.street_type_Grupo_code) -> BnextApplication.context.getString(R.string.street_type_Grupo)
   // Each branch pairs a *_code resource with the label resource of the same base name. A new
   // street type needs both resources and a branch placed before the else.
   BnextApplication.context.getString(R.string.street_type_Gran_Via_code) -> BnextApplication.context.getString(R.string.street_type_Gran_Via)
   BnextApplication.context.getString(R.string.street_type_Huerta_code) -> BnextApplication.context.getString(R.string.street_type_Huerta)
   BnextApplication.context.getString(R.string.street_type_Jardines_code) -> BnextApplication.context.getString(R.string.street_type_Jardines)
   BnextApplication.context.getString(R.string.street_type_Kilometro_code) -> BnextApplication.context.getString(R.string.street_type_Kilometro)
   BnextApplication.context.getString(R.string.street_type_Lado_code) -> BnextApplication.context.getString(R.string.street_type_Lado)
   BnextApplication.context.getString(R.string.street_type_Lugar_code) -> BnextApplication.context.getString(R.string.street_type_Lugar)
   BnextApplication.context.getString(R.string.street_type_Mercado_code) -> BnextApplication.context.getString(R.string.street_type_Mercado)
   BnextApplication.context.getString(R.string.street_type_Muelle_code) -> BnextApplication.context.getString(R.string.street_type_Muelle)
   BnextApplication.context.getString(R.string.street_type_Municipio_code) -> BnextApplication.context.getString(R.string.street_type_Municipio)
   BnextApplication.context.getString(R.string.street_type_Masia_code) -> BnextApplication.context.getString(R.string.street_type_Masia)
   BnextApplication.context.getString(R.string.street_type_Monte_code) -> BnextApplication.context.getString(R.string.street_type_Monte)
   BnextApplication.context.getString(R.string.street_type_Manzana_code) -> BnextApplication.context.getString(R.string.street_type_Manzana)
   BnextApplication.context.getString(R.string.street_type_Nave_code) -> BnextApplication.context.getString(R.string.street_type_Nave)
   BnextApplication.context.getString(R.string.street_type_Paraje_code) -> BnextApplication.context.getString(R.string.street_type_Paraje)
   BnextApplication.context.getString(R.string.street_type_Poblado_code) -> BnextApplication.context.getString(R.string.street_type_Poblado)
   BnextApplication.context.getString(R.string.street_type_Parcela_code) -> BnextApplication.context.getString(R.string.street_type_Parcela)
   BnextApplication.context.getString(R.string.street_type_Partida_code) -> BnextApplication.context.getString(R.string.street_type_Partida)
   BnextApplication.context.getString(R.string.street_type_Parque_code) -> BnextApplication.context.getString(R.string.street_type_Parque)
   BnextApplication.context.getString(R.string.street_type_Poligono_code) -> BnextApplication.context.getString(R.string.street_type_Poligono)
   BnextApplication.context.getString(R.string.street_type_Pasaje_code) -> BnextApplication.context.getString(R.string.street_type_Pasaje)
   BnextApplication.context.getString(R.string.street_type_Plazuela_code) -> BnextApplication.context.getString(R.string.street_type_Plazuela)
   BnextApplication.context.getString(R.string.street_type_Parroquia_code) -> BnextApplication.context.getString(R.string.street_type_Parroquia)
   BnextApplication.context.getString(R.string.street_type_Prolongacion_code) -> BnextApplication.context.getString(R.string.street_type_Prolongacion)
   BnextApplication.context.getString(R.string.street_type_Puente_code) -> BnextApplication.context.getString(R.string.street_type_Puente)
   BnextApplication.context.getString(R.string.street_type_Puerta_code) -> BnextApplication.context.getString(R.string.street_type_Puerta)
   BnextApplication.context.getString(R.string.street_type_Quinta_code) -> BnextApplication.context.getString(R.string.street_type_Quinta)
   BnextApplication.context.getString(R.string.street_type_Rambla_code) -> BnextApplication.context.getString(R.string.street_type_Rambla)
   BnextApplication.context.getString(R.string.street_type_Rincon_code) -> BnextApplication.context.getString(R.string.street_type_Rincon)
   BnextApplication.context.getString(R.string.street_type_Ronda_code) -> BnextApplication.context.getString(R.string.street_type_Ronda)
   BnextApplication.context.getString(R.string.street_type_Ramal_code) -> BnextApplication.context.getString(R.string.street_type_Ramal)
   BnextApplication.context.getString(R.string.street_type_Rampa_code) -> BnextApplication.context.getString(R.string.street_type_Rampa)
   BnextApplication.context.getString(R.string.street_type_Riera_code) -> BnextApplication.context.getString(R.string.street_type_Riera)
   BnextApplication.context.getString(R.string.street_type_Residencial_code) -> BnextApplication.context.getString(R.string.street_type_Residencial)
   BnextApplication.context.getString(R.string.street_type_Rua_code) -> BnextApplication.context.getString(R.string.street_type_Rua)
   BnextApplication.context.getString(R.string.street_type_Salida_code) -> BnextApplication.context.getString(R.string.street_type_Salida)
   BnextApplication.context.getString(R.string.street_type_Subida_code) -> BnextApplication.context.getString(R.string.street_type_Subida)
   BnextApplication.context.getString(R.string.street_type_Senda_code) -> BnextApplication.context.getString(R.string.street_type_Senda)
   BnextApplication.context.getString(R.string.street_type_Sendero_code) -> BnextApplication.context.getString(R.string.street_type_Sendero)
   BnextApplication.context.getString(R.string.street_type_Solar_code) -> BnextApplication.context.getString(R.string.street_type_Solar)
   BnextApplication.context.getString(R.string.street_type_Salon_code) -> BnextApplication.context.getString(R.string.street_type_Salon)
   BnextApplication.context.getString(R.string.street_type_Terrenos_code) -> BnextApplication.context.getString(R.string.street_type_Terrenos)
   BnextApplication.context.getString(R.string.street_type_Torrente_code) -> BnextApplication.context.getString(R.string.street_type_Torrente)
   BnextApplication.context.getString(R.string.street_type_Travesia_code) -> BnextApplication.context.getString(R.string.street_type_Travesia)
   BnextApplication.context.getString(R.string.street_type_Urbanizacion_code) -> BnextApplication.context.getString(R.string.street_type_Urbanizacion)
   BnextApplication.context.getString(R.string.street_type_Via_code) -> BnextApplication.context.getString(R.string.street_type_Via)
   BnextApplication.context.getString(R.string.street_type_Via_Publica_code) -> BnextApplication.context.getString(R.string.street_type_Via_Publica)
   // After this last branch, anything still unmatched falls through to the street_type_Calle
   // label, so the method never returns null and never fails on an unknown code.
   BnextApplication.context.getString(R.string.street_type_Viviendas_code) -> BnextApplication.context.getString(R.string.street_type_Viviendas)
   else -> BnextApplication.context.getString(R.string.street_type_Calle)
  }
 }
}
