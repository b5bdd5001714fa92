/*
 * Formats a Date as an abbreviated time span relative to the current clock.
 */
package luna.android.util;

import android.text.format.DateUtils;

import java.util.Date;

public class DateFormatter {
    public static String getFormattedDate(Date date) {

        // The minimum unit is one minute, so spans are given in minutes or larger units; a null
        // date throws when getTime is called.
        return (DateUtils.getRelativeTimeSpanString(
                date.getTime(),
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE)).toString();
    }
}
