/*
 * Maps the descuento table: each row holds a description, a coefficient stored as text, an enabled
 * flag stored as text, and the Descuentoespecial rows that point back at it. The named queries
 * reach brands only through that join. They list each brand id with its coefficient, fetch the
 * discounts for one brand, or fetch the ones tied to the general-discount brand id. Equality and
 * hashing depend on the id alone.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A discount coefficient (a multiplier stored as text, e.g. "0.9") that Descuentoespecial assigns
 * to brands. The row whose brand id is ID_MARCA_DESCUENTO_GENERAL is the general discount.
 */
@Entity
@Table(name = "descuento")
@NamedQueries({
    // Projection query: each result is an Object array of brand id and coefficient text, one per
    // Descuentoespecial link, so a discount linked to two brands appears twice.
    @NamedQuery(name = "Descuento.findAllCoeficientesByMarca", query = "SELECT de.marca_id, d.coeficiente FROM Descuento d JOIN d.descuentoespecial de"),
    @NamedQuery(name = "Descuento.findByMarca", query = "SELECT d FROM Descuento d JOIN d.descuentoespecial de WHERE de.marcaId = :marca"),
    @NamedQuery(name = "Descuento.findGeneral", query = "SELECT d FROM Descuento d JOIN d.descuentoespecial de WHERE de.marca_id = '"
            + Descuento.ID_MARCA_DESCUENTO_GENERAL + "'")})
public class Descuento implements Serializable {

    private static final long serialVersionUID = 1L;

    // Must stay a compile-time constant, because the findGeneral query above concatenates it into
    // a quoted literal inside the annotation, where only constants are allowed.
    public static final String ID_MARCA_DESCUENTO_GENERAL = "";

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    // Kept as text, unlike the float returned by getCoeficienteDescuentoDefault.
    @Column(name = "coeficiente")
    private String coeficiente;

    @Column(name = "habilitado")
    private String habilitado;

    // Inverse side owned by the descuento field of Descuentoespecial, so editing this list alone
    // writes nothing to the database.
    @OneToMany(mappedBy = "descuento")
    private List<Descuentoespecial> descuentoespecial;

    // Neutral coefficient: no discount.
    public static float getCoeficienteDescuentoDefault() {
        return 1f;
    }

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getCoeficiente() {
        return coeficiente;
    }

    @Override
    public int hashCode() {
        // Hashes only the id and gives 0 when it is null, which keeps it consistent with equals.
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Descuento)) {
            return false;
        }
        Descuento other = (Descuento) object;
        // Two instances with null ids count as equal, and so do any two with the same id whatever
        // their other fields hold; for example, two copies with id 7 and different descriptions
        // are equal.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        // The description serves as the display text and is null when the column is null.
        return descripcion;
    }
}
