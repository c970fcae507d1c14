/*
 * Qualifier annotation that injection points use to ask for the motor facet transformer instead of
 * the @Primary default.
 */
package ar.com.syrador.servicios.fulltext.search;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MotorFacetTransformer {

}
