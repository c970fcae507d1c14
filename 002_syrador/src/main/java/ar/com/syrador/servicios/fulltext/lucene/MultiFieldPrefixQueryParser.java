package ar.com.syrador.servicios.fulltext.lucene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extiende de MultiFieldQueryParser para soportar búsquedas con wildcards: por prefijo o por contenido
 * 
 * 
 */
public class MultiFieldPrefixQueryParser extends MultiFieldQueryParser {

	private static Logger LOGGER = LoggerFactory.getLogger(MultiFieldPrefixQueryParser.class);

	/**
	 * Empty lists by default so contains() and lastIndexOf() work when null arrays are passed in.
	 */
	protected List<WildcardField> prefixFields = Collections.emptyList();
	protected List<WildcardField> containFields = Collections.emptyList();
	protected int boostFactor;

	/**
	 * Constructs a MultiFieldQueryParser without boosts.
	 * 
	 * @param fields
	 * @param prefixFields
	 * @param containFields
	 * @param analyzer
	 */
	public MultiFieldPrefixQueryParser(String[] fields, WildcardField[] prefixFields, WildcardField[] containFields, Analyzer analyzer) {
		this(fields, prefixFields, containFields, analyzer, null);

	}

	/**
	 * Constructs a MultiFieldQueryParser. Allows passing of a map with term to Boost, and the boost to apply to each term.
	 * 
	 * <p>
	 * It will, when parse(String query) is called, construct a query like this (assuming the query consists of two terms and you specify the two fields
	 * <code>title</code> and <code>body</code>):
	 * </p>
	 * 
	 * <code>
	 * (title:term1 body:term1) (title:term2 body:term2)
	 * </code>
	 * 
	 * <p>
	 * When setDefaultOperator(AND_OPERATOR) is set, the result will be:
	 * </p>
	 * 
	 * <code>
	 * +(title:term1 body:term1) +(title:term2 body:term2)
	 * </code>
	 * 
	 * <p>
	 * When you pass a boost (title=>5 body=>10) you can get
	 * </p>
	 * 
	 * <code>
	 * +(title:term1^5.0 body:term1^10.0) +(title:term2^5.0 body:term2^10.0)
	 * </code>
	 * 
	 * <p>
	 * In other words, all the query's terms must appear, but it doesn't matter in what fields they appear.
	 * </p>
	 * 
	 * @param fields
	 * @param prefixFields
	 * @param containFields
	 * @param analyzer
	 * @param boosts
	 */
	public MultiFieldPrefixQueryParser(String[] fields, WildcardField[] prefixFields, WildcardField[] containFields, Analyzer analyzer, Map<String, Float> boosts) {
		super(fields, analyzer, boosts);

		if (prefixFields != null) {
			this.prefixFields = Arrays.asList(prefixFields);
		}

		if (containFields != null) {
			this.containFields = Arrays.asList(containFields);

			// Contain queries are built as "*text*", which the classic parser rejects unless
			// leading wildcards are allowed. This is only enabled when contain fields are
			// configured.
			setAllowLeadingWildcard(true);
		}
	}

	/**
	 * An unfielded term (field == null) gets one SHOULD clause per configured field. Each clause
	 * may include a prefix or contain alternative and its boost. Returns null when no field yields
	 * a query.
	 */
	@Override
	protected Query getFieldQuery(String field, String queryText, boolean quoted) throws ParseException {

		// Analizar y mergear las consultas

		if (field == null) {

			List<BooleanClause> clauses = new ArrayList<BooleanClause>();

			for (int i = 0; i < fields.length; i++) {
				Query q = getCustomFieldQuery(fields[i], queryText, quoted);

				if (q != null) {
					// If the user passes a map of boosts

					if (boosts != null) {
						// Get the boost from the map and apply them
						Float boost = boosts.get(fields[i]);

						if (boost != null) {
							// The boost wraps the whole per-field query, including any prefix or
							// contain alternative added for that field.
							q = new BoostQuery(q, boost);
						}
					}

					clauses.add(new BooleanClause(q, BooleanClause.Occur.SHOULD));
				}
			}

			if (clauses.size() == 0) // happens for stopwords
			{
				return null;
			}

			return getBooleanQuery(clauses, true);
		} else {

			return getCustomFieldQuery(field, queryText, quoted);
		}
	}

	/**
	 * Ors the analyzed query from the parent with a prefix or "*text*" query when the field is
	 * listed. Prefix fields are checked first and win if a field appears in both lists. When the
	 * parent returns null (the text analyzed to nothing), no wildcard query is added either.
	 */
	private Query getCustomFieldQuery(String field, String queryText, boolean quoted) throws ParseException {

		Query query = super.getFieldQuery(field, queryText, quoted);

		if (query != null) {

			Query extraQuery = null;

			// A lookup probe only. The stored entry is fetched back with lastIndexOf, so its own
			// analyzer flag decides. With duplicates, the last entry wins.
			WildcardField searchWildcardField = new WildcardField(field, true);

			if (prefixFields.contains(searchWildcardField)) {
				WildcardField wildCardField = prefixFields.get(prefixFields.lastIndexOf(searchWildcardField));
				String computedQueryText = getComputedWildCardText(wildCardField, queryText);
				extraQuery = getPrefixQuery(field, computedQueryText);

			} else if (containFields.contains(searchWildcardField)) {
				WildcardField wildCardField = containFields.get(containFields.lastIndexOf(searchWildcardField));
				String computedQueryText = getComputedWildCardText(wildCardField, queryText);
				// Matches the text anywhere in the term: "123" searches "*123*".
				extraQuery = getWildcardQuery(field, '*' + computedQueryText + '*');
			}

			if (extraQuery != null) {
				List<BooleanClause> clauses = new ArrayList<BooleanClause>();
				clauses.add(new BooleanClause(query, BooleanClause.Occur.SHOULD));
				clauses.add(new BooleanClause(extraQuery, BooleanClause.Occur.SHOULD));
				query = getBooleanQuery(clauses, true);
			}
		}

		return query;
	}

	/**
	 * With the analyzer flag, only the first token the field's analyzer emits is used, so the
	 * wildcard text takes the indexed form. Otherwise the raw query text is used unchanged.
	 */
	private String getComputedWildCardText(WildcardField wildCardField, String queryText) throws ParseException {
		if (wildCardField.isAnalizerApplied()) {

			// Aplica el analizador del campo al texto y toma el primer token resultante.
			try (TokenStream tokenStream = getAnalyzer().tokenStream(wildCardField.getField(), queryText);) {
				tokenStream.reset(); // Resets this stream to the beginning. (Required)
				tokenStream.incrementToken(); // Incrementa el atributo del analizador. Debe ser llamado primero.
				return tokenStream.getAttribute(CharTermAttribute.class).toString();
			} catch (IOException ex) {
				LOGGER.error("Error inesperado intentando aplicar analizers a campos de búsqueda con wildcards", ex);
				// The IOException is logged here because the ParseException carries only a
				// message. Callers of parse() then handle a single checked type.
				throw new ParseException("Error inesperado intentando aplicar analizers a campos de búsqueda con wildcards");
			}
		}
		return queryText;
	}
}
