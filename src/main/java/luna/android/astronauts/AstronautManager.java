/*
 * Supplies the astronaut data for the list screen and the day count it shows. getCurrentAstronauts
 * builds a new fixed list of six Astronaut records on each call, each with a name, an age as text,
 * a launch date, an image URL and a Twitter handle. getElapsedDays counts whole days from a date
 * to today.
 */
package luna.android.astronauts;

import java.util.ArrayList;
import java.util.List;

import luna.android.models.Astronaut;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class AstronautManager {

    public static int getElapsedDays(LocalDate date) {
        LocalDate now = new LocalDate();
        // Today is taken in the device's default time zone; a launch three days ago gives 3, a
        // launch today gives 0, and a future date gives a negative count.
        return Days.daysBetween(date, now).getDays();
    }

    public List<Astronaut> getCurrentAstronauts() {
        // A fresh list is built on every call, so a caller can keep or change it without affecting
        // later calls.
        List<Astronaut> astronautList = new ArrayList<>();
        astronautList.add(new Astronaut("Andrey Borisenko", "52"
                , new LocalDate(2016, 9, 6)
                , "http://imgur.com/LpeH1Dr.jpg?1"
                , "Space_Station"));
        astronautList.add(new Astronaut("Shane Kimbrough", "49"
                , new LocalDate(2016, 9, 6)
                , "http://imgur.com/s9oIpCw.jpg?1"
                , "astro_kimbrough"));
        astronautList.add(new Astronaut("Sergey Ryzhikov", "42"
                , new LocalDate(2016, 9, 6)
                , "http://imgur.com/KvKZUGB.jpg?1"
                , "Space_Station"));

        astronautList.add(new Astronaut("Thomas Pesquet", "38"
                , new LocalDate(2016, 10, 28)
                , "http://imgur.com/h1rrnYZ.jpg?1"
                , "Thom_astro"));
        astronautList.add(new Astronaut("Peggy Whitson", "56"
                , new LocalDate(2016, 10, 28)
                , "http://imgur.com/RyPaWGl.jpg?1"
                , "AstroPeggy"));
        astronautList.add(new Astronaut("Oleg Novitskiy", "45"
                , new LocalDate(2016, 10, 28)
                , "http://imgur.com/6qKL9Ri.jpg?1"
                , "olegmks"));

        return astronautList;
    }
}
