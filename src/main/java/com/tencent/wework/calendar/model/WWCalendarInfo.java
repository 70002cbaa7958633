/*
 * A mutable Parcelable value holding one event and the viewer's own answer.
 * CalendarService.getCalendar builds it, and screens pass it between them in intents. Fields are
 * public and written directly. Parcel reads are positional, so the Parcel constructor and
 * writeToParcel must list the fields in exactly the same order and types.
 */
package com.tencent.wework.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event of the calendar as the logged-in user sees it, with the user's answer to its invite.
 */
public class WWCalendarInfo implements Parcelable {

    /**
     * Values of myAnswer; CalendarService.reply also sends ACCEPT and DECLINE to the server as
     * answer codes.
     */
    public static final int ANSWER_NONE = 0;
    public static final int ANSWER_ACCEPT = 1;
    public static final int ANSWER_DECLINE = 2;

    public long id;
    public long organizerId;
    public String subject;
    /**
     * Epoch milliseconds from CalendarService.parseTime; 0 when the server text could not be
     * parsed.
     */
    public long startTime;
    public long endTime;
    /**
     * Minutes before the start; 0 for none.
     */
    public int reminderMinutes;
    public String remark;
    public boolean secret;
    public int color;
    public long[] memberIds;
    public int myAnswer;

    public WWCalendarInfo() {
    }

    /**
     * Reads in writeToParcel's order; a new field must go at the same position in both.
     */
    protected WWCalendarInfo(Parcel in) {
        id = in.readLong();
        organizerId = in.readLong();
        subject = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        reminderMinutes = in.readInt();
        remark = in.readString();
        // secret travels as an int, 1 or 0, and any non-zero value reads back as true.
        secret = in.readInt() != 0;
        color = in.readInt();
        // createLongArray returns null for an array written as null, so a null memberIds survives
        // the round trip.
        memberIds = in.createLongArray();
        myAnswer = in.readInt();
    }

    public long getOrganizerId() {
        return organizerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(organizerId);
        dest.writeString(subject);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(reminderMinutes);
        dest.writeString(remark);
        dest.writeInt(secret ? 1 : 0);
        dest.writeInt(color);
        dest.writeLongArray(memberIds);
        dest.writeInt(myAnswer);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<WWCalendarInfo> CREATOR = new Creator<WWCalendarInfo>() {
        @Override
        public WWCalendarInfo createFromParcel(Parcel in) {
            return new WWCalendarInfo(in);
        }

        @Override
        public WWCalendarInfo[] newArray(int size) {
            return new WWCalendarInfo[size];
        }
    };
}
