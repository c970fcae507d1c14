/*
 * Migration DAO for Configuracion that adds storing one value under a
 * ServiceConfiguracionBean.ConfiguracionEnum key.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;

public interface ConfiguracionDao extends BaseMigrationDao<Configuracion> {

    void saveConfiguration(ServiceConfiguracionBean.ConfiguracionEnum configuracion, String value);

}
