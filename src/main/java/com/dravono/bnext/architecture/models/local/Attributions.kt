/*
 * Builds a fixed, ordered list of AttributionUI entries and exposes it through getAttributions.
 * Each entry is made from string resource ids for a title and a description, and most also take a
 * body. The entries are private top-level values that are gathered into one list when the file's
 * class is first used, so every caller reads that same list. The JvmName annotation makes Java
 * callers see these members on a class named Attributions.
 */
@file:JvmName("Attributions")

package com.dravono.bnext.architecture.models.local

import com.dravono.bnext.R

// Glide and CameraKit rely on AttributionUI's default body
private val glide = AttributionUI(R.string.activity_settings_attributions_glide_title_label, R.string.activity_settings_attributions_glide_description_label)
private val cameraKit = AttributionUI(R.string.activity_settings_attributions_camerakit_title_label, R.string.activity_settings_attributions_camerakit_description_label)
/**
 * From this entry on, the third argument gives an explicit body resource instead of the default.
 */
private val mockito = AttributionUI(R.string.activity_settings_attributions_mockito_title_label, R.string.activity_settings_attributions_mockito_description_label, R.string.activity_settings_attributions_mockito_body)
private val dagger = AttributionUI(R.string.activity_settings_attributions_dagger_title_label, R.string.activity_settings_attributions_dagger_description_label, R.string.activity_settings_attributions_dagger_body)
private val retrofit = AttributionUI(R.string.activity_settings_attributions_retrofit_title_label, R.string.activity_settings_attributions_retrofit_description_label, R.string.activity_settings_attributions_retrofit_body)
private val apacheCommons = AttributionUI(R.string.activity_settings_attributions_apachecomms_title_label, R.string.activity_settings_attributions_apachecomms_description_label, R.string.activity_settings_attributions_apachecomms_body)
private val lottie = AttributionUI(R.string.activity_settings_attributions_lottie_title_label, R.string.activity_settings_attributions_lottie_description_label, R.string.activity_settings_attributions_lottie_body)
private val intercom = AttributionUI(R.string.activity_settings_attributions_intercom_title_label, R.string.activity_settings_attributions_intercom_description_label, R.string.activity_settings_attributions_intercom_body)
private val qrgen = AttributionUI(R.string.activity_settings_attributions_qrgen_title_label, R.string.activity_settings_attributions_qrgen_description_label, R.string.activity_settings_attributions_qrgen_body)
private val leakCanary = AttributionUI(R.string.activity_settings_attributions_leakcanary_title_label, R.string.activity_settings_attributions_leakcanary_description_label, R.string.activity_settings_attributions_leakcanary_body)
private val anko = AttributionUI(R.string.activity_settings_attributions_anko_title_label, R.string.activity_settings_attributions_anko_description_label, R.string.activity_settings_attributions_anko_body)
private val eventBus = AttributionUI(R.string.activity_settings_attributions_eventbus_title_label, R.string.activity_settings_attributions_eventbus_description_label, R.string.activity_settings_attributions_eventbus_body)

/**
 * Callers receive the entries in this order; an entry declared above is never returned unless it
 * is also added here.
 */
private val attributions = listOf(
        glide,
        cameraKit,
        mockito,
        dagger,
        retrofit,
        apacheCommons,
        lottie,
        intercom,
        qrgen,
        leakCanary,
        anko,
        eventBus
)

/**
 * Returns the single shared list on each call; no new list is built.
 */
fun getAttributions(): List<AttributionUI> {
    return attributions
}
