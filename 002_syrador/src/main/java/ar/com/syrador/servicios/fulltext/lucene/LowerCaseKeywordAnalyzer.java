package ar.com.syrador.servicios.fulltext.lucene;

import java.util.regex.Pattern;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.core.KeywordTokenizer;
import org.apache.lucene.analysis.core.LowerCaseFilter;
import org.apache.lucene.analysis.miscellaneous.LengthFilter;
import org.apache.lucene.analysis.pattern.PatternReplaceFilter;

/**
 * Representa un analizador que mantiene el texto completo y lo indexa en minúsculas.
 * 
 * <p>
 * Se remueven todos los espacios y los caracteres / . - =
 * 
 * <p>
 * No se remueven números ni letras
 * 
 * <p>
 * No se remueven las stopWords
 * 
 */
public class LowerCaseKeywordAnalyzer extends Analyzer {

	private static final int DEFAULT_MINIMUM_LENGHT = 3;
	private static final int DEFAULT_MAXIMUM_LENGHT = Integer.MAX_VALUE;

	@Override
	protected TokenStreamComponents createComponents(String fieldName) {
		// TODO Resolver por configuracion o similar.
		final Tokenizer source = new KeywordTokenizer();
		// KeywordTokenizer keeps the whole input as one token. The replace-all flag strips every
		// '.', '/', '-', '=' and space, so "AB-12.3 x" becomes "AB123x" and then "ab123x".
		final Pattern pattern = Pattern.compile("[\\./\\-= ]");
		TokenStream result = new PatternReplaceFilter(source, pattern, "", true);
		result = new LowerCaseFilter(result);
		// The length check runs after stripping, so "a-b" shrinks to "ab" (2 chars) and produces
		// no token at all.
		result = new LengthFilter(result, DEFAULT_MINIMUM_LENGHT, DEFAULT_MAXIMUM_LENGHT);
		return new TokenStreamComponents(source, result);
	}
}
