/*
 * Maps an articulofoto row: an image stored as a folder plus a file name, tied to one Articulo
 * through the three article key columns. getFullFotoPath joins the two parts into one path.
 * Identity, equality and hashing rest on the integer id alone.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "articulofoto", catalog = "", schema = "")
@XmlRootElement
@NamedQueries({
    // Unlike the Articulofabricante queries, none of these filters on eliminado. findByArticulo
    // compares whole Articulo entities, and countByArticulo returns a single count instead of
    // rows.
    @NamedQuery(name = "Articulofoto.findAll", query = "SELECT a FROM Articulofoto a"),
    @NamedQuery(name = "Articulofoto.findById", query = "SELECT a FROM Articulofoto a WHERE a.id = :id"),
    @NamedQuery(name = "Articulofoto.findByCarpeta", query = "SELECT a FROM Articulofoto a WHERE a.carpeta = :carpeta"),
    @NamedQuery(name = "Articulofoto.findByFoto", query = "SELECT a FROM Articulofoto a WHERE a.foto = :foto"),
    @NamedQuery(name = "Articulofoto.findByArticulo", query = "SELECT af FROM Articulofoto af WHERE af.articulo = :articulo"),
    @NamedQuery(name = "Articulofoto.countByArticulo", query = "SELECT count(af.id) FROM Articulofoto af WHERE af.articulo = :articulo")
    })
public class Articulofoto implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the id is whatever the caller sets. The (carpeta,
    // foto) constructor leaves it null.
    @Id
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    @Column(name = "carpeta")
    private String carpeta;
    @Column(name = "foto")
    private String foto;
    // These join columns are writable, unlike those in Articulofabricante, so the Articulo passed
    // to setArticulo decides the three articulo_* values written on insert or update.
    @JoinColumns({
        @JoinColumn(name = "articulo_marca_id", referencedColumnName = "marca_id"),
        @JoinColumn(name = "articulo_codigo", referencedColumnName = "codigo"),
        @JoinColumn(name = "articulo_supermedida", referencedColumnName = "supermedida")})
    @ManyToOne(optional = false)
    private Articulo articulo;

    public Articulofoto() {
    }

    public Articulofoto(String carpeta, String foto) {
        this.carpeta = carpeta;
        this.foto = foto;
    }
    
    public Articulofoto(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCarpeta() {
        return carpeta;
    }

    public void setCarpeta(String carpeta) {
        this.carpeta = carpeta;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public void setArticulo(Articulo articulo) {
        this.articulo = articulo;
    }

    // Joins the folder and file name with "/": carpeta "img" and foto "a.jpg" give "img/a.jpg". A
    // null part is printed as the text "null".
    public String getFullFotoPath() {
        return (getCarpeta() + "/" + getFoto());
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Goes through getId, so it is 0 while the id is unset and matches the id comparison in
        // equals.
        hash += (getId() != null ? getId().hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Articulofoto)) {
            return false;
        }
        Articulofoto other = (Articulofoto) object;
        if ((this.getId() == null && other.getId() != null) || (this.getId() != null && !this.getId().equals(other.getId()))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ar.com.syrador.model.Articulofoto[ id=" + id + " ]";
    }

}
