package ui.listitem

import n0.c2_2
import t0.d_2

/**
 * Same getter rule as AccordionDefaults: d_2.a() false returns the field, otherwise a c2_2 is
 * fetched once by key and kept for the life of the object.
 */
object AccordionAttrs {
    private var defStyleAttr: Int = 0
    private var defStyleAttrCache: c2_2<Int>? = null
    private var title: String = ""
    private var titleCache: c2_2<String>? = null
    private var description: String = ""
    private var descriptionCache: c2_2<String>? = null
    /**
     * The key names only the class, with no call path, so this is a class-level value of 8.
     */
    private var defaultPadding: Int = 8
    private var defaultPaddingCache: c2_2<Int>? = null

    fun getDefaultPadding(): Int {
        if (!d_2.a()) {
            return defaultPadding
        }
        var cache = defaultPaddingCache
        if (cache == null) {
            val __key = "Int\$class-BnextAccordion"
            cache = d_2.b(__key, defaultPadding)
            defaultPaddingCache = cache
        }
        return cache.value
    }

    /**
     * Stands for the defStyle parameter. In Android theming 0 means no default style attribute is
     * consulted.
     */
    fun getDefStyleAttr(): Int {
        if (!d_2.a()) {
            return defStyleAttr
        }
        var cache = defStyleAttrCache
        if (cache == null) {
            val __key = "Int\$param-defStyle\$class-BnextAccordion"
            cache = d_2.b(__key, defStyleAttr)
            defStyleAttrCache = cache
        }
        return cache.value
    }

    fun getDescription(): String {
        if (!d_2.a()) {
            return description
        }
        var cache = descriptionCache
        if (cache == null) {
            val __key = "String\$branch\$when\$arg-0\$call-\$set-mDescription\$\$fun-\$anonymous\$\$arg-4\$call-withStyledAttributes\$fun-setAttrs\$class-BnextAccordion"
            cache = d_2.b(__key, description)
            descriptionCache = cache
        }
        return cache.value
    }

    fun getTitle(): String {
        if (!d_2.a()) {
            return title
        }
        var cache = titleCache
        if (cache == null) {
            val __key = "String\$branch\$when\$arg-0\$call-\$set-mTitle\$\$fun-\$anonymous\$\$arg-4\$call-withStyledAttributes\$fun-setAttrs\$class-BnextAccordion"
            cache = d_2.b(__key, title)
            titleCache = cache
        }
        return cache.value
    }
}
