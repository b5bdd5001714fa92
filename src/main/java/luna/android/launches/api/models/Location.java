/*
 * Holds the launch pads for one launch location, together with a map of extra named properties. It
 * is serializable so that it can travel inside a Launch in a Bundle. The fragment reads only the
 * first pad.
 */
package luna.android.launches.api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Location implements Serializable {

	/**
	 * Starts as an empty list, so getPads returns a list rather than null unless a caller passes
	 * null.
	 */
	private List<Pad> pads = new ArrayList<Pad>();
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public Location() {
	}

	/**
	 * 
	 * @param pads
	 */
	public Location(List<Pad> pads) {
		this.pads = pads;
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
	 * The pads
	 */
	public List<Pad> getPads() {
		return pads;
	}

	/**
	 * A second put with the same name replaces the earlier value.
	 */
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * 
	 * @param pads
	 * The pads
	 */
	public void setPads(List<Pad> pads) {
		this.pads = pads;
	}

}
