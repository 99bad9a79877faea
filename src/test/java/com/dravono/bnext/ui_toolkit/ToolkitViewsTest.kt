package com.dravono.bnext.ui_toolkit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dravono.bnext.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each toolkit view is created by the layout inflater with the attributes a layout gives it, and shows them. */
@RunWith(RobolectricTestRunner::class)
class ToolkitViewsTest {

    private fun texts(view: View): List<String> = buildList {
        when (view) {
            is TextView -> { add(view.text.toString()); view.hint?.let { add(it.toString()) } }
            is TextInputLayout -> view.hint?.let { add(it.toString()) }
            is Toolbar -> view.title?.let { add(it.toString()) }
            is CollapsingToolbarLayout -> view.title?.let { add(it.toString()) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    private fun compounds(view: View): List<CompoundButton> = buildList {
        if (view is CompoundButton) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(compounds(view.getChildAt(i)))
    }

    private fun images(view: View): List<ImageView> = buildList {
        if (view is ImageView) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(images(view.getChildAt(i)))
    }

    private class Case(val view: String, val attrs: List<Pair<Int, String>>, val check: (View) -> String?)

    private fun shows(text: String): (View) -> String? = { v -> if (text in texts(v)) null else "doesn't show \"$text\" (${texts(v)})" }

    @Test
    fun eachToolkitViewAppliesItsLayoutAttributes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val p = "com.dravono.bnext.ui_toolkit."
        val cases = listOf(
            Case("${p}feedback.BnextAlert", listOf(R.attr.alertTitle to "Alert title", R.attr.alertText to "Alert body"), shows("Alert title")),
            Case("${p}feedback.BnextBanner", listOf(R.attr.title to "Banner title", R.attr.body to "Banner body"), shows("Banner body")),
            Case("${p}feedback.BnextBadge", listOf(R.attr.badgeText to "New"), shows("New")),
            Case("${p}control.BnextCheckbox", listOf(R.attr.text to "Accept terms", R.attr.checked to "true"), { v ->
                shows("Accept terms")(v) ?: if (compounds(v).any { it.isChecked }) null else "not checked" }),
            Case("${p}control.BnextRadioButton", listOf(R.attr.radioButtonText to "Option A", R.attr.radioButtonChecked to "true"), { v ->
                shows("Option A")(v) ?: if (compounds(v).any { it.isChecked }) null else "not checked" }),
            Case("${p}actions.BnextButton", listOf(R.attr.buttonText to "Continue", R.attr.buttonEnabled to "false"), { v ->
                shows("Continue")(v) ?: if (!v.isEnabled) null else "still enabled" }),
            Case("${p}actions.BnextButtonDocked", listOf(R.attr.buttonDockedPrimaryText to "Send"), shows("Send")),
            Case("${p}input.BnextDropdown", listOf(R.attr.dropdownHint to "Country"), shows("Country")),
            Case("${p}input.BnextDatePicker", listOf(R.attr.datePickerHint to "Birth date"), shows("Birth date")),
            Case("${p}input.BnextInputPhone", listOf(R.attr.inputPhoneHint to "Phone"), shows("Phone")),
            Case("${p}input.BnextInputSearch", listOf(R.attr.inputSearchHint to "Search"), shows("Search")),
            Case("${p}actions.BnextActionIcon", listOf(R.attr.actionIconSrc to "@drawable/accordion_collapsed"), { v ->
                if (images(v).any { it.drawable != null }) null else "shows no icon" }),
            // The views whose callers set them up in code: created from a layout tag alone.
            Case("${p}input.BnextInput", listOf(), { null }),
            Case("${p}input.BnextInputPassword", listOf(), { null }),
            Case("${p}input.BnextInputAmount", listOf(), { null }),
            Case("${p}ui.ProgressIndicatorMolecule", listOf(), { null }),
            Case("${p}content.BnextProductCard", listOf(), { null }),
            Case("${p}content.BnextListItem", listOf(), { null }),
            Case("${p}navigation.BnextCollapsableToolbar", listOf(), { null }),
            Case("${p}navigation.BnextFixedToolbar", listOf(), { null }),
            Case("${p}navigation.BnextCustomViewCollapsableToolbar", listOf(), { null }),
            Case("${p}content.onboarding.BnextOnboardingView", listOf(), { null }),
            Case("${p}content.onboarding.BnextOnboardingView2", listOf(), { null }),
            Case("${p}general.BnextDivider", listOf(), { null }),
            Case("${p}ui.TopCropImageView", listOf(), { null }),
            Case("com.dravono.bnext.ui.atoms.BnextCategoryLabelView", listOf(), { null }),
            Case("com.dravono.bnext.ui.atoms.BnextImageView", listOf(), { null }),
            Case("com.dravono.bnext.ui.BnextButtonView", listOf(), { null }),
        )
        val failures = mutableListOf<String>()
        for (case in cases) {
            val builder = Robolectric.buildAttributeSet()
            case.attrs.forEach { (attr, value) -> builder.addAttribute(attr, value) }
            try {
                val view = LayoutInflater.from(activity).createView(activity, case.view, null, builder.build())!!
                case.check(view)?.let { failures += "${case.view}: $it" }
            } catch (e: Throwable) {
                var t = e
                while (t.cause != null && t.cause !== t) t = t.cause!!
                failures += "${case.view}: ${t.javaClass.simpleName}: ${t.message?.lineSequence()?.firstOrNull()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
