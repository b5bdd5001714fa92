/*
 * Abstract base whose only contract is supplying a date.
 */
package luna.android.models;

import java.util.Date;

public abstract class Item {
    public abstract Date getDate();
}
