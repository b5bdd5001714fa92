/*
 * Launch pad as deserialized: its name, its coordinates kept as text, and its agencies. When built
 * by its constructor, the agencies list starts empty rather than null.
 */
package luna.android.launches.api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pad implements Serializable {

	private int id;
	private String name;
	/**
	 * Coordinates arrive as text and are parsed where they are used.
	 */
	private String latitude;
	private String longitude;
	private List<Agency> agencies = new ArrayList<Agency>();

	public List<Agency> getAgencies() {
		return agencies;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

}
