package luna.android.launches.api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one launch from the API. JSON keys without a field are kept through setAdditionalProperty.
 */
public class Launch implements Serializable {

	private int id;
	private String name;
	/**
	 * ViewPagerLaunchFragment parses this text with the pattern "MMMM dd, yyyy HH:mm:ss z", so its
	 * format must stay in that shape.
	 */
	private String windowstart;
	private String windowend;
	private String net;
	private int wsstamp;
	private int westamp;
	private int netstamp;
	private int status;
	private int inhold;
	private String vidURL;
	private int tbdtime;
	private Location location;
	private Rocket rocket;
	/**
	 * Starts as an empty list, so getMissions returns null only after a null is passed to the
	 * constructor or to setMissions.
	 */
	private List<Mission> missions = new ArrayList<Mission>();
	/**
	 * getAdditionalProperties returns this map itself, not a copy, so a caller's changes show up
	 * here.
	 */
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public Launch() {
	}

	/**
	 * 
	 * @param location
	 * @param wsstamp
	 * @param windowend
	 * @param westamp
	 * @param windowstart
	 * @param vidURL
	 * @param missions
	 * @param status
	 * @param inhold
	 * @param tbdtime
	 * @param netstamp
	 * @param net
	 * @param id
	 * @param name
	 * @param rocket
	 */
	public Launch(int id, String name, String windowstart, String windowend, String net, int wsstamp, int westamp, int netstamp, int status, int inhold, String vidURL, int tbdtime, Location location, Rocket rocket, List<Mission> missions) {
		this.id = id;
		this.name = name;
		this.windowstart = windowstart;
		this.windowend = windowend;
		this.net = net;
		this.wsstamp = wsstamp;
		this.westamp = westamp;
		this.netstamp = netstamp;
		this.status = status;
		this.inhold = inhold;
		this.vidURL = vidURL;
		this.tbdtime = tbdtime;
		this.location = location;
		this.rocket = rocket;
		this.missions = missions;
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
	 * The id
	 */
	public int getId() {
		return id;
	}

	public int getInhold() {
		return inhold;
	}

	public Location getLocation() {
		return location;
	}

	public List<Mission> getMissions() {
		return missions;
	}

	/**
	 * 
	 * @return
	 * The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return
	 * The net
	 */
	public String getNet() {
		return net;
	}

	/**
	 * 
	 * @return
	 * The netstamp
	 */
	public int getNetstamp() {
		return netstamp;
	}

	/**
	 * 
	 * @return
	 * The rocket
	 */
	public Rocket getRocket() {
		return rocket;
	}

	/**
	 * 
	 * @return
	 * The status
	 */
	public int getStatus() {
		return status;
	}

	public int getTbdtime() {
		return tbdtime;
	}

	/**
	 * 
	 * @return
	 * The vidURL
	 */
	public String getVidURL() {
		return vidURL;
	}

	/**
	 * 
	 * @return
	 * The westamp
	 */
	public int getWestamp() {
		return westamp;
	}

	/**
	 * 
	 * @return
	 * The windowend
	 */
	public String getWindowend() {
		return windowend;
	}

	/**
	 * 
	 * @return
	 * The windowstart
	 */
	public String getWindowstart() {
		return windowstart;
	}

	/**
	 * 
	 * @return
	 * The wsstamp
	 */
	public int getWsstamp() {
		return wsstamp;
	}

	/**
	 * A second call with the same name replaces the earlier value.
	 */
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * 
	 * @param id
	 * The id
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setInhold(int inhold) {
		this.inhold = inhold;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setMissions(List<Mission> missions) {
		this.missions = missions;
	}

	/**
	 * 
	 * @param name
	 * The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @param net
	 * The net
	 */
	public void setNet(String net) {
		this.net = net;
	}

	/**
	 * 
	 * @param netstamp
	 * The netstamp
	 */
	public void setNetstamp(int netstamp) {
		this.netstamp = netstamp;
	}

	/**
	 * 
	 * @param rocket
	 * The rocket
	 */
	public void setRocket(Rocket rocket) {
		this.rocket = rocket;
	}

	/**
	 * 
	 * @param status
	 * The status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setTbdtime(int tbdtime) {
		this.tbdtime = tbdtime;
	}

	/**
	 * 
	 * @param vidURL
	 * The vidURL
	 */
	public void setVidURL(String vidURL) {
		this.vidURL = vidURL;
	}

	/**
	 * 
	 * @param westamp
	 * The westamp
	 */
	public void setWestamp(int westamp) {
		this.westamp = westamp;
	}

	/**
	 * 
	 * @param windowend
	 * The windowend
	 */
	public void setWindowend(String windowend) {
		this.windowend = windowend;
	}

	/**
	 * 
	 * @param windowstart
	 * The windowstart
	 */
	public void setWindowstart(String windowstart) {
		this.windowstart = windowstart;
	}

	/**
	 * 
	 * @param wsstamp
	 * The wsstamp
	 */
	public void setWsstamp(int wsstamp) {
		this.wsstamp = wsstamp;
	}

}
