/*
 * Maps the notificacion table and also acts as a Jackson target that ignores JSON properties it
 * has no field for. The database generates the id on insert. A new instance starts with the
 * current time as its reception date and is marked unread. Every field has a setter, so both
 * Jackson and callers can fill it; identity and hashing use the id.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A message pushed by the server (read from JSON) and kept locally until it expires.
 */
@Entity
@Table(name = "notificacion")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notificacion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY generation the id stays null until the row is inserted, so under equals all
     * unsaved notifications compare equal to each other.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "message")
    private String message;

    @Column(name = "receptionDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date receptionDate = new Date();

    @Column(name = "read")
    private Boolean read = false;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getReceptionDate() {
        return receptionDate;
    }

    public void setReceptionDate(Date receptionDate) {
        this.receptionDate = receptionDate;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Notificacion)) {
            return false;
        }
        Notificacion other = (Notificacion) object;
        // A null id only equals another null id; matching non-null ids are equal regardless of
        // message.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return message;
    }
}
