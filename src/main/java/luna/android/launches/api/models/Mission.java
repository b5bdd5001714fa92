/*
 * Launch mission's id, name and description, with no accessors.
 */
package luna.android.launches.api.models;

import java.io.Serializable;

public class Mission implements Serializable {

	private int id;
	private String name;
	private String description;

}
