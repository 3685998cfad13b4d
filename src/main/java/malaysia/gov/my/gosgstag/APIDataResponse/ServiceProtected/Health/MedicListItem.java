/*
 * Gson binding for one illness entry with its medicines and an id. Field declarations are
 * interleaved with the accessors, but Gson binds by field regardless of order.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health;

import com.google.gson.annotations.SerializedName;

public class MedicListItem  {
    @SerializedName("id")
    private String id;

    @SerializedName("illnessType")
    private String illnessType;

    public String getIllnessType() {
        return illnessType;
    }

    public String getMedicines() {
        return medicines;
    }

    private int num;

    public void setIllnessType(String illnessType) {
        this.illnessType = illnessType;
    }

    public void setMedicines(String medicines) {
        this.medicines = medicines;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @SerializedName("medicines")
    private String medicines;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }
}
