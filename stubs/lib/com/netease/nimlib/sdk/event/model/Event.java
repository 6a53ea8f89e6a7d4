// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): Event, own code written from the app's calls.
package com.netease.nimlib.sdk.event.model;

/**
 * Stand-in for the NetEase NIM SDK's Event (SDK not served): an event some account published, with
 * its type and publish time (only read by the app's EventFilter; the stand-in publishes none).
 */
public class Event {
    private final int eventType;
    private final String publisherAccount;
    private final long publishTime;

    public Event(int eventType, String publisherAccount, long publishTime) {
        this.eventType = eventType;
        this.publisherAccount = publisherAccount;
        this.publishTime = publishTime;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
