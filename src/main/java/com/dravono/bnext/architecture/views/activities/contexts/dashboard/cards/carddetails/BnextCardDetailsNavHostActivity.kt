/*
 * Hosts the card details navigation flow under a toolbar with an up arrow. The flow's screens get
 * the card's name, image URL and mp from the extras, each as an empty string when absent.
 * createIntent builds the launching intent with those three extras.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Card details behind the password gate: the password screen first, then the card's details with
 * the card given in the extras.
 */
class BnextCardDetailsNavHostActivity : CardDetailsHiltActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bnext_card_details_nav_host)
        // The layout's toolbar becomes the action bar so that the up arrow enabled next is shown
        // and its press reaches onSupportNavigateUp.
        setSupportActionBar(findViewById(R.id.component_bnext_toolbar_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back inside the flow first; on its first screen the arrow closes the activity.
        if (!Navigation.findNavController(this, R.id.activity_bnext_card_details_nav_host_fragment).navigateUp()) {
            finish()
        }
        // Always true, since the press is handled either by the nav controller going back or by
        // finishing.
        return true
    }

    /**
     * Empty string rather than null when the extra is missing or was put as null, for example when
     * createIntent got a null name.
     */
    fun getCardName(): String = intent.getStringExtra(EXTRA_CARD_NAME) ?: ""

    fun getCardImageUrl(): String = intent.getStringExtra(EXTRA_CARD_IMAGE_URL) ?: ""

    fun getCardMp(): String = intent.getStringExtra(EXTRA_CARD_MP) ?: ""

    companion object {
        const val EXTRA_CARD_NAME = "BUNDLE_CARD_NAME_TAG"
        const val EXTRA_CARD_IMAGE_URL = "BUNDLE_CARD_IMAGE_URL_TAG"
        const val EXTRA_CARD_MP = "BUNDLE_CARD_MP_TAG"

        /**
         * The nullable arguments are stored as given; the getters turn null into an empty string.
         */
        fun createIntent(context: Context, cardName: String?, cardImageUrl: String?, cardMp: String?): Intent =
            Intent(context, BnextCardDetailsNavHostActivity::class.java)
                .putExtra(EXTRA_CARD_NAME, cardName)
                .putExtra(EXTRA_CARD_IMAGE_URL, cardImageUrl)
                .putExtra(EXTRA_CARD_MP, cardMp)
    }
}
