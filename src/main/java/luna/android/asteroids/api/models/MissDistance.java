package luna.android.asteroids.api.models;

import java.io.Serializable;

/**
 * Distance by which an object misses its orbiting body, in each unit the feed gives, as text.
 */
public class MissDistance implements Serializable {

    private String astronomical;
    private String lunar;
    private String kilometers;
    private String miles;

    public String getLunar() {
        return lunar;
    }

}
