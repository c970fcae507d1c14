package ar.com.syrador.servicios.fulltext.lucene;

/**
 * Campo sobre el que se arman consultas con comodines. La igualdad considera solo el nombre del
 * campo.
 */
public class WildcardField {

	private final String field;
	private final boolean analizerApplied;

	public WildcardField(String field) {
		this(field, false);
	}

	public WildcardField(String field, boolean analizerApplied) {
		this.field = field;
		this.analizerApplied = analizerApplied;
	}

	public String getField() {
		return field;
	}

	public boolean isAnalizerApplied() {
		return analizerApplied;
	}

	@Override
	public int hashCode() {
		return field == null ? 0 : field.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof WildcardField && java.util.Objects.equals(field, ((WildcardField) obj).field);
	}
}
