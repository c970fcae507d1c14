/*
 * Read-only JPA entity for an article row, identified by an embedded three-part key (marca_id,
 * codigo, supermedida), with named queries that each filter out logically deleted rows. It links
 * the article to models, motors, model-motor pairs, its brand, an alternative group, manufacturer
 * and photo rows, and promotions. It also stores count columns, so callers can ask
 * hasMotoresAsociados or hasVehiculosAsociados without loading those lists. Identity rests only on
 * the key, and getPromocionesVigentes narrows the loaded promotions to those in effect at call
 * time.
 */
package ar.com.syrador.entidades;

import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "articulo")
@XmlRootElement
@NamedQueries({
    // Articulo.test binds ?1 to the motor id and ?2 to the model id through the model-motor join;
    // findByClave needs all three key parts; findByUltCambioPrecio keeps rows whose stamp is
    // strictly greater than the argument, ordered by the brand's rubro description; findByRubroId
    // joins Marca on the key's marcaId; findByAlternativaId excludes the ids passed to its not in
    // clause.
    @NamedQuery(name = "Articulo.test", query
    = "select  ar from Articulo ar join ar.modelomotorList mm where mm.motorId=?1 and mm.modeloId=?2 and ar.eliminado=0"),
    @NamedQuery(name = "Articulo.findByMarcaId", query = "SELECT a FROM Articulo a WHERE a.articuloPK.marcaId = :marcaId AND a.eliminado = 0"),
    @NamedQuery(name = "Articulo.findByClave", query = "SELECT a FROM Articulo a WHERE a.articuloPK.marcaId = :marcaId AND a.articuloPK.codigo = :codigo AND a.articuloPK.supermedida = :supermedida AND a.eliminado = 0"),
    @NamedQuery(name = "Articulo.findByUltCambioPrecio", query = "SELECT a FROM Articulo a WHERE a.ultCambioPrecio > :ultCambioPrecio AND a.eliminado = 0 ORDER BY a.marca.rubroId.descripcion"),
    @NamedQuery(name = "Articulo.findByRubroId", query = "SELECT a FROM Articulo a, Marca m WHERE a.articuloPK.marcaId = m.id AND m.rubroId.id = :unRubro AND a.eliminado = 0"),
    @NamedQuery(name = "Articulo.findByAlternativaId", query = "SELECT a FROM Articulo a  WHERE a.alternativaId = :unaAlternativa AND a.id not in(:articuloId) AND a.eliminado = 0")})
public class Articulo implements Serializable {

    private static final long serialVersionUID = 1L;
    // Same value as the @Table name above, so the two must change together.
    public static final String TABLE_NAME = "articulo";

    // The three key columns are also the join columns of articulomotor and promocion_articulo, so
    // the key's shape must stay in step with those join tables.
    @EmbeddedId
    protected ArticuloPK articuloPK;

    // Read from the row but never inserted or updated by JPA; it takes no part in equals or
    // hashCode, yet findByAlternativaId compares against it.
    @Column(name = "id", insertable = false, updatable = false)
    private Integer id;

    @Column(name = "Observacion")
    private String observacion;

    @Column(name = "cantidadCaja")
    private Integer cantidadCaja;

    @Column(name = "cantidadJuego")
    private Integer cantidadJuego;

    @Column(name = "desc_larga_adicional")
    private String descLargaAdicional;

    @Column(name = "descripcion")
    private String descripcion;

    @Column(name = "precio")
    private String precio;

    // Compared with > in findByUltCambioPrecio, so a larger value marks a later price change.
    @Column(name = "ult_cambio_precio")
    private Integer ultCambioPrecio;

    // Inverse side, owned by the articuloList mapping on Modelomotor; in JPA only the owning
    // side's changes reach the database, and the same holds for modeloList below.
    @ManyToMany(mappedBy = "articuloList")
    private List<Modelomotor> modelomotorList;

    @ManyToMany(mappedBy = "articuloList")
    private List<Modelo> modeloList;

    // Owning side of the article-motor link; the three join columns point at the embedded key
    // parts, and motor_id points at the motor.
    @JoinTable(name = "articulomotor", joinColumns = {
        @JoinColumn(name = "articulo_marca_id", referencedColumnName = "marca_id"),
        @JoinColumn(name = "articulo_codigo", referencedColumnName = "codigo"),
        @JoinColumn(name = "articulo_supermedida", referencedColumnName = "supermedida")}, inverseJoinColumns = {
        @JoinColumn(name = "motor_id", referencedColumnName = "id")})
    @ManyToMany
    private List<Motor> motorList;

    // marca_id is already written through articuloPK, so this relation is read-only to avoid
    // mapping the column twice; the brand changes only through the key.
    @JoinColumn(name = "marca_id", referencedColumnName = "id",insertable = false, updatable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Marca marca;

    // Alternative group this article may share with others; hasAlternativas reads its id.
    @JoinColumn(name = "alternativa_id", referencedColumnName = "id")
    @ManyToOne(fetch = FetchType.LAZY)
    private Alternativa alternativaId;

    // CascadeType.ALL carries persist, merge and remove from the article to its manufacturer rows,
    // and likewise to the photo rows below.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "articulo")
    private List<Articulofabricante> articulofabricanteList;

    @OneToMany(cascade = CascadeType.ALL, mappedBy = "articulo")
    private List<Articulofoto> articulofotoList;

    @Column(name = "precioanterior")
    private Double precioanterior;

    // 0 marks an active row and any other value a logical delete; each named query and isEliminado
    // test it.
    @Column(name = "eliminado")
    private short eliminado;

    // Stored counts of related models, motors and model-motor pairs; the has* methods read these
    // instead of loading the lists.
    @Column(name = "CANT_MODELOS")
    private Integer modeloListCount;

    @Column(name = "CANT_MOTORES")
    private Integer motorListCount;

    @Column(name = "CANT_MODELOSMOTORES")
    private Integer modeloMotorListCount;

    @Column(name = "codigocomercial")
    private String codigoComercial;

    // No fetch type is given, so the JPA default for many-to-one loads it eagerly, unlike marca
    // and articuloSubrubro.
    @JoinColumn(name = "articulomarcaid")
    @ManyToOne(optional = false)
    private ArticuloMarca articuloMarca;

    @JoinColumn(name = "subrubroid")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private ArticuloSubrubro articuloSubrubro;

    // Owning side of the promotion link; rows of promocion_articulo carry the article's three key
    // parts and the promotion id.
    @ManyToMany
    @JoinTable(name = "promocion_articulo", inverseJoinColumns = {
        @JoinColumn(name = "promocion_id")},
            joinColumns = {@JoinColumn(name = "articulo_marca_id", referencedColumnName = "marca_id"),
                @JoinColumn(name = "articulo_codigo", referencedColumnName = "codigo"),
                @JoinColumn(name = "articulo_supermedida", referencedColumnName = "supermedida")})
    private List<Promocion> promociones;

    // Declared not null, so each row must hold a value for the promotion count.
    @Column(name = "cant_promociones", nullable = false)
    private Integer promocionesCount;

    // No-argument constructor needed by JPA to build instances when loading.
    public Articulo() {
    }

    public Articulo(ArticuloPK articuloPK) {
        this.articuloPK = articuloPK;
    }

    public ArticuloSubrubro getArticuloSubrubro() {
        return articuloSubrubro;
    }

    public void setArticuloSubrubro(ArticuloSubrubro articuloSubrubro) {
        this.articuloSubrubro = articuloSubrubro;
    }

    // Convenience form that builds the key from its three parts, in key order.
    public Articulo(String marcaId, String codigo, String supermedida) {
        this.articuloPK = new ArticuloPK(marcaId, codigo, supermedida);
    }

    public ArticuloMarca getArticuloMarca() {
        return articuloMarca;
    }

    public void setArticuloMarca(ArticuloMarca articuloMarca) {
        this.articuloMarca = articuloMarca;
    }

    public Double getPrecioanterior() {
        return this.precioanterior;
    }

    public void setPrecioanterior(Double precioanterior) {
        this.precioanterior = precioanterior;
    }

    public short getEliminado() {
        return this.eliminado;
    }

    // Derived from eliminado; @Transient keeps this getter out of the mapping.
    @Transient
    public boolean isEliminado() {
        return this.eliminado != 0;
    }

    public void setEliminado(short eliminado) {
        this.eliminado = eliminado;
    }

    public ArticuloPK getArticuloPK() {
        return articuloPK;
    }

    public void setArticuloPK(ArticuloPK articuloPK) {
        this.articuloPK = articuloPK;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public Integer getCantidadCaja() {
        return cantidadCaja;
    }

    public void setCantidadCaja(Integer cantidadCaja) {
        this.cantidadCaja = cantidadCaja;
    }

    public Integer getCantidadJuego() {
        return cantidadJuego;
    }

    public void setCantidadJuego(Integer cantidadJuego) {
        this.cantidadJuego = cantidadJuego;
    }

    public String getDescLargaAdicional() {
        return descLargaAdicional;
    }

    public void setDescLargaAdicional(String descLargaAdicional) {
        this.descLargaAdicional = descLargaAdicional;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getPrecio() {
        return precio;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public Integer getUltCambioPrecio() {
        return ultCambioPrecio;
    }

    public void setUltCambioPrecio(Integer ultCambioPrecio) {
        this.ultCambioPrecio = ultCambioPrecio;
    }

    @XmlTransient
    public List<Modelomotor> getModelomotorList() {
        return modelomotorList;
    }

    public void setModelomotorList(List<Modelomotor> modelomotorList) {
        this.modelomotorList = modelomotorList;
    }

    @XmlTransient
    public List<Modelo> getModeloList() {
        return modeloList;
    }

    public void setModeloList(List<Modelo> modeloList) {
        this.modeloList = modeloList;
    }

    @XmlTransient
    public List<Motor> getMotorList() {
        return motorList;
    }

    public void setMotorList(List<Motor> motorList) {
        this.motorList = motorList;
    }

    public Marca getMarca() {
        return marca;
    }

    public void setMarca(Marca marca) {
        this.marca = marca;
    }

    public Alternativa getAlternativaId() {
        return alternativaId;
    }

    public void setAlternativaId(Alternativa alternativaId) {
        this.alternativaId = alternativaId;
    }

    @XmlTransient
    public List<Articulofabricante> getArticulofabricanteList() {
        return articulofabricanteList;
    }

    public void setArticulofabricanteList(List<Articulofabricante> articulofabricanteList) {
        this.articulofabricanteList = articulofabricanteList;
    }

    @XmlTransient
    public List<Articulofoto> getArticulofotoList() {
        return articulofotoList;
    }

    public void setArticulofotoList(List<Articulofoto> articulofotoList) {
        this.articulofotoList = articulofotoList;
    }

    public Integer getModeloListCount() {
        return modeloListCount;
    }

    public void setModeloListCount(Integer modeloListCount) {
        this.modeloListCount = modeloListCount;
    }

    public Integer getMotorListCount() {
        return motorListCount;
    }

    public void setMotorListCount(Integer motorListCount) {
        this.motorListCount = motorListCount;
    }

    public Integer getModeloMotorListCount() {
        return modeloMotorListCount;
    }

    public void setModeloMotorListCount(Integer modeloMotorListCount) {
        this.modeloMotorListCount = modeloMotorListCount;
    }

    @Override
    public String toString() {
        // Returns descripcion as is, so it is null when the description is.
        return this.getDescripcion();
    }

    public String getCodigoComercial() {
        return codigoComercial;
    }

    public void setCodigoComercial(String codigoComercial) {
        this.codigoComercial = codigoComercial;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean hasAlternativas() {
        // An alternativa id of 0 counts as none; alternativaId must be non-null before calling.
        return this.getAlternativaId().getId() != 0;
    }

    public boolean hasMotoresAsociados() {
        // Both counts are Integer and unboxed, so they must be non-null; for example motor count 0
        // and model-motor count 2 give true.
        return this.getMotorListCount() > 0
                || this.getModeloMotorListCount() > 0;
    }

    public boolean hasVehiculosAsociados() {
        // Adds the model count to the motor check; with counts 0, 0, 0 the result is false, and
        // any single positive count is enough.
        return this.getModeloListCount() > 0
                || this.getModeloMotorListCount() > 0
                || this.getMotorListCount() > 0;
    }

    @Override
    public int hashCode() {
        // Uses only the key, matching equals; an instance without a key hashes to 0.
        int hash = 0;
        hash += (articuloPK != null ? articuloPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Articulo)) {
            return false;
        }
        Articulo other = (Articulo) object;
        if ((this.articuloPK == null && other.articuloPK != null) || (this.articuloPK != null && !this.articuloPK.equals(other.articuloPK))) {
            return false;
        }
        return true;
    }

    public List<Promocion> getPromociones() {
        return promociones;
    }

    @Transient
    public List<Promocion> getPromocionesVigentes() {
        // Keeps only promotions that are active, started before now and not yet past their end
        // bound; the result comes from CollectionUtils.filter over the loaded promociones list.
        return CollectionUtils.filter(promociones,
                new CollectionUtils.Predicate<Promocion>() {
                    @Override
                    public boolean apply(Promocion obj) {
                        // Taken once for each promotion tested, so each check uses the current
                        // instant.
                        Date now = new Date();

                        // End date moved one day later, so a promotion ending on a given day is
                        // still in effect during that day.
                        Date hasta = DateUtils.addDays(obj.getFechaHasta(), 1);
                        // Example: desde on the 1st, hasta on the 10th and now on the 10th at noon
                        // gives hasta on the 11th, which is after now, so the promotion is kept.
                        return obj.getActivo()
                                && obj.getFechaDesde().before(now)
                                && hasta.after(now);
                    }
                });
    }

    public void setPromociones(List<Promocion> promociones) {
        this.promociones = promociones;
    }

    public Integer getPromocionesCount() {
        return promocionesCount;
    }

    public void setPromocionesCount(Integer promocionesCount) {
        this.promocionesCount = promocionesCount;
    }

}
