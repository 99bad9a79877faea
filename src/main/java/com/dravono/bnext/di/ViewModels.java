package com.dravono.bnext.di;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model map (Hilt's @HiltViewModelMap): each {@link Bindings} class, one per screen group,
 * lives beside its presenters and puts a provider under the view model's class name (the name its
 * key holder gives). Groups are found by name, so one left out of the build is simply absent.
 */
public final class ViewModels {

  /** A group of view-model bindings; {@code c} is null when only the keys are read. */
  public interface Bindings {
    void bind(ViewModelC c, Map<String, Provider<ViewModel>> map);
  }

  private static final String[] BINDINGS = {
  };

  private static volatile List<Bindings> bindings;

  private static volatile Map<Class<?>, Boolean> keySet;

  private ViewModels() {}

  private static List<Bindings> bindings() {
    if (bindings == null) {
      List<Bindings> found = new ArrayList<>();
      for (String name : BINDINGS) {
        Class<?> type = Injectors.load(name);
        if (type != null) {
          try {
            found.add((Bindings) type.getDeclaredConstructor().newInstance());
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create view-model bindings " + name, e);
          }
        }
      }
      bindings = found;
    }
    return bindings;
  }

  private static Map<String, Provider<ViewModel>> byName(ViewModelC c) {
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    for (Bindings group : bindings()) {
      group.bind(c, map);
    }
    return map;
  }

  /** Hilt's @HiltViewModelMap.KeySet: the view models the graph creates. */
  static Map<Class<?>, Boolean> keySet() {
    if (keySet == null) {
      Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
      for (String name : byName(null).keySet()) {
        Class<?> type = Injectors.load(name);
        if (type != null) {
          keys.put(type, true);
        }
      }
      keySet = Collections.unmodifiableMap(keys);
    }
    return keySet;
  }

  static Map<Class<?>, Provider<ViewModel>> map(ViewModelC c) {
    Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
    for (Map.Entry<String, Provider<ViewModel>> entry : byName(c).entrySet()) {
      Class<?> type = Injectors.load(entry.getKey());
      if (type != null) {
        map.put(type, entry.getValue());
      }
    }
    return map;
  }
}
