/*
 * Builds a Lucene analysis chain for each field. The standard tokenizer feeds the filter pipeline,
 * and the tokenizer and the last filter are returned together.
 */
package ar.com.syrador.servicios.fulltext.lucene;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.core.LowerCaseFilter;
import org.apache.lucene.analysis.core.StopFilter;
import org.apache.lucene.analysis.es.SpanishAnalyzer;
import org.apache.lucene.analysis.miscellaneous.ASCIIFoldingFilter;
import org.apache.lucene.analysis.standard.StandardFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;

/**
 * Analizador en castellano sin stemming: separa palabras, pasa a minúsculas, quita las stopwords
 * y los acentos.
 */
public class BasicSpanishAnalyzer extends Analyzer {

	@Override
	protected TokenStreamComponents createComponents(String fieldName) {
		final Tokenizer source = new StandardTokenizer();
		TokenStream result = new StandardFilter(source);
		result = new LowerCaseFilter(result);
		// Stop words are removed after lowercasing, so capitalised ones match the lowercase
		// default set, and before accent folding, so accented stop words still match their
		// accented entries.
		result = new StopFilter(result, SpanishAnalyzer.getDefaultStopSet());
		result = new ASCIIFoldingFilter(result);
		// The tokenizer is passed on its own so Lucene can reset it with new input when the chain
		// is reused.
		return new TokenStreamComponents(source, result);
	}
}
