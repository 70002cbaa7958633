package com.tencent.weworklocal.server;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the enterprise server's calendar, run in the app's process on
 * stubs/server/calendar.json: events with their organizer and members, the members' answers to
 * the invite, and deleting an event (by its organizer). Nothing goes over the network.
 */
public class CalendarServer {

    public static final int OK = 0;
    public static final int ERR_NO_EVENT = 1;
    public static final int ERR_NOT_ALLOWED = 2;

    public static class Event {
        public long id;
        public long organizer;
        public String subject;
        /**
         * Local times, "yyyy-MM-dd HH:mm".
         */
        public String start;
        public String end;
        /**
         * Minutes before the start; 0 for none.
         */
        public int reminder;
        public String remark;
        public boolean secret;
        public String color;
        public long[] members;
        /**
         * 1 accepted, 2 declined, by member.
         */
        public Map<Long, Integer> answers = new HashMap<>();
        boolean deleted;
    }

    private static class Data {
        List<Event> events;
    }

    private static CalendarServer instance;

    private final List<Event> events;

    public static synchronized CalendarServer get() {
        if (instance == null) {
            instance = new CalendarServer();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private CalendarServer() {
        events = new Gson().fromJson(EnterpriseServer.load("calendar"), Data.class).events;
        for (Event event : events) {
            event.answers = new HashMap<>();
        }
    }

    /**
     * The event, or null when there is none or it was deleted.
     */
    public synchronized Event getEvent(long id) {
        for (Event event : events) {
            if (event.id == id && !event.deleted) {
                return event;
            }
        }
        return null;
    }

    /**
     * A member's answer to the invite: 1 to accept, 2 to decline.
     */
    public synchronized int answer(long id, long vid, int answer) {
        Event event = getEvent(id);
        if (event == null) {
            return ERR_NO_EVENT;
        }
        for (long member : event.members) {
            if (member == vid) {
                event.answers.put(vid, answer);
                return OK;
            }
        }
        return ERR_NOT_ALLOWED;
    }

    public synchronized int delete(long id, long vid) {
        Event event = getEvent(id);
        if (event == null) {
            return ERR_NO_EVENT;
        }
        if (event.organizer != vid) {
            return ERR_NOT_ALLOWED;
        }
        event.deleted = true;
        return OK;
    }
}
