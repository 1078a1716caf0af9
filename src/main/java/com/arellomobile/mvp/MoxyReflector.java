package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry, which its annotation processor normally generates: here it finds the tree's
 * generated companions by name, "<Presenter>$$ViewStateProvider" and "<View>$$PresentersBinder",
 * and keeps one instance of each state strategy.
 */
public final class MoxyReflector {

    private static final Map<Class<?>, Object> strategies = new HashMap<>();

    public MoxyReflector() {
    }

    /**
     * A new view state for the presenter, or null when the presenter has none.
     */
    public static Object getViewState(Class<?> presenterClass) {
        Object provider = newCompanion(presenterClass, "$$ViewStateProvider");
        return provider == null ? null : ((ViewStateProvider) provider).getViewState();
    }

    /**
     * The binders of the presenter fields that the class itself declares, or null when it
     * declares none (Moxy then looks at the superclass).
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        Object binder = newCompanion(delegated, "$$PresentersBinder");
        return binder == null ? null : Collections.singletonList(binder);
    }

    public static synchronized Object getStrategy(Class<?> strategyClass) {
        Object strategy = strategies.get(strategyClass);
        if (strategy == null) {
            strategy = newInstance(strategyClass);
            strategies.put(strategyClass, strategy);
        }
        return strategy;
    }

    private static Object newCompanion(Class<?> owner, String suffix) {
        Class<?> companion;
        try {
            companion = Class.forName(owner.getName() + suffix, true, owner.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        return newInstance(companion);
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
