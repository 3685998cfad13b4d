package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;

/** Gson body for one page of family members. */
public class FamilyMemberResponse extends PagedListResponse<FamilyMemberItem> {
}
