package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;

/** Gson body for one page of inbox messages. */
public class InboxResponse extends PagedListResponse<InboxListItem> {
}
