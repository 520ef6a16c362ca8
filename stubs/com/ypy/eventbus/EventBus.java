/*
 * Stand-in for the old com.ypy.eventbus EventBus, which no registry serves: getDefault() and post()
 * hand on to org.greenrobot.eventbus (eventbus-java), where the game's subscriber registers.
 */
package com.ypy.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
