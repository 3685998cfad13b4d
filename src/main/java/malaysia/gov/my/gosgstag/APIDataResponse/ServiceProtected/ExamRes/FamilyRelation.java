package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

/**
 * One family relation, as listed in FamilyRelationListResponse and held by FamilyMemberItem. A
 * member update sends only the code, so an instance made with the constructor has no name.
 */
public class FamilyRelation {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public FamilyRelation(String code) {
        setCode(code);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
