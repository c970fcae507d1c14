package ar.com.syrador.client.model;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enum para el estado de un Pedido
 */
public enum EstadoPedido {
    
    /**
     * Serialized to JSON as the numeric id (4 or 5), not as the constant name.
     */
    FINALIZADO(4),
    NO_FINALIZADO(5);

    private int id;

    private EstadoPedido(int id) {
        this.id = id;
    }

    /**
     * @return El id
     */
    @JsonValue
    public int getId() {
        return id;
    }

    /**
     * @param id
     *            El id de EstadoPedido
     * @return The EstadoPedido
     */
    public static EstadoPedido toEnum(int id) {
        // Returns null for any id other than 4 or 5.
        for (EstadoPedido en : values()) {
            if (en.id == id) {
                return en;
            }
        }
        return null;
    }

}
