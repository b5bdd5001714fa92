package luna.android.asteroids.api.models;

import java.io.Serializable;

/**
 * Link to one object's own record.
 */
public class Links_ implements Serializable {

    private String self;

}
