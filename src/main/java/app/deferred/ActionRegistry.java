package app.deferred;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.maps.GoogleMap;

/**
 * Base class for callback routing.
 * Keeps track of the objects created through each batch and maps every object to the batch that owns it.
 */
public abstract class ActionRegistry<O, C extends ActionRegistry.ActionBatch> {
    protected final GoogleMap host;
    protected final Map<O, C> batchByKey = new HashMap<>();
    private final Map<String, C> batchesByName = new HashMap<>();


    public ActionRegistry(GoogleMap host) {
        this.host = host;
        // Posted rather than called, so the abstract method runs on the main thread after subclass
        // construction finishes; no callbacks are registered before that.
        new Handler(Looper.getMainLooper()).post(ActionRegistry.this::registerListeners);
    }

    /**
     * Must register this instance on the host for every callback it dispatches.
     */
    abstract void registerListeners();

    /**
     * Removes the given object from the host once it leaves its batch.
     */
    protected abstract void onRemoved(O key);

    /**
     * Removes the object from the batch that owns it, if any; returns whether it was removed.
     */
    public boolean removeAndNotify(O handle) {
        final ActionBatch listeners = batchByKey.get(handle);
        return listeners != null && listeners.release(handle);
    }

    /**
     * A group of objects that are tracked and removed together.
     */
    public class ActionBatch {
        private final Set<O> keys = new LinkedHashSet<>();

        /**
         * Adds the object to this batch and maps it to this batch.
         */
        protected void register(O key) {
            keys.add(key);
            // Unchecked cast. A key registered again in a later batch is remapped to that batch.
            batchByKey.put(key, (C) this);
        }

        /**
         * Removes all objects of this batch.
         */
        public void releaseAll() {
            for (O key : keys) {
                onRemoved(key);
                batchByKey.remove(key);
            }
            // Cleared after the loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            keys.clear();
        }

        /**
         * Removes the object if it belongs to this batch.
         */
        protected boolean release(O handle) {
            // A handle owned by another batch is left untouched and yields false.
            if (keys.remove(handle)) {
                batchByKey.remove(handle);
                onRemoved(handle);
                return true;
            }
            return false;
        }
    }
}
