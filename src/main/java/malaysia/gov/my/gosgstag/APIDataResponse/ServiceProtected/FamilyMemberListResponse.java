package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;

/**
 * Gson body of the family member list as read by the exam result screen. The list is null when its
 * key is absent.
 */
public class FamilyMemberListResponse {

    @SerializedName("list")
    private ArrayList<FamilyMemberItem> list;

    public ArrayList<FamilyMemberItem> getList() {
        return list;
    }
}
