package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.a.c_2;

import java.util.ArrayList;

public class ContentItemPub {
    @c_2("tab")
    private String tab;
    @c_2("contents")
    private ArrayList<ContentItem> contents;

    public ArrayList<ContentItem> getContents() {
        return contents;
    }

    public String getTab() {
        return tab;
    }

    public void setContents(ArrayList<ContentItem> contents) {
        this.contents = contents;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
