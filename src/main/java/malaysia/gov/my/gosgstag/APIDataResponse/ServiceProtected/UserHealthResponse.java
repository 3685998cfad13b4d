/*
 * Collects a user's health reply: blood type, BMI category and value, height, weight, a paged list
 * of MedicListItem entries and the paging counters, with status code and type. Gson sets the
 * doubles directly, while the getters for bmiValue, height and weight turn them into display
 * strings, returning an empty string unless the value is greater than zero. The setters still take
 * doubles, so what goes in and what comes out differ in type.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BloodTypeItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BmiCategory;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.MedicListItem;

public class UserHealthResponse {

    @SerializedName("bloodType")
    private BloodTypeItem bloodType;

    @SerializedName("bmiCategory")
    private BmiCategory bmiCategory;

    /**
     * A missing or null bmiValue leaves 0.0, which getBmiValue reports as an empty string.
     */
    @SerializedName("bmiValue")
    private double bmiValue;

    @SerializedName("height")
    private double height;

    @SerializedName("list")
    private ArrayList<MedicListItem> list;

    /**
     * The paging fields are ints that default to 0 when absent, so a missing totalPages reads as
     * zero pages.
     */
    @SerializedName("numberOfElements")
    private int numberOfElements;

    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("totalElements")
    private int totalElements;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("type")
    private String type;

    @SerializedName("weight")
    private double weight;

    public BloodTypeItem getBloodType() {
        return bloodType;
    }

    public BmiCategory getBmiCategory() {
        return bmiCategory;
    }

    /**
     * Concatenation uses Double.toString, so 22.5 becomes "22.5" and 24.0 becomes "24.0"; zero,
     * negative values and NaN fail the test and give an empty string.
     */
    public String getBmiValue() {
        if(bmiValue > 0.0){
            return bmiValue + "";
        }
        return "";
    }

    /**
     * Same rule as getBmiValue: 170.0 gives "170.0", while 0.0 from an absent height gives an
     * empty string.
     */
    public String getHeight() {
        if(height > 0.0){
            return height + "";
        }
        return "";
    }

    public ArrayList<MedicListItem> getList() {
        return list;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getType() {
        return type;
    }

    /**
     * Same conversion; very large or very small values come out in Double.toString exponent form,
     * such as 1.0E7.
     */
    public String getWeight() {
        if(weight > 0.0){
            return weight + "";
        }
        return "";
    }

    public void setBloodType(BloodTypeItem bloodType) {
        this.bloodType = bloodType;
    }

    public void setBmiCategory(BmiCategory bmiCategory) {
        this.bmiCategory = bmiCategory;
    }

    public void setBmiValue(double bmiValue) {
        this.bmiValue = bmiValue;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setList(ArrayList<MedicListItem> list) {
        this.list = list;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
