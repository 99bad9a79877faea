package com.renrolia.norsavio.ux;

public final class R {

    private R() {
    }

    public static final class color {

        public final static int background_default_color = 0x7f06001d;

        // Face
        public final static int face_outline_color = 0x7f0600f7;
        public final static int face_overlay_color = 0x7f0600f8;
        public final static int face_progress_color = 0x7f0600f9;
        public final static int face_recording_color = 0x7f0600fa;
        public final static int face_video_background = 0x7f0600fb;
        public final static int face_video_outline = 0x7f0600fc;
        public final static int face_video_recording_border = 0x7f0600fd;
        public final static int face_video_recording_error = 0x7f0600fe;
        public final static int face_video_recording_success = 0x7f0600ff;

        public final static int mrz_text_green = 0x7f0602cc;
        public final static int rectangle_default_color = 0x7f060319;
        public final static int rectangle_detect_color = 0x7f06031a;
        public final static int text_color = 0x7f060347;
        private color() {
        }
    }


    public static final class dimen {
        // Face
        public final static int face_detector_border_size = 0x7f0700f1;

        public final static int ms_document_text_size = 0x7f0701f9;
        public final static int rectangle_detector_border_size = 0x7f0702d2;

        private dimen() {
        }
    }

    public static final class string {

        public final static int app_name = 0x7f1401e3;

        private string() {
        }
    }

}
