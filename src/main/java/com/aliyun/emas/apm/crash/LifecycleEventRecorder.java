/*
 * Keeps a rolling log of activity lifecycle callbacks and app foreground/background switches as
 * timestamped breadcrumbs. The constructor builds an observer and registers it with the shared
 * lifecycle subject. Each callback calls record, which appends to the in-memory list and passes
 * the store a fresh copy of the whole list. unregister detaches the observer and empties the list.
 */
package com.aliyun.emas.apm.crash;

import android.app.Activity;
import android.os.Bundle;

import com.aliyun.emas.apm.lifecycle.AppLifecycleSubject;
import com.aliyun.emas.apm.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleEventRecorder {

    /**
     * Cap on retained events: once the list reaches it, the oldest entry is dropped before each
     * new one, so the size never goes past 1000.
     */
    private static final int MAX_EVENTS   = 1000;
    private final BreadcrumbStore store;
    private final List            events;
    private       LifecycleObserver observer;

    public LifecycleEventRecorder(final BreadcrumbStore store) {
        this.store = store;
        events = new ArrayList();

        observer = new LifecycleObserver() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                record(activity.toString(), "onCreate");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                record(activity.toString(), "onDestroy");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                record(activity.toString(), "onPause");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                record(activity.toString(), "onResume");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Besides the breadcrumb, starting an activity stores its fully qualified class
                // name under "_controller", replacing any earlier value.
                store.put("_controller", activity.getClass().getName());
                record(activity.toString(), "onStart");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                record(activity.toString(), "onStop");
            }

            @Override
            public void onBackground(Activity activity) {
                // App-level switches use the fixed name "app" in place of an activity's toString.
                record("app", "switch to background");
            }

            @Override
            public void onForeground(Activity activity) {
                record("app", "switch to foreground");
            }
        };
        AppLifecycleSubject.getInstance().addObserver(observer);
    }

    private void record(String name, String action) {
        // With 1000 events held, remove(0) drops the oldest and the add below brings the size back
        // to 1000.
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(new Breadcrumb(System.currentTimeMillis(), name, action));
        // Passing a copy means later removals and additions to events do not change the list the
        // store received.
        store.save(new ArrayList(events));
    }

    public void unregister() {
        // observer is null after the first call, so repeated calls do nothing.
        if (observer != null) {
            AppLifecycleSubject.getInstance().removeObserver(observer);
            observer = null;
            events.clear();
        }
    }
}
