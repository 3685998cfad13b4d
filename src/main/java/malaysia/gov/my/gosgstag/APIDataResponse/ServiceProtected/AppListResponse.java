package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;

/** Gson body for one page of the user's applications. */
public class AppListResponse extends PagedListResponse<AppListItem> {
}
