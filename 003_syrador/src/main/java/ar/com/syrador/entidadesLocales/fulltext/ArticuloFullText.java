/*
 * Collects the data of one article: identifiers, commercial code, long description, rubro,
 * subrubro and marca, plus sets of manufacturer codes, manufacturers, models and MotorFullText
 * entries that grow through the add methods. The public static strings give each field a name as
 * text. getPk joins codigo, supermedida and marcaId into one key, matching the other full-text
 * article classes so their records can be tied to this article.
 */
package ar.com.syrador.entidadesLocales.fulltext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ArticuloFullText {
	public static final String MULTIPLE_FIELD_SEPARATOR = " ";
	private Integer id;
	private String codigo;
	private String marcaId;
	private String supermedida;
	private String codigoComercial;
	private String descripcionLarga;
	private String subrubro;
	private String rubro;
	private String marca;
	/**
	 * Sets drop duplicate entries; each starts empty and is never reassigned, so these getters
	 * never return null.
	 */
	private Set<String> codigoFabricante =new HashSet<String>();
	private Set<String> fabricantes=new HashSet<String>();
	/**
	 * Initial capacity 2 only sizes the hash table; the set still grows as entries are added.
	 */
	private Set<String> modelos=new HashSet<String>(2);
	/**
	 * Duplicate detection here relies on MotorFullText's equals and hashCode.
	 */
	private Set<MotorFullText> motores=new HashSet<MotorFullText>(2);

	public static String ID = "id";
	public static String CODIGO = "codigo";
	public static String CODIGO_COMERCIAL = "codigoComercial";
	public static String DESCRIPCION_LARGA = "descripcionLarga";
	public static String CODIGO_FABRICANTE = "codigoFabricante";
	public static String FABRICANTE = "fabricantes";
	public static String SUBRUBRO = "subrubro";
	public static String RUBRO = "rubro";
	public static String MARCA = "marca";
	public static String MODELO = "modelos";
	public static String MOTOR = "motores";
	public static String COMBUSTIBLE = "combustible";
	public static String CONTENIDO = "contenido";

	public ArticuloFullText(Integer id, String codigo, String marcaId,
			String supermedida, String codigoComercial, String descripcionLarga,
			String subrubro, String rubro, String marca) {
		super();
		this.id = id;
		this.codigo = codigo;
		this.marcaId = marcaId;
		this.supermedida = supermedida;
		// Trims surrounding whitespace, so " 123 " is stored as "123"; a null stays null.
		// setCodigoComercial stores its argument without trimming.
		if(codigoComercial!=null){
			this.codigoComercial = codigoComercial.trim();
		}
		this.descripcionLarga = descripcionLarga;
		this.subrubro = subrubro;
		this.rubro = rubro;
		this.marca = marca;
	}

	public String getPk() {
		return getPk(codigo, supermedida, marcaId);
	}

	public static String getPk(String pCodigo, String pSupermedida,
			String pMarcaId) {
		// Same plain concatenation as the sibling classes, so their keys for the same article
		// equal this one.
		return pCodigo + pSupermedida + pMarcaId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCodigoComercial() {
		return codigoComercial;
	}

	public void setCodigoComercial(String codigoComercial) {
		this.codigoComercial = codigoComercial;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcionLarga() {
		return descripcionLarga;
	}

	public void setDescripcionLarga(String descripcionLarga) {
		this.descripcionLarga = descripcionLarga;
	}

	public String getSubrubro() {
		return subrubro;
	}

	public void setSubrubro(String subrubro) {
		this.subrubro = subrubro;
	}

	public String getRubro() {
		return rubro;
	}

	public void setRubro(String rubro) {
		this.rubro = rubro;
	}
	
	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	/**
	 * Returns the set itself rather than a copy, so callers can change it as well as addMotor.
	 */
	public Collection<MotorFullText> getMotores() {
		return motores;
	}

	public Collection<String> getModelos() {
		return modelos;
	}

	public String getMarcaId() {
		return marcaId;
	}

	public void setMarcaId(String marcaId) {
		this.marcaId = marcaId;
	}

	public String getSupermedida() {
		return supermedida;
	}

	public void setSupermedida(String supermedida) {
		this.supermedida = supermedida;
	}

	/**
	 * Returns the live set; changes made by callers show up here too.
	 */
	public Set<String> getCodigoFabricante() {
		return codigoFabricante;
	}

	public void addCodigoFabricante(String codigoFabricante) {
		this.codigoFabricante.add(codigoFabricante);
	}

	public Set<String> getFabricantes() {
		return fabricantes;
	}

	public void addFabricante(String fabricante) {
		this.fabricantes.add(fabricante);
	}

	public void addModelo(String modelo) {
		this.modelos.add(modelo);
	}

	public void addMotor(MotorFullText motor) {
		this.motores.add(motor);
	}

}
