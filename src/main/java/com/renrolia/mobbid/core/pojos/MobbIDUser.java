/*
 * Decodes a user template message from its protocol buffers wire bytes by hand, keeping only the
 * user id, gender and language. parseFrom walks the buffer through a one-element position array
 * that readVarint advances too: each step reads a tag varint, splits it into field number and wire
 * type, then reads or skips the value. Unknown fields and out-of-range enum numbers are skipped,
 * so missing data leaves the defaults; truncation or an unsupported wire type ends in an
 * IOException.
 */
package com.renrolia.mobbid.core.pojos;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Messages of the MobbID user template exchange, read from their protocol buffers encoding.
 */
public final class MobbIDUser {

    /**
     * Holder of the nested message type only; it is never instantiated.
     */
    private MobbIDUser() {
    }

    /**
     * A user's template as synchronised from another device: field 1 the user id (string), field 2
     * the gender, field 3 the language (enums, by number); other fields (the templates) are skipped.
     */
    public static final class UserTemplate {

        public enum GenderType {
            M, F
        }

        public enum LanguageType {
            ENGLISH, SPANISH, GERMAN, FRENCH, RUSSIAN, ITALIAN
        }

        /**
         * Defaults kept when a field is absent: an empty id, M and ENGLISH. A repeated field
         * overwrites, so the last occurrence wins.
         */
        private String userId = "";
        private GenderType gender = GenderType.M;
        private LanguageType language = LanguageType.ENGLISH;

        public String getUserId() {
            return userId;
        }

        public GenderType getGender() {
            return gender;
        }

        public LanguageType getLanguage() {
            return language;
        }

        public static UserTemplate parseFrom(byte[] data) throws IOException {
            if (data == null || data.length == 0) {
                throw new IOException("Empty user template");
            }
            UserTemplate template = new UserTemplate();
            // A one-element array so readVarint can move the shared read position and this loop
            // sees the change.
            int[] position = {0};
            while (position[0] < data.length) {
                long tag = readVarint(data, position);
                // Example: tag byte 0x10 is 16, giving field 2 and wire type 0, so the next varint
                // is the gender; tag 0x0A is 10, giving field 1 and wire type 2, a length-prefixed
                // string.
                int field = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                if (wireType == 0) {
                    long value = readVarint(data, position);
                    // Enum numbers index values() by declaration order; a number outside the range
                    // is ignored, e.g. gender 1 gives F while gender 5 leaves the default.
                    if (field == 2 && value >= 0 && value < GenderType.values().length) {
                        template.gender = GenderType.values()[(int) value];
                    } else if (field == 3 && value >= 0 && value < LanguageType.values().length) {
                        template.language = LanguageType.values()[(int) value];
                    }
                } else if (wireType == 2) {
                    int length = (int) readVarint(data, position);
                    // The declared length must fit in the remaining bytes before any string is
                    // built or the position moves.
                    if (length < 0 || position[0] + length > data.length) {
                        throw new IOException("Truncated user template");
                    }
                    if (field == 1) {
                        template.userId = new String(data, position[0], length, StandardCharsets.UTF_8);
                    }
                    position[0] += length;
                } else if (wireType == 1) {
                    // Fixed 64-bit and 32-bit values are skipped without a bounds check here; an
                    // overrun is caught after the loop.
                    position[0] += 8;
                } else if (wireType == 5) {
                    position[0] += 4;
                } else {
                    // Wire types 3, 4, 6 and 7 (groups and undefined types) are not supported and
                    // reject the whole message.
                    throw new IOException("Malformed user template");
                }
            }
            // Catches a fixed-width skip that ran past the end of the buffer.
            if (position[0] > data.length) {
                throw new IOException("Truncated user template");
            }
            return template;
        }

        private static long readVarint(byte[] data, int[] position) throws IOException {
            long value = 0;
            // Base-128 little-endian: seven bits per byte, high bit set means more follow.
            // Example: 0x96 0x01 gives 0x16 plus 1 shifted by 7, that is 150. At most ten bytes
            // are read; a tenth byte still flagged as continuing is malformed.
            for (int shift = 0; shift < 64; shift += 7) {
                if (position[0] >= data.length) {
                    throw new IOException("Truncated user template");
                }
                byte b = data[position[0]++];
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("Malformed varint in user template");
        }
    }
}
