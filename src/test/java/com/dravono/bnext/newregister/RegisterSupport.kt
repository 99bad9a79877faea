package com.dravono.bnext.newregister

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.PreferencesHelper
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.CodeConfirmationRequest
import com.dravono.bnext.architecture.models.local.SmsVerificationRequest
import com.dravono.bnext.di.data.PhoneVerificationRepositoryProvision
import com.dravono.bnext.di.data.NewRegisterRepositoryProvision
import com.dravono.bnext.architecture.models.local.NewCreateUserRequest
import com.dravono.bnext.architecture.models.local.UserData
import app.navigation.BearerTokenStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.BankServer
import app.resources.ViewIdResources
import com.dravono.bnext.ui_toolkit.actions.BnextButton

/**
 * The registration's start for the job tests: the onboarding's create-account button, the phone and its SMS code, then
 * the register host the phone validation opens; past the terms, the register host as it stands after them.
 */
object RegisterSupport {

    /** The onboarding's create-account button, then a new phone and its SMS code: the register host the validation opens. */
    fun newAccount(server: BankServer, phone: String): NewRegisterNavHostActivity {
        val validation = EntrySupport.phoneValidation(R.string.activity_onboarding_create_account_button_caption)
        EntrySupport.validate(server, validation, phone)
        return DashboardSupport.start(EntrySupport.started(validation))
    }

    /** Validates a new phone by SMS through the app's repository, stores it as ValidateSMSFragment does; returns the token. */
    fun validatePhone(server: BankServer, phone: String): String {
        val repo = PhoneVerificationRepositoryProvision.get(JobSupport.graph())
        val token = runBlocking {
            val id = repo.sendSmsVerification(SmsVerificationRequest("+34", phone)).data!!.verificationId
            repo.confirmVerificationCode(CodeConfirmationRequest(id, server.store.lastCode("+34$phone"))).data!!.temporaryToken
        }
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", phone)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_SMS_TOKEN_TAG", token)
        return token
    }

    /**
     * A new user past the terms: validates the phone, creates the user through the app's repository as the terms
     * screen does and keeps the session as it keeps it; returns the user's id.
     */
    fun registerNewUser(server: BankServer, phone: String, password: String = "135246"): String {
        validatePhone(server, phone)
        val request = NewCreateUserRequest("+34$phone", password, "$phone@example.com",
            NewCreateUserRequest.NewCreateUserValidationsData(true, true, true, false, true))
        val user = runBlocking { NewRegisterRepositoryProvision.get(JobSupport.graph()).createUser(request) }.data!!
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
        BearerTokenStore.clearBearer()
        BearerTokenStore.setBearer(user.authorizationToken)
        UserData.INSTANCE.idApi = user.id
        UserData.INSTANCE.status = user.status
        return user.id
    }

    /** Starts the register host with the extras RegisterNavigator gives it. */
    fun start(phone: String, smsToken: String? = null, vararg extras: Pair<String, Any>): NewRegisterNavHostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewRegisterNavHostActivity::class.java)
            .putExtra("PHONE_NUMBER_ARG", phone)
        smsToken?.let { intent.putExtra("SMS_VERIFICATION_TOKEN_TAG", it) }
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(NewRegisterNavHostActivity::class.java, intent).setup().get()
    }

    /** The fragment the register graph shows now. */
    fun current(activity: NewRegisterNavHostActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_new_register_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
    }

    /** The fragments the register graph holds now (screens and sheets). */
    fun fragments(activity: NewRegisterNavHostActivity): List<Fragment> =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_new_register_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments

    /** Idles until the graph shows a fragment of the given type. */
    inline fun <reified T : Fragment> waitFor(activity: NewRegisterNavHostActivity): T {
        check(JobSupport.idleUntil { current(activity) is T && current(activity)!!.view != null }) {
            "expected ${T::class.java.simpleName}, showing ${current(activity)?.javaClass?.simpleName} " +
                "(${(activity.supportFragmentManager.findFragmentById(R.id.activity_new_register_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments})"
        }
        return current(activity) as T
    }

    /** Clicks the first button of a docked button group. */
    fun clickPrimary(docked: View) {
        docked.findViewById<View>(ViewIdResources.firstGroupButton).performClick()
    }

    /** Whether a shown text view under the view reads the text. */
    fun shows(view: View, text: String): Boolean = when {
        !view.isShown -> false
        view is android.widget.TextView && view.text.toString() == text -> true
        view is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The views of a type under the view, in layout order. */
    inline fun <reified T : View> all(view: View): List<T> = descendants(view).filterIsInstance<T>()

    fun descendants(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /** Clicks the shown view under the view whose text reads the text. */
    fun clickText(view: View, text: String) {
        all<android.widget.TextView>(view).first { it.isShown && it.text.toString() == text }.performClick()
    }

    /** From the document requirements (LAUNCH_KYC_ARG) through the confirmation and the KYC permission to the document step. */
    fun toDocumentStep(activity: NewRegisterNavHostActivity): com.dravono.bnext.newregister.cybelor.NewRegisterCybeLorFragment {
        val requirements = waitFor<com.dravono.bnext.newregister.cybelor.requirements.NewRegisterCybeLorRequirementsFragment>(activity)
        requirements.requireView().findViewById<View>(R.id.next_button).performClick()
        check(JobSupport.idleUntil { requirements.childFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } })
        val dialog = requirements.childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        clickText(dialog.dialog!!.window!!.decorView, activity.getString(R.string.button_caption_begin))
        val ready = waitFor<com.dravono.bnext.newregister.cybelor.ready.NewRegisterCybeLorReadyFragment>(activity)
        ready.requireView().findViewById<View>(R.id.fragment_new_register_step_button).performClick()
        return waitFor(activity)
    }

    /**
     * From the process screen the terms lead to: its next button, the client type (the first, a national ID), then one
     * answer each on the questionnaire's five forms; returns when the residence search shows.
     */
    fun throughQuestionnaire(activity: NewRegisterNavHostActivity) {
        val process = waitFor<com.dravono.bnext.newregister.process.NewRegisterProcessFragment>(activity)
        val next = all<BnextButton>(process.requireView()).single()
        check(JobSupport.idleUntil { next.isEnabled })
        next.performClick()

        val data = waitFor<com.dravono.bnext.newregister.additionaldata.NewRegisterAdditionalDataFragment>(activity)
        check(JobSupport.idleUntil { all<CompoundButton>(data.requireView()).isNotEmpty() })
        all<CompoundButton>(data.requireView()).first().performClick()
        JobSupport.idleUntil { all<BnextButton>(data.requireView()).last().isEnabled }
        all<BnextButton>(data.requireView()).last().performClick()

        // Occupation, sector, funds: one option each; usage: a box; budget: a tier.
        repeat(5) { step ->
            val form = waitFor<com.dravono.bnext.newregister.additionalinformation.NewRegisterAdditionalInformationFormFragment>(activity)
            check(JobSupport.idleUntil { all<CompoundButton>(form.requireView()).isNotEmpty() })
            all<CompoundButton>(form.requireView()).first().performClick()
            clickPrimary(all<com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked>(form.requireView()).single())
            if (step < 4) JobSupport.idleUntil { current(activity) !== form }
        }
        waitFor<com.dravono.bnext.newregister.addressprediction.NewRegisterAddressPredictionFragment>(activity)
    }

    /** A new user after phone validation gives the email and its code: the register host shows the password. */
    fun throughEmail(server: BankServer, phone: String, email: String): NewRegisterNavHostActivity {
        val activity = newAccount(server, phone)
        val emailScreen = waitFor<com.dravono.bnext.newregister.email.NewRegisterEmailFragment>(activity).requireView()
        all<com.dravono.bnext.ui_toolkit.input.BnextInput>(emailScreen).single().editText!!.setText(email)
        clickPrimary(all<com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked>(emailScreen).single())
        val code = waitFor<com.dravono.bnext.newregister.emailverification.NewRegisterEmailVerificationFragment>(activity).requireView()
        code.findViewById<com.dravono.bnext.ui_toolkit.input.BnextInputCode>(R.id.code_input).setCode(server.store.lastCode("+34$phone"))
        code.findViewById<View>(R.id.button).performClick()
        waitFor<com.dravono.bnext.newregister.password.NewRegisterPasswordFragment>(activity)
        return activity
    }
}
