/*
 * A plain mutable carrier whose public fields subscribers read directly; setInfo overwrites all
 * three together, so no field keeps an earlier value.
 */
package com.telmenia.util;

/** An ad event posted on the EventBus for the game's side: event name, result code and params. */
public class EventItem {
    public String event;
    public int code;
    public String params;

    public void setInfo(String event, int code, String params) {
        this.event = event;
        this.code = code;
        this.params = params;
    }
}
