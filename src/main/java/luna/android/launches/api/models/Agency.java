/*
 * Launch agency as deserialized; of its fields, only name is readable.
 */
package luna.android.launches.api.models;

import java.io.Serializable;

public class Agency implements Serializable {

	private int id;
	private String name;
	private String abbrev;

	public String getName() {
		return name;
	}

}
