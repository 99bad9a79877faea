package zendesk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import text.StringHelper;
import utils.StringUtils2;

class ZendeskTagUtils {

    /**
     * The maximum allowed length of a single tag.
     */
    private static final int MAX_TAG_LENGTH = 23;



    /**
     * Returns the key cut to the maximum tag length, or "Zendesk" when the key is empty.
     *
     * @param key The key to adapt.
     * @return The tag to use.
     */
    static String toTag(String key) {
        if (StringUtils2.isEmpty(key)) {
            key = "Zendesk";
        }
        // Example: a 30-character key yields its first 23 characters; empty input yields
        // "Zendesk".
        return key.length() > MAX_TAG_LENGTH ? key.substring(0, MAX_TAG_LENGTH) : key;
    }

    /**
     * Unrecognized severity codes fall back to 'I', the same as INFO.
     */
    static char codeToChar(int severity) {
        switch (severity) {
            case Log.ASSERT:
                return 'A';
            case Log.ERROR:
                return 'E';
            case Log.WARN:
                return 'W';
            case Log.INFO:
                return 'I';
            case Log.DEBUG:
                return 'D';
            case Log.VERBOSE:
                return 'V';
            default:
                return 'I';
        }
    }

    /**
     * Split a string into smaller strings to fit the specified maximum length.
     *
     * @param message   The message to split.
     * @param maxLength The maximum length for each result.
     * @return The split message.
     */
    static List<String> splitByLength(String message, int maxLength) {
        List<String> result = new ArrayList<>();

        // A limit below 1 disables splitting: the whole message, or one empty string, is returned.
        if (maxLength < 1) {
            if (!StringUtils2.isNotEmpty(message)) {
                result.add("");
            } else {
                result.add(message);
            }
            return result;
        }

        if (!StringUtils2.isNotEmpty(message)) {
            result.add("");
            return result;
        }

        // A message exactly maxLength long still goes through the loop and comes out as one piece.
        if (message.length() < maxLength) {
            result.add(message);
            return result;
        }

        int stringLength = message.length();
        int lastIndex = 0;
        while (lastIndex < stringLength) {
            // Pieces never span a line separator; each line is cut separately.
            int nextIndex = message.indexOf(StringHelper.LINE_SEPARATOR, lastIndex);
            if (nextIndex == -1) {
                nextIndex = stringLength;
            }

            while (true) {
                // Example: maxLength 4 and line "abcdefghij" give "abcd", "efgh", "ij".
                int endIndex = Math.min(nextIndex, lastIndex + maxLength);
                String substring = message.substring(lastIndex, endIndex);
                result.add(substring);
                if (endIndex >= nextIndex) {
                    // Steps one character past the separator; consecutive separators yield an
                    // empty piece, a trailing one yields none.
                    lastIndex = endIndex + 1;
                    break;
                }
                lastIndex = endIndex;
            }
        }

        return result;
    }

}
