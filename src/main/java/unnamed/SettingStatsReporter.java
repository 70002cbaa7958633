/*
 * Sends one statistics report per settings click, keyed "setting_click_position", with the clicked
 * position as its value.
 */
package unnamed;

import com.tencent.wework.common.utils.StatisticsUtil;

/**
 * Reports which settings entry the user opened.
 */
public class SettingStatsReporter {

    public static void reportClickPosition(int position) {
        StatisticsUtil.reportIdKey(0, "setting_click_position", position);
    }
}
