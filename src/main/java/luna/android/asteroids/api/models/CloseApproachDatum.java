/*
 * Model for one close-approach record, held in an Observation's close-approach list. Gson copies
 * the JSON values into the fields, and the accessors hand them back unchanged. Because the class
 * is Serializable, Java serialization also walks MissDistance, RelativeVelocity and every value in
 * additionalProperties, and each of those must be Serializable too, or writing the object throws
 * NotSerializableException.
 */
package luna.android.asteroids.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CloseApproachDatum implements Serializable {

    /**
     * Unannotated, so under Gson's default naming the snake_case field name itself is the JSON
     * key; the date stays an unparsed string.
     */
    private String close_approach_date;
    /**
     * The annotation keeps the key fixed whatever naming policy Gson uses; a missing key or JSON
     * null leaves the primitive at 0.
     */
    @SerializedName(value = "epoch_date_close_approach")
    private long epochDateCloseApproach;
    /**
     * Unannotated nested objects are matched by field name and stay null when their key is absent.
     */
    private MissDistance miss_distance;
    private String orbiting_body;
    private RelativeVelocity relative_velocity;
    /**
     * Values stored here must be Serializable, since the whole object, map included, is written
     * when serialized.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * @return The closeApproachDate
     */
    public String getClose_approach_date() {
        return close_approach_date;
    }

    /**
     * @return The epochDateCloseApproach
     */
    public long getEpochDateCloseApproach() {
        return epochDateCloseApproach;
    }

    /**
     * @return The missDistance
     */
    public MissDistance getMiss_distance() {
        return miss_distance;
    }

    /**
     * @return The orbitingBody
     */
    public String getOrbiting_body() {
        return orbiting_body;
    }

    /**
     * @return The relativeVelocity
     */
    public RelativeVelocity getRelative_velocity() {
        return relative_velocity;
    }

    /**
     * Replaces any earlier value under the same name; HashMap also accepts a null name.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * @param close_approach_date The close_approach_date
     */
    public void setClose_approach_date(String close_approach_date) {
        this.close_approach_date = close_approach_date;
    }

    /**
     * @param epochDateCloseApproach The epoch_date_close_approach
     */
    public void setEpochDateCloseApproach(long epochDateCloseApproach) {
        this.epochDateCloseApproach = epochDateCloseApproach;
    }

    /**
     * @param miss_distance The miss_distance
     */
    public void setMiss_distance(MissDistance miss_distance) {
        this.miss_distance = miss_distance;
    }

    /**
     * @param orbiting_body The orbiting_body
     */
    public void setOrbiting_body(String orbiting_body) {
        this.orbiting_body = orbiting_body;
    }

    /**
     * @param relative_velocity The relative_velocity
     */
    public void setRelative_velocity(RelativeVelocity relative_velocity) {
        this.relative_velocity = relative_velocity;
    }

}
