/*
 * Finds a list item by reading a named field through reflection and comparing it with equals. find
 * returns the first match.
 */
package app.navigation

object FieldSearcher {

    fun <T, F> find(
        list: List<T?>,
        fieldName: String?,
        fieldValue: F
    ): T? {
        return findMatching(list, fieldName, fieldValue, true)
    }

    /**
     * With returnFirstOccurence false, it returns the last item of the first run of adjacent
     * matches. For field values b, a, a, c, a and target a, it returns the third item. Null items
     * and items whose own class doesn't declare the field are skipped without ending a run.
     */
    fun <T, F> findMatching(
        list: List<T?>,
        fieldName: String?,
        fieldValue: F?,
        returnFirstOccurence: Boolean
    ): T? {
        var matchingObject: T? = null
        var found = false
        for (item in list) {
            if (item == null)
                continue
            try {
                val field = Class.forName(item.javaClass.name).getDeclaredField(fieldName)
                field.isAccessible = true
                val itemValue = field[item]
                when {
                    itemValue == fieldValue -> {
                        if (returnFirstOccurence) {
                            return item
                        }
                        matchingObject = item
                        found = true
                    }
                    found -> {
                        return matchingObject
                    }
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        return matchingObject
    }
}
