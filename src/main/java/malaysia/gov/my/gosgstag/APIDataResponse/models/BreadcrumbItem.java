/*
 * One step of a page's breadcrumb trail, as its label and its link; the field keys must match the
 * JSON spelling exactly, and absent keys leave null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class BreadcrumbItem {

    @SerializedName("breadcrumName")
    private String breadcrumName;
    @SerializedName("breadcrumUrl")
    private String breadcrumUrl;

    public String getBreadcrumName() {
        return breadcrumName;
    }

    public String getBreadcrumUrl() {
        return breadcrumUrl;
    }

    public void setBreadcrumName(String breadcrumName) {
        this.breadcrumName = breadcrumName;
    }

    public void setBreadcrumUrl(String breadcrumUrl) {
        this.breadcrumUrl = breadcrumUrl;
    }
}
