/*
 * Builds Spring cache keys for configuration lookups as the ConfiguracionEnum value for a
 * (finalidad, variable) pair. The pair comes from a leading Configuracion argument or from two
 * leading String arguments; otherwise the key is null.
 */
package ar.com.syrador.utiles.cache;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;

import java.lang.reflect.Method;

import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.stereotype.Component;

@Component
public class ConfiguracionCacheKeyGenerator implements KeyGenerator{

	@Override
	public Object generate(Object target, Method method, Object... params) {
		// At least one argument is required, because params[0] is read before the length is
		// checked.
		if(params[0] instanceof Configuracion){
			Configuracion conf = (Configuracion)params[0];
			return ServiceConfiguracionBean.ConfiguracionEnum.getEnum(conf.getFinalidad(), conf.getVariable());
		}else if(params.length >= 2){
			return ServiceConfiguracionBean.ConfiguracionEnum.getEnum((String)params[0], (String)params[1]);
		}else{
			return null;
		}
	}
}
