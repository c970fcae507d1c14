/*
 * A FullTextPath whose dimension value is a separate string rather than the label, so the shown
 * label and the dimension value can differ; equals and hashCode are inherited and compare only
 * label and count.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class FullTextIdPath extends FullTextPath {

    private final String dimensionValue;

    public FullTextIdPath(String label, Number count, String dimensionValue ) {
        super(label, count);
        this.dimensionValue = dimensionValue;
    }
    
    @Override
    public String getDimensionValue () {
        return this.dimensionValue;
    }
    
}
