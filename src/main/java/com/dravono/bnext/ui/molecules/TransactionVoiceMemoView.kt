/*
 * Compound view that reads a voice memo URL from XML attributes and inflates its layout into
 * itself. When that URL is non-empty, it loads the URL into the player and makes clicks toggle
 * playback. Attributes are read before setup because setup reads the field they fill.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.TransactionVoiceMemoBindingBase
import app.resources.AttrIds
import app.navigation.AudioPlayer
import utils.StringUtils2

class TransactionVoiceMemoView : LinearLayout {

    lateinit var binding: TransactionVoiceMemoBindingBase

    var voiceMemoUrl: String? = null

    private val stateHolder: AudioPlayer = AudioPlayer()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
        initView()
    }

    private fun onPlayerClick(v: TransactionVoiceMemoView, view: View) {
        v.binding.player.togglePlayback()
    }

    fun readAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, AttrIds.voiceMemoView, 0, 0)
        try {
            // Index 0 is the first attribute of the styleable array, and the typed array is
            // recycled even if reading throws.
            voiceMemoUrl = a.getString(0)
        } finally {
            a.recycle()
        }
    }

    fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TransactionVoiceMemoBindingBase.inflate(inflater, this, true)
        setPlayer(if (voiceMemoUrl == null) "" else voiceMemoUrl)
    }

    fun setPlayer(voiceMemoUrl: String?) {
        // A null or empty URL leaves the player without media and without a click listener, and
        // this method never updates the voiceMemoUrl field.
        if (voiceMemoUrl != null && StringUtils2.isNotEmpty(voiceMemoUrl)) {
            binding.player.setMedia(voiceMemoUrl)
            binding.player.setOnClickListener { v -> onPlayerClick(this@TransactionVoiceMemoView, v) }
        }
    }
}
