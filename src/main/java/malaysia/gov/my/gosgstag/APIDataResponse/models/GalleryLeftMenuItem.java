package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

/**
 * One media type of the gallery's left menu, as its id and its name. Both stay Strings as sent;
 * an absent key leaves null.
 */
public class GalleryLeftMenuItem {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
