/*
 * One facet entry: a label with a Number value; its dimension value defaults to the label, and it
 * prints as label followed by the value in parentheses.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class FullTextPath {

    /**
     * With label X and value 12, toString gives X (12).
     */
    private static final String TEMPLATE = "%s (%s)";

    private final String label;
    private Number value;

    public FullTextPath(String label, Number value) {
        this.label = label;
        this.value = value;
    }

    public String getDimensionValue () {
        return this.label;
    }

    public String getLabel() {
        return label;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.format(TEMPLATE, label, value);
    }

    @Override
    public boolean equals(Object _other) {
        if (!(_other instanceof FullTextPath)) {
            return false;
        }
        FullTextPath other = (FullTextPath)_other;
        // Throws NullPointerException if this label or value is null; a null on the other side
        // just gives false.
        return this.label.equals(other.label) && this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal paths hash alike.
        return 31 * this.label.hashCode() + this.value.hashCode();
    }
}
