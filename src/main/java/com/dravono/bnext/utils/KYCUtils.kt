/*
 * Starts a document scan screen and passes its scan id back through ScanResultListener. Once this
 * is added as a lifecycle observer, onCreate registers an activity-result launcher and a
 * camera-permission launcher, and launchScan must only be called after that. launchScan starts the
 * scan at once when the camera is granted. Otherwise it stores the request in askedScan and asks
 * for permission. Each scan records the document type for the result callback and increments a
 * retry counter that is sent with the intent.
 */
package com.dravono.bnext.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.PermissionUtils
import com.dravono.bnext.architecture.views.activities.common.ScanDocumentPermissionsDeniedActivity
import com.dravono.bnext.norsavio.NewRegisterNorsaVioActivity
import extensions.IntentExtras

class KYCUtils(
    private val registry: ActivityResultRegistry,
    private val listener: ScanResultListener,
) : DefaultLifecycleObserver {
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /** The scan needs the camera: granted, the asked scan starts; refused, the screen that leads to the app's settings opens. */
    private lateinit var cameraLauncher: ActivityResultLauncher<String>
    /**
     * Holds only the latest pending request, so a second launchScan made before the answer
     * replaces the first.
     */
    private var askedScan: (Boolean) -> Unit = {}

    private lateinit var documentType: String
    /**
     * Counts the scans started by this instance and never resets, so the first scan sends 1 and
     * the second sends 2.
     */
    private var retryCount = 0

    override fun onCreate(owner: LifecycleOwner) {
        // Registering in onCreate happens before the owner reaches STARTED, which lifecycle-aware
        // register requires.
        launcher = registry.register("KYCUtils.KEY", owner, ActivityResultContracts.StartActivityForResult()) { result ->
            onResult(result)
        }
        cameraLauncher = registry.register("KYCUtils.CAMERA_KEY", owner, ActivityResultContracts.RequestPermission()) { granted ->
            askedScan(granted)
        }
    }

    private fun onResult(result: ActivityResult) {
        // A cancelled or failed scan, or a result without extras, never reaches the listener. A
        // missing scan id is passed on as null.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { bundle ->
                bundle.getString("BUNDLE_SCAN_ID_TAG")
                    .also { scanId ->
                        listener.onScanResult(documentType, scanId)
                    }
            }
        }
    }

    fun launchScan(
        context: Context,
        frontScan: Boolean,
        kycType: KycType,
        bnextDocumentType: String
    ) {
        if (PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            scan(context, frontScan, kycType, bnextDocumentType)
            return
        }
        askedScan = { granted ->
            if (granted) scan(context, frontScan, kycType, bnextDocumentType)
            else context.startActivity(Intent(context, ScanDocumentPermissionsDeniedActivity::class.java))
        }
        cameraLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun scan(context: Context, frontScan: Boolean, kycType: KycType, bnextDocumentType: String) {
        // onResult reads this field and pairs it with the scan id that comes back.
        documentType = bnextDocumentType
        retryCount++
        Intent(context, NewRegisterNorsaVioActivity::class.java).apply {
            putExtra("BUNDLE_SCAN_MODE_TAG", frontScan)
            putExtra("BUNDLE_NUM_RETRIES_TAG", retryCount)
            IntentExtras.put(
                this,
                "BUNDLE_SCAN_KYC_TYPE_TAG",
                kycType
            )
            putExtra("BUNDLE_BNEXT_DOCUMENT_TYPE_ARG", bnextDocumentType)
            launcher.launch(this)
        }
    }

    interface ScanResultListener {
        fun onScanResult(documentType: String, scanId: String?)
    }

    enum class KycType(val value: String) {
        REGISTERING_ID("REGISTERING_ID"),
        UPDATING_ID("UPDATING_ID")
    }
}
