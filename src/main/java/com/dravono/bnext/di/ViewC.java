package com.dravono.bnext.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** One per injected view (with or without a fragment around it). */
public class ViewC implements ViewComponent, ViewWithFragmentComponent, GeneratedComponent {

  final SingletonC singletonC;

  final View view;

  ViewC(SingletonC singletonC, View view) {
    this.singletonC = singletonC;
    this.view = view;
  }

  public SingletonC singletonC() {
    return singletonC;
  }
}
