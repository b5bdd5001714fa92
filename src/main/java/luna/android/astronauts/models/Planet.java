/*
 * Holds one planet's figures, name and image address as a mutable value object with a getter and
 * setter for each field. It implements Serializable so it can be written with Java serialization,
 * for example into an Intent or Bundle extra, and every field is a double or a String, so nothing
 * further is needed to serialize it.
 */
package luna.android.astronauts.models;

import java.io.Serializable;

public class Planet implements Serializable {
    private double diameter;
    private double distToStar;
    private String imgUrl;
    private double mass;
    private double orbitSpeed;
    private String planetName;

    /**
     * Takes imgUrl last, after planetName, which differs from the field order, so check argument
     * positions when calling it.
     */
    public Planet(double diameter, double distToStar, double mass, double orbitSpeed, String planetName, String imgUrl) {
        this.diameter = diameter;
        this.distToStar = distToStar;
        this.mass = mass;
        this.orbitSpeed = orbitSpeed;
        this.planetName = planetName;
        this.imgUrl = imgUrl;
    }

    public double getDiameter() {
        return this.diameter;
    }

    public double getDistToStar() {
        return this.distToStar;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public double getMass() {
        return this.mass;
    }

    public double getOrbitSpeed() {
        return this.orbitSpeed;
    }

    public String getPlanetName() {
        return this.planetName;
    }

    public void setDiameter(double diameter) {
        this.diameter = diameter;
    }

    public void setDistToStar(double distToStar) {
        this.distToStar = distToStar;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMass(double mass) {
        this.mass = mass;
    }

    public void setOrbitSpeed(double orbitSpeed) {
        this.orbitSpeed = orbitSpeed;
    }

    public void setPlanetName(String planetName) {
        this.planetName = planetName;
    }
}
