/*
 * Checks two rules of Articulo: which promotions count as current, and that an alternative with id
 * 0 means no alternatives.
 */
package ar.com.syrador.entidades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ArticuloTest {

    static final long DIA = TimeUnit.DAYS.toMillis(1);

    /**
     * Builds a promotion whose dates are offsets in whole days from now; negative offsets lie in
     * the past.
     */
    static Promocion promocion(long id, boolean activo, long desdeDias, long hastaDias) {
        Promocion p = new Promocion();
        p.setId(id);
        p.setActivo(activo);
        p.setFechaDesde(new Date(System.currentTimeMillis() + desdeDias * DIA));
        p.setFechaHasta(new Date(System.currentTimeMillis() + hastaDias * DIA));
        return p;
    }

    @Test
    void promocionesVigentesSoloActivasYDentroDeFechasConElUltimoDiaIncluido() {
        Articulo articulo = new Articulo("BO", "123", "");
        Promocion vigente = promocion(1, true, -10, 10);
        // Its end is the instant of creation, already past when the filter runs, so keeping it
        // shows that the end day itself still counts.
        Promocion terminaHoy = promocion(2, true, -10, 0);
        articulo.setPromociones(Arrays.asList(vigente, promocion(3, false, -10, 10), promocion(4, true, -10, -2),
                promocion(5, true, 2, 10), terminaHoy));
        // Inactive 3, ended 4 and not yet started 5 drop out; the two kept stay in their input
        // order.
        assertEquals(Arrays.asList(vigente, terminaHoy), articulo.getPromocionesVigentes());
    }

    @Test
    void alternativaCeroEsSinAlternativas() {
        Articulo articulo = new Articulo("BO", "123", "");
        articulo.setAlternativaId(new Alternativa(0));
        assertFalse(articulo.hasAlternativas());
        articulo.setAlternativaId(new Alternativa(7));
        assertTrue(articulo.hasAlternativas());
    }
}
