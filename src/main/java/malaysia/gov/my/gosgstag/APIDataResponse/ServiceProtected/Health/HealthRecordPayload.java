/*
 * Gson binding for one illness record with its medicines, both held as text, plus a delete flag
 * sent with the record. The accessors only store and return values.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health;

import com.google.gson.annotations.SerializedName;

public class HealthRecordPayload {
    @SerializedName("id")
    private String id;

    @SerializedName("illnessType")
    private String illnessType;

    @SerializedName("medicines")
    private String medicines;

    /**
     * Primitive boolean, so the JSON always carries "delete"; left unset it writes false.
     */
    @SerializedName("delete")
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getIllnessType() {
        return illnessType;
    }

    public String getMedicines() {
        return medicines;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIllnessType(String illnessType) {
        this.illnessType = illnessType;
    }

    public void setMedicines(String medicines) {
        this.medicines = medicines;
    }
}
