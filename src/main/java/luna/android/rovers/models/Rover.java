/*
 * Holds one rover's launch date, planet, name and image address, exposed both as public fields and
 * through a getter and setter per field.
 */
package luna.android.rovers.models;

import java.io.Serializable;

import org.joda.time.LocalDate;

/**
 * Serializable so a Rover can be placed in a Bundle with putSerializable; its field types, Joda's
 * LocalDate and String, are themselves serializable.
 */
public class Rover implements Serializable{

    public LocalDate launchDate;
    public String onPlanet;
    public String roverName;
    public String imgUrl;

    public Rover(LocalDate launchDate, String onPlanet, String roverName, String imgUrl) {
        this.launchDate = launchDate;
        this.onPlanet = onPlanet;
        this.roverName = roverName;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public LocalDate getLaunchDate() {
        return launchDate;
    }

    public String getOnPlanet() {
        return onPlanet;
    }

    public String getRoverName() {
        return roverName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLaunchDate(LocalDate launchDate) {
        this.launchDate = launchDate;
    }

    public void setOnPlanet(String onPlanet) {
        this.onPlanet = onPlanet;
    }

    public void setRoverName(String roverName) {
        this.roverName = roverName;
    }
}
