/*
 * Mutable serializable value for a home list entry, holding an id, a title, a row type and a
 * priority with plain getters and setters.
 */
package malaysia.gov.my.gosgstag.Adapters;

import java.io.Serializable;

public class HomeListItem implements Serializable {
    private long id;
    private String title;
    /**
     * Row type and priority are stored exactly as given; nothing here checks their range.
     */
    private int rowType, priority;

    public HomeListItem(long id, String title, int rowType, int priority) {
        this.id = id;
        this.title = title;
        this.rowType = rowType;
        this.priority = priority;
    }

    public long getId() {
        return id;
    }

    public int getPriority() { return priority; }

    public int getRowType() {
        return rowType;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPriority(int priority) { this.priority = priority; }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
