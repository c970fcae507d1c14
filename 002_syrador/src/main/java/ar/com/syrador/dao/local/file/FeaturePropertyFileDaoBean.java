/*
 * Builds the Feature list from a Properties object fetched through a Spring lookup method. The
 * count key sets how many entries are read, and for each index the title, description and image
 * keys are formatted with that index.
 */
package ar.com.syrador.dao.local.file;

import ar.com.syrador.dao.local.FeatureDao;
import ar.com.syrador.entidadesLocales.Feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.inject.Named;

import org.springframework.beans.factory.annotation.Lookup;

@Named
public class FeaturePropertyFileDaoBean implements FeatureDao {

	private static final String FEATURES_COUNT_KEY = "features.count";
	private static final String TITLE_KEY_TEMPLATE = "feature.%s.title";
	private static final String DESCRIPTION_KEY_TEMPLATE = "feature.%s.description";
	private static final String IMAGE_KEY_TEMPLATE = "feature.%s.image";

	/**
	 * Each Feature gets its 1-based index as its id.
	 */
	@Override
	public List<Feature> findAll() {
		List<Feature> features = new ArrayList<Feature>();
		Properties whatsNewProperties = loadProperties();
		// Integer.valueOf throws NumberFormatException if the count key is absent or is not an
		// integer.
		Integer featureCount = Integer.valueOf(whatsNewProperties.getProperty(FEATURES_COUNT_KEY));
		for (long i = 1; i <= featureCount; i++) {
			// For i = 2 this reads feature.2.title; a missing key leaves that field null.
			String title = whatsNewProperties.getProperty(String.format(TITLE_KEY_TEMPLATE, i));
			String description = whatsNewProperties.getProperty(String.format(DESCRIPTION_KEY_TEMPLATE, i));
			String image = whatsNewProperties.getProperty(String.format(IMAGE_KEY_TEMPLATE, i));
			features.add(new Feature(Long.valueOf(i),title, description, image));
		}
		return features;
	}

	@Lookup("whatsNewProperties")
	protected Properties loadProperties() {
		return null;
	}

}
