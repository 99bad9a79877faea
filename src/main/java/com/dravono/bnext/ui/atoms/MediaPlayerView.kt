/*
 * Streams audio from the URL given to setMedia behind a play/pause icon. The first togglePlayback
 * creates a MediaPlayer and prepares it asynchronously; playback starts and the icon turns to
 * pause only once preparation ends. Later toggles pause or resume that player. release drops the
 * player and restores the play icon. It runs on a new URL, on a playback error and when the view
 * leaves the window, so the next toggle builds a fresh player.
 */
package com.dravono.bnext.ui.atoms

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Play/pause control for an audio file at a URL; togglePlayback starts or pauses it. */
class MediaPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mediaUrl: String? = null
    private var player: MediaPlayer? = null
    private var prepared = false

    init {
        setImageResource(android.R.drawable.ic_media_play)
    }

    fun setMedia(url: String) {
        release()
        mediaUrl = url
    }

    fun togglePlayback() {
        val current = player
        when {
            current == null -> start()
            // Taps while the player is still preparing are ignored; the prepared listener starts
            // playback itself.
            !prepared -> Unit
            current.isPlaying -> {
                current.pause()
                setImageResource(android.R.drawable.ic_media_play)
            }
            else -> {
                current.start()
                setImageResource(android.R.drawable.ic_media_pause)
            }
        }
    }

    private fun start() {
        val url = mediaUrl ?: return
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            setDataSource(url)
            setOnPreparedListener {
                prepared = true
                it.start()
                setImageResource(android.R.drawable.ic_media_pause)
            }
            setOnCompletionListener { setImageResource(android.R.drawable.ic_media_play) }
            setOnErrorListener { _, _, _ ->
                this@MediaPlayerView.release()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
            prepareAsync()
        }
    }

    private fun release() {
        player?.release()
        player = null
        prepared = false
        setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
