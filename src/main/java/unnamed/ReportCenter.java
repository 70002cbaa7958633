/*
 * Each event method builds a new Event that holds a fixed name. report passes that name to
 * StatisticsUtil.reportEvent with 0 as the first argument, and it can be called more than once on
 * the same Event.
 */
package unnamed;

import com.tencent.wework.common.utils.StatisticsUtil;

/**
 * The app's reported events.
 */
public class ReportCenter {

    public static final ReportCenter instance = new ReportCenter();

    public static class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public void report() {
            StatisticsUtil.reportEvent(0, name);
        }
    }

    public Event switchAccountEvent() {
        return new Event("switch_account");
    }

    public Event logoutEvent() {
        return new Event("logout");
    }
}
