package luna.android.launches.api.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launch response for endpoint: /1.1/launch/next/{number}
 */
public class LaunchResponse {

	/**
	 * total, offset and count are kept exactly as the server sent them. Nothing here checks them
	 * against the size of launches.
	 */
	private int total;
	private List<Launch> launches = new ArrayList<Launch>();
	private int offset;
	private int count;
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public LaunchResponse() {
	}

	/**
	 *
	 * @param total
	 * @param launches
	 * @param offset
	 * @param count
	 */
	public LaunchResponse(int total, List<Launch> launches, int offset, int count) {
		this.total = total;
		// Keeps the caller's list itself. getLaunches then returns that same list.
		this.launches = launches;
		this.offset = offset;
		this.count = count;
	}

	/**
	 *
	 * @return
	 * The additionalProperties
	 */
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 *
	 * @return
	 * The count
	 */
	public int getCount() {
		return count;
	}

	/**
	 *
	 * @return
	 * The launches
	 */
	public List<Launch> getLaunches() {
		return launches;
	}

	/**
	 *
	 * @return
	 * The offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 *
	 * @return
	 * The total
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * A repeated name overwrites the earlier value.
	 */
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 *
	 * @param count
	 * The count
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 *
	 * @param launches
	 * The launches
	 */
	public void setLaunches(List<Launch> launches) {
		this.launches = launches;
	}

	/**
	 *
	 * @param offset
	 * The offset
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 *
	 * @param total
	 * The total
	 */
	public void setTotal(int total) {
		this.total = total;
	}

}
