/*
 * Describes one facet of a full-text search result: a FacetEnum naming its dimension, plus a set
 * of FullTextPath options, a selected path, or both. FacetEnum fixes four dimensions, each with a
 * dimension key, a display title, a show-all-paths flag and a maximum path count, and maps keys
 * back to constants through a static lookup table. The two shorter constructors delegate to the
 * full one and leave the other field null.
 */
package ar.com.syrador.entidadesLocales.fulltext;

import java.util.HashMap;
import java.util.Map;

public class ArcoreFacet {

    /**
     * Copied into the SUBRUBRO and MODELO constants as their maximum path count when the enum
     * initializes.
     */
    private static int DEFAULT_FACET_COUNT = 5;

    public enum FacetEnum {
        SUBRUBRO("facetSubrubro", "Subrubro", true,
            DEFAULT_FACET_COUNT),
        MARCA("facetMarca", "Marca", false, 10),
        MODELO("facetModelo", "Modelo", true, DEFAULT_FACET_COUNT),
        MOTOR("facetMotores", "Motor", false, 10);

        private String dimension;
        private String title;
        private boolean isEnabledShowAllPaths = false;
        private int maxPathSize;

        /**
         * Filled once in the static block below, after all constants exist; keys are dimension
         * strings such as facetMarca.
         */
        private static Map<String, FacetEnum> map = new HashMap<String, FacetEnum>();

        static {
            for (FacetEnum facetEnum : FacetEnum.values()) {
                map.put(facetEnum.getDimension(), facetEnum);
            }
        }

        /**
         * Returns null for any string that is not one of the four dimension keys, including a
         * title such as Marca.
         */
        public static FacetEnum getEnum(String dimension) {
            return map.get(dimension);
        }

        FacetEnum (String dimension, String title, boolean isEnabledShowAllPaths, int maxPathSize) {
            this.dimension = dimension;
            this.title = title;
            this.isEnabledShowAllPaths= isEnabledShowAllPaths;
            this.maxPathSize = maxPathSize;
        }

        public String getDimension () {
            return this.dimension;
        }

        public String getTitle () {
            return this.title;
        }

        public boolean isEnabledShowAllPaths() {
            return isEnabledShowAllPaths;
        }

        public int getMaxPathSize() {
            return maxPathSize;
        }
    }

    private FacetEnum dimension;
    private FullTextPath[] paths;
    private FullTextPath selectedPath;


    public ArcoreFacet(FacetEnum dimension, FullTextPath[] paths) {
        this(dimension, paths, null);
    }

    public ArcoreFacet(FacetEnum dimension, FullTextPath selectedPath) {
        this(dimension, null, selectedPath);
    }

    /**
     * Arguments are stored as given; paths or selectedPath may be null, as the two shorter
     * constructors pass.
     */
    public ArcoreFacet(FacetEnum dimension, FullTextPath[] paths, FullTextPath selectedPath) {
        this.paths = paths;
        this.selectedPath = selectedPath;
        this.dimension = dimension;
    }

    public FullTextPath[] getPaths() {
        return paths;
    }

    public FullTextPath getSelectedPath() {
        return selectedPath;
    }

    public void setSelectedPath(FullTextPath selectedPath) {
        this.selectedPath = selectedPath;
    }

    public FacetEnum getDimension() {
        return dimension;
    }

}
