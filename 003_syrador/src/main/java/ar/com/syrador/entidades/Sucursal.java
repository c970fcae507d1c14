/*
 * Maps the Sucursal table with a branch's name, address, province, postal codes, phones, mail and
 * image path. Jackson writes it as a positional JSON array of the fields marked JsonProperty. A
 * two-argument constructor builds a branch from id and name alone and leaves the rest null.
 * Queries list branches by name or fetch one by id; equality and hashing use the id, and toString
 * shows the name.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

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
 * A branch of the distributor ("S" is the central one). Written in backups inside PedidoCabecera.
 */
@Entity
@Table(name = "Sucursal")
@NamedQueries({
    // findAll sorts by nombre in the database; findById expects a text id.
    @NamedQuery(name = "Sucursal.findAll", query = "SELECT s FROM Sucursal s ORDER BY s.nombre"),
    @NamedQuery(name = "Sucursal.findById", query = "SELECT s FROM Sucursal s WHERE s.id = :id")})
@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class Sucursal implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    @JsonProperty
    private String id;

    @Column(name = "nombre")
    @JsonProperty
    private String nombre;

    @Column(name = "domicilio")
    @JsonProperty
    private String domicilio;

    @Column(name = "provincia")
    @JsonProperty
    private String provincia;

    // There are two postal code columns, cpostal as a number and cpostalnuevo as text, and only
    // the text one has a getter.
    @Column(name = "cpostal")
    @JsonProperty
    private Integer cpostal;

    @Column(name = "cpostalnuevo")
    @JsonProperty
    private String cpostalnuevo;

    // Of the three phone columns only telefono1 is readable here, along with celular.
    @Column(name = "telefono1")
    @JsonProperty
    private String telefono1;

    @Column(name = "telefono2")
    @JsonProperty
    private String telefono2;

    @Column(name = "telefono3")
    @JsonProperty
    private String telefono3;

    @Column(name = "celular")
    @JsonProperty
    private String celular;

    @Column(name = "fax")
    @JsonProperty
    private String fax;

    @Column(name = "mail")
    @JsonProperty
    private String mail;

    @Column(name = "imagenPath")
    @JsonProperty
    private String imagenPath;

    // The only field without JsonProperty, so it is not part of the array layout the other
    // thirteen fields form.
    @OneToMany(mappedBy = "sucursalId")
    private List<PedidoCabecera> pedidoCabeceraList;

    // A no-argument constructor is needed by JPA when loading rows and by Jackson when reading.
    public Sucursal() {
    }

    // Builds an entry outside the database: new Sucursal("X", "Norte") has id X, name Norte and
    // null in every other field, and it equals any loaded branch whose id is X.
    public Sucursal(String id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getCpostalnuevo() {
        return cpostalnuevo;
    }

    public String getTelefono1() {
        return telefono1;
    }

    public String getCelular() {
        return celular;
    }

    public String getMail() {
        return mail;
    }

    public String getImagenPath() {
        return imagenPath;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sucursal)) {
            return false;
        }
        Sucursal other = (Sucursal) object;
        // Text ids are compared exactly, so case differences make distinct branches.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return nombre;
    }
}
