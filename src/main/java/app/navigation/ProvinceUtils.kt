package app.navigation

/**
 * Spanish provinces: the server's address data carries a province either as its two-digit INE
 * code (the postal-code prefix) or as a name; these helpers turn both into the province name shown
 * to the user.
 */
class ProvinceUtils {

    private val provincesByCode = mapOf(
        "01" to "Álava", "02" to "Albacete", "03" to "Alicante", "04" to "Almería", "05" to "Ávila",
        "06" to "Badajoz", "07" to "Islas Baleares", "08" to "Barcelona", "09" to "Burgos", "10" to "Cáceres",
        "11" to "Cádiz", "12" to "Castellón", "13" to "Ciudad Real", "14" to "Córdoba", "15" to "A Coruña",
        "16" to "Cuenca", "17" to "Girona", "18" to "Granada", "19" to "Guadalajara", "20" to "Gipuzkoa",
        "21" to "Huelva", "22" to "Huesca", "23" to "Jaén", "24" to "León", "25" to "Lleida",
        "26" to "La Rioja", "27" to "Lugo", "28" to "Madrid", "29" to "Málaga", "30" to "Murcia",
        "31" to "Navarra", "32" to "Ourense", "33" to "Asturias", "34" to "Palencia", "35" to "Las Palmas",
        "36" to "Pontevedra", "37" to "Salamanca", "38" to "Santa Cruz de Tenerife", "39" to "Cantabria", "40" to "Segovia",
        "41" to "Sevilla", "42" to "Soria", "43" to "Tarragona", "44" to "Teruel", "45" to "Toledo",
        "46" to "Valencia", "47" to "Valladolid", "48" to "Bizkaia", "49" to "Zamora", "50" to "Zaragoza",
        "51" to "Ceuta", "52" to "Melilla"
    )

    /**
     * The province name of [province]: a code (or a postal code, by its first two digits) becomes
     * its name; anything else is returned trimmed, as it already is a name.
     */
    fun provinceName(province: String): String {
        val value = province.trim()
        if (value.isNotEmpty() && value.all { it.isDigit() }) {
            provincesByCode[value.padStart(2, '0').take(2)]?.let { return it }
        }
        return value
    }

    /** The province name for a locality as the address service sends it; null stays null. */
    fun getProvince(locality: String?): String? = locality?.let { provinceName(it) }

    /** The stored form of a province the user data carries: its name, or null when blank. */
    fun normalizeProvince(province: String?): String? =
        province?.takeIf { it.isNotBlank() }?.let { provinceName(it) }
}
