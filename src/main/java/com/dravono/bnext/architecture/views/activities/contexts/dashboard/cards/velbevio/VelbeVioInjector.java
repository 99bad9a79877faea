package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio;

public interface VelbeVioInjector {
    /**
     * The generated component implements this; VelbeVioHiltActivity calls it with the
     * activity itself.
     */
    void injectVelbeVio(VelbeVioNavHostActivity velbeVioActivity);
}
