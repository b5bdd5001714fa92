package luna.android.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The space station's position at one moment, as the position service reports it.
 */
public class IssResponse {

    @SerializedName(value = "iss_position")
    private IssPosition issPosition;

    public IssPosition getIssPosition() {
        return issPosition;
    }

    public static class IssPosition {

        private Double latitude;
        private Double longitude;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }
}
