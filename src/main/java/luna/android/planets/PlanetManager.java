/*
 * Builds a new list of eight planets, ordered from Mercury outwards, each with four fixed figures,
 * a name and an image address. Every call allocates a fresh ArrayList, so callers may change the
 * result without affecting later calls.
 */
package luna.android.planets;

import java.util.ArrayList;
import java.util.List;

import luna.android.astronauts.models.Planet;

public class PlanetManager  {

    public static List<Planet> getPlanets(){
        List<Planet> planetList = new ArrayList<>();
        // The four numbers follow the same order on every line, so a change to the Planet
        // constructor's parameter order must be applied to all eight entries.
        planetList.add(new Planet(4879, 57.9, 0.33, 47.4,"Mercury", "http://imgur.com/mOnTxEK.jpg"));
        planetList.add(new Planet(12104, 108.2, 4.87, 35.0,"Venus", "http://imgur.com/iiL71sH.jpg"));
        planetList.add(new Planet(12756, 149.6, 5.97, 29.8,"Earth", "http://imgur.com/5lCMZbx.jpg"));
        planetList.add(new Planet(6792, 227.9, 0.642, 24.1,"Mars", "http://imgur.com/ykyn3bz.jpg"));
        planetList.add(new Planet(142984, 778.6, 1898, 13.1,"Jupiter", "http://imgur.com/F48tQLe.jpg"));
        planetList.add(new Planet(120536, 1433.5, 568, 9.7,"Saturn", "http://imgur.com/ABpMJHr.jpg"));
        planetList.add(new Planet(51118, 2872.5, 86.8, 6.8,"Uranus", "http://imgur.com/4iQdJ7t.jpg"));
        planetList.add(new Planet(49528, 4495.1, 102, 5.4,"Neptune", "http://imgur.com/2TGSZoW.jpg"));
        return planetList;
    }
}
