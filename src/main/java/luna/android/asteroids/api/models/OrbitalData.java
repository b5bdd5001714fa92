package luna.android.asteroids.api.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Orbit parameters are kept as strings exactly as received. Callers parse them, e.g.
 * Double.parseDouble("0.25") gives 0.25, and must handle null and NumberFormatException.
 */
public class OrbitalData implements Serializable {

    private String aphelionDistance;
    private String ascendingNodeLongitude;
    /**
     * This arrives as text. Compare values only after parsing, since string order puts "10" before
     * "9".
     */
    private String eccentricity;
    private String epochOsculation;
    private String equinox;
    private String inclination;
    private String jupiterTisserandInvariant;
    private String meanAnomaly;
    private String meanMotion;
    private String minimumOrbitIntersection;
    /**
     * The date text is neither parsed nor checked here.
     */
    private String orbitDeterminationDate;
    /**
     * The identifier stays a string, so leading zeros or letters are kept.
     */
    private String orbitId;
    private String orbitUncertainty;
    private String orbitalPeriod;
    private String perihelionArgument;
    private String perihelionDistance;
    private String perihelionTime;
    private String semiMajorAxis;
    /**
     * Gson fills this only from a key literally named additionalProperties and drops other unknown
     * keys.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        // This returns the live map, not a copy.
        return additionalProperties;
    }

    /**
     * @return The aphelionDistance
     */
    public String getAphelionDistance() {
        return aphelionDistance;
    }

    /**
     * @return The ascendingNodeLongitude
     */
    public String getAscendingNodeLongitude() {
        return ascendingNodeLongitude;
    }

    /**
     * @return The eccentricity
     */
    public String getEccentricity() {
        return eccentricity;
    }

    /**
     * @return The epochOsculation
     */
    public String getEpochOsculation() {
        return epochOsculation;
    }

    /**
     * @return The equinox
     */
    public String getEquinox() {
        return equinox;
    }

    /**
     * @return The inclination
     */
    public String getInclination() {
        return inclination;
    }

    /**
     * @return The jupiterTisserandInvariant
     */
    public String getJupiterTisserandInvariant() {
        return jupiterTisserandInvariant;
    }

    /**
     * @return The meanAnomaly
     */
    public String getMeanAnomaly() {
        return meanAnomaly;
    }

    /**
     * @return The meanMotion
     */
    public String getMeanMotion() {
        return meanMotion;
    }

    /**
     * @return The minimumOrbitIntersection
     */
    public String getMinimumOrbitIntersection() {
        return minimumOrbitIntersection;
    }

    /**
     * @return The orbitDeterminationDate
     */
    public String getOrbitDeterminationDate() {
        return orbitDeterminationDate;
    }

    /**
     * @return The orbitId
     */
    public String getOrbitId() {
        return orbitId;
    }

    /**
     * @return The orbitUncertainty
     */
    public String getOrbitUncertainty() {
        return orbitUncertainty;
    }

    /**
     * @return The orbitalPeriod
     */
    public String getOrbitalPeriod() {
        return orbitalPeriod;
    }

    /**
     * @return The perihelionArgument
     */
    public String getPerihelionArgument() {
        return perihelionArgument;
    }

    /**
     * @return The perihelionDistance
     */
    public String getPerihelionDistance() {
        return perihelionDistance;
    }

    /**
     * @return The perihelionTime
     */
    public String getPerihelionTime() {
        return perihelionTime;
    }

    /**
     * @return The semiMajorAxis
     */
    public String getSemiMajorAxis() {
        return semiMajorAxis;
    }

    /**
     * A repeated name overwrites the earlier value. HashMap also accepts null names and null
     * values.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * @param aphelionDistance The aphelionDistance
     */
    public void setAphelionDistance(String aphelionDistance) {
        this.aphelionDistance = aphelionDistance;
    }

    /**
     * @param ascendingNodeLongitude The ascendingNodeLongitude
     */
    public void setAscendingNodeLongitude(String ascendingNodeLongitude) {
        this.ascendingNodeLongitude = ascendingNodeLongitude;
    }

    /**
     * @param eccentricity The eccentricity
     */
    public void setEccentricity(String eccentricity) {
        this.eccentricity = eccentricity;
    }

    /**
     * @param epochOsculation The epochOsculation
     */
    public void setEpochOsculation(String epochOsculation) {
        this.epochOsculation = epochOsculation;
    }

    /**
     * @param equinox The equinox
     */
    public void setEquinox(String equinox) {
        this.equinox = equinox;
    }

    /**
     * @param inclination The inclination
     */
    public void setInclination(String inclination) {
        this.inclination = inclination;
    }

    /**
     * @param jupiterTisserandInvariant The jupiterTisserandInvariant
     */
    public void setJupiterTisserandInvariant(String jupiterTisserandInvariant) {
        this.jupiterTisserandInvariant = jupiterTisserandInvariant;
    }

    /**
     * @param meanAnomaly The meanAnomaly
     */
    public void setMeanAnomaly(String meanAnomaly) {
        this.meanAnomaly = meanAnomaly;
    }

    /**
     * @param meanMotion The meanMotion
     */
    public void setMeanMotion(String meanMotion) {
        this.meanMotion = meanMotion;
    }

    /**
     * @param minimumOrbitIntersection The minimumOrbitIntersection
     */
    public void setMinimumOrbitIntersection(String minimumOrbitIntersection) {
        this.minimumOrbitIntersection = minimumOrbitIntersection;
    }

    /**
     * @param orbitDeterminationDate The orbitDeterminationDate
     */
    public void setOrbitDeterminationDate(String orbitDeterminationDate) {
        this.orbitDeterminationDate = orbitDeterminationDate;
    }

    /**
     * @param orbitId The orbitId
     */
    public void setOrbitId(String orbitId) {
        this.orbitId = orbitId;
    }

    /**
     * @param orbitUncertainty The orbitUncertainty
     */
    public void setOrbitUncertainty(String orbitUncertainty) {
        this.orbitUncertainty = orbitUncertainty;
    }

    /**
     * @param orbitalPeriod The orbitalPeriod
     */
    public void setOrbitalPeriod(String orbitalPeriod) {
        this.orbitalPeriod = orbitalPeriod;
    }

    /**
     * @param perihelionArgument The perihelionArgument
     */
    public void setPerihelionArgument(String perihelionArgument) {
        this.perihelionArgument = perihelionArgument;
    }

    /**
     * @param perihelionDistance The perihelionDistance
     */
    public void setPerihelionDistance(String perihelionDistance) {
        this.perihelionDistance = perihelionDistance;
    }

    /**
     * @param perihelionTime The perihelionTime
     */
    public void setPerihelionTime(String perihelionTime) {
        this.perihelionTime = perihelionTime;
    }

    /**
     * @param semiMajorAxis The semiMajorAxis
     */
    public void setSemiMajorAxis(String semiMajorAxis) {
        this.semiMajorAxis = semiMajorAxis;
    }

}
