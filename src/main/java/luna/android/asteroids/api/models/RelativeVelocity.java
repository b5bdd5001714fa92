/*
 * Velocity of one close approach, referenced from CloseApproachDatum, in three units. Each value
 * is kept as a string, so callers convert it themselves; Double.parseDouble, for instance, throws
 * on null or non-numeric text.
 */
package luna.android.asteroids.api.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RelativeVelocity implements Serializable {

    /**
     * These field names match the JSON keys under Gson's default naming; any missing key leaves
     * its field null.
     */
    private String kilometers_per_hour;
    private String kilometers_per_second;
    private String miles_per_hour;
    /**
     * Not filled by parsing; entries placed here must be Serializable for the object to serialize.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * @return The kilometersPerHour
     */
    public String getKilometers_per_hour() {
        return kilometers_per_hour;
    }

    /**
     * @return The kilometersPerSecond
     */
    public String getKilometers_per_second() {
        return kilometers_per_second;
    }

    /**
     * @return The milesPerHour
     */
    public String getMiles_per_hour() {
        return miles_per_hour;
    }

    /**
     * A later call with the same name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * @param kilometers_per_hour The kilometers_per_hour
     */
    public void setKilometers_per_hour(String kilometers_per_hour) {
        this.kilometers_per_hour = kilometers_per_hour;
    }

    /**
     * @param kilometers_per_second The kilometers_per_second
     */
    public void setKilometers_per_second(String kilometers_per_second) {
        this.kilometers_per_second = kilometers_per_second;
    }

    /**
     * @param miles_per_hour The miles_per_hour
     */
    public void setMiles_per_hour(String miles_per_hour) {
        this.miles_per_hour = miles_per_hour;
    }

}
