/*
 * Mutable holder pairing a text label with an integer count; both start as null and 0 and change
 * only through the setters, with no validation.
 */
package app.data;

/////////////////////////////////////////////////////////////////
// Describes a single category: a label and a count.
/////////////////////////////////////////////////////////////////
public class Category {
    private String label;
    private int count;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
