/*
 * Model for one near-Earth object inside the feed's grouped lists. Gson fills its scalar fields,
 * an EstimatedDiameter, a links object and a list of CloseApproachDatum records. Because it is
 * Serializable, every nested object reachable through its fields must also be Serializable for
 * Java serialization to succeed. The accessors return the stored references, so changing a
 * returned list or map changes this object.
 */
package luna.android.asteroids.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class Observation implements Serializable {

    /**
     * Unannotated, so its own snake_case name is the JSON key under Gson's default naming; boxed,
     * so it stays null when absent.
     */
    private Double absolute_magnitude_h;
    private EstimatedDiameter estimated_diameter;
    /**
     * Boxed Boolean, so an absent key leaves null; check for null before using it in a condition,
     * since unboxing null throws.
     */
    @SerializedName(value = "is_potentially_hazardous_asteroid")
    private Boolean isPotentiallyHazardousAsteroid;
    private Links_ links;
    private String name;
    private String nasa_jpl_url;
    private String neo_reference_id;
    /**
     * Unlike its snake_case neighbours this camelCase field has no annotation, so under default
     * naming only a JSON key spelled orbitalData fills it; otherwise it stays null.
     */
    private OrbitalData orbitalData;
    @SerializedName(value = "close_approach_data")
    private List<CloseApproachDatum> closeApproachData = new ArrayList<>();
    /**
     * Gson does not send unknown keys here; entries arrive through setAdditionalProperty or the
     * returned map and must be Serializable.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The absoluteMagnitudeH
     */
    public Double getAbsolute_magnitude_h() {
        return absolute_magnitude_h;
    }

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * @return The orbitalData
     */
    public OrbitalData getOrbitalData() {
        return orbitalData;
    }

    /**
     * @return The closeApproachData
     */
    public List<CloseApproachDatum> getCloseApproachData() {
        // Returns the live list, so sorting or removing entries through it alters this
        // observation.
        return closeApproachData;
    }

    /**
     * @return The estimatedDiameter
     */
    public EstimatedDiameter getEstimated_diameter() {
        return estimated_diameter;
    }

    /**
     * @return The isPotentiallyHazardousAsteroid
     */
    public Boolean getIsPotentiallyHazardousAsteroid() {
        // Returns null when the key was absent from the JSON.
        return isPotentiallyHazardousAsteroid;
    }

    /**
     * @return The links
     */
    public Links_ getLinks() {
        return links;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The nasaJplUrl
     */
    public String getNasa_jpl_url() {
        return nasa_jpl_url;
    }

    /**
     * @return The neoReferenceId
     */
    public String getNeo_reference_id() {
        return neo_reference_id;
    }

    /**
     * @param absolute_magnitude_h The absolute_magnitude_h
     */
    public void setAbsolute_magnitude_h(Double absolute_magnitude_h) {
        this.absolute_magnitude_h = absolute_magnitude_h;
    }

    /**
     * Overwrites any earlier value stored under the same name.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * @param closeApproachData The close_approach_data
     */
    public void setCloseApproachData(List<CloseApproachDatum> closeApproachData) {
        // Stores the given reference without copying; passing null makes getCloseApproachData
        // return null instead of the default empty list.
        this.closeApproachData = closeApproachData;
    }

    /**
     * @param estimated_diameter The estimated_diameter
     */
    public void setEstimated_diameter(EstimatedDiameter estimated_diameter) {
        this.estimated_diameter = estimated_diameter;
    }

    /**
     * @param isPotentiallyHazardousAsteroid The is_potentially_hazardous_asteroid
     */
    public void setIsPotentiallyHazardousAsteroid(Boolean isPotentiallyHazardousAsteroid) {
        this.isPotentiallyHazardousAsteroid = isPotentiallyHazardousAsteroid;
    }

    /**
     * @param links The links
     */
    public void setLinks(Links_ links) {
        this.links = links;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param nasa_jpl_url The nasa_jpl_url
     */
    public void setNasa_jpl_url(String nasa_jpl_url) {
        this.nasa_jpl_url = nasa_jpl_url;
    }

    /**
     * @param neo_reference_id The neo_reference_id
     */
    public void setNeo_reference_id(String neo_reference_id) {
        this.neo_reference_id = neo_reference_id;
    }

    /**
     * @param orbitalData The orbitalData
     */
    public void setOrbitalData(OrbitalData orbitalData) {
        this.orbitalData = orbitalData;
    }

}
