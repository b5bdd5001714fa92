package luna.android.asteroids.api.models;

import java.io.Serializable;

/**
 * Estimated diameter range of an object, in each unit the feed gives.
 */
public class EstimatedDiameter implements Serializable {

    private Kilometers kilometers;
    private Meters meters;
    private Miles miles;
    private Feet feet;

    public Meters getMeters() {
        return meters;
    }

}
