/*
 * Supplies one read-only property per literal, each backed by a private nullable State cache
 * field: Strings for labels, separators and bracket text, Booleans tied to equals branches by
 * their keys, and Ints tied to hashCode steps by their keys. Every getter checks
 * isLiveLiteralsEnabled first. When that flag is false, the getter returns its inline default
 * without reading or writing its cache. When it is true, the first read calls liveLiteral with
 * that getter's own key and the same default, stores the returned State, and every later read
 * returns that State's value. Getters share no state with each other, so they can be read in any
 * order.
 */
package card.info

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literals used by the onboarding content's toString, equals and hashCode.
@OptIn(InternalComposeApi::class)
object OnboardingContent {
    /**
     * Null until classPrefix is first read while isLiveLiteralsEnabled is true. From then on it
     * holds the State from liveLiteral, and nothing in this object sets it back to null, so
     * turning live literals off later only bypasses the stored State.
     */
    private var cachedClassPrefix: State<String>? = null
    val classPrefix: String get() {
        // This check runs before the cache is read, so whenever isLiveLiteralsEnabled is false the inline
        // default is returned even if a State was stored earlier. The default here must match the
        // second argument to liveLiteral below, or the two paths give different text.
        if (!isLiveLiteralsEnabled) return "BnextOnboardingContent("
        // The field is copied into a local because a mutable property cannot be smart cast. The
        // local lets remote be treated as a non-null State at the return below, once the null
        // branch has assigned it.
        var remote = cachedClassPrefix
        if (remote == null) {
            // The key string identifies this literal and must stay distinct from every other key
            // in this object. Renaming it gives liveLiteral a different key while the default stays the
            // same.
            remote = liveLiteral("String\$0\$str\$fun-toString\$class-BnextOnboardingContent","BnextOnboardingContent(")
            // Writing the State back here is what makes the next enabled read skip liveLiteral.
            // Without this store, every enabled read would call liveLiteral again with the same
            // key and default.
            cachedClassPrefix = remote
        }
        // Later calls return the stored State's value and do not call liveLiteral again.
        return remote.value
    }
    /**
     * Follows the same pattern as cachedClassPrefix: one cache per literal, so each label keeps
     * its own State even when two defaults are equal.
     */
    private var cachedTitleLabel: State<String>? = null
    val titleLabel: String get() {
        // Worked example with live literals off: titleLabel + "Home" + titleSeparator +
        // descriptionLabel yields "title=Home, description=", built only from the inline defaults.
        if (!isLiveLiteralsEnabled) return "title="
        var remote = cachedTitleLabel
        if (remote == null) {
            // This key differs from the classPrefix key only in the number after the first dollar
            // sign, so that segment alone keeps the two literals apart.
            remote = liveLiteral("String\$1\$str\$fun-toString\$class-BnextOnboardingContent","title=")
            cachedTitleLabel = remote
        }
        // This reads the State's current value, which may differ from the default written in this
        // getter. While live literals are on, a caller cannot get the fixed default through this
        // property.
        return remote.value
    }
    private var cachedImageUrlLabel: State<String>? = null
    val imageUrlLabel: String get() {
        if (!isLiveLiteralsEnabled) return "imageUrl="
        var remote = cachedImageUrlLabel
        if (remote == null) {
            // The numbers in the keys do not follow the order of the properties in this object:
            // this getter carries 10, while titleSeparator further down carries 3. Each key is a
            // literal inside its own getter, so moving getters around changes no key.
            remote = liveLiteral("String\$10\$str\$fun-toString\$class-BnextOnboardingContent","imageUrl=")
            cachedImageUrlLabel = remote
        }
        return remote.value
    }
    private var cachedImageUrlSeparator: State<String>? = null
    val imageUrlSeparator: String get() {
        // Eight getters in this object share the default ", ", yet each has its own key and cache
        // field. With live literals on, each separator can therefore return a different string
        // from the others.
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedImageUrlSeparator
        if (remote == null) {
            remote = liveLiteral("String\$12\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedImageUrlSeparator = remote
        }
        return remote.value
    }
    private var cachedLottieResLabel: State<String>? = null
    val lottieResLabel: String get() {
        if (!isLiveLiteralsEnabled) return "lottieRes="
        var remote = cachedLottieResLabel
        if (remote == null) {
            remote = liveLiteral("String\$13\$str\$fun-toString\$class-BnextOnboardingContent","lottieRes=")
            cachedLottieResLabel = remote
        }
        return remote.value
    }
    private var cachedLottieResSeparator: State<String>? = null
    val lottieResSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedLottieResSeparator
        if (remote == null) {
            remote = liveLiteral("String\$15\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedLottieResSeparator = remote
        }
        return remote.value
    }
    private var cachedSkipButtonLabel: State<String>? = null
    val skipButtonLabel: String get() {
        // The default text says skipButtonCaption while the property is named skipButtonLabel, so
        // searching for the property name will not find the text. The same holds for the continue,
        // sign-up and sign-in captions below.
        if (!isLiveLiteralsEnabled) return "skipButtonCaption="
        var remote = cachedSkipButtonLabel
        if (remote == null) {
            remote = liveLiteral("String\$16\$str\$fun-toString\$class-BnextOnboardingContent","skipButtonCaption=")
            cachedSkipButtonLabel = remote
        }
        return remote.value
    }
    private var cachedSkipButtonSeparator: State<String>? = null
    val skipButtonSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedSkipButtonSeparator
        if (remote == null) {
            // Like the other separators, it reads only its own State, so a live change to this one
            // does not affect imageUrlSeparator or titleSeparator, even though all three start as
            // ", ".
            remote = liveLiteral("String\$18\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedSkipButtonSeparator = remote
        }
        return remote.value
    }
    private var cachedContinueButtonLabel: State<String>? = null
    val continueButtonLabel: String get() {
        if (!isLiveLiteralsEnabled) return "continueButtonCaption="
        var remote = cachedContinueButtonLabel
        if (remote == null) {
            remote = liveLiteral("String\$19\$str\$fun-toString\$class-BnextOnboardingContent","continueButtonCaption=")
            cachedContinueButtonLabel = remote
        }
        return remote.value
    }
    private var cachedContinueButtonSeparator: State<String>? = null
    val continueButtonSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedContinueButtonSeparator
        if (remote == null) {
            remote = liveLiteral("String\$21\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedContinueButtonSeparator = remote
        }
        return remote.value
    }
    private var cachedSignUpButtonLabel: State<String>? = null
    val signUpButtonLabel: String get() {
        if (!isLiveLiteralsEnabled) return "signUpButtonCaption="
        var remote = cachedSignUpButtonLabel
        if (remote == null) {
            remote = liveLiteral("String\$22\$str\$fun-toString\$class-BnextOnboardingContent","signUpButtonCaption=")
            cachedSignUpButtonLabel = remote
        }
        return remote.value
    }
    private var cachedSignUpButtonSeparator: State<String>? = null
    val signUpButtonSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedSignUpButtonSeparator
        if (remote == null) {
            remote = liveLiteral("String\$24\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedSignUpButtonSeparator = remote
        }
        return remote.value
    }
    private var cachedSignInButtonLabel: State<String>? = null
    val signInButtonLabel: String get() {
        // Each of the other labels, from titleLabel through signUpButtonLabel and including
        // descriptionLabel and imageResLabel, has a matching separator getter; this one has none.
        // The next String getter by key number is closingParen.
        if (!isLiveLiteralsEnabled) return "signInButtonCaption="
        var remote = cachedSignInButtonLabel
        if (remote == null) {
            remote = liveLiteral("String\$25\$str\$fun-toString\$class-BnextOnboardingContent","signInButtonCaption=")
            cachedSignInButtonLabel = remote
        }
        return remote.value
    }
    private var cachedClosingParen: State<String>? = null
    val closingParen: String get() {
        // Worked example with live literals off: imageResLabel + "7" + closingParen gives
        // "imageRes=7)".
        if (!isLiveLiteralsEnabled) return ")"
        var remote = cachedClosingParen
        if (remote == null) {
            remote = liveLiteral("String\$27\$str\$fun-toString\$class-BnextOnboardingContent",")")
            cachedClosingParen = remote
        }
        return remote.value
    }
    private var cachedTitleSeparator: State<String>? = null
    val titleSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedTitleSeparator
        if (remote == null) {
            remote = liveLiteral("String\$3\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedTitleSeparator = remote
        }
        return remote.value
    }
    private var cachedDescriptionLabel: State<String>? = null
    val descriptionLabel: String get() {
        // Worked example with live literals off: descriptionLabel + "Hi" + descriptionSeparator +
        // imageResLabel gives "description=Hi, imageRes=".
        if (!isLiveLiteralsEnabled) return "description="
        var remote = cachedDescriptionLabel
        if (remote == null) {
            remote = liveLiteral("String\$4\$str\$fun-toString\$class-BnextOnboardingContent","description=")
            cachedDescriptionLabel = remote
        }
        return remote.value
    }
    private var cachedDescriptionSeparator: State<String>? = null
    val descriptionSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedDescriptionSeparator
        if (remote == null) {
            remote = liveLiteral("String\$6\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedDescriptionSeparator = remote
        }
        return remote.value
    }
    private var cachedImageResLabel: State<String>? = null
    /**
     * Every label default in this object ends in "=", and every separator default is ", ". This
     * holds only for the defaults; live values can differ.
     */
    val imageResLabel: String get() {
        if (!isLiveLiteralsEnabled) return "imageRes="
        var remote = cachedImageResLabel
        if (remote == null) {
            remote = liveLiteral("String\$7\$str\$fun-toString\$class-BnextOnboardingContent","imageRes=")
            cachedImageResLabel = remote
        }
        return remote.value
    }
    private var cachedImageResSeparator: State<String>? = null
    val imageResSeparator: String get() {
        if (!isLiveLiteralsEnabled) return ", "
        var remote = cachedImageResSeparator
        if (remote == null) {
            remote = liveLiteral("String\$9\$str\$fun-toString\$class-BnextOnboardingContent",", ")
            cachedImageResSeparator = remote
        }
        return remote.value
    }
    /**
     * The Boolean caches follow the same rule as the String ones: null until the first enabled
     * read, then the State returned by liveLiteral.
     */
    private var cachedEqualsSameInstance: State<Boolean>? = null
    val equalsSameInstance: Boolean get() {
        // Only this getter and equalsAllMatch default to true; the other ten Boolean getters in
        // this object default to false.
        if (!isLiveLiteralsEnabled) return true
        var remote = cachedEqualsSameInstance
        if (remote == null) {
            // This Boolean key has a bare "when" branch segment, while the ten false-valued
            // siblings use when-1 through when-10.
            remote = liveLiteral("Boolean\$branch\$when\$fun-equals\$class-BnextOnboardingContent",true)
            cachedEqualsSameInstance = remote
        }
        return remote.value
    }
    private var cachedEqualsOtherType: State<Boolean>? = null
    val equalsOtherType: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsOtherType
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-1\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsOtherType = remote
        }
        return remote.value
    }
    private var cachedEqualsSignInButtonMismatch: State<Boolean>? = null
    val equalsSignInButtonMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsSignInButtonMismatch
        if (remote == null) {
            // In this group the getter named for sign-in uses when-10, the title getter uses
            // when-2, and so on up to sign-up at when-9. Renaming a getter leaves its key string,
            // and so its live value, unchanged.
            remote = liveLiteral("Boolean\$branch\$when-10\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsSignInButtonMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsTitleMismatch: State<Boolean>? = null
    val equalsTitleMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsTitleMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-2\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsTitleMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsDescriptionMismatch: State<Boolean>? = null
    val equalsDescriptionMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsDescriptionMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-3\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsDescriptionMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsImageResMismatch: State<Boolean>? = null
    val equalsImageResMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsImageResMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-4\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsImageResMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsImageUrlMismatch: State<Boolean>? = null
    val equalsImageUrlMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsImageUrlMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-5\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsImageUrlMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsLottieResMismatch: State<Boolean>? = null
    val equalsLottieResMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsLottieResMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-6\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsLottieResMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsSkipButtonMismatch: State<Boolean>? = null
    val equalsSkipButtonMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsSkipButtonMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-7\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsSkipButtonMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsContinueButtonMismatch: State<Boolean>? = null
    val equalsContinueButtonMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsContinueButtonMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-8\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsContinueButtonMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsSignUpButtonMismatch: State<Boolean>? = null
    val equalsSignUpButtonMismatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return false
        var remote = cachedEqualsSignUpButtonMismatch
        if (remote == null) {
            remote = liveLiteral("Boolean\$branch\$when-9\$fun-equals\$class-BnextOnboardingContent",false)
            cachedEqualsSignUpButtonMismatch = remote
        }
        return remote.value
    }
    private var cachedEqualsAllMatch: State<Boolean>? = null
    val equalsAllMatch: Boolean get() {
        if (!isLiveLiteralsEnabled) return true
        var remote = cachedEqualsAllMatch
        if (remote == null) {
            // This key has no branch segment, unlike the other eleven Boolean keys, and it is one
            // of only two Boolean defaults that are true.
            remote = liveLiteral("Boolean\$fun-equals\$class-BnextOnboardingContent",true)
            cachedEqualsAllMatch = remote
        }
        return remote.value
    }
    private var cachedHashFactor1: State<Int>? = null
    val hashFactor1: Int get() {
        // The Int caches follow the same scheme. With live literals off, the default comes back as
        // written, so all eight factor getters return 31.
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor1
        if (remote == null) {
            // The set-result segment in this key has no numeric suffix, which sets it apart from
            // the seven factor keys that follow.
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor1 = remote
        }
        return remote.value
    }
    private var cachedHashFactor2: State<Int>? = null
    /**
     * Factors 2 to 8 match the keys set-result-1 to set-result-7. All default to 31, but each can
     * come out of liveLiteral differently, so they are not interchangeable.
     */
    val hashFactor2: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor2
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-1\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor2 = remote
        }
        return remote.value
    }
    private var cachedHashFactor3: State<Int>? = null
    val hashFactor3: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor3
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-2\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor3 = remote
        }
        return remote.value
    }
    private var cachedHashFactor4: State<Int>? = null
    val hashFactor4: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor4
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-3\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor4 = remote
        }
        return remote.value
    }
    private var cachedHashFactor5: State<Int>? = null
    val hashFactor5: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor5
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-4\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor5 = remote
        }
        return remote.value
    }
    private var cachedHashFactor6: State<Int>? = null
    val hashFactor6: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor6
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-5\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor6 = remote
        }
        return remote.value
    }
    private var cachedHashFactor7: State<Int>? = null
    val hashFactor7: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor7
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-6\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor7 = remote
        }
        return remote.value
    }
    private var cachedHashFactor8: State<Int>? = null
    val hashFactor8: Int get() {
        if (!isLiveLiteralsEnabled) return 31
        var remote = cachedHashFactor8
        if (remote == null) {
            remote = liveLiteral("Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-7\$fun-hashCode\$class-BnextOnboardingContent",31)
            cachedHashFactor8 = remote
        }
        return remote.value
    }
    private var cachedBranchHash1: State<Int>? = null
    /**
     * The seven branchHash getters all default to 0 and carry branch$when keys ending in
     * set-result-1 through set-result-7. No branchHash key ends in a plain set-result, as
     * hashFactor1's does.
     */
    val branchHash1: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash1
        if (remote == null) {
            // This key shares the set-result-1 suffix with hashFactor2's key, but the prefixes
            // differ: branch$when with arg-0 of call-plus here, against arg-0 of call-times there.
            // The two therefore stay separate literals.
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-1\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash1 = remote
        }
        return remote.value
    }
    private var cachedBranchHash2: State<Int>? = null
    val branchHash2: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash2
        if (remote == null) {
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-2\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash2 = remote
        }
        return remote.value
    }
    private var cachedBranchHash3: State<Int>? = null
    val branchHash3: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash3
        if (remote == null) {
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-3\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash3 = remote
        }
        return remote.value
    }
    private var cachedBranchHash4: State<Int>? = null
    val branchHash4: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash4
        if (remote == null) {
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-4\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash4 = remote
        }
        return remote.value
    }
    private var cachedBranchHash5: State<Int>? = null
    val branchHash5: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash5
        if (remote == null) {
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-5\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash5 = remote
        }
        return remote.value
    }
    private var cachedBranchHash6: State<Int>? = null
    val branchHash6: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash6
        if (remote == null) {
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-6\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash6 = remote
        }
        return remote.value
    }
    private var cachedBranchHash7: State<Int>? = null
    val branchHash7: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedBranchHash7
        if (remote == null) {
            remote = liveLiteral("Int\$branch\$when\$arg-0\$call-plus\$set-result-7\$fun-hashCode\$class-BnextOnboardingContent",0)
            cachedBranchHash7 = remote
        }
        return remote.value
    }
    private var cachedClassHash: State<Int>? = null
    /**
     * This is the only Int key without a function segment; it names just the type tag and the
     * class. Unlike the fifteen other Int getters, it is not tied to hashCode by its key.
     */
    val classHash: Int get() {
        if (!isLiveLiteralsEnabled) return 0
        var remote = cachedClassHash
        if (remote == null) {
            remote = liveLiteral("Int\$class-BnextOnboardingContent",0)
            cachedClassHash = remote
        }
        // With live literals off, reads return 0 and leave cachedClassHash null, so a State exists
        // only after a read made while isLiveLiteralsEnabled is true.
        return remote.value
    }
}
