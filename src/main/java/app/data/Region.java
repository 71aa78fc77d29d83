/*
 * Mutable holder for a region's title, integer order and code; the fields start as null or 0 and
 * change only through the setters.
 */
package app.data;

/////////////////////////////////////////////////////////////////
// Describes a region: a title, an order and a code.
/////////////////////////////////////////////////////////////////
public class Region {
    private String title;
    /**
     * A plain int; nothing in this class sorts regions by it.
     */
    private int order;
    private String code;

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public String getCode() {
        return code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
