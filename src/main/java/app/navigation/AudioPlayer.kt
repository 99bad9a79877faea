/*
 * Plays one audio source at a time. Each play call releases the previous MediaPlayer, then
 * creates, prepares and starts a new one synchronously. Completion or a load failure is reported
 * through the callback. The playing flag keeps release from reading the lateinit player before any
 * play call has assigned it.
 */
package app.navigation

import android.media.MediaPlayer
import app.config.DebugLog
import com.dravono.bnext.BnextApplication
import java.io.IOException
import java.util.Date

class AudioPlayer {

    private val outputPath =
        BnextApplication.context.getExternalFilesDir(null)?.absolutePath + "/" + Date().time + ".audio"

    private lateinit var player: MediaPlayer

    private var playing = false

    fun play(media: String, completionCallback: () -> Unit) {
        release()
        player = MediaPlayer()
        playing = true
        try {
            player.setDataSource(media)
            player.prepare()
            player.start()

            player.setOnCompletionListener {
                completionCallback()
            }

        } catch (e: IOException) {
            DebugLog.logDebug("Error playing: " + e.message)
            e.printStackTrace()
            // Calling back on failure lets the caller carry on as if playback had ended.
            completionCallback()
        }
    }

    fun release() {
        try {
            if (playing) {
                player.release()
            }
        } catch (e: IOException) {
            DebugLog.logDebug("Error stopping player: " + e.message)
            e.printStackTrace()
        }
    }

}
