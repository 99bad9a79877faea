package com.renrolia.norsavio.api.managers;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.camera.CameraController;
import com.renrolia.norsavio.api.detection.DetectionFeedback;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.Event;
import com.renrolia.norsavio.api.detection.engines.Status;
import com.renrolia.norsavio.api.detection.engines.StatusListener;
import com.renrolia.norsavio.api.detection.engines.document.DocumentApiEngine;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the engines of a flow one after another. A flow starts with one engine
 * ({@link #startWith}); {@link #continueWith} adds the engine that runs when the previous one
 * hands over (it reports SEARCHING_DOCUMENT, PDF417_DETECTED or PDF417_TIMEOUT), or, after
 * {@link #whenIf}, only when the previous one ends with that status. {@link #stopAt} gives the
 * current engine a time limit, after which it is finished (it then reports FINISH_FAILED).
 * {@link #finish} starts the flow; the callback gets the status the flow ended with. An engine
 * started with {@link #startWithParallel} keeps running next to the others until
 * {@link #releaseParallelEngine}. Feedback and results go to the configured DetectionFeedback.
 */
public final class Coordinator implements StatusListener {

    private static final Logger logger = LoggerFactory.getLogger(Coordinator.class);
    private static Coordinator instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Step> steps = new ArrayList<>();
    private DetectionFeedback detectionFeedback;
    private ApiEngine parallelEngine;
    private FinishCallback finishCallback;
    private CountDownTimer countDownTimer;
    private int current = -1;
    private Status pendingCondition;

    private Coordinator() {
    }

    public static synchronized Coordinator getInstance() {
        if (instance == null) {
            instance = new Coordinator();
        }
        return instance;
    }

    public static void configure(DetectionFeedback detectionFeedback, CameraController cameraController) {
        Coordinator coordinator = getInstance();
        coordinator.detectionFeedback = detectionFeedback;
    }

    /** Starts describing a new flow whose first engine is engine. */
    public static Coordinator startWith(ApiEngine engine) {
        Coordinator coordinator = getInstance();
        coordinator.reset();
        coordinator.steps.add(new Step(engine, null));
        return coordinator;
    }

    /** Starts describing a flow whose engine runs in parallel to the next flows. */
    public static Coordinator startWithParallel(ApiEngine engine) {
        Coordinator coordinator = startWith(engine);
        coordinator.parallelEngine = engine;
        return coordinator;
    }

    public Coordinator withParams(EngineParams params) {
        last().params = params;
        return this;
    }

    public Coordinator continueWith(ApiEngine engine) {
        Step step = new Step(engine, pendingCondition);
        // An engine added without its own parameters works with the previous ones.
        step.params = last().params;
        pendingCondition = null;
        steps.add(step);
        return this;
    }

    /** The next continueWith runs only when the previous engine ends with status. */
    public Coordinator whenIf(Status status) {
        pendingCondition = status;
        return this;
    }

    /** Time limit in seconds for the engine described last. */
    public Coordinator stopAt(int seconds) {
        last().timeLimitSeconds = seconds;
        return this;
    }

    public void finish(FinishCallback callback) {
        this.finishCallback = callback;
        runStep(0);
    }

    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void releaseParallelEngine() {
        if (parallelEngine != null) {
            parallelEngine.stopEngine();
            parallelEngine = null;
        }
    }

    @Override
    public void onStatus(final Status status, final BaseDetectionResult detectionResult) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleStatus(status, detectionResult);
            }
        });
    }

    @Override
    public void onFeedbackEvent(final Event event, final NorsaVioFaceDetectionFeedbackData feedbackData) {
        if (detectionFeedback == null || event == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                detectionFeedback.onFeedbackEvent(event, feedbackData);
            }
        });
    }

    private void handleStatus(Status status, BaseDetectionResult detectionResult) {
        if (current < 0 || current >= steps.size()) {
            return;
        }
        logger.debug("Engine " + steps.get(current).engine.getClass().getSimpleName() + " reports " + status);
        switch (status) {
            case FINISH_SUCCESS:
            case FINISH_FAILED: {
                cancelCountDownTimer();
                steps.get(current).engine.stopEngine();
                int next = nextStep(status);
                if (next >= 0) {
                    runStep(next);
                } else {
                    if (detectionFeedback != null && detectionResult != null) {
                        detectionFeedback.onDetectionFinished(detectionResult);
                    }
                    end(status);
                }
                break;
            }
            case SEARCHING_DOCUMENT:
            case PDF417_DETECTED:
            case PDF417_TIMEOUT: {
                if (status != Status.SEARCHING_DOCUMENT && detectionFeedback != null && detectionResult != null) {
                    detectionFeedback.onDetectionFinished(detectionResult);
                }
                int next = nextStep(status);
                if (next >= 0) {
                    cancelCountDownTimer();
                    if (steps.get(current).engine != parallelEngine) {
                        steps.get(current).engine.stopEngine();
                    }
                    if (finishCallback != null && status == Status.SEARCHING_DOCUMENT) {
                        finishCallback.onFinish(status);
                    }
                    runStep(next);
                } else if (status != Status.SEARCHING_DOCUMENT) {
                    cancelCountDownTimer();
                    steps.get(current).engine.stopEngine();
                    end(status == Status.PDF417_DETECTED ? Status.FINISH_SUCCESS : Status.FINISH_FAILED);
                }
                break;
            }
        }
    }

    /** Index of the engine that follows the current one for that status, or -1. */
    private int nextStep(Status status) {
        int next = current + 1;
        if (next >= steps.size()) {
            return -1;
        }
        Status condition = steps.get(next).condition;
        if (condition != null) {
            return condition == status ? next : -1;
        }
        // An unconditional continuation takes over when the engine hands over, not when it fails
        // or has already found the document.
        return status == Status.FINISH_SUCCESS || status == Status.FINISH_FAILED ? -1 : next;
    }

    private void runStep(int index) {
        current = index;
        final Step step = steps.get(index);
        ApiEngine engine = step.engine;
        if (engine == null) {
            end(Status.FINISH_FAILED);
            return;
        }
        engine.setStatusListener(this);
        EngineParams params = step.params;
        if (params != null) {
            engine.setScanId(params.getScanId());
            if (params.getDocumentType() != null && engine instanceof DocumentApiEngine) {
                ((DocumentApiEngine) engine).initialize(params.getSide(), params.getDocumentType());
            } else {
                engine.initialize();
            }
        } else {
            engine.initialize();
        }
        engine.startEngine();
        if (step.timeLimitSeconds > 0) {
            cancelCountDownTimer();
            countDownTimer = new CountDownTimer(step.timeLimitSeconds * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    logger.debug("Time limit reached for " + step.engine.getClass().getSimpleName());
                    step.engine.finishEngine();
                }
            };
            countDownTimer.start();
        }
    }

    private void end(Status status) {
        current = -1;
        FinishCallback callback = finishCallback;
        finishCallback = null;
        if (callback != null) {
            callback.onFinish(status);
        }
    }

    private void reset() {
        cancelCountDownTimer();
        steps.clear();
        current = -1;
        pendingCondition = null;
        finishCallback = null;
    }

    private Step last() {
        return steps.get(steps.size() - 1);
    }

    private static final class Step {
        final ApiEngine engine;
        final Status condition;
        EngineParams params;
        int timeLimitSeconds;

        Step(ApiEngine engine, Status condition) {
            this.engine = engine;
            this.condition = condition;
        }
    }

    /** Called once when a flow ends. */
    public interface FinishCallback {
        void onFinish(Status finishStatus);
    }

    /** What an engine of a flow works on. */
    public static final class EngineParams {
        private NorsaVioDocumentSide side;
        private NorsaVioDocumentType documentType;
        private String scanId;
        private int quality;
        private File outputFile;

        public EngineParams(NorsaVioDocumentSide side, NorsaVioDocumentType documentType, String scanId) {
            this.side = side;
            this.documentType = documentType;
            this.scanId = scanId;
        }

        public EngineParams(String scanId, int quality, File outputFile) {
            this.scanId = scanId;
            this.quality = quality;
            this.outputFile = outputFile;
        }

        public NorsaVioDocumentSide getSide() {
            return side;
        }

        public NorsaVioDocumentType getDocumentType() {
            return documentType;
        }

        public String getScanId() {
            return scanId;
        }

        public int getQuality() {
            return quality;
        }

        public File getOutputFile() {
            return outputFile;
        }
    }
}
