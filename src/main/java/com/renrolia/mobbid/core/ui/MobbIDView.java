package com.renrolia.mobbid.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrolia.mobbid.core.MobbIDAPI;
import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.MobbIDAPIErrorCode;
import com.renrolia.mobbid.core.MobbIDAPISecurityRecognitionLevel;
import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPIRecognitionMode;
import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPIVerificationSampleAttempt;
import com.renrolia.mobbid.core.R;
import com.renrolia.mobbid.core.impl.ImageUtils;
import com.renrolia.mobbid.core.listener.EnrollmentListener.MobbIDAPIEnrollmentResult;
import com.renrolia.mobbid.core.listener.IdentificationListener.IdentificationResult;
import com.renrolia.mobbid.core.listener.StartEnrollmentListener;
import com.renrolia.mobbid.core.listener.StartIdentificationListener;
import com.renrolia.mobbid.core.listener.StartVerificationListener;
import com.renrolia.mobbid.core.listener.SynchronizationListener.MobbIDAPISynchronizationResult;
import com.renrolia.mobbid.core.listener.VerificationListener.MobbIDAPIVerificationResult;
import com.renrolia.mobbid.core.listener.biometric.result.OperationListener;
import com.renrolia.mobbid.core.result.IdentificationResultData;
import com.renrolia.mobbid.core.result.MobbIDAPIEnrollmentResultData;
import com.renrolia.mobbid.core.result.MobbIDAPIVerificationResultData;
import com.renrolia.mobbid.core.result.MobbIDEnrollmentResultData;
import com.renrolia.mobbid.core.result.MobbIDIdentificationResultData;
import com.renrolia.mobbid.core.result.MobbIDVerificationResultData;
import com.renrolia.mobbid.core.ui.listener.BiometricMethodListener;
import com.renrolia.mobbid.core.ui.listener.BiometricMethodListener.MobbIDSDKEnrollmentResult;
import com.renrolia.mobbid.core.ui.listener.BiometricMethodListener.MobbIDSDKIdentificationResult;
import com.renrolia.mobbid.core.ui.listener.BiometricMethodListener.MobbIDSDKVerificationResult;
import com.renrolia.mobbid.core.ui.listener.OnSynchronizationFinishedListener;
import com.renrolia.mobbid.core.ui.listener.OnSynchronizationFinishedListener.MobbIDSDKSynchronizationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base implementation of the view to use any recognition method.
 */
public abstract class MobbIDView extends RelativeLayout implements
        StartEnrollmentListener, StartIdentificationListener,
        StartVerificationListener, OperationListener {
    private static final String TAG = MobbIDView.class.getSimpleName();
    private boolean orientationLocked;
    private String userId;
    protected Context mContext;
    protected RelativeLayout mInitializingLayout;
    private Map<String, Float> userIdMap;
    private OnSynchronizationFinishedListener onSynchronizationFinishedListener;
    protected TextView topBarView;
    protected RelativeLayout mProgress;
    protected Paint progressPaint;
    private int savedOrientation;
    protected int progress = 0;
    // The progress (step number) of the registration or verification process
    // when the user rotates the device with the device unlocked.
    protected final String RUNTIME_PROGRESS = "BaseRelativeLayout.progress";
    protected final String RUNTIME_TYPE_VERIFICATION_ATTEMPT = "BaseRelativeLayout.typeVerificationAttempt";
    protected final String RUNTIME_UUID = "BaseRelativeLayout.uuid";
    private boolean inLandscape = false;
    /**
     * Starts as UNKNOWN so the first verification in debug mode asks which kind of attempt is
     * being made.
     */
    protected MobbIDAPIVerificationSampleAttempt typeVerificationAttempt = MobbIDAPIVerificationSampleAttempt.UNKNOWN;
    protected boolean operationFinished = false;
    protected MobbIDAPIRecognitionMode recognitionMode = MobbIDAPIRecognitionMode.VERIFICATION;
    int deviceWidth, deviceHeight;
    protected int myOrientation;

    /**
     * Instantiates a new base relative layout.
     *
     * @param context the context
     */
    public MobbIDView(Context context) {
        super(context);
        this.orientationLocked = false;
        // The context must be an Activity, or this cast throws ClassCastException. mContext is not
        // assigned here, so a subclass must set it before lockOrientation, getRequiredPermissions
        // or any notify call, all of which read it.
        Activity mainActivity = (Activity) context;
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        // Sizes are captured once, at construction, in pixels for the rotation current at that
        // moment. Only setDeviceWidth and setDeviceHeight change them afterwards.
        deviceHeight = display.getHeight();
        deviceWidth = display.getWidth();
        int rotation = display.getOrientation();
        myOrientation = ImageUtils.getOrientation(mainActivity.getResources()
                .getConfiguration().orientation, rotation);
        // inLandscape reflects the orientation at construction; nothing in this class updates it
        // when the device rotates later.
        setInLandscape(myOrientation == 1 || myOrientation == 3);
    }

    /**
     * Compute screen orientation.
     *
     * @param context the context
     * @return the int
     */
    private int computeScreenOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // The check uses the size in the current rotation, so a square display is treated as
        // landscape.
        boolean naturalLandscape = width >= height;

        int rotation = display.getRotation();

        // Maps the rotation to a fixed ActivityInfo constant for setRequestedOrientation in
        // lockOrientation. An unknown rotation gives SCREEN_ORIENTATION_UNSPECIFIED, which leaves
        // rotation free.
        switch (rotation) {
            case Surface.ROTATION_0:
                // The default screen orientation.
                if (naturalLandscape)
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                else
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case Surface.ROTATION_90:
                if (naturalLandscape)
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                else
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_180:
                if (naturalLandscape)
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                else
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                if (naturalLandscape)
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                else
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    /**
     * Notify enrollment finished.
     *
     * @param enrollmentResult the enrollment result
     * @param resultData       the result data
     * @param error            the error
     */
    private void notifyEnrollmentFinished(
            final MobbIDSDKEnrollmentResult enrollmentResult,
            final MobbIDEnrollmentResultData resultData, final MobbIDSDKError error) {
        // The listener is looked up on the calling thread, but the callback is posted to the UI
        // thread through the Activity. runOnUiThread runs it at once when already on the UI thread
        // and queues it otherwise. Without a listener the result is dropped with only a log
        // warning.
        final BiometricMethodListener listener = getListener();
        if (listener != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onEnrollmentFinished(enrollmentResult, resultData, error);
                }
            });
        } else {
            Log.w(TAG, "BiometricMethodListener is null for onEnrollmentFinished");
        }
    }

    /**
     * Notify identification finished.
     *
     * @param identificationResult the identification result
     * @param resultData           the result data
     * @param error                the error
     */
    private void notifyIdentificationFinished(
            final MobbIDSDKIdentificationResult identificationResult,
            final MobbIDIdentificationResultData resultData, final MobbIDSDKError error) {
        // Same delivery rules as notifyEnrollmentFinished: posted to the UI thread, dropped with a
        // warning when no listener is set.
        final BiometricMethodListener listener = getListener();
        if (listener != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onIdentificationFinished(identificationResult, resultData, error);
                }
            });
        } else {
            Log.w(TAG, "BiometricMethodListener is null for onIdentificationFinished");
        }
    }

    /**
     * Notify verification finished.
     *
     * @param verificationResult the verification result
     * @param resultData         the result data
     * @param error              the error
     */
    private void notifyVerificationFinished(
            final MobbIDSDKVerificationResult verificationResult,
            final MobbIDVerificationResultData resultData, final MobbIDSDKError error) {
        // Same delivery rules as notifyEnrollmentFinished: posted to the UI thread, dropped with a
        // warning when no listener is set.
        final BiometricMethodListener listener = getListener();
        if (listener != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onVerificationFinished(verificationResult, resultData, error);
                }
            });
        } else {
            Log.w(TAG, "BiometricMethodListener is null for onVerificationFinished");
        }
    }

    /**
     * Gets the string resource by name.
     *
     * @param context the context
     * @param aString the resource name
     * @return the string resource by name
     */

    public static String getStringResourceByName(Context context, String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string",
                packageName);
        // getIdentifier returns 0 when no string of that name exists in the app package. That
        // case, and any failure reading the string, falls back to the Strings table.
        if (resId != 0) {
            try {
                return context.getString(resId);
            } catch (Exception e) {
                Log.w("MobbID", "Resource not found");
            }
        }
        return Strings.getInstance().getValue(aString);
    }

    /**
     * Sets the type verification attempt.
     *
     * @param typeVerificationAttempt the new type verification attempt
     */
    private void setTypeVerificationAttempt(MobbIDAPIVerificationSampleAttempt typeVerificationAttempt) {
        this.typeVerificationAttempt = typeVerificationAttempt;
    }

    /**
     * Check common errors.
     *
     * @param ae the API error
     * @return the SDK error
     */
    protected MobbIDSDKError checkCommonErrors(MobbIDAPIError ae) {
        MobbIDSDKErrorCode errorCode;
        // All license-related codes collapse into ERROR_LICENSE, and any code not listed becomes
        // ERROR_UNEXPECTED. The API error is kept as the cause in every case.
        switch (ae.getErrorCode()) {
            case ERROR_METHOD_NOT_AVAILABLE_FOR_THIS_LICENSE:
            case ERROR_LICENSE_EXPIRED:
            case ERROR_LICENSE_WRONG_LICENSE_ID:
            case ERROR_LICENSE_PERIOD_IS_NOT_ACTIVE_YET:
            case ERROR_LICENSE_FIELD_REQUIRED:
            case ERROR_LICENSE_FILE_NOT_FOUND:
            case ERROR_LICENSE_WRONG_FORMAT:
            case ERROR_LIMIT_USERS_EXCEEDED:
                errorCode = MobbIDSDKErrorCode.ERROR_LICENSE;
                break;
            case ERROR_NOT_AVAILABLE_IN_CURRENT_MODE:
                errorCode = MobbIDSDKErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE;
                break;
            case ERROR_USER_DOES_NOT_EXIST:
                errorCode = MobbIDSDKErrorCode.ERROR_USER_DOES_NOT_EXIST;
                break;
            case ERROR_USER_FIELD_REQUIRED:
                errorCode = MobbIDSDKErrorCode.ERROR_USER_ID_REQUIRED;
                break;
            case ERROR_USER_ALREADY_ENROLLED_IN_METHOD:
                errorCode = MobbIDSDKErrorCode.ERROR_USER_ALREADY_ENROLLED_IN_METHOD;
                break;
            case ERROR_ON_SAMPLES:
                errorCode = MobbIDSDKErrorCode.ERROR_ON_SAMPLES;
                break;
            case ERROR_USER_NOT_ENROLLED_ON_THIS_METHOD:
                errorCode = MobbIDSDKErrorCode.ERROR_USER_NOT_ENROLLED_ON_THIS_METHOD;
                break;
            default:
                errorCode = MobbIDSDKErrorCode.ERROR_UNEXPECTED;
        }

        return new MobbIDSDKError(errorCode, ae, null);
    }

    /**
     * Creates the initializing layout.
     *
     * @param context the context
     * @return the relative layout
     */
    protected RelativeLayout createInitializingLayout(Context context) {
        // Each call replaces mInitializingLayout, so hideInitializingLayout only affects the most
        // recently created overlay.
        mInitializingLayout = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        mInitializingLayout.setLayoutParams(layoutParams);
        // ARGB with alpha 0xDD (221 of 255), about 87% opaque black, so the view underneath stays
        // faintly visible.
        mInitializingLayout.setBackgroundColor(0xDD000000);

        TextView text = new TextView(context);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(CENTER_IN_PARENT);
        text.setLayoutParams(textLayoutParams);
        // A fixed id lets the progress bar be placed LEFT_OF the text. It must be set before
        // getId() is used in the rule below.
        text.setId(666);
        text.setText(R.string.mobbid_starting_process);
        text.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        text.setTextColor(0xffeaeaea);
        mInitializingLayout.addView(text);

        ProgressBar progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams progBarLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        progBarLayoutParams.addRule(RelativeLayout.LEFT_OF, text.getId());
        // Raw pixels, not scaled by density.
        progBarLayoutParams.rightMargin = 10;
        progressBar.setLayoutParams(progBarLayoutParams);
        progressBar.setIndeterminate(true);

        mInitializingLayout.addView(progressBar);

        return mInitializingLayout;
    }

    /**
     * Do start.
     */
    protected abstract void doStart();

    /**
     * Do stop.
     */
    protected void doStop() {
        // No implementation
    }

    /**
     * Enroll finish and stop.
     *
     * @param enrollmentResult the enrollment result
     * @param resultData       the result data
     * @param error            the error
     */
    protected void enrollFinishAndStop(MobbIDAPIEnrollmentResult enrollmentResult,
                                       MobbIDAPIEnrollmentResultData resultData, MobbIDAPIError error) {
        // Once operationFinished is true, every finish-and-stop overload returns without notifying
        // or stopping. Nothing in this class clears the flag, so one operation reports at most one
        // result until a subclass resets it.
        if (!operationFinished) {
            MobbIDEnrollmentResultData enrollmentResultData = new MobbIDEnrollmentResultData(resultData.getUserId(), resultData.getKey(), resultData.getPublicKey());
            // The flag is set before notifying, so a second finish arriving during this one is
            // ignored. resultData must be non-null, and error must be non-null when the result is
            // ERROR.
            operationFinished = true;
            switch (enrollmentResult) {
                case OK:
                    notifyEnrollmentFinished(MobbIDSDKEnrollmentResult.USER_ENROLLED, enrollmentResultData, null);
                    break;
                case ERROR:
                    MobbIDSDKError sdkError;
                    switch (error.getErrorCode()) {
                        case ERROR_USER_FIELD_REQUIRED:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_INVALID_ARGUMENTS, error, null);
                            break;
                        case ERROR_USER_ALREADY_ENROLLED_IN_METHOD:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_USER_ALREADY_ENROLLED_IN_METHOD, error, null);
                            break;
                        case ERROR_ON_SAMPLES:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_ON_SAMPLES, error, null);
                            break;
                        case ERROR_CONNECTION:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_CONNECTION, error, null);
                            break;
                        case ERROR_BIOMETRIC_LOCKOUT:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_BIOMETRIC_LOOKOUT, error, null);
                            break;
                        case ERROR_OPERATION_CANCELLED:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_OPERATION_CANCELLED, error, null);
                            break;
                        default:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
                            break;
                    }

                    notifyEnrollmentFinished(MobbIDSDKEnrollmentResult.ERROR, enrollmentResultData, sdkError);
                    break;
                default:
                    break;
            }

            // stop() runs for every result, including ones that produce no callback. On the UI
            // thread the listener has already run by now; from another thread the callback is only
            // queued and may run after stop().
            stop();
        }
    }

    /**
     * Enroll finish and stop.
     *
     * @param enrollmentResult the enrollment result
     * @param resultData       the result data
     * @param error            the error
     */
    protected void enrollFinishAndStop(
            MobbIDSDKEnrollmentResult enrollmentResult,
            MobbIDEnrollmentResultData resultData, MobbIDSDKError error) {
        // Pass-through for results already in SDK form, under the same once-only guard.
        if (!operationFinished) {
            operationFinished = true;
            notifyEnrollmentFinished(enrollmentResult, resultData, error);

            stop();
        }
    }

    /**
     * Gets the declared required permissions.
     * {@link #getRequiredPermissions()}
     *
     * @return the list of permissions
     */
    protected List<String> getDeclaredRequiredPermissions() {
        // Returns a fresh mutable list on each call; getRequiredPermissions removes granted
        // entries from it.
        return new ArrayList<String>();
    }

    /**
     * Gets the device height.
     *
     * @return the int
     */
    protected int getDeviceHeight() {
        return deviceHeight;
    }

    /**
     * Gets the device width.
     *
     * @return the int
     */
    protected int getDeviceWidth() {
        return deviceWidth;
    }

    /**
     * Gets the dpi.
     *
     * @param px the px
     * @return the dpi
     */
    protected int getDpi(int px) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Multiplies by the display density: at density 2.0, 24 gives 48. The product is
        // truncated, so 1.5 × 5 = 7.5 gives 7.
        return (int) (metrics.density * px);
    }

    /**
     * Get the listener implemented on the activity.
     *
     * @return the listener implemented
     */
    public abstract BiometricMethodListener getListener();

    /**
     * Gets the mobb id api security recognition level.
     *
     * @param recognizerLevel the recognizer level
     * @return the mobb id api security recognition level
     */
    protected MobbIDAPISecurityRecognitionLevel getMobbIDAPISecurityRecognitionLevel(
            MobbIDSDKSecurityRecognitionLevel recognizerLevel) {
        MobbIDAPISecurityRecognitionLevel level;
        // Any level without a case falls back to SECURE; a null level throws NullPointerException
        // from the switch.
        switch (recognizerLevel) {
            case SECURE:
                level = MobbIDAPISecurityRecognitionLevel.SECURE;
                break;
            case HIGHLY_SECURE:
                level = MobbIDAPISecurityRecognitionLevel.HIGHLY_SECURE;
                break;
            case COMFORT:
                level = MobbIDAPISecurityRecognitionLevel.COMFORT;
                break;
            default:
                level = MobbIDAPISecurityRecognitionLevel.SECURE;
        }
        return level;
    }

    /**
     * Gets the on synchronization finished listener.
     *
     * @return the on synchronization finished listener
     */
    public OnSynchronizationFinishedListener getOnSynchronizationFinishedListener() {
        return onSynchronizationFinishedListener;
    }

    /**
     * Gets the progress.
     *
     * @return the progress
     */
    protected int getProgress() {
        return progress;
    }

    /**
     * Gets the recognition mode.
     *
     * @return the recognition mode
     */
    public MobbIDAPIRecognitionMode getRecognitionMode() {
        return recognitionMode;
    }

    /**
     * Gets the required permissions.
     *
     * @return the required permissions (not granted)
     */
    public List<String> getRequiredPermissions() {
        // Overrides of getDeclaredRequiredPermissions must return a mutable list, because
        // removeAll is applied to it in place.
        List<String> ret = getDeclaredRequiredPermissions();
        List<String> alreadyConceded = new ArrayList<String>();
        for (String permission : ret) {
            // Before Android 6.0 (API 23) permissions are granted at install, so every declared
            // permission counts as granted and the result is empty. checkSelfPermission is only
            // reached on API 23 and later.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                alreadyConceded.add(permission);
            }
        }
        ret.removeAll(alreadyConceded);
        return ret;
    }

    /**
     * Gets the user id.
     *
     * @return the user id
     */
    protected String getUserId() {
        return userId;
    }

    /**
     * Getter for userIdMap
     *
     * @return the user id map
     */
    public Map<String, Float> getUserIdMap() {
        return userIdMap;
    }

    /**
     * Hide initializing layout.
     */
    protected void hideInitializingLayout() {
        if (mInitializingLayout != null) {
            mInitializingLayout.setVisibility(GONE);
        }
    }

    /**
     * Identify finish and stop.
     *
     * @param identificationResult the identification result
     * @param resultData           the result data
     * @param error                the error
     */
    protected void identifyFinishAndStop(IdentificationResult identificationResult,
                                         IdentificationResultData resultData, MobbIDAPIError error) {
        // resultData is read before the operationFinished check, so it must be non-null even when
        // the operation has already finished and this call does nothing else.
        MobbIDIdentificationResultData identificationResultData = new MobbIDIdentificationResultData(
                resultData.getUserId(), resultData.getUserIdList());
        if (!operationFinished) {
            operationFinished = true;
            MobbIDSDKError sdkError;
            MobbIDSDKIdentificationResult identificationRes;
            switch (identificationResult) {
                case USER_IDENTIFIED:
                    identificationRes = MobbIDSDKIdentificationResult.USER_IDENTIFIED;
                    notifyIdentificationFinished(identificationRes, identificationResultData, null);
                    break;
                case USER_NOT_IDENTIFIED:
                    identificationRes = MobbIDSDKIdentificationResult.USER_NOT_IDENTIFIED;
                    notifyIdentificationFinished(identificationRes, identificationResultData, null);
                    break;
                // error must be non-null for ERROR, or getErrorCode() throws.
                case ERROR:
                    // Every API error code is reported as unexpected
                    switch (error.getErrorCode()) {
                        default:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
                            break;
                    }
                    identificationRes = MobbIDSDKIdentificationResult.ERROR;
                    notifyIdentificationFinished(identificationRes, identificationResultData, sdkError);
                    break;
                default:
                    break;
            }
            // Results outside the three handled cases send no callback but still stop the
            // operation.
            stop();
        }
    }

    /**
     * Identify finish and stop.
     *
     * @param identificationResult the identification result
     * @param resultData           the result data
     * @param error                the error
     */
    protected void identifyFinishAndStop(
            MobbIDSDKIdentificationResult identificationResult,
            MobbIDIdentificationResultData resultData, MobbIDSDKError error) {
        // Pass-through for results already in SDK form, under the same once-only guard.
        if (!operationFinished) {
            operationFinished = true;
            notifyIdentificationFinished(identificationResult, resultData, error);
            stop();
        }
    }

    /**
     * Checks if is debug.
     *
     * @return true, if is MobbIDAPI is in debug mode.
     */
    protected boolean isDebug() {
        return MobbIDAPI.getInstance().isDebugMode();
    }

    /**
     * Whether is in landscape or not
     *
     * @return first instantiation orientation is landscape or not
     */
    protected boolean isInLandscape() {
        return inLandscape;
    }

    /**
     * Check if the recognition method is available on device or not.
     *
     * @return True if it is, False otherwise.
     */
    public abstract boolean isSupportedByDevice();

    /**
     * Lock orientation.
     *
     * @param bloq whether to lock the current orientation or restore the saved one
     */
    protected void lockOrientation(boolean bloq) {
        if (bloq) {
            // The previous request is captured only on the first lock. Locking twice therefore
            // does not overwrite it with the locked value, and unlocking restores what was in
            // force before.
            if (!orientationLocked) {
                savedOrientation = ((Activity) mContext)
                        .getRequestedOrientation();
            }
            ((Activity) mContext).setRequestedOrientation(computeScreenOrientation(mContext));
            orientationLocked = true;
        } else {
            // Unlocking when not locked does nothing, so callers can unlock unconditionally.
            if (orientationLocked) {
                ((Activity) mContext).setRequestedOrientation(savedOrientation);
                orientationLocked = false;
            }
        }
    }

    /**
     * Prepare MobbID SDK error object associated with permissions error
     *
     * @param permissions Permissions not granted
     * @param mode        the recognition mode
     */
    protected void notifyPermissionError(List<String> permissions, MobbIDAPIRecognitionMode mode) {
        // The listener is called on the calling thread with no null check. Unlike the
        // finish-and-stop methods, this neither sets operationFinished nor calls stop(). Modes
        // other than the three below report nothing. The missing permissions go into the payload
        // as one string, e.g. "[android.permission.CAMERA]".
        Map<String, String> payload = new HashMap<String, String>();
        payload.put("RequiredPermissions", permissions.toString());
        MobbIDSDKError sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_PERMISSION_NOT_GRANTED, null, payload);
        if (mode == MobbIDAPIRecognitionMode.ENROLLMENT) {
            MobbIDEnrollmentResultData resultData = new MobbIDEnrollmentResultData(userId, null);
            getListener().onEnrollmentFinished(MobbIDSDKEnrollmentResult.ERROR, resultData, sdkError);
        } else if (mode == MobbIDAPIRecognitionMode.VERIFICATION) {
            MobbIDVerificationResultData resultData = new MobbIDVerificationResultData(userId, null, null);
            getListener().onVerificationFinished(MobbIDSDKVerificationResult.ERROR, resultData, sdkError);
        } else if (mode == MobbIDAPIRecognitionMode.IDENTIFICATION) {
            // Identification reports null result data, while the other two modes pass the user id.
            getListener().onIdentificationFinished(MobbIDSDKIdentificationResult.ERROR, null, sdkError);
        }
    }

    /**
     * Notifies synchronization result
     *
     * @param result synchronization process result
     * @param userId the user id
     * @param error  Optional error data, present when result is error
     */
    protected void onDownloadTemplateFinished(MobbIDAPISynchronizationResult result, String userId,
                                              MobbIDAPIError error) {
        Log.d("MobbID", "Synchronization process result = " + result);
        if (getOnSynchronizationFinishedListener() != null) {
            // Results other than OK and ERROR are ignored. An ERROR is always reported as
            // ERROR_UNEXPECTED, with the API error as cause.
            switch (result) {
                case OK:
                    getOnSynchronizationFinishedListener().onSynchronizationFinished(MobbIDSDKSynchronizationResult.OK, userId, null);
                    break;
                case ERROR:
                    getOnSynchronizationFinishedListener().onSynchronizationFinished(MobbIDSDKSynchronizationResult.ERROR, userId, new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null));
                    break;
            }
        }
    }

    /**
     * Restores the saved progress and verification attempt type.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key restores progress as 0. getSerializable returns null for an absent key,
        // which leaves typeVerificationAttempt null rather than UNKNOWN and so also keeps the
        // debug dialog from showing.
        progress = savedInstanceState.getInt(RUNTIME_PROGRESS, 0);
        typeVerificationAttempt = (MobbIDAPIVerificationSampleAttempt) savedInstanceState
                .getSerializable(RUNTIME_TYPE_VERIFICATION_ATTEMPT);
        // Progress is redrawn only if the progress view already exists.
        if (mProgress != null) {
            publishProgress(mProgress, progress);
        }
    }

    /**
     * Saves the current progress and verification attempt type.
     */
    public void onSaveInstanceState(Bundle runTimeStore) {
        // Only progress and the attempt type are carried across a configuration change.
        runTimeStore.putInt(RUNTIME_PROGRESS, progress);
        runTimeStore.putSerializable(RUNTIME_TYPE_VERIFICATION_ATTEMPT,
                typeVerificationAttempt);
    }

    /**
     * Publish progress.
     *
     * @param mProgress1 the m progress
     * @param progress   the progress
     */
    protected abstract void publishProgress(RelativeLayout mProgress1,
                                            int progress);

    /**
     * Modifies the visibility of the default MobbID UI's progress bar. In
     * order to use the SDK callbacks to produce a different progress
     * indication, it is suggested to use this method to make it invisible.
     *
     * @param visibility One of {@link android.view.View#VISIBLE
     *                   android.view.View.VISIBLE}, {@link android.view.View#INVISIBLE
     *                   android.view.View.INVISIBLE} or {@link android.view.View#GONE
     *                   android.view.View.GONE}.
     */
    public void setCustomProgressBarVisibility(int visibility) {
        // mProgress is created by subclasses; calling this before that throws
        // NullPointerException.
        mProgress.setVisibility(visibility);
    }

    /**
     * Adds a message in the top bar of the UI.
     *
     * @param text String to use as top bar message.
     */
    public void setCustomTopBarText(String text) {
        // Setting text also makes the bar visible, even if it was hidden through
        // setCustomTopBarVisibility.
        topBarView.setVisibility(VISIBLE);
        topBarView.setText(text);
    }

    /**
     * Colors the text of the custom top bar.
     *
     * @param color Color reference (e.g. android.graphics.Color.RED).
     */
    public void setCustomTopBarTextColor(int color) {
        topBarView.setTextColor(color);
    }

    /**
     * Modifies the size of the text inside the custom top bar.
     *
     * @param size Size in SP units.
     */
    public void setCustomTopBarTextSize(float size) {
        topBarView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Modifies the visibility of the custom top bar. GONE is applied as
     * INVISIBLE. Making this view visible does not implicitly add
     * any message. Do it using {@link #setCustomTopBarText(String)}
     * .
     *
     * @param visibility One of {@link android.view.View#VISIBLE
     *                   android.view.View.VISIBLE}, {@link android.view.View#INVISIBLE
     *                   android.view.View.INVISIBLE} or {@link android.view.View#GONE
     *                   android.view.View.GONE}.
     */
    public void setCustomTopBarVisibility(int visibility) {
        // INVISIBLE keeps the bar's space in the layout, so views placed relative to it do not
        // move.
        if (visibility == GONE) {
            visibility = INVISIBLE;
        }
        topBarView.setVisibility(visibility);
    }

    /**
     * Sets the device height.
     *
     * @param deviceHeight the new device height
     */
    protected void setDeviceHeight(int deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    /**
     * Sets the device width.
     *
     * @param deviceWidth the new device width
     */
    protected void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    /**
     * Sets the live in landscape.
     *
     * @param inLandscape the new in landscape
     */
    protected void setInLandscape(boolean inLandscape) {
        this.inLandscape = inLandscape;
    }

    public void setOnSynchronizationFinishedListener(OnSynchronizationFinishedListener onSynchronizationFinishedListener) {
        this.onSynchronizationFinishedListener = onSynchronizationFinishedListener;
    }

    /**
     * Sets the progress.
     *
     * @param progress the progress to set
     */
    protected void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Sets the recognition mode.
     *
     * @param recognitionMode the new recognition mode
     */
    public void setRecognitionMode(MobbIDAPIRecognitionMode recognitionMode) {
        this.recognitionMode = recognitionMode;
    }

    /**
     * Sets the user id.
     *
     * @param userId the new user id
     */
    protected void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets the user id map.
     *
     * @param userIdMap the new user id map
     */
    public void setUserIdMap(Map<String, Float> userIdMap) {
        this.userIdMap = userIdMap;
    }

    /**
     * Show debug dialog or start.
     */
    protected void showDebugDialogOrStart() {
        showDebugDialogOrStart(true);
    }

    /**
     * Show debug dialog or start.
     *
     * @param typeVerificationAttemptToShow whether to start the operation once done
     */
    protected void showDebugDialogOrStart(final boolean typeVerificationAttemptToShow) {
        // The choice dialog appears only in debug mode, for verification, while the attempt type
        // is still UNKNOWN. Once a type is chosen or restored, later starts skip it. If the dialog
        // is dismissed without a choice, neither doStart() nor hideInitializingLayout() runs.
        if (typeVerificationAttempt == MobbIDAPIVerificationSampleAttempt.UNKNOWN && isDebug()
                && recognitionMode == MobbIDAPIRecognitionMode.VERIFICATION) {
            final CharSequence[] items = { "Genuine user",
                    "Casual Forgery attempt", "Trained Forgery attempt" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle("Please choose the most suitable option");
            dialog.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MobbIDAPIVerificationSampleAttempt type;
                    // Indices follow the order of items above; keep both in step when adding
                    // options.
                    switch (which) {
                        case 0:
                            type = MobbIDAPIVerificationSampleAttempt.GENUINE_USER;
                            break;
                        case 1:
                            type = MobbIDAPIVerificationSampleAttempt.CASUAL_FORGERY;
                            break;
                        case 2:
                            type = MobbIDAPIVerificationSampleAttempt.SKILLED_FORGERY;
                            break;
                        default:
                            type = MobbIDAPIVerificationSampleAttempt.UNKNOWN;
                            break;
                    }
                    setTypeVerificationAttempt(type);
                    // When the flag is false, only the attempt type is recorded and the overlay
                    // hidden; the operation is not started.
                    if (typeVerificationAttemptToShow)
                        doStart();
                    hideInitializingLayout();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        } else {
            if (typeVerificationAttemptToShow)
                doStart();
            hideInitializingLayout();
        }

    }

    /**
     * Start a recognition.
     *
     * @param recognitionMode The recognition mode. e.g.
     *                        MobbIDAPIRecognitionMode.ENROLLMENT
     * @param parameters      Stores the parameters to do the recognition.
     */
    public abstract void start(MobbIDAPIRecognitionMode recognitionMode,
                               MobbIDSDKRecognitionParameters parameters);

    /**
     * On finish the operation to start an operation of enrollment.
     *
     * @param enrollmentResult the enrollment result
     * @param userId           the user id
     * @param error            the error
     */
    @Override
    public void startEnrollmentFinished(
            MobbIDAPIStartEnrollmentResult enrollmentResult, String userId,
            MobbIDAPIError error) {
        MobbIDEnrollmentResultData resultData = new MobbIDEnrollmentResultData(userId, null);

        // On failure, the listener is called directly on the current thread without a null check,
        // and operationFinished and stop() are left untouched. A null error is reported as
        // ERROR_UNEXPECTED with no cause.
        if (enrollmentResult == StartEnrollmentListener.MobbIDAPIStartEnrollmentResult.OK) {
            showDebugDialogOrStart();
        } else {
            MobbIDSDKError sdkError;
            if (error == null) {
                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, null, null);
            } else if (error.getErrorCode() == MobbIDAPIErrorCode.ERROR_CONNECTION) {
                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_CONNECTION, error, null);
            } else {
                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
            }

            getListener().onEnrollmentFinished(MobbIDSDKEnrollmentResult.ERROR, resultData, sdkError);
        }
    }

    /**
     * On finish the operation to start an operation of identification.
     *
     * @param identificationResult the identification result
     * @param error                the error
     */
    @Override
    public void startIdentificationFinished(
            MobbIDAPIStartIdentificationResult identificationResult, MobbIDAPIError error) {

        if (identificationResult == MobbIDAPIStartIdentificationResult.OK) {
            showDebugDialogOrStart();
        } else {
            MobbIDSDKError sdkError = null;
            // When the API gives no error, the listener receives ERROR with a null error object.
            // Enrollment and verification, by contrast, always pass one.
            if (error != null) {
                switch (error.getErrorCode()) {
                    case ERROR_NOT_AVAILABLE_IN_CURRENT_MODE:
                        sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE, error, null);
                        break;
                    case ERROR_CONNECTION:
                        sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_CONNECTION, error, null);
                        break;
                    default:
                        sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
                        break;
                }
            }
            MobbIDIdentificationResultData resultData = new MobbIDIdentificationResultData(null, null);
            getListener().onIdentificationFinished(MobbIDSDKIdentificationResult.ERROR, resultData, sdkError);
        }
    }

    /**
     * On finish the operation to start an operation of verification.
     *
     * @param verificationResult the verification result
     * @param userId             the user id
     * @param extra              the extra
     * @param error              the error
     */
    @Override
    public void startVerificationFinished(
            MobbIDAPIStartVerificationResult verificationResult, String userId,
            Map<String, String> extra, MobbIDAPIError error) {
        if (verificationResult == MobbIDAPIStartVerificationResult.OK) {
            showDebugDialogOrStart();
        } else {
            MobbIDSDKError sdkError;
            // Same mapping as enrollment: only ERROR_CONNECTION keeps its own code.
            if (error == null) {
                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, null, null);
            } else if (error.getErrorCode() == MobbIDAPIErrorCode.ERROR_CONNECTION) {
                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_CONNECTION, error, null);
            } else {
                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
            }

            MobbIDVerificationResultData resultData = new MobbIDVerificationResultData(userId, null, null);
            getListener().onVerificationFinished(MobbIDSDKVerificationResult.ERROR, resultData, sdkError);
        }
    }

    /**
     * Stop the operation. It should be called as soon as you won't use more
     * captures.
     */
    public abstract void stop();

    /**
     * Verify finish and stop.
     *
     * @param verificationResult the verification result
     * @param resultData         the result data
     * @param error              the error
     */
    protected void verifyFinishAndStop(
            MobbIDAPIVerificationResult verificationResult,
            MobbIDAPIVerificationResultData resultData, MobbIDAPIError error) {
        // resultData is read before the operationFinished check, so it must be non-null even when
        // the operation has already finished.
        MobbIDVerificationResultData verificationResultData = new MobbIDVerificationResultData(
                resultData.getUserId(), resultData.getToken(), resultData.getKey(), resultData.getSignedChallenge());
        if (!operationFinished) {
            operationFinished = true;
            MobbIDSDKError sdkError;
            MobbIDSDKVerificationResult verificationRes;
            switch (verificationResult) {
                case USER_VERIFIED:
                    verificationRes = MobbIDSDKVerificationResult.USER_VERIFIED;
                    notifyVerificationFinished(verificationRes, verificationResultData, null);
                    break;
                case USER_NOT_VERIFIED:
                    // USER_NOT_VERIFIED always carries an error object; when the API gives none,
                    // ERROR_UNEXPECTED is reported without a cause.
                    if (error != null) {
                        switch (error.getErrorCode()) {
                            case ERROR_ON_SAMPLES:
                                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_ON_SAMPLES, error, null);
                                break;
                            case ERROR_OPERATION_CANCELLED:
                                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_OPERATION_CANCELLED, error, null);
                                break;
                            default:
                                sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
                                break;
                        }
                    } else {
                        sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, null, null);
                    }

                    verificationRes = MobbIDSDKVerificationResult.USER_NOT_VERIFIED;
                    notifyVerificationFinished(verificationRes, verificationResultData, sdkError);
                    break;
                case ERROR:
                    // Unlike USER_NOT_VERIFIED, this branch has no null check, so error must be
                    // non-null.
                    switch (error.getErrorCode()) {
                        case ERROR_USER_NOT_ENROLLED_ON_THIS_METHOD:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_USER_NOT_ENROLLED_ON_THIS_METHOD, error, null);
                            break;
                        case ERROR_BIOMETRIC_LOCKOUT:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_BIOMETRIC_LOOKOUT, error, null);
                            break;
                        case ERROR_FINGERPRINT_CONFIGURATION_CHANGED:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_FINGERPRINT_CONFIGURATION_CHANGED, error, null);
                            break;
                        default:
                            sdkError = new MobbIDSDKError(MobbIDSDKErrorCode.ERROR_UNEXPECTED, error, null);
                            break;
                    }

                    verificationRes = MobbIDSDKVerificationResult.ERROR;
                    notifyVerificationFinished(verificationRes, verificationResultData, sdkError);
                    break;
            }

            // stop() runs even for results the switch does not handle, which produce no callback.
            stop();
        }
    }

    /**
     * Verify finish and stop.
     *
     * @param verificationResult the verification result
     * @param resultData         the result data
     * @param error              the error
     */
    protected void verifyFinishAndStop(
            MobbIDSDKVerificationResult verificationResult,
            MobbIDVerificationResultData resultData, MobbIDSDKError error) {
        // Pass-through for results already in SDK form, under the same once-only guard.
        if (!operationFinished) {
            operationFinished = true;
            notifyVerificationFinished(verificationResult, resultData, error);
            stop();
        }
    }
}
