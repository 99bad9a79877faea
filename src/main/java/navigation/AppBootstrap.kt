package navigation

import app.config.DebugLog
import util.session.SessionTimeout

/**
 * Start-up steps the splash runs before routing. There is no remote configuration service, so the
 * bundled defaults stay in force; a new start begins with no background time recorded.
 */
object AppBootstrap {

    private const val VERSION_NAME = "2.8.43"
    private const val VERSION_CODE = 30095

    suspend fun loadRemoteConfig() {
        DebugLog.logDebug("Remote config: bundled defaults")
    }

    suspend fun initializeSession() {
        SessionTimeout.setBackgroundTime(0)
        SessionTimeout.setResumeTime(0)
    }

    fun currentVersion(): String = "$VERSION_NAME ($VERSION_CODE)"
}
