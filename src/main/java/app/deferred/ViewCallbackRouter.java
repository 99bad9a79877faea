package app.deferred;

import android.view.View;

import a8.c_2;
import a8.d_2;

/**
 * Routes host callbacks for each object to the listeners of the batch that owns it.
 */
public class ViewCallbackRouter extends ActionRegistry<c_2, ViewCallbackRouter.ViewListeners> implements
        y7.c_2.c_3,
        y7.c_2.g_2,
        y7.c_2.h_2,
        y7.c_2.a_2,
        y7.c_2.d_2 {

    /**
     * Host registration happens later on the main looper, not in this constructor.
     */
    public ViewCallbackRouter(y7.c_2 host) {
        super(host);
    }

    /**
     * Creates a new, empty listener batch.
     */
    public ViewListeners newListeners() {
        return new ViewListeners();
    }

    @Override
    protected void onRemoved(c_2 handle) {
        handle.e();
    }


    /**
     * Registers this router on the host, so it can dispatch the callbacks to the owning batch later
     */
    @Override
    void registerListeners() {
        final y7.c_2 host = this.host;
        // With a null host nothing is registered, so no callback ever reaches a batch.
        if (host != null) {
            host.k(this);
            host.l(this);
            host.o(this);
            host.p(this);
            host.h(this);
        }
    }

    @Override
    public void d(c_2 handle) {
        // Handles not created through a batch, or already released, find no batch and the callback
        // is dropped.
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.stateListener != null) {
            listeners.stateListener.d(handle);
        }
    }

    @Override
    public void f(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.stateListener != null) {
            listeners.stateListener.f(handle);
        }
    }

    @Override
    public void g(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.stateListener != null) {
            listeners.stateListener.g(handle);
        }
    }

    @Override
    public void c(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.lifecycleListener != null) {
            listeners.lifecycleListener.c(handle);
        }
    }

    @Override
    public void a(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.dataListener != null) {
            listeners.dataListener.a(handle);
        }
    }

    @Override
    public boolean e(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.selectionListener != null) {
            return listeners.selectionListener.e(handle);
        }
        // Without an owning batch or listener, false is returned.
        return false;
    }

    @Override
    public View b(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.viewProvider != null) {
            return listeners.viewProvider.b(handle);
        }
        // Null when no batch or provider is set.
        return null;
    }

    @Override
    public View h(c_2 handle) {
        final ViewListeners listeners = batchByKey.get(handle);
        if (listeners != null && listeners.viewProvider != null) {
            return listeners.viewProvider.h(handle);
        }
        return null;
    }

    /**
     * Each listener is optional; a null listener drops its callbacks. Handles stay mapped until
     * release or releaseAll.
     */
    public class ViewListeners extends ActionBatch {
        private y7.c_2.c_3 lifecycleListener;
        private y7.c_2.d_2 dataListener;
        private y7.c_2.g_2 selectionListener;
        private y7.c_2.h_2 stateListener;
        private y7.c_2.a_2 viewProvider;

        public ViewListeners() {}

        public c_2 createView(d_2 viewRequest) {
            // Registered right after creation; until then callbacks for this handle find no batch.
            final c_2 handle = host.a(viewRequest);
            super.register(handle);
            return handle;
        }

        public void setLifecycleListener(y7.c_2.c_3 lifecycleListener) {
            // Applies to every handle of this batch, including ones created earlier; a later call
            // replaces it.
            this.lifecycleListener = lifecycleListener;
        }

        public void setDataListener(y7.c_2.d_2 dataListener) {
            this.dataListener = dataListener;
        }

        public void setSelectionListener(y7.c_2.g_2 selectionListener) {
            this.selectionListener = selectionListener;
        }
    }
}
