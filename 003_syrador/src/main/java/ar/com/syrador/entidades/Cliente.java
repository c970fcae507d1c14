/*
 * JPA mapping of table cliente, with a getter and setter for each column except localidad. One
 * named query reads every row. The other rewrites InstalacionId on all rows in a single statement.
 * Identity rests on the assigned id alone.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The single registered customer of this installation; id is the customer number (assigned).
 */
@Entity
@Table(name = "cliente")
@NamedQueries({
    // updateInstalacion has no WHERE, so it changes every row; as a bulk JPQL update it skips
    // entities already loaded, which keep the old value until refreshed.
    @NamedQuery(name = "Cliente.findAll", query = "SELECT c FROM Cliente c"),
    @NamedQuery(name = "Cliente.updateInstalacion", query = "UPDATE Cliente c SET c.instalacionId = :instalacionId")})
public class Cliente implements Serializable {

    private static final long serialVersionUID = 1L;

    // Not generated, so the id must be set before persisting; ContextoTest inserts customer 123.
    @Id
    @Column(name = "id")
    private Integer id;

    // Free text flag; no format is enforced by this mapping.
    @Column(name = "bloqueado")
    private String bloqueado;

    // Stored as a number, so a postal code with leading zeros loses them; ContextoTest stores
    // 1900.
    @Column(name = "cgopostal")
    private Integer cgopostal;

    @Column(name = "domicilio")
    private String domicilio;

    // Id of the customer's Sucursal.
    @Column(name = "sucursal")
    private String sucursal;

    @Column(name = "email")
    private String email;

    @Column(name = "localidad")
    private String localidad;

    @Column(name = "nombre")
    private String nombre;

    // "0"/"1" flags.
    @Column(name = "permiteCtacte")
    private String permiteCtacte;

    // A string flag in the same "0"/"1" form as permiteCtacte.
    @Column(name = "permiteDescuentos")
    private String permiteDescuentos;

    @Column(name = "permitePedido")
    private String permitePedido;

    // The only column the updateInstalacion query writes.
    @Column(name = "InstalacionId")
    private Integer instalacionId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(String bloqueado) {
        this.bloqueado = bloqueado;
    }

    public Integer getCgopostal() {
        return cgopostal;
    }

    public void setCgopostal(Integer cgopostal) {
        this.cgopostal = cgopostal;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.domicilio = domicilio;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    // localidad has no setter, so it changes only through the database.
    public String getLocalidad() {
        return localidad;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPermiteCtacte() {
        return permiteCtacte;
    }

    public void setPermiteCtacte(String permiteCtacte) {
        this.permiteCtacte = permiteCtacte;
    }

    public String getPermiteDescuentos() {
        return permiteDescuentos;
    }

    public void setPermiteDescuentos(String permiteDescuentos) {
        this.permiteDescuentos = permiteDescuentos;
    }

    public String getPermitePedido() {
        return permitePedido;
    }

    public void setPermitePedido(String permitePedido) {
        this.permitePedido = permitePedido;
    }

    public Integer getInstalacionId() {
        return instalacionId;
    }

    public void setInstalacionId(Integer instalacionId) {
        this.instalacionId = instalacionId;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Cliente)) {
            return false;
        }
        Cliente other = (Cliente) object;
        // Two unsaved clients with null ids are equal; otherwise only ids are compared.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        // Returns nombre itself, which is null if the column is empty.
        return nombre;
    }
}
