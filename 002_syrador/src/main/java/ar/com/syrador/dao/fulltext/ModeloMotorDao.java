/*
 * Reads model-motor full-text rows as collections keyed by an integer, grouped by motor.
 */
package ar.com.syrador.dao.fulltext;

import ar.com.syrador.entidadesLocales.fulltext.ModeloMotorFullText;

import java.util.Collection;
import java.util.Map;

public interface ModeloMotorDao {
	
	Map<Integer,Collection<ModeloMotorFullText>> findGroupByMotor ();
}
