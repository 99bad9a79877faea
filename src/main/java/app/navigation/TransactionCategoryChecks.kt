/*
 * Classifies numeric transaction category codes with pure predicates that hold no state. Two
 * composites combine them. isSpecialCategory is true for codes 1, 3, 4, 14, 15, 17, 19 and 33.
 * isExcludedCategory ORs several groups and, for codes 0, 6 and 32, also checks whether the amount
 * text starts with a minus sign.
 */
package app.navigation

import utils.StringUtils2

object TransactionCategoryChecks {

    @JvmStatic
    fun isSpecialCategory(category: Int): Boolean =
        isCategoryOne(category) ||
                isCategoryFourGroup(category) ||
                isCategoryThreeGroup(category) ||
                isCategoryFifteen(category)

    @JvmStatic
    fun isExcludedCategory(category: Int, cleanAmount: String?): Boolean =
        isCategoryTwoGroup(category) ||
                isUnknownCategory(category) ||
                isCategorySeven(category) ||
                isCategoryTwentyOneGroup(category) ||
                isZeroCategoryWithAmount(category, cleanAmount) ||
                isCategory205(category) ||
                (isCategorySixGroup(category) && !StringUtils2.startsWith(cleanAmount, "-"))

    /**
     * True for code 0 only when the amount text does not begin with "-", so "-5" gives false and
     * "5" gives true.
     */
    fun isZeroCategoryWithAmount(category: Int, cleanAmount: String?): Boolean =
        category == 0 && !StringUtils2.startsWith(cleanAmount, "-")

    @JvmStatic
    fun isCategoryOne(category: Int): Boolean = category == 1

    @JvmStatic
    fun isCategoryFourGroup(category: Int): Boolean =
        category in listOf(4, 14, 19, 33)

    @JvmStatic
    fun isCategoryThreeGroup(category: Int): Boolean =
        category in listOf(3, 17)

    @JvmStatic
    fun isCategoryFifteen(category: Int): Boolean = category == 15

    @JvmStatic
    fun isCategory205(category: Int): Boolean = category == 205

    @JvmStatic
    fun isCategoryEightGroup(category: Int): Boolean =
        category in listOf(8, 26)

    /**
     * Membership comes from the explicit list: 21 gives true, 20 gives false.
     */
    @JvmStatic
    fun isGroupedCategory(category: Int): Boolean =
        when (category) {
            0, 5, 8, 10, 11, 12, 13, 21, 22, 23, 26, 27, 28, 29, 30, 31, 34, 35, 36 -> true
            else -> false
        }

    @JvmStatic
    fun isCategory100(category: Int): Boolean = category == 100

    @JvmStatic
    fun isCategorySixGroup(category: Int): Boolean =
        category in listOf(6, 32)

    @JvmStatic
    fun isCategoryTwoGroup(category: Int): Boolean =
        category in listOf(2, 24)

    @JvmStatic
    fun isCategorySeven(category: Int): Boolean = category == 7

    /**
     * Matches only the exact code -4000.
     */
    fun isUnknownCategory(category: Int): Boolean = category == -4000

    /**
     * Every code in this list also satisfies isGroupedCategory, so editing one list may require
     * editing the other.
     */
    fun isCategoryTwentyOneGroup(category: Int): Boolean =
        category in listOf(12, 13, 21, 22, 23, 27, 36)
}
