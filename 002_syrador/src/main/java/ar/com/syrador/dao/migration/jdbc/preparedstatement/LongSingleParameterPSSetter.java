package ar.com.syrador.dao.migration.jdbc.preparedstatement;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

/**
 * Spring PreparedStatement setter that binds a single {@link Long} value as the first parameter.
 *
 */
public class LongSingleParameterPSSetter implements ParameterizedPreparedStatementSetter<Long> {

    @Override
    public void setValues(PreparedStatement ps, Long value) throws SQLException {
        // JDBC parameter indexes start at 1. A null value throws NullPointerException when
        // unboxed, instead of binding SQL NULL.
        ps.setLong(1, value);
    }

}
