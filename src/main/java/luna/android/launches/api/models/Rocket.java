package luna.android.launches.api.models;

import java.io.Serializable;

public class Rocket implements Serializable {

	private int id;
	private String name;
	private String configuration;
	private String familyname;
	/**
	 * The image link carries a size after its first underscore, e.g. "_1920".
	 */
	private String imageURL;

	public String getConfiguration() {
		return configuration;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getName() {
		return name;
	}

}
