package luna.android.asteroids.api.models;

import java.io.Serializable;

/**
 * Paging links of the feed response.
 */
public class Links implements Serializable {

    private String next;
    private String prev;
    private String self;

}
