/*
 * A fragment that plays a bundled video in a VideoView and reports progress to a PlaybackListener
 * at chosen playback times. setNotifications turns the requested times into gaps between them.
 * When the player reports its first rendered frame, a coroutine waits through those gaps and
 * reports each time it reaches. Completion cancels that coroutine and then reports the end. Call
 * setNotifications before rendering starts, and call playVideo only after onCreateView has set the
 * binding.
 */
package com.dravono.bnext.architecture.views.fragments.common

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import injection.HiltFullscreenVideoFragment as BasePresenterFragment
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import databinding.FragmentFullscreenVideoBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import utils.VideoUtils

class FullscreenVideoFragment : BasePresenterFragment<EmptyInjectableViewModel>() {

    interface PlaybackListener {
        fun onVideoFinished()
        fun onProgress(millis: Long)
    }

    private var progressJob: Job? = null
    private lateinit var binding: FragmentFullscreenVideoBinding
    private var listener: PlaybackListener? = null

    private val emptyViewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel get() =
        emptyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFullscreenVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Delays between consecutive notification times
    private val intervals = mutableListOf<Long>()
    /**
     * Does nothing when the fragment has no context, so playback never starts while it is
     * detached.
     */
    fun playVideo(videoId: Int) {
        context?.let { ctx ->
            val uri = VideoUtils.getVideoUri(ctx, videoId)
            binding.videoView.setVideoURI(uri)
            binding.videoView.setOnPreparedListener { mp ->
                attachInfoListener(mp)
            }
            binding.videoView.setOnCompletionListener { mp ->
                onPlaybackCompleted(mp)
            }
            binding.videoView.start()
        }
    }

    /**
     * Example: times [3000, 1000, 5000] sort to [1000, 3000, 5000] and become gaps [1000, 2000,
     * 2000]; a duplicated time adds a gap of 0.
     */
    fun setNotifications(millisecondsToTriggerTheNotification: List<Long>, listener: PlaybackListener?) {
        this.listener = listener
        val sortedTimes = millisecondsToTriggerTheNotification.sorted()
        intervals.clear()
        var previousTime = 0L
        for (i in sortedTimes) {
            intervals.add(i - previousTime)
            previousTime = i
        }
    }

    private fun attachInfoListener(mp: MediaPlayer) {
        mp.setOnInfoListener { player, what, extra ->
            onInfo(player, what, extra)
        }
    }

    private fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean {
        return when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                // The job runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed, and it is timed by elapsed wall-clock time.
                progressJob = lifecycleScope.launch {
                    for ((index, interval) in intervals.withIndex()) {
                        // Summing the gaps up to this index gives back the sorted original time;
                        // at index 1 this is 1000 + 2000 = 3000.
                        val amountOfAccumulatedIntervals = intervals.subList(0, index + 1).sum()
                        ensureActive()
                        delay(interval)
                        listener?.onProgress(amountOfAccumulatedIntervals)
                    }
                }
                // Returning true marks the rendering-start event as handled; every other info code
                // returns false.
                true
            }

            else -> {
                false
            }
        }
    }

    private  fun onPlaybackCompleted(mp: MediaPlayer){
        // Cancelling first drops any progress callbacks still waiting before the finished callback
        // is sent.
        progressJob?.cancel()
        listener?.onVideoFinished()
    }

}
