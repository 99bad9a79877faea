/*
 * Holds the outcome of an identity verification: a code, description and timestamp, plus maps of
 * scores and validations loaded from a UTF-8 JSON file. It also holds video references, which are
 * filled only through setters. fillDataFromJSONFile reads the file, copies the top-level values
 * and copies the entries of the scores and validations objects into fresh HashMaps. Parse and I/O
 * errors are logged rather than thrown.
 */
package com.renrolia.norsavio.pojos.result;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ResultIdentityVerification extends Result {

    static final Logger LOG = LoggerFactory.getLogger(ResultIdentityVerification.class);

    /**
     * Both maps are replaced with new HashMaps on each load. The getters return these maps
     * themselves, so changes made by callers show up here.
     */
    private Map<String, Object> scores;
    private Map<String, Object> validations;
    /**
     * video and preprocessedVideo are never read from the JSON file; they change only through
     * their setters.
     */
    private String video;
    private String preprocessedVideo;
    private String timeStamp;

    public void fillDataFromJSONFile(String path) {
        FileInputStream fis = null;
        Reader reader = null;
        try {
            File file2parser = new File(path);
            // A missing path is not treated as an error: nothing is read or logged, and all fields
            // keep their previous values.
            if (file2parser.exists()) {
                fis = new FileInputStream(file2parser);
                reader = new InputStreamReader(fis, StandardCharsets.UTF_8);
                JSONParser parser = new JSONParser();
                JSONObject json2Parse = (JSONObject) parser.parse(reader);
                // String.valueOf turns an absent code into the text "null", while an absent
                // description or timestamp stays a real null. A non-string description or
                // timestamp throws ClassCastException, which the catch blocks below do not handle.
                setCode(String.valueOf(json2Parse.get("code")));
                setDescription((String) json2Parse.get("description"));
                setTimeStamp((String) json2Parse.get("timestamp"));
                // If the JSON has no scores object, scoresData is null and keySet throws
                // NullPointerException, which is not caught; the same holds for validations.
                // Fields are set in order, so a failure partway through leaves the earlier fields
                // already updated.
                JSONObject scoresData = (JSONObject) json2Parse.get("scores");
                setScores(new HashMap<String, Object>());
                for (Object scoreKey : scoresData.keySet()) {
                    getScores().put((String) scoreKey, scoresData.get(scoreKey));
                }
                JSONObject validationData = (JSONObject) json2Parse.get("validations");
                setValidations(new HashMap<String, Object>());
                for (Object validationKey : validationData.keySet()) {
                    getValidations().put((String) validationKey, validationData.get(validationKey));
                }
            }
        } catch (ParseException e) {
            LOG.error("Error parsing JSON file = " + path + " " + e.getMessage());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            LOG.error("Error encoding JSON file = " + path + " " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LOG.error("Error unexptected JSON file = " + path + " " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Both the stream and the reader are closed, and closing the InputStreamReader also
            // closes the stream it wraps. A failure while closing is only logged.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LOG.error("Error closing JSON file = " + path + " " + e.getMessage());
            }
        }
    }

    /**
     * @return the preprocessedVideo
     */
    public String getPreprocessedVideo() {
        return preprocessedVideo;
    }

    /**
     * @return the scores
     */
    public Map<String, Object> getScores() {
        return scores;
    }

    /**
     * @return the timeStamp
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * @return the validations
     */
    public Map<String, Object> getValidations() {
        return validations;
    }

    /**
     * @return the video
     */
    public String getVideo() {
        return video;
    }

    /**
     * @param preprocessedVideo the preprocessedVideo to set
     */
    public void setPreprocessedVideo(String preprocessedVideo) {
        this.preprocessedVideo = preprocessedVideo;
    }

    /**
     * @param scores the scores to set
     */
    public void setScores(Map<String, Object> scores) {
        this.scores = scores;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @param validations the validations to set
     */
    public void setValidations(Map<String, Object> validations) {
        this.validations = validations;
    }

    /**
     * @param video the video to set
     */
    public void setVideo(String video) {
        this.video = video;
    }
}
