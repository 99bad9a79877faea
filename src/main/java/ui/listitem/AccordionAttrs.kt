/*
 * Supplies two Int and two String defaults, each through a getter that reads a private field or a
 * liveLiteral State. The fields are private and nothing in the object assigns them, so each field
 * keeps its initializer value.
 */
package ui.listitem

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Same getter rule as AccordionDefaults: isLiveLiteralsEnabled false returns the field, otherwise a State is
 * fetched once by key and kept for the life of the object.
 */
@OptIn(InternalComposeApi::class)
object AccordionAttrs {
    private var defStyleAttr: Int = 0
    private var defStyleAttrCache: State<Int>? = null
    private var title: String = ""
    private var titleCache: State<String>? = null
    private var description: String = ""
    private var descriptionCache: State<String>? = null
    private var defaultPadding: Int = 8
    private var defaultPaddingCache: State<Int>? = null

    /**
     * Example: with the flag false this returns 8. With the flag true, the first call passes its
     * key and 8 to liveLiteral, so the result stays 8 until that State itself is changed.
     */
    fun getDefaultPadding(): Int {
        // The flag is tested on every call, not only the first. If it reads false after a State
        // was cached, the getter falls back to the field and leaves the cache untouched until the
        // flag is true again.
        if (!isLiveLiteralsEnabled) {
            return defaultPadding
        }
        // Copying the nullable property into a local lets Kotlin smart-cast it to non-null for
        // cache.value, which it will not do on a mutable property read directly.
        var cache = defaultPaddingCache
        if (cache == null) {
            val __key = "Int\$class-BnextAccordion"
            cache = liveLiteral(__key, defaultPadding)
            defaultPaddingCache = cache
        }
        return cache.value
    }

    fun getDefStyleAttr(): Int {
        if (!isLiveLiteralsEnabled) {
            return defStyleAttr
        }
        var cache = defStyleAttrCache
        if (cache == null) {
            val __key = "Int\$param-defStyle\$class-BnextAccordion"
            cache = liveLiteral(__key, defStyleAttr)
            defStyleAttrCache = cache
        }
        return cache.value
    }

    fun getDescription(): String {
        if (!isLiveLiteralsEnabled) {
            return description
        }
        var cache = descriptionCache
        if (cache == null) {
            // This key differs from the key in AccordionDefaults.getDescription, so the two
            // descriptions live in separate States even though both fields have the same initial
            // value.
            val __key = "String\$branch\$when\$arg-0\$call-\$set-mDescription\$\$fun-\$anonymous\$\$arg-4\$call-withStyledAttributes\$fun-setAttrs\$class-BnextAccordion"
            cache = liveLiteral(__key, description)
            descriptionCache = cache
        }
        return cache.value
    }

    fun getTitle(): String {
        if (!isLiveLiteralsEnabled) {
            return title
        }
        var cache = titleCache
        if (cache == null) {
            val __key = "String\$branch\$when\$arg-0\$call-\$set-mTitle\$\$fun-\$anonymous\$\$arg-4\$call-withStyledAttributes\$fun-setAttrs\$class-BnextAccordion"
            cache = liveLiteral(__key, title)
            titleCache = cache
        }
        return cache.value
    }
}
