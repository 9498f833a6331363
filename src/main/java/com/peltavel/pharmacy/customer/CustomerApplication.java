package com.peltavel.pharmacy.customer;

import android.app.Application;

import app.eventbus.index.SubscriberIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's start: installs the default EventBus with the subscriber index, so every register()
 * finds its handlers in the index (classes absent from it fall back to reflection). The static
 * block runs once per class loader, before any screen can touch EventBus.getDefault().
 */
public class CustomerApplication extends Application {
    static {
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
    }
}
