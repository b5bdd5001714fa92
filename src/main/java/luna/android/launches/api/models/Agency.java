package luna.android.launches.api.models;

public class Agency {

	private int id;
	private String name;
	private String abbrev;

	public String getName() {
		return name;
	}

}
