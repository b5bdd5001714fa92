package luna.android.launches.api.models;

public class Mission {

	private int id;
	private String name;
	private String description;

}
