/*
 * Lazily built singleton that maps message keys to default English UI texts for face detection,
 * guidance, liveness, waiting and signature messages. getInstance creates the shared instance on
 * its first call and fills its map, and getValue reads from it. The constructor is public but
 * leaves the map empty, so an instance made with new returns null for every key; only the instance
 * from getInstance holds texts.
 */
package com.renrolia.mobbid.core.ui;

import java.util.HashMap;

public class Strings {

    // Face operation strings
    public static final String KEY_WAITING_FACE = "mobbid_waiting_face";
    public static final String KEY_WAITING_VOICE = "mobbid_waiting_voice";
    public static final String KEY_IMPOSTOR_FACE = "mobbid_impostor_face";
    public static final String KEY_REAL_FACE = "mobbid_real_face";
    public static final String KEY_TOO_FAR = "mobbid_too_far";
    public static final String KEY_TOO_CLOSE = "mobbid_too_close";
    public static final String KEY_LOOK_CENTER = "mobbid_look_center";
    public static final String KEY_LOOK_LEFT = "mobbid_look_left";
    public static final String KEY_LOOK_RIGHT = "mobbid_look_right";
    public static final String KEY_LOOK_LEFT_OR_RIGHT = "mobbid_look_left_or_right";
    public static final String KEY_FACE_DETECTED = "mobbid_face_detected";
    public static final String KEY_NO_FACE = "mobbid_no_face";

	// Signature operation strings
	public static final String KEY_SIGN_WAIT_DIALOG = "mobbid_sign_wait_dialog";
	public static final String KEY_SIGN_TOO_SIMPLE = "mobbid_sign_too_simple";

    /**
     * Element strings.
     */
    private HashMap<String, String> values;

    /**
     * Unique instance of the class.
     */
    private static Strings instance;

    // Map initialization
    public Strings() {
        values = new HashMap<>();
    }

    /**
     * Singleton class.
     * @return Unique instance of the class.
     */
    public static Strings getInstance() {
        // Population runs only inside this branch, so the texts are put once, on the first call,
        // and later calls return the same filled instance.
        if (instance == null) {
            instance = new Strings();
            // Populate client strings

            // Face detection
            instance.values.put(KEY_FACE_DETECTED, "Face detected. Please wait");
            instance.values.put(KEY_NO_FACE, "No face detected");
            instance.values.put(KEY_TOO_FAR, "Get closer, please");
            instance.values.put(KEY_TOO_CLOSE, "Get further, please");

            // Face guidance
            instance.values.put(KEY_LOOK_CENTER, "Look ahead");
            instance.values.put(KEY_LOOK_LEFT, "Turn slightly to the left");
            instance.values.put(KEY_LOOK_RIGHT, "Turn slightly to the right");
            instance.values.put(KEY_LOOK_LEFT_OR_RIGHT, "Turn slightly to left or right");

            // Liveness resolution
            instance.values.put(KEY_IMPOSTOR_FACE, "Liveness detection not passed");
            instance.values.put(KEY_REAL_FACE, "Liveness detection passed");

            // Waiting recognition
            instance.values.put(KEY_WAITING_FACE, "Waiting face recognition");
            instance.values.put(KEY_WAITING_VOICE, "Waiting voice recognition");

            // Signature messages
            instance.values.put(KEY_SIGN_WAIT_DIALOG, "Analyzing signature, Please wait");
            instance.values.put(KEY_SIGN_TOO_SIMPLE, "The signature is too small. Please repeat it again");
        }

        // Every key constant declared above has a text put for it at this point.
        return instance;
    }

    public String getValue(String key) {
        // Returns null for any key not put in getInstance, or for every key on an instance built
        // with new.
        return values.get(key);
    }
}
