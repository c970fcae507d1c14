package ar.com.syrador.servicios.filter;

import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.Modelo;
import ar.com.syrador.entidades.Motor;

/**
 * Filter for articles by related ids. Entity setters copy only the id and skip a null entity, so
 * the previous id stays set; the Integer setters take null and clear it. Every setter returns this
 * for chaining.
 */
public class ArticuloFilter extends BaseFilter {

	private Integer articuloRubroId;
	private Integer articuloSubrubroId;
	private Integer articuloMarcaId;
	private Integer motorId;
	private Integer modeloId;
	/**
	 * The two related ids have only Integer setters, with no entity overload.
	 */
	private Integer motorRelacionadoId;

	private Integer modeloRelacionadoId;
	private String fullSearchText;

	/**
	 * @return the articuloRubroId
	 */
	public Integer getArticuloRubroId() {

		return this.articuloRubroId;
	}

	/**
	 * @param articuloRubroId
	 *            the articuloRubroId to set
	 */
	public ArticuloFilter setArticuloRubroId(Integer articuloRubroId) {

		this.articuloRubroId = articuloRubroId;
		return this;
	}

	/**
	 * A null rubro leaves articuloRubroId as it was. Call setArticuloRubroId(null) to clear it.
	 */
	public ArticuloFilter setArticuloRubro(ArticuloRubro articuloRubro) {

		if (articuloRubro != null)
			this.articuloRubroId = articuloRubro.getId();
		return this;
	}

	/**
	 * @return the articuloSubrubroId
	 */
	public Integer getArticuloSubrubroId() {

		return this.articuloSubrubroId;
	}

	/**
	 * @param articuloSubrubroId
	 *            the articuloSubrubroId to set
	 */
	public ArticuloFilter setArticuloSubrubroId(Integer articuloSubrubroId) {

		this.articuloSubrubroId = articuloSubrubroId;
		return this;
	}

	public ArticuloFilter setArticuloSubrubro(ArticuloSubrubro articuloSubRubro) {

		if (articuloSubRubro != null)
			this.articuloSubrubroId = articuloSubRubro.getId();
		return this;
	}

	/**
	 * @return the articuloMarcaId
	 */
	public Integer getArticuloMarcaId() {

		return this.articuloMarcaId;
	}

	/**
	 * @param articuloMarcaId
	 *            the articuloMarcaId to set
	 */
	public ArticuloFilter setArticuloMarcaId(Integer articuloMarcaId) {

		this.articuloMarcaId = articuloMarcaId;
		return this;
	}

	public ArticuloFilter setArticuloMarca(ArticuloMarca articuloMarca) {

		if (articuloMarca != null)
			this.articuloMarcaId = articuloMarca.getId();
		return this;
	}

	/**
	 * @return the motorId
	 */
	public Integer getMotorId() {

		return this.motorId;
	}

	/**
	 * @param motorId
	 *            the motorId to set
	 */
	public ArticuloFilter setMotorId(Integer motorId) {

		this.motorId = motorId;
		return this;
	}

	public ArticuloFilter setMotor(Motor motor) {

		if (motor != null)
			this.motorId = motor.getId();
		return this;
	}

	/**
	 * @return the modeloId
	 */
	public Integer getModeloId() {

		return this.modeloId;
	}

	/**
	 * @param modeloId
	 *            the modeloId to set
	 */
	public ArticuloFilter setModeloId(Integer modeloId) {

		this.modeloId = modeloId;
		return this;
	}

	public ArticuloFilter setModelo(Modelo modelo) {

		if (modelo != null)
			this.modeloId = modelo.getId();
		return this;
	}

	/**
	 * @return the motorRelacionadoId
	 */
	public Integer getMotorRelacionadoId() {

		return this.motorRelacionadoId;
	}

	/**
	 * @param motorRelacionadoId
	 *            the motorRelacionadoId to set
	 */
	public ArticuloFilter setMotorRelacionadoId(Integer motorRelacionadoId) {

		this.motorRelacionadoId = motorRelacionadoId;
		return this;
	}

	/**
	 * @return the modeloRelacionadoId
	 */
	public Integer getModeloRelacionadoId() {

		return this.modeloRelacionadoId;
	}

	/**
	 * @param modeloRelacionadoId
	 *            the modeloRelacionadoId to set
	 */
	public ArticuloFilter setModeloRelacionadoId(Integer modeloRelacionadoId) {

		this.modeloRelacionadoId = modeloRelacionadoId;
		return this;
	}

	/**
	 * @return the fullSearchText
	 */
	public String getFullSearchText() {

		return this.fullSearchText;
	}

	/**
	 * @param fullSearchText
	 *            the fullSearchText to set
	 */
	public ArticuloFilter setFullSearchText(String fullSearchText) {

		this.fullSearchText = fullSearchText;
		return this;
	}

	/**
	 * Always false, whatever setEliminado stored, so the eliminado filter cannot be switched off
	 * or set to true on this filter.
	 */
	@Override
	public Boolean getEliminado() {

		return false;
	}
}
