/*
 * Pairs a brand identifier held as a string with a discount identifier held as an Integer; both
 * come in through the constructor and can be replaced by setters.
 */
package ar.com.syrador.model.dto;

public class DescuentoEspecialDto {

	private String	marcaId;
	private Integer	descuentoId;

	public DescuentoEspecialDto(String marcaId, Integer descuentoId) {
		this.marcaId = marcaId;
		this.descuentoId = descuentoId;
	}

	public String getMarcaId() {
		return marcaId;
	}

	public void setMarcaId(String marcaId) {
		this.marcaId = marcaId;
	}

	public Integer getDescuentoId() {
		return descuentoId;
	}

	public void setDescuentoId(Integer descuentoId) {
		this.descuentoId = descuentoId;
	}

}
