/*
 * Top-level model for the feed reply. Gson fills elementCount, links and nearEarthObjects, where
 * the map groups Observation lists under string keys. The getters return the stored references and
 * the setters replace them, with no copying.
 */
package luna.android.asteroids.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused","ALL"})
public class AsteroidResponse {

    @SerializedName(value = "element_count")
    private Integer elementCount;
    private Links links;
    @SerializedName(value = "near_earth_objects")
    private Map<String, List<Observation>> nearEarthObjects = new HashMap<>();
    // Gson does not route unknown JSON keys here, so this map fills through setAdditionalProperty
    // or puts on the returned map.
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * @return The elementCount
     */
    public Integer getElementCount() {
        return elementCount;
    }

    /**
     * @return The links
     */
    public Links getLinks() {
        return links;
    }

    /**
     * @return The nearEarthObjects
     */
    public Map<String, List<Observation>> getNearEarthObjects() {
        return nearEarthObjects;
    }

    // Overwrites any earlier value stored under the same name.
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * @param elementCount The element_count
     */
    public void setElementCount(Integer elementCount) {
        this.elementCount = elementCount;
    }

    /**
     * @param links The links
     */
    public void setLinks(Links links) {
        this.links = links;
    }

    /**
     * @param nearEarthObjects The near_earth_objects
     */
    public void setNearEarthObjects(Map<String, List<Observation>> nearEarthObjects) {
        this.nearEarthObjects = nearEarthObjects;
    }

}
