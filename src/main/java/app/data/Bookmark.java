/*
 * Mutable holder for one bookmark: a name, a url and an integer sort position, set either through
 * the full constructor or through the setters after the no-argument constructor.
 */
package app.data;

/////////////////////////////////////////////////////////////////
// Describes a bookmark: a name, a url and a sort position.
/////////////////////////////////////////////////////////////////

public class Bookmark {
    private String name;
    private String url;
    private int sort;

    /**
     * Leaves name and url null and sort at 0 until the setters run.
     */
    public Bookmark() {

    }

    /**
     * Stores the three values as given, with no checks.
     */
    public Bookmark(String name, String url, int sort) {
        this.name = name;
        this.url = url;
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
