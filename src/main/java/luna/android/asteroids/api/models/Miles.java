/*
 * Holds an estimated diameter range as two boxed Doubles that Gson copies from
 * estimated_diameter_min and estimated_diameter_max. The accessors return exactly what was stored,
 * and no check relates min to max. The object is Serializable, so any entry put in
 * additionalProperties must be Serializable too.
 */
package luna.android.asteroids.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Miles implements Serializable {

    /**
     * Boxed, so an absent key leaves null rather than 0.0; unboxing such a value throws
     * NullPointerException.
     */
    @SerializedName(value = "estimated_diameter_max")
    private Double estimatedDiameterMax;
    @SerializedName(value = "estimated_diameter_min")
    private Double estimatedDiameterMin;
    /**
     * Not populated by parsing; entries come from setAdditionalProperty.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * @return The estimatedDiameterMax
     */
    public Double getEstimatedDiameterMax() {
        return estimatedDiameterMax;
    }

    /**
     * @return The estimatedDiameterMin
     */
    public Double getEstimatedDiameterMin() {
        return estimatedDiameterMin;
    }

    /**
     * A later call with the same name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * @param estimatedDiameterMax The estimated_diameter_max
     */
    public void setEstimatedDiameterMax(Double estimatedDiameterMax) {
        this.estimatedDiameterMax = estimatedDiameterMax;
    }

    /**
     * @param estimatedDiameterMin The estimated_diameter_min
     */
    public void setEstimatedDiameterMin(Double estimatedDiameterMin) {
        this.estimatedDiameterMin = estimatedDiameterMin;
    }

}
