package util.session

import app.config.DebugLog

/**
 * A single shared instance holds the last background and resume timestamps.
 */
object SessionTimeout {

    private var backgroundTime: Long = 0
    private var resumeTime: Long = 0

    /**
     * 180 * 1000 = 180000 ms, which is three minutes.
     */
    private val timeoutMillis: Long = 180 * 1000

    /**
     * Returns if more than 3 minutes have elapsed in background
     */
    fun isSessionExpired(): Boolean {
        // A zero timestamp means no full background/resume cycle has been recorded, so the session
        // never expires. Example: background 1000, resume 182000 gives 181000 > 180000, so it
        // expires; a gap of exactly 180000 does not.
        val expired = resumeTime != 0L && backgroundTime != 0L && (resumeTime - backgroundTime) > timeoutMillis
        val secondsBack = (resumeTime - backgroundTime) / 1000

        DebugLog.logDebug("Expired ? $expired")
        DebugLog.logDebug("$secondsBack secs in BG")

        // Clears both timestamps only on expiry, so one gap is reported once. A gap that has not
        // expired is kept.
        if (expired) {
            //reset
            backgroundTime = 0
            resumeTime = 0
        }
        return expired
    }

    /**
     * Set time of coming into the app from background
     * @param resumeTime in milliseconds resuming from BG
     *
     */
    fun setResumeTime(resumeTime: Long) {
        this.resumeTime = resumeTime
    }

    /**
     * Set time of going into background
     * @param backgroundTime in milliseconds This app is in BG
     *
     */
    fun setBackgroundTime(backgroundTime: Long) {
        this.backgroundTime = backgroundTime
    }
}
