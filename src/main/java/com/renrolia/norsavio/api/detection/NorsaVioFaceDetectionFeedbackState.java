package com.renrolia.norsavio.api.detection;

import com.renrolia.norsavio.api.detection.pojo.DetectionCallback;

/**
 * Estados del evento de feedback que se recibe en los eventos del listener
 * en detección de rostros
 */
public enum NorsaVioFaceDetectionFeedbackState implements DetectionCallback {
    /**
     * El rostro no ha sido detectado
     */
    NOT_DETECTED("NOT_DETECTED") {
        // Each constant supplies getValue for DetectionCallback. A new constant must override it
        // too.
        @Override
        public String getValue() {
            return "NOT_DETECTED";
        }
    },
    /**
     * El rostro esta intentando ser detectado
     */
    DETECTING_FACE("DETECTING_FACE") {
        @Override
        public String getValue() {
            return "DETECTING_FACE";
        }
    },
    /**
     * El rostro ha sido detectado con éxito
     */
    DETECTED("DETECTED") {
        @Override
        public String getValue() {
            return "DETECTED";
        }
    },
    /**
     * El rostro no ha sido centrado
     */
    NOT_CENTERED("NOT_CENTERED") {
        @Override
        public String getValue() {
            return "NOT_CENTERED";
        }
    },
    /**
     * El frame detectado es demasiado oscuro
     */
    TOO_DARK("TOO_DARK") {
        @Override
        public String getValue() {
            return "TOO_DARK";
        }
    },
    /**
     * El frame detectado es demasiado brillante
     */
    OVEREXPOSED("OVEREXPOSED") {
        @Override
        public String getValue() {
            return "OVEREXPOSED";
        }
    },
    /**
     * Se ha iniciado un video
     */
    VIDEO_STARTED("VIDEO_STARTED") {
        @Override
        public String getValue() {
            return "VIDEO_STARTED";
        }
    },
    /**
     * Se ha finalizado un video
     */
    VIDEO_FINISHED("VIDEO_FINISHED") {
        @Override
        public String getValue() {
            return "VIDEO_FINISHED";
        }
    },
    /**
     * El rostro esta muy lejos
     */
    TOO_FAR("TOO_FAR") {
        @Override
        public String getValue() {
            return "TOO_FAR";
        }
    },

    /**
     * El rostro detectado se sale de los limites del overlay
     */
    OUT_OF_OVERLAY_BOUNDS("OUT_OF_OVERLAY_BOUNDS"){
        @Override
        public String getValue() { return "OUT_OF_OVERLAY_BOUNDS"; }
    },

    /**
     * Se reconoce que la boca está tapada
     */
    MOUTH_OCCLUSION("MOUTH_OCCLUSION"){
        @Override
        public String getValue() { return "MOUTH_OCCLUSION"; }
    };

    /**
     * Set only by the constructor and returned by toString. getValue is overridden per constant,
     * so the two strings are maintained separately.
     */
    private final String m_value;

    /**
     * Returns the constructor text, which for every constant here equals name().
     */
    @Override
    public String toString () {
        return this.m_value;
    }
    // Constructor

    /**
     * Instantiates a new face detection feedback state.
     *
     * @param text the text
     */
    NorsaVioFaceDetectionFeedbackState(String text) {
        // The text is stored as given, with no null or format check.
        this.m_value = text;
    }
}
