/*
 * Holds an Articulo together with a Boolean comentario flag, a final price and a StockCatalogoDTO,
 * each readable and replaceable through getters and setters. The three public static strings
 * repeat the field names unArticulo, comentario and stockCatalogoDTO as text. Equality and hashing
 * look only at the article and the flag, so two instances with different prices or stock data
 * count as equal.
 */
package ar.com.syrador.entidadesLocales;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.model.dto.StockCatalogoDTO;

public class DTOArticulo {
    public static String UN_ARTICULO = "unArticulo";
    public static String COMENTARIO = "comentario";
    public static String STOCK_CATALOGO_DTO = "stockCatalogoDTO";
    private Articulo unArticulo;
    /**
     * Kept as a Boolean object, so setComentario can make it null; the constructor boxes a
     * primitive, so it starts non-null.
     */
    private Boolean comentario;
	private double precioFinal;
	private StockCatalogoDTO stockCatalogoDTO;

	public double getPrecioFinal() {
		return precioFinal;
	}

	public void setPrecioFinal(double precioFinal) {
		this.precioFinal = precioFinal;
	}

	/**
	 * precioFinal is not set here and stays 0.0 until setPrecioFinal is called.
	 */
	public DTOArticulo(Articulo unArticulo, boolean comentario, StockCatalogoDTO stockCatalogoDTO) {
        this.unArticulo = unArticulo;
        this.comentario = comentario;
		this.stockCatalogoDTO = stockCatalogoDTO;
    }

    public Articulo getUnArticulo() {
        return unArticulo;
    }

    public void setUnArticulo(Articulo unArticulo) {
        this.unArticulo = unArticulo;
    }

    public Boolean isComentario() {
        return comentario;
    }

    public void setComentario(Boolean comentario) {
        this.comentario = comentario;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the same two fields that equals compares, with a null field adding 0, so equal
        // instances get equal hashes.
        result = prime * result + ((comentario == null) ? 0 : comentario.hashCode());
        result = prime * result + ((unArticulo == null) ? 0 : unArticulo.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        DTOArticulo other = (DTOArticulo) obj;
        if (comentario == null) {
            if (other.comentario != null) return false;
        } else if (!comentario.equals(other.comentario)) return false;
        if (unArticulo == null) {
            if (other.unArticulo != null) return false;
        } else if (!unArticulo.equals(other.unArticulo)) return false;
        return true;
    }


    @Override
    public String toString() {
        // Delegates to the article, so this throws NullPointerException while unArticulo is null.
        return unArticulo.toString();
    }

	public StockCatalogoDTO getStockCatalogoDTO() {
		return stockCatalogoDTO;
	}

	public void setStockCatalogoDTO(StockCatalogoDTO stockCatalogoDTO) {
		this.stockCatalogoDTO = stockCatalogoDTO;
	}

}
