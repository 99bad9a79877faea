/*
 * Supplies the application's singleton component through an ApplicationComponentManager and
 * injects the application into it once, before the platform's own onCreate work runs.
 * componentManager() and generatedComponent() expose that same graph to Hilt's other component
 * managers.
 */
package com.dravono.bnext;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The application's Hilt base: owns the singleton component, so that Hilt's activity and fragment
 * component managers find the graph through getApplication().
 */
public abstract class Hilt_BnextApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The manager calls this supplier to build the component, handing this application to
   * SingletonC's constructor.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new SingletonC(Hilt_BnextApplication.this);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so injected fields are set before any code reached
    // from the platform's setup uses them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns a second call, from onCreate or from a subclass, into a no-op, so the
    // application is injected only once.
    if (!injected) {
      injected = true;
      Injectors.inject(this, (SingletonC) generatedComponent());
    }
  }
}
