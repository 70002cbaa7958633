/*
 * Turns CalendarServer events into WWCalendarInfo objects and sends the current user's answers and
 * deletions. reply and delete both pass the server's result code to answer. answer reloads the
 * event by id on the calling thread and posts the code together with that fresh copy to the main
 * thread, so a deleted event arrives as null. The current user is always
 * AccountInfoProvider.getVid().
 */
package com.tencent.wework.calendar.model;

import android.graphics.Color;

import com.tencent.weworklocal.server.CalendarServer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.AccountInfoProvider;
import unnamed.ThreadUtil;

/**
 * The logged-in user's calendar on the server: events, answers to invites, deleting an event.
 * Callbacks run on the main thread with the event as it is now (null once deleted).
 */
public class CalendarService {

    public interface Callback {
        void onResult(int errorCode, WWCalendarInfo info);
    }

    /**
     * The event, or null when there is none.
     */
    public static WWCalendarInfo getCalendar(long id) {
        // A null event ends the lookup with null; callers such as answer take that to mean the
        // event is gone.
        CalendarServer.Event event = CalendarServer.get().getEvent(id);
        if (event == null) {
            return null;
        }
        WWCalendarInfo info = new WWCalendarInfo();
        info.id = event.id;
        info.organizerId = event.organizer;
        info.subject = event.subject;
        // Both times come from server text and become epoch milliseconds through parseTime.
        info.startTime = parseTime(event.start);
        info.endTime = parseTime(event.end);
        info.reminderMinutes = event.reminder;
        info.remark = event.remark;
        info.secret = event.secret;
        info.color = Color.parseColor(event.color);
        info.memberIds = event.members;
        // event.answers is keyed by user vid; a user with no entry maps to ANSWER_NONE.
        Integer answer = event.answers.get(AccountInfoProvider.getVid());
        info.myAnswer = answer == null ? WWCalendarInfo.ANSWER_NONE : answer;
        return info;
    }

    public static void reply(WWCalendarInfo info, boolean accept, Callback callback) {
        // The answer code sent to the server is the WWCalendarInfo constant, so ANSWER_ACCEPT or
        // ANSWER_DECLINE.
        int code = CalendarServer.get().answer(info.id, AccountInfoProvider.getVid(),
                accept ? WWCalendarInfo.ANSWER_ACCEPT : WWCalendarInfo.ANSWER_DECLINE);
        answer(code, info.id, callback);
    }

    public static void delete(WWCalendarInfo info, Callback callback) {
        answer(CalendarServer.get().delete(info.id, AccountInfoProvider.getVid()), info.id, callback);
    }

    private static void answer(int code, long id, Callback callback) {
        // The reload runs before the post, so the callback sees the state right after the server
        // call, whatever the code was.
        WWCalendarInfo now = getCalendar(id);
        ThreadUtil.runOnMainThread(() -> callback.onResult(code, now));
    }

    /**
     * Parsed in the device's default time zone to the minute; text that does not match gives 0,
     * the epoch, instead of an error.
     */
    private static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
