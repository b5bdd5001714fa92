package luna.android.asteroids.api.models;

import java.io.Serializable;

/**
 * Paging links of the feed response.
 */
public class Links implements Serializable {

    private String next;
    private String prev;
    private String self;

    public String getNext() {
        return next;
    }

    public String getPrev() {
        return prev;
    }

    public String getSelf() {
        return self;
    }

}
