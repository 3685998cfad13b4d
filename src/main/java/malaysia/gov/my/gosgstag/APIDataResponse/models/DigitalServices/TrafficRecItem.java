/*
 * One traffic record as Gson reads it, with every field kept as a string. getJam rebuilds
 * coordinate lists from the stored jam text on each call, while the other getters return fields as
 * stored.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrafficRecItem {

    @SerializedName("street")
    private String street;

    @SerializedName("tooltip")
    private String tooltip;

    @SerializedName("jam")
    private String jam;

    @SerializedName("created")
    private String created;

    @SerializedName("updated")
    private String updated;

    @SerializedName("city")
    private String city;

    @SerializedName("level")
    private String level;

    public String getStreet() {
        return street;
    }

    public String getTooltip() {
        return tooltip;
    }

    // Parses "[x,y][x,y]..." into a list of coordinate lists; unparsable groups are skipped
    public ArrayList<List<Double>> getJam() {
        ArrayList<List<Double>> points = new ArrayList<>();
        // Splitting on "]" ends each group at its closing bracket: "[1.5,2.5][3,4]" gives
        // "[1.5,2.5" and "[3,4", and String.split drops trailing empty pieces. jam must be
        // non-null, because this call sits outside the try.
        String[] rawPoints = jam.split("]");
        for (String point : rawPoints) {
            // With separators between groups, "[1,2],[3,4]" yields ",[3,4" here, which splits into
            // "", "3" and "4"; the length test below skips the empty piece.
            String[] _point = point.replace("[", "").replace("]", "").split(",");
            try {
                List<Double> pointList = new ArrayList<>();
                for (int i = 0; i < _point.length; i++)
                    if (_point[i].length() > 0)
                        pointList.add(Double.parseDouble(_point[i].trim()));
                // Reached only after every value in the group has parsed, so one bad number such
                // as "[1,x]" drops the whole group, not just that value. An empty jam gives a
                // single empty list.
                points.add(pointList);
            } catch (Exception e) {
            }
        }
        return points;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
