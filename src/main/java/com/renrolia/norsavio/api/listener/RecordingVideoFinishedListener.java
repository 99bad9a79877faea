/*
 * Callback for the end of a recording, delivering its result and an API error together.
 */
package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.result.VideoUnattendedResult;

/**
 * Told when a video recording ends.
 */
public interface RecordingVideoFinishedListener {

    void onVideoFinished(VideoUnattendedResult result, NorsaVioAPIError error);
}
