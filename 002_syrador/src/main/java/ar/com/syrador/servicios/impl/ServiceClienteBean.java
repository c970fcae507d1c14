/*
 * Reads and updates the client record through the EntityManager from BaseService, read-only by
 * default, with write methods opening read-write transactions. Client lookups run the
 * "Cliente.findAll" query expecting one row and differ only in what a missing row gives:
 * exception, null or -1. registrarActividad logs searches over a separate JDBC connection outside
 * the JPA transaction, only when the registro flag is "true".
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Named
@Transactional(readOnly = true)
public final class ServiceClienteBean extends BaseService implements ServiceCliente {

	private static final Logger logger = LoggerFactory.getLogger(ServiceClienteBean.class);
	@Inject
	private ServiceConfiguracion configuracionService;

	@Override
	public Cliente getCliente() throws ArcoreException {
		try {
			// No row becomes ArcoreException; more than one row raises JPA's
			// NonUniqueResultException, which is not caught.
			Cliente unCliente = (Cliente) em.createNamedQuery("Cliente.findAll").getSingleResult();
			return unCliente;
		} catch (NoResultException ex) {
			throw new ArcoreException("No se ha encontrado un registro de cliente registrado");
		}
	}

	@Override
	public Cliente getClienteOrNull() {
		try {
			// Same query, but a missing row is logged and gives null; isInstalacionTerminada
			// relies on that null.
			Cliente unCliente = (Cliente) em.createNamedQuery("Cliente.findAll").getSingleResult();
			return unCliente;
		} catch (NoResultException ex) {
			logger.info("No se ha encontrado un registro de cliente guardado");
			return null;
		}
	}

	@Override
	public int getNumeroCliente() {
		// Any exception, including no row or several rows, yields -1 instead of an id.
		try {
			Cliente unCliente = (Cliente) em.createNamedQuery("Cliente.findAll").getSingleResult();
			return unCliente.getId();
		} catch (Exception ex) {
			return -1;
		}
	}

	@Override
	public int getIdInstalacion() {
		try {
			Cliente unCliente = (Cliente) em.createNamedQuery("Cliente.findAll").getSingleResult();
			return unCliente.getInstalacionId();
		} catch (Exception ex) {
			return -1;
		}
	}

	@Override
	@Transactional
	public void setIdInstalacion(int idInstall) {
		// Overrides the class-level read-only setting so the bulk update can write.
		em.createNamedQuery("Cliente.updateInstalacion").setParameter("instalacionId", idInstall).executeUpdate();
	}

	@Override
	public String getNombreCliente() {
		Cliente unCliente = em.createNamedQuery("Cliente.findAll", Cliente.class).getSingleResult();
		return unCliente.getNombre();
	}

	@Override
	public String getNombreSucursal(String idSuc) {
		try {
			Query consulta = em.createNamedQuery("Sucursal.findById");
			consulta.setParameter("id", idSuc);
			Sucursal unaSucursal = (Sucursal) (consulta.getSingleResult());
			return unaSucursal.getNombre();
		} catch (Exception ex) {
			// Any failure, including an unknown id, returns this fixed text instead of throwing.
			return new String("Sucursal No Encontrada");
		}
	}

	@Override
	@Transactional
	public void borrarDatosCliente() throws ArcoreException {
		// Native bulk delete removes every CLIENTE row; Cliente instances already loaded in the
		// persistence context are not updated by it.
		em.createNativeQuery("DELETE FROM CLIENTE").executeUpdate();
	}

	@Override
	public boolean isInstalacionTerminada() {
		Cliente cliente = getClienteOrNull();
		String ultimaActualizacion = configuracionService
				.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA).getValor();
		// Finished only when a client exists and the update-date variable holds a value other than
		// this fixed literal; a null value or the literal means not finished.
		return cliente != null && ultimaActualizacion != null && !"26/09/2013 19:07".equals(ultimaActualizacion);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void registrarActividad(int tipo, String patron, int rubro, String marca, int fabModelo, int modelo,
			int fabMotor, int motor, int cantidadResultados) {
		// NOT_SUPPORTED suspends any caller transaction, and autocommit on the separate connection
		// makes the insert permanent at once. Every exception is logged and swallowed, so failed
		// logging never breaks the caller.
		try {
			// Se crea la conexión fuera de la transacción manejando de la conexión de manera independiente
			try (Connection con = crearConexionJDBC()) {
				Statement sentencia;
				PreparedStatement sentenciaInsert;
				ResultSet resultado;

				sentencia = con.createStatement();
				//Se habilita el autocommit para confirmar fuera de la transaccion
				con.setAutoCommit(true);
				resultado = sentencia
						.executeQuery("SELECT * FROM configuracion WHERE finalidad = 'Registro' AND variable = 'registro' AND valor = 'true'");

				// A row is written only when the configuracion table holds the registro flag set
				// to 'true'.
				if (resultado.next()) {
					// The database fills mt with its timestamp, so the nine placeholders map to
					// the other columns in order, tipo first and cantidad last.
					String strSql = "INSERT INTO registro (tipo, patron, mt, rubro, marca, fabModelo, modelo, fabMotor, motor, cantidad) VALUES ("
							+ "?, ?, CURRENT_TIMESTAMP(), ?, ?, ?, ?, ?, ?, ?)";
					sentenciaInsert = con.prepareStatement(strSql);
					sentenciaInsert.setInt(1, tipo);
					sentenciaInsert.setString(2, patron);
					sentenciaInsert.setInt(3, rubro);
					sentenciaInsert.setString(4, marca);
					sentenciaInsert.setInt(5, fabModelo);
					sentenciaInsert.setInt(6, modelo);
					sentenciaInsert.setInt(7, fabMotor);
					sentenciaInsert.setInt(8, motor);
					sentenciaInsert.setInt(9, cantidadResultados);
					sentenciaInsert.executeUpdate();
				}
			}

		} catch (Exception ex) {
			logger.error("se agrega log", ex);
		}

	}

	@Override
	@Transactional
	public void verificarRegistro() throws Exception {
		// Mirrors the application's config flag into the REGISTRO variable, creating it when
		// absent; toString stores "true" or "false".
		Configuracion registro = configuracionService
				.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO);
		Boolean registrarActividad = CatalogoAppContext.getInstance().getConfig().isRegistrarActividad();

		if (registro == null) {
			registro = ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO.create();
		}
		registro.setValor(registrarActividad.toString());
		configuracionService.guardarVariableConfiguracion(registro);
	}
}
