package com.renrolia.norsavio.api.detection;

import com.renrolia.norsavio.api.detection.pojo.DetectionCallback;

/**
 * Estados del evento de feedback que se recibe en los eventos del
 * listener en detección de documentos
 */
public enum NorsaVioDocumentDetectionFeedbackState implements DetectionCallback {
    /**
     * El documento no ha sido detectado
     */
    NOT_DETECTED("NOT_DETECTED") {
        // Each constant supplies getValue for DetectionCallback. Keep the literal in step with the
        // constructor argument when adding or renaming a constant.
        @Override
        public String getValue() {
            return "NOT_DETECTED";
        }
    },
    /**
     * El documento esta intentando ser detectado
     */
    SEARCHING_DOCUMENT("SEARCHING_DOCUMENT") {
        @Override
        public String getValue() {
            return "SEARCHING_DOCUMENT";
        }
    },
    /**
     * El documento ha sido detectado con éxito
     */
    DETECTED("DETECTED") {
        @Override
        public String getValue() {
            return "DETECTED";
        }
    },
    /**
     * El PDF417 del documento no ha sido detectado
     */
    PDF417_STILL_LOOKING("PDF417_STILL_LOOKING") {
        @Override
        public String getValue() {
            return "PDF417_STILL_LOOKING";
        }
    },
    /**
     * El PDF417 del documento ha sido detectado con éxito
     */
    PDF417_DETECTED("PDF417_DETECTED") {
        @Override
        public String getValue() {
            return "PDF417_DETECTED";
        }
    },
    /**
     * El PDF417 del documento ha tardado demasiado en ser detectado
     */
    PDF417_TIMEOUT("PDF417_TIMEOUT") {
        @Override
        public String getValue() {
            return "PDF417_TIMEOUT";
        }
    },
    /**
     * Se ha cancelado la lectura del PDF417 del documento
     */
    PDF417_CANCELLED("PDF417_CANCELLED") {
        @Override
        public String getValue() {
            return "PDF417_CANCELLED";
        }
    },
    /**
     * Se ha iniciado un track de video
     */
    VIDEO_STARTED("VIDEO_STARTED") {
        @Override
        public String getValue() {
            return "VIDEO_STARTED";
        }
    },
    /**
     * El frame detectado es demasiado oscuro
     */
    DARK_FRAME("DARK_FRAME") {
        @Override
        public String getValue() {
            return "DARK_FRAME";
        }
    },
    /**
     * El frame detectado es demasiado brilloso
     */
    SPARKLY_FRAME("SPARKLY_FRAME") {
        @Override
        public String getValue() {
            return "SPARKLY_FRAME";
        }
    },
    /**
     * El documento está sobre expuesto
     */
    OVEREXPOSED_FRAME("OVEREXPOSED_FRAME") {
        @Override
        public String getValue() {
            return "OVEREXPOSED_FRAME";
        }
    },
    /**
     * El documento esta muy lejos
     */
    DOCUMENT_TOO_FAR("DOCUMENT_TOO_FAR") {
        @Override
        public String getValue() {
            return "DOCUMENT_TOO_FAR";
        }
    },
    /**
     * El documento detectado se sale de los limites del overlay
     */
    DOCUMENT_OUT_OF_OVERLAY_BOUNDS("DOCUMENT_OUT_OF_OVERLAY_BOUNDS") {
        @Override
        public String getValue() {
            return "DOCUMENT_OUT_OF_OVERLAY_BOUNDS";
        }
    },
    /**
     * El documento detectado como TD2 está en un formato invalido
     */
    BAD_DOCUMENT_TD2("BAD_DOCUMENT_TD2") {
        @Override
        public String getValue() {
            return "BAD_DOCUMENT_TD2";
        }
    },
    /**
     * En el caso de usarse formato TD1 la imagen detectada como cara es incorrecta
     */
    BAD_DOCUMENT_TD1_FRONT("BAD_DOCUMENT_TD1_FRONT") {
        @Override
        public String getValue() {
            return "BAD_DOCUMENT_TD1_FRONT";
        }
    },
    /**
     * En el caso de usarse formato TD1 la imagen detectada como espalda es incorrecta
     */
    BAD_DOCUMENT_TD1_BACK("BAD_DOCUMENT_TD1_BACK") {
        @Override
        public String getValue() {
            return "BAD_DOCUMENT_TD1_BACK";
        }
    },
    /**
     * El documento detectado como TD3 es incorrecto
     */
    BAD_DOCUMENT_TD3("BAD_DOCUMENT_TD3") {
        @Override
        public String getValue() {
            return "BAD_DOCUMENT_TD3";
        }
    };

    /**
     * Set only by the constructor and returned by toString. getValue is overridden per constant
     * with its own literal, so the two strings are kept apart and changing one does not change the
     * other.
     */
    private final String m_value;

    /**
     * Returns the constructor text rather than name(). Every constant here passes its own name, so
     * the two currently match.
     */
    @Override
    public String toString () {
        return this.m_value;
    }
    // Constructor
    /**
     * Instantiates a new document detection feedback state.
     *
     * @param text the text
     */
    NorsaVioDocumentDetectionFeedbackState(String text) {
        // The text is stored as given, with no null or format check.
        this.m_value = text;
    }
}
