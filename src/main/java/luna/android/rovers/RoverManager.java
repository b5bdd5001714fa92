/*
 * Supplies rover data: a fixed list of three rovers and a helper that counts the days since a
 * given date.
 */
package luna.android.rovers;

import java.util.ArrayList;
import java.util.List;

import luna.android.rovers.models.Rover;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class RoverManager {

    /**
     * Counts whole days from launchDate to today's date in the default time zone; a date ten days
     * back gives 10, and a future date gives a negative count.
     */
    public static int getElapsedDays(LocalDate launchDate){
        return Days.daysBetween(launchDate, new LocalDate()).getDays();
    }

    public List<Rover> getCurrentRovers(){


        // A new list is built on each call, and its entry order becomes the pager's page order.
        List<Rover> rovers = new ArrayList<>();

        rovers.add(
                new Rover(
                        new LocalDate(2011, 11, 26),
                        "Mars",
                        "Curiosity",
                        "http://imgur.com/eiqBLRF.jpg?1"));

        rovers.add(
                new Rover(
                        new LocalDate(2013, 12, 1),
                        "Moon",
                        "Chang'e 3",
                        "http://imgur.com/ACsuPtx.jpg?1"));

        rovers.add(
                new Rover(
                        new LocalDate(2003, 7, 7),
                        "Mars",
                        "Opportunity",
                        "http://imgur.com/pIkEJn0.jpg?1"));

        return rovers;
    }


}
