/*
 * Takes a registered user through the questionnaire to the residence search. There it types a
 * query, clicks a suggestion, edits the number field of the prefilled address form and saves. The
 * next screen must show before the server's store is read, so the stored address is checked only
 * after the save has gone through.
 */
package com.dravono.bnext.newregister.addressprediction

import com.dravono.bnext.JobSupport
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.address.NewRegisterAddressFragment
import com.dravono.bnext.newregister.cybelor.requirements.NewRegisterCybeLorRequirementsFragment
import com.dravono.bnext.ui_toolkit.input.BnextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** After the questionnaire, the new user searches the residence, picks a suggestion, completes it and saves it; the documents come next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterAddressPredictionFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun residenceChosenFromTheSuggestionsIsSaved() {
        val phone = "611000005"
        val userId = RegisterSupport.registerNewUser(server, phone)
        val activity = RegisterSupport.start(phone)
        RegisterSupport.throughQuestionnaire(activity)

        val search = RegisterSupport.waitFor<NewRegisterAddressPredictionFragment>(activity).requireView()
        // Setting the text is what starts the search; the suggestions come from the server.
        RegisterSupport.all<BnextInput>(search).single().editText!!.setText("Mayor")
        assertTrue(JobSupport.idleUntil { RegisterSupport.shows(search, "Calle Mayor 1, Madrid") })
        // The text view is not the clickable row: the sequence starts at the text view itself and
        // climbs parents until the first BnextListItem, which gets the click.
        RegisterSupport.all<android.widget.TextView>(search).first { it.text.toString() == "Calle Mayor 1, Madrid" }
            .let { generateSequence(it as android.view.View) { v -> v.parent as? android.view.View }.first { v -> v is com.dravono.bnext.ui_toolkit.content.BnextListItem } }
            .performClick()

        val address = RegisterSupport.waitFor<NewRegisterAddressFragment>(activity).requireView()
        // The suggestion filled the street, number, postal code and city; the user adds the floor.
        assertTrue(RegisterSupport.all<BnextInput>(address).map { it.text }.containsAll(listOf("Mayor", "1", "28013", "Madrid")))
        // single assumes exactly one input reads "1", the number; if the postal code or another
        // field also read "1", this would throw.
        val line3 = RegisterSupport.all<BnextInput>(address).single { it.text == "1" }
        // The floor is appended to the number, so line3 is saved as "1, 2A" while line2 keeps the
        // street.
        line3.editText!!.setText("1, 2A")
        RegisterSupport.all<com.dravono.bnext.ui.BnextButtonView>(address).single().performClick()

        // Waiting for the requirements screen orders the store read after the address request.
        RegisterSupport.waitFor<NewRegisterCybeLorRequirementsFragment>(activity)
        // single() expects the user to hold exactly one address after the save.
        val saved = server.store.userById(userId).getAsJsonArray("addresses").single().asJsonObject
        assertEquals("Mayor", saved.get("line2").asString)
        assertEquals("1, 2A", saved.get("line3").asString)
        assertEquals("28013", saved.get("postalCode").asString)
    }
}
