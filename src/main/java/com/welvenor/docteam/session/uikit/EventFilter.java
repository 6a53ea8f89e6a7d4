package com.welvenor.docteam.session.uikit;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventFilter {

    /**
     * Holds the latest publish time seen for each event type and publisher; entries are never
     * removed.
     */
    private Map<KeyModel, Long> timeFilter = new HashMap<KeyModel, Long>();

    private EventFilter() {
    }

    public static EventFilter getInstance() {
        return Instance.instance;
    }

    // 过滤掉发布时间早于同类型、同发布者已记录事件的事件
    public List<Event> filterOlderEvent(List<Event> events) {
        // Null or empty input returns null, not an empty list, so callers must check for null.
        if (events == null || events.isEmpty()) {
            return null;
        }

        List<Event> results = new ArrayList<Event>();
        for (Event event : events) {
            KeyModel key = new KeyModel(event.getEventType(), event.getPublisherAccount());
            long time = event.getPublishTime();
            if (timeFilter.containsKey(key)) {
                long preTime = timeFilter.get(key);
                // An equal publish time is kept, so a repeated event passes again and records its
                // time again.
                if (time < preTime) {
                    continue;
                }
            }
            timeFilter.put(key, time);
            results.add(event);
        }

        return results;
    }

    private static class KeyModel {
        private int    eventType;

        private String id = "";

        public KeyModel(int eventType, String id) {
            this.eventType = eventType;
            this.id = id;
        }

        @Override
        public int hashCode() {
            // Must agree with equals: a null id hashes to the event type alone.
            return id == null ? eventType : eventType + id.hashCode() * 32;
        }

        @Override
        public boolean equals(Object other) {
            if (other == null || !(other instanceof KeyModel)) {
                return false;
            } else {
                KeyModel o = (KeyModel) other;
                if (eventType != o.eventType) {
                    return false;
                } else if (id == null) {
                    return o.id == null;
                }
                return id.equals(o.id);
            }
        }
    }

    /**
     * Holder class, so the single instance is created on the first getInstance call.
     */
    private static class Instance {
        private static EventFilter instance = new EventFilter();
    }
}
