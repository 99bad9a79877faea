/*
 * Routes Google Maps marker and info window callbacks to per-batch listeners. The base constructor
 * posts registerListeners to the main looper, and that call makes this router the map's handler
 * for marker clicks, drags, info window clicks and long clicks, and info window views.
 * ViewListeners.createView adds a marker and records its owning batch in batchByKey. Each callback
 * looks the marker up there when it fires and forwards it to the matching listener of that batch.
 * A marker with no batch, or a batch without that listener, gets the default result: false for
 * marker clicks, null for info window views, and nothing for the rest.
 */
package app.deferred;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Routes host callbacks for each object to the listeners of the batch that owns it.
 */
public class ViewCallbackRouter extends ActionRegistry<Marker, ViewCallbackRouter.ViewListeners> implements
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.InfoWindowAdapter,
        GoogleMap.OnInfoWindowLongClickListener {

    /**
     * When this returns, no listener is set on the map yet; that happens only after the main
     * looper runs the task the base constructor posted.
     */
    public ViewCallbackRouter(GoogleMap host) {
        super(host);
    }

    /**
     * Creates a new, empty listener batch.
     */
    public ViewListeners newListeners() {
        return new ViewListeners();
    }

    @Override
    protected void onRemoved(Marker handle) {
        // The base class calls this each time a marker leaves its batch, through release or
        // releaseAll, so a released marker also disappears from the map.
        handle.remove();
    }


    /**
     * Registers this router on the host, so it can dispatch the callbacks to the owning batch later
     */
    @Override
    void registerListeners() {
        final GoogleMap host = this.host;
        // With a null host nothing is registered, so no callbacks reach this router.
        if (host != null) {
            // Each setter replaces whatever listener the map had for that callback, so one router
            // per map serves every batch created from it.
            host.setOnInfoWindowClickListener(this);
            host.setOnInfoWindowLongClickListener(this);
            host.setOnMarkerClickListener(this);
            host.setOnMarkerDragListener(this);
            host.setInfoWindowAdapter(this);
        }
    }

    @Override
    public void onMarkerDragStart(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        // Drag start, drag and drag end all go to the same stateListener of the owning batch.
        if (listeners != null && listeners.stateListener != null) {
            listeners.stateListener.onMarkerDragStart(handle);
        }
    }

    @Override
    public void onMarkerDrag(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.stateListener != null) {
            listeners.stateListener.onMarkerDrag(handle);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.stateListener != null) {
            listeners.stateListener.onMarkerDragEnd(handle);
        }
    }

    @Override
    public void onInfoWindowClick(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        // Info window clicks go to lifecycleListener, while long clicks go to dataListener.
        if (listeners != null && listeners.lifecycleListener != null) {
            listeners.lifecycleListener.onInfoWindowClick(handle);
        }
    }

    @Override
    public void onInfoWindowLongClick(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.dataListener != null) {
            listeners.dataListener.onInfoWindowLongClick(handle);
        }
    }

    @Override
    public boolean onMarkerClick(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.selectionListener != null) {
            return listeners.selectionListener.onMarkerClick(handle);
        }
        // Returning false lets the map run its default marker click handling, as though no
        // listener had handled the click.
        return false;
    }

    @Override
    public View getInfoWindow(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.viewProvider != null) {
            return listeners.viewProvider.getInfoWindow(handle);
        }
        // A null here makes the map fall back to getInfoContents, and null from both gives the
        // default info window.
        return null;
    }

    @Override
    public View getInfoContents(Marker handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.viewProvider != null) {
            return listeners.viewProvider.getInfoContents(handle);
        }
        return null;
    }

    /**
     * Holds at most one listener per callback kind, and a setter replaces the previous one;
     * passing null stops forwarding for that kind. The router reads these fields only when a
     * callback fires, so a listener set after markers were created still applies to them.
     */
    public class ViewListeners extends ActionBatch {
        private GoogleMap.OnInfoWindowClickListener lifecycleListener;
        private GoogleMap.OnInfoWindowLongClickListener dataListener;
        private GoogleMap.OnMarkerClickListener selectionListener;
        private GoogleMap.OnMarkerDragListener stateListener;
        private GoogleMap.InfoWindowAdapter viewProvider;

        public ViewListeners() {}

        public Marker createView(MarkerOptions viewRequest) {
            // The marker is added to the map and then registered, which maps it to this batch so
            // later callbacks reach these listeners and releaseAll removes it along with the rest.
            final Marker handle = host.addMarker(viewRequest);
            super.register(handle);
            return handle;
        }

        public void setLifecycleListener(GoogleMap.OnInfoWindowClickListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
        }

        public void setDataListener(GoogleMap.OnInfoWindowLongClickListener dataListener) {
            this.dataListener = dataListener;
        }

        public void setSelectionListener(GoogleMap.OnMarkerClickListener selectionListener) {
            this.selectionListener = selectionListener;
        }

        public void setStateListener(GoogleMap.OnMarkerDragListener stateListener) {
            this.stateListener = stateListener;
        }

        public void setViewProvider(GoogleMap.InfoWindowAdapter viewProvider) {
            this.viewProvider = viewProvider;
        }
    }
}
